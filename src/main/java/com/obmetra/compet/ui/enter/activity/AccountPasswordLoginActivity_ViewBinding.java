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

  private View view_bt_login;

  private View view_iv_close;

  private View view_cb_agree;

  private View view_tv_verify_login;

  private View view_iv_password_visibility;

  private View view_iv_weixin;

  private View view_iv_qq;

  private View view_iv_weibo;

  private View view_tv_forget_password;

  private View view_tv_service;

  private View view_btn_secrete_protocol;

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
    view_iv_password_visibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", ImageView.class);
    view_cb_agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    view_bt_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_login, "method 'onViewClicked'");
    view_tv_verify_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    view_iv_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    view_iv_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    view_iv_weibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view_tv_forget_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view_tv_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secrete_protocol, "method 'onViewClicked'");
    view_btn_secrete_protocol = view;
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

    view_bt_login.setOnClickListener(null);
    view_bt_login = null;
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_cb_agree.setOnClickListener(null);
    view_cb_agree = null;
    view_tv_verify_login.setOnClickListener(null);
    view_tv_verify_login = null;
    view_iv_password_visibility.setOnClickListener(null);
    view_iv_password_visibility = null;
    view_iv_weixin.setOnClickListener(null);
    view_iv_weixin = null;
    view_iv_qq.setOnClickListener(null);
    view_iv_qq = null;
    view_iv_weibo.setOnClickListener(null);
    view_iv_weibo = null;
    view_tv_forget_password.setOnClickListener(null);
    view_tv_forget_password = null;
    view_tv_service.setOnClickListener(null);
    view_tv_service = null;
    view_btn_secrete_protocol.setOnClickListener(null);
    view_btn_secrete_protocol = null;
  }
}
