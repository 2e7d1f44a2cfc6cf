/*
 * Generates a Java enum of message ids: the template prepends a package declaration from the
 * proto's Java package, and GetEnumDefinitionStatements emits one constant per message with an
 * empty description and its id.
 */
package Creator.Java;

import Common.CommonUtil;

import Creator.BaseMessageEnumCreator;

import java.text.MessageFormat;
import java.util.List;

import model.FileConfig;
import model.NetMessageInfo;
import model.ProtoInfo;

public class JavaMessageEnumCreator extends BaseMessageEnumCreator {

    //JAVA 包声明
    private String PackageString =
            "package {0};\n";

    //JAVA 枚举
    private String TEMPLATE =
            "\n" +
            "public enum {1} '{'\n" +
            "{0};\n" +
            "    private String msgDes;\n" +
            "    private int msgId;\n" +
            "\n" +
            "    public String getMsgDes() '{'\n" +
            "        return msgDes;\n" +
            "    '}'\n" +
            "\n" +
            "    public int getMsgId() '{'\n" +
            "        return msgId;\n" +
            "    '}'\n" +
            "\n" +
            "    MsgTypeEnum(String msg, int msgId) '{'\n" +
            "        this.msgDes = msg;\n" +
            "        this.msgId = msgId;\n" +
            "    '}'\n" +
            "'}'";

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        //1.包名
        String packageString = MessageFormat.format(this.PackageString, protoInfo.JavaPackage);
        return packageString + this.TEMPLATE;
    }

    /**
     * {EnumName}("", {MessageID}), \n
     * @return
     */
    @Override
    public String GetEnumDefinitionStatements(ProtoInfo protoInfo, FileConfig fileConfig) {
        List<NetMessageInfo> messageInfoList = protoInfo.NetMessageList;

        String lines = "";
        // Unlike the factories, no ownership filter applies, so every message gets a constant.
        for (NetMessageInfo item : messageInfoList) {
            //JAVA格式 枚举 MESSAGEID
            String line = MessageFormat.format("   {0}(\"{2}\", {1}), \n", CommonUtil.GetEnumName(item), "" + item.MessageID,
                    "");
            lines += line;
        }
        return lines;
    }

}
