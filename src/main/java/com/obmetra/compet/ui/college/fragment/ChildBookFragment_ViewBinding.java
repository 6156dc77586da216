package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildBookFragment_ViewBinding implements Unbinder {
  private ChildBookFragment target;

  private View view7f090590;

  @UiThread
  public ChildBookFragment_ViewBinding(final ChildBookFragment target, View source) {
    this.target = target;

    View view;
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'ivEmptyImage'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonList = null;
    target.srlRefresh = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.tvError = null;
    target.llEmpty = null;
    target.ivEmptyImage = null;
    target.tvEmptyContent = null;

    view7f090590.setOnClickListener(null);
    view7f090590 = null;
  }
}
