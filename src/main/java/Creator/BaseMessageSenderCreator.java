/*
 * Generates one Send method per client-side message and gathers them into a single sender file.
 * Each message parameter becomes a typed argument, a field assignment on the new message object
 * and a piece of the debug log. The assembled methods and the subclass import line are then filled
 * into the template.
 */
package Creator;

import Common.CommonUtil;
import Common.ConstDefine;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.FileConfig;
import model.NetMessageInfo;
import model.NetMessageParam;
import model.ProtoInfo;

import util.Util;

public abstract class BaseMessageSenderCreator extends BaseCreator{

    /**
     * In this MessageFormat template the quoted '{' and '}' emit literal braces; {0} is the method
     * suffix, {1} the parameter list, {2} the package, {3} the full message name, {4} the field
     * assignments, {5} the enum reference and {6} the log concatenation.
     */
    private String Method = "\n"+
            "    public Send{0}({1} onSucceed?: Function, onFail?: Function) '{'\n" +
            "        let msg = new {2}.{3}();\n" +
            "        {4}\n" +
            "        var buffer = {2}.{3}.encode(msg).finish();\n" +
            "        this.SendHttpMsg({5}, buffer, onSucceed, onFail)\n" +
            "        Log.Debug(\"http 发送{3}:\" {6});\n" +
            "    '}'"+"\n";

    public abstract String GetImportLine();

    public String GetOutputFileName() {
        return ConstDefine.MESSAGE_SENDER_FILE_NAME;
    }

    public void CreateScript(ProtoInfo protoInfo,FileConfig config) throws IOException {

        List<NetMessageInfo> list = protoInfo.NetMessageList;

        String lines ="";
        for (NetMessageInfo message:list) {
            // Only messages whose type code contains C get a sender method.
            if (IsNotSenderMessage(message))
            {
                continue;
            }
            String functionParam = "";
            String functionParamInits = "";
            String functionParamLogs = "";
            for (int i = 0; i < message.ParamList.size(); i++) {
                NetMessageParam param = message.ParamList.get(i);
                String paramType;
                ArrayList<String> baseNumberTypes = new ArrayList<String>(
                        Arrays.asList("double", "float",
                                "int32", "int64", "uint32", "uint64", "sint32",
                                "sint64", "fixed32", "fixed64")
                );
                // Proto string and bool keep their names, the listed numeric scalars map to
                // number, and any other type is qualified with the proto package.
                if (param.ParamType .equals("string")||param.ParamType.equals("bool")) {
                    paramType = param.ParamType;
                }else if (baseNumberTypes.contains(param.ParamType)) {
                    paramType="number";
                }else {
                    paramType = protoInfo.ProtoPackageName+"."+ param.ParamType;
                }
                // For a parameter level of type int32 this adds "level : number," and "msg.level =
                // level;" plus ' + "level: "+level', and the trailing comma lets onSucceed follow.
                functionParam += param.ParamName + " : " + paramType+",";
                functionParamInits += "msg."+param.ParamName+" = "+param.ParamName+";\n";
                functionParamLogs += " + \""+param.ParamName+": \""+"+"+param.ParamName;
            }

            String Name = Util.UpperInital(message.Name);
            // {5} joins ConstDefine.ENUM_FILE_NAME with the GetEnumName entry, matching the names
            // the enum creator writes.
            String line = MessageFormat.format(Method, Name, functionParam,protoInfo.ProtoPackageName,message.MessageFullName,functionParamInits,ConstDefine.ENUM_FILE_NAME+"."+ CommonUtil.GetEnumName(message),functionParamLogs);
            lines += line;
        }
        //protoimport lines,messagesenderlines
        String script = MessageFormat.format(GetTemplateScript(protoInfo),lines,GetImportLine());
        String outputPath = config.GetDefaultOutputPath();
        // The file name comes from GetOutputFileName rather than saveFileName, and overwrite is
        // forced.
        WriteFile(script, outputPath, GetOutputFileName(), config,true);
    }

    public boolean IsNotSenderMessage(NetMessageInfo message) {
        return !CommonUtil.IsBelongToClient(message);
    }
}
