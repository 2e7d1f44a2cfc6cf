/*
 * Laya sender creator whose message filter and output file name differ from its parent's.
 */
package Creator.Laya;

import Common.CommonUtil;
import Common.ConstDefine;

import model.NetMessageInfo;

public class LocalMessageSenderCreator extends MessageSenderCreator {
    //不属于服务器的消息不生成发送方法
    @Override
    public boolean IsNotSenderMessage( NetMessageInfo netMessageInfo )
    {
        return !CommonUtil.IsBelongToServer(netMessageInfo);
    }

    @Override
    public String GetOutputFileName(){
        // The shared sender file name with a "Local" prefix, e.g. X becomes LocalX.
        return "Local" + ConstDefine.MESSAGE_SENDER_FILE_NAME;
    }
}
