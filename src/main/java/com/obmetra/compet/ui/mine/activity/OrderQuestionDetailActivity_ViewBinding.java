/*
 * Connects OrderQuestionDetailActivity's eleven view fields to views found by id under a given
 * root, and wires three clickable views to its onViewClicked. Each lookup is required, so a layout
 * that lacks any of these ids fails while this binding is constructed. The click views are kept in
 * fields so that unbind can detach their listeners after it nulls the activity's view fields, and
 * unbind can succeed only once per binding.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class OrderQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as released.
   */
  private OrderQuestionDetailActivity target;

  private View viewIvTurn;

  private View viewTvLearn;

  private View viewRlLinkService;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public OrderQuestionDetailActivity_ViewBinding(OrderQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderQuestionDetailActivity_ViewBinding(final OrderQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, when the id is missing
    // or the view has another type, so a mismatched layout fails here and not later as a null
    // field.
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    // The three click targets share one handler, each wrapped in ButterKnife's debouncing
    // listener, which drops repeat clicks in quick succession; two of them get the
    // NoFastClickUtils check inside onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    viewIvTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn, "method 'onViewClicked'");
    viewTvLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link_service, "method 'onViewClicked'");
    viewRlLinkService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderQuestionDetailActivity target = this.target;
    // A second call throws because target is already null; clearing it first means the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCode = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCreateTime = null;
    target.tvOrderMoney = null;
    target.rlDiscount = null;
    target.tvDiscountMoney = null;
    target.tvActualMoney = null;
    target.tvEndTime = null;
    target.tvDeadline = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // listeners that capture target.
    viewIvTurn.setOnClickListener(null);
    viewIvTurn = null;
    viewTvLearn.setOnClickListener(null);
    viewTvLearn = null;
    viewRlLinkService.setOnClickListener(null);
    viewRlLinkService = null;
  }
}
