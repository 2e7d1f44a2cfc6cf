/*
 * Writes one handler file per net message that the configured platform should handle, named by
 * CommonUtil and filled into the subclass template.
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
 * 每个消息处理程序创建器
 */
public abstract class BaseMessageHandlerCreator extends BaseCreator{

    public String GetPackageName(ProtoInfo protoInfo,FileConfig config)
    {
        return protoInfo.ProtoPackageName;
    }

    public void CreateScript(ProtoInfo protoInfo,FileConfig config) throws IOException {

        List<NetMessageInfo> list = protoInfo.NetMessageList;

        for (NetMessageInfo message : list)
        {
            // && binds before ||, so Java skips messages whose type code contains S, and the other
            // platforms skip those without S.
            if (config.IsJava()&&CommonUtil.IsBelongToServer(message)||
                    (!config.IsJava()&&!CommonUtil.IsBelongToServer(message))
                    )
            {
                continue;
            }
            String ClassName = CommonUtil.GetMessageHandlerName(message);
            String PackageName = GetPackageName(protoInfo,config);
            String MessageFullName = message.MessageFullName;
            // The template receives {0} the class name, {1} the package and {2} the full message
            // name.
            String script = MessageFormat.format(GetTemplateScript(protoInfo),ClassName,PackageName,MessageFullName);
            // Non-Java handlers are split into socket/ or http/ by message id; Java handlers go
            // straight into the handler folder.
            String outputPath = config.GetMessageHandlerOutputPath()+ (config.IsJava()?"":CommonUtil.GetHandlerParentDir(message));
            // ForceOverWrite is honoured, so an existing handler is kept unless forced and the new
            // copy lands in the default output path.
            WriteFile(script, outputPath, ClassName, config,config.ForceOverWrite);
        }
    }
}
