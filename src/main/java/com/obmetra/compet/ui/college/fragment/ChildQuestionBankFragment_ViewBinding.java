package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ChildQuestionBankFragment_ViewBinding implements Unbinder {
  private ChildQuestionBankFragment target;

  @UiThread
  public ChildQuestionBankFragment_ViewBinding(ChildQuestionBankFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildQuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
  }
}
