/*
 * Binds each test entry from TakeATestBean to a list row through BaseQuickAdapter: the title and
 * description go into two text views, and the icon is loaded by Glide into the cover image with
 * rounded corners and a shared placeholder. The row layout is chosen by whoever constructs the
 * adapter, and the ids tv_title, tv_detail and iv_cover must exist in it.
 */
package com.obmetra.compet.ui.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.TakeATestBean;

import java.util.List;

public class TakeTestAdapter extends BaseQuickAdapter<TakeATestBean.DataBean.ListBean,BaseViewHolder> {

    public TakeTestAdapter(int layoutResId, @Nullable List<TakeATestBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * mContext is supplied by the base adapter; the same placeholder drawable covers loading, a
     * null icon and a failed load.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TakeATestBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_detail,item.getDescription());
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .placeholder(R.mipmap.image_place_topic)
                        .fallback(R.mipmap.image_place_topic)
                        .error(R.mipmap.image_place_topic)
                )
                .into((ImageView) helper.getView(R.id.iv_cover));
    }
}
