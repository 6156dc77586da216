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

  private View view7f0906a9;

  private View view7f090590;

  private View view7f09064e;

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
    view7f09064e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090590 = view;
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

    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f09064e.setOnClickListener(null);
    view7f09064e = null;
  }
}
