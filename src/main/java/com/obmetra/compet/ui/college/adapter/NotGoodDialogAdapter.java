/*
 * Shows each shopping-cart bean in a dialog list as a title and a cover image, using the layout id
 * passed to the constructor.
 */
package com.obmetra.compet.ui.college.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class NotGoodDialogAdapter extends BaseQuickAdapter<ShoppingCarBean, BaseViewHolder> {
    public NotGoodDialogAdapter( int layoutResId, List<ShoppingCarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // mContext comes from BaseQuickAdapter; the image is loaded through GlideLoadUtils with
        // place_book_image and the value 20.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext,item.getImage(), (ImageView) helper.getView(R.id.iv_coursePic),R.mipmap.place_book_image,20);
    }
}
