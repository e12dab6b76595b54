// A plain stand-in for the Pangle (TTAdSdk) ad service: init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();
    private static boolean sInitSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Answers callback.success() at once. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sInitSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
