/*
 * Uses ButterKnife helpers to fill SelectSchoolActivity's four view fields from a source view and
 * to route clicks on the back arrow and cancel views to onViewClicked.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.view.ClearEditView;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
	private SelectSchoolActivity target;

	/**
	 * These fields keep the two click targets so unbind can remove their listeners.
	 */
	private View view7f090535;
	private View view7f090ce4;

	@UiThread
	public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
		// With no source given, views are looked up under the window's decor view, so this must
		// run after the activity's content view is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup's description string names the field or method, and it appears in the error
		// when the id is missing from the layout.
		target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditView.class);
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
		target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
		view7f090535 = view;
		// DebouncingOnClickListener drops rapid repeat clicks; both views call the same handler,
		// which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
		view7f090ce4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectSchoolActivity target = this.target;
		// A second unbind throws. Nulling the fields means later callbacks in the activity see
		// null views, which isLoadingViewVisible guards against.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_top_title = null;
		target.etSearch = null;
		target.rvList = null;
		target.llLoadingView = null;

		view7f090535.setOnClickListener(null);
		view7f090535 = null;
		view7f090ce4.setOnClickListener(null);
		view7f090ce4 = null;
	}
}
