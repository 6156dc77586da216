/*
 * Binds a list of ActivList search results to list rows and reuses each row's views through a
 * ViewHolder stored as the view's tag. getView fills in the title, address, fee and time label,
 * and styles that label by time_status. It also sets a click listener that opens
 * ActiveSummaryActivity with the item's active id. The adapter keeps the list reference it was
 * given, so changes the caller makes to that list show up once the adapter is refreshed.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.ActivList;
import com.obmetra.compet.ui.home.activity.ActiveSummaryActivity;

import java.util.ArrayList;

public class AllSearchActiveListAdapter extends BaseAdapter {
    private ArrayList<ActivList> data = new ArrayList<>();
    private Context mContext;
    public AllSearchActiveListAdapter(ArrayList<ActivList> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids follow list order rather than identifying
        // items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row to reuse; the new row's holder goes into its
        // tag so later binds of that view skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.all_search_active_list_item_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvState =(TextView)view.findViewById(R.id.tv_active_state);
            holder.tvAddress = (TextView)view.findViewById(R.id.tv_address);
            holder.mTvFree = (TextView) view.findViewById(R.id.tv_active_free);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ActivList infoList = data.get(i);

        // Only a fee of exactly "0" gets the free label; any other value, e.g. "30", is shown with
        // the currency suffix as "30元".
        if ("0".equals(infoList.getFee())){
            holder.mTvFree.setText("免费");
        }else{
            holder.mTvFree.setText(infoList.getFee()+"元");
        }

        holder.tvTitle.setText(infoList.getName());
        holder.tvAddress.setText(infoList.getAddress());
        holder.tvState.setText(infoList.getTime_name());

        // Statuses "1" and "5" share one colour and border. A status outside "1" to "5" sets
        // neither, so a recycled row keeps the styling of the item it showed before.
        if ("1".equals(infoList.getTime_status())){
            holder.tvState.setTextColor(Color.parseColor("#f4bd37"));
            holder.tvState.setBackgroundResource(R.drawable.bg_orange_border);
        }else if("2".equals(infoList.getTime_status())){
            holder.tvState.setTextColor(Color.parseColor("#ed5565"));
            holder.tvState.setBackgroundResource(R.drawable.bg_red_border);
        }else if ("3".equals(infoList.getTime_status())){
            holder.tvState.setTextColor(Color.parseColor("#22BFA7"));
            holder.tvState.setBackgroundResource(R.drawable.bg_green_border);
        }else if ("4".equals(infoList.getTime_status())){
            holder.tvState.setTextColor(Color.parseColor("#999999"));
            holder.tvState.setBackgroundResource(R.drawable.bg_grey_border);
        }else if("5".equals(infoList.getTime_status())){
            holder.tvState.setTextColor(Color.parseColor("#f4bd37"));
            holder.tvState.setBackgroundResource(R.drawable.bg_orange_border);
        }

        // The listener is replaced on every bind so that it captures this position's item. A null
        // or empty active id makes the click do nothing.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(infoList.getActive_id()) ){
                    Intent intent = new Intent();
                    intent.setClass(mContext,ActiveSummaryActivity.class);
                    intent.putExtra("a_id",infoList.getActive_id());
                    mContext.startActivity(intent);
                }
            }
        });


        return view;
    }
    /**
     * Caches the row's four text views; one instance lives in each inflated row's tag.
     */
    public class ViewHolder{
        public TextView tvTitle;
        public TextView tvState;
        public TextView tvAddress;
        public TextView mTvFree;
    }
}
