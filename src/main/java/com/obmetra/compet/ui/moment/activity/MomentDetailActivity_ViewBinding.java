/*
 * Binds a MomentDetailActivity's views to its fields and routes clicks on five of them to the
 * activity's onViewClicked. The constructor looks up every view by id under a root view and stores
 * each in the matching activity field. It also keeps the five clickable views in its own fields so
 * that unbind can later detach their listeners. unbind must be called at most once: it clears the
 * activity's view fields, drops the activity reference and removes the listeners.
 */
package com.obmetra.compet.ui.moment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.obmetra.compet.R;
import com.obmetra.compet.polyv.PolyvPlayerView;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings were already cleared, and
   * unbind checks for that.
   */
  private MomentDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other four click-view fields serve
   * the same purpose.
   */
  private View playBackClickView;

  private View shareClickView;

  private View playClickView;

  private View bottomClickView;

  private View errorClickView;

  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MomentDetailActivity_ViewBinding(MomentDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field in that error.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.iv_play_back, "field 'ivPlayBack' and method 'onViewClicked'");
    target.ivPlayBack = Utils.castView(view, R.id.iv_play_back, "field 'ivPlayBack'", ImageView.class);
    playBackClickView = view;
    // The debouncing listener ignores a click that comes too soon after another. All five
    // listeners call the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivPlayShare' and method 'onViewClicked'");
    target.ivPlayShare = Utils.castView(view, R.id.iv_share, "field 'ivPlayShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Combines the lookup and the cast; a view of the wrong class throws instead of being
    // assigned.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivBackgroundBlur = Utils.findRequiredViewAsType(source, R.id.iv_background_blur, "field 'ivBackgroundBlur'", ImageView.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TabLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
    target.qcloudPlayer = Utils.findRequiredViewAsType(source, R.id.qcloud_player, "field 'qcloudPlayer'", SuperPlayerView.class);
    target.polyvPlayer = Utils.findRequiredViewAsType(source, R.id.polyv_player, "field 'polyvPlayer'", PolyvPlayerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    errorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first, so a second unbind hits the exception
    // rather than clearing again.
    MomentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the view hierarchy.
    target.vStatus = null;
    target.ivPlayBack = null;
    target.ivPlayShare = null;
    target.ivPlay = null;
    target.ivBackground = null;
    target.ivBackgroundBlur = null;
    target.tlTabTitle = null;
    target.tvCommentCount = null;
    target.rvMomentList = null;
    target.qcloudPlayer = null;
    target.polyvPlayer = null;
    target.llBottom = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Each listener captured the activity, so removing listeners breaks the link from the views
    // back to it.
    playBackClickView.setOnClickListener(null);
    playBackClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    errorClickView.setOnClickListener(null);
    errorClickView = null;
  }
}
