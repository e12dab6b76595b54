/*
 * Sets up the ad SDK once for the whole process. init() starts TTAdSdk with the app context and a
 * config built by buildConfig(). get() returns the SDK's ad manager only after init() has run, so
 * callers must call init() first.
 */
package com.welrinor.oqkih.study.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welrinor.oqkih.study.App;

public class TTAdManagerHolder {
    /**
     * Set right after TTAdSdk.init is called, before the callback reports back, so a second init()
     * call does nothing and get() stops throwing.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
    public static void init(TTAdSdk.InitCallback callback) {
        doInit(callback);
    }
    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(),buildConfig(),callback);
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        // Both builders use the AdConfig app id, TextureView playback, notifications on, debug off
        // and a single process; only the zero branch also calls directDownloadNetworkType() with
        // no arguments.
        if (AdConfig.vacation==0){
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .supportMultiProcess(false) //是否支持多进程，true支持
                    .build();
        }else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false) //是否支持多进程，true支持
                    .build();
        }
    }
}
