/*
 * Declares the account, profile, feed, medal, verification, settings, gift and guard requests an
 * implementation must serve. Each void method gives its outcome to a RequestDataCallback whose
 * type argument fixes the result model. Only getCurrentUser and getAlbumList return a value
 * directly. Many list requests take a paging model and report back with the same model type, so a
 * single type carries parameters in and results out.
 */
package app.bridge;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.FeedBackTypeListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.GuardListP;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.PluginUpdateP;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.TopicSquareDetailP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.ApiResult;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.FeedsListP;
import com.app.model.protocol.bean.GreetCheck;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.TopicSquareP;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.form.UploadIdCardForm;

import java.util.HashMap;
import java.util.Map;

/**
 * Server requests; asynchronous results are delivered through the given callback.
 */
public interface UserApi {

    /**
     * loginByPassword and registerUser take the same account, password, uuid triple and both yield
     * a User, so one success handler can serve both.
     */
    void loginByPassword(String account, String password, String uuid,
                                    RequestDataCallback<User> callback);

    /**
     * Third-party login bundles all of its credentials into one ThirdLogin object instead of
     * separate String arguments.
     */
    void loginThirdParty(ThirdLogin thirdLoginInfo,
                                    RequestDataCallback<User> callback);

    void registerUser(String account, String password, String uuid,
                                 RequestDataCallback<User> callback);

    void logout(RequestDataCallback<BaseProtocol> callback);

    void fetchProfile(RequestDataCallback<User> callback);

    void refreshProfile(RequestDataCallback<User> callback);

    void saveUser(User user, String userType,
                               RequestDataCallback<User> callback);

    /**
     * updateUserProfile and updateUserFields accept only a String-to-String map, so the caller
     * must turn numbers and flags into strings first, for example 18 to "18".
     */
    void updateUserProfile(Map<String, String> params,
                                      RequestDataCallback<User> callback);

    void updateUserFields(Map<String, String> params,
                                       RequestDataCallback<User> callback);

    void refreshToken(String type, RequestDataCallback<BaseProtocol> callback);

    /**
     * The userId is an int here, while followUser, cancelFollow and blockUser take it as a String,
     * so callers holding one form must convert to the other.
     */
    void setRelation(int relation, int userId, RequestDataCallback<BaseProtocol> callback);

    /**
     * This returns synchronously with no callback, and the signature gives no null guarantee.
     */
    User getCurrentUser();

    void followUser(String userId, RequestDataCallback<BaseProtocol> callback);

    void deleteAccount(String reason, String extra, RequestDataCallback<BaseProtocol> callback);

    void cancelFollow(String userId, RequestDataCallback<BaseProtocol> callback);

    void blockUser(String userId, RequestDataCallback<BaseProtocol> callback);

    void unbindAccount(String type, String thirdId, String token,
                                  RequestDataCallback<GeneralResultP> callback);

    void findUser(String type, String keyword, String lat,
                             RequestDataCallback<User> callback);

    void verifyUser(String account, String code, RequestDataCallback<User> callback);

    void syncUserList(UserListP listParams, RequestDataCallback<UserListP> callback);

    /**
     * setUserStatus takes an int and reports a BaseProtocol, while setOnlineStatus takes a boolean
     * and reports a User, so the two are not interchangeable.
     */
    void setUserStatus(int onlineStatus, RequestDataCallback<BaseProtocol> callback);

    void setOnlineStatus(boolean status, RequestDataCallback<User> callback);

    /**
     * fetchUserList, searchUsers, loadUserList, syncUserList and fetchUserListPage share the exact
     * same signature, so only the chosen method decides which request is made.
     */
    void fetchUserList(UserListP listParams, RequestDataCallback<UserListP> callback);

    void searchUsers(UserListP listParams, RequestDataCallback<UserListP> callback);

    void loadUserList(UserListP listParams, RequestDataCallback<UserListP> callback);

    void fetchDynamicList(DynamicListP listParams, RequestDataCallback<DynamicListP> callback);

    void fetchDynamicPage(DynamicListP listParams, String userId,
                                    RequestDataCallback<DynamicListP> callback);

    void submitDynamicList(DynamicListP param, String topicId,
                                      RequestDataCallback<DynamicListP> callback);

    /**
     * Unlike its neighbours, updateDynamicList takes the id before the list parameters.
     */
    void updateDynamicList(String dynamicId, DynamicListP listParams, RequestDataCallback<DynamicListP> callback);

    void deleteDynamic(String dynamicId, RequestDataCallback<BaseProtocol> callback);

