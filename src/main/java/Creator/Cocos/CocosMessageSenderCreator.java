/*
 * Supplies the TypeScript template for the HttpProtoMessageSender class and its import block.
 */
package Creator.Cocos;

import Creator.BaseMessageSenderCreator;

import java.text.MessageFormat;

import model.ProtoInfo;

public class CocosMessageSenderCreator extends BaseMessageSenderCreator {

    @Override
    public String GetImportLine() {
        // The single {0} slot is filled with an empty string, so only the four fixed imports are
        // produced.
        return MessageFormat.format(this.IMPORT_TEMPLATE,
            ""
        );
    }

    /**
     * {1} sits above the class for the import block and {0} inside it for the method bodies.
     */
    private String TEMPLATE =
            "{1}\n" +
            "export class HttpProtoMessageSender extends BaseMessageSender implements IHttpSender '{'\n" +
            "{0}\n" +
            "'}'";

    private String IMPORT_TEMPLATE =
        "import '{' BaseMessageSender '}' from \"../../../../framework/network/msgSender/BaseMessageSender\";\n" +
        "import Log from \"../../../../framework/Util/Log\";\n" +
        "import '{' IHttpSender '}' from \"./IHttpSender\";\n" +
        "import '{' EnumNetMessage '}' from \"../../EnumNetMessage\";{0}\n";

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return TEMPLATE;
    }
}
