/*
 * Connects a CountSaftyActivity to the views of its layout. The two-argument constructor finds
 * each view in source, stores five display views in the activity's fields and sends clicks on five
 * more views to the activity's onViewClicked. It keeps those clickable views in its own fields so
 * unbind can reach them later. unbind undoes all of it and may run only once per binding.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CountSaftyActivity_ViewBinding implements Unbinder {
  private CountSaftyActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose for their own views.
   */
  private View view2131297589;

  private View view2131298893;

  private View view2131298997;

  private View view2131298963;

  private View view2131298856;

  public CountSaftyActivity_ViewBinding(CountSaftyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CountSaftyActivity_ViewBinding(final CountSaftyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view2131297589 = view;
    // All five listeners forward to the same onViewClicked, which tells the views apart by their
    // id; the debouncing base ignores repeat clicks until it enables itself again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'");
    view2131298893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onViewClicked'");
    view2131298997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    view2131298963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel_account, "method 'onViewClicked'");
    view2131298856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and its field nulled before any clearing, so a second call finds null
    // and throws instead of clearing twice.
    CountSaftyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvUid = null;
    target.tvEmail = null;
    target.tvTel = null;
    target.llLoadingView = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131298893.setOnClickListener(null);
    view2131298893 = null;
    view2131298997.setOnClickListener(null);
    view2131298997 = null;
    view2131298963.setOnClickListener(null);
    view2131298963 = null;
    view2131298856.setOnClickListener(null);
    view2131298856 = null;
  }
}
