package model;

import Common.EnumDefine.EnumPlatformType;

/**
 * Mirrors the JSON config that JsonParser deserializes field by field, so renaming a field changes
 * the expected JSON key.
 */
public class FileConfig {
    public String ProjectPath;             //项目位置
    public String ProtoFilePath;             //proto代码位置
    public String ProtoFileName;            //proto 文件名
    public String MessageHandlerOutPutPath; //生成MessgeHandler代码位置
    public String MessageEnumOutPutPath;    //生成Enum代码位置
    public String MessageHandlerFactoryOutPutPath;  //生成HandlerFactory代码位置。
    public String DefaultOutPut;            //生成对应的Handler、工厂等代码默认输出位置

    public Boolean ForceOverWrite;//是否强制覆盖文件
    public String Platform;   //平台类型

    /**
     * Plain concatenation with no separator added, so ProjectPath must end with one or
     * ProtoFilePath must start with one.
     */
    public String GetProtoFilePath(){
        return ProjectPath + ProtoFilePath;
    }

    public String GetMessageHandlerOutputPath() {
        return ProjectPath + MessageHandlerOutPutPath;
    }

    public String GetMessageEnumOutputPath() {
        return ProjectPath + MessageEnumOutPutPath;
    }

    public String GetMessageFactoryOutputPath() {
        return ProjectPath + MessageHandlerFactoryOutPutPath;
    }

    /**
     * Unlike the other getters, this one is not prefixed with ProjectPath.
     */
    public String GetDefaultOutputPath() { return DefaultOutPut; }

    /**
     * The platform string is resolved through EnumPlatformType.GetEnum on every call. A value it
     * does not recognise counts as Java.
     */
    public boolean IsLaya(){
        return EnumPlatformType.GetEnum(Platform) == EnumPlatformType.Laya;
    }

    public boolean IsCocos(){
        return EnumPlatformType.GetEnum(Platform) == EnumPlatformType.Cocos;
    }

    public boolean IsJava(){
        return EnumPlatformType.GetEnum(Platform) == EnumPlatformType.Java;
    }
}
