/*
 * Static helpers that derive names, handler paths and side flags from a NetMessageInfo; the
 * creators use them to name enum entries, handler classes and handler folders, and to decide which
 * side handles a message.
 */
package Common;

import java.text.MessageFormat;

import model.NetMessageInfo;

import util.Util;

public class CommonUtil {

    public static String GetEnumName(NetMessageInfo message) {
        String UpperName = Util.UpperInital(message.Name);
        // MessageID is turned into a string first so MessageFormat does not apply number
        // formatting, which could insert a grouping separator into 100000.
        return MessageFormat.format("{0}_{1}_{2}", message.TypeCode.toUpperCase(), UpperName, message.MessageID + "");
    }

    public static String GetMessageHandlerName(NetMessageInfo message) {
        String UpperName = Util.UpperInital(message.Name);
        return MessageFormat.format("{0}_{1}_{2}Handler", message.TypeCode.toUpperCase(), message.MessageID + "", UpperName);
    }

    public static boolean IsBelongToServer(NetMessageInfo message) {
        String type = message.TypeCode.toUpperCase();
        // Any S in the type code counts, so a code such as CS belongs to both server and client.
        return type.contains("S");
    }
    public static boolean IsBelongToClient(NetMessageInfo message) {
        String type = message.TypeCode.toUpperCase();
        return type.contains("C");
    }

    public static boolean IsWebSocketMessage(NetMessageInfo message) {
        // Ids from 100000 up are socket messages, so 100000 goes under socket/ and 1001 under
        // http/.
        return message.MessageID>=100000;
    }

    public static String GetHandlerRelatviePath(NetMessageInfo message) {
        return GetHandlerParentDir(message)+GetMessageHandlerName(message);
    }

    public static String GetHandlerParentDir(NetMessageInfo message) {
        if (IsWebSocketMessage(message)){
            return "socket/";
        }else
        {
            return "http/";
        }
    }
}
