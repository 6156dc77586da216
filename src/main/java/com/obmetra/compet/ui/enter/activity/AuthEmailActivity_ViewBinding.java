/*
 * Connects AuthEmailActivity to its layout: it assigns the email TextView and routes taps on the
 * back arrow and the Next button to onViewClicked through debounced listeners. unbind later clears
 * these links.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AuthEmailActivity_ViewBinding implements Unbinder {
  private AuthEmailActivity target;

  private View ivTurn;

  private View btnNext;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set before
   * binding.
   */
  public AuthEmailActivity_ViewBinding(AuthEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthEmailActivity_ViewBinding(final AuthEmailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_tel is missing or is not a TextView, and the error message names the tvEmail
    // field.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    ivTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthEmailActivity target = this.target;
    // The target being null marks a finished unbind, so a second unbind call fails here instead of
    // clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivTurn.setOnClickListener(null);
    ivTurn = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
