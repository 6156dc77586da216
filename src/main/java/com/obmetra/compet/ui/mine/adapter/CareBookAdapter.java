/*
 * Binds followed-book entries through BaseQuickAdapter, filling in the title, selling point, sale
 * price and struck-through list price, plus a rounded cover image for each row. The buy button and
 * the row itself are registered as child clicks, so the hosting screen handles them through the
 * library's item-child click listener.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class CareBookAdapter extends BaseQuickAdapter<MyCareBookBean.DataBean.DataListBean, BaseViewHolder> {

    public CareBookAdapter(int layoutResId, @Nullable List<MyCareBookBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCareBookBean.DataBean.DataListBean item) {

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_detail,item.getSale_focus())
                .setText(R.id.tv_price,item.getSale_price())
                .setText(R.id.tv_originalPrice,"¥"+item.getFix_price())
                .addOnClickListener(R.id.btn_buy)
                .addOnClickListener(R.id.rl_item);
        TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);
        // OR-ing keeps the existing paint flags, and setting the strike-through flag again on a
        // recycled view changes nothing.
        tv_originalPrice.getPaint().setFlags(tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中线划掉
        GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext,item.getImg_url(),(ImageView) helper.getView(R.id.iv_cover), R.mipmap.place_book_image,15);
    }
}
