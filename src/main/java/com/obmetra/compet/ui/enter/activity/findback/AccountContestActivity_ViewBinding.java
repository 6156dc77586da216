/*
 * Connects AccountContestActivity to its layout. The constructor finds six views by id and stores
 * them in the activity's fields, and it routes clicks on the back, random-change and next-step
 * views through debouncing listeners to onBackClick, onRandomChangeClick and onNextStepClick.
 * unbind clears the activity's fields and detaches those three listeners, and it may be called
 * only once.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountContestActivity_ViewBinding implements Unbinder {
  private AccountContestActivity target;

  private View ivBackView;

  private View tvRandomChangeView;

  private View tvNextStepView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public AccountContestActivity_ViewBinding(AccountContestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountContestActivity_ViewBinding(final AccountContestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The title, subtitle and list container are plain typed lookups without listeners; a missing
    // id or a wrong type throws IllegalStateException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.llContestList = Utils.findRequiredViewAsType(source, R.id.ll_contest_list, "field 'llContestList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_random_change, "field 'tvRandomChange' and method 'onRandomChangeClick'");
    target.tvRandomChange = Utils.castView(view, R.id.tv_random_change, "field 'tvRandomChange'", TextView.class);
    tvRandomChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRandomChangeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStepClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountContestActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.llContestList = null;
    target.tvRandomChange = null;
    target.tvNextStep = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRandomChangeView.setOnClickListener(null);
    tvRandomChangeView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
