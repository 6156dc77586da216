/*
 * Shows groups in a RecyclerView, each row displaying a group name and a join control. Rows are
 * bound from group_list, and each row's position is stored as the join view's tag so the holder's
 * click handler can look the bean back up. Tapping join opens GroupDetailActivity with the
 * selected bean and the adapter's type string as extras. The two constructors set different
 * fields: one sets type and leaves the list null until setNewData, the other sets the list and
 * leaves type null.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.GroupDetailActivity;
import com.obmetra.compet.ui.home.entity.GroupBean;

import java.util.List;

/**
 * @function : 群组;
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

    private Context context;
    private List<GroupBean.DataBean.ListBean.GroupListBean> group_list;

    /**
     * Starts with no list, so getItemCount reports 0 until setNewData supplies one; type is
     * forwarded on every join tap.
     */
    public GroupAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public GroupAdapter(Context context, List<GroupBean.DataBean.ListBean.GroupListBean> group_list) {
      this.context =context;
      this.group_list = group_list;
    }


    private String type;

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setNewData(List<GroupBean.DataBean.ListBean.GroupListBean> group_list) {
        this.group_list = group_list;
        notifyDataSetChanged();
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取view布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_layout, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //绑定数据 和点击事件
        GroupBean.DataBean.ListBean.GroupListBean bean = group_list.get(position);
        holder.tvTitle.setText(bean.getGroup_name());
        // The tag is rewritten on every bind, so a recycled holder's click resolves to the row it
        // now shows.
        holder.tvJoin.setTag(position);


    }

    @Override
    public int getItemCount() {
        return group_list==null?0:group_list.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View vMark;//红色竖
        private TextView tvTitle;
        private TextView tvJoin;//加入群聊

        public Holder(View itemView) {
            super(itemView);

            vMark = (View) itemView.findViewById(R.id.v_mark);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvJoin.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Reads back the position saved in onBindViewHolder.
            int pos = (int) v.getTag();
            GroupBean.DataBean.ListBean.GroupListBean groupDetailBean =group_list.get(pos);
            Intent intent = new Intent(context, GroupDetailActivity.class);
            // The bean travels as an extra, so GroupListBean must be a type putExtra accepts,
            // Serializable or Parcelable.
            intent.putExtra("intent_group_bean", groupDetailBean);
            intent.putExtra("intent_type", type);
            context.startActivity(intent);
        }
    }


}
