package com.obmetra.compet.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * 搜索历史记录（数据库 records 表的 name 列）：每行一条。
 */
public class HistoryOrderAdapter extends SimpleCursorAdapter {

    public HistoryOrderAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }
}
