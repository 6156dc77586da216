package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;

public class OrderLessonDetailActivity_ViewBinding implements Unbinder {
  private OrderLessonDetailActivity target;

  private View view7f09053c;

  private View view7f0907e6;

  private View view7f09073d;

  private View view7f0907e7;

  @UiThread
  public OrderLessonDetailActivity_ViewBinding(OrderLessonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLessonDetailActivity_ViewBinding(final OrderLessonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvAmountShow = Utils.findRequiredViewAsType(source, R.id.tv_amountShow, "field 'tvAmountShow'", TextView.class);
    target.tvPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_priceShow, "field 'tvPriceShow'", TextView.class);
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_coursePic, "field 'ivCoursePic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRealPayCount = Utils.findRequiredViewAsType(source, R.id.tv_realPayCount, "field 'tvRealPayCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_learn, "field 'btnLearn' and method 'onViewClicked'");
    target.btnLearn = Utils.castView(view, R.id.btn_learn, "field 'btnLearn'", Button.class);
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f09073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTimeDown = Utils.findRequiredViewAsType(source, R.id.rl_time_down, "field 'rlTimeDown'", RelativeLayout.class);
    target.rlRealPay = Utils.findRequiredViewAsType(source, R.id.rl_realPay, "field 'rlRealPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link_service, "method 'onViewClicked'");
    view7f0907e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderLessonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPosition = null;
    target.tvNameAndTel = null;
    target.tvPosition = null;
    target.tvOrderCode = null;
    target.tvAmountShow = null;
    target.tvPriceShow = null;
    target.ivCoursePic = null;
    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvOrderAmount = null;
    target.tvDiscount = null;
    target.tvRealPayCount = null;
    target.tvTime = null;
    target.btnLearn = null;
    target.btnPay = null;
    target.rlTimeDown = null;
    target.rlRealPay = null;

    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
    view7f09073d.setOnClickListener(null);
    view7f09073d = null;
    view7f0907e7.setOnClickListener(null);
    view7f0907e7 = null;
  }
}
