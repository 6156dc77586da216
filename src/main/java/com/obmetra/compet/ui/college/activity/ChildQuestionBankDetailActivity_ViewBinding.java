/*
 * Binds the views of the ChildQuestionBankDetailActivity layout into that activity's fields, and
 * sends clicks on the error button, top back icon and pay view to its onViewClicked. The
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * on the activity. The three clickable views are also kept in this object so unbind can detach
 * their listeners. unbind may run only once, and afterwards every bound field on the activity is
 * null.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.exam.view.CircleProgressBar;

public class ChildQuestionBankDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ChildQuestionBankDetailActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View btnErrorView;
  private View ivTopTurnView;
  private View tvPayView;

  @UiThread
  public ChildQuestionBankDetailActivity_ViewBinding(ChildQuestionBankDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildQuestionBankDetailActivity_ViewBinding(final ChildQuestionBankDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field, when the id is
    // missing under source or the view has the wrong type. A layout that drops one of these ids
    // therefore fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can fill
    // the field and also take the listener.
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    btnErrorView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession. All three
    // listeners pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.cpbProgress = Utils.findRequiredViewAsType(source, R.id.cpb_progress, "field 'cpbProgress'", CircleProgressBar.class);
    target.tvFinishQuestion = Utils.findRequiredViewAsType(source, R.id.tv_finishQuestion, "field 'tvFinishQuestion'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_totalQuestion, "field 'tvTotalQuestion'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildQuestionBankDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnError = null;
    target.llErrorView = null;
    target.llLoadingView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.cpbProgress = null;
    target.tvFinishQuestion = null;
    target.tvTotalQuestion = null;
    target.tvProgress = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvPay = null;

    // The listeners can still be removed after the activity's fields are cleared, because this
    // object keeps its own references to the clickable views.
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
