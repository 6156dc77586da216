/*
 * Connects SecreteProtocolActivity's annotated fields and click method to views found under a root
 * view; the one-argument constructor uses the activity's decor view as that root. unbind reverses
 * this once by clearing the target's fields and the click listener, and it throws if it is called
 * again.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SecreteProtocolActivity_ViewBinding implements Unbinder {
  private SecreteProtocolActivity target;

  private View view7f09028b;

  @UiThread
  public SecreteProtocolActivity_ViewBinding(SecreteProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecreteProtocolActivity_ViewBinding(final SecreteProtocolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
    target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    // Kept so unbind can remove the listener again later.
    view7f09028b = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it has already
    // handled, so onViewClicked cannot fire twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecreteProtocolActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTurn = null;
    target.tvProtocol = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
