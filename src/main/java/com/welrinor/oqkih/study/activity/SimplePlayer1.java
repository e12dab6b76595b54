/*
 * Plays a single video full screen with a title bar and a small banner ad. playVideo starts this
 * activity with the title and source passed as extras. init reads them back, configures a native
 * NiceVideoPlayer with a TxVideoPlayerController, starts playback and fills the banner container.
 * onDestroy releases the shared player, and Back first leaves fullscreen.
 */
package com.welrinor.oqkih.study.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.ad.AdActivity;

public class SimplePlayer1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.tt_express_container)
    ViewGroup bannerView;

    /**
     * Callers pass the source as rawId, which initVideoPlayer hands to setUp with no headers.
     */
    public static void playVideo(Context context,String title,String rawId){
        Intent intent = new Intent(context, SimplePlayer1.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.top_bar_right_image).setOnClickListener(v -> finish());
        // The native type makes the player use the platform media player rather than the Ijk
        // engine.
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        // Shows the inherited small banner in the bound express container once playback has
        // started.
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player through its manager singleton before the base teardown.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back while in fullscreen only leaves fullscreen; a second press goes to the base
        // handling.
        if (videoPlayer!=null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
