/*
 * Connects V5ModifyEmailActivity's view fields to views found in a root view and sends clicks on
 * the get-code button, the next button and the back arrow to onViewClicked. unbind reverses the
 * setup: it nulls the fields and removes the listeners.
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

public class V5ModifyEmailActivity_ViewBinding implements Unbinder {
  private V5ModifyEmailActivity target;

  private View btnGetVerifyCodeView;

  private View btnNextView;

  private View ivTopTurnView;

  /**
   * This constructor uses the activity window's decor view as the root for every lookup.
   */
  public V5ModifyEmailActivity_ViewBinding(V5ModifyEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from the layout, so a layout without one of
   * these views fails here. DebouncingOnClickListener also suppresses rapid repeat clicks across
   * the bound views.
   */
  public V5ModifyEmailActivity_ViewBinding(final V5ModifyEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field. Only its listener is set, and the view is kept so unbind can
    // detach it.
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
  public void unbind() {
    V5ModifyEmailActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.btnGetVerifyCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnNext = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
