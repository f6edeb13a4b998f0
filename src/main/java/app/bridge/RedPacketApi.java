/*
 * Declares one request that delivers a RedPacket for a given id through a callback.
 */
package app.bridge;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

public interface RedPacketApi {
    void getChatPrivateChat(String id, RequestDataCallback<RedPacket> callback);
}
