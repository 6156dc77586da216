/*
 * Binds each book line of a book order's detail screen: title, sale price, purchase count and a
 * rounded cover image, plus an upload button whose visibility depends on both the shared order
 * status and the row's own certificate list. The order-status bean is given once at construction
 * and read by every row.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

/**
 * 图书订单详情适配器（书籍列表）
 */
public class OrderBookDetailAdapter extends BaseQuickAdapter<BookOrderDetailBean.DataBean.GoodsListBean, BaseViewHolder> {
    //订单状态信息
    private MyOrderBookDetailBean myOrderBookBean;

    /**
     * The status bean is held for the adapter's lifetime and has no setter, so a changed order
     * status needs a new adapter.
     */
    public OrderBookDetailAdapter(int layoutResId, List<BookOrderDetailBean.DataBean.GoodsListBean> data, MyOrderBookDetailBean myOrderBookBean) {
        super(layoutResId, data);
        this.myOrderBookBean = myOrderBookBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookOrderDetailBean.DataBean.GoodsListBean item) {
        // The upload button is registered as a child view, so its taps go to the child-click
        // listener set on this adapter rather than the item-click listener.
        holder.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_originalPrice, "¥" + item.getSale_price())
                .setText(R.id.tv_bookCount, "共" + item.getBuy_count() + "件商品")
                .addOnClickListener(R.id.tv_up_info);
        //设置上传资料按钮是否显示
        if (myOrderBookBean.getStatus() == 0 || myOrderBookBean.getStatus() == -1 || myOrderBookBean.getStatus() == -2
                || myOrderBookBean.getStatus() == -3 || myOrderBookBean.getStatus() == -4) {
            // Statuses 0, -1, -2, -3 and -4 hide the button whatever the row's certificate data
            // holds.
            holder.setVisible(R.id.tv_up_info, false);
        } else {
            // For any other status the button shows only when certificate_info has at least one
            // entry.
            if (item.getCertificate_info().size() == 0){
                holder.setVisible(R.id.tv_up_info, false);
            }else {
                holder.setVisible(R.id.tv_up_info, true);
            }

        }
        GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext, item.getImg_url(), (ImageView) holder.getView(R.id.iv_coursePic), R.mipmap.place_book_image, 20);
    }

}
