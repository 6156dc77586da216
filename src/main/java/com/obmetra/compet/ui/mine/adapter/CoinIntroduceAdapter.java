package com.obmetra.compet.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;

import java.util.List;

/**
 * 金币说明：每条说明文字一行
 */
public class CoinIntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CoinIntroduceAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
