/*
 * Connects CertificateVerifyTwoActivity's annotated fields and its click handler to views in a
 * layout. It looks up each required view by id and assigns it to the matching field. The filter
 * label, the search button and the back icon all get ButterKnife's debouncing listener, which
 * calls onViewClicked. unbind reverses this by clearing the fields and listeners.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CertificateVerifyTwoActivity_ViewBinding implements Unbinder {
  private CertificateVerifyTwoActivity target;

  private View tvFilterView;

  private View tvSearchView;

  private View ivTopTurnView;

  public CertificateVerifyTwoActivity_ViewBinding(CertificateVerifyTwoActivity target) {
    // Uses the activity's decor view as the root, so every required id must be present in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateVerifyTwoActivity_ViewBinding(final CertificateVerifyTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // The debouncing listener ignores clicks in quick succession; all three views route to the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon gets only a click listener and no field, so ivTopTurnView is kept solely so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificateVerifyTwoActivity target = this.target;
    // A second call fails fast because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvFilter = null;
    target.rlSearch = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
