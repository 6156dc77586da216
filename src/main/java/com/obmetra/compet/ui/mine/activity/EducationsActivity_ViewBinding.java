/*
 * Binds EducationsActivity's RecyclerView and loading view and sends clicks on the close and add
 * views to its onClick. unbind reverses all of this and may run only once per instance.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class EducationsActivity_ViewBinding implements Unbinder {
  private EducationsActivity target;

  private View closeView;

  private View addHonorView;

  public EducationsActivity_ViewBinding(EducationsActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EducationsActivity_ViewBinding(final EducationsActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has the wrong type.
    target.rvEducations = Utils.findRequiredViewAsType(source, R.id.rv_educations, "field 'rvEducations'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_honor, "method 'onClick'");
    addHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationsActivity target = this.target;
    // A repeated unbind throws here instead of touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEducations = null;
    target.llLoadingView = null;

    // Removing the listeners releases the captured target.
    closeView.setOnClickListener(null);
    closeView = null;
    addHonorView.setOnClickListener(null);
    addHonorView = null;
  }
}
