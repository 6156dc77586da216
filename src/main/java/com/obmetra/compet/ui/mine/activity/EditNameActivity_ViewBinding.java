/*
 * ButterKnife view binding for EditNameActivity. It finds et_name and stores it in the activity's
 * etName field. It sends clicks on iv_turn and tv_submit through debouncing listeners to
 * onViewClicked, and unbind reverses all of this.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View ivTurnView;
  private View tvSubmitView;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // With no explicit source view, the window's decor view serves as the root that all lookups
    // search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field or method that needed it.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    ivTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    EditNameActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
