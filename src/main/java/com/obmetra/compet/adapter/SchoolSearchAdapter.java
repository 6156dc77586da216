package com.obmetra.compet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校搜索结果：每行一所学校的名称。
 */
public class SchoolSearchAdapter extends BaseAdapter {

    /** A school found by the search: its id and name. */
    public static class ItemData {
        public int id;
        public String name;
    }

    private final Context context;
    private final List<ItemData> data = new ArrayList<>();

    public SchoolSearchAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given schools in place of the previous ones. */
    public void refreshData(List<ItemData> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ItemData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).name);
        return convertView;
    }
}
