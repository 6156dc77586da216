/*
 * Looks up the views of an order detail screen and stores them in fields on an
 * OrderBookDetailActivity. It also attaches click listeners that all forward to that activity's
 * onViewClicked, and keeps each clicked view so the listener can be detached later. The
 * constructor must run once before unbind. Unbind then nulls every field it filled and removes
 * every listener it set. Calling unbind a second time throws, because the binding drops its target
 * on the first call.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

/**
 * One instance owns the link between a single activity and its views; only unbind ends it, and
 * afterwards the instance cannot be reused.
 */
public class OrderBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind before anything else, so a null here means the bindings are gone and any
   * further unbind call fails.
   */
  private OrderBookDetailActivity target;

  /**
   * Each of these View fields holds a view that got a click listener here, so unbind can call
   * setOnClickListener(null) on it. Some of these views have no matching activity field, so this
   * is the only reference kept to them.
   */
  private View view2131231145;

  private View view2131231331;

  private View view2131231140;

  private View view2131231479;

  private View view2131231134;

  private View view2131230872;

  private View view2131231371;

  private View view2131231123;

  private View view2131231133;

  private View view2131231372;

  private View view2131231126;

  private View view2131231127;

  private View view2131230948;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * activity's whole content hierarchy. The activity's layout therefore has to be set before this
   * runs, or the lookups fail.
   */
  public OrderBookDetailActivity_ViewBinding(OrderBookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against any root view, not just the decor view. Views
   * are resolved in the order written, and the first id that is missing or has the wrong type
   * throws, leaving later fields unset.
   */
  public OrderBookDetailActivity_ViewBinding(final OrderBookDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so the same found instance is
    // cast, stored and wired without a second lookup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description string if
    // the id is absent or the view is not of the given class. The quoted text names the field,
    // which points straight at the offending binding.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.rlTimeDown = Utils.findRequiredViewAsType(source, R.id.rl_time_down, "field 'rlTimeDown'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll_reissue_logistics = Utils.findRequiredViewAsType(source, R.id.ll_reissue_logistics, "field 'll_reissue_logistics'", LinearLayout.class);
    target.tv_reissue_number = Utils.findRequiredViewAsType(source, R.id.tv_reissue_number, "field 'tv_reissue_number'", TextView.class);
    target.tv_reissue_company = Utils.findRequiredViewAsType(source, R.id.tv_reissue_company, "field 'tv_reissue_company'", TextView.class);
    target.ll_change_code = Utils.findRequiredViewAsType(source, R.id.ll_change_code, "field 'll_change_code'", LinearLayout.class);
    // Looked up as a plain View first, because the same instance is cast into the activity field
    // and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_change_code, "field 'tv_change_code' and method 'onViewClicked'");
    target.tv_change_code = Utils.castView(view, R.id.tv_change_code, "field 'tv_change_code'", TextView.class);
    view2131231145 = view;
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked, so that method has to
        // tell the sources apart, for example by v.getId(). A new clickable view needs its own
        // case there as well as a listener here.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_way, "field 'tv_change_way' and method 'onViewClicked'");
    target.tv_change_way = Utils.castView(view, R.id.tv_change_way, "field 'tv_change_way'", TextView.class);
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this one get no listener, so unbind only has to null their
    // fields.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_editPosition, "field 'tvEditPosition' and method 'onViewClicked'");
    target.tvEditPosition = Utils.castView(view, R.id.tv_editPosition, "field 'tvEditPosition'", TextView.class);
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderCode, "field 'tvOrderCode' and method 'onViewClicked'");
    target.tvOrderCode = Utils.castView(view, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    // The activity receives the RecyclerView itself; attaching the adapter and layout manager is
    // left to the activity.
    target.rvBookList = Utils.findRequiredViewAsType(source, R.id.rv_bookList, "field 'rvBookList'", RecyclerView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_finalPrice, "field 'tvFinalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continuePay, "field 'btnContinuePay' and method 'onViewClicked'");
    target.btnContinuePay = Utils.castView(view, R.id.btn_continuePay, "field 'btnContinuePay'", TextView.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancelOrder, "field 'tvCancelOrder'", TextView.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    // The CheckBox is only stored and gets no listener here, so whatever reads its checked state
    // lives in the activity.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    target.rlContinuePay = Utils.findRequiredViewAsType(source, R.id.rl_continuePay, "field 'rlContinuePay'", RelativeLayout.class);
    target.tv_real_or_need_pay = Utils.findRequiredViewAsType(source, R.id.tv_real_or_need_pay, "field 'tv_real_or_need_pay'", TextView.class);
    target.rlRealPay = Utils.findRequiredViewAsType(source, R.id.rl_realPay, "field 'rlRealPay'", RelativeLayout.class);
    target.rlNeedPay = Utils.findRequiredViewAsType(source, R.id.rl_needPay, "field 'rlNeedPay'", RelativeLayout.class);
    target.tvNeedPayCount = Utils.findRequiredViewAsType(source, R.id.tv_needPayCount, "field 'tvNeedPayCount'", TextView.class);
    target.tvRealPayCount = Utils.findRequiredViewAsType(source, R.id.tv_realPayCount, "field 'tvRealPayCount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // This layout is required like the others, so a layout without ll_loading_view fails the whole
    // binding rather than leaving just this field null.
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llLogisticsTop = Utils.findRequiredViewAsType(source, R.id.ll_logisticsTop, "field 'llLogisticsTop'", LinearLayout.class);
    // Bound as an ImageView, unlike the TextViews before it; changing the XML widget type would
    // make castView throw.
    view = Utils.findRequiredView(source, R.id.iv_logistics_detail, "field 'iv_logistics_detail' and method 'onViewClicked'");
    target.iv_logistics_detail = Utils.castView(view, R.id.iv_logistics_detail, "field 'iv_logistics_detail'", ImageView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_outbound = Utils.findRequiredViewAsType(source, R.id.tv_outbound, "field 'tv_outbound'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onViewClicked'");
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The description here names only a method, because iv_top_turn has no activity field; the
    // view is reachable only through the field assigned below.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reissue_logistics_detail, "method 'onViewClicked'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reissue_copy, "method 'onViewClicked'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_service, "method 'onViewClicked'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of five listener-only views (iv_top_turn, iv_reissue_logistics_detail, iv_reissue_copy,
    // ll_link_service, ll_safe_deal); unbind must detach each of these too.
    view = Utils.findRequiredView(source, R.id.ll_safe_deal, "method 'onViewClicked'");
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Ends the binding, typically when the activity is destroyed, so neither the views nor the
   * listeners keep references to it.
   */
  @Override
  public void unbind() {
    // Copies the target into a local, which lets this.target be cleared immediately while the rest
    // of the method still nulls the activity's fields.
    OrderBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind hit the check above and throw, instead of
    // silently running twice.
    this.target = null;

    // Each field set in the constructor is reset to null so the activity stops referencing views
    // after this point. A new binding in the constructor needs a matching line here.
    target.tv_top_title = null;
    target.rlTimeDown = null;
    target.tvTime = null;
    target.ll_reissue_logistics = null;
    target.tv_reissue_number = null;
    target.tv_reissue_company = null;
    target.ll_change_code = null;
    target.tv_change_code = null;
    target.tv_change_way = null;
    target.llAddress = null;
    target.tvNameAndTel = null;
    target.tvPosition = null;
    target.tvEditPosition = null;
    target.tvOrderCode = null;
    target.tv_order_status = null;
    target.rvBookList = null;
    target.tvCreateTime = null;
    target.rlPayTime = null;
    target.tvPayTime = null;
    target.tvOrderAmount = null;
    target.tvFinalPrice = null;
    target.btnContinuePay = null;
    target.tvCancelOrder = null;
    target.ll_pay_way = null;
    target.cbAgree = null;
    target.rvPayWay = null;
    target.rlContinuePay = null;
    target.tv_real_or_need_pay = null;
    target.rlRealPay = null;
    target.rlNeedPay = null;
    target.tvNeedPayCount = null;
    target.tvRealPayCount = null;
    target.tvRemark = null;
    target.llLoadingView = null;
    target.llLogisticsTop = null;
    target.iv_logistics_detail = null;
    target.tv_outbound = null;
    target.tvNumber = null;
    target.iv_copy = null;
    target.tvCompany = null;

    // The listeners capture the final target, so removing them drops the last path from the views
    // back to the activity. Each of the 13 stored views is detached and then forgotten, and every
    // one must be non-null here, which holds only after the constructor has finished.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231479.setOnClickListener(null);
    view2131231479 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
  }
}
