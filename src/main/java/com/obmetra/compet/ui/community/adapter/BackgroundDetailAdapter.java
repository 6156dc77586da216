/*
 * Shows a topic's comment section as a single row. The row holds a comment-count header, either a
 * login prompt or the signed-in user's avatar, a nested comment list, and a block shown only when
 * the count is zero. setNewData must run first, because onBindViewHolder draws nothing while
 * topicBean is null and the count is parsed from it. The add and reduce methods keep comment_count
 * and the topic's own count string equal, then rebind the row. Clicks in the row open the login
 * screen, open the user's own profile, or call the OnItem listener to start a comment.
 */
package com.obmetra.compet.ui.community.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.CommentListBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundDetailAdapter extends RecyclerView.Adapter<BackgroundDetailAdapter.Holder> {

    private Activity activity;
    private FragmentActivity mContext;
    private GoodView goodView;
    private TopicBean topicBean;
    /**
     * Total shown in the header. It starts from the topic's count and is then moved by the add and
     * reduce methods, not by the size of comment.
     */
    private int comment_count;
    /**
     * The same list object is handed to the nested adapter on every bind, so loadMore and
     * setNewAddCommentData change what it receives.
     */
    private List<CommentBean> comment;
    private String start_comment_id;

    public int getCommentCount() {
        return comment_count;
    }

    public BackgroundDetailAdapter(Activity activity, FragmentActivity mContext, GoodView goodView) {
        this.activity = activity;
        this.mContext = mContext;
        this.goodView = goodView;
    }

    public void setNewData(TopicBean topicBean, List<CommentBean> comment, String start_comment_id) {
        this.topicBean = topicBean;
        // Integer.parseInt needs a plain integer string, so "12" gives 12, while null or a
        // formatted value such as "1.2k" throws NumberFormatException.
        this.comment_count = Integer.parseInt(topicBean.getComment_count());
        this.comment = comment;
        this.start_comment_id = start_comment_id;
        notifyDataSetChanged();
    }

    /**
     * Copies only uid, content and nickname of at most the first three comments, and a null list
     * gives an empty result. With five comments, indexes 0 to 2 are copied and 3 and 4 are
     * skipped.
     */
    public List<CommentListBean> getCommentData() {
        List<CommentListBean> list = new ArrayList<>();
        if (comment != null) {
            for (int i = 0; i < comment.size(); i++) {
                if (i < 3) {
                    CommentListBean commentListBean = new CommentListBean();
                    CommentBean momentCommentListBean = comment.get(i);
                    commentListBean.setUid(momentCommentListBean.getCreate_uid());
                    commentListBean.setContent(momentCommentListBean.getContent());
                    commentListBean.setNick_name(momentCommentListBean.getNick_name());
                    list.add(commentListBean);
                }
            }

        }

        return list;
    }

    public void loadMore(List<CommentBean> commentList) {
        // Appends to the list given by setNewData, so that list must be non-null and mutable.
        this.comment.addAll(commentList);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_two_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Until setNewData has supplied a topic, the row stays as inflated.
        if (topicBean == null) {
            return;
        }
        // The count is turned into a string for formatNum, and the Chinese suffix meaning
        // "comments" is appended to the formatted result.
        holder.tv_comment_count.setText(TimeStampUtils.formatNum(comment_count + "", false) + "条评论");
        if (LoginUtil.isLogin()) {
            holder.tv_login.setVisibility(View.GONE);
            holder.iv_head.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, LoginUtil.getHead(), holder.iv_head, R.mipmap.icon_place_head);
        } else {
            holder.tv_login.setVisibility(View.VISIBLE);
            holder.iv_head.setVisibility(View.GONE);
        }

        // The nested list, its layout manager and its adapter are built once per holder. Later
        // binds only pass the current list, GoodView and start id to the existing adapter.
        if (holder.backgroundChildAdapter == null) {
            holder.backgroundChildAdapter = new BackgroundChildAdapter(activity, mContext, comment, goodView, start_comment_id);
            // 自定义的LayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                // Child rows that come without layout params get full width and wrap-content
                // height.
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.rv_comment_list.setLayoutManager(linearLayoutManager);
            holder.rv_comment_list.setAdapter(holder.backgroundChildAdapter);
        } else {
            holder.backgroundChildAdapter.setNewData(comment, goodView, start_comment_id);
        }

        // The empty-state block follows comment_count rather than the list size, so it reflects
        // the adjusted total.
        if (comment_count == 0) {
            holder.ll_top.setVisibility(View.VISIBLE);
        } else {
            holder.ll_top.setVisibility(View.GONE);
        }
    }

    /**
     * 对评论的评论
     */
    public void notifyAddChildComment() {
        // A reply adds one to the total, and the new value is written back to topicBean as a
        // string so both stay equal, for example 4 becomes 5 and "5".
        comment_count = comment_count + 1;
        topicBean.setComment_count(comment_count + "");
        notifyDataSetChanged();
    }

    public void setNewAddCommentData(CommentBean bean) {
        // Index 0 puts the new comment at the top of the nested list.
        comment.add(0, bean);
        notifyDataSetChanged();
        comment_count = comment_count + 1;
        topicBean.setComment_count(comment_count + "");
    }

    public void setNewReduceCommentData(int size) {
        // Removes several at once, so a total of 10 with size 3 becomes 7, and the topic's string
        // becomes "7".
        comment_count = comment_count - size;
        topicBean.setComment_count(comment_count + "");
        notifyDataSetChanged();
    }

    /**
     * 对评论的删除
     */
    public void notifyReduceChildComment() {
        comment_count = comment_count - 1;
        topicBean.setComment_count(comment_count + "");
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // There is always exactly one row, and it holds the whole comment section.
        return 1;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_comment_count;
        private RecyclerView rv_comment_list;
        private BackgroundChildAdapter backgroundChildAdapter;
        private LinearLayout ll_top;
        private TextView tv_login;
        private ImageView iv_head;
        private TextView tv_publish_comment;
        private TextView tv_first_comment;

        public Holder(View itemView) {
            super(itemView);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            ll_top = itemView.findViewById(R.id.ll_top);
            tv_login = itemView.findViewById(R.id.tv_login);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_publish_comment = itemView.findViewById(R.id.tv_publish_comment);
            tv_first_comment = itemView.findViewById(R.id.tv_first_comment);

            tv_login.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            tv_publish_comment.setOnClickListener(this);
            tv_first_comment.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_head:
                    Intent intents = new Intent();
                    intents.setClass(mContext, OtherUserCenterActivity.class);
                    // The profile screen is opened with the signed-in user's own id.
                    intents.putExtra("user_id", LoginUtil.getUserId());
                    mContext.startActivity(intents);
                    break;
                case R.id.tv_login:
                    LoginUtil.goActivityLogin(activity, mContext);
                    break;
                // Publishing needs a login. Without one, the login screen opens and the listener
                // is not called.
                case R.id.tv_publish_comment:
                    if (LoginUtil.isLogin()) {
                        if (onItem != null) {
                            onItem.onPublishDiscuss();
                        }
                    } else {
                        LoginUtil.goActivityLogin(activity, mContext);
                        return;
                    }
                    break;
                // This button calls the listener without a login check, leaving that to the host.
                case R.id.tv_first_comment:
                    if (onItem != null) {
                        onItem.onPublishDiscuss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the host to react when the user asks to write a comment.
     */
    public interface OnItem {
        void onPublishDiscuss();
    }

    private OnItem onItem;

    /**
     * While no listener is set, the publish buttons do nothing apart from the login redirect.
     */
    public void setOnItemClick(OnItem listener) {
        this.onItem = listener;
    }
}
