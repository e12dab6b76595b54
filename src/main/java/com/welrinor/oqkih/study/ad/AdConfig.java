package com.welrinor.oqkih.study.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrinor.oqkih.study.App;

/**
 * Ad switches and amounts for this run, plus the ad code ids, which are stored so the next start
 * reads them back.
 */
public class AdConfig {
    public static boolean adDisable = false;
    /**
     * Calls of showVideoAd since the last video request.
     */
    public static int showVideoCount;
    /**
     * Calls of AdManager.loadFullVideoAd since the last request.
     */
    public static int showDialogAdCount;
    public static int vacation;
    /**
     * A video is requested on every rewardAmount-th showVideoAd call.
     */
    public static int rewardAmount = 10;
    /**
     * The full-screen ad of the main screen is requested on every dialogAdAmount-th call.
     */
    public static int dialogAdAmount = 8;
    public static final String UmengId = "";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // A null value removes the key, so the getter falls back to its default.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * "1" until the config server has named the app id.
     */
    public static String getAdAppId() {
        return prefs().getString("AdAppId", "1");
    }

    public static void setAdAppId(String adAppId) {
        put("AdAppId", adAppId);
    }

    public static String getSplashCodeId() {
        return prefs().getString("SplashCodeId", "");
    }

    public static void setSplashCodeId(String splashCodeId) {
        put("SplashCodeId", splashCodeId);
    }

    public static String getVideoCodeId() {
        return prefs().getString("VideoCodeId", "");
    }

    public static void setVideoCodeId(String videoCodeId) {
        put("VideoCodeId", videoCodeId);
    }

    public static String getDialogCodeId() {
        return prefs().getString("DialogCodeId", "");
    }

    public static void setDialogCodeId(String dialogCodeId) {
        put("DialogCodeId", dialogCodeId);
    }

    public static String getBannerCodeId() {
        return prefs().getString("BannerCodeId", "");
    }

    public static void setBannerCodeId(String bannerCodeId) {
        put("BannerCodeId", bannerCodeId);
    }

    public static void setBannerCodeId_600x150(String bannerCodeId) {
        put("BannerCodeId_600x150", bannerCodeId);
    }
}
