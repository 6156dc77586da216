/*
 * Binds the news fragment's tab layout, pager, loading view and error views into its fields, and
 * sends clicks on tv_error to onViewClicked. There is only a two-argument constructor, so the
 * caller must pass the fragment's inflated root view as source. unbind nulls those fields and
 * detaches the listener. It may run only once, because a second call finds target already cleared
 * and throws.
 */
package com.obmetra.compet.ui.news.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextBoldTabLayout;

public class Home_News_Fragment_ViewBinding implements Unbinder {
  private Home_News_Fragment target;

  /**
   * Kept only so unbind can remove the click listener from the error text.
   */
  private View tvErrorView;

  public Home_News_Fragment_ViewBinding(final Home_News_Fragment target, View source) {
    this.target = target;

    View view;
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextBoldTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The debouncing listener ignores rapid repeat clicks, so a burst of taps on tv_error starts
    // one reload rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Home_News_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; its visibility helpers check for null before
    // using them.
    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment held by the
    // view.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
