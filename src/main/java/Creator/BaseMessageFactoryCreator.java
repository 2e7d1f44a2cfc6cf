/*
 * Builds import and switch-case text from all net messages through the subclass hooks, fills the
 * template with {0} the cases, {1} the save file name and {2} the imports, and writes it to the
 * factory output path with overwrite forced.
 */
package Creator;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import model.FileConfig;
import model.NetMessageInfo;
import model.ProtoInfo;

public abstract class BaseMessageFactoryCreator extends BaseCreator {

    public abstract String GetImportLine(List<NetMessageInfo> messages);

    public abstract String GetSwitchCaseLine(List<NetMessageInfo> messages);

    public void CreateScript(ProtoInfo protoInfo,FileConfig config) throws IOException {

        List<NetMessageInfo> list = protoInfo.NetMessageList;

        String importLines = GetImportLine(list);
        String lines = GetSwitchCaseLine(list);
        //messagelcase,MESSAGE_FACTORY_FILE_NAME,importlines
        String script = MessageFormat.format(GetTemplateScript(protoInfo), lines, saveFileName,importLines);
        String outputPath = config.GetMessageFactoryOutputPath();
        WriteFile(script, outputPath, saveFileName, config,true);
    }
}
