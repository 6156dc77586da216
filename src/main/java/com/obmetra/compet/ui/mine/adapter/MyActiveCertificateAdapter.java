/*
 * Binds a user's activity certificates through BaseQuickAdapter: each row shows the certificate
 * image, the activity name and the end time, and the label row is hidden when there is no end
 * time.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MyActiveCertificateAdapter extends BaseQuickAdapter<MyCertificateBean.DataBean.ActiveListBean,BaseViewHolder> {
    public MyActiveCertificateAdapter(int layoutResId, @Nullable List<MyCertificateBean.DataBean.ActiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCertificateBean.DataBean.ActiveListBean item) {
        // Shows the topic placeholder while the image loads or if it is missing.
        GlideLoadUtils.getInstance().glideLoadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_image), R.mipmap.image_place_topic);

        helper.setText(R.id.tv_title,item.getActive_name())
                .setText(R.id.tv_time,item.getEnd_time());

        // end_time must be non-null; an empty value hides the tv_get_time label, while tv_time is
        // still set to the empty string.
        if (item.getEnd_time().equals("")){
            helper.setVisible(R.id.tv_get_time,false);
        }else {
            helper.setVisible(R.id.tv_get_time,true);
        }

    }
}
