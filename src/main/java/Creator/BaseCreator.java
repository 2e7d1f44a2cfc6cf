/*
 * Base for template creators: subclasses supply the template text, callers set the file name and
 * suffix, and WriteFile places the rendered text on disk.
 */
package Creator;

import java.io.IOException;

import model.FileConfig;
import model.ProtoInfo;

import util.FileUtils;

/**
 * 模板创建器的基类
 */
public abstract class BaseCreator {

    //输出文件的后缀
    private String suffix = ".ts";

    protected String saveFileName = "";

    /**
     * 每个文件模板
     */
    public abstract String GetTemplateScript(ProtoInfo protoInfo);

    /**
     * 设置文件后缀
     */
    public void SetOutPutFileSuffix(String suffix)
    {
        this.suffix = suffix;
    }

    public void SetSaveFileName(String fileName) {
        this.saveFileName = fileName;
    }

    protected void WriteFile(String script,String outputPath,String fileName,FileConfig config, Boolean forceOverwrite) throws IOException {
        FileUtils.mkdir(outputPath);
        // The path is plain concatenation, so outputPath must end with a separator; "out/",
        // "EnumNetMessage" and ".ts" give out/EnumNetMessage.ts.
        String filePath = outputPath + fileName + suffix;
        // Without forced overwrite an existing file is left alone and the new one goes to the
        // default output path instead, where it is written whether or not a file is already there.
        if (!forceOverwrite&&FileUtils.existFile(filePath)) {
            outputPath = config.GetDefaultOutputPath();
            FileUtils.mkdir(outputPath);
            filePath = outputPath + fileName + suffix;
        }
        FileUtils.createNewFile(filePath, script);
    }
}
