/*
 * ButterKnife binding for AccountCancelVerifyActivity. It assigns the seven view fields from the
 * root view and forwards clicks on the phone row, the email row and the top back arrow to
 * onViewClicked. unbind clears the fields and listeners again.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountCancelVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind throws.
   */
  private AccountCancelVerifyActivity target;

  /**
   * These click targets are kept only so that unbind can detach their listeners.
   */
  private View viewRlTel;

  private View viewRlEmail;

  private View viewIvTopTurn;

  @UiThread
  public AccountCancelVerifyActivity_ViewBinding(AccountCancelVerifyActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelVerifyActivity_ViewBinding(final AccountCancelVerifyActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // rl_tel is both a field and a click target, so it is found untyped, then cast, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rlTel' and method 'onViewClicked'");
    target.rlTel = Utils.castView(view, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    viewRlTel = view;
    // The debouncing listener ignores a repeat tap until the first one is handled, which helps
    // avoid starting the ID verify screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    viewRlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIDVerify = Utils.findRequiredViewAsType(source, R.id.tv_id_verify, "field 'tvIDVerify'", TextView.class);
    target.tvLinkService = Utils.findRequiredViewAsType(source, R.id.tv_link_service, "field 'tvLinkService'", TextView.class);
    target.tvTelVerify = Utils.findRequiredViewAsType(source, R.id.tv_tel_verify, "field 'tvTelVerify'", TextView.class);
    target.tvEmailVerify = Utils.findRequiredViewAsType(source, R.id.tv_email_verify, "field 'tvEmailVerify'", TextView.class);
    // The back arrow has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    viewIvTopTurn = view;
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
    AccountCancelVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes the references between the activity and its views.
    target.tvTopTitle = null;
    target.rlTel = null;
    target.rlEmail = null;
    target.tvIDVerify = null;
    target.tvLinkService = null;
    target.tvTelVerify = null;
    target.tvEmailVerify = null;

    viewRlTel.setOnClickListener(null);
    viewRlTel = null;
    viewRlEmail.setOnClickListener(null);
    viewRlEmail = null;
    viewIvTopTurn.setOnClickListener(null);
    viewIvTopTurn = null;
  }
}
