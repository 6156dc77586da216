/*
 * Connects PrivacySetActivity's fields and click handling to its inflated views. The constructor
 * looks up each view by id with Butterknife's required lookups, which throw if an id is absent. It
 * routes clicks on the black list row and the back arrow to onViewClicked through
 * DebouncingOnClickListener. unbind reverses all of this, clearing the fields and listeners.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.obmetra.compet.R;

public class PrivacySetActivity_ViewBinding implements Unbinder {
    private PrivacySetActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these views.
     */
    private View view7f090a21;
    private View view7f090535;

    public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_black_list, "field 'rl_black_list' and method 'onViewClicked'");
        target.rl_black_list = Utils.castView(view, R.id.rl_black_list, "field 'rl_black_list'", RelativeLayout.class);
        view7f090a21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sBtnSeeSwitch = Utils.findRequiredViewAsType(source, R.id.sBtn_see_switch, "field 'sBtnSeeSwitch'", SwitchButton.class);
        target.sBtnSeeSchoolSwitch = Utils.findRequiredViewAsType(source, R.id.sBtn_see_school_switch, "field 'sBtnSeeSchoolSwitch'", SwitchButton.class);
        target.sBtnSeeFooterListSwitch = Utils.findRequiredViewAsType(source, R.id.sBtn_see_footer_list_switch, "field 'sBtnSeeFooterListSwitch'", SwitchButton.class);
        target.sBtnSeeFooterSwitch = Utils.findRequiredViewAsType(source, R.id.sBtn_see_footer_switch, "field 'sBtnSeeFooterSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacySetActivity target = this.target;
        // A second call throws instead of repeating the clears.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.rl_black_list = null;
        target.sBtnSeeSwitch = null;
        target.sBtnSeeSchoolSwitch = null;
        target.sBtnSeeFooterListSwitch = null;
        target.sBtnSeeFooterSwitch = null;

        // Removing the listeners drops the views' hold on target through the anonymous click
        // handlers.
        view7f090a21.setOnClickListener(null);
        view7f090a21 = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
    }
}
