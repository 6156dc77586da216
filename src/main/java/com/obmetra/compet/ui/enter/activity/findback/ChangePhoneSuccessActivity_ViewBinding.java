/*
 * Binds the success screen's icon, message and back-to-login views into ChangePhoneSuccessActivity
 * by id, and forwards back-to-login clicks through a debouncing listener to onBackToLoginClick.
 * The clicked view is kept in view7f090cbe so unbind can remove its listener; unbind also nulls
 * the three fields and throws IllegalStateException if called twice.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ChangePhoneSuccessActivity_ViewBinding implements Unbinder {
  private ChangePhoneSuccessActivity target;

  private View view7f090cbe;

  public ChangePhoneSuccessActivity_ViewBinding(ChangePhoneSuccessActivity target) {
    // The one-argument form binds against the window's decor view, so the ids must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneSuccessActivity_ViewBinding(final ChangePhoneSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'", ImageView.class);
    target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_success_message, "field 'tvSuccessMessage'", TextView.class);
    // Fetched as a plain view first so the same reference is both cast into the field and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_back_to_login, "field 'tvBackToLogin' and method 'onBackToLoginClick'");
    target.tvBackToLogin = Utils.castView(view, R.id.tv_back_to_login, "field 'tvBackToLogin'", TextView.class);
    view7f090cbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLoginClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneSuccessActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoneIcon = null;
    target.tvSuccessMessage = null;
    target.tvBackToLogin = null;

    // Removing the listener stops the view from holding the activity through the anonymous click
    // listener.
    view7f090cbe.setOnClickListener(null);
    view7f090cbe = null;
  }
}
