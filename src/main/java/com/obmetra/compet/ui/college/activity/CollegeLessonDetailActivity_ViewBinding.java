/*
 * Connects CollegeLessonDetailActivity to its lesson-detail layout, which holds two player views,
 * a tab strip with a pager, and a bottom bar with a price. The constructor writes each found view
 * into an activity field, checking its class. It also puts debounced listeners on four views, all
 * of which call onViewClicked. unbind nulls those fields and removes the listeners once, throwing
 * if called again.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;
import com.obmetra.compet.R;
import com.obmetra.compet.polyv.PolyvPlayerView;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;

public class CollegeLessonDetailActivity_ViewBinding implements Unbinder {
  private CollegeLessonDetailActivity target;

  /**
   * The four ...ClickView fields keep the clickable views so unbind can reach them; tvPayClickView
   * is the only reference to the pay view.
   */
  private View ivPlayBackClickView;

  private View ivShareClickView;

  private View ivPlayClickView;

  private View tvPayClickView;

  public CollegeLessonDetailActivity_ViewBinding(CollegeLessonDetailActivity target) {
    // Resolves ids under the decor view, so the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeLessonDetailActivity_ViewBinding(final CollegeLessonDetailActivity target, View source) {
    this.target = target;

    View view;
    // vStatus is bound as a plain View with no class check.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.iv_play_back, "field 'ivPlayBack' and method 'onViewClicked'");
    target.ivPlayBack = Utils.castView(view, R.id.iv_play_back, "field 'ivPlayBack'", ImageView.class);
    ivPlayBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id iv_share is stored in ivPlayShare, while its click reference is
    // ivShareClickView; the names differ but both point to the same view.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivPlayShare' and method 'onViewClicked'");
    target.ivPlayShare = Utils.castView(view, R.id.iv_share, "field 'ivPlayShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivBackgroundBlur = Utils.findRequiredViewAsType(source, R.id.iv_background_blur, "field 'ivBackgroundBlur'", ImageView.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", CommonTabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    // Both qcloudPlayer (SuperPlayerView) and polyvPlayer (PolyvPlayerView) are required, so the
    // layout must contain both players; a missing one fails here with IllegalStateException.
    target.qcloudPlayer = Utils.findRequiredViewAsType(source, R.id.qcloud_player, "field 'qcloudPlayer'", SuperPlayerView.class);
    target.polyvPlayer = Utils.findRequiredViewAsType(source, R.id.polyv_player, "field 'polyvPlayer'", PolyvPlayerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // tv_pay is bound only for clicks and gets no activity field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayClickView = view;
    // As with the other three, the tapped view is passed on, so onViewClicked tells pay apart from
    // play, back and share by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollegeLessonDetailActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.ivPlayBack = null;
    target.ivPlayShare = null;
    target.ivPlay = null;
    target.ivBackground = null;
    target.ivBackgroundBlur = null;
    target.tlTabTitle = null;
    target.vpPager = null;
    target.qcloudPlayer = null;
    target.polyvPlayer = null;
    target.rlBottom = null;
    target.tvPrice = null;
    target.llLoadingView = null;

    // Detached through the saved views, since the activity fields were just nulled and tv_pay
    // never had one.
    ivPlayBackClickView.setOnClickListener(null);
    ivPlayBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
