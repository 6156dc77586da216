/*
 * Drives an endlessly scrolling feed of recent sign-up and follow events. The adapter reports
 * Integer.MAX_VALUE rows and maps each position back onto the data with a modulo. A tap forwards
 * the wrapped event to an optional listener.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.EnterDataBean;

import java.util.List;

public class CompeteMarqueAdapter extends RecyclerView.Adapter<CompeteMarqueAdapter.Holder> {
    private Context context;
    private List<EnterDataBean> enter_data;
    private CompeteMarqueAdapter.onTopMarqueItem onTopItem;
    /**
     * Cached list size used for the modulo. The constructor and setNewData both call size() on the
     * list they receive, so neither accepts a null list.
     */
    private int size;

    public CompeteMarqueAdapter(List<EnterDataBean> enter_data, Context context) {
        this.enter_data = enter_data;
        size = enter_data.size();
        this.context = context;
    }

    public void setNewData(List<EnterDataBean> enter_data) {
        this.enter_data = enter_data;
        size = enter_data.size();
        notifyDataSetChanged();
    }

    @Override
    public CompeteMarqueAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete_marque, null);
        return new CompeteMarqueAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(CompeteMarqueAdapter.Holder holder, int position) {
        if (enter_data == null) {
            return;
        }
        // With no events, rows stay unbound instead of failing on a modulo by zero.
        if (size == 0) {
            return;
        }
        // Wraps the position into the data. For example, with 3 events, position 7 shows the event
        // at index 1.
        EnterDataBean enterDataBean = enter_data.get(position % size);
        // Type "enter" shows the sign-up message, and any other type shows the follow message.
        if(enterDataBean.getType().equals("enter")){
            holder.tv_marque.setText(enterDataBean.getUser_name() + " 刚刚完成了报名");
        }else{
            holder.tv_marque.setText(enterDataBean.getUser_name() + " 刚刚进行了关注");
        }
    }

    public void setOnMarqueItemClick(CompeteMarqueAdapter.onTopMarqueItem onItem) {
        this.onTopItem = onItem;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public interface onTopMarqueItem {
        void setOnMarqueItem(View v, EnterDataBean team_data);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private TextView tv_marque;

        public Holder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_marque = itemView.findViewById(R.id.tv_marque);
            tv_marque.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_marque) {
                // The tapped row's position is wrapped the same way as in binding, and a size of 0
                // skips the callback.
                if (onTopItem != null && size > 0) {
                    onTopItem.setOnMarqueItem(v, enter_data.get(getAdapterPosition() % size));
                }
            }
        }
    }

}
