/*
 * Lists Honor entries with contest name, ranking and level name, reusing rows through a ViewHolder
 * stored in the view tag. The divider under the last row is hidden, and tapping a row's edit area
 * starts EditHonorActivity with the whole Honor passed as the "honor" extra, so Honor must be a
 * type putExtra accepts as a Serializable or Parcelable.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.Honor;
import com.obmetra.compet.ui.mine.activity.EditHonorActivity;

import java.util.ArrayList;

public class HonorAdapter extends BaseAdapter {
    private ArrayList<Honor> data = new ArrayList<Honor>();
    private Context mContext;

    public HonorAdapter(Context mContext, ArrayList<Honor> data) {
        // Keeps the caller's list itself, so later edits to it show after notifyDataSetChanged.
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent the row root gets no layout params from its XML, and the list
            // view supplies default ones.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.honor_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvClass = (TextView) convertView.findViewById(R.id.tv_class);
            viewHolder.tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.bj = convertView.findViewById(R.id.ll_bj);
            convertView.setTag(viewHolder);
        } else {
            // Relies on every recycled view having come from this adapter with a ViewHolder tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Honor honor = data.get(position);
        // Only the final row hides its divider: with 3 items, position 2 is INVISIBLE and
        // positions 0 and 1 are VISIBLE; the else branch restores the divider when a recycled last
        // row is reused higher up.
        if (data.size() > 0 && position == data.size() - 1) {
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        viewHolder.tvLevel.setText(honor.getLevel_name());
        viewHolder.tvClass.setText(honor.getRanking());
        viewHolder.tvName.setText(honor.getContest_name());
        // Replaced on every bind so the captured honor always matches the current position.
        viewHolder.bj.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, EditHonorActivity.class).putExtra("honor", honor));
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView tvName;
        public TextView tvClass;
        public TextView tvLevel;
        public View line;
        public LinearLayout bj;
    }

}
