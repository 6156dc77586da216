/*
 * Binds article search results into rows of sk_item_article_list and reports row taps to a
 * registered onItem listener. setNewData replaces the list and stores the query string, which
 * onBindViewHolder passes with each title to TimeStampUtils.matcherSearchText; loadMore appends to
 * that same list. Each bind stores the row's position as the rl_item tag, and the Holder's click
 * handler reads it back to look up the bean in data, so the tag and the list must stay in step.
 * setNewData must run before loadMore, since loadMore appends to whatever list setNewData stored.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class SearchArticleAdapter extends RecyclerView.Adapter<SearchArticleAdapter.Holder> {

    private Context context;
    /**
     * Null until setNewData runs, and getItemCount then reports 0. The caller's list is held by
     * reference, so loadMore appends into that same list.
     */
    private List<SearchArticleBean.DataBean.ListBean> data;
    /**
     * Query text kept for the title span on every later bind, including rows added by loadMore.
     */
    private String content;

    public SearchArticleAdapter(Context context) {

        this.context = context;
    }

    public void setNewData(List<SearchArticleBean.DataBean.ListBean> list,String content) {
        this.data = list;
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_article_list, parent, false);
        Holder holder = new Holder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchArticleBean.DataBean.ListBean listBean = data.get(position);

        // The title span comes from matcherSearchText, given the fixed colour, the title and the
        // stored query.
        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), listBean.getTitle(), content);
        holder.tv_title.setText(spannableString);

        holder.tv_name.setText(listBean.getNick_name());

        // An empty university name is written as it is, which leaves the header empty. Otherwise a
        // leading "·" is added, and the major follows after a space when it is not null, e.g. "·X
        // Y".
        if (listBean.getUnivs_name().equals("")){
            holder.tv_head_title.setText(listBean.getUnivs_name());
        }else{

            if (listBean.getMajor()!=null){
                holder.tv_head_title.setText("·"+listBean.getUnivs_name()+" "+listBean.getMajor());
            }else{
                holder.tv_head_title.setText("·"+listBean.getUnivs_name());
            }
        }
        holder.tv_describe.setText(listBean.getJournal_summary());



        // Both counts go through formatNum with false as the second argument before being joined
        // into "N阅读 · M收藏".
        String reads=TimeStampUtils.formatNum(listBean.getLook_count(),false);
        String collection=TimeStampUtils.formatNum(listBean.getCollect_count(),false);
        holder.tv_read_and_collect.setText(reads+"阅读 · "+collection+"收藏");

        // The avatar is loaded as a circle, with icon_place_head as the placeholder.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, listBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // The tag is rewritten on every bind, so a recycled holder points at the position it
        // currently shows.
        holder.rl_item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_title;
        private final ImageView iv_head;
        private final TextView tv_name;
        private final TextView tv_head_title;
        private final TextView tv_describe;
        private final TextView tv_read_and_collect;
        private final RelativeLayout rl_item;

        public Holder(View convertView) {
            super(convertView);

            rl_item = convertView.findViewById(R.id.rl_item);
            tv_title = convertView.findViewById(R.id.tv_title);
            iv_head = convertView.findViewById(R.id.iv_head);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_head_title = convertView.findViewById(R.id.tv_head_title);
            tv_describe = convertView.findViewById(R.id.tv_describe);
            tv_read_and_collect = convertView.findViewById(R.id.tv_read_and_collect);

            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taps that isFastClick flags are dropped before the listener is consulted.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem == null) {
                return;
            }
            // The index comes from the tag set in onBindViewHolder and is applied to the current
            // data list.
            onItem.setOnItem(v, data.get((Integer) v.getTag()));

        }
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {

        void setOnItem(View view, SearchArticleBean.DataBean.ListBean bean);

    }

    /**
     * Appends to the list given by setNewData, so that list must exist and accept addAll. A full
     * notifyDataSetChanged then rebinds every row.
     */
    public void loadMore(List<SearchArticleBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

}
