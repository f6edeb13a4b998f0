package com.app.util;

/**
 * The scenes that the app server keeps an ad config for.
 */
public final class SceneFromConst {
    public static final String TASK = "task";
}
