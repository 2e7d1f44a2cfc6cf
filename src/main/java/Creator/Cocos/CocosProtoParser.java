/*
 * Drives Cocos TypeScript generation by running five creators in turn over the same parsed proto
 * and file config: handler factory, message enum, per-message handlers, sender and local sender.
 * Each gets the .ts suffix before CreateScript; only the factory and enum receive a fixed save
 * file name. An IOException from any creator propagates and stops the ones after it.
 */
package Creator.Cocos;

import Common.ConstDefine;

import Creator.BaseParser;

import java.io.IOException;

import model.FileConfig;
import model.ProtoInfo;

public class CocosProtoParser extends BaseParser {

    @Override
    public void Parse(FileConfig fileConfig, ProtoInfo protoInfo) throws IOException {

        // The factory is created first, though its cases refer to EnumNetMessage, which the enum
        // creator below writes.
        CocosMessageFactoryCreator messageFactoryCreator = new CocosMessageFactoryCreator();
        //TS:新工厂类名
        messageFactoryCreator.SetSaveFileName(ConstDefine.HANDLER_FACTORY_FILE_NAME); // BASE ClassName
        messageFactoryCreator.SetOutPutFileSuffix(".ts");
        messageFactoryCreator.CreateScript(protoInfo, fileConfig);

        //枚举
        CocosMessageEnumCreator mmeCreator = new CocosMessageEnumCreator();
        mmeCreator.SetSaveFileName(ConstDefine.ENUM_FILE_NAME); //enum类名
        mmeCreator.SetOutPutFileSuffix(".ts");
        mmeCreator.CreateScript(protoInfo, fileConfig);

        //MessageHandler(handler文件)
        CocosMessageHandlerCreator mmhCreator = new CocosMessageHandlerCreator();
        mmhCreator.SetOutPutFileSuffix(".ts");
        mmhCreator.CreateScript(protoInfo, fileConfig);

        //MessageSender(发送协议)
        CocosMessageSenderCreator sendercreator = new CocosMessageSenderCreator();
        sendercreator.SetOutPutFileSuffix(".ts");
        sendercreator.CreateScript(protoInfo, fileConfig);

        //生成本地消息发送类
        CocosLocalMessageSenderCreator localSenderCreator = new CocosLocalMessageSenderCreator();
        localSenderCreator.SetOutPutFileSuffix(".ts");
        localSenderCreator.CreateScript(protoInfo, fileConfig);
    }
}
