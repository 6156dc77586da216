/*
 * Binds coin FAQ entries, putting fixed Q and A markers before the question and answer text.
 */
package com.obmetra.compet.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;

import java.util.List;

public class CoinQuestionAdapter extends BaseQuickAdapter<MyCoinBean.DataBean.QaBean, BaseViewHolder> {

    public CoinQuestionAdapter(int layoutResId, @Nullable List<MyCoinBean.DataBean.QaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoinBean.DataBean.QaBean item) {

        // The markers use a full-width colon, so keep that character if the labels change.
        helper.setText(R.id.tv_question,"Q："+item.getQ())
                .setText(R.id.tv_answer,"A："+item.getA());
    }
}
