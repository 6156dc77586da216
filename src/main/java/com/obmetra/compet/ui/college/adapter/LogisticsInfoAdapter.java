/*
 * Binds one logistics tracking entry per row and styles it by its layout position and by how its
 * status compares with the status of the list's first entry. Layout position 1 gets the darker
 * text color and the layout position equal to data.size() drops the long line, so these checks
 * treat positions as running from 1 to data.size(). The first entry's status decides which row's
 * icon appears in its selected form. Some statuses fall back to a plain old-status marker.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.view.NoUnderlineSpan;

import java.util.List;

/**
 * 描述：物流信息
 */
public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Kept so convert can read the list's size and its first entry.
     */
    private List<LogisticsInfoBean.DataBean.ListBean> data;
    /**
     * One span instance, created in the constructor, reused on every row's info text.
     */
    private final NoUnderlineSpan noUnderlineSpan;
    private Context context;

    public LogisticsInfoAdapter(Context context, int layoutResId, List<LogisticsInfoBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
        this.data=data;
        noUnderlineSpan = new NoUnderlineSpan();
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean.DataBean.ListBean item) {
        // Position 1 uses greyBlack for info, date and status; every other position uses gray.
        int color = context.getResources().getColor(helper.getLayoutPosition() == 1 ? R.color.greyBlack : R.color.gray);
        // setVisible hides with INVISIBLE and setGone with GONE; the status text view is removed
        // when the title is empty.
        helper.setVisible(R.id.v_short_line, helper.getLayoutPosition() != 1)//第一项不显示顶部线
                .setGone(R.id.v_long_line, helper.getLayoutPosition() != data.size())//最后一项不显示底部线
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_date, color)
                .setTextColor(R.id.tv_status, color)
                .setGone(R.id.tv_status,!item.getTitle().equals(""))
                .setText(R.id.tv_status, item.getTitle())
                .setText(R.id.tv_info, item.getRemark())
                .setText(R.id.tv_date, item.getTime());
        // When the info text is Spannable, the span is set over its whole length, from 0 to
        // text.length().
        TextView textView = helper.getView(R.id.tv_info);
        if(textView.getText() instanceof Spannable){
            Spannable text = (Spannable)textView.getText();
            text.setSpan(noUnderlineSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ImageView iv_new_status = helper.getView(R.id.iv_new_status);
        ImageView iv_old_status = helper.getView(R.id.iv_old_status);
        // The first entry's status marks the current stage: for statuses 1, 2, 3, 5 and 6 a row
        // uses the selected image only when its status equals this value. For example, with a
        // first status of 3, a row of status 3 shows icon_collect_select and a row of status 2
        // shows icon_deliver_unselect.
        int dataStatus = data.get(0).getStatus();
        if (item.getStatus() == 1){
            iv_old_status.setVisibility(View.GONE);
            iv_new_status.setVisibility(View.VISIBLE);
            if (dataStatus ==1 ){
                iv_new_status.setImageResource(R.mipmap.icon_place_order_select);
            }else{
                iv_new_status.setImageResource(R.mipmap.icon_place_order_unselect);
            }
        }else if (item.getStatus() == 2){
            iv_old_status.setVisibility(View.GONE);
            iv_new_status.setVisibility(View.VISIBLE);
            if (dataStatus ==2 ){
                iv_new_status.setImageResource(R.mipmap.icon_deliver_select);
            }else{
                iv_new_status.setImageResource(R.mipmap.icon_deliver_unselect);
            }
        }else if (item.getStatus() == 3){
            iv_old_status.setVisibility(View.GONE);
            iv_new_status.setVisibility(View.VISIBLE);
            if (dataStatus ==3 ){
                iv_new_status.setImageResource(R.mipmap.icon_collect_select);
            }else{
                iv_new_status.setImageResource(R.mipmap.icon_collect_unselect);
            }
        }else if (item.getStatus() == 5){
            iv_old_status.setVisibility(View.GONE);
            iv_new_status.setVisibility(View.VISIBLE);
            if (dataStatus ==5 ){
                iv_new_status.setImageResource(R.mipmap.icon_transtic_select);
            }else{
                iv_new_status.setImageResource(R.mipmap.icon_transtic_unselect);
            }
        }else if (item.getStatus() == 6){
            iv_old_status.setVisibility(View.GONE);
            iv_new_status.setVisibility(View.VISIBLE);
            if (dataStatus ==6 ){
                iv_new_status.setImageResource(R.mipmap.icon_send_select);
            }else{
                iv_new_status.setImageResource(R.mipmap.icon_send_unselect);
            }
        }else if (item.getStatus() == 7){
            // Statuses 7 and 8 get an icon only when they match the first entry's status;
            // otherwise the row shows the old-status marker instead.
            if (dataStatus == 7) {
                iv_old_status.setVisibility(View.GONE);
                iv_new_status.setVisibility(View.VISIBLE);
                iv_new_status.setImageResource(R.mipmap.icon_sign);
            }else{
                iv_old_status.setVisibility(View.VISIBLE);
                iv_new_status.setVisibility(View.GONE);
            }
        }else if (item.getStatus() == 8){
            if (dataStatus == 8) {
                iv_old_status.setVisibility(View.GONE);
                iv_new_status.setVisibility(View.VISIBLE);
                iv_new_status.setImageResource(R.mipmap.icon_warn);
            }else{
                iv_old_status.setVisibility(View.VISIBLE);
                iv_new_status.setVisibility(View.GONE);
            }
        }else{
            // Any other status, such as 4, shows only the old-status marker.
            iv_old_status.setVisibility(View.VISIBLE);
            iv_new_status.setVisibility(View.GONE);
        }

    }
}
