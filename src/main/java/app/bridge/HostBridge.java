/*
 * Declares the services the host application exposes to bridged code. These cover initialisation
 * with a Context, AppConfig and RuntimeData, activity launching and finishing, key-value reads and
 * writes, intent payload handling, and a few requests answered through RequestDataCallback.
 * Account work is reached through getAccountApi, and fetchLocation and fetchProtocolUrls repeat
 * the AccountApi signatures.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.Location;

public interface HostBridge {
    void fetchHostDetail(RequestDataCallback<GeneralResultP> callback);

    void setValue(String key, Object value);

    /**
     * Each launch method takes a Class bounded to Activity subclasses, so passing a non-Activity
     * class fails to compile.
     */
    void launchWithRequestCode(Class<? extends Activity> activityClass, int requestCode);

    void openPage(String path);

    void launchWithTag(Class<? extends Activity> activityClass, String tag);

    /**
     * Marked deprecated, so every call site compiled against it gets a deprecation warning.
     */
    @Deprecated
    void postAction(String id, int type, RequestDataCallback<GeneralResultP> callback);

    String getCacheValue(String key);

    /**
     * getContext and getAppConfig return the same types that initHost receives.
     */
    void initHost(Context context, AppConfig config, RuntimeData runtimeData);

    void fetchLocation(RequestDataCallback<Location> callback);

    void setDebugMode(boolean debug);

    void submitValue(String value, RequestDataCallback<GeneralResultP> callback);

    String getConfigValue(String key, boolean flag);

    <T> T resolvePayload(Intent intent);

    void finishActivity(Activity activity);

    void launchWithTagForResult(Class<? extends Activity> activityClass, String tag, int requestCode);

    void fetchProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback);

    void clearLoginState();

    AppCompatActivity getCurrentActivity();

    void configureDialog(boolean first, boolean second);

    void submitReport(String first, String second, String third, int type, RequestDataCallback<GeneralResultP> callback);

    void putForm(Intent intent, Form form);

    void launchForResult(Class<? extends Activity> activityClass, Form form, int requestCode);

    /**
     * openFromActivity differs from open only by the explicit Activity it starts from; both take
     * the target class, Form, flag and request code.
     */
    void openFromActivity(Activity activity, Class<? extends Activity> activityClass, Form form, boolean flag, int requestCode);

    AccountApi getAccountApi();

    void startService();

    String readValue(String key);

    Context getContext();

    void open(Class<? extends Activity> activityClass, Form form, boolean flag, int requestCode);

    <T> T getObject(String key, boolean flag);

    AppConfig getAppConfig();

    void postMessage(Context context, int type, String message);

    String readIntentData(Intent intent);
}
