/*
 * Connects a CompeteTeamActivity to its views and click handling. The constructor looks up nine
 * views by id into the activity's fields and routes clicks on two more views to the activity's
 * single onClick method. unbind undoes all of it and may be called only once per binding. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set when it runs.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CompeteTeamActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private CompeteTeamActivity target;

    /**
     * Kept only so unbind can detach the click listener again; this holds for both view fields.
     */
    private View view7f090432;
    private View view7f090a29;

    public CompeteTeamActivity_ViewBinding(CompeteTeamActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // activity's full content.
        this(target, target.getWindow().getDecorView());
    }

    public CompeteTeamActivity_ViewBinding(final CompeteTeamActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view has another type, so
        // a layout change that drops or retypes one of these views fails here, at bind time; the
        // quoted text names the field in that error.
        target.tvCompeteName = Utils.findRequiredViewAsType(source, R.id.tv_compete_name, "field 'tvCompeteName'", TextView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvTeamNumberText = Utils.findRequiredViewAsType(source, R.id.tv_team_number_text, "field 'tvTeamNumberText'", TextView.class);
        target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tvTeamNumber'", TextView.class);
        target.tvTeamStatus = Utils.findRequiredViewAsType(source, R.id.tv_team_status, "field 'tvTeamStatus'", TextView.class);
        target.tvCaptainNameText = Utils.findRequiredViewAsType(source, R.id.tv_captain_name_text, "field 'tvCaptainNameText'", TextView.class);
        target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.rvTeamList = Utils.findRequiredViewAsType(source, R.id.rv_team_list, "field 'rvTeamList'", RecyclerView.class);
        // Clickable views are only looked up, not stored on the activity; the string names the
        // handler for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        view7f090432 = view;
        // DebouncingOnClickListener suppresses a click that follows too quickly on another, so
        // rapid double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views share target.onClick, which has to tell them apart from the clicked
                // view it receives.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_captain, "method 'onClick'");
        view7f090a29 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CompeteTeamActivity target = this.target;
        // Reading the field into a local and clearing it first means a repeated unbind fails fast
        // instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompeteName = null;
        target.ivUserHead = null;
        target.tvTeamNumberText = null;
        target.tvTeamNumber = null;
        target.tvTeamStatus = null;
        target.tvCaptainNameText = null;
        target.tvCaptainName = null;
        target.tvTeamName = null;
        target.rvTeamList = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
        view7f090a29.setOnClickListener(null);
        view7f090a29 = null;
    }
}
