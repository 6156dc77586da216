/*
 * Attaches the views of an inflated DoingLiveFragment layout to the fragment's fields and wires
 * clicks on tv_error to the fragment's onViewClicked. unbind clears the fields and the listener.
 * It may run only once, and any later call throws.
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

public class DoingLiveFragment_ViewBinding implements Unbinder {
  private DoingLiveFragment target;

  /**
   * The tv_error view, kept only so unbind can remove its click listener.
   */
  private View view;

  public DoingLiveFragment_ViewBinding(final DoingLiveFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // This view is looked up only to attach the click handler. The fragment has no field for it,
    // so nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoingLiveFragment target = this.target;
    // Clearing target on the first unbind is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
