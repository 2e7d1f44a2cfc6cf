/*
 * Command-line entry that reads the JSON config and parses each selected proto file. Any proto
 * that has net messages is handed to the parser for the configured platform, and the default
 * output folder is then opened.
 */
import Common.EnumDefine.EnumPlatformType;

import Creator.BaseParser;
import Creator.Cocos.CocosProtoParser;
import Creator.Java.JavaProtoParser;
import Creator.Laya.LayaProtoParser;

import java.io.File;
import java.util.List;

import model.FileConfig;
import model.ProtoInfo;

import util.FileUtils;
import util.JsonParser;
import util.ProtoParser;
import util.Util;

public class ToolMain {
    public static void main(String[] args) throws Exception {
        //1. 读取配置文件
        FileConfig fileConfig = JsonParser.FileConfigParse("./Config.json");
        //2. 获取所有的proto文件
        List<File> files = FileUtils.listDeepFiles(fileConfig.GetProtoFilePath());
        //3. 循环所有的Proto文件处理
        for (File file : files) {
            if (file.isFile()) {
                String extension = FileUtils.GetExtension(file);
                String fileName = FileUtils.GetNameWithoutExtension(file);
                // An empty ProtoFileName selects every .proto file; otherwise only the file whose
                // base name equals it is taken, so "login" picks login.proto.
                if (extension.equals("proto")&&(fileConfig.ProtoFileName.isEmpty()||fileConfig.ProtoFileName.equals(fileName))) {
                    System.out.println("begin parse proto " + file.getName());
                    ProtoParser parser = new ProtoParser();
                    ProtoInfo protoInfo = parser.Pasrse(file);
                    // Protos without net messages produce nothing.
                    if (protoInfo.NetMessageList.size()==0) {
                        continue;
                    }
                    BaseParser scritparser = null;
                    // GetEnum falls back to Java for unknown ids, so one of the three cases always
                    // assigns scritparser.
                    EnumPlatformType type = EnumPlatformType.GetEnum(fileConfig.Platform);
                    switch (type)
                    {
                        case Laya:
                            scritparser = new LayaProtoParser();
                            break;
                        case Cocos:
                            scritparser = new CocosProtoParser();
                            break;
                        case Java:
                            scritparser = new JavaProtoParser();
                            break;
                    }
                    scritparser.Parse(fileConfig, protoInfo);
                }
            }
        }
        System.out.println("end parse proto ");
        // The folder is opened whenever any file was listed, even if no proto was processed.
        if (files.size()>0){
            File file = new File(fileConfig.GetDefaultOutputPath());
            Util.OpenDir(file.getAbsolutePath());
        }
    }
}
