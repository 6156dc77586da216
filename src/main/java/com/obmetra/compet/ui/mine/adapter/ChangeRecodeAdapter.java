/*
 * Shows redeemed codes as a numbered list with a copy label on each row. setNewList swaps in new
 * data and rebinds. Tapping a row's copy label passes that row's whole item to OnItem, and the
 * listener decides what happens next.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;

import java.util.List;

public class ChangeRecodeAdapter extends RecyclerView.Adapter<ChangeRecodeAdapter.Holder> {

    private List<ChangeRecodeBean.DataBean.ListBean> list;
    private Context context;
    public ChangeRecodeAdapter(Context context) {
        this.context = context;
    }

    public void setNewList(List<ChangeRecodeBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_recode_list, parent,false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChangeRecodeBean.DataBean.ListBean item = list.get(position);
        // Pads row numbers to two digits: position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        if (position < 9){
            holder.tv_num.setText("0"+(position+1));
        }else{
            holder.tv_num.setText(String.valueOf(position+1));
        }
        holder.tv_name.setText(item.getTitle());
        holder.tv_code.setText(item.getCode());
        // Fixed label text; onClick uses the position tag set on this label to find the item.
        holder.tv_copy.setText("复制");
        holder.tv_copy.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tv_num,tv_name,tv_code,tv_copy;
        public Holder(View view) {
            super(view);
            tv_num = view.findViewById(R.id.tv_num);
            tv_name = view.findViewById(R.id.tv_name);
            tv_code = view.findViewById(R.id.tv_code);
            tv_copy = view.findViewById(R.id.tv_copy);
            tv_copy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ChangeRecodeBean.DataBean.ListBean item = list.get((int) v.getTag());
            // Without a listener, the tap looks up the item but nothing further happens.
            if (onItem != null){
                onItem.setOnItem(item);
            }
        }
    }
    private OnItem onItem;
    public void setOnItemClick(OnItem onItem){
        this.onItem = onItem;
    }
    public interface OnItem{
        void setOnItem(ChangeRecodeBean.DataBean.ListBean item);
    }
}
