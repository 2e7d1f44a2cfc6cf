package Creator.Laya;

import Common.CommonUtil;
import Common.ConstDefine;

import model.NetMessageInfo;

/**
 * A sender variant that writes to a file named "Local" plus the usual sender file name.
 */
public class LocalMessageSenderCreator extends MessageSenderCreator {
    //不属于服务器的消息不生成发送方法
    @Override
    public boolean IsNotSenderMessage( NetMessageInfo netMessageInfo )
    {
        boolean ret = !CommonUtil.IsBelongToServer(netMessageInfo);
        return ret;
    }

    @Override
    public String GetOutputFileName(){
        String ret = "Local" + ConstDefine.MESSAGE_SENDER_FILE_NAME;
        return ret;
    }
}
