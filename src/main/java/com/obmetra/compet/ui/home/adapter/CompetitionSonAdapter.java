/*
 * Binds each sub-item of a competition category to a row that shows only its image, loaded with
 * Glide. The image gets rounded corners of 20 pixels and the same placeholder picture for loading,
 * null URLs and errors. While the real image loads, a thumbnail of that placeholder built by
 * GlideUtils is shown. mContext is supplied by BaseQuickAdapter.
 */
package com.obmetra.compet.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.utils.commonutils.GlideUtils;

import java.util.List;

public class CompetitionSonAdapter extends BaseQuickAdapter<CompetitionSubjectBean.SonsBean, BaseViewHolder> {

    public CompetitionSonAdapter(int layoutResId, @Nullable List<CompetitionSubjectBean.SonsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionSubjectBean.SonsBean item) {
        ImageView imageView = helper.getView(R.id.image);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.place_lesson_image);
        options.fallback(R.mipmap.place_lesson_image);
        options.error(R.mipmap.place_lesson_image);
        options.transform(new RoundedCorners(20));
        Glide.with(mContext)
                .load(item.getImg())
                .apply(options)
                .thumbnail(GlideUtils.getInstance().loadTransform(mContext, R.mipmap.place_lesson_image, 10))
                .into(imageView);
    }
}
