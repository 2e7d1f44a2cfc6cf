/*
 * One message field: its type, its name and whether it is an array.
 */
package model;

public class NetMessageParam {
    public String ParamType;                  //消息参数类型
    public String ParamName;                  //消息参数名称
    /**
     * ProtoParser sets this when the field line contains "repeated ".
     */
    public boolean isArray;

    public NetMessageParam(String type,String name, boolean isArray){
        ParamName = name;
        ParamType = type;
        this.isArray = isArray;
    }
}
