/*
 * Connects BookFragment's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each required view by id, stores it in the fragment's field, and attaches
 * listeners on the shopping card and the retry text that forward to onViewClicked. unbind reverses
 * this: it nulls the fragment fields and detaches the listeners. It can run only once.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  private View cvShoppingView;

  private View tvErrorView;

  /**
   * Each required lookup throws if the id is absent from source or has the wrong type, and the
   * exception message names the field.
   */
  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", CommonTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_shopping, "field 'cvShopping' and method 'onViewClicked'");
    target.cvShopping = Utils.castView(view, R.id.cv_shopping, "field 'cvShopping'", CardView.class);
    cvShoppingView = view;
    // Both clickable views route to the same onViewClicked, which tells them apart by view id.
    // ButterKnife's debouncing listener wraps each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.cvShopping = null;
    target.ivHint = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // The listeners are removed through the view references kept in the constructor, so the views
    // stop calling back into the fragment.
    cvShoppingView.setOnClickListener(null);
    cvShoppingView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
