/*
 * A LinearLayout that inflates a group chat list layout into itself and shows it in a vertical
 * RecyclerView backed by GroupAdapter. setData replaces the adapter's list with a new set of group
 * entries.
 */
package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.adapter.GroupAdapter;
import com.obmetra.compet.ui.home.entity.GroupBean;

import java.util.List;

/**
 * Description:羣聊列表
 */
public class GroupChatView extends LinearLayout {

    private Context context;
    private RecyclerView rv_list;
    private GroupAdapter groupAdapter;
    private String type;
    
    public GroupChatView(Context context,String type) {
        super(context);
        this.context = context;
        // type must be assigned before initView, because initView creates the adapter with it. The
        // XML constructor never sets type, so on that path the adapter is built with a null type.
        this.type = type;
        initView();
    }

    public GroupChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_group_chat, this);
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        rv_list.setLayoutManager(linearLayoutManager2);

        // The adapter is created once here and only has its data replaced afterwards, so type
        // cannot change after construction.
        groupAdapter = new GroupAdapter(context,type);
        rv_list.setAdapter(groupAdapter);
    }

    public void setData(List<GroupBean.DataBean.ListBean.GroupListBean> dataList) {
        groupAdapter.setNewData(dataList);
    }
}
