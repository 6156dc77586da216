/*
 * Connects a JobDetailActivity to its layout. The constructor looks up each required view by id,
 * casts it, stores it in the activity's fields, and puts debouncing click listeners on four views,
 * all of which forward to target.onViewClicked. It keeps those four clickable views in its own
 * fields so unbind can later detach their listeners. unbind clears the activity fields and
 * listeners, and it may run only once per instance.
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

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings have already been cleared.
   */
  private JobDetailActivity target;

  /**
   * This and the next three fields keep each clickable view so unbind can remove the listener that
   * captures target.
   */
  private View view7f090eb8;

  private View view7f090535;

  private View view7f090d88;

  private View view7f090a39;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.rv_benefit = Utils.findRequiredViewAsType(source, R.id.rv_benefit, "field 'rv_benefit'", RecyclerView.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_company_detail = Utils.findRequiredViewAsType(source, R.id.tv_company_detail, "field 'tv_company_detail'", TextView.class);
    // tv_push is both a field and a click source, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tv_push' and method 'onViewClicked'");
    target.tv_push = Utils.castView(view, R.id.tv_push, "field 'tv_push'", TextView.class);
    view7f090eb8 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, which
    // avoids double dispatch on fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // iv_top_turn, tv_error and rl_company only get listeners and are not stored on the activity.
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
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    view7f090a39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second call throws here instead of failing on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tv_job = null;
    target.tv_money = null;
    target.tv_detail = null;
    target.rv_benefit = null;
    target.wwWebView = null;
    target.iv_head = null;
    target.tv_company = null;
    target.tv_company_detail = null;
    target.tv_push = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    view7f090eb8.setOnClickListener(null);
    view7f090eb8 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
    view7f090a39.setOnClickListener(null);
    view7f090a39 = null;
  }
}
