// A plain stand-in for the Pangle (TTAdSdk) ad service: init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();
    private static boolean sInitSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Answers callback.success() on the main thread once init has returned. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sInitSuccess = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
