package com.obmetra.compet.view.labelview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据：每项的视图由getView给出，setSelectedList给出初始选中项
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selectedList = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * 设置默认选中项（位置）
     */
    public void setSelectedList(Set<Integer> set) {
        selectedList.clear();
        if (set != null) {
            selectedList.addAll(set);
        }
        if (layout != null) {
            layout.onAdapterChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return selectedList;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