    void reportUser(String reportType, String targetId, String reason,
                               RequestDataCallback<BaseProtocol> callback);

    void fetchDynamicByUser(String userId, String page, RequestDataCallback<Dynamic> callback);

    /**
     * The page is an int here but a String in fetchDynamicByUser, so the same page number must be
     * given in different forms.
     */
    void fetchDynamicByPage(int page, int pageSize, RequestDataCallback<Dynamic> callback);

    /**
     * fetchDynamic takes an int id, while fetchDynamicDetail and most other feed requests take a
     * String id.
     */
    void fetchDynamic(int dynamicId, RequestDataCallback<Dynamic> callback);

    void fetchDynamicDetail(String dynamicId, RequestDataCallback<Dynamic> callback);

    void fetchComments(String dynamicId, RequestDataCallback<DynamicComment> callback);

    /**
     * The five String arguments must be passed in declared order (dynamicId, type, typeId, taskId,
     * content). A misordered call still compiles.
     */
    void postComment(String dynamicId, String type, String typeId,
                                String taskId, String content,
                                RequestDataCallback<DynamicComment> callback);

    /**
     * The async flag is passed as a String rather than a boolean, in both likeDynamic and
     * unlikeDynamic.
     */
    void likeDynamic(String dynamicId, String async,
                                RequestDataCallback<Like> callback);

    void unlikeDynamic(String dynamicId, String async,
                                  RequestDataCallback<Like> callback);

    void fetchDynamicConfig(RequestDataCallback<DynamicConfiguration> callback);

    /**
     * publishTopicDynamic needs a topic id and name, serialized params, user, type and an int
     * flag. publishDynamic below takes a different set, with type as its trailing int.
     */
    void publishTopicDynamic(int topicId, String topicName, String dynamicParams,
                                       String extra, String userId, String type,
                                       int flag, RequestDataCallback<Dynamic> callback);

    void publishDynamic(String content, String funcType, String dynamicId,
                                  String userId, String parentId,
                                  int type, RequestDataCallback<Dynamic> callback);

    void fetchOnlineMatching(RequestDataCallback<OnlineMatching> callback);

    /**
     * uploadMedals and updateMedals have the same shape: an id String, a MedalsListP carried in,
     * and a MedalsListP delivered back.
     */
    void uploadMedals(String medalIds,
                                MedalsListP medalsList,
                                RequestDataCallback<MedalsListP> callback);

    void updateMedals(String medalsId,
                                MedalsListP medalsList,
                                RequestDataCallback<MedalsListP> callback);

    void signIn(RequestDataCallback<SignIn> callback);

    void fetchSignInList(RequestDataCallback<SignInListP> callback);

    /**
     * All four inputs are Strings, so the order is originImage, handImage, videoUrl, userId, and
     * the compiler cannot catch a swap.
     */
    void submitRealPersonAuth(String originImage, String handImage,
                                        String videoUrl, String userId,
                                        RequestDataCallback<RealPersonAuth> callback);

    void checkStatus(String type, RequestDataCallback<GeneralResultP> callback);

    void fetchUploadedIdCard(RequestDataCallback<UploadIdCard> callback);

    void setPrivacy(int settingType, RequestDataCallback<GeneralResultP> callback);

    void requestSmsToken(String phone, String source, String thirdToken,
                                   RequestDataCallback<SmsToken> callback);

    void bindPhone(String phone, RequestDataCallback<GeneralResultP> callback);

    /**
     * changePassword, updateSettings, checkPluginUpdate and checkVersion each take their payload
     * as a single String, so the caller must serialize it beforehand. saveSettings and
     * submitFeedback take a map instead.
     */
    void changePassword(String passwordJson,
                                  RequestDataCallback<User> callback);

    void updateSettings(String settingJson,
                                  RequestDataCallback<BaseProtocol> callback);

    void saveSettings(Map<String, String> params, RequestDataCallback<BaseProtocol> callback);

    void updateLevel(int op, RequestDataCallback<GeneralResultP> callback);

    void fetchConfigValue(String entry,
                                RequestDataCallback<GeneralResultP> callback);

    void checkNickname(String account,
                                RequestDataCallback<GeneralResultP> callback);

    void setLevel(int level, RequestDataCallback<BaseProtocol> callback);

    void setProfileStatus(int status, RequestDataCallback<BaseProtocol> callback);

    void fetchUserOptions(String userId, RequestDataCallback<UserOptionP> callback);

    void fetchRingByLevel(String goldUrl, int level, RequestDataCallback<Ring> callback);

