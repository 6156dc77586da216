/*
 * Connects the seven view fields of CompositeGapQuestionFragment to the views with matching ids
 * inside the source view, and clears them again. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type. unbind
 * sets every field and its own target to null, so the fragment no longer holds the views.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class CompositeGapQuestionFragment_ViewBinding implements Unbinder {
  private CompositeGapQuestionFragment target;

  public CompositeGapQuestionFragment_ViewBinding(CompositeGapQuestionFragment target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    target.rv_choice_list = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'rv_choice_list'", RecyclerView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.tv_true_answer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tv_true_answer'", TextView.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
    target.ll_video_analysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'll_video_analysis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompositeGapQuestionFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wfs_question = null;
    target.rv_choice_list = null;
    target.ll_answer = null;
    target.tv_true_answer = null;
    target.ll_answer_analysis = null;
    target.wfs_answer_analysis = null;
    target.ll_video_analysis = null;
  }
}
