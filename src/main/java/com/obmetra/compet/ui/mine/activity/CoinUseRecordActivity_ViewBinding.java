/*
 * Connects CoinUseRecordActivity to its layout. The constructor stores five views, including the
 * PullToRefreshRecyclerView, in the activity's fields. It then routes debounced clicks on
 * iv_top_turn and tv_error to onViewClicked. unbind clears those fields and listeners, and throws
 * if called a second time.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class CoinUseRecordActivity_ViewBinding implements Unbinder {
  private CoinUseRecordActivity target;

  private View view7f090535;

  private View view7f090d88;

  /**
   * The lookup uses the decor view, so this constructor works only after the activity's content
   * view is set.
   */
  public CoinUseRecordActivity_ViewBinding(CoinUseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinUseRecordActivity_ViewBinding(final CoinUseRecordActivity target, View source) {
    this.target = target;

    View view;
    // rv_list must be a PullToRefreshRecyclerView in the layout; a plain RecyclerView there makes
    // this required lookup throw.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_error is the retry button inside the error view. Its clicks reach the tv_error case of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinUseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null-checked helpers do nothing for responses
    // that arrive late.
    target.rvList = null;
    target.tvTopTitle = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
