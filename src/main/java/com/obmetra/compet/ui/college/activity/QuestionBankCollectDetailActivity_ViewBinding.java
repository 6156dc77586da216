/*
 * Binds QuestionBankCollectDetailActivity's annotated view fields from a source view and wires the
 * top-left button and the error retry text to its onViewClicked. unbind nulls those fields and
 * detaches both click listeners, and it may run only once.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class QuestionBankCollectDetailActivity_ViewBinding implements Unbinder {
    private QuestionBankCollectDetailActivity target;

    private View tvErrorView;
    private View ivTopTurnView;

    public QuestionBankCollectDetailActivity_ViewBinding(QuestionBankCollectDetailActivity target) {
        // Binds against the activity window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionBankCollectDetailActivity_ViewBinding(final QuestionBankCollectDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of a different type. The quoted text names
        // the field in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        // Kept so unbind can remove this listener later.
        tvErrorView = view;
        // Debounced so that rapid repeat taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
        target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
        ivTopTurnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionBankCollectDetailActivity target = this.target;
        // The target is cleared first, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.ivTopTurn = null;
        target.tvTopTitle = null;

        // Detaching the listeners drops the views' references back to the activity.
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
        ivTopTurnView.setOnClickListener(null);
        ivTopTurnView = null;
    }
}
