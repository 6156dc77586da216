/*
 * Links BookActivity's annotated view fields and its onViewClicked handler to views in a view
 * tree, and reverses that in unbind. The cart card, retry text and back arrow all call
 * onViewClicked, which switches on the view id. Views that are both fields and click targets are
 * found with findRequiredView and then cast with castView. That keeps the plain View reference so
 * its listener can be detached later. unbind clears target first and throws IllegalStateException
 * on a second call. It nulls every field, which BookActivity's visibility helpers check for when
 * callbacks arrive late.
 */
package com.obmetra.compet.ui.home.activity;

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

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  /**
   * These are kept apart from target's fields because unbind nulls those fields but still has to
   * detach each listener.
   */
  private View cvShoppingView;

  private View tvErrorView;

  private View ivTopTurnView;

  /**
   * Uses the activity's decor view as the search root, so every required id must be in the
   * activity's own layout.
   */
  public BookActivity_ViewBinding(BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookActivity_ViewBinding(final BookActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", CommonTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cv_shopping, "field 'cvShopping' and method 'onViewClicked'");
    target.cvShopping = Utils.castView(view, R.id.cv_shopping, "field 'cvShopping'", CardView.class);
    cvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // The back arrow has no field in BookActivity. Only its listener is bound, so this class holds
    // the sole reference used to detach it.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.cvShopping = null;
    target.ivHint = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Each anonymous listener captures target. Detaching them stops the views from keeping the
    // activity reachable after unbind.
    cvShoppingView.setOnClickListener(null);
    cvShoppingView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
