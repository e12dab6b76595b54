package com.welrinor.oqkih.study.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

/**
 * Loads and shows full-screen video ads: the main screen's ad and the video played before an
 * action (showVideoAd of AdActivity and AdFragment).
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private WeakReference<Activity> activityRef;

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * Requests the full-screen ad on every dialogAdAmount-th call, or at once when showNow is
     * true, and shows it when it loads. Nothing happens when ads are off or nothing is served.
     */
    public void loadFullVideoAd(boolean showNow) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (AdConfig.adDisable || !TTAdSdk.isInitSuccess() || activity == null) return;
        AdConfig.showDialogAdCount++;
        if (!showNow && AdConfig.showDialogAdCount < AdConfig.dialogAdAmount) return;
        AdConfig.showDialogAdCount = 0;
        loadFullScreenVideo(activity, AdConfig.getDialogCodeId(), () -> {
        });
    }

    /**
     * Requests a video on every rewardAmount-th call. onClose runs exactly once per call: when the
     * video closes, when none is served, or at once when no video is requested.
     */
    static void showVideoAd(Activity activity, Runnable onClose) {
        if (AdConfig.adDisable) {
            onClose.run();
            return;
        }
        AdConfig.showVideoCount++;
        if (AdConfig.showVideoCount < AdConfig.rewardAmount) {
            onClose.run();
            return;
        }
        AdConfig.showVideoCount = 0;
        if (!TTAdSdk.isInitSuccess()) {
            onClose.run();
            return;
        }
        loadFullScreenVideo(activity, AdConfig.getVideoCodeId(), onClose);
    }

    private static void loadFullScreenVideo(final Activity activity, String codeId, final Runnable onClose) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onClose.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        onClose.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
