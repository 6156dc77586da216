/*
 * Binds each contest certificate row through BaseQuickAdapter, which supplies the layout, the list
 * and mContext. Each row gets a cover image with a placeholder, the contest name and the end time,
 * and the get-time label appears only when the end time is non-empty.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MyCompeteCertificateAdapter extends BaseQuickAdapter<MyCertificateBean.DataBean.ContestListBean, BaseViewHolder> {
    public MyCompeteCertificateAdapter(int layoutResId, @Nullable List<MyCertificateBean.DataBean.ContestListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCertificateBean.DataBean.ContestListBean item) {
        GlideLoadUtils.getInstance().glideLoadImage(mContext,item.getImg(), (ImageView) helper.getView(R.id.iv_image),R.mipmap.image_place_topic);
        helper.setText(R.id.tv_title,item.getContest_name())
                .setText(R.id.tv_time,item.getEnd_time());
        // Only an end time of exactly "" hides the label. Because equals is called on the value,
        // it must not be null.
        if (item.getEnd_time().equals("")){
            helper.setVisible(R.id.tv_get_time,false);
        }else {
            helper.setVisible(R.id.tv_get_time,true);
        }


    }
}
