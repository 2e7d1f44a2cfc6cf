/*
 * Base names for generated files, without suffix; ENUM_FILE_NAME also prefixes the enum references
 * written into sender code.
 */
package Common;

public class ConstDefine
{
    public static String ENUM_FILE_NAME = "EnumNetMessage";
    public static String HANDLER_FACTORY_FILE_NAME = "MessageHandlerFactory";
    public static String MESSAGE_SENDER_FILE_NAME = "HttpProtoMessageSender";

    public static String HANDLER_FACTORY_FILE_NAME_JAVA = "ProtoHandlerFactory";
    public static String ENUM_FILE_NAME_JAVA = "MsgTypeEnum";
    public static String MESSAGE_SENDER_FILE_NAME_JAVA = "PlayerProtoResponse";
}
