/*
 * Lists payment methods with one checked row. The adapter itself is the click listener on every
 * row's root view. Binding stores the row position in the view's tag, and onClick hands that
 * position to the registered onDialogItem. The caller then marks a choice with setSelection, which
 * redraws every row.
 */
package com.obmetra.compet.ui.college.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.PayWayBean;

import java.util.List;

public class PayWayListAdapter extends RecyclerView.Adapter<PayWayListAdapter.Holder> implements View.OnClickListener {
    List<PayWayBean> mList;
    private onDialogItem onDialogItem;
    /**
     * Index of the checked row; as an unset int it starts at 0, so the first method appears
     * checked until setSelection is called.
     */
    private int selected;

    public PayWayListAdapter(List<PayWayBean> mList) {
        this.mList = mList;
    }

    public void setSelection(int selection) {
        this.selected = selection;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selected;
    }

    @Override
    public PayWayListAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_pay_way_list, viewGroup, false);
        PayWayListAdapter.Holder mHolder = new PayWayListAdapter.Holder(rootView);
        rootView.setOnClickListener(this);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(PayWayListAdapter.Holder holder, int position) {
        PayWayBean mMap = mList.get(position);
        // The last row hides its divider; for a list of 3 methods that is position 2.
        if (position == mList.size()-1){
            holder.v_line.setVisibility(View.GONE);
        }else{
            holder.v_line.setVisibility(View.VISIBLE);
        }
        holder.tv_payName.setText(mMap.getPayName());
        holder.iv_payIcon.setImageResource(mMap.getPayIcon());

        // setSelected drives the check image's selected state, so only the row whose position
        // equals selected appears checked.
        if (selected == position) {
            holder.iv_paySelect.setSelected(true);
        } else {
            holder.iv_paySelect.setSelected(false);
        }
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_payIcon,iv_paySelect;
        private TextView tv_payName;
        private View v_line;
        public Holder(View itemView) {
            super(itemView);
            iv_payIcon = itemView.findViewById(R.id.iv_payIcon);
            tv_payName = itemView.findViewById(R.id.tv_payName);
            iv_paySelect = itemView.findViewById(R.id.iv_paySelect);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    public interface onDialogItem {
        void setOnDialogItem(View v, int position);

    }

    public void setOnItemClick(onDialogItem listener) {
        this.onDialogItem = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag was written in onBindViewHolder, so the position passed on matches the row's
        // latest bind.
        onDialogItem.setOnDialogItem(v, (Integer) v.getTag());
    }
}
