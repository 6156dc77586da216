package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.exam.view.CircleProgressBar;

public class ChildQuestionBankDetailActivity_ViewBinding implements Unbinder {
  private ChildQuestionBankDetailActivity target;

  private View view7f090589;

  private View view7f0905ae;

  @UiThread
  public ChildQuestionBankDetailActivity_ViewBinding(ChildQuestionBankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildQuestionBankDetailActivity_ViewBinding(final ChildQuestionBankDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvFinishQuestion = Utils.findRequiredViewAsType(source, R.id.tv_finishQuestion, "field 'tvFinishQuestion'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_totalQuestion, "field 'tvTotalQuestion'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.cpbProgress = Utils.findRequiredViewAsType(source, R.id.cpb_progress, "field 'cpbProgress'", CircleProgressBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildQuestionBankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.tvFinishQuestion = null;
    target.tvTotalQuestion = null;
    target.tvProgress = null;
    target.cpbProgress = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.btnError = null;

    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
  }
}
