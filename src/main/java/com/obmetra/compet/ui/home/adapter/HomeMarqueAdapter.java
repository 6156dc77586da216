/*
 * Drives an endlessly scrolling marquee of sign-up notices: getItemCount reports
 * Integer.MAX_VALUE, and each position is mapped onto the real data with position % size.
 * setNewData caches the list and its size, and both binding and clicks rely on them. A click on
 * the text forwards the view and the matching bean to a listener registered through
 * setOnMarqueItemClick.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HomeDataBean;

import java.util.List;

public class HomeMarqueAdapter extends RecyclerView.Adapter<HomeMarqueAdapter.Holder> {

    private onTopMarqueItem onTopItem;

    private Context context;
    private List<HomeDataBean.DataBean.EnterUserBean> headLineBeans;
    /**
     * Cached count of headLineBeans, used as the modulus; only setNewData updates it.
     */
    private int size;

    public HomeMarqueAdapter(Context context) {
        this.context = context;
    }

    /**
     * headLineBeans must be non-null here because its size is read immediately.
     */
    public void setNewData(List<HomeDataBean.DataBean.EnterUserBean> headLineBeans) {
        this.headLineBeans = headLineBeans;
        size = headLineBeans.size();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_marque,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With no data the holder is left as it is, which also avoids a modulo by zero.
        if (headLineBeans == null || size == 0) {
            return;
        }

        // Wraps the huge position onto real entries; for example, size 5 and position 12 give
        // index 2.
        HomeDataBean.DataBean.EnterUserBean headLineBean = headLineBeans.get(position % size);
        holder.iv_label.setImageResource(R.mipmap.icon_dynamic);
        // User name and show time are plain text; only the show name is wrapped in an orange font
        // tag.
        holder.tv_marque.setText(Html.fromHtml(headLineBean.getUser_name()+" "+headLineBean.getShow_time()+"报名了 <font color='#FF993C'>"+headLineBean.getShow_name()+"</font>"));

    }

    public interface onTopMarqueItem {
        void setOnMarqueItem(View view, HomeDataBean.DataBean.EnterUserBean bean);
    }

    public void setOnMarqueItemClick(onTopMarqueItem onTopItem) {
        this.onTopItem = onTopItem;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tv_marque;
        private ImageView iv_label;
        private RelativeLayout rl_item;

        public Holder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            tv_marque = view.findViewById(R.id.tv_marque);
            iv_label = view.findViewById(R.id.iv_label);

            tv_marque.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_marque:
                    int position = getAdapterPosition();
                    // Clicks are dropped when no listener is set, no data is loaded or the holder
                    // is not currently positioned.
                    if (onTopItem != null && headLineBeans != null && size > 0
                            && position != RecyclerView.NO_POSITION) {
                        onTopItem.setOnMarqueItem(v,headLineBeans.get(position%size));
                    }
                    break;
            }
        }

    }
}
