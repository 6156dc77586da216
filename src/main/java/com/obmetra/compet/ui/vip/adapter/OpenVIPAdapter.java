/*
 * Shows a list of VIP plan options and tracks one selected row; each row has a duration label, a
 * per-period price, a total price and an optional tag. setNewData replaces the list and resets the
 * selection to -1, which makes onBindViewHolder highlight whichever items are flagged default.
 * Tapping a row's rl_item reads the position stored in its tag and makes that row the selection.
 * It then rebinds every row and passes the chosen EquityBean to the OnItem callback if one is set.
 * Selection lives only in selectPosition and is reapplied on every bind, not kept in the views.
 */
package com.obmetra.compet.ui.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.vip.entity.VIPLevelBean;

import java.util.List;

public class OpenVIPAdapter extends RecyclerView.Adapter<OpenVIPAdapter.Holder> {

    private Context context;
    public OpenVIPAdapter(Context context){
        this.context = context;
    }

    private List<VIPLevelBean.DataBean.EquityBean> list;

    /**
     * Index of the tapped row, or -1 when nothing has been tapped since the last setNewData; while
     * it is -1, the default flag decides highlighting.
     */
    private int selectPosition;

    public void setNewData(List<VIPLevelBean.DataBean.EquityBean> list) {
        this.list = list;
        selectPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Also called from Holder.onClick; notifyDataSetChanged rebinds every row, so the row that was
     * highlighted before is cleared as well.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_open_vip, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VIPLevelBean.DataBean.EquityBean equityBean = list.get(position);

        // Builds the duration label: interest_type "0" to "3" picks the unit (day, month, quarter,
        // year) and interest_num gives the count, e.g. num "6" with type "1" yields 6个月.
        if (equityBean.getInterest_num().equals("1")) {
            if (equityBean.getInterest_type().equals("0")) {
                holder.tv_unit.setText("1天");
            } else if (equityBean.getInterest_type().equals("1")) {
                holder.tv_unit.setText("1个月");
            } else if (equityBean.getInterest_type().equals("2")) {
                holder.tv_unit.setText("1季");
            } else if (equityBean.getInterest_type().equals("3")) {
                holder.tv_unit.setText("1年");
            }
        } else {
            if (equityBean.getInterest_type().equals("0")) {
                holder.tv_unit.setText(equityBean.getInterest_num() + "天");
            } else if (equityBean.getInterest_type().equals("1")) {
                holder.tv_unit.setText(equityBean.getInterest_num() + "个月");
            } else if (equityBean.getInterest_type().equals("2")) {
                holder.tv_unit.setText(equityBean.getInterest_num() + "季");
            } else if (equityBean.getInterest_type().equals("3")) {
                holder.tv_unit.setText(equityBean.getInterest_num() + "年");
            }
        }


        // price_pre is a double, so Java's default formatting applies: price_pre 30.0 with type
        // "1" shows as ¥30.0/月.
        if (equityBean.getInterest_type().equals("0")) {
            holder.tv_price_unit.setText("¥"+equityBean.getPrice_pre() + "/天");
        } else if (equityBean.getInterest_type().equals("1")) {
            holder.tv_price_unit.setText("¥"+equityBean.getPrice_pre() + "/月");
        } else if (equityBean.getInterest_type().equals("2")) {
            holder.tv_price_unit.setText("¥"+equityBean.getPrice_pre() + "/季");
        } else if (equityBean.getInterest_type().equals("3")) {
            holder.tv_price_unit.setText("¥"+equityBean.getPrice_pre() + "/年");
        }
        holder.tv_price.setText(equityBean.getPrice());
        // Any non-zero is_default shows the tag.
        if (equityBean.getIs_default() == 0) {
            holder.tv_tag.setVisibility(View.GONE);
        } else {
            holder.tv_tag.setVisibility(View.VISIBLE);
        }
        // No explicit selection yet: highlight the default item
        if (selectPosition == -1) {
            if (equityBean.getIs_default() == 0) {
                holder.rl_item.setSelected(false);
            } else {
                holder.rl_item.setSelected(true);
            }
        } else {
            // Once a row has been tapped, only that position is highlighted, even if another item
            // is flagged default.
            if (position == selectPosition) {
                holder.rl_item.setSelected(true);
            } else {
                holder.rl_item.setSelected(false);
            }
        }
        // The click handler reads the position back from this tag. It is reset on every bind, so a
        // recycled view always reports its current row.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's views and serves as rl_item's click listener.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_item;
        private TextView tv_tag;
        private TextView tv_unit;
        private TextView tv_price;
        private TextView tv_price_unit;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_price_unit = itemView.findViewById(R.id.tv_price_unit);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_item:
                    // setSelectPosition runs before the callback, so the highlight moves even when
                    // no OnItem is registered.
                    int position = (int) v.getTag();
                    setSelectPosition(position);
                    if (onItem != null) {
                        onItem.setOnItem(list.get(position));
                    }
                    break;
            }
        }
    }

    private OnItem onItem;

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Receives the EquityBean of the row the user tapped.
     */
    public interface OnItem {
        void setOnItem(VIPLevelBean.DataBean.EquityBean equityBean);
    }
}