    /**
     * This requires a HashMap specifically, so a caller holding another Map type must copy it, for
     * example with new HashMap<>(params).
     */
    void fetchRing(HashMap<String, String> params, RequestDataCallback<Ring> callback);

    void authenticateUser(String smsData, String sms, String tmp, String extra,
                                    RequestDataCallback<User> callback);

    void checkPluginUpdate(String infoJson,
                                    RequestDataCallback<PluginUpdateP> callback);

    /**
     * submitIdCard and uploadIdCard have identical parameter and result types, so only the method
     * name separates the two requests.
     */
    void submitIdCard(UploadIdCardForm form,
                                    RequestDataCallback<UploadIdCard> callback);

    void uploadIdCard(UploadIdCardForm form,
                              RequestDataCallback<UploadIdCard> callback);

    void checkVersion(String infoJson, RequestDataCallback<GeneralResultP> callback);

    void fetchGiftList(String type, String userId,
                                 RequestDataCallback<GiftListP> callback);

    void joinGroup(String groupId, RequestDataCallback<BaseProtocol> callback);

    void markRead(String sourceId, String content, int op,
                             RequestDataCallback<BaseProtocol> callback);

    void fetchUserByName(String userId, RequestDataCallback<User> callback);

    void fetchFeedbackTypes(RequestDataCallback<FeedBackTypeListP> callback);

    void fetchAbilities(int version, String goldUrl,
                                   RequestDataCallback<AbilitiesP> callback);

    /**
     * productId and count are Strings while payId is an int, so numeric quantities must be
     * converted to text, for example 3 to "3".
     */
    void fetchRingByCode(String productId, int payId, String count,
                                   RequestDataCallback<Ring> callback);

    void fetchSettings(RequestDataCallback<GeneralResultP> callback);

    void fetchStatus(RequestDataCallback<GeneralResultP> callback);

    void fetchUsersByIds(int modelType, UserListP listParams,
                                   RequestDataCallback<UserListP> callback);

    /**
     * The boolean-like value is passed as a String rather than a boolean.
     */
    void fetchAirDrop(String boolValue, RequestDataCallback<AirDrop> callback);

    void fetchAirDropList(String loadMore, String pageId, String extra,
                                    RequestDataCallback<AirDropListP> callback);

    void fetchMedals(String param, String userId, RequestDataCallback<Medals> callback);

    void fetchUserListPage(UserListP listParams, RequestDataCallback<UserListP> callback);

    void fetchFastWords(FastWordListP fastWords, RequestDataCallback<FastWordListP> callback);

    /**
     * The FastWordListP is sent together with a separate user token String, and the saved list
     * comes back as the same type.
     */
    void saveFastWords(FastWordListP fastWords, String userToken,
                                RequestDataCallback<FastWordListP> callback);

    void callApi(String type, RequestDataCallback<ApiResult> callback);

    void fetchTopicDetail(int topicId, FeedsListP paras,
                                   RequestDataCallback<TopicSquareDetailP> callback);

    void fetchTopicSquare(String topicId, RequestDataCallback<TopicSquareP> callback);

    void fetchAirDropActivities(String userId, String pageId,
                                  RequestDataCallback<AirDropActivities> callback);

    void fetchIdCardInfo(RequestDataCallback<UploadIdCard> callback);

    void checkGreeting(String budget, RequestDataCallback<GreetCheck> callback);

    void submitFeedback(Map<String, String> params, RequestDataCallback<GeneralResultP> callback);

    /**
     * This is the only request here whose callback comes before another argument; hostId is last.
     */
    void fetchCometUrl(RequestDataCallback<CometUrl> callback, int hostId);

    void fetchAlbumList(String userId, RequestDataCallback<AlbumListP> callback);

    /**
     * This is the synchronous counterpart of fetchAlbumList, taking the same userId but returning
     * the AlbumListP directly.
     */
    AlbumListP getAlbumList(String userId);

    /**
     * fetchGuardList pages by an int page, while fetchUserGuardList scopes by a String userId.
     * Both send and receive GuardListP.
     */
    void fetchGuardList(int page, GuardListP listParams, RequestDataCallback<GuardListP> callback);

    void fetchUserGuardList(String userId, GuardListP listParams,
                                  RequestDataCallback<GuardListP> callback);

    /**
     * guardId and type are ints and userId is a String, so the mixed types help catch misordered
     * arguments at compile time.
     */
    void removeGuard(int guardId, String userId, int type,
                             RequestDataCallback<GuardRemove> callback);
}
