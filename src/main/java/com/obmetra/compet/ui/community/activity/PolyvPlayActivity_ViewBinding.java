/*
 * Connects PolyvPlayActivity's annotated fields to views in its layout and routes clicks on four
 * views to onViewClicked. The constructor finds each ID under a root view, and a missing required
 * view fails right away with a message naming the field. It keeps the clickable views so unbind
 * can detach their listeners. unbind nulls the activity's fields and these references, and it may
 * run only once.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.polyv.PolyvPlayerView;

public class PolyvPlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value means the bindings have already been removed.
   */
  private PolyvPlayActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View ivTurnView;

  private View tvSpeedResetView;

  private View tvFullScreenView;

  private View tvShareCountView;

  public PolyvPlayActivity_ViewBinding(PolyvPlayActivity target) {
    // With no root given, the search covers the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PolyvPlayActivity_ViewBinding(final PolyvPlayActivity target, View source) {
    this.target = target;

    View view;
    target.polyvPlayer = Utils.findRequiredViewAsType(source, R.id.polyv_player, "field 'polyvPlayer'", PolyvPlayerView.class);
    target.llPause = Utils.findRequiredViewAsType(source, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
    // iv_turn is both a bound field and a click target. It is looked up once without a type, cast
    // for the field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
    target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    ivTurnView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currTime = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'currTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.llFullScreen = Utils.findRequiredViewAsType(source, R.id.ll_full_screen, "field 'llFullScreen'", LinearLayout.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The other three click targets are needed only for clicks, so they are kept here and not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_speed_reset, "method 'onViewClicked'");
    tvSpeedResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_screen, "method 'onViewClicked'");
    tvFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_count, "method 'onViewClicked'");
    tvShareCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvPlayActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.polyvPlayer = null;
    target.llPause = null;
    target.ivTurn = null;
    target.currTime = null;
    target.seekBar = null;
    target.totalTime = null;
    target.llFullScreen = null;
    target.tvSpeed = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.ivHead = null;
    target.tvName = null;

    // Removing the listeners means the views no longer hold references to the activity once it is
    // unbound.
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
    tvSpeedResetView.setOnClickListener(null);
    tvSpeedResetView = null;
    tvFullScreenView.setOnClickListener(null);
    tvFullScreenView = null;
    tvShareCountView.setOnClickListener(null);
    tvShareCountView = null;
  }
}
