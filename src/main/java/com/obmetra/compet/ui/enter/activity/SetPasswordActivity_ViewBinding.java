/*
 * Wires the activity's layout views to its fields and sends clicks on the finish button and the
 * close icon to onViewClicked. Both go through debouncing listeners. unbind undoes this, clearing
 * the fields and both listeners and dropping the reference to the activity.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View tvFinishView;
  private View ivCloseView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    // Required lookups fail with an exception if the id is missing or the view has another type,
    // rather than leaving the field null.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditView.class);
    target.etResetPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_password, "field 'etResetPassword'", ClearEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    // Kept only so unbind can detach this view's click listener later.
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etResetPassword = null;
    target.tvFinish = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
