/*
 * Binds SimplePlayer1's top bar, video player and banner container from a root view, the window's
 * decor view by default. Each lookup fails when the view is missing or of the wrong type, and
 * unbind nulls all three fields.
 */
package com.welrinor.oqkih.study.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.welrinor.oqkih.study.R;

public class SimplePlayer1_ViewBinding implements Unbinder {
  private SimplePlayer1 target;

  public SimplePlayer1_ViewBinding(SimplePlayer1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimplePlayer1_ViewBinding(SimplePlayer1 target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.tt_express_container, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SimplePlayer1 target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.videoPlayer = null;
    target.bannerView = null;
  }
}
