/*
 * Shows each reward entry of the sign-in data as a list row: BaseQuickAdapter calls convert once
 * per bound row, which sets the entry's title text and loads its image.
 */
package com.obmetra.compet.ui.signin.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.signin.entity.SignInBean;

import java.util.List;

/**
 * 奖励Adapter
 *
 */
public class AwardAdapter extends BaseQuickAdapter<SignInBean.DataBean.ExamplesBean, BaseViewHolder> {

    public AwardAdapter(int layoutResId, @Nullable List<SignInBean.DataBean.ExamplesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInBean.DataBean.ExamplesBean itemEntity) {
        helper.setText(R.id.tv_award, itemEntity.getTitle());
        ImageView iv_award = helper.getView(R.id.iv_award);
        // Glide is tied to the adapter's mContext and loads asynchronously, replacing whatever
        // image the recycled view showed before.
        Glide.with(mContext).load(itemEntity.getImg()).into(iv_award);
    }

}
