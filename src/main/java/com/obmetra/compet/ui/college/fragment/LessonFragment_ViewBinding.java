/*
 * Wires LessonFragment's six bound fields to their views by id and sends clicks on the retry text
 * to onViewClicked. The constructor finds each view in the given root, and each lookup throws if
 * the view is missing or has the wrong type. unbind nulls every field and removes the click
 * listener. It throws if the bindings were already cleared, so it can run only once per binding.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.util.VerticalViewPager;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener after the fragment's fields have
   * been nulled.
   */
  private View view7f090d88;

  public LessonFragment_ViewBinding(final LessonFragment target, View source) {
    this.target = target;

    View view;
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // Looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so rapid taps do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.rvClassOne = Utils.findRequiredViewAsType(source, R.id.rv_class_one, "field 'rvClassOne'", RecyclerView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    LessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.rvClassOne = null;
    target.vpPager = null;

    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
