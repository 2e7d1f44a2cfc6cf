/*
 * Scans a proto file line by line with plain string matching. It collects the package name, the
 * Java options, the proto3 flag, and the network messages with their fields. A message is kept
 * only if its name splits on "_" into exactly three parts: type code, name and numeric id. A
 * running brace count decides which "=" lines are fields of the current message. Results build up
 * in local variables and are copied into a new ProtoInfo at the end, where a non-empty Java
 * package replaces the proto package name.
 */
package util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.NetMessageInfo;
import model.ProtoInfo;

public class ProtoParser {
    /**
     * Matching markers. They are public and mutable, so changing one changes matching for every
     * later parse by this instance.
     */
    public String MESSAGE_START = "message ";
    public String MESSAGE_END = "{";
    public String MESSAGE_SPLIT = "_";
    public String PROTO_PACKAGENAME_START = "package ";
    public String PROTO_PACKAGENAME_END = ";";
    public String PROTO_PARAM1 = "required";
    public String PROTO_PARAM2 = "required";
    public String PROTO_PARAM3 = "optional";
    public String PROTO_PARAM_SEPERATOR = "=";
    public String PROTO_REPEATED = "repeated ";//用于标记数组类型
    public String PROTO3_FILE = "\"proto3\";";//proto文件标记版本
    public String PROTO_JAVA_PACKAGE = "java_package";//java所在的包： option java_package = "...";
    public String PROTO_JAVA_OUTER_CLASS_NAME_ = "java_outer_classname";//java proto类名 option java_outer_classname="UserNetMsg";
    public String PROTO_JAVA_PACKAGE_END = ";";

