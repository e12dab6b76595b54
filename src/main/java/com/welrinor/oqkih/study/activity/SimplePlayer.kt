/*
 * Plays one video on its own page. init takes the title and URL from intent extras and wires a
 * native NiceVideoPlayer to a TxVideoPlayerController showing the same title. It starts playback
 * at once and shows a small banner. onDestroy and back presses then handle the player's release
 * and full-screen state.
 */
package com.welrinor.oqkih.study.activity

import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerManager
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdActivity
import kotlinx.android.synthetic.main.activity_simple_player.*

class SimplePlayer : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_simple_player
    }

    override fun init() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE)
        videoPlayer.setUp(url, null)
        val controller =
            TxVideoPlayerController(this)
        controller.setTitle(title)
        videoPlayer.setController(controller)
        videoPlayer.start()
        showSecondPage_SmallBanner(bannerView)
    }

    override fun onDestroy() {
        // Released through the shared manager before super.onDestroy, so playback ends together
        // with the screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // In full screen, Back only leaves full screen and keeps the activity open; a second press
        // reaches the default handling.
        if (videoPlayer != null && videoPlayer.isFullScreen) {
            videoPlayer.exitFullScreen()
            return
        }
        super.doOnBackPressed()
    }


}
