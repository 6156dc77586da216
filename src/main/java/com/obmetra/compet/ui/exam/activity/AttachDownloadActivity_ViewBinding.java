/*
 * Binds the activity's views by finding each id in a source view, casting it and writing it into
 * the matching field. A missing or mistyped view throws during construction. It attaches debounced
 * click listeners to the back and retry views that call onViewClicked. unbind reverses this by
 * clearing the fields and listeners and forgetting the target, so a second call throws.
 */
package com.obmetra.compet.ui.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class AttachDownloadActivity_ViewBinding implements Unbinder {
  private AttachDownloadActivity target;

  /**
   * Kept so unbind can detach the listener it set on the back view.
   */
  private View view7f090535;

  private View view7f090d88;

  @UiThread
  public AttachDownloadActivity_ViewBinding(AttachDownloadActivity target) {
    // With only the activity given, its window's decor view is the source in which every id is
    // looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachDownloadActivity_ViewBinding(final AttachDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_download_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttachDownloadActivity target = this.target;
    // A cleared target marks bindings already released, so calling unbind twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.rvList = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
