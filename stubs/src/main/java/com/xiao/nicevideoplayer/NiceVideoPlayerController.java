// A small replacement for NiceVideoPlayer's NiceVideoPlayerController: the view laid over the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /** Called with one of the NiceVideoPlayer.STATE_* values. */
    protected abstract void onPlayStateChanged(int playState);
}
