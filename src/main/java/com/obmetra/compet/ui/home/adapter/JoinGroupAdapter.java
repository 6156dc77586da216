/*
 * Shows one card per group category. Each card has a title, a tab bar over a ViewPager, and a
 * nested RecyclerView of group entries. On bind, a page and a tab are built for the QQ list and
 * for the WeChat list when each is non-empty, and the card is hidden when both are empty. The
 * nested GroupAdapter first shows the QQ list when there is one, otherwise the WeChat list, and a
 * tab listener swaps its data when the user picks the other tab. The holder keeps the nested
 * adapter across binds, while the pager adapter and tab listener are rebuilt on every bind.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseTabPagerViewAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.OnTabSelectListener;
import com.obmetra.compet.recyclerview.customview.tablayout.OutSideFrameTabLayout;
import com.obmetra.compet.ui.college.view.GroupChatView;
import com.obmetra.compet.ui.home.entity.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class JoinGroupAdapter extends RecyclerView.Adapter<JoinGroupAdapter.Holder> {

    private Context context;
    private List<GroupBean.DataBean.ListBean> list;

    public JoinGroupAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<GroupBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_group_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GroupBean.DataBean.ListBean bean = list.get(position);

        holder.tvTitle.setText(bean.getName());

        // Tab titles and pager pages are added in step, so index i of mTitle labels page i. The
        // local list of pages hides the adapter's field of the same name for the rest of this
        // method.
        List<String> mTitle = new ArrayList<>();
        List<View> list = new ArrayList<>();

        // Both lists are raw List types, passed on unchanged to GroupChatView and GroupAdapter.
        // Each must be non-null here, because size() is called on it.
        List qq_group_list = bean.getQq_group_list();
        List wechat_group_list = bean.getWechat_group_list();

        // A card with no groups of either kind is hidden, and the rest of the bind is skipped.
        if(qq_group_list.size()==0 && wechat_group_list.size()==0){
            holder.rl_item.setVisibility(View.GONE);
        }else{
            holder.rl_item.setVisibility(View.VISIBLE);
            // QQ is added before WeChat, so when both exist the QQ tab is at index 0 and the
            // WeChat tab is at index 1; when only one exists, it is at index 0.
            if(qq_group_list.size()>0){
                mTitle.add("QQ群");
                GroupChatView groupChatView = new GroupChatView(context,"qq");
                groupChatView.setData(qq_group_list);
                list.add(groupChatView);
            }

            if(wechat_group_list.size()>0){
                mTitle.add("微信群");
                GroupChatView groupChatView2 = new GroupChatView(context,"wechat");
                groupChatView2.setData(wechat_group_list);
                list.add(groupChatView2);
            }

            if(!(mTitle.size()>0)){
                return;
            }

            // A new pager adapter is made on each bind, because the set of pages depends on which
            // lists are non-empty. The tab bar is then linked to that pager.
            holder.baseTabPagerStateAdapter = new BaseTabPagerViewAdapter(mTitle, list);
            holder.vp_viewPager.setAdapter(holder.baseTabPagerStateAdapter);
            holder.tbTabLayout.setupWithViewPager(holder.vp_viewPager);


            // The three branches differ only in which list seeds the nested adapter: QQ whenever
            // it is non-empty, and WeChat only when QQ is empty. For example, a category with 2 QQ
            // groups and 3 WeChat groups starts by listing the 2 QQ groups. A holder's
            // GroupAdapter and layout manager are created once and reused through setNewData on
            // later binds.
            if(qq_group_list.size()>0 && wechat_group_list.size()>0){
                if (holder.groupAdapter == null) {
                    holder.groupAdapter = new GroupAdapter(context, qq_group_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.rv_list.setLayoutManager(linearLayoutManager);
                    holder.rv_list.setAdapter(holder.groupAdapter);
                }else{
                    holder.groupAdapter.setNewData(qq_group_list);
                }
            }else if(qq_group_list.size()>0 && wechat_group_list.size()==0){
                if (holder.groupAdapter == null) {
                    holder.groupAdapter = new GroupAdapter(context, qq_group_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.rv_list.setLayoutManager(linearLayoutManager);
                    holder.rv_list.setAdapter(holder.groupAdapter);
                }else{
                    holder.groupAdapter.setNewData(qq_group_list);
                }
            }else if(qq_group_list.size()==0 && wechat_group_list.size()>0){
                if (holder.groupAdapter == null) {
                    holder.groupAdapter = new GroupAdapter(context, wechat_group_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.rv_list.setLayoutManager(linearLayoutManager);
                    holder.rv_list.setAdapter(holder.groupAdapter);
                }else{
                    holder.groupAdapter.setNewData(wechat_group_list);
                }
            }

            // The listener captures this bind's titles and group lists. Because it is set again on
            // every bind, a recycled holder switches between the lists of the item most recently
            // bound to it. Matching by title text instead of by index works whether the WeChat tab
            // is at position 0 or 1. holder.groupAdapter is always assigned above before any tab
            // can be selected.
            holder.tbTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if(mTitle.get(position).equals("QQ群")){
                        holder.groupAdapter.setNewData(qq_group_list);
                    }else if(mTitle.get(position).equals("微信群")){
                        holder.groupAdapter.setNewData(wechat_group_list);
                    }
                }
            });
        }




    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvMark;
        private OutSideFrameTabLayout tbTabLayout;
        private RecyclerView rv_list;
        private ViewPager vp_viewPager;
        /**
         * Kept on the holder so its nested RecyclerView reuses one adapter across rebinds.
         */
        private GroupAdapter groupAdapter;
        private BaseTabPagerViewAdapter baseTabPagerStateAdapter;
        private RelativeLayout rl_item;

        public Holder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMark = view.findViewById(R.id.tv_mark);
            tbTabLayout = view.findViewById(R.id.tb_tabLayout);
            rv_list = view.findViewById(R.id.rv_list);
            vp_viewPager = view.findViewById(R.id.vp_viewPager);
        }
    }

    @Override
    public int getItemCount() {
        // A null list before the first setNewData counts as zero cards.
        return list == null ? 0 : list.size();
    }
}
