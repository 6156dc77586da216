package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：读取 search_history 中以逗号分隔、新的在前的记录，按输入的前缀筛选显示，点一条交给 clickListener。
 */
public class SearchAutoAdapter extends BaseAdapter {

    private static final String SEARCH_HISTORY = "search_history";

    public interface clickListener {
        void onclick(String str);
    }

    private final Context context;
    /** Largest number of rows shown; -1 shows every match. */
    private final int maxMatch;
    private final List<String> history = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private clickListener listener;

    public SearchAutoAdapter(Context context, int maxMatch) {
        this.context = context;
        this.maxMatch = maxMatch;
        initSearchHistory();
    }

    public void setClickListener(clickListener listener) {
        this.listener = listener;
    }

    /** Reads the stored history again. */
    public void initSearchHistory() {
        SharedPreferences sp = context.getSharedPreferences(SEARCH_HISTORY, 0);
        history.clear();
        for (String entry : sp.getString(SEARCH_HISTORY, "").split(",")) {
            if (!TextUtils.isEmpty(entry)) {
                history.add(entry);
            }
        }
    }

    /** Shows the entries that start with the prefix; an empty prefix shows them all. */
    public void performFiltering(CharSequence prefix) {
        String start = prefix == null ? "" : prefix.toString();
        shown.clear();
        for (String entry : history) {
            if (maxMatch >= 0 && shown.size() >= maxMatch) {
                break;
            }
            if (entry.startsWith(start)) {
                shown.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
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
        final String entry = getItem(position);
        ((TextView) convertView).setText(entry);
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onclick(entry);
            }
        });
        return convertView;
    }
}
