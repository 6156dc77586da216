/*
 * Assigns the fragment's four view fields from views found by id in its inflated layout, and sets
 * them back to null when the binding is released.
 */
package com.obmetra.compet.ui.schoolpartner.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class SchoolPartnerFriendsListFragment_ViewBinding implements Unbinder {
  private SchoolPartnerFriendsListFragment target;

  public SchoolPartnerFriendsListFragment_ViewBinding(SchoolPartnerFriendsListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so a layout mismatch
    // fails at bind time instead of leaving a null field.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolPartnerFriendsListFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its visibility helpers check
    // for null.
    target.srlRefresh = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;
  }
}
