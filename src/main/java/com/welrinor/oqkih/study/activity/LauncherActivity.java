/*
 * Acts as the splash screen. It fetches ad settings from a remote config endpoint, writes them
 * into the static fields of AdConfig, then either shows a full-screen splash ad or goes straight
 * to MainActivity. init picks one of two config requests based on the stored app id and splash
 * code id. Both requests parse the reply into the same AdConfig flags and amounts, retry on error
 * through the shared loadCount, and end in showMain. showMain waits 500 ms, then either
 * initialises analytics and the ad SDK and calls loadSplashAd, or navigates directly. The ad's
 * error, timeout, skip and countdown-end callbacks all lead into goToMainActivity, which starts
 * MainActivity and finishes this screen.
 */
package com.welrinor.oqkih.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.welrinor.oqkih.study.MainActivity;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.ad.TTAdManagerHolder;
import com.welrinor.oqkih.study.ad.UIUtils;
import com.welrinor.oqkih.study.base.BaseActivity;
import com.welrinor.oqkih.study.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    /**
     * Host view for the splash ad, filled in by the binding class and cleared to null on unbind,
     * which is why onSplashAdLoad and onDestroy check it before use.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    //配置请求的次数，失败时最多重试到第3次
    private int loadCount=1;
    /**
     * Milliseconds the SDK is given to deliver the splash ad before onTimeout fires and the flow
     * moves on to MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * When true, loadSplashAd asks for an ad only four fifths of the screen height.
     */
    private boolean mIsHalfSize = false;
    private TTAdNative mTTAdNative;
    /**
     * Built during field initialisation of the Activity, which happens on the main thread, so the
     * delayed runnable in showMain runs on the UI thread; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();

    /**
     * 去掉标题以及全屏的问题
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate, because
        // requesting a feature after content has been added throws; this order matters if the base
        // class sets the layout there.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // 如果当前 activity 不是 task 中的第一个 activity ，结束当前 activity 并返回
            return;
        }
        // Per-launch counters for video and dialog ads start from zero each time the flow reaches
        // this point.
        AdConfig.showVideoCount=0;
        AdConfig.showDialogAdCount=0;
        // An app id of "1" or an empty splash code id means no usable ad setup is stored, so
        // config is fetched by the package-name key; otherwise it is fetched with the stored app
        // id as the key.
        if("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())){
                queryAdMethod();
        }else{
                initAdConfig();
        }
    }


    private void initUmeng() {
        // Called only from the delayed runnable in showMain and only when ads are enabled, so
        // analytics start on the ad path alone.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面的统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so the jump from splash to MainActivity has no
        // transition.
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // Without a splash code id there is nothing to request, so ads are switched off before the
        // delayed check below reads the flag.
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            AdConfig.adDisable=true;
        }
        // The 500 ms post runs on the main handler, and onDestroy removes it, so it never fires
        // after the activity is gone.
        handler.postDelayed(() -> {
                    if (!AdConfig.adDisable) {

                        initUmeng();

                        Log.i("广告TAG", "开始初始化");
                        // If the SDK reports it is already initialised, the ad loads right away;
                        // otherwise initialisation starts and the load waits for its success
                        // callback.
                        if (TTAdSdk.isInitSuccess()) {
                            Log.i("广告TAG", "初始化成功1");
                            loadSplashAd();
                        } else {
                            TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                                @Override
                                public void success() {
                                    Log.i("广告TAG", "初始化成功");
                                    loadSplashAd();
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    Log.i("广告TAG", "初始化失败");
                                    // A failed SDK init marks ads disabled in the static AdConfig,
                                    // so later reads of the flag also skip ads.
                                    AdConfig.adDisable = true;
                                    goToMainActivity();
                                }
                            });
                        }
                    } else {
                        goToMainActivity();
                    }
                }
                , 500);
    }


    private void queryAdMethod(){
        // Posts the package name as the lookup key; RxLife delivers the reply on the main thread
        // and ties the subscription to this activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key","com.welrinor.oqkih.study")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        // Only a 200 code with a non-null map applies the full settings; otherwise
                        // the closeAd value alone decides, with 1 meaning ads off.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                // The ad app id and five ad code ids come from fixed map keys; a
                                // missing key stores null.
                                AdConfig.setAdAppId(map.get("appName"));
                                AdConfig.setSplashCodeId(map.get("huawei"));
                                AdConfig.setVideoCodeId(map.get("vivo"));
                                AdConfig.setDialogCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setBannerCodeId_600x150(map.get("three"));
                                String channel = getString(R.string.channel);

                                // A closeAd of -1 defers to the map entry named by the build
                                // channel, and ads are off when that entry equals "1.1", ignoring
                                // case. Any other closeAd value is used directly only for the two
                                // channels listed below, and all other channels still use the
                                // channel entry.
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                    }else{
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    }


                                }

                                // Reward and dialog amounts follow a tier. A status of "0" forces
                                // tier 0 with 10 and 8, tier 1 gives 4 and 3, and tier 2 gives 1
                                // and 1. Any other tier value keeps the amounts already set.
                                AdConfig.vacation = adConfigModel.getVacation();
                                String status=map.get("status");
                                if("0".equals(status)){
                                    AdConfig.vacation=0;
                                    AdConfig.rewardAmount=10;
                                    AdConfig.dialogAdAmount=8;
                                }else if (AdConfig.vacation == 0) {
                                    AdConfig.rewardAmount = 10;
                                    AdConfig.dialogAdAmount = 8;

                                } else if (AdConfig.vacation == 1) {
                                    AdConfig.rewardAmount = 4;
                                    AdConfig.dialogAdAmount = 3;

                                } else if (AdConfig.vacation == 2) {
                                    AdConfig.rewardAmount = 1;
                                    AdConfig.dialogAdAmount = 1;
                                }
                                // Explicit amounts in the map override the tier values, and a
                                // non-numeric string is only logged, so the tier value stays. For
                                // example, tier 1 with an entry of "6" ends with rewardAmount 6.
                                String rewardAmount = map.get("meizu");
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String dialogAdAmount = map.get("baidu");
                                if (!TextUtils.isEmpty(dialogAdAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAdAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Applied last, so "1" or "2" here overrides both the tier and any
                                // parsed amounts: with rewardAmount parsed as 6, a value of "2"
                                // resets it to 1. Any other value leaves everything as set above.
                                String vacationOverride = map.get("wandoujia");
                                if("1".equals(vacationOverride)){
                                    AdConfig.vacation=1;
                                    AdConfig.rewardAmount = 3;
                                    AdConfig.dialogAdAmount = 3;
                                }else if("2".equals(vacationOverride)){
                                    AdConfig.vacation=2;
                                    AdConfig.rewardAmount = 1;
                                    AdConfig.dialogAdAmount = 1;
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // showMain runs after every successful reply, whatever it contained.
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // loadCount starts at 1 and is shared by both fetch methods. The first
                        // error makes it 2 and retries, the second makes it 3 and retries, and the
                        // third finds 3 > 2 and continues without fresh config, so at most three
                        // requests go out.
                        if(loadCount>2){
                            showMain();
                        }else{
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    // Left empty because onNext already ends with showMain.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initAdConfig() {
        // Same request as queryAdMethod but keyed by the stored app id, and it leaves the code ids
        // already held in AdConfig unchanged.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                String status=map.get("status");
                                // Here a status of "0" together with a channel entry of "1.1"
                                // turns ads off outright; in every other case the closeAd rules
                                // match queryAdMethod.
                                if("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))){
                                    AdConfig.adDisable=true;
                                }else{
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                        }else{
                                            AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                        }

                                    }
                                }
                                AdConfig.vacation = adConfigModel.getVacation();
                                if("0".equals(status)){
                                    AdConfig.vacation=0;
                                    AdConfig.rewardAmount=10;
                                    AdConfig.dialogAdAmount=8;
                                }else if (AdConfig.vacation == 0) {
                                    AdConfig.rewardAmount = 10;
                                    AdConfig.dialogAdAmount = 8;

                                } else if (AdConfig.vacation == 1) {
                                    // Tier 1 here gives 3 and 3, where queryAdMethod gives 4 and
                                    // 3.
                                    AdConfig.rewardAmount = 3;
                                    AdConfig.dialogAdAmount = 3;

                                } else if (AdConfig.vacation == 2) {
                                    AdConfig.rewardAmount = 1;
                                    AdConfig.dialogAdAmount = 1;
                                }
                                String rewardAmount = map.get("meizu");
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String dialogAdAmount = map.get("baidu");
                                if (!TextUtils.isEmpty(dialogAdAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAdAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String vacationOverride = map.get("wandoujia");
                                if("1".equals(vacationOverride)){
                                    AdConfig.vacation=1;
                                    AdConfig.rewardAmount = 3;
                                    AdConfig.dialogAdAmount = 3;
                                }else if("2".equals(vacationOverride)){
                                    AdConfig.vacation=2;
                                    AdConfig.rewardAmount = 1;
                                    AdConfig.dialogAdAmount = 1;
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Retries share loadCount with queryAdMethod, so three failed attempts in
                        // total lead on to showMain.
                        if(loadCount>2){
                            showMain();
                        }else{
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final   void loadSplashAd() {
        //必须显式指定广告素材宽高(单位dp)
        float expressWidth = UIUtils.getScreenWidthDp(this);
        // The image size is given in pixels while the express size uses dp, so the pixel height is
        // converted with px2dip for the express value.
        int imageWidth =  UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float expressHeight = UIUtils.px2dip(this, height);

        if (mIsHalfSize) {
            //半屏开屏时高度取4/5
            expressHeight  = expressHeight  * 4 / 5;
            // Example: a 2000 px screen gives an image height of 1600 px; the float divisor keeps
            // the fraction until the cast.
            height = (int) (height * 4 / 5.0F);
        }

        //创建开屏广告请求参数 AdSlot,具体参数含义参考文档
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // A fresh TTAdNative is created on each load, which only happens after showMain has seen
        // SDK init succeed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidth, height)
                .build();

        //请求开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");

                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing; otherwise the flow skips straight to MainActivity.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads are flagged off but an ad still loaded, it is shown with clicks
                    // disabled on both the container and the ad view.
                    if(AdConfig.adDisable){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");

                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        // Skip and countdown end both navigate, while click and show only log,
                        // leaving navigation to these two callbacks.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();

                    }
                });
                // A download listener is attached only for download-type ads, and it just records
                // in hasShow that a download became active.
                if(ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面
     */
    final  void goToMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        // Finishing right after starting MainActivity removes the splash from the back stack, so
        // Back does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Splash views are dropped and pending handler posts removed before base teardown, so the
        // delayed showMain runnable cannot navigate after destruction.
        if(mSplashContainer!=null)
            mSplashContainer.removeAllViews();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
