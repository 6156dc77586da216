/*
 * Shows the user's chosen subject tabs as draggable rows, each with a name and a delete icon. Taps
 * on the delete icon are reported through the base adapter's child-click listener.
 */
package com.obmetra.compet.ui.college.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;

import java.util.List;

public class ChooseSubjectGradeTwoMineAdapter extends BaseItemDraggableAdapter<QuestionBankTabBean, BaseViewHolder> {

    public ChooseSubjectGradeTwoMineAdapter(List<QuestionBankTabBean> mineList) {
        // The row layout and the initial list are handed to the base adapter, which holds that
        // list.
        super(R.layout.sk_item_choose_subject_grade_two_mine_list, mineList);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBankTabBean item) {
        // addOnClickListener registers iv_delete, so its taps reach the item-child click listener
        // instead of the row's click.
        helper.setText(R.id.tv_title, item.getName()).addOnClickListener(R.id.iv_delete);
    }
}
