package com.obmetra.compet.ui.compete.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class Competition_Fragment_ViewBinding implements Unbinder {
  private Competition_Fragment target;

  private View view7f0906a2;

  private View view7f0906a3;

  private View view7f0905ae;

  @UiThread
  public Competition_Fragment_ViewBinding(final Competition_Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_compete_category, "field 'tvCompeteCategory' and method 'onViewClicked'");
    target.tvCompeteCategory = Utils.castView(view, R.id.tv_compete_category, "field 'tvCompeteCategory'", TextView.class);
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compete_filter, "field 'tvCompeteFilter' and method 'onViewClicked'");
    target.tvCompeteFilter = Utils.castView(view, R.id.tv_compete_filter, "field 'tvCompeteFilter'", TextView.class);
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Competition_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompeteCategory = null;
    target.tvCompeteFilter = null;
    target.llTop = null;
    target.rvList = null;
    target.llErrorView = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llLoadingView = null;

    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
  }
}
