/*
 * Connects AuthTelCodeActivity's @BindView fields and its @OnClick method to the views under a
 * given root. The constructor looks up each ID, casts it to the field's type and attaches to the
 * three clickable views a debouncing listener that calls onViewClicked. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AuthTelCodeActivity_ViewBinding implements Unbinder {
  private AuthTelCodeActivity target;

  private View view7f09014a;

  private View view7f090142;

  private View view7f090535;

  public AuthTelCodeActivity_ViewBinding(AuthTelCodeActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthTelCodeActivity_ViewBinding(final AuthTelCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // findRequiredView throws IllegalStateException with the quoted description when the ID is
    // absent, so a layout missing one of these views fails at binding time.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f09014a = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, on top of the NoFastClickUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity; the view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthTelCodeActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tvTel = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.btnGetVerifyCode = null;

    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
