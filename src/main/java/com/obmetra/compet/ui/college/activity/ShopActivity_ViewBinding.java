/*
 * Connects ShopActivity's annotated fields and click handler to the views of its inflated layout,
 * and undoes that link in unbind. The constructor looks up each id under a root view, checks its
 * type and stores it in the matching activity field. The back, qualification and retry views also
 * get a click listener that passes the clicked view to onViewClicked, which tells them apart by
 * id. Those three views are kept so unbind can remove their listeners; unbind clears every field
 * it set, and a second call throws.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.view.RoundImageView;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private ShopActivity target;

  /**
   * Held only so unbind can detach the click listeners added in the constructor.
   */
  private View ivShopBackView;
  private View tvViewQualifyView;
  private View tvErrorView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so a layout missing any of
    // these views fails at binding time; the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'ivShopBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView; the same view is then kept for the
    // listener.
    target.ivShopBack = Utils.castView(view, R.id.iv_shop_back, "field 'ivShopBack'", ImageView.class);
    ivShopBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity; the
    // clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopSelfOperated = Utils.findRequiredViewAsType(source, R.id.tv_shop_self_operated, "field 'tvShopSelfOperated'", TextView.class);
    target.tvShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_count, "field 'tvShopGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_qualify, "field 'tvViewQualify' and method 'onViewClicked'");
    target.tvViewQualify = Utils.castView(view, R.id.tv_view_qualify, "field 'tvViewQualify'", TextView.class);
    tvViewQualifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShopContent = Utils.findRequiredViewAsType(source, R.id.rl_shop_content, "field 'rlShopContent'", RelativeLayout.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", PullToRefreshRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'ivEmptyImage'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind call hits the check above and throws.
    this.target = null;

    // Clearing these fields means the activity no longer holds references to its views.
    target.ivShopBack = null;
    target.ivShopAvatar = null;
    target.tvShopName = null;
    target.tvShopSelfOperated = null;
    target.tvShopGoodsCount = null;
    target.tvViewQualify = null;
    target.rlShopContent = null;
    target.rvShopList = null;
    target.srlRefresh = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.tvError = null;
    target.llEmpty = null;
    target.ivEmptyImage = null;
    target.tvEmptyContent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // reference target.
    ivShopBackView.setOnClickListener(null);
    ivShopBackView = null;
    tvViewQualifyView.setOnClickListener(null);
    tvViewQualifyView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
