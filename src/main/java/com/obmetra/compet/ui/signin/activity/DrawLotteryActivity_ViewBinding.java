/*
 * Connects DrawLotteryActivity's annotated fields and its onClick handler to a layout's views, and
 * disconnects them again. The constructor finds six views by id and assigns them to the activity's
 * fields. It then gives four clickable views debouncing listeners that all forward to
 * target.onClick, which tells them apart by id. The target and those four views are kept so that
 * unbind can null the fields and remove the listeners, and unbind may run only once.
 */
package com.obmetra.compet.ui.signin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.signin.entity.MarqueeView;

public class DrawLotteryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to spot a second call.
   */
  private DrawLotteryActivity target;

  /**
   * Clickable views are held so that unbind can detach their listeners.
   */
  private View viewTvTurn;

  private View viewTvDrawLotteryRule;

  private View viewTvError;

  private View viewTvLotteryRecord;

  public DrawLotteryActivity_ViewBinding(DrawLotteryActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DrawLotteryActivity_ViewBinding(final DrawLotteryActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing from the layout or the view has a
    // different type.
    target.tvDrawLotteryTimes = Utils.findRequiredViewAsType(source, R.id.tv_draw_lottery_times, "field 'tvDrawLotteryTimes'", TextView.class);
    target.rvDanmuList = Utils.findRequiredViewAsType(source, R.id.rv_danmu_list, "field 'rvDanmuList'", MarqueeView.class);
    target.rvLotteryList = Utils.findRequiredViewAsType(source, R.id.rv_lottery_list, "field 'rvLotteryList'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_turn, "method 'onClick'");
    viewTvTurn = view;
    // DebouncingOnClickListener drops a click that comes right after another one before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_lottery_rule, "method 'onClick'");
    viewTvDrawLotteryRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    viewTvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lottery_record, "method 'onClick'");
    viewTvLotteryRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawLotteryActivity target = this.target;
    // A repeated call throws here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrawLotteryTimes = null;
    target.rvDanmuList = null;
    target.rvLotteryList = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    viewTvTurn.setOnClickListener(null);
    viewTvTurn = null;
    viewTvDrawLotteryRule.setOnClickListener(null);
    viewTvDrawLotteryRule = null;
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvLotteryRecord.setOnClickListener(null);
    viewTvLotteryRecord = null;
  }
}
