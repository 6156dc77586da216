/*
 * Binds each day of the sign-in list to a row with its date and point reward, highlighting today's
 * row and switching between signed and unsigned layouts.
 */
package com.obmetra.compet.ui.signin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.signin.entity.SignInBean;

import java.util.List;

/**
 * 签到Adapter
 *
 */
public class SignInAdapter extends BaseQuickAdapter<SignInBean.DataBean.SingListBean, BaseViewHolder> {

    public SignInAdapter(int layoutResId, @Nullable List<SignInBean.DataBean.SingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInBean.DataBean.SingListBean item) {
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_count, "+"+item.getPoint());

        // Only the value 1 counts as today or as signed below; any other value falls to the else
        // branch.
        if (item.getIs_today() == 1) {
            helper.getView(R.id.fl_item).setBackgroundResource(R.drawable.bg_border4_border_e1a85f);
        } else {
            // Both branches set a background, so a recycled row never keeps the highlight of the
            // day it showed before.
            helper.getView(R.id.fl_item).setBackgroundResource(R.drawable.bg_border0_and_transparent_solid);
        }

        if (item.getHas_sign() == 1) {
            helper.setVisible(R.id.ll_no_sign, false)
                    .setVisible(R.id.ll_sign, true);
        } else {
            helper.setVisible(R.id.ll_no_sign, true)
                    .setVisible(R.id.ll_sign, false);

        }
    }

}
