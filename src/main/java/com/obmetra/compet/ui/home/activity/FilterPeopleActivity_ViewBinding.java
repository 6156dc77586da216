/*
 * Connects FilterPeopleActivity's view fields and click handling to a view hierarchy. The
 * constructor looks up each view by id, stores it on the activity, and routes clicks from eight
 * views through DebouncingOnClickListener to onViewClicked. The same eight views are kept in
 * private fields so unbind can detach their listeners. unbind then clears the references on both
 * sides and may be called only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class FilterPeopleActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; the null check at the start of unbind relies on this to reject a
     * second call.
     */
    private FilterPeopleActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the title and the two value
     * TextViews are not clickable and have no slot here.
     */
    private View view2131299773;
    private View view2131299774;
    private View view2131299775;
    private View view2131297927;
    private View view2131297926;
    private View view2131296597;
    private View view2131296570;
    private View view2131297589;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or the required lookups below fail.
     */
    public FilterPeopleActivity_ViewBinding(FilterPeopleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FilterPeopleActivity_ViewBinding(final FilterPeopleActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // message names the field given here.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Views that are both fields and click targets are looked up once as a plain View and cast
        // for the field; the plain reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_gender_all, "field 'tvGenderAll' and method 'onViewClicked'");
        target.tvGenderAll = Utils.castView(view, R.id.tv_gender_all, "field 'tvGenderAll'", FrameLayout.class);
        view2131299773 = view;
        // Every listener forwards to the same onViewClicked, which switches on the view id; the
        // debouncing base drops a click that comes too soon after the previous one, so a double
        // tap does not start a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender_female, "field 'tvGenderFemale' and method 'onViewClicked'");
        target.tvGenderFemale = Utils.castView(view, R.id.tv_gender_female, "field 'tvGenderFemale'", FrameLayout.class);
        view2131299774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender_male, "field 'tvGenderMale' and method 'onViewClicked'");
        target.tvGenderMale = Utils.castView(view, R.id.tv_gender_male, "field 'tvGenderMale'", FrameLayout.class);
        view2131299775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_school, "field 'llSelectSchool' and method 'onViewClicked'");
        target.llSelectSchool = Utils.castView(view, R.id.ll_select_school, "field 'llSelectSchool'", LinearLayout.class);
        view2131297927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_major, "field 'llSelectMajor' and method 'onViewClicked'");
        target.llSelectMajor = Utils.castView(view, R.id.ll_select_major, "field 'llSelectMajor'", LinearLayout.class);
        view2131297926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSchoolValue = Utils.findRequiredViewAsType(source, R.id.tv_school_value, "field 'tvSchoolValue'", TextView.class);
        target.tvMajorValue = Utils.findRequiredViewAsType(source, R.id.tv_major_value, "field 'tvMajorValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        view2131296597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has a click handler but no field on the activity, so it is stored only
        // here.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view2131297589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work, so a repeated call
        // finds null and throws instead of clearing again.
        FilterPeopleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer holds the hierarchy; later access in
        // the activity sees null.
        target.tvTopTitle = null;
        target.tvGenderAll = null;
        target.tvGenderFemale = null;
        target.tvGenderMale = null;
        target.llSelectSchool = null;
        target.llSelectMajor = null;
        target.tvSchoolValue = null;
        target.tvMajorValue = null;
        target.btnReset = null;
        target.btnConfirm = null;

        // Each listener is removed before its reference is dropped, so no further click reaches
        // onViewClicked on the unbound activity.
        view2131299773.setOnClickListener(null);
        view2131299773 = null;
        view2131299774.setOnClickListener(null);
        view2131299774 = null;
        view2131299775.setOnClickListener(null);
        view2131299775 = null;
        view2131297927.setOnClickListener(null);
        view2131297927 = null;
        view2131297926.setOnClickListener(null);
        view2131297926 = null;
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
    }
}
