/*
 * Connects LessonChildFragment's rvList field to the view with id rv_list when bound, and clears
 * it on unbind. The lookup throws if the view is missing or has another type, and unbind throws
 * when called a second time.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class LessonChildFragment_ViewBinding implements Unbinder {
  private LessonChildFragment target;

  public LessonChildFragment_ViewBinding(LessonChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
