/*
 * Declares family operations: creating, editing, joining, leaving and dismissing families, member
 * management, family chat, and rank and love lists. Each method returns void and delivers its
 * result to a RequestDataCallback whose type names the result, which is a Family, a User, a list
 * protocol or a plain BaseProtocol.
 */
package app.bridge;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.LoveListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;

public interface FamilyApi {
    void getFamilyDetails(String first, String second, RequestDataCallback<Family> callback);

    void updateFamilyInfo(String first, String second, RequestDataCallback<Family> callback);

    void sendFamilyMDetail(int first, int second, RequestDataCallback<BaseProtocol> callback);

    void loadGroupMessages(String first, String second, RequestDataCallback<GroupChatMessageListP> callback);

    void sendChatPrivilege(String id, int type, RequestDataCallback<BaseProtocol> callback);

    /**
     * loadFamilies, loadFamilyRank and searchFamilies take a FamilyListP as input and return
     * another through the callback, so the caller supplies the current list object with each
     * request.
     */
    void loadFamilies(FamilyListP list, RequestDataCallback<FamilyListP> callback);

    void getFamily(String id, RequestDataCallback<Family> callback);

    void setFamilyOption(String id, int type, RequestDataCallback<BaseProtocol> callback);

    /**
     * Some members take a String id with an int type, others take pairs of ints; callers must pass
     * identifiers in whichever form the chosen method declares.
     */
    void kickMember(String id, int type, RequestDataCallback<BaseProtocol> callback);

    void askUserStatus(int first, int second, RequestDataCallback<BaseProtocol> callback);

    void sendFamilyMask(int first, int second, RequestDataCallback<BaseProtocol> callback);

    void createFamilyInfo(String first, String second, RequestDataCallback<BaseProtocol> callback);

    void editFamily(String id, int type, String first, String second, RequestDataCallback<Family> callback);

    void updateMemberRole(int first, int second, int third, RequestDataCallback<BaseProtocol> callback);

    /**
     * saveFamily and modifyFamily share one signature, an int type with a whole Family, and both
     * return a Family through the callback.
     */
    void saveFamily(int type, Family family, RequestDataCallback<Family> callback);

    void getFamilyChat(String first, String second, RequestDataCallback<Chat> callback);

    void quitFamily(String id, RequestDataCallback<BaseProtocol> callback);

    /**
     * loadMembers and searchMembers follow the same list pattern as the family lists, passing a
     * UserListP in and receiving one back.
     */
    void loadMembers(String id, UserListP list, RequestDataCallback<UserListP> callback);

    void applyJoinFamily(String id, RequestDataCallback<BaseProtocol> callback);

    void searchMembers(int type, String keyword, UserListP list, RequestDataCallback<UserListP> callback);

    void updateFamilyMember(int first, int second, RequestDataCallback<BaseProtocol> callback);

    void getMember(String first, String second, RequestDataCallback<User> callback);

    void createFamily(String first, String second, String third, RequestDataCallback<Family> callback);

    void loadFamilyRank(FamilyListP list, RequestDataCallback<FamilyListP> callback);

    void updateFamilyNotice(String first, String second, RequestDataCallback<Family> callback);

    void updateFamilyName(String first, String second, RequestDataCallback<Family> callback);

    void dismissFamily(String id, RequestDataCallback<BaseProtocol> callback);

    void getMyFamilies(RequestDataCallback<FamilyListP> callback);

    void getFamilyInfo(String id, RequestDataCallback<Family> callback);

    void searchFamilies(String first, String second, FamilyListP list, RequestDataCallback<FamilyListP> callback);

    void getMyFamily(RequestDataCallback<Family> callback);

    /**
     * loadLoveList pairs an int type with a LoveListP and receives a LoveListP back.
     */
    void loadLoveList(int type, LoveListP list, RequestDataCallback<LoveListP> callback);

    /**
     * sendFamilyChat sends a whole Chat bean and gets a Chat back, unlike the String-keyed
     * getFamilyChat.
     */
    void sendFamilyChat(Chat chat, RequestDataCallback<Chat> callback);

    void cancelApply(String id, RequestDataCallback<BaseProtocol> callback);

    void inviteMember(String first, String second, RequestDataCallback<BaseProtocol> callback);

    void updateFamily(String first, String second, String third, String fourth, String fifth, RequestDataCallback<Family> callback);

    void handleFamilyApply(int first, int second, RequestDataCallback<BaseProtocol> callback);

    void modifyFamily(int type, Family family, RequestDataCallback<Family> callback);

    /**
     * submitFamily combines two Strings with a Family and returns the resulting Family.
     */
    void submitFamily(String first, String second, Family family, RequestDataCallback<Family> callback);
}
