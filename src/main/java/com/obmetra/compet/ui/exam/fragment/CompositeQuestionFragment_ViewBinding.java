/*
 * Fills the fragment's four view fields from the inflated layout by id and type; each lookup must
 * find a view of the stated class or the binding throws. unbind clears those fields and can run
 * only once, after which the fragment's null checks skip work on the cleared views.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CompositeQuestionFragment_ViewBinding implements Unbinder {
    private CompositeQuestionFragment target;

    public CompositeQuestionFragment_ViewBinding(CompositeQuestionFragment target, View source) {
        this.target = target;

        target.rl_main_view = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rl_main_view'", RelativeLayout.class);
        target.vp_main_question = Utils.findRequiredViewAsType(source, R.id.vp_main_question, "field 'vp_main_question'", ViewPager.class);
        target.iv_seek_bar = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'iv_seek_bar'", ImageView.class);
        target.vp_child_question = Utils.findRequiredViewAsType(source, R.id.vp_child_question, "field 'vp_child_question'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CompositeQuestionFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_main_view = null;
        target.vp_main_question = null;
        target.iv_seek_bar = null;
        target.vp_child_question = null;
    }
}
