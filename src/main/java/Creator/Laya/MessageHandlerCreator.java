/*
 * Supplies the TypeScript handler class template to the shared handler creator.
 */
package Creator.Laya;

import Creator.BaseMessageHandlerCreator;

import model.ProtoInfo;

public class MessageHandlerCreator extends BaseMessageHandlerCreator {
    /**
     * {0} is the class name; {1}.{2} is the namespace and message type whose static decode turns
     * the received bytes into the message.
     */
    private String TEMPLATE = "class {0} extends BaseMsgHandler '{'\n" +
            "    public BaseMsgHandler(data: Uint8Array) '{'\n" +
            "        let message: {1}.{2} = {1}.{2}.decode(data)\n" +
            "        \n" +
            "    '}'\n" +
            "'}'";


    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return TEMPLATE;
    }
}
