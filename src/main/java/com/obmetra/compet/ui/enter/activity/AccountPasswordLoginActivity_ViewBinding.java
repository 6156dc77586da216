package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;

public class AccountPasswordLoginActivity_ViewBinding implements Unbinder {
  private AccountPasswordLoginActivity target;

  private View view7f090744;

  private View view7f0905dd;

  private View view7f09062c;

  private View view7f090754;

  private View view7f090750;

  private View view7f090753;

  private View view7f090751;

  private View view7f090752;

  private View view7f09074e;

  private View view7f09060f;

  private View view7f09074f;

  @UiThread
  public AccountPasswordLoginActivity_ViewBinding(AccountPasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPasswordLoginActivity_ViewBinding(final AccountPasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visibility, "field 'iv_password_visibility' and method 'onViewClicked'");
    target.iv_password_visibility = Utils.castView(view, R.id.iv_password_visibility, "field 'iv_password_visibility'", ImageView.class);
    view7f090750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", ImageView.class);
    view7f09062c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    view7f090744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_login, "method 'onViewClicked'");
    view7f090754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    view7f090753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    view7f090751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view7f09074e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secrete_protocol, "method 'onViewClicked'");
    view7f09074f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.iv_password_visibility = null;
    target.cbAgree = null;
    target.btLogin = null;

    view7f090744.setOnClickListener(null);
    view7f090744 = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f09062c.setOnClickListener(null);
    view7f09062c = null;
    view7f090754.setOnClickListener(null);
    view7f090754 = null;
    view7f090750.setOnClickListener(null);
    view7f090750 = null;
    view7f090753.setOnClickListener(null);
    view7f090753 = null;
    view7f090751.setOnClickListener(null);
    view7f090751 = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f09074e.setOnClickListener(null);
    view7f09074e = null;
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f09074f.setOnClickListener(null);
    view7f09074f = null;
  }
}
