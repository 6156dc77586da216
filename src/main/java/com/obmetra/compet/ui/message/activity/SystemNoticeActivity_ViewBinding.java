/*
 * Binds the SystemNoticeActivity layout to the activity through ButterKnife. The constructor looks
 * up four text views by id and stores them in the activity's fields. It also gives iv_top_turn and
 * tv_link_us debounced click listeners that both call target.onClick. unbind must come after
 * construction and may run only once: it clears those fields and detaches both listeners, so the
 * views stop referring to the activity.
 */
package com.obmetra.compet.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It becomes null after unbind, which marks the
   * bindings as cleared.
   */
  private SystemNoticeActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View ivTopTurnView;
  private View tvLinkUsView;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeActivity_ViewBinding(final SystemNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description string names the missing binding in the error that is raised when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    ivTopTurnView = view;
    // Taps that come in right after another tap are dropped. Both views share target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_us, "method 'onClick'");
    tvLinkUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind throws instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvLinkUsView.setOnClickListener(null);
    tvLinkUsView = null;
  }
}
