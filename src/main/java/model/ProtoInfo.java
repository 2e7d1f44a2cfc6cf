/*
 * Result of parsing one proto file: ProtoParser fills it and the script creators read it.
 */
package model;

import java.util.List;

public class ProtoInfo {
    public String ProtoPackageName; //proto内的包名
    public List<NetMessageInfo> NetMessageList; //消息列表
    public String JavaOuterClassName;//生成Java代码的类名
    public String JavaPackage;//生成Java代码的包名
    /**
     * True when the file contains the quoted "proto3"; marker.
     */
    public boolean IsProto3;
}
