/*
 * Binds each square banner entry to the iv_banner image in the given layout, loading the entry's
 * banner URL with Glide.
 */
package com.obmetra.compet.ui.community.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

public class BackgroundTopAdapter extends BaseQuickAdapter<BackgroundBean.DataBean.SquareBannerListBean, BaseViewHolder> {
    public BackgroundTopAdapter(int layoutResId, @Nullable List<BackgroundBean.DataBean.SquareBannerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackgroundBean.DataBean.SquareBannerListBean item) {
        // The layout passed to the constructor must contain a CommonImageView with id iv_banner,
        // or the cast fails.
        Glide.with(mContext).load(item.getBanner_url()).into((CommonImageView)helper.getView(R.id.iv_banner));
    }
}
