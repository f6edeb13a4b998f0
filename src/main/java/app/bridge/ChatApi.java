/*
 * Declares chat operations: menus, topics, quick replies, emoticons, message sending, deletion,
 * history and read state. Every method returns void and hands its outcome to a RequestDataCallback
 * typed with the protocol or bean it produces, so callers handle results in the callback rather
 * than at the call site.
 */
package app.bridge;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.InputReport;

public interface ChatApi {
    void fetchMenus(RequestDataCallback<MenuListP> callback);

    void deleteMessage(String id, RequestDataCallback<BaseProtocol> callback);

    /**
     * page is the only numeric paging argument in this interface, so topics are the one list here
     * that is requested page by page.
     */
    void loadTopics(String first, String second, int page, RequestDataCallback<TopicListP> callback);

    void markChatRead(String id, RequestDataCallback<GeneralResultP> callback);

    void report(String first, String second, String third, String fourth, RequestDataCallback<BaseProtocol> callback);

    void loadQuickReplies(RequestDataCallback<QuickReplyListP> callback);

    void updateQuickReply(String id, String content, RequestDataCallback<BaseProtocol> callback);

    /**
     * addQuickReply and deleteQuickReply answer with a QuickReplyListP, while updateQuickReply
     * answers with a BaseProtocol, so only the first two give the caller a list to redisplay.
     */
    void addQuickReply(String content, RequestDataCallback<QuickReplyListP> callback);

    void loadChat(String id, RequestDataCallback<Chat> callback);

    void updateChatSetting(String id, boolean enabled, RequestDataCallback<GeneralResultP> callback);

    void clearChatHistory(String first, String second, RequestDataCallback<BaseProtocol> callback);

    void updateInputReport(int type, String first, String second, RequestDataCallback<InputReport> callback);

    void sendChat(ChatMsgDM message, RequestDataCallback<Chat> callback);

    void loadChatHistory(String first, String second, RequestDataCallback<Chat> callback);

    void deleteQuickReply(String id, RequestDataCallback<QuickReplyListP> callback);

    void loadEmoticons(String first, String second, RequestDataCallback<EmoticonListP> callback);
}
