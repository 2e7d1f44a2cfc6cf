/*
 * Supplies the TypeScript template for one handler class, which extends BaseMsgHandler and decodes
 * the incoming bytes with {1}.{2}.decode into a local message.
 */
package Creator.Cocos;

import Creator.BaseMessageHandlerCreator;

import model.ProtoInfo;

/**
 * 为每条消息生成对应的 MessageHandler 类.
 */
public class CocosMessageHandlerCreator extends BaseMessageHandlerCreator {
    /**
     * The four-level relative imports assume the generated handler sits four directories below the
     * framework folder's parent.
     */
    private String TEMPLATE =
            "import '{' HttpNetworkManager '}' from \"../../../../framework/network/http/HttpNetworkManager\";\n" +
            "import '{' BaseMsgHandler '}' from \"../../../../framework/network/msgHandler/BaseMsgHandler\";\n" +
            "export class {0} extends BaseMsgHandler '{'\n" +
            "    public BaseMsgHandler(data: Uint8Array) '{'\n" +
            "        let message: {1}.{2} = {1}.{2}.decode(data)\n" +
            "        \n" +
            "    '}'\n" +
            "'}'";

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return this.TEMPLATE;
    }
}
