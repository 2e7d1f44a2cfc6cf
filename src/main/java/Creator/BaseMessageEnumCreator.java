/*
 * Renders one enum entry per net message into the subclass template and writes the result to the
 * enum output path, overwriting any earlier file.
 */
package Creator;

import Common.CommonUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import model.FileConfig;
import model.NetMessageInfo;
import model.ProtoInfo;

/**
 * 网络消息枚举创建
 */
public abstract class BaseMessageEnumCreator extends BaseCreator{

    public String GetEnumDefinitionStatements(ProtoInfo protoInfo, FileConfig config)
    {
        List<NetMessageInfo> list = protoInfo.NetMessageList;
        String lines = "";
        for (NetMessageInfo message:list) {
            // For type code cs, a name that UpperInital renders as Login, and id 1001, this yields
            // "   CS_Login_1001 = 1001, " plus a newline.
            String line = MessageFormat.format("   {0} = {1}, \n",CommonUtil.GetEnumName(message),"" + message.MessageID);
            lines += line;
        }
        return lines;
    }

    public void CreateScript(ProtoInfo protoInfo, FileConfig config) throws IOException {
        String lines = GetEnumDefinitionStatements(protoInfo,config);
        //messagelist,enumname
        String script = MessageFormat.format(GetTemplateScript(protoInfo),lines,saveFileName);
        String outputPath = config.GetMessageEnumOutputPath();
        WriteFile(script, outputPath, saveFileName, config,true);
    }
}
