/*
 * Attaches SearchActivity's search box, result and history lists, loading and error views, tab
 * layout and view pager to its fields. It sends taps on three views, iv_clearEdit, tv_error and
 * tv_cancel, to its onViewClicked. The constructor keeps those three views so that unbind, which
 * may run only once, can remove their listeners after nulling the twelve fields. Any missing id or
 * wrong view class in the layout makes construction throw.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three references exist only so unbind can detach the click listeners.
   */
  private View ivClearEditView;

  private View tvErrorView;

  private View tvCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when et_searchContent is absent or is not an
    // EditText.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'etSearchContent'", EditText.class);
    // iv_clearEdit is both a field and a click target, so it is found once and then cast to
    // ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_clearEdit, "field 'ivClearEdit' and method 'onViewClicked'");
    target.ivClearEdit = Utils.castView(view, R.id.iv_clearEdit, "field 'ivClearEdit'", ImageView.class);
    ivClearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading and error-message views are plain fields with no listeners.
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // tv_error is both a field and a click target, like iv_clearEdit.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerView lists and the tab and pager views from here on are fields only.
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llErrorSearchView = Utils.findRequiredViewAsType(source, R.id.ll_error_search_view, "field 'llErrorSearchView'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.rvLikeSearch = Utils.findRequiredViewAsType(source, R.id.rv_like_search, "field 'rvLikeSearch'", RecyclerView.class);
    // The tab layout must be the project's TextChangeTabLayout, or the type check fails.
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // tv_cancel is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.ivClearEdit = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llErrorSearchView = null;
    target.llResult = null;
    target.rvHistorySearch = null;
    target.rvLikeSearch = null;
    target.tlTabTitle = null;
    target.vpViewPager = null;

    // All three listeners are removed, so the captured target no longer keeps the activity
    // reachable from these views.
    ivClearEditView.setOnClickListener(null);
    ivClearEditView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
