/*
 * Generates the TypeScript output for the Laya platform by running five script creators over the
 * same parsed proto data and file configuration. Each creator gets the ".ts" suffix before
 * CreateScript. The factory and enum creators also get fixed save names from ConstDefine.
 */
package Creator.Laya;

import Common.ConstDefine;

import Creator.BaseParser;

import java.io.IOException;

import model.FileConfig;
import model.ProtoInfo;

public class LayaProtoParser extends BaseParser {

    @Override
    public void Parse( FileConfig fileConfig, ProtoInfo protoInfo) throws IOException {

        MessageFactoryCreator mfc = new MessageFactoryCreator();
        mfc.SetSaveFileName(ConstDefine.HANDLER_FACTORY_FILE_NAME);
        mfc.SetOutPutFileSuffix(".ts");
        mfc.CreateScript(protoInfo,fileConfig);

        MessageEnumCreator mec = new MessageEnumCreator();
        mec.SetSaveFileName(ConstDefine.ENUM_FILE_NAME);
        mec.SetOutPutFileSuffix(".ts");
        mec.CreateScript(protoInfo,fileConfig);

        // No save file name is set for the handler and the two sender creators.
        MessageHandlerCreator mhc = new MessageHandlerCreator();
        mhc.SetOutPutFileSuffix(".ts");
        mhc.CreateScript(protoInfo,fileConfig);

        MessageSenderCreator msc = new MessageSenderCreator();
        msc.SetOutPutFileSuffix(".ts");
        msc.CreateScript(protoInfo,fileConfig);

        // Runs after the plain sender creator and reuses its template, but with its own message
        // filter and file name.
        LocalMessageSenderCreator lmsc = new LocalMessageSenderCreator();
        lmsc.SetOutPutFileSuffix(".ts");
        lmsc.CreateScript(protoInfo,fileConfig);

    }
}
