/*
 * Supplies the TypeScript enum template to the shared enum creator.
 */
package Creator.Laya;

import Creator.BaseMessageEnumCreator;

import model.ProtoInfo;

public class MessageEnumCreator extends BaseMessageEnumCreator {
    /**
     * MessageFormat pattern: {1} sits where the enum name goes, {0} takes the member lines, and
     * quoted braces print literally.
     */
    private String TEMPLATE = "enum {1} '{'\n{0}'}'";

    @Override
    public String GetTemplateScript( ProtoInfo protoInfo ) {
        return TEMPLATE;
    }
}
