/*
 * Connects ReportTwoActivity's annotated fields to views found under a root view, and routes
 * clicks on the submit and back views to its onClick. unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as the root, and the findRequiredView calls fail when
 * an id is missing or has the wrong type.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.labelview.TagFlowLayout;

public class ReportTwoActivity_ViewBinding implements Unbinder {
    private ReportTwoActivity target;

    /**
     * The two views that carry click listeners are kept so unbind can detach those listeners.
     */
    private View view7f090f5e;
    private View view7f090535;

    public ReportTwoActivity_ViewBinding(ReportTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportTwoActivity_ViewBinding(final ReportTwoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090f5e = view;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, in
        // addition to the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReportReason = Utils.findRequiredViewAsType(source, R.id.tv_report_reason, "field 'tvReportReason'", TextView.class);
        target.tvReportReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_report_reason_detail, "field 'tvReportReasonDetail'", TextView.class);
        target.aflLabel = Utils.findRequiredViewAsType(source, R.id.afl_label, "field 'aflLabel'", TagFlowLayout.class);
        target.tvReportDescribe = Utils.findRequiredViewAsType(source, R.id.tv_report_describe, "field 'tvReportDescribe'", TextView.class);
        target.tvReportDescribeDetail = Utils.findRequiredViewAsType(source, R.id.tv_report_describe_detail, "field 'tvReportDescribeDetail'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.tvDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_describe_count, "field 'tvDescribeCount'", TextView.class);
        target.rvReportPictureList = Utils.findRequiredViewAsType(source, R.id.rv_report_picture_list, "field 'rvReportPictureList'", RecyclerView.class);
        // The back view has no field; it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportTwoActivity target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvSubmit = null;
        target.tvReportReason = null;
        target.tvReportReasonDetail = null;
        target.aflLabel = null;
        target.tvReportDescribe = null;
        target.tvReportDescribeDetail = null;
        target.etDescribe = null;
        target.tvDescribeCount = null;
        target.rvReportPictureList = null;

        // Removing the listeners means the views no longer reference this binding or the activity.
        view7f090f5e.setOnClickListener(null);
        view7f090f5e = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
    }
}
