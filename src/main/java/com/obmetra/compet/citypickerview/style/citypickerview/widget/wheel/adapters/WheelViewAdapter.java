package com.obmetra.compet.citypickerview.style.citypickerview.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 新增WheelViewAdapter
 */
public interface WheelViewAdapter {
    /**
     * 获取列表项数目
     *
     * @return 列表项数目
     */
    public int getItemsCount();

    /**
     * 获取列表项视图
     *
     * @param index       列表项索引
     * @param cachedView  缓存的可重用的列表项视图（如果为null则为空
     * @param parent      列表的父视图
     * @return 列表项视图
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Returns view for empty (unlimited scrolled) items
     *
     * @param cachedView  缓存的可重用的列表项视图（如果为null则为空
     * @param parent      列表的父视图
     * @return 空的列表项视图或null
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Registers an observer that is called when changes happen to the data
     * used by this adapter.
     *
     * @param observer the object to notify about changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters an observer from receiving notifications about changes
     * in the data used by this adapter.
     *
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
