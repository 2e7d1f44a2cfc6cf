/*
 * Generates a Java factory whose static CreateHandler switches on the numeric message id and
 * returns a new handler, printing a notice and returning null for unknown ids; cases come from
 * GetSwitchCaseLine and the package and import header from GetImportLine.
 */
package Creator.Java;

import Common.CommonUtil;

import Creator.BaseMessageFactoryCreator;

import java.text.MessageFormat;
import java.util.List;

import model.NetMessageInfo;
import model.ProtoInfo;

/**
 * 根据MessageID创建对应的Java proto handler 工厂.
 */
public class JavaMessageFactoryCreator extends BaseMessageFactoryCreator {
    private String TEMPLATE =
            "{2}\n" +
            "public class {1} '{'\n" +
            "    public static BaseProtoHandler CreateHandler(int msgId)'{'\n" +
            "\n" +
            "        switch (msgId) '{'\n" +
            "{0}" +
            "            default: '{'\n" +
            "                System.out.println(\"没有对应msgid的proto处理:\" + msgId);\n" +
            "                return  null;\n" +
            "            '}'\n" +
            "        '}'\n" +
            "    '}'\n" +
            "'}'\n";

    private String CASE_TEMPLATE =
            "            case {0}: '{'\n" +
            "                return new {1}();\n" +
            "            '}'\n";


    @Override
    public String GetImportLine(List<NetMessageInfo> messageInfoList) {
        // The header is fixed and ignores the message list, relying on a wildcard import of the
        // request handler package.
        return "package com.example.http.handler.requesthandlers.protohandler;\n" +
                "\n" +
                "import com.example.http.handler.requesthandlers.protohandler.request.*;\n" +
                "\n";
    }

    /**
     * case语句  CASE_TEMPLATE
     * @return
     */
    @Override
    public String GetSwitchCaseLine(List<NetMessageInfo> messageInfoList) {
        String lines = "";
        // The filter is the reverse of the Cocos factory: messages that belong to the server are
        // skipped here.
        for (NetMessageInfo item : messageInfoList) {
            //跳过属于服务器的消息
            if (CommonUtil.IsBelongToServer(item))
                continue;
            // The id is joined to "" so the case label stays a plain number; 1001 as an Integer
            // argument would print as "1,001".
            String line = MessageFormat.format(this.CASE_TEMPLATE, item.MessageID + "",
                    CommonUtil.GetMessageHandlerName(item));
            lines += line;
        }
        return lines;
    }

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return this.TEMPLATE;
    }
}
