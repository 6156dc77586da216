/*
 * Finds the activity's views in its layout, assigns them to its fields, and sends taps on the save
 * bar, close icon and error text to onViewClicked. unbind undoes both and may run only once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.labelview.TagFlowLayout;

public class InterestLabelActivity_ViewBinding implements Unbinder {
  private InterestLabelActivity target;

  private View bottomView;

  private View closeView;

  private View errorView;

  public InterestLabelActivity_ViewBinding(InterestLabelActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InterestLabelActivity_ViewBinding(final InterestLabelActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has the wrong type.
    target.aflLabel = Utils.findRequiredViewAsType(source, R.id.afl_label, "field 'aflLabel'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Views with listeners are kept so that unbind can remove those listeners.
    bottomView = view;
    // The debouncing listener ignores a repeated tap before the next frame, so one tap sends one
    // save or retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestLabelActivity target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulled fields are what the activity's visibility helpers check before touching the
    // views.
    target.aflLabel = null;
    target.ll_bottom = null;
    target.tvTrue = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // Clearing the listeners removes their reference to the activity.
    bottomView.setOnClickListener(null);
    bottomView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
