/*
 * Binds the screen's views into OfficeBrowserActivity fields and makes iv_turn both a field and a
 * debounced click target that calls onViewClicked, then clears all of it in unbind. Lookups run
 * under the given root and fail on a missing or wrongly typed view.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class OfficeBrowserActivity_ViewBinding implements Unbinder {
    private OfficeBrowserActivity target;

    private View ivTurnView;

    public OfficeBrowserActivity_ViewBinding(OfficeBrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfficeBrowserActivity_ViewBinding(final OfficeBrowserActivity target, View source) {
        this.target = target;

        target.rlBrowser = Utils.findRequiredViewAsType(source, R.id.rl_browser, "field 'rlBrowser'", RelativeLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);

        // iv_turn is looked up once and reused: castView types it for the ivTurn field, and the
        // raw view is kept in ivTurnView for unbind.
        View ivTurnView = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
        target.ivTurn = Utils.castView(ivTurnView, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
        this.ivTurnView = ivTurnView;
        ivTurnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The handler passes no view, since iv_turn is the only click target this binding
                // wires.
                target.onViewClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OfficeBrowserActivity target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBrowser = null;
        target.tvProgress = null;
        target.pbProgress = null;
        target.ivTurn = null;
        target.tvTitle = null;

        // Removing the listener drops its reference to the activity before the view field is
        // cleared.
        ivTurnView.setOnClickListener(null);
        ivTurnView = null;
    }
}
