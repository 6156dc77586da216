/*
 * Feeds an array of year strings to an AdapterView, one item_neccs_year row per entry. A new row
 * caches its TextView in a ViewHolder stored as the view's tag. A recycled row reads that tag back
 * instead of calling findViewById again.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.R;

public class NeccsYearAdapter extends BaseAdapter {
    private String[] years;
    /**
     * This holds only the holder of the most recently bound row, since each getView call
     * overwrites it.
     */
    private NeccsYearAdapter.ViewHolder mViewHolder;
    private Context context;

    class ViewHolder {
        private TextView years;
    }

    public NeccsYearAdapter(String[] str, Context context) {
        years = str;
        this.context = context;
    }

    @Override
    public int getCount() {
        return years.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the year string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first time a row is used it is inflated and tagged. Later calls with a recycled view
        // reuse the tagged holder.
        if (convertView == null) {
            //实例话一个viewHolder
            mViewHolder = new NeccsYearAdapter.ViewHolder();
            convertView = View.inflate(context, R.layout.item_neccs_year, null);

            mViewHolder.years = convertView.findViewById(R.id.years_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (NeccsYearAdapter.ViewHolder) convertView.getTag();
        }

        mViewHolder.years.setText(years[position]);
        return convertView;
    }
}
