package com.obmetra.compet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.model.SchoolData;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近或搜索到的学校：每行一所学校的名称。
 */
public class SchoolLocationAdapter extends BaseAdapter {

    private final Context context;
    private final List<SchoolData> data = new ArrayList<>();

    public SchoolLocationAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given schools in place of the previous ones. */
    public void refreshData(List<SchoolData> list) {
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
    public SchoolData getItem(int position) {
        return data.get(position);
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
        ((TextView) convertView).setText(getItem(position).getUnivs_name());
        return convertView;
    }
}
