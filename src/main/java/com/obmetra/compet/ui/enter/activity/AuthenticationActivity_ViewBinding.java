/*
 * Connects an AuthenticationActivity to its layout. The constructor finds each required view by id
 * under the source view and assigns the typed ones to the activity's fields. It also attaches a
 * debouncing click listener to five views, each of which forwards the click to the activity's
 * onViewClicked. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after clearing the activity's fields. unbind may run only once per
 * binding.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View tvServiceView;
  private View rlTelView;
  private View rlEmailView;
  private View ivTurnView;
  private View rlPwdView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this is built, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Each clickable view is found once as a plain View, cast to the field type and remembered in
    // a private field, because unbind needs the View itself to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rlTel' and method 'onViewClicked'");
    target.rlTel = Utils.castView(view, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    rlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_turn and rl_pwd only get a click listener and have no activity field, so ivTurnView and
    // rlPwdView are the only references to them here.
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    ivTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target is cleared first, so any second unbind throws instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;
    target.tvEmail = null;
    target.tvService = null;
    target.rlTel = null;
    target.rlEmail = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
  }
}
