/*
 * Shows the seller's header again, with the goods count handed over from ShopActivity, plus a
 * qualification image for the seller. initView fills the header from the intent extras and hides
 * the link that opens this screen. initData then loads the image from the URL that
 * ShopSelfOperatedUtil derives from the seller id, using place_book_image as the placeholder.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.ShopSelfOperatedUtil;
import com.obmetra.compet.view.RoundImageView;

public class ShopQualificationActivity extends BaseActivity {

    @BindView(R.id.iv_shop_back)
    ImageView ivShopBack;
    @BindView(R.id.iv_shop_avatar)
    RoundImageView ivShopAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_self_operated)
    TextView tvShopSelfOperated;
    @BindView(R.id.tv_shop_goods_count)
    TextView tvShopGoodsCount;
    @BindView(R.id.tv_view_qualify)
    TextView tvViewQualify;
    @BindView(R.id.iv_qualification)
    ImageView ivQualification;

    /**
     * Kept as a field because initData still needs it after initView returns; avatar and name are
     * only used locally.
     */
    private String createUid;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        createUid = intent.getStringExtra("intent_user_id");
        String avatar = intent.getStringExtra("intent_avatar");
        String nickName = intent.getStringExtra("intent_name");

        // The header uses the same view ids as ShopActivity's header; the qualification link is
        // hidden here.
        tvViewQualify.setVisibility(View.GONE);

        tvShopName.setText(nickName == null ? "" : nickName);

        tvShopSelfOperated.setVisibility(ShopSelfOperatedUtil.isSelfOperated(createUid) ? View.VISIBLE : View.GONE);

        // A missing extra shows 0.
        int goodsCount = intent.getIntExtra(ShopActivity.EXTRA_SHOP_GOODS_COUNT, 0);
        tvShopGoodsCount.setText("在售商品: " + goodsCount);

        GlideLoadUtils.getInstance().glideLoadImage(this, avatar, ivShopAvatar, R.mipmap.icon_place_head);
    }

    @Override
    protected void initData() {
        GlideLoadUtils.getInstance().glideLoadImage(this, ShopSelfOperatedUtil.getQualifyImageUrl(createUid), ivQualification, R.mipmap.place_book_image);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_shop_qualification;
    }

    @OnClick(R.id.iv_shop_back)
    public void onViewClicked() {
        this.finish();
    }
}
