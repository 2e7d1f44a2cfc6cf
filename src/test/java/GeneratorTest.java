/*
 * The tests drive the generators end to end. config loads Config.json and points ProjectPath and
 * DefaultOutPut into the temporary folder. run parses the example proto and hands it to one
 * platform parser. out and read then inspect the generated files. Other tests write small inputs
 * with write to check JsonParser and ProtoParser on their own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Creator.BaseParser;
import Creator.Cocos.CocosProtoParser;
import Creator.Java.JavaProtoParser;
import Creator.Laya.LayaProtoParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.FileConfig;
import model.NetMessageParam;
import model.ProtoInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.JsonParser;
import util.ProtoParser;

/**
 * Runs the shipped example proto through ProtoParser and each platform's BaseParser, as ToolMain
 * does, with every output path inside a temporary folder.
 */
public class GeneratorTest {
    /**
     * The rule creates a fresh folder before each test and removes it afterwards, so files
     * generated by one test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileConfig config(String platform) {
        FileConfig config = JsonParser.FileConfigParse("Config.json");
        // The trailing slash matters because the getters join ProjectPath and a relative path by
        // plain concatenation, for example "p/" + "proto/" gives "p/proto/".
        config.ProjectPath = tmp.getRoot().getPath() + "/";
        config.DefaultOutPut = config.ProjectPath + "default/";
        config.Platform = platform;
        return config;
    }

    private void run(FileConfig config, BaseParser parser) throws Exception {
        // Both Config.json and the proto path are relative to the working directory, so the tests
        // must run from the project root.
        ProtoInfo protoInfo = new ProtoParser().Pasrse(new File("example/proto/Game.proto"));
        parser.Parse(config, protoInfo);
    }

    private File out(String path) {
        return new File(tmp.getRoot(), path);
    }

    private String read(String path) throws Exception {
        return new String(Files.readAllBytes(out(path).toPath()), StandardCharsets.UTF_8);
    }

    private File write(String name, String text) throws Exception {
        // TemporaryFolder.newFile throws if the name already exists, so each file name is used
        // only once per test.
        File file = tmp.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The rules Laya and Cocos share; returns the factory text. */
    private String checkTypeScript() throws Exception {
        String folder = "example/output/";
        // Enum entries keep declaration order, each with a three-space indent and a trailing ",
        // \n", and take the number from the name's last part, e.g. C_Login_1001 becomes 1001.
        assertTrue(read(folder + "EnumNetMessage.ts").contains("   C_Login_1001 = 1001, \n   S_Login_1002 = 1002, \n"
                + "   C_Chat_100001 = 100001, \n   S_Chat_100000 = 100000, \n"));
        String factory = read(folder + "MessageHandlerFactory.ts");
        assertTrue(factory.contains("case EnumNetMessage.S_Login_1002:\n                {\n                    return new S_1002_LoginHandler();"));
        assertTrue(factory.contains("return new S_100000_ChatHandler();"));
        // The TypeScript factory and handler folders cover only S_ messages, so no "C_" text or
        // handler file may appear.
        assertFalse(factory.contains("C_"));
        assertTrue(read(folder + "NetMessageHandler/http/S_1002_LoginHandler.ts").contains("let message: com.example.proto.S_Login_1002 ="));
        assertTrue(out(folder + "NetMessageHandler/socket/S_100000_ChatHandler.ts").isFile());
        assertFalse(out(folder + "NetMessageHandler/http/C_1001_LoginHandler.ts").exists());
        assertFalse(out(folder + "NetMessageHandler/socket/C_100001_ChatHandler.ts").exists());

        // Sender classes go to DefaultOutPut rather than the project output. The plain sender
        // covers only C_ messages, and the local sender covers only S_ messages.
        String sender = read("default/HttpProtoMessageSender.ts");
        assertTrue(sender.contains("public SendLogin(account : string, onSucceed?: Function, onFail?: Function)"));
        assertTrue(sender.contains("this.SendHttpMsg(EnumNetMessage.C_Chat_100001, buffer"));
        assertFalse(sender.contains("S_"));
        String local = read("default/LocalHttpProtoMessageSender.ts");
        assertTrue(local.contains("public SendLogin(playerId : number,items : com.example.proto.Item, onSucceed?"));
        assertTrue(local.contains("this.SendHttpMsg(EnumNetMessage.S_Chat_100000, buffer"));
        assertFalse(local.contains("C_"));
        return factory;
    }

