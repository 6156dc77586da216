/*
 * Article list on the home page. The adapter itself listens for clicks on every row.
 * onBindViewHolder stores the row position in the view's tag, and onClick reads it back to pick
 * the article, logs an analytics event through MobclickAgent and opens ArticleDetailActivity with
 * the journal id. Rows show title, author, a school and major line, summary, formatted read and
 * collect counts and a circular avatar.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class HomeCommunityAdapter extends RecyclerView.Adapter<HomeCommunityAdapter.Holder>  implements View.OnClickListener      {
    private List<HomeArticleBean> articleList;
    private Context context;
    public HomeCommunityAdapter(List<HomeArticleBean> articleList, Context context) {
        this.articleList=articleList;
        this.context=context;
    }
    /**
     * Swaps the list reference and refreshes all rows; setting null empties the list through
     * getItemCount.
     */
    public void setNewList(List<HomeArticleBean> articleList){
        this.articleList=articleList;
        notifyDataSetChanged();
    }
    @Override
    public HomeCommunityAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_community_list, null);
        Holder holder = new Holder(view);
        // One listener per created view is enough, because the item is looked up from the tag when
        // the tap happens.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeCommunityAdapter.Holder holder, int position) {
        HomeArticleBean bean=  articleList.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_name.setText(bean.getNick_name());
        // getUnivs_name must be non-null here. An empty name blanks the line; otherwise it reads
        // "·" + school and adds " " + major when present, so school "A" and major "B" give "·A B".
        if (bean.getUnivs_name().equals("")) {
            holder.tv_head_title.setText("");
        } else {
            if (bean.getMajor() != null) {
                holder.tv_head_title.setText("·" + bean.getUnivs_name() + " " + bean.getMajor());
            } else {
                holder.tv_head_title.setText("·" + bean.getUnivs_name());
            }
        }
        holder.tv_describe.setText(bean.getJournal_summary());
        // Both counts go through TimeStampUtils.formatNum with false and are joined as "<reads>阅读
        // · <collects>收藏".
        holder.tv_read_and_collect.setText(TimeStampUtils.formatNum(bean.getLook_count(),false)+"阅读 · "+TimeStampUtils.formatNum(bean.getCollect_count(),false)+"收藏");
        GlideLoadUtils.getInstance().glideLoadCircleImage(context,bean.getAvatar(),holder.iv_head,R.mipmap.icon_place_head);
        // The tag must be reset on every bind because recycled views keep the tag of their
        // previous position.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return articleList == null ? 0 : articleList.size();
    }

    @Override
    public void onClick(View view) {
        // Taps that NoFastClickUtils reports as too fast are ignored before the event is logged or
        // an activity starts.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        MobclickAgent.onEvent(context, "home_all_blog_onclick");
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // The tag holds a boxed Integer, which the cast unboxes into the list index.
        intent.putExtra("journal_id",articleList.get((int)view.getTag()).getJournal_id());
        context.startActivity(intent);
    }

    public class Holder extends RecyclerView.ViewHolder   {

        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_head_title;
        private TextView tv_describe;
        private TextView tv_read_and_collect;
        public Holder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_head_title = (TextView) itemView.findViewById(R.id.tv_head_title);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_read_and_collect = (TextView) itemView.findViewById(R.id.tv_read_and_collect);
        }

    }
}
