/*
 * Binds the order-submission activity's views and click handlers from a root view, and releases
 * them again in unbind. The constructor looks up fourteen views by resource id and stores them in
 * fields of the target activity. It then attaches debounced click listeners to six more views, and
 * every one of them calls target.onViewClicked with the clicked view. References to those six
 * views are kept only so unbind can detach their listeners later. unbind works once per binding; a
 * second call throws IllegalStateException.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SubmitQuestionParseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here also marks the binding as already cleared.
   */
  private SubmitQuestionParseOrderActivity target;

  /**
   * This field and the five below are kept only so unbind can remove each view's click listener.
   */
  private View viewIvTopTurn;

  private View viewRlDiscount;

  private View viewBtnSubmitOrder;

  private View viewTvError;

  private View viewTvDeal;

  private View viewLlSafeDeal;

  @UiThread
  public SubmitQuestionParseOrderActivity_ViewBinding(SubmitQuestionParseOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitQuestionParseOrderActivity_ViewBinding(final SubmitQuestionParseOrderActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each of the six clickable views in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvUseTime = Utils.findRequiredViewAsType(source, R.id.rv_use_time, "field 'rvUseTime'", RecyclerView.class);
    target.tvBuyExplain = Utils.findRequiredViewAsType(source, R.id.tv_buy_explain, "field 'tvBuyExplain'", TextView.class);
    target.tvUsableCount = Utils.findRequiredViewAsType(source, R.id.tv_usable_count, "field 'tvUsableCount'", TextView.class);
    target.tvUsableTicket = Utils.findRequiredViewAsType(source, R.id.tv_usable_ticket, "field 'tvUsableTicket'", TextView.class);
    target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // Only the view is needed here, not a typed field; the description string names the handler
    // method in any lookup error.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    viewIvTopTurn = view;
    // Debouncing ignores rapid repeat clicks, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners share this handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onViewClicked'");
    viewRlDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
    viewBtnSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    viewTvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "method 'onViewClicked'");
    viewTvDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_deal, "method 'onViewClicked'");
    viewLlSafeDeal = view;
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
    // Copied to a local so the field can be cleared first while the remaining work still reaches
    // the activity.
    SubmitQuestionParseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding.
    target.tvTopTitle = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.rvUseTime = null;
    target.tvBuyExplain = null;
    target.tvUsableCount = null;
    target.tvUsableTicket = null;
    target.tvConversion = null;
    target.rvPayWay = null;
    target.cbAgree = null;
    target.tvFinalPrice = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // Each anonymous listener references the activity, so clearing listeners drops the views'
    // links back to it.
    viewIvTopTurn.setOnClickListener(null);
    viewIvTopTurn = null;
    viewRlDiscount.setOnClickListener(null);
    viewRlDiscount = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvDeal.setOnClickListener(null);
    viewTvDeal = null;
    viewLlSafeDeal.setOnClickListener(null);
    viewLlSafeDeal = null;
  }
}
