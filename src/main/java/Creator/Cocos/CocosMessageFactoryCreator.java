/*
 * Generates a TypeScript handler factory whose CreateHandler switches on a numeric message id and
 * returns a new handler, or logs a warning and returns null for an unknown id. GetImportLine and
 * GetSwitchCaseLine walk the same list with the same server-ownership filter, so every emitted
 * case has a matching handler import.
 */
package Creator.Cocos;

import Common.CommonUtil;

import Creator.BaseMessageFactoryCreator;

import java.text.MessageFormat;
import java.util.List;

import model.NetMessageInfo;
import model.ProtoInfo;

/**
 * 根据MessageID来创建对应的handler处理类.
 */
public class CocosMessageFactoryCreator extends BaseMessageFactoryCreator {

    /**
     * {2} goes before the class and {0} inside the switch ahead of default, so each case chunk
     * must end in a newline, as CASE_TEMPLATE does.
     */
    private String TEMPLATE =
            "{2}" +
            "export default class {1} '{'\n" +
            "    public static CreateHandler(msgid: number): BaseMsgHandler '{'\n" +
            "        switch (msgid) '{'\n" +
            "{0}" +
            "            default:\n" +
            "                Log.Warn(\"msgid不存在handler:\" + msgid)\n" +
            "                return null\n" +
            "        '}'\n" +
            "    '}'\n" +
            "'}'";
    private String CASE_TEMPLATE =
        "            case EnumNetMessage.{0}:\n" +
        "                '{'\n" +
        "                    return new {1}();\n" +
        "                '}'\n";

    private String IMPORT_TEMPLATE =
            "import Log from \"../../framework/Util/Log\";\n" +
            "import '{' BaseMsgHandler '}' from \"../../framework/network/msgHandler/BaseMsgHandler\";\n" +
            "import '{' EnumNetMessage '}' from \"./EnumNetMessage\";{0}\n";
    private String IMPORT_ITEM_TEMPLATE =
            "import '{' {0} '}' from \"./NetMessageHandler/{1}\";\n";

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return TEMPLATE;
    }

    /**
     * 导入行
     * @return
     */
    @Override
    public String GetImportLine(List<NetMessageInfo> messageInfoList) {
        String lines = "";
        // A message skipped here gets neither an import nor a case, which keeps the two methods in
        // step.
        for (NetMessageInfo item: messageInfoList) {
            // 跳过 不属于服务器的 消息
            if (!CommonUtil.IsBelongToServer(item)) {
                continue;
            }
            String line = MessageFormat.format(this.IMPORT_ITEM_TEMPLATE,
                    CommonUtil.GetMessageHandlerName(item),
                    CommonUtil.GetHandlerRelatviePath(item));
            lines += line;
        }
        // With an empty or fully filtered list, {0} is empty and only the three fixed imports
        // remain.
        return MessageFormat.format(this.IMPORT_TEMPLATE, lines);

    }

    /**
     * case语句
     * @return
     */
    @Override
    public String GetSwitchCaseLine(List<NetMessageInfo> messageInfoList) {
        String lines = "";
        for (NetMessageInfo item : messageInfoList) {
            // 跳过 不属于服务器的 消息
            if (!CommonUtil.IsBelongToServer(item)) {
                continue;
            }
            // Case labels use EnumNetMessage member names, not numeric ids, so the output relies
            // on the generated enum file.
            String line = MessageFormat.format(this.CASE_TEMPLATE,
                    CommonUtil.GetEnumName(item),
                    CommonUtil.GetMessageHandlerName(item));
            lines += line;
        }
        return lines;
    }
}
