package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;

public class PayOrderLessonActivity_ViewBinding implements Unbinder {
  private PayOrderLessonActivity target;

  private View view7f09073d;

  private View view7f09053c;

  private View view7f09062d;

  private View view7f090740;

  @UiThread
  public PayOrderLessonActivity_ViewBinding(PayOrderLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderLessonActivity_ViewBinding(final PayOrderLessonActivity target, View source) {
    this.target = target;

    View view;
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_coursePic, "field 'ivCoursePic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_priceShow, "field 'tvPriceShow'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvTicketAmount = Utils.findRequiredViewAsType(source, R.id.tv_ticketAmount, "field 'tvTicketAmount'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_finalPrice, "field 'tvFinalPrice'", TextView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f09073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    view7f090740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_deal, "field 'llSafeDeal' and method 'onViewClicked'");
    target.llSafeDeal = Utils.castView(view, R.id.ll_safe_deal, "field 'llSafeDeal'", LinearLayout.class);
    view7f09062d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvTitle = null;
    target.tvPriceShow = null;
    target.llPosition = null;
    target.tvOrderCode = null;
    target.tvTime = null;
    target.tvNameAndTel = null;
    target.tvPosition = null;
    target.tvOrderAmount = null;
    target.tvTicketAmount = null;
    target.tvFinalPrice = null;
    target.rvPayWay = null;
    target.btnPay = null;
    target.tvDeal = null;
    target.llSafeDeal = null;
    target.cbAgree = null;

    view7f09073d.setOnClickListener(null);
    view7f09073d = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f09062d.setOnClickListener(null);
    view7f09062d = null;
    view7f090740.setOnClickListener(null);
    view7f090740 = null;
  }
}
