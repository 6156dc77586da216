/*
 * Shows area code entries in a BaseQuickAdapter list, one row per AreaCodeBean.DataBean, with the
 * city name and its dialing code.
 */
package com.obmetra.compet.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.AreaCodeBean;

import java.util.List;

public class SelectAreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean.DataBean, BaseViewHolder> {

    public SelectAreaCodeAdapter(int layoutResId, @Nullable List<AreaCodeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean.DataBean item) {
        // The id is shown after a plus sign, so an id of 86 appears as +86.
        helper.setText(R.id.tv_area_name, item.getCity())
                .setText(R.id.tv_area_id, "+" + item.getId());
    }

}