    @Test
    public void cocosWritesEnumFactoryHandlersAndSenders() throws Exception {
        run(config("1"), new CocosProtoParser());
        String factory = checkTypeScript();
        // Cocos imports each handler by its relative path and exports the enum, while Laya,
        // checked below, has no imports and a bare enum.
        assertTrue(factory.contains("import { S_1002_LoginHandler } from \"./NetMessageHandler/http/S_1002_LoginHandler\";\n"
                + "import { S_100000_ChatHandler } from \"./NetMessageHandler/socket/S_100000_ChatHandler\";\n"));
        assertTrue(read("example/output/EnumNetMessage.ts").startsWith("export enum EnumNetMessage {"));
    }

    @Test
    public void layaWritesEnumFactoryHandlersAndSenders() throws Exception {
        run(config("0"), new LayaProtoParser());
        assertFalse(checkTypeScript().contains("import"));
        assertTrue(read("example/output/EnumNetMessage.ts").startsWith("enum EnumNetMessage {"));
    }

    @Test
    public void javaWritesFactoryHandlersEnumAndResponses() throws Exception {
        // Java turns the TypeScript split around: factory cases and handlers exist only for C_
        // messages, and each case label is the numeric message ID.
        run(config("2"), new JavaProtoParser());
        String factory = read("example/output/ProtoHandlerFactory.java");
        assertTrue(factory.contains("case 1001: {\n                return new C_1001_LoginHandler();"));
        assertTrue(factory.contains("case 100001: {\n                return new C_100001_ChatHandler();"));
        assertFalse(factory.contains("S_"));
        assertTrue(read("example/output/NetMessageHandler/C_1001_LoginHandler.java").contains("C_Login_1001 req = C_Login_1001.parseFrom(data);"));
        assertTrue(out("example/output/NetMessageHandler/C_100001_ChatHandler.java").isFile());
        assertFalse(out("example/output/NetMessageHandler/S_1002_LoginHandler.java").exists());
        assertTrue(read("example/output/MsgTypeEnum.java").contains("package com.example.proto;\n\npublic enum MsgTypeEnum {\n"
                + "   C_Login_1001(\"\", 1001), \n   S_Login_1002(\"\", 1002), \n   C_Chat_100001(\"\", 100001), \n   S_Chat_100000(\"\", 100000), \n;"));

        String response = read("default/PlayerProtoResponse.java");
        // Each S_ message gives a static SendXResponse taking ctx first and then one argument per
        // field. A repeated field becomes a List and is filled with addAll.
        assertTrue(response.contains("public static void SendLoginResponse(ChannelHandlerContext ctx ,long playerId,List<Item> items) {\n"
                + "        S_Login_1002.Builder msg = S_Login_1002.newBuilder();\n"
                + "        msg.setPlayerId(playerId);\n        msg.addAllItems(items);\n"));
        assertTrue(response.contains("SendChatResponse(ChannelHandlerContext ctx ,long playerId,String text)"));
        assertTrue(response.contains("SendProtoByte(ctx, MsgTypeEnum.S_Chat_100000, "));
        assertFalse(response.contains("C_"));

        // A second parse with the same config overwrites PlayerProtoResponse.java and checks that
        // fixed32 maps to int and sfixed64 to long.
        new JavaProtoParser().Parse(config("2"), new ProtoParser().Pasrse(write("f.proto", "message S_Code_7 {\n    fixed32 code = 1;\n    sfixed64 at = 2;\n}\n")));
        assertTrue(read("default/PlayerProtoResponse.java").contains("SendCodeResponse(ChannelHandlerContext ctx ,int code,long at)"));
    }

    @Test
    public void withoutForceOverWriteAnExistingHandlerStaysAndTheNewOneGoesToDefaultOutPut() throws Exception {
        FileConfig config = config("1");
        config.ForceOverWrite = false;
        out("example/output/NetMessageHandler/http").mkdirs();
        // A hand-edited handler is placed where the generator would write its own.
        Files.write(out("example/output/NetMessageHandler/http/S_1002_LoginHandler.ts").toPath(), "edited".getBytes(StandardCharsets.UTF_8));
        run(config, new CocosProtoParser());
        // With ForceOverWrite off, the existing file is kept. The new text goes straight into
        // DefaultOutPut without the http subfolder, and a handler that did not exist yet is still
        // written to its usual place.
        assertEquals("edited", read("example/output/NetMessageHandler/http/S_1002_LoginHandler.ts"));
        assertTrue(read("default/S_1002_LoginHandler.ts").contains("export class S_1002_LoginHandler"));
        assertFalse(out("default/S_100000_ChatHandler.ts").exists());
        assertTrue(out("example/output/NetMessageHandler/socket/S_100000_ChatHandler.ts").isFile());
    }

