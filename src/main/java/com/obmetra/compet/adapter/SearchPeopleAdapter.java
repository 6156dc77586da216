/*
 * Lists people found by search, showing an avatar, real name and school, with a follow icon whose
 * selected state mirrors is_follow. setNewData replaces the list, and loadMore appends to it. Each
 * bind tags both the row and the follow icon with the adapter position. One click handler serves
 * both views and hands the callback the tapped view, its position and the bean, after a fast-click
 * check.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.Holder> {

    /**
     * The field holds the caller's list by reference, so loadMore appends to it. It is null until
     * setNewData runs, which gives zero rows.
     */
    private List<SearchPeopleBean.DataBean.ListBean> data;
    private Context context;
    private onItem onItem;

    public SearchPeopleAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchPeopleBean.DataBean.ListBean> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.visiter_list_item_layout, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchPeopleBean.DataBean.ListBean listBean = data.get(position);
        // An is_follow of 1 selects the follow icon, and any other value clears it. The else
        // branch also resets a recycled row.
        if (listBean.getIs_follow() == 1) {
            holder.iv_foll.setSelected(true);
        } else {
            holder.iv_foll.setSelected(false);
        }
        // The avatar loads with the context passed to the constructor, not the parent's context,
        // and uses icon_place_head as the drawable argument.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, listBean.getAvatar(), holder.iv_user_head_icon, R.drawable.icon_place_head);
        holder.tv_nick_name.setText(listBean.getReal_name());
        holder.tv_time_school.setText(listBean.getUnivs_name());

        // Both views carry the position because the shared onClick reads the tag of whichever view
        // was tapped.
        holder.iv_foll.setTag(position);
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private ImageView iv_user_head_icon;
        private TextView tv_nick_name;
        private ImageView iv_male;
        private TextView tv_time_school;
        private ImageView iv_foll;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_user_head_icon = (ImageView) itemView.findViewById(R.id.iv_user_head_icon);
            tv_nick_name = (TextView) itemView.findViewById(R.id.tv_nick_name);
            iv_male = (ImageView) itemView.findViewById(R.id.iv_male);
            tv_time_school = (TextView) itemView.findViewById(R.id.tv_time_school);
            iv_foll = (ImageView) itemView.findViewById(R.id.iv_foll);
            ll_item.setOnClickListener(this);
            iv_foll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (!NoFastClickUtils.isFastClick()) {
                if (onItem == null) {
                    return;
                }
                // The tapped view itself is passed along, so the callback can tell a follow tap
                // from a row tap by the view. The position is passed alongside the bean.
                onItem.setOnItem(v, (int) v.getTag(), data.get((int) v.getTag()));
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, int postion, SearchPeopleBean.DataBean.ListBean listBean);
    }

    public void setOnItemClick(onItem click) {
        this.onItem = click;
    }


    /**
     * 这里对应的是你更新请求时添加的list集合
     */
    public void loadMore(List<SearchPeopleBean.DataBean.ListBean> list) {
        // setNewData must already have set a non-null list. The page is appended to that list, and
        // every row is rebound.
        data.addAll(list);
        notifyDataSetChanged();
    }

}
