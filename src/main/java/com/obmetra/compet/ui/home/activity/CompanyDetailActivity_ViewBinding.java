/*
 * Binds views from a CompanyDetailActivity layout into that activity's fields and sends clicks on
 * two views to its onViewClicked method. The constructor looks up each id under a root view and
 * assigns eleven fields on the target. It also keeps the two clickable views in private fields.
 * unbind uses that state to null the same eleven fields and detach both listeners, and it can run
 * only once per binding.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity has no field for this
   * view or for the one below.
   */
  private View view7f090535;

  private View view7f090d88;

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the description string, when the id
    // is absent under source or the view is not of the given class, so a layout mismatch fails at
    // bind time.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.rv_benefit = Utils.findRequiredViewAsType(source, R.id.rv_benefit, "field 'rv_benefit'", RecyclerView.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.ll_jobs = Utils.findRequiredViewAsType(source, R.id.ll_jobs, "field 'll_jobs'", LinearLayout.class);
    target.tv_job_count = Utils.findRequiredViewAsType(source, R.id.tv_job_count, "field 'tv_job_count'", TextView.class);
    target.rv_jobs = Utils.findRequiredViewAsType(source, R.id.rv_jobs, "field 'rv_jobs'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    // Both listeners call the one onViewClicked, which must branch on the clicked view. The
    // anonymous class captures target, so this view keeps the activity reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // Nulling this.target right after the check makes any later unbind throw here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tv_company = null;
    target.tv_detail = null;
    target.iv_head = null;
    target.rv_benefit = null;
    target.wwWebView = null;
    target.ll_jobs = null;
    target.tv_job_count = null;
    target.rv_jobs = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
