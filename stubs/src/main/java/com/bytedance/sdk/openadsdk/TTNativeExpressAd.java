// A plain stand-in for the Pangle (TTAdSdk) ad service's TTNativeExpressAd.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
