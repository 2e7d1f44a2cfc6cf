/*
 * Supplies the TypeScript enum template, where the quoted '{' and '}' make MessageFormat emit
 * literal braces around the {1} name and {0} body slots.
 */
package Creator.Cocos;

import Creator.BaseMessageEnumCreator;

import model.ProtoInfo;

/**
 * 消息枚举定义.
 */
public class CocosMessageEnumCreator extends BaseMessageEnumCreator {
    private String TEMPLATE =
            "export enum {1} '{'\n" +
            "{0}'}'";

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        return TEMPLATE;
    }
}
