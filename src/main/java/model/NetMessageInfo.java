/*
 * Holds one network message read from a proto file: its full name, the three parts split from that
 * name, and its fields in declaration order.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class NetMessageInfo {
    //以message开始，此行代码解析生成
    public String MessageFullName;      //message完整名称
    public String TypeCode;                //消息类型
    public String Name;                      //消息名称
    public int MessageID;                  //消息ID

    //参数列表
    public List<NetMessageParam> ParamList;     //消息参数列表

    /**
     * ParamList starts empty so AddParam can append at once. ProtoParser passes the parts of a
     * name such as A_B_7 as "A", "B" and 7.
     */
    public NetMessageInfo(String fullname, String code, String name, int ID) {
        ParamList = new ArrayList<>();
        this.MessageFullName = fullname;
        this.TypeCode = code;
        this.Name = name;
        this.MessageID = ID;
    }

    /**
     * Fields keep the order in which they are added.
     */
    public void AddParam(String type, String name, boolean isarray)
    {
        this.ParamList.add(new NetMessageParam(type,name,isarray));
    }
}
