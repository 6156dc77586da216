package com.obmetra.compet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择要报名的竞赛：每行一个竞赛名称。
 */
public class SelecterAdapter extends BaseAdapter {

    /** One contest to choose; travels between screens as a Serializable extra. */
    public static class SelectData implements Serializable {
        public String contest_id;
        public String contest_name;
    }

    private final Context context;
    private final List<SelectData> list;

    public SelecterAdapter(Context context, List<SelectData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SelectData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).contest_name);
        return convertView;
    }
}
