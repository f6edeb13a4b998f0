/*
 * Stores booleans in the private preferences file app_settings, reached on every call through the
 * Context held in RuntimeData.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.RuntimeData;

/**
 * Settings kept per user: the current user's id is part of each key.
 */
public class SPManager {
    private static final SPManager INSTANCE = new SPManager();

    public static SPManager getInstance() {
        return INSTANCE;
    }

    public boolean getUserIdBoolean(String key, boolean defValue) {
        return preferences().getBoolean(userKey(key), defValue);
    }

    public void putUserIdBoolean(String key, boolean value) {
        // apply updates memory now and writes to disk later.
        preferences().edit().putBoolean(userKey(key), value).apply();
    }

    private SharedPreferences preferences() {
        return RuntimeData.getInstance().getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    private String userKey(String key) {
        // Example: key guide with user 1001 becomes guide_1001. Before setUserId the id is empty,
        // so the key is guide_.
        return key + "_" + RuntimeData.getInstance().getUserId();
    }
}
