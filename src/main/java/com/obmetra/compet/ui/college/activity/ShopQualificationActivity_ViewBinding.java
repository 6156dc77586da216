/*
 * Links ShopQualificationActivity's annotated fields to its layout views, routes taps on the back
 * view to onViewClicked, and undoes both in unbind. Each id is looked up under the root view and
 * type-checked, so a missing view or one of the wrong type fails at binding time. Only the back
 * view gets a listener, so it alone is kept for unbind to detach. A second unbind call throws.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.RoundImageView;

public class ShopQualificationActivity_ViewBinding implements Unbinder {
  private ShopQualificationActivity target;

  private View ivShopBackView;

  public ShopQualificationActivity_ViewBinding(ShopQualificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopQualificationActivity_ViewBinding(final ShopQualificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'ivShopBack' and method 'onViewClicked'");
    target.ivShopBack = Utils.castView(view, R.id.iv_shop_back, "field 'ivShopBack'", ImageView.class);
    ivShopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument in this activity, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopSelfOperated = Utils.findRequiredViewAsType(source, R.id.tv_shop_self_operated, "field 'tvShopSelfOperated'", TextView.class);
    target.tvShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_count, "field 'tvShopGoodsCount'", TextView.class);
    target.tvViewQualify = Utils.findRequiredViewAsType(source, R.id.tv_view_qualify, "field 'tvViewQualify'", TextView.class);
    target.ivQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivQualification'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopQualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat unbind hits the check above and throws.
    this.target = null;

    target.ivShopBack = null;
    target.ivShopAvatar = null;
    target.tvShopName = null;
    target.tvShopSelfOperated = null;
    target.tvShopGoodsCount = null;
    target.tvViewQualify = null;
    target.ivQualification = null;

    // Detaching the listener drops its reference to target along with the view reference.
    ivShopBackView.setOnClickListener(null);
    ivShopBackView = null;
  }
}
