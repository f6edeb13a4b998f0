/*
 * Declares account, login, device and app-level operations behind one interface, so callers depend
 * on it rather than on an implementation. Request-style results arrive through a
 * RequestDataCallback typed with the protocol class they produce. The three login methods report
 * through LoginCallbacks.LoginResultCallback instead. Checks such as isLogin, isPhoneNumber,
 * isRegistered and isVipRank return their answer directly. HostBridge hands out an instance
 * through getAccountApi.
 */
package app.bridge;

import android.app.Notification;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.ThirdLogin;

public interface AccountApi {
    void registerDevice(RequestDataCallback<GeneralResultP> callback);

    void fetchPayments(String id, RequestDataCallback<PaymentsP> callback);

    void skipLaunch();

    void clearNotification();

    void share(ShareB share);

    void pickFromPhotoAlbum(String value);

    boolean isPhoneNumber(String value);

    boolean isLogin();

    /**
     * loginWithCode, loginWithToken and thirdPartyLogin share one result callback type, so a
     * caller can route all three login paths to the same handler.
     */
    void loginWithCode(String value, LoginCallbacks.LoginResultCallback callback);

    void getRcToken();

    void loginWithToken(String value, LoginCallbacks.LoginResultCallback callback);

    void getVipState();

    String getDeviceId();

    void signOut();

    void fetchLocation(RequestDataCallback<Location> callback);

    AccountSession getSession();

    void fetchThemes(RequestDataCallback<ClientThemesP> callback);

    void reportError(int code, String message);

    void updateLoginInfo(boolean flag, String first, String second, String third);

    void getDeviceMsg(String value);

    void saveSetting(String key, boolean value);

    void thirdPartyLogin(ThirdLogin thirdLogin, String value, LoginCallbacks.LoginResultCallback callback);

    void getBaseConfig();

    void addFgInterface(String value);

    void fetchProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback);

    void bindAccount(String first, String second, String third, String fourth, RequestDataCallback<GeneralResultP> callback);

    void getDiamond();

    void handleUrl(String url);

    boolean isRegistered(String value);

    void saveValue(String key, String value);

    void showNotification(Notification notification);

    /**
     * checkUpdates and checkPermission both take a boolean before the callback; what it changes is
     * decided by the implementation, not by this declaration.
     */
    void checkUpdates(boolean manual, RequestDataCallback<UpdateP> callback);

    boolean isVipRank();

    void showToast(String message);

    void checkPermission(boolean flag, RequestDataCallback<Boolean> callback);

    void getInfoConfig();
}
