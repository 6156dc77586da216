/*
 * Binds the fragment's four view fields by id from the inflated view, and clears them again on
 * unbind.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class JudgeQuestionFragment_ViewBinding implements Unbinder {
    private JudgeQuestionFragment target;

    public JudgeQuestionFragment_ViewBinding(JudgeQuestionFragment target, View source) {
        this.target = target;
        // Each lookup finds the id in source and casts it to the field's type. A missing view
        // fails the bind, with the field name in the message.
        target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'"
                , WebViewFontScaleText.class);
        target.rv_choice_list = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'rv_choice_list'"
                , RecyclerView.class);
        target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'"
                , LinearLayout.class);
        target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'"
                , WebViewFontScaleText.class);
    }

    @Override
    public void unbind() {
        JudgeQuestionFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields stops the fragment from holding on to views after unbind.
        target.wfs_question = null;
        target.rv_choice_list = null;
        target.ll_answer_analysis = null;
        target.wfs_answer_analysis = null;
    }
}
