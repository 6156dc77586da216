/*
 * Connects the four view fields of AuthEmailCodeActivity to views found by id under a root view,
 * and wires the next, resend and back views to its onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * that root. unbind clears the fields and the listeners, and a second call throws
 * IllegalStateException.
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

public class AuthEmailCodeActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AuthEmailCodeActivity target;

  /**
   * These three clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131296586;
  private View view2131296578;
  private View view2131297596;

  public AuthEmailCodeActivity_ViewBinding(AuthEmailCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthEmailCodeActivity_ViewBinding(final AuthEmailCodeActivity target, View source) {
    this.target = target;

    View view;
   // findRequiredViewAsType fails if the id is missing or the view has another type; the
   // description string names the field in that error.
   target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
   target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
   target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
   target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_turn gets only a click listener and no field, since the activity reacts to its clicks
    // alone.
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthEmailCodeActivity target = this.target;
    // Stops a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.btnGetVerifyCode = null;

    // Removing each listener drops its reference to the activity, which the anonymous classes
    // hold.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
