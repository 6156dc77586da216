/*
 * Connects LessonIntroduceFragment's annotated fields to the views found under a given root, and
 * routes tv_enter clicks to the fragment's onViewClicked. unbind undoes both, nulling the fields
 * and removing the click listener.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class LessonIntroduceFragment_ViewBinding implements Unbinder {
  private LessonIntroduceFragment target;

  /**
   * Keeps the tv_enter view so that unbind can still remove its listener after the target's fields
   * are cleared.
   */
  private View view2131299718;

  public LessonIntroduceFragment_ViewBinding(final LessonIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lessonTitle, "field 'tvLessonTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", HtmlTextView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_label_one, "field 'tvLabelOne'", TextView.class);
    target.tvLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_label_two, "field 'tvLabelTwo'", TextView.class);
    // The description string names both the field and the click method, and it is used in the
    // failure raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    view2131299718 = view;
    // The debouncing listener swallows rapid repeat clicks, so onViewClicked is not run several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LessonIntroduceFragment target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLessonTitle = null;
    target.tvSummary = null;
    target.llSummary = null;
    target.tvLabelOne = null;
    target.tvLabelTwo = null;
    target.tvEnter = null;

    view2131299718.setOnClickListener(null);
    view2131299718 = null;
  }
}
