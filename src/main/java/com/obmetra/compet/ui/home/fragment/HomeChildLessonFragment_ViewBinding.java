/*
 * Binds the fragment's rvLessonList field to the R.id.rv_lesson_list view inside the given root
 * view, and unbind later clears that field.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class HomeChildLessonFragment_ViewBinding implements Unbinder {
  private HomeChildLessonFragment target;

  @UiThread
  public HomeChildLessonFragment_ViewBinding(HomeChildLessonFragment target, View source) {
    this.target = target;

    // Butter Knife throws here if the view is missing or is not a RecyclerView.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildLessonFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonList = null;
  }
}
