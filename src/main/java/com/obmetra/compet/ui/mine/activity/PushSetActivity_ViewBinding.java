/*
 * Connects PushSetActivity's annotated fields and click handler to the views in its layout, and
 * later disconnects them. The constructor looks up each required view by id and assigns it to the
 * matching field of the target. It also wires the back icon and the status row to onViewClicked.
 * unbind clears those fields and listeners and can run only once per binding.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.obmetra.compet.R;

public class PushSetActivity_ViewBinding implements Unbinder {
  private PushSetActivity target;

  /**
   * Kept so that unbind can remove the back icon's click listener.
   */
  private View view7f090535;

  /**
   * Kept so that unbind can remove the status row's click listener.
   */
  private View view7f090a7a;

  public PushSetActivity_ViewBinding(PushSetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PushSetActivity_ViewBinding(final PushSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, naming the field
    // in the message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llPushSet = Utils.findRequiredViewAsType(source, R.id.ll_push_set, "field 'llPushSet'", RelativeLayout.class);
    target.tvOffOnPush = Utils.findRequiredViewAsType(source, R.id.tv_off_on_push, "field 'tvOffOnPush'", TextView.class);
    target.tvOffOn = Utils.findRequiredViewAsType(source, R.id.tv_off_on, "field 'tvOffOn'", TextView.class);
    target.btnOffOnPush = Utils.findRequiredViewAsType(source, R.id.btn_off_on_push, "field 'btnOffOnPush'", SwitchButton.class);
    target.btnOffOnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_off_on_recommend, "field 'btnOffOnRecommend'", SwitchButton.class);
    target.btn_off_on_compete_success = Utils.findRequiredViewAsType(source, R.id.btn_off_on_compete_success, "field 'btn_off_on_compete_success'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    // DebouncingOnClickListener drops a rapid second tap, so a double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_off_on_push, "method 'onViewClicked'");
    view7f090a7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushSetActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llPushSet = null;
    target.tvOffOnPush = null;
    target.tvOffOn = null;
    target.btnOffOnPush = null;
    target.btnOffOnRecommend = null;
    target.btn_off_on_compete_success = null;

    // The listener is removed because it captures the activity, and clearing it lets the activity
    // be released.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090a7a.setOnClickListener(null);
    view7f090a7a = null;
  }
}
