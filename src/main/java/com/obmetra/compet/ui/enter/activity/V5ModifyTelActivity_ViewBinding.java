/*
 * Connects V5ModifyTelActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id, assigns the six fields and gives four views debouncing
 * click listeners that all forward to onViewClicked. unbind reverses this by nulling the fields
 * and removing the listeners, and it may run only once.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class V5ModifyTelActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it and uses null to detect a second call.
     */
    private V5ModifyTelActivity target;
    private View viewGetVerifyCode;
    private View viewNext;
    private View viewAreaCode;
    /**
     * Kept so unbind can remove this listener; no activity field exists for this view.
     */
    private View viewTopTurn;

    public V5ModifyTelActivity_ViewBinding(V5ModifyTelActivity target) {
        // The window's decor view is the root that all view lookups search.
        this(target, target.getWindow().getDecorView());
    }

    public V5ModifyTelActivity_ViewBinding(final V5ModifyTelActivity target, View source) {
        this.target = target;

        View view;
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
        viewGetVerifyCode = view;
        // The debouncing listener drops clicks that arrive too close together, before
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
        target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        viewAreaCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has a click listener only, so it is found but never cast or assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        viewTopTurn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        V5ModifyTelActivity target = this.target;
        // A second unbind fails fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_title = null;
        target.btnGetVerifyCode = null;
        target.etPhone = null;
        target.etVerifyCode = null;
        target.btnNext = null;
        target.tvAreaCode = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // keep it reachable.
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewAreaCode.setOnClickListener(null);
        viewAreaCode = null;
        viewTopTurn.setOnClickListener(null);
        viewTopTurn = null;
    }
}
