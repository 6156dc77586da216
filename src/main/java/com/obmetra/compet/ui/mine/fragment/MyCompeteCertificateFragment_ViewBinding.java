/*
 * Fills MyCompeteCertificateFragment's rvList with the pull-to-refresh list found under the given
 * root view, and clears that field again in unbind. The lookup throws if the layout has no rv_list
 * view.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class MyCompeteCertificateFragment_ViewBinding implements Unbinder {
  private MyCompeteCertificateFragment target;

  @UiThread
  public MyCompeteCertificateFragment_ViewBinding(MyCompeteCertificateFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompeteCertificateFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
