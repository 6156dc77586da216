/*
 * Binds and unbinds the player view of VideoAnalysisActivity for ButterKnife. The one-argument
 * constructor looks the view up under the window's decor view. unbind nulls both the target and
 * its field, and a second unbind throws IllegalStateException.
 */
package com.obmetra.compet.ui.exam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;
import com.obmetra.compet.R;

public class VideoAnalysisActivity_ViewBinding implements Unbinder {
  private VideoAnalysisActivity target;

  public VideoAnalysisActivity_ViewBinding(VideoAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoAnalysisActivity_ViewBinding(VideoAnalysisActivity target, View source) {
    this.target = target;

    target.qcloudPlayer = Utils.findRequiredViewAsType(source, R.id.qcloud_player, "field 'qcloudPlayer'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qcloudPlayer = null;
  }
}
