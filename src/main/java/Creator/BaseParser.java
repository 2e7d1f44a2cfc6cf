/*
 * Per-platform hook that receives the config and one parsed proto.
 */
package Creator;

import java.io.IOException;

import model.FileConfig;
import model.ProtoInfo;

public abstract class BaseParser {

    public abstract void Parse(FileConfig fileConfig, ProtoInfo protoInfo) throws IOException;
}
