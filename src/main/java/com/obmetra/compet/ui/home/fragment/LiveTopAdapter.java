/*
 * Fills each upcoming live row with the title, the start time as given, and a 预约 button. The
 * button's click goes to the adapter's child-click listener.
 */
package com.obmetra.compet.ui.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.LiveChildBean;

public class LiveTopAdapter extends BaseQuickAdapter<LiveChildBean, BaseViewHolder> {
    public LiveTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChildBean item) {
        // Unlike the replay list, the time is shown without a suffix and the button offers
        // booking.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getStart_time_str())
                .setText(R.id.tv_appointment_or_look, "预约")
                .addOnClickListener(R.id.tv_appointment_or_look);
    }
}
