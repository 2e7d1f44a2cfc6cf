/*
 * Generates a Java PlayerProtoResponse class with one static Send...Response method for each
 * server-owned message. CreateScript maps each proto field type to a Java type, builds the
 * parameter list and builder setter calls, and formats them into MethodFormat; the joined methods
 * and GetImportLine's header then fill the class template before the file is written.
 */
package Creator.Java;

import Common.CommonUtil;
import Common.ConstDefine;

import Creator.Laya.MessageSenderCreator;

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

public class JavaResponseSenderCreator  extends MessageSenderCreator {

    //每条消息的发送方法
    private String MethodFormat =
            "\n" +
            "    public static void Send{0}Response(ChannelHandlerContext ctx {1}) '{'\n" +
            "        {2}{3}.Builder msg = {2}{3}.newBuilder();\n" +
            "{4}\n" +
            "        \n" +
            "        SendProtoByte(ctx, {5}, msg.build().toByteArray());\n" +
            "{6}" +
            "    '}'\n" +
            "\n";
    /**
     * The import header from GetImportLine fills {1} when CreateScript formats the whole template.
     */
    private String Template1 = "{1}\n";
    //import {JavaPackage}.*;
    //import {JavaPackage}.EnumNetMessage;
    private String Template2 =
            "\n" +
            "public class PlayerProtoResponse extends ProtoResponseBase '{'\n" +
            "{0}\n" +
            "'}'\n";

    @Override
    public String GetImportLine() {
        return "package com.example.http.handler.requesthandlers.protohandler.response;\n" +
                "\n" +
                "\n" +
                "import io.netty.channel.ChannelHandlerContext;\n" +
                "import java.util.List;\n";
    }

    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        // The template is concatenated before formatting, so {1} in Template1 and {0} in Template2
        // are the only slots; the package name is inserted as pattern text.
        return Template1 + "import " + protoInfo.JavaPackage + ".*;\n" + "import " + protoInfo.JavaPackage + "." + ConstDefine.ENUM_FILE_NAME_JAVA + ";\n" + Template2;
    }

    /**
     * Http SENDER 筛选条件
     * @return
     */
    @Override
    public boolean IsNotSenderMessage(NetMessageInfo item) {
        // Keeps only messages that belong to the server, the reverse of the Java factory's filter.
        return !CommonUtil.IsBelongToServer(item);
    }

    /**
     * 输出文件名
     * @return
     */
    @Override
    public String GetOutputFileName() {
        return  ConstDefine.MESSAGE_SENDER_FILE_NAME_JAVA;
    }

    /**
     * Overrides the inherited generation entirely, building the method text itself and writing
     * through WriteFile.
     */
    @Override
    public void CreateScript(ProtoInfo protoInfo, FileConfig fileConfig) throws IOException {
        List<NetMessageInfo> messageInfoList = protoInfo.NetMessageList;

        String lines = "";
        for (NetMessageInfo item : messageInfoList) {
            //筛选 IsNotSenderMessage
            if (IsNotSenderMessage(item))
                continue;
            //方法参数
            String functionParam = "";
            //Message参数赋值
            String functionParamInits = "";
            //日志语句（当前为空）
            String functionParamLogs = "";
            //参数列表  param
            for (int i = 0; i < item.ParamList.size(); i++) {
                NetMessageParam param = item.ParamList.get(i);
                //1.PROTO 浮点数类型
                ArrayList<String> doubleNumberTypes = new ArrayList<String>(Arrays.asList("double"));
                //2.PROTO 整形数据
                ArrayList<String> intNumberTypes = new ArrayList<String>(Arrays.asList("int32", "int64", "uint32", "uint64", "sint32", "sint64", "fixed32", "sfixed32"));
                // int64, uint64 and sint64 also appear in the int list, but this list is checked
                // first, so they map to long; fixed64 and sfixed64 appear only here.
                ArrayList<String> longNumberType = new ArrayList<String>(Arrays.asList("int64", "uint64", "sint64", "fixed64", "sfixed64"));
                ArrayList<String> floatNumberTypes = new ArrayList<String>(Arrays.asList("float"));
                //PROTO ParamType 转换为 JAVA 类型
                String paramType;
                // Type order matters: string, bool, double, long, int, float; any other type is
                // treated as a message type and qualified like the builder.
                if (param.ParamType.equals("string")) {
                    paramType = "String";
                }else if (param.ParamType.equals("bool"))
                    paramType = "boolean";
                else if (doubleNumberTypes.contains(param.ParamType)){//double 浮点数
                    paramType = "double";
                }else if (longNumberType.contains(param.ParamType))//64位 long类型
                    paramType = "long";
                else if (intNumberTypes.contains(param.ParamType))
                    paramType = "int";
                else if (floatNumberTypes.contains(param.ParamType))
                    paramType = "float";
                else { //消息类型
                    paramType = (protoInfo.IsProto3 ? "" : protoInfo.JavaOuterClassName + ".") + param.ParamType;
                }

                //第一个参数前 需要加","
                if (functionParam.isEmpty())
                    functionParam += ",";

                //1.判断是否数组
                if (param.isArray) {
                    // Repeated fields take a List and are copied with addAll; the comma is
                    // appended unless this is the last parameter.
                    functionParam += "List<" + paramType + "> " + param.ParamName + (i < (item.ParamList.size() - 1) ? "," : "");
                    functionParamInits += "        msg.addAll" + Util.UpperInital(param.ParamName) + "(" + param.ParamName + ");\n";
                } else {
                    functionParam += paramType + " " + param.ParamName + (i < (item.ParamList.size() - 1) ? "," : "");
                    // Scalar and message fields use a single set call named by Util.UpperInital of
                    // the field name.
                    functionParamInits += "        msg.set" + Util.UpperInital(param.ParamName) + "(" + param.ParamName + ");\n";
                }
            }


            // The enum constant is qualified by the enum class name, so it resolves through the
            // explicit enum import in the template.
            String line = MessageFormat.format(this.MethodFormat, Util.UpperInital(item.Name),
                functionParam,
                protoInfo.IsProto3 ? "" : protoInfo.JavaOuterClassName + ".",
                item.MessageFullName,
                functionParamInits,
                ConstDefine.ENUM_FILE_NAME_JAVA + "." + CommonUtil.GetEnumName(item),
                functionParamLogs);
            lines += line;
        }

        //生成脚本内容
        String script = MessageFormat.format(this.GetTemplateScript(protoInfo), lines, this.GetImportLine());
        //文件存储地址
        String outputPath = fileConfig.GetDefaultOutputPath(); //默认输出路径

        WriteFile(script, outputPath, GetOutputFileName(), fileConfig, true);
    }
}
