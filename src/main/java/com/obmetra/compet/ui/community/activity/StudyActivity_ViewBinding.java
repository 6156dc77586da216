/*
 * Binds StudyActivity's tab strip and pager to their layout views and routes clicks on the back
 * icon to onBackClick. It keeps that view so unbind can detach its listener.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;

/**
 * 课程-题库-图书
 *
 */
public class StudyActivity_ViewBinding implements Unbinder {
    private StudyActivity target;

    private View ivTopTurn;

    public StudyActivity_ViewBinding(StudyActivity activity) {
        // The activity form searches the whole window through its decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public StudyActivity_ViewBinding(final StudyActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is missing or has a
        // different type, so layout and fields must stay in step.
        target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextAndColorChangeTabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onBackClick'");
        ivTopTurn = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onBackClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        StudyActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlTabTitle = null;
        target.vpViewPager = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        ivTopTurn.setOnClickListener(null);
        ivTopTurn = null;
    }
}
