/*
 * Drives Java generation by running four creators in turn over the same proto and config: the
 * handler factory, per-message handlers, the message-id enum and the response sender. Each gets
 * the .java suffix; only the factory and enum get a fixed save file name, and an IOException from
 * any step stops the rest.
 */
package Creator.Java;

import Common.ConstDefine;

import Creator.BaseParser;

import java.io.IOException;

import model.FileConfig;
import model.ProtoInfo;

public class JavaProtoParser extends BaseParser {

    @Override
    public void Parse(FileConfig fileConfig, ProtoInfo protoInfo) throws IOException {

        //PROTO HANDLER FACTORY 工厂
        JavaMessageFactoryCreator messageFactoryCreator = new JavaMessageFactoryCreator();
        //SUFFIX ADD .JAVA 设置创造工厂的 protoName
        messageFactoryCreator.SetSaveFileName(ConstDefine.HANDLER_FACTORY_FILE_NAME_JAVA); // BASE ClassName
        messageFactoryCreator.SetOutPutFileSuffix(".java");
        messageFactoryCreator.CreateScript(protoInfo, fileConfig);

        // MESSAGE HANDLER  PROTO HANDLER
        JavaMessageHandlerCreator mmhCreator = new JavaMessageHandlerCreator();
        mmhCreator.SetOutPutFileSuffix(".java");
        mmhCreator.CreateScript(protoInfo, fileConfig);

        //枚举
        JavaMessageEnumCreator mmeCreator = new JavaMessageEnumCreator();
        mmeCreator.SetSaveFileName(ConstDefine.ENUM_FILE_NAME_JAVA); //enum类名   协议MessageId  MessageName
        mmeCreator.SetOutPutFileSuffix(".java");
        mmeCreator.CreateScript(protoInfo, fileConfig);

        //MessageSender(发送WEB SERVER 协议)
        JavaResponseSenderCreator sendercreator = new JavaResponseSenderCreator();
        sendercreator.SetOutPutFileSuffix(".java");
        sendercreator.CreateScript(protoInfo, fileConfig);
    }
}
