/*
 * Lists attachment names and opens a tapped attachment's URL in any app that handles ACTION_VIEW.
 * Each row's position is stored as its tag during binding. The single adapter-wide click listener
 * reads that tag back to find the bean. After a launch succeeds, the host is told through
 * OnItem.setIsRefresh(1).
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.AttachBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class AttachAdapter extends RecyclerView.Adapter<AttachAdapter.Holder> implements View.OnClickListener {

    private Context context;
    private OnItem onItem;
    private List<AttachBean> affixList;

    public AttachAdapter(List<AttachBean> affixList, Context context) {
        this.affixList = affixList;
        this.context = context;
    }

    public void setNewData(List<AttachBean> affixList) {
        this.affixList = affixList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_attach_list_layout, parent, false);
        Holder holder = new Holder(view);
        // The adapter itself is the listener for every row; it relies on the tag that
        // onBindViewHolder sets to know which item was tapped.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AttachBean affixBean = affixList.get(position);
        holder.tv_title.setText(affixBean.getName());
        // The position tag is what onClick uses to index affixList; every rebind after
        // notifyDataSetChanged rewrites it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return affixList == null ? 0 : affixList.size();
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside NoFastClickUtils' window are dropped, so one tap cannot open the
        // same attachment twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        int position = (int) view.getTag();
        AttachBean affixBean = affixList.get(position);
        // An attachment with no URL does nothing and does not trigger the refresh callback.
        if (affixBean.getUrl() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(affixBean.getUrl());
        intent.setData(content_url);
        // When no app can view the URI, the exception ends the click before the callback, so
        // setIsRefresh fires only after a launch that succeeded.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        if (onItem != null) {
            onItem.setIsRefresh(1);
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItem {
        void setIsRefresh(int isRefresh);
    }
}
