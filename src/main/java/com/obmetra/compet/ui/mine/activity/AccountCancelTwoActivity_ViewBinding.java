/*
 * ButterKnife binding for AccountCancelTwoActivity. The constructor looks up each annotated view
 * under the given root, assigns it to the activity's fields, and routes clicks on the four
 * clickable views to onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountCancelTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private AccountCancelTwoActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View viewTvNext;

  private View viewTvUnbind;

  private View viewIvTopTurn;

  private View viewTvTurn;

  @UiThread
  public AccountCancelTwoActivity_ViewBinding(AccountCancelTwoActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancelTwoActivity_ViewBinding(final AccountCancelTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvUnbindWeChat = Utils.findRequiredViewAsType(source, R.id.tv_unbind_weChat, "field 'tvUnbindWeChat'", TextView.class);
    target.tvCancelBindWeChat = Utils.findRequiredViewAsType(source, R.id.tv_cancel_bind_weChat, "field 'tvCancelBindWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    viewTvUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_top_turn and tv_turn have no field in the activity, so only their listener is set.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    viewIvTopTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn, "method 'onViewClicked'");
    viewTvTurn = view;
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
    AccountCancelTwoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the activity and its views.
    target.tvTopTitle = null;
    target.tvAccountName = null;
    target.tvUnbindWeChat = null;
    target.tvCancelBindWeChat = null;
    target.tvNext = null;
    target.tvUnbind = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvUnbind.setOnClickListener(null);
    viewTvUnbind = null;
    viewIvTopTurn.setOnClickListener(null);
    viewIvTopTurn = null;
    viewTvTurn.setOnClickListener(null);
    viewTvTurn = null;
  }
}
