/*
 * Lists articles, each row showing a title, author avatar and name, an optional school and major
 * line, a summary, and formatted read and collect counts. setNewData installs the list and
 * loadMore appends to it. A tap on a row looks up its article through the position stored as a tag
 * and hands it to the onItem callback, after a fast-click guard.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 文章列表
 */

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.Holder> {
    private Context context;
    /**
     * Null until setNewData, and getItemCount treats null as empty.
     */
    private List<HomeArticleBean> data;
    private onItem onItem;


    public ArticleAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<HomeArticleBean> data) {
        // Stores the caller's list itself, and later loadMore calls append to that same list.
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout_* attributes on the item root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_article_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        HomeArticleBean homeArticleBean = data.get(position);
        holder.tv_title.setText(homeArticleBean.getTitle());
        holder.tv_name.setText(homeArticleBean.getNick_name());
        //判断是否显示用户头衔
        if (homeArticleBean.getUnivs_name().equals("")) {
            // An empty school name leaves the head-title text empty.
            holder.tv_head_title.setText(homeArticleBean.getUnivs_name());
        } else {
            // For example, school "A" with major "B" shows "·A B", and with a null major it shows
            // "·A".
            if(homeArticleBean.getMajor()!=null){
                holder.tv_head_title.setText("·" + homeArticleBean.getUnivs_name()+" "+homeArticleBean.getMajor());
            }else {
                holder.tv_head_title.setText("·" + homeArticleBean.getUnivs_name());
            }
        }
        holder.tv_describe.setText(homeArticleBean.getJournal_summary());
        // Both counts go through formatNum with false and are joined as "<reads>阅读 ·
        // <collects>收藏".
        holder.tv_read_and_collect.setText(TimeStampUtils.formatNum(homeArticleBean.getLook_count(), false) + "阅读 · " + TimeStampUtils.formatNum(homeArticleBean.getCollect_count(), false) + "收藏");

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, homeArticleBean.getAvatar(), holder.iv_head,R.mipmap.icon_place_head);

        // The position tag is read back in onClick to find the tapped article.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_head_title;
        private TextView tv_describe;
        private TextView tv_read_and_collect;


        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_head_title = (TextView) itemView.findViewById(R.id.tv_head_title);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_read_and_collect = (TextView) itemView.findViewById(R.id.tv_read_and_collect);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Rapid repeat taps are dropped before the callback check.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem == null) {
                return;
            }
            // The callback receives the tapped view along with the article at the tagged position.
            onItem.setOnItem(view, data.get((Integer) view.getTag()));
        }
    }

    public void setOnItemClick(onItem onItem) {

        this.onItem = onItem;
    }

    /**
     * Must follow setNewData, because it appends to the list that call installed and would throw
     * on a null list.
     */
    public void loadMore(List<HomeArticleBean> homeArticleBeanList) {

        data.addAll(homeArticleBeanList);
        notifyDataSetChanged();
    }

    /**
     * Callback for row taps, set through setOnItemClick.
     */
    public interface onItem {
        void setOnItem( View view, HomeArticleBean bean);
    }
}
