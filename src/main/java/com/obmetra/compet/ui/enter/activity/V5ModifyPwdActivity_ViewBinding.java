/*
 * ButterKnife binder for the password screen: the constructor looks up the views by id and assigns
 * them to the activity's fields. It attaches debouncing click listeners that forward to
 * onViewClicked. unbind reverses this and may run only once.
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

public class V5ModifyPwdActivity_ViewBinding implements Unbinder {
  private V5ModifyPwdActivity target;

  private View btnNextView;
  private View ivTopTurnView;

  public V5ModifyPwdActivity_ViewBinding(V5ModifyPwdActivity target) {
    // Binds against the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public V5ModifyPwdActivity_ViewBinding(final V5ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etResetPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_password, "field 'etResetPassword'", EditText.class);
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on a later posted
    // frame, then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity, only a click method, so its view is kept here
    // just so unbind can clear the listener.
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
    V5ModifyPwdActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.etPassword = null;
    target.etResetPassword = null;
    target.btnNext = null;

    // Clearing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
