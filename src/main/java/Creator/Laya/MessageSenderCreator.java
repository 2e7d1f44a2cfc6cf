/*
 * Laya sender creator: it returns no import block and wraps the generated content ({0}) in a fixed
 * HttpProtoMessageSender class.
 */
package Creator.Laya;

import Creator.BaseMessageSenderCreator;

import model.ProtoInfo;

public class MessageSenderCreator extends BaseMessageSenderCreator {
    /**
     * The class name is fixed, so a subclass that keeps this template, such as the local sender,
     * emits the same class name.
     */
    private String TEMPLATE = "class HttpProtoMessageSender extends BaseMessageSender implements IHttpSender '{'\n" +
            "{0}\n" +
            "'}'";

    @Override
    public String GetImportLine() {
        return "";
    }

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return TEMPLATE;
    }
}
