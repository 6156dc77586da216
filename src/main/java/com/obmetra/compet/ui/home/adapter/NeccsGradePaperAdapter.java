/*
 * Shows each goods item as a row with an image, name, struck-through fixed price, HTML detail,
 * sale price and a checkbox. Rows are built through BaseQuickAdapter's convert callback. The
 * checkbox is set from the item's select flag on every bind. A tap does not change the item: it
 * reports the current adapter position and the inverted flag to the registered checkListener. The
 * row matches the new choice only after that listener updates the item and the row is bound again.
 */
package com.obmetra.compet.ui.home.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class NeccsGradePaperAdapter extends BaseQuickAdapter<NeccsGoodsBean.DataBean, BaseViewHolder> {

    private checkListener checkListener;

    public NeccsGradePaperAdapter(int layoutResId, List<NeccsGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NeccsGoodsBean.DataBean item) {
        //给划线
        TextView tv_fix_price = holder.getView(R.id.tv_fix_price);
        // The strike-through bit is OR-ed into the existing paint flags so other flags stay set.
        // It is applied on every bind because recycled rows are reused.
        tv_fix_price.getPaint().setFlags(tv_fix_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The image is loaded with a corner radius of 6, with place_lesson_image as the
        // placeholder.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext, item.getImg_url(),
                (ImageView) holder.getView(R.id.iv_image), R.mipmap.place_lesson_image, 6);
        holder.setText(R.id.tv_goods_name, item.getGoods_name());

        // A null or empty fixed price hides the view; otherwise the value gets a ¥ prefix, e.g.
        // "99" shows as "¥99".
        if (!TextUtils.isEmpty(item.getFix_price())) {
            holder.setText(R.id.tv_fix_price, "¥" + item.getFix_price());
            holder.setVisible(R.id.tv_fix_price, true);
        } else {
            holder.setVisible(R.id.tv_fix_price, false);
        }

        // The detail is parsed as HTML, so markup in it is rendered rather than shown as text.
        holder.setText(R.id.tv_goods_detail, Html.fromHtml(item.getDetail()));

        // No currency prefix is added here; a null or empty sale price shows "0.00".
        if (!TextUtils.isEmpty(item.getSale_price())) {
            holder.setText(R.id.tv_sale_price, item.getSale_price());
        } else {
            holder.setText(R.id.tv_sale_price, "0.00");
        }

        CheckBox tv_checkbox = holder.getView(R.id.tv_checkbox);
        tv_checkbox.setChecked(item.isSelect());
        View view_line = holder.getView(R.id.view_line);

        // The divider is hidden only on the row at position getItemCount() - 1, so the last row
        // has no line under it.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // The position is read when the click happens, not at bind time, so it stays correct after
        // rows shift. The item is the one bound to this row.
        tv_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.check(holder.getAdapterPosition(), !item.isSelect());
                }
            }
        });
    }

    //设置check选择接口
    public void setCheckListener(NeccsGradePaperAdapter.checkListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Receives the tapped position and the state the checkbox should take, which is the opposite
     * of the item's current select flag.
     */
    public interface checkListener {
        void check(int position, boolean isChecked);
    }

}
