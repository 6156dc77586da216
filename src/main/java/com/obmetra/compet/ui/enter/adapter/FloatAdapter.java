/*
 * Binds each FloatBean to one list row. It fills the type text and icon image, and registers two
 * child views for click events, so the adapter's child-click listener can tell which part of a row
 * was tapped.
 */
package com.obmetra.compet.ui.enter.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.entity.FloatBean;

import java.util.List;

public class FloatAdapter extends BaseQuickAdapter<FloatBean, BaseViewHolder> {

    public FloatAdapter(int layoutResId, @Nullable List<FloatBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs once per visible row. The text comes from getFloatType, and the icon is an image
     * resource id passed straight to setImageResource. Clicks on ll_dialog and v_view go to the
     * adapter's child-click listener, not its item-click listener.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FloatBean valueBean) {

        helper.setText(R.id.tv_floatType, valueBean.getFloatType())
                .addOnClickListener(R.id.ll_dialog)
                .addOnClickListener(R.id.v_view);

        ImageView imageView = helper.getView(R.id.tv_floatIcon);
        imageView.setImageResource(valueBean.getFloatIcon());
    }
}
