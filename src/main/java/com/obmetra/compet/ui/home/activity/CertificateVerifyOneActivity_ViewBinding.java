/*
 * Connects the activity's view fields and click handlers to a root view. Each required view is
 * found by id and cast to its field's type. The three clickable views get a debouncing listener
 * that forwards the click to onViewClicked. Those views are kept in fields so that unbind can
 * detach their listeners, and unbind clears the target's view fields; a second call to unbind
 * throws.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.view.ClearEditView;

public class CertificateVerifyOneActivity_ViewBinding implements Unbinder {
    private CertificateVerifyOneActivity target;

    private View view2131299750;
    private View view2131297589;
    private View view2131300118;

    @UiThread
    public CertificateVerifyOneActivity_ViewBinding(CertificateVerifyOneActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificateVerifyOneActivity_ViewBinding(final CertificateVerifyOneActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws an IllegalStateException, naming the field in its message, when a
        // required id is missing from the root.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // tv_filter is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view2131299750 = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditView.class);
        target.llLoadingSearchView = Utils.findRequiredViewAsType(source, R.id.ll_loading_search_view, "field 'llLoadingSearchView'", LinearLayout.class);
        target.llErrorSearchView = Utils.findRequiredViewAsType(source, R.id.ll_error_search_view, "field 'llErrorSearchView'", LinearLayout.class);
        target.rvHotList = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rvHotList'", RecyclerView.class);
        target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rv_like_list, "field 'rvLikeList'", PullToRefreshRecyclerView.class);
        // iv_top_turn and tv_search have no field; they are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view2131297589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131300118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificateVerifyOneActivity target = this.target;
        // Clearing target first means a second unbind fails with this exception instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvFilter = null;
        target.rlSearch = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.llLoadingSearchView = null;
        target.llErrorSearchView = null;
        target.rvHotList = null;
        target.rvLikeList = null;

        // Removing the listeners stops the views from keeping a reference to the activity, which
        // each anonymous listener captures.
        view2131299750.setOnClickListener(null);
        view2131299750 = null;
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131300118.setOnClickListener(null);
        view2131300118 = null;
    }
}