    /**
     * Fields are attached to the most recently accepted message until its closing brace, or a line
     * starting with "message " with a name that does not split into three parts.
     */
    public ProtoInfo Pasrse( File file) throws Exception
    {
        // The whole file is read into memory first.
        List<String> fileContent = FileUtils.readFileLine(file.getPath());
        boolean isProto3 = false;
        String protoPackageName = "";
        String protoJavaPackageName = "";
        String protoJavaOuterClassName = "";
        List<NetMessageInfo> messageList = new ArrayList<>();

        // networkMsgParsingStarted means field lines belong to the last entry of messageList.
        // braceDepth counts lines that contain braces, not the braces themselves.
        boolean networkMsgParsingStarted = false;
        int braceDepth = 0;
        for (String line : fileContent)
        {
            // Updated before any check, so "message A_B_1 {" already gives depth 1 and its closing
            // "}" line gives 0. A line holding both "{" and "}" leaves the depth unchanged.
            braceDepth += (line.contains("{") ? 1 : 0) - (line.contains("}") ? 1 : 0);
            //消息标签起点
            int message_start = line.trim().startsWith(MESSAGE_START) ? line.indexOf(MESSAGE_START) : -1;
            int message_end = line.indexOf(MESSAGE_END);
            // Without "{", the name runs to the end of the line, so the brace may sit on the next
            // line.
            message_end = message_end < 0 ? line.length() : message_end;

            if (message_start >= 0)
            {
                String messageFullName = line.substring(message_start + MESSAGE_START.length(), message_end).trim();
                // For example, "Req_Login_1001" splits into "Req", "Login" and "1001".
                String[] messageParts = messageFullName.split(MESSAGE_SPLIT);

                if (messageParts.length != 3)
                {
                    //不是合法的 消息标签
                    networkMsgParsingStarted = false;
                    continue;
                }

                //保存通讯类
                NetMessageInfo messageInfo = new NetMessageInfo(
                        messageFullName,
                        messageParts[0],
                        messageParts[1],
                        Integer.parseInt(messageParts[2]));
                // Reached only after parseInt succeeded; a non-numeric third part throws
                // NumberFormatException out of the method.
                messageList.add(messageInfo);

                //开始消息集合内部解析
                networkMsgParsingStarted = true;
                // Skips the package, field and option checks for the message line itself.
                continue;
            }

            int proto_start = line.indexOf(PROTO_PACKAGENAME_START);
            int protot_end = line.indexOf(PROTO_PACKAGENAME_END);

            // Matched anywhere in the line. The text between "package " and the first ";" becomes
            // the name, and a later matching line overwrites it; with no ";" on the line,
            // substring throws.
            if (proto_start >= 0)
            {
                protoPackageName = line.substring(proto_start + PROTO_PACKAGENAME_START.length(), protot_end).trim();
            }

            int proto3Sign  = line.indexOf(PROTO3_FILE);
            if (proto3Sign >= 0)
            {
                isProto3 = true;
            }

            // The message's closing brace ends field collection.
            if (line.contains("}") && braceDepth == 0)
            {
                networkMsgParsingStarted = false;
            }
            // Any line with "=" directly inside a message, not in a nested block such as an enum,
            // is treated as a field. "repeated int32 ids = 1" gives type "int32", name "ids" and
            // array true.
            if (networkMsgParsingStarted)
            {
                int seperator = line.indexOf(PROTO_PARAM_SEPERATOR);
                boolean isArray = line.contains(PROTO_REPEATED);
                // Depth 1 means directly inside the message; lines at depth 2 or more are ignored.
                if (seperator >= 0 && braceDepth == 1)
                {
                    String tempParamString = line.substring(0,seperator).trim();
                    // Splits on single spaces only, and empty pieces from repeated spaces are
                    // dropped below. A tab does not separate words.
                    String[] tempParams = tempParamString.split(" ");

                    List<String> tempParamsTrim = new ArrayList<>();
                    for(String tempParam : tempParams)
                    {
                        if(!tempParam.trim().equals("")){
                            tempParamsTrim.add(tempParam);
                        }
                    }

                    // TODO optional操作
                    String paramName = tempParamsTrim.get(tempParamsTrim.size() - 1);
                    // The last two words before "=" are the name and the type, so fewer than two
                    // words throws IndexOutOfBoundsException.
                    String paramType = tempParamsTrim.get(tempParamsTrim.size() - 2);
                    // networkMsgParsingStarted is set only after an add, so the list has a last
                    // element here.
                    messageList.get(messageList.size() - 1).AddParam(paramType, paramName,isArray);
                }
            }

            //解析java_package
            int proto_java_package_start = line.indexOf(PROTO_JAVA_PACKAGE);
            if(proto_java_package_start >= 0)
            {
                int quotationMarkStart = line.indexOf("\"");
                int quotationMarkEnd = line.lastIndexOf("\"");
                // The text between the first and last double quote, e.g. option java_package =
                // "com.demo.net"; gives com.demo.net. A matching line with no quote makes
                // substring throw.
                protoJavaPackageName = line.substring(quotationMarkStart + 1, quotationMarkEnd).trim();
            }
            //解析java_outerclass_name
            int proto_java_out_class_start = line.indexOf(PROTO_JAVA_OUTER_CLASS_NAME_);
            if(proto_java_out_class_start >= 0)
            {
                int quotationMarkStart = line.indexOf("\"");
                int quotationMarkEnd = line.lastIndexOf("\"");
                // Read the same way as java_package.
                protoJavaOuterClassName = line.substring(quotationMarkStart + 1, quotationMarkEnd).trim();
            }
        }

        ProtoInfo protoInfo = new ProtoInfo();
        protoInfo.ProtoPackageName = protoPackageName;
        protoInfo.NetMessageList = messageList;
        protoInfo.JavaOuterClassName = protoJavaOuterClassName;
        protoInfo.JavaPackage = protoJavaPackageName;
        protoInfo.IsProto3 = isProto3;

        //如果有Java包，协议包名使用Java全路径包名
        if(!protoJavaPackageName.isEmpty())
        {
            // For example, "package game;" together with java_package "com.game.proto" ends with
            // ProtoPackageName com.game.proto.
            protoInfo.ProtoPackageName = protoJavaPackageName;
        }
        return protoInfo;
    }

}
