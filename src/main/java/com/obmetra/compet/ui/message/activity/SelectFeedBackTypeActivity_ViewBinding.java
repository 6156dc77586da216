/*
 * Generated ButterKnife binding that fills the activity's annotated view fields from its layout
 * and routes clicks on the back arrow to onViewClicked. The one-argument constructor binds against
 * the window's decor view. unbind clears every field and removes the click listener, and it may
 * run only once.
 */
package com.obmetra.compet.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SelectFeedBackTypeActivity_ViewBinding implements Unbinder {
    private SelectFeedBackTypeActivity target;

    /**
     * Keeps the back-arrow view so unbind can detach its listener after the activity's field has
     * been cleared.
     */
    private View view2131297589;

    public SelectFeedBackTypeActivity_ViewBinding(SelectFeedBackTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectFeedBackTypeActivity_ViewBinding(final SelectFeedBackTypeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing, and the text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
        target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
        view2131297589 = view;
        // The debouncing wrapper drops a click that follows another too closely before passing it
        // on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectFeedBackTypeActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopTurn = null;
        target.tvTopTitle = null;
        target.rvList = null;
        target.llLoadingView = null;

        view2131297589.setOnClickListener(null);
        view2131297589 = null;
    }
}
