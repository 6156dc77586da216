package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.view.labelview.TagFlowLayout;

public class CompleteInterestLabelActivity_ViewBinding implements Unbinder {
  private CompleteInterestLabelActivity target;

  private View view_tv_jump;

  private View view_tv_error;

  private View view_ll_bottom;

  @UiThread
  public CompleteInterestLabelActivity_ViewBinding(CompleteInterestLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInterestLabelActivity_ViewBinding(final CompleteInterestLabelActivity target, View source) {
    this.target = target;

    View view;
    target.aflLabel = Utils.findRequiredViewAsType(source, R.id.afl_label, "field 'aflLabel'", TagFlowLayout.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view_ll_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    view_tv_jump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view_tv_error = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteInterestLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aflLabel = null;
    target.tvTrue = null;
    target.ll_bottom = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    view_tv_jump.setOnClickListener(null);
    view_tv_jump = null;
    view_tv_error.setOnClickListener(null);
    view_tv_error = null;
    view_ll_bottom.setOnClickListener(null);
    view_ll_bottom = null;
  }
}
