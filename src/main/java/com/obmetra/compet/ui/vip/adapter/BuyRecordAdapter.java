/*
 * Binds each purchase-record entry to a row of item_buy_record_list through the BaseQuickAdapter
 * base, which creates the holders and calls convert once per visible row.
 */
package com.obmetra.compet.ui.vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.vip.entity.BuyRecordBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordBean.DataBean.ListBean, BaseViewHolder> {

    public BuyRecordAdapter(List<BuyRecordBean.DataBean.ListBean> list) {
        super(R.layout.item_buy_record_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyRecordBean.DataBean.ListBean item) {
        // Fills five text views by chaining setters on the holder. The creation time goes through
        // TimeStampUtils.YearMon. The prices and the order number are built by string
        // concatenation, so a null value from a getter shows as the text null.
        holder.setText(R.id.tv_open_time, TimeStampUtils.YearMon(item.getCreate_time()))
                .setText(R.id.tv_open_title, item.getRemark())
                .setText(R.id.tv_open_price, "¥" + item.getFix_price())
                .setText(R.id.tv_open_order_code, "订单号" + item.getOrder_number())
                .setText(R.id.tv_real_price, "实付金额：¥" + item.getPay_fee());
    }
}
