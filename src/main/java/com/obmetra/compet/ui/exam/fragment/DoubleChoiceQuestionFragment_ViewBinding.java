/*
 * Fills the fragment's four view fields from the inflated layout and clears them again on unbind.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class DoubleChoiceQuestionFragment_ViewBinding implements Unbinder {
  private DoubleChoiceQuestionFragment target;

  public DoubleChoiceQuestionFragment_ViewBinding(DoubleChoiceQuestionFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, with the field
    // name in the message.
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    target.rv_choice_list = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'rv_choice_list'", RecyclerView.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
  }

  @Override
  public void unbind() {
    DoubleChoiceQuestionFragment target = this.target;
    // Unbinding can happen only once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its methods check them before
    // use.
    target.wfs_question = null;
    target.rv_choice_list = null;
    target.ll_answer_analysis = null;
    target.wfs_answer_analysis = null;
  }
}
