package com.app.model;

import android.app.Activity;
import android.content.Context;

/**
 * What the host app sets at run time: its context, the activity in front, its settings and the
 * current user's id.
 */
public class RuntimeData {
    private static final RuntimeData INSTANCE = new RuntimeData();

    private Context context;
    private Activity currentActivity;
    private final AppConfig appConfig = new AppConfig();
    private String userId = "";

    public static RuntimeData getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
