/*
 * Lists report reasons as a single-choice list; the selected row shows a checked mark and, if it
 * has one, its description. The selected index lives in one field. Every click goes through
 * setSelection, which notifies the OnItem listener and rebinds all rows so that only the chosen
 * row stays checked.
 */
package com.obmetra.compet.ui.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.ReportBean;

import java.util.List;

/*
 *
 *功能:举报类型列表条目
 */


public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {
    List<ReportBean.DataBean.ReportListBean> mList;
    private int selected = -1;//当前选中的条目，-1表示未选中
    private OnItem onItem;

    public void setNewData(List<ReportBean.DataBean.ReportListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * 选中某一项
     *
     * @param position 选中的位置，-1表示取消选中
     */
    public void setSelection(int position) {
        // Both a new choice and -1 are passed to the listener, so it also learns when the
        // selection is cleared.
        selected = position;
        if (onItem != null) onItem.setOnItem(position);
        notifyDataSetChanged();
    }

    //得到自己点击了哪个item
    public ReportBean.DataBean.ReportListBean getSelectionBean() {
        // Valid only while a row is selected; with selected at -1, mList.get(-1) throws
        // IndexOutOfBoundsException.
        return mList.get(selected);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_report_list, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReportBean.DataBean.ReportListBean bean = mList.get(position);
        holder.tv_type.setText(bean.getName());
        holder.tv_detail.setText(bean.getDesc());
        // A description shows only on the selected row, and only when it is non-empty; unselected
        // rows always hide it.
        if (selected == position) {
            holder.iv_check.setSelected(true);
            if (bean.getDesc().equals(""))
                holder.tv_detail.setVisibility(View.GONE);
            else
                holder.tv_detail.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setSelected(false);
            holder.tv_detail.setVisibility(View.GONE);
        }
        // The row tag carries the bound position so that the click handler can pass it to
        // setSelection.
        holder.rl_item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_type, tv_detail;
        private ImageView iv_check;
        private RelativeLayout rl_item;

        public Holder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            rl_item = itemView.findViewById(R.id.rl_item);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the checked row clears the selection, and tapping any other row selects it;
            // the full rebind then unchecks the row that was selected before. For example, with
            // row 1 selected, tapping row 3 calls setSelection(3), and tapping row 3 again calls
            // setSelection(-1).
            if (iv_check.isSelected()) {
                iv_check.setSelected(false);
                setSelection(-1);
            } else {
                iv_check.setSelected(true);
                //在item上点击，里面的选中某个条目
                setSelection((Integer) v.getTag());
            }
        }
    }

    //在item上点击
    public interface OnItem {
        void setOnItem(int position);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
