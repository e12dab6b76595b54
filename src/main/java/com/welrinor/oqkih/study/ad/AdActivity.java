package com.welrinor.oqkih.study.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welrinor.oqkih.study.base.BaseActivity;

import java.util.List;

/**
 * Screens with ads: a small banner at the bottom and a video before an action.
 */
public abstract class AdActivity extends BaseActivity {
    private TTNativeExpressAd bannerAd;

    /**
     * Puts a banner into container; with ads off or nothing served the container stays empty.
     */
    public void showSecondPage_SmallBanner(final ViewGroup container) {
        if (AdConfig.adDisable || !TTAdSdk.isInitSuccess()) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                // Height 0 lets the ad pick its own height for the full screen width.
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), 0)
                .build();
        TTAdManagerHolder.get().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) return;
                bannerAd = ads.get(0);
                container.removeAllViews();
                container.addView(bannerAd.getExpressAdView());
                bannerAd.render();
            }
        });
    }

    /**
     * Plays a video ad when it is due; adCloseCallBack() follows exactly once in every case.
     */
    public void showVideoAd() {
        AdManager.showVideoAd(this, this::adCloseCallBack);
    }

    /**
     * Called when the video ad closes, fails or is not shown.
     */
    protected void adCloseCallBack() {
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }
}
