/*
 * Binds CommunityProvinceListActivity's title and list fields to views looked up by id, and routes
 * debounced clicks on iv_top_turn to onBackClick. unbind reverses both, and throws if called a
 * second time.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CommunityProvinceListActivity_ViewBinding implements Unbinder {
    private CommunityProvinceListActivity target;
    /**
     * Back-button view kept only so unbind can detach its listener; no activity field receives it.
     */
    private View view7f090535;

    public CommunityProvinceListActivity_ViewBinding(CommunityProvinceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both field lookups and the button lookup are required, so a layout missing any of these ids
     * fails here.
     */
    public CommunityProvinceListActivity_ViewBinding(final CommunityProvinceListActivity target, View source) {
        this.target = target;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rvProvinceList = Utils.findRequiredViewAsType(source, R.id.rv_province_list, "field 'rvProvinceList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onBackClick'");
        this.view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    /**
     * Nulls target first so a repeat call throws, then clears both fields and removes the back
     * listener, which holds the activity.
     */
    @Override
    public void unbind() {
        CommunityProvinceListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTopTitle = null;
        target.rvProvinceList = null;
        this.view7f090535.setOnClickListener(null);
        this.view7f090535 = null;
    }
}
