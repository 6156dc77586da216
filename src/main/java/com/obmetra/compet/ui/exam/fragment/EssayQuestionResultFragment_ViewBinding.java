/*
 * Binds the fragment's four layout fields to views found by id in the given root, and clears them
 * again on unbind. The constructor must run before any code uses those fields. unbind may be
 * called only once: a second call throws because the target is already null.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class EssayQuestionResultFragment_ViewBinding implements Unbinder {
    private EssayQuestionResultFragment target;

    public EssayQuestionResultFragment_ViewBinding(EssayQuestionResultFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or not of the
        // stated type.
        target.rl_main_view = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rl_main_view'", RelativeLayout.class);
        target.vp_main_question = Utils.findRequiredViewAsType(source, R.id.vp_main_question, "field 'vp_main_question'", ViewPager.class);
        target.iv_seek_bar = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'iv_seek_bar'", ImageView.class);
        target.vp_child_question = Utils.findRequiredViewAsType(source, R.id.vp_child_question, "field 'vp_child_question'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EssayQuestionResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_main_view = null;
        target.vp_main_question = null;
        target.iv_seek_bar = null;
        target.vp_child_question = null;
    }
}
