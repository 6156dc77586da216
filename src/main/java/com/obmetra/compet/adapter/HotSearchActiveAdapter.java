package com.obmetra.compet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.model.Hot_Search_Active;

import java.util.List;

/**
 * 热门活动搜索：每行一个活动名称。
 */
public class HotSearchActiveAdapter extends BaseAdapter {

    private final Context context;
    private final List<Hot_Search_Active> list;

    public HotSearchActiveAdapter(Context context, List<Hot_Search_Active> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Hot_Search_Active getItem(int position) {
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
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
