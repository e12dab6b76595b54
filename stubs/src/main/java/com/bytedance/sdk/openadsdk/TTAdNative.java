// A plain stand-in for the Pangle (TTAdSdk) ad service's TTAdNative: every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    private static final int NO_FILL_CODE = 20001;
    private static final String NO_FILL_MESSAGE = "no fill";

    TTAdNative() {
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Each load fails at once on the calling thread, ignoring the slot and timeout. Pangle fetches
     * over the network and can deliver an ad.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
    }
}
