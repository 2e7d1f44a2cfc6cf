package Creator.Cocos;

import Common.CommonUtil;
import Common.ConstDefine;

import model.NetMessageInfo;

/**
 * Sender variant for local messages: it keeps only messages that belong to the server and
 * writes to a "Local"-prefixed file.
 */
public class CocosLocalMessageSenderCreator extends CocosMessageSenderCreator {
    @Override
    public boolean IsNotSenderMessage(NetMessageInfo  message) {
        return !CommonUtil.IsBelongToServer(message);
    }

    @Override
    public String GetOutputFileName() {
        return "Local"+ ConstDefine.MESSAGE_SENDER_FILE_NAME;
    }
}