    @Test
    public void configParseReadsEveryKeyAndGivesNullForAMissingFile() throws Exception {
        // The JSON contains every key the config reads, so each field can be checked.
        FileConfig config = JsonParser.FileConfigParse(write("Config.json", "{\"ProjectPath\": \"p/\", \"ProtoFilePath\": \"proto/\","
                + " \"ProtoFileName\": \"Game\", \"MessageHandlerOutPutPath\": \"h/\", \"MessageEnumOutPutPath\": \"e/\","
                + " \"MessageHandlerFactoryOutPutPath\": \"f/\", \"DefaultOutPut\": \"d/\", \"ForceOverWrite\": false, \"Platform\": \"0\"}").getPath());
        assertEquals("p/proto/", config.GetProtoFilePath());
        assertEquals("Game", config.ProtoFileName);
        assertEquals("p/h/", config.GetMessageHandlerOutputPath());
        assertEquals("p/e/", config.GetMessageEnumOutputPath());
        assertEquals("p/f/", config.GetMessageFactoryOutputPath());
        // Unlike the other paths, DefaultOutPut is returned as given, without the ProjectPath
        // prefix.
        assertEquals("d/", config.GetDefaultOutputPath());
        assertFalse(config.ForceOverWrite);
        // Platform "0" is the value that makes IsLaya true.
        assertTrue(config.IsLaya());
        // A missing config file yields null rather than an exception.
        assertNull(JsonParser.FileConfigParse(out("missing.json").getPath()));
    }

    @Test
    public void protoParserRules() throws Exception {
        ProtoInfo plain = new ProtoParser().Pasrse(write("a.proto", "syntax = \"proto3\";\npackage demo;\n"
                + "message C_Ping_1 {\n    int32 id = 1;\n}\n"));
        // The syntax line ending in a semicolon marks proto3, and with no java_package option the
        // package statement supplies ProtoPackageName.
        assertTrue(plain.IsProto3);
        assertEquals("demo", plain.ProtoPackageName);

        // Without the semicolon after the syntax line, IsProto3 is expected false, and
        // java_package replaces the package statement as ProtoPackageName.
        ProtoInfo info = new ProtoParser().Pasrse(write("b.proto", "syntax = \"proto3\"\npackage demo;\n"
                + "option java_package = \"com.demo\";\noption java_outer_classname = \"DemoMsg\";\n"
                + "message C_Ping_1 {\n    enum Kind {\n        A = 0;\n    }\n    repeated int32 ids = 1;\n    string message = 2;\n}\n"
                + "enum Color {\n    RED = 0;\n}\n"
                + "message Inner {\n    int32 x = 1;\n}\n"));
        assertFalse(info.IsProto3);
        assertEquals("com.demo", info.ProtoPackageName);
        assertEquals("com.demo", info.JavaPackage);
        assertEquals("DemoMsg", info.JavaOuterClassName);
        // Only C_Ping_1 matches the type_name_id pattern, so Inner and the enums are not listed as
        // net messages.
        assertEquals(1, info.NetMessageList.size());
        assertEquals("C", info.NetMessageList.get(0).TypeCode);
        assertEquals("Ping", info.NetMessageList.get(0).Name);
        assertEquals(1, info.NetMessageList.get(0).MessageID);
        // The nested enum value adds no parameter, and the field named "message" is read as a
        // field, not as a message declaration.
        assertEquals(2, info.NetMessageList.get(0).ParamList.size());
        NetMessageParam ids = info.NetMessageList.get(0).ParamList.get(0);
        // The repeated keyword sets isArray and is dropped from ParamType.
        assertEquals("int32 ids true", ids.ParamType + " " + ids.ParamName + " " + ids.isArray);
        NetMessageParam message = info.NetMessageList.get(0).ParamList.get(1);
        assertEquals("string message false", message.ParamType + " " + message.ParamName + " " + message.isArray);
    }
}
