/*
 * Renders the treasure chests of the sign-in data and picks each row's state from the current time
 * of day. convert compares seconds since midnight against the chest's window from offset to offset
 * plus time, then combines that with has_get to choose one of four layouts: openable, opened,
 * missed with the replace button shown, or not yet open and dimmed. Taps on the open and replace
 * buttons go to BaseQuickAdapter's child-click listener, which the caller sets.
 */
package com.obmetra.compet.ui.signin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.signin.entity.SignInBean;

import java.util.List;

/**
 * 宝箱Adapter
 *
 */
public class ChestAdapter extends BaseQuickAdapter<SignInBean.DataBean.ChestDataBean, BaseViewHolder> {

    public ChestAdapter(int layoutResId, @Nullable List<SignInBean.DataBean.ChestDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInBean.DataBean.ChestDataBean itemEntity) {
        // The start and end labels come from start_time and end_time, while the state check below
        // uses offset and time instead.
        helper.setText(R.id.tv_chest_open_time, itemEntity.getStart_time() + "-" + itemEntity.getEnd_time())
                .setText(R.id.tv_get_coin, "+" + itemEntity.getCoin_num());

        helper.addOnClickListener(R.id.tv_replace_box).addOnClickListener(R.id.tv_open_box);

        int start = itemEntity.getOffset();
        int end = itemEntity.getOffset() + itemEntity.getTime();
        // Epoch seconds plus 28800 (eight hours), modulo 86400, give seconds since midnight of a
        // clock eight hours ahead of UTC; for example offset 36000 and time 3600 make a window of
        // 36000 to 39600, and a value of 37000 falls inside it.
        long time = (System.currentTimeMillis() / 1000 + 3600 * 8) % (3600 * 24);

        // Both bounds are inclusive, so a chest is openable at exactly its start or end second.
        if (time >= start && time <= end) { // 当前时间在开启宝箱的时间段内
            if (itemEntity.getHas_get() == 0) { // 宝箱未开启
                helper.setVisible(R.id.tv_open_box, true)
                        .setVisible(R.id.tv_un_open_box, false)
                        .setVisible(R.id.tv_replace_box, false)
                        .setVisible(R.id.ll_get_coin, false);
                helper.setImageResource(R.id.iv_chest, R.mipmap.image_close_box)
                        .setAlpha(R.id.iv_chest, 1.0f);

            } else {    // 宝箱已开启
                helper.setVisible(R.id.tv_open_box, false)
                        .setVisible(R.id.tv_un_open_box, false)
                        .setVisible(R.id.tv_replace_box, false)
                        .setVisible(R.id.ll_get_coin, true);
                helper.setImageResource(R.id.iv_chest, R.mipmap.image_open_box)
                        .setAlpha(R.id.iv_chest, 1.0f);

            }
        } else {
            if (time > end) {   // 当前时间大于开启宝箱的时间
                if (itemEntity.getHas_get() == 0) {
                    helper.setVisible(R.id.tv_open_box, false)
                            .setVisible(R.id.tv_un_open_box, false)
                            .setVisible(R.id.tv_replace_box, true)
                            .setVisible(R.id.ll_get_coin, false);
                    helper.setImageResource(R.id.iv_chest, R.mipmap.image_close_box)
                            .setAlpha(R.id.iv_chest, 1.0f);
                } else {
                    helper.setVisible(R.id.tv_open_box, false)
                            .setVisible(R.id.tv_un_open_box, false)
                            .setVisible(R.id.tv_replace_box, false)
                            .setVisible(R.id.ll_get_coin, true);
                    helper.setImageResource(R.id.iv_chest, R.mipmap.image_open_box)
                            .setAlpha(R.id.iv_chest, 1.0f);
                }
            } else if (time < start) {  // 当前时间小于开始宝箱的时间
                helper.setVisible(R.id.tv_open_box, false)
                        .setVisible(R.id.tv_un_open_box, true)
                        .setVisible(R.id.tv_replace_box, false)
                        .setVisible(R.id.ll_get_coin, false);
                helper.setImageResource(R.id.iv_chest, R.mipmap.image_close_box)
                        .setAlpha(R.id.iv_chest, 0.3f);
            }
        }
    }

}
