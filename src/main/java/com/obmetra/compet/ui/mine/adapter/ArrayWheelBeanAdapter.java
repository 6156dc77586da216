/*
 * Supplies wheel-picker labels from a list of ProvinceBean.DataBean, using each item's provs_name
 * as its text.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;

import com.obmetra.compet.ui.home.entity.ProvinceBean;

import java.util.List;

/**
 * 滚动类
 */
public class ArrayWheelBeanAdapter extends AbstractWheelTextAdapter {
    private List<ProvinceBean.DataBean> items;

    public ArrayWheelBeanAdapter(Context context, List<ProvinceBean.DataBean> items) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0..size-1, such as -1 or size, returns null instead of throwing.
        if (index >= 0 && index < items.size()) {
            ProvinceBean.DataBean item = items.get(index);
            if (item.getProvs_name() instanceof CharSequence) {
                return item.getProvs_name();
            }
            return item.getProvs_name();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
    
}
