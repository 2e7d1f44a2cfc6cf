/*
 * Builds the Java handler-class template from a fixed package and import prefix, a wildcard import
 * of the proto's Java package, and a class that parses the bytes into a request and sends an error
 * on InvalidProtocolBufferException. GetPackageName returns the outer-class qualifier the class
 * body needs.
 */
package Creator.Java;

import Creator.BaseMessageHandlerCreator;

import java.text.MessageFormat;

import model.FileConfig;
import model.ProtoInfo;

public class JavaMessageHandlerCreator extends BaseMessageHandlerCreator {
    private String Prefix =
          "package com.example.http.handler.requesthandlers.protohandler.request;\n" +
           "\n" +
           "import com.example.http.handler.requesthandlers.protohandler.BaseProtoHandler;\n" +
           "import com.google.protobuf.InvalidProtocolBufferException;\n" +
           "import io.netty.channel.ChannelHandlerContext;\n";
    private String ImportFormat =
           "import {0}.{1};\n";
    /**
     * {1} and {2} are joined with no separator, so any qualifier must carry its own trailing dot,
     * as GetPackageName's result does.
     */
    private String TEMPLATE =
            "\n" +
           "public class {0} extends BaseProtoHandler '{'\n" +
           "    @Override\n" +
           "    public void DoProtoHandling(ChannelHandlerContext context, byte[] data) '{'\n" +
           "        try '{'\n" +
           "            {1}{2} req = {1}{2}.parseFrom(data);\n" +
           "        '}' catch (InvalidProtocolBufferException e) '{'\n" +
           "            e.printStackTrace();\n" +
           "            SendError(context.channel(), e.getMessage());\n" +
           "        '}'\n" +
           "    '}'\n" +
           "'}'\n";

    /**
     * handler 文件模板: 包声明、import 与 handler 类
     * @param protoInfo
     * @return
     */
    @Override
    public String GetTemplateScript(ProtoInfo protoInfo) {
        //协议类包名 IMPORT   包名.* 引入该包下所有类
        return  (this.Prefix  + MessageFormat.format(this.ImportFormat, protoInfo.JavaPackage, "*") + this.TEMPLATE);
    }

    //非proto3时协议类需要外部类名作为前缀
    @Override
    public String GetPackageName(ProtoInfo protoInfo, FileConfig fileConfig) {
        // For a proto2 file with outer class Msgs this yields "Msgs.", giving Msgs.Type; for
        // proto3 it yields "".
        return protoInfo.IsProto3 ? "" : protoInfo.JavaOuterClassName + ".";
    }
}
