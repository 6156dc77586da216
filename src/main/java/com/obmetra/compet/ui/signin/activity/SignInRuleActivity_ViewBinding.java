/*
 * Binds SignInRuleActivity's views for Butter Knife. The constructor assigns the four required
 * views and puts a debounced click listener on the back arrow that calls onViewClicked. unbind
 * nulls those fields and removes the listener.
 */
package com.obmetra.compet.ui.signin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

/**
 *
 * @discription 签到规则页面
 */
public class SignInRuleActivity_ViewBinding implements Unbinder {
  private SignInRuleActivity target;

  /**
   * The back arrow view, kept so unbind can remove its click listener.
   */
  private View view2131297589;

  public SignInRuleActivity_ViewBinding(SignInRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or wrong view type throws when binding.
   */
  public SignInRuleActivity_ViewBinding(final SignInRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvSignExplain = Utils.findRequiredViewAsType(source, R.id.tv_sign_explain, "field 'tvSignExplain'", TextView.class);
    target.tvScoreRule = Utils.findRequiredViewAsType(source, R.id.tv_score_rule, "field 'tvScoreRule'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view2131297589 = view;
    // A further click that arrives before the pending one has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInRuleActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignExplain = null;
    target.tvScoreRule = null;
    target.tvTopTitle = null;
    target.llLoadingView = null;

    view2131297589.setOnClickListener(null);
    view2131297589 = null;
  }
}
