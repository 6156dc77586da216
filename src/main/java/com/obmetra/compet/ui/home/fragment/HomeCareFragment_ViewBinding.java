/*
 * Copies the views of a HomeCareFragment layout into the fragment's fields, and routes debounced
 * clicks on the error text to the fragment's onViewClicked. The constructor finds each view by id
 * in the given root view. unbind later nulls those same fields and detaches the click listener.
 * unbind works only once after construction, because a second call finds target already null and
 * throws.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class HomeCareFragment_ViewBinding implements Unbinder {
  private HomeCareFragment target;

  /**
   * The error text view is kept here as well as in the fragment field, so unbind can still remove
   * its click listener after the fragment fields are nulled.
   */
  private View tvErrorView;

  public HomeCareFragment_ViewBinding(final HomeCareFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.rvEmptyList = Utils.findRequiredViewAsType(source, R.id.rv_empty_list, "field 'rvEmptyList'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    // Looked up without a type first, because the same view serves both as the tvError field and
    // as the click source. The ButterKnife helpers throw if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // DebouncingOnClickListener swallows a click that comes too soon after the previous one, so
    // rapid taps on the retry text reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCareFragment target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails loudly instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvList = null;
    target.rvEmptyList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into a fragment whose bindings are gone.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
