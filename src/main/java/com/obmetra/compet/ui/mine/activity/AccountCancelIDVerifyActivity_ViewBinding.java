/*
 * Binds the verification screen's views and clicks. The constructor looks up each required view by
 * id, stores it in the activity's field and attaches debouncing click listeners that send four
 * views to onViewClicked. unbind undoes this by nulling those fields and detaching the listeners,
 * and a second call throws. The one-argument constructor binds against the window's decor view, so
 * the content view must already be set.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountCancelIDVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AccountCancelIDVerifyActivity target;

  /**
   * These references exist only so unbind can remove their listeners. The back arrow is held here
   * alone because the activity has no field for it.
   */
  private View tvAreaCodeView;
  private View btnGetCodeView;
  private View tvGoVerifyView;
  private View ivTopTurnView;

  @UiThread
  public AccountCancelIDVerifyActivity_ViewBinding(AccountCancelIDVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelIDVerifyActivity_ViewBinding(final AccountCancelIDVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view is not a TextView, and the quoted text names the
    // field in the error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    // The debouncing listener drops further clicks until the current one has been handled, which
    // keeps one tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llTelVerify = Utils.findRequiredViewAsType(source, R.id.ll_tel_verify, "field 'llTelVerify'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmailVerify = Utils.findRequiredViewAsType(source, R.id.ll_email_verify, "field 'llEmailVerify'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rlVerifyCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_verify, "field 'tvGoVerify' and method 'onViewClicked'");
    target.tvGoVerify = Utils.castView(view, R.id.tv_go_verify, "field 'tvGoVerify'", TextView.class);
    tvGoVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdVerify = Utils.findRequiredViewAsType(source, R.id.tv_id_verify, "field 'tvIdVerify'", TextView.class);
    target.tvLinkService = Utils.findRequiredViewAsType(source, R.id.tv_link_service, "field 'tvLinkService'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // The back arrow is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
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
    AccountCancelIDVerifyActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.llTelVerify = null;
    target.tvEmail = null;
    target.llEmailVerify = null;
    target.etVerificationCode = null;
    target.btnGetCode = null;
    target.rlVerifyCode = null;
    target.tvGoVerify = null;
    target.tvIdVerify = null;
    target.tvLinkService = null;
    target.llService = null;

    // Detaching the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvGoVerifyView.setOnClickListener(null);
    tvGoVerifyView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
