/*
 * Fills each replay row with the item title, its start time followed by 回放, and a 查看 button. The
 * button's click goes to the adapter's child-click listener.
 */
package com.obmetra.compet.ui.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.LiveChildBean;

public class LiveAdapter extends BaseQuickAdapter<LiveChildBean, BaseViewHolder> {
    public LiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChildBean item) {
        // addOnClickListener makes the button report through the adapter's item-child click
        // callback instead of the whole-row click.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getStart_time_str() + "回放")
                .setText(R.id.tv_appointment_or_look, "查看")
                .addOnClickListener(R.id.tv_appointment_or_look);
    }
}
