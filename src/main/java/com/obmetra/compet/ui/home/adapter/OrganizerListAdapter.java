/*
 * Shows each help organizer as a row of item_help_organizer_layout, with its organizer text in
 * tv_title.
 */
package com.obmetra.compet.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.HelpOrganizerBean;

import java.util.List;

public class OrganizerListAdapter extends BaseQuickAdapter<HelpOrganizerBean, BaseViewHolder> {
    public OrganizerListAdapter(List<HelpOrganizerBean> data) {
        super(R.layout.item_help_organizer_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpOrganizerBean item) {
        // Only the organizer text is bound; the layout's other views keep their XML defaults.
        helper.setText(R.id.tv_title,item.getOrganizer());
    }
}
