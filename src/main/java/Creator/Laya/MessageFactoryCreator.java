/*
 * Produces the TypeScript handler factory: a class whose static CreateHandler switches on a
 * message id and returns a new handler instance. The base creator asks this class for the
 * template, the import block and the case block. Here the import block is empty and one case is
 * built per message that belongs to the server.
 */
package Creator.Laya;

import Common.CommonUtil;

import Creator.BaseMessageFactoryCreator;

import java.text.MessageFormat;
import java.util.List;

import model.NetMessageInfo;
import model.ProtoInfo;

public class MessageFactoryCreator extends BaseMessageFactoryCreator {
    /**
     * {1} sits where the class name goes and {0} receives the concatenated case lines.
     * Single-quoted braces come out of MessageFormat as literal braces.
     */
    private String TEMPLATE = "class {1} '{'\n" +
            "    public static CreateHandler(msgid: number): BaseMsgHandler '{'\n" +
            "        switch (msgid) '{'\n" +
            "{0}" +
            "            default:\n" +
            "                Log.Warn(\"msgid不存在handler:\" + msgid)\n" +
            "                return null\n" +
            "        '}'\n" +
            "    '}'\n" +
            "'}'";

    /**
     * {0} is the enum member name and {1} the handler class to construct.
     */
    private String CASE_TEMPLATE = "            case EnumNetMessage.{0}:\n" +
            "                '{'\n" +
            "                    return new {1}();\n" +
            "                '}'\n";

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return TEMPLATE;
    }

    /**
     * 获取Import块信息（ts不需要Import，返回空）
     */
    @Override
    public String GetImportLine( List<NetMessageInfo> msgList ) {
        return "";
    }

    /**
     * 获取SwitchCase块信息
     */
    @Override
    public String GetSwitchCaseLine( List<NetMessageInfo> msgList ) {
        String lines = "";
        for (NetMessageInfo netMessageInfo : msgList) {
            // Messages that IsBelongToServer rejects get no case, so their ids reach the default
            // branch, which logs a warning and returns null.
            if (!CommonUtil.IsBelongToServer(netMessageInfo)) {
                continue;
            }
            String tempString = MessageFormat.format(CASE_TEMPLATE,
                    CommonUtil.GetEnumName(netMessageInfo), CommonUtil.GetMessageHandlerName(netMessageInfo));
            // Cases are appended in list order.
            lines += tempString;
        }
        return lines;
    }
}
