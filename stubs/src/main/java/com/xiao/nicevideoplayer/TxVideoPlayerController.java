// A small replacement for NiceVideoPlayer's TxVideoPlayerController: title, state text,
// play/pause and full-screen buttons, built in code.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView mTitle;
    private final TextView mState;
    private final Button mPlayPause;

    /**
     * Builds only a title, a state text and two buttons in code, unlike the library's
     * TxVideoPlayerController, which inflates a layout that also has a seek bar, position and
     * duration text and a cover image.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x66000000);
        mTitle.setPadding(24, 16, 24, 16);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mState = new TextView(context);
        mState.setTextColor(Color.WHITE);
        addView(mState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setBackgroundColor(0x66000000);
        mPlayPause = new Button(context);
        mPlayPause.setText("暂停");
        mPlayPause.setOnClickListener(v -> {
            if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.resume();
            }
        });
        bottom.addView(mPlayPause);
        Button fullScreen = new Button(context);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
        });
        bottom.addView(fullScreen);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        mPlayPause.setText(playState == NiceVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mState.setText("正在准备...");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                mState.setText("播放错误");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                mState.setText("播放完成");
                break;
            default:
                mState.setText("");
        }
    }
}
