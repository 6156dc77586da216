package com.obmetra.compet.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Binds the single list. R.id.rv_list must exist in the layout, or binding fails at once.
 */
public class MyActiveCertificateFragment_ViewBinding implements Unbinder {
  private MyActiveCertificateFragment target;

  public MyActiveCertificateFragment_ViewBinding(MyActiveCertificateFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActiveCertificateFragment target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
