/*
 * Shows each material's title in a document list row and routes taps on its play area through the
 * base adapter's child-click handling.
 */
package com.obmetra.compet.ui.college.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.MaterialsBean;

import java.util.List;

/**
 * 描述：文档视频pdf
 */
public class PdfPreviewAdapter extends BaseQuickAdapter<MaterialsBean, BaseViewHolder> {

    public PdfPreviewAdapter(int layoutResId, List<MaterialsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, MaterialsBean materialsBean) {
        // addOnClickListener registers rl_pdf_play as a child view whose clicks go to the
        // OnItemChildClickListener set on this adapter.
        holder.setText(R.id.tv_title_pdf,materialsBean.getTitle())
                .addOnClickListener(R.id.rl_pdf_play);
    }
}
