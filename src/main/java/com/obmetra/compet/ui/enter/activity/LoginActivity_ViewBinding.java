package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_iv_close;

  private View view_bt_reg;

  private View view_iv_phone_delete;

  private View view_iv_password_visible;

  private View view_imb_huawei;

  private View view_bt_login;

  private View view_imb_qq;

  private View view_imb_weixin;

  private View view_imb_weibo;

  private View view_tv_forget_password;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'ivPhoneDelete' and method 'onViewClicked'");
    target.ivPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'ivPhoneDelete'", ImageView.class);
    view_iv_phone_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    view_iv_password_visible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_huawei, "field 'imbHuawei' and method 'onViewClicked'");
    target.imbHuawei = Utils.castView(view, R.id.imb_huawei, "field 'imbHuawei'", ImageButton.class);
    view_imb_huawei = view;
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
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reg, "method 'onViewClicked'");
    view_bt_reg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_qq, "method 'onViewClicked'");
    view_imb_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_weixin, "method 'onViewClicked'");
    view_imb_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_weibo, "method 'onViewClicked'");
    view_imb_weibo = view;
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
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivPhoneDelete = null;
    target.etPassword = null;
    target.ivPasswordVisible = null;
    target.imbHuawei = null;
    target.btLogin = null;
    target.ivPhone = null;
    target.ivPassword = null;

    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_bt_reg.setOnClickListener(null);
    view_bt_reg = null;
    view_iv_phone_delete.setOnClickListener(null);
    view_iv_phone_delete = null;
    view_iv_password_visible.setOnClickListener(null);
    view_iv_password_visible = null;
    view_imb_huawei.setOnClickListener(null);
    view_imb_huawei = null;
    view_bt_login.setOnClickListener(null);
    view_bt_login = null;
    view_imb_qq.setOnClickListener(null);
    view_imb_qq = null;
    view_imb_weixin.setOnClickListener(null);
    view_imb_weixin = null;
    view_imb_weibo.setOnClickListener(null);
    view_imb_weibo = null;
    view_tv_forget_password.setOnClickListener(null);
    view_tv_forget_password = null;
  }
}
