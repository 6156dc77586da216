/*
 * Connects the activity's views with ButterKnife: the constructor looks up each required view in
 * the given root, stores nine of them in the activity's fields, and routes clicks on five views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling those fields and
 * detaching the listeners, and throws if called a second time. The single-argument constructor
 * uses the window's decor view as the root, so the layout must already be set.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SubmitQuestionOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private SubmitQuestionOrderActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners.
   */
  private View tvErrorView ;

  private View ivTopTurnView ;

  private View tvSubmitOrderView ;

  private View tvDealView ;

  private View llSafeDealView ;

  public SubmitQuestionOrderActivity_ViewBinding(SubmitQuestionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitQuestionOrderActivity_ViewBinding(final SubmitQuestionOrderActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // tv_error is both a field and a click target, so it is found once, cast to TextView, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");

    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, before
    // onViewClicked's own fast-click check runs.
    tvErrorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "method 'onViewClicked'");
    tvDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_deal, "method 'onViewClicked'");
    llSafeDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitQuestionOrderActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
      
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;
    target.tvTopTitle = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.rvPayWay = null;
    target.cbAgree = null;
    target.tvFinalPrice = null;
      // Detaching listeners stops clicks from calling onViewClicked on an activity whose fields
      // are now null.
      tvErrorView.setOnClickListener(null);
      tvErrorView = null;
      ivTopTurnView.setOnClickListener(null);
      ivTopTurnView = null;
      tvSubmitOrderView.setOnClickListener(null);
      tvSubmitOrderView = null;
      tvDealView.setOnClickListener(null);
      tvDealView = null;
      llSafeDealView.setOnClickListener(null);
      llSafeDealView = null;
  }
}
