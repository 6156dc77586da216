/*
 * Connects AllLiveFragment's bound fields to views found by id in source, and routes taps on the
 * tv_error view to onViewClicked. The constructor must run before the fragment uses those fields.
 * unbind sets them to null again and detaches the click listener, after which the fragment's null
 * checks keep late callbacks from touching views.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;

public class AllLiveFragment_ViewBinding implements Unbinder {
  private AllLiveFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View tvErrorView;

  public AllLiveFragment_ViewBinding(final AllLiveFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has another type; the string names the field in
    // that error.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.srlRefreshEmpty = Utils.findRequiredViewAsType(source, R.id.srl_refresh_empty, "field 'srlRefreshEmpty'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'ivEmptyImage'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tvEmptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'"); //绑定
    tvErrorView = view;
    //匿名内部类
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //点击事件
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllLiveFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.srlRefreshEmpty = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;
    target.llEmptyView = null;
    target.ivEmptyImage = null;
    target.tvEmptyContent = null;

    tvErrorView.setOnClickListener(null);
    //解绑销毁
    tvErrorView = null;
  }
}
