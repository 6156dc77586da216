/*
 * Drives a two-row article detail list where row 0 is a comment header and row 1 is an empty
 * placeholder view. The header holds sort tabs, a login prompt or avatar, an "all discussions (n)"
 * count, an empty-state view and a nested ArticleChildAdapter list. The host calls setNewData
 * first to supply the journal, counter, comment list and sort key. loadMore, setNewAddCommentData
 * and setNewReduceCommentData then change that same list and counter. Count changes go to position
 * 0 as payloaded updates, and sort taps, publish taps and new totals go back to the host through
 * OnItem.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

/**
 * Lays out by row type rather than by comment, because every comment is drawn by the nested
 * adapter inside the header row.
 */
public class ArticleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types from getItemViewType; HOLDER_ONE is used only for position 0, and only once
     * journal is non-null.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    private Context context;
    private Activity activity;
    private GoodView goodView;
    /**
     * Only tested for null: while it is null, the full bind does nothing and every position
     * reports HOLDER_TWO, so no header is shown.
     */
    private ArticleDetailBean.DataBean.JournalBean journal;
    /**
     * The total shown in the header text; nothing here derives it from comment.size(), and the add
     * and delete callbacks move it by exactly one.
     */
    private int total_num;
    /**
     * Expected to be "oldpub", "digg" or "newpub" to pick a highlighted tab; it must be non-null
     * once journal is set, because the full bind calls sort.equals on it.
     */
    private String sort;
    private OnItem onItem;
    /**
     * Changed in place by loadMore and setNewAddCommentData, so setNewData must first supply a
     * non-null list that accepts add and addAll.
     */
    private List<CommentBean> comment;

    public List<CommentBean> getCommentList() {
        return comment;
    }

    public ArticleDetailAdapter(Activity activity, Context context, GoodView goodView) {
        this.activity = activity;
        this.context = context;
        this.goodView = goodView;
    }

    /**
     * Replaces all four pieces of state at once and rebinds everything; total_num is taken as
     * given and not checked against the list length.
     */
    public void setNewData(ArticleDetailBean.DataBean.JournalBean journal, int total_num, List<CommentBean> comment, String sort) {
        this.journal = journal;
        this.total_num = total_num;
        this.comment = comment;
        this.sort = sort;
        notifyDataSetChanged();
    }

    public int getCommentSize() {
        return total_num;
    }

    /**
     * Appends the next page to the existing list and updates the sort key, leaving total_num as it
     * was; calling it before setNewData fails on the null list.
     */
    public void loadMore(List<CommentBean> list, String sort) {
        comment.addAll(list);
        this.sort = sort;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payload sent by notifyAddChildComment: refreshes the count text, then builds the
            // nested list on first use or gives the existing nested adapter the current list.
            if (payloads.get(0).equals("刷新文章详情页增加评论数据")) {
                if (holder instanceof HolderOne) {
                    HolderOne holderOne = (HolderOne) holder;
                    holderOne.tv_comment_count.setText("全部讨论（" + total_num + "）");
                    if (holderOne.articleChildAdapter == null) {
                        holderOne.articleChildAdapter = new ArticleChildAdapter(activity, context, comment, goodView);
                        // Replaces LinearLayoutManager's default wrap/wrap child params with full
                        // width and wrap height, so nested comment rows span the header width.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                        };
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        holderOne.rv_comment_list.setLayoutManager(linearLayoutManager);
                        holderOne.rv_comment_list.setAdapter(holderOne.articleChildAdapter);
                    } else {
                        holderOne.articleChildAdapter.setNewData(comment, goodView);
                        // ll_top is visible only while the counter is zero; with 3 comments it
                        // stays gone, and after the last delete takes total_num from 1 to 0 it
                        // appears.
                        if (total_num == 0) {
                            holderOne.ll_top.setVisibility(View.VISIBLE);
                        } else {
                            holderOne.ll_top.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (payloads.get(0).equals("刷新文章详情页减少评论数据")) {
                if (holder instanceof HolderOne) {
                    HolderOne holderOne = (HolderOne) holder;
                    holderOne.tv_comment_count.setText("全部讨论（" + total_num + "）");
                    if (total_num == 0) {
                        holderOne.ll_top.setVisibility(View.VISIBLE);
                    } else {
                        holderOne.ll_top.setVisibility(View.GONE);
                    }
                }
            } else if (payloads.get(0).equals("刷新文章详情页评论数据")) {
                // Plain comment-refresh payload: rebuilds or refreshes the nested list and then
                // sets ll_top from the counter.
                HolderOne holderOne = (HolderOne) holder;
                if (holderOne.articleChildAdapter == null) {
                    holderOne.articleChildAdapter = new ArticleChildAdapter(activity, context, comment, goodView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holderOne.rv_comment_list.setLayoutManager(linearLayoutManager);
                    holderOne.rv_comment_list.setAdapter(holderOne.articleChildAdapter);
                } else {
                    holderOne.articleChildAdapter.setNewData(comment, goodView);
                }
                if (total_num == 0) {
                    holderOne.ll_top.setVisibility(View.VISIBLE);
                } else {
                    holderOne.ll_top.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HOLDER_ONE:
                View view = layoutInflater.inflate(R.layout.item_article_one_list, parent, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                View view2 = layoutInflater.inflate(R.layout.item_compete_ten_list, parent, false);
                return new HolderTwo(view2);
        }
        return null;
    }

    /**
     * Asks position 0 to refresh with the add payload without changing total_num, so the header
     * shows the current counter and current list.
     */
    public void notifyAddChildComment() {
        notifyItemChanged(0, "刷新文章详情页增加评论数据");
    }

    //发表评论回调
    public void setNewAddCommentData(CommentBean commentBean) {
        // Inserts the new comment at the top and bumps the counter. The rebind runs on a later
        // layout pass, so it already sees the new value: a total of 5 shows 6 in the header, and
        // the host receives 6.
        comment.add(0, commentBean);
        notifyDataSetChanged();
        total_num++;
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    //删除评论回调
    public void setNewReduceCommentData() {
        // Lowers the counter and refreshes only the header; the comment list itself is not
        // modified in this method.
        total_num--;
        notifyItemChanged(0, "刷新文章详情页减少评论数据");
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (journal == null) {
            return;
        }
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.tv_comment_count.setText("全部讨论（" + total_num + "）");
            // Highlights exactly one tab for a known key; for any other key the tabs keep whatever
            // selection they had.
            if (sort.equals("oldpub")) {
                holderOne.tv_old.setSelected(true);
                holderOne.tv_hot.setSelected(false);
                holderOne.tv_new.setSelected(false);
            } else if (sort.equals("digg")) {
                holderOne.tv_old.setSelected(false);
                holderOne.tv_hot.setSelected(true);
                holderOne.tv_new.setSelected(false);
            } else if (sort.equals("newpub")) {
                holderOne.tv_old.setSelected(false);
                holderOne.tv_hot.setSelected(false);
                holderOne.tv_new.setSelected(true);
            }
            // Logged in shows the circular avatar with a placeholder and hides the login prompt;
            // logged out does the reverse.
            if (LoginUtil.isLogin()) {
                holderOne.tv_login.setVisibility(View.GONE);
                holderOne.iv_head.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadCircleImage(context, LoginUtil.getHead(), holderOne.iv_head, R.mipmap.icon_place_head);
            } else {
                holderOne.tv_login.setVisibility(View.VISIBLE);
                holderOne.iv_head.setVisibility(View.GONE);
            }
            // Creates the nested adapter and layout manager once per header holder; later binds
            // only give it the current list and goodView.
            if (holderOne.articleChildAdapter == null) {
                holderOne.articleChildAdapter = new ArticleChildAdapter(activity, context, comment, goodView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holderOne.rv_comment_list.setLayoutManager(linearLayoutManager);
                holderOne.rv_comment_list.setAdapter(holderOne.articleChildAdapter);
            } else {
                holderOne.articleChildAdapter.setNewData(comment, goodView);
            }
            if (total_num == 0) {
                holderOne.ll_top.setVisibility(View.VISIBLE);
            } else {
                holderOne.ll_top.setVisibility(View.GONE);
            }
        } else if (holder instanceof HolderTwo) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (journal == null) {
            return HOLDER_TWO;
        } else {
            if (position == 0) {
                return HOLDER_ONE;
            } else {
                return HOLDER_TWO;
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public int getItemCount() {
        // Always two rows, header and placeholder, whatever the comment count, since the comments
        // live in the nested list.
        return 2;
    }

    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_comment_count, tv_old, tv_hot, tv_new, tv_login, tv_publish_comment;
        private RecyclerView rv_comment_list;
        private ArticleChildAdapter articleChildAdapter;
        private LinearLayout ll_top;
        private ImageView iv_head;

        public HolderOne(@NonNull View itemView) {
            super(itemView);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            tv_old = itemView.findViewById(R.id.tv_old);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_new = itemView.findViewById(R.id.tv_new);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            ll_top = itemView.findViewById(R.id.ll_top);
            tv_login = itemView.findViewById(R.id.tv_login);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_publish_comment = itemView.findViewById(R.id.tv_publish_comment);

            tv_old.setOnClickListener(this);
            tv_hot.setOnClickListener(this);
            tv_new.setOnClickListener(this);
            tv_login.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            tv_publish_comment.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_old) {
                tv_old.setSelected(true);
                tv_hot.setSelected(false);
                tv_new.setSelected(false);
                if (onItem != null) {
                    onItem.onDiscussSort("oldpub");
                }
            } else if (id == R.id.tv_hot) {
                tv_old.setSelected(false);
                tv_hot.setSelected(true);
                tv_new.setSelected(false);
                if (onItem != null) {
                    onItem.onDiscussSort("digg");
                }
            } else if (id == R.id.tv_new) {
                tv_old.setSelected(false);
                tv_hot.setSelected(false);
                tv_new.setSelected(true);
                if (onItem != null) {
                    onItem.onDiscussSort("newpub");
                }
            } else if (id == R.id.tv_login) {
                LoginUtil.goActivityLogin(activity, context);
            } else if (id == R.id.iv_head) {
                // The avatar opens the user center for the logged-in user's own id.
                Intent intent = new Intent();
                intent.setClass(context, OtherUserCenterActivity.class);
                intent.putExtra("user_id", LoginUtil.getUserId());
                context.startActivity(intent);
            } else if (id == R.id.tv_publish_comment) {
                // Publishing is sent to login for logged-out users and goes to the host only when
                // logged in.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(activity, context);
                } else {
                    if (onItem != null) {
                        onItem.onPublishDiscuss();
                    }
                }
            }
        }
    }

    /**
     * Placeholder row with no bound views; its bind branch does nothing.
     */
    public class HolderTwo extends RecyclerView.ViewHolder {

        public HolderTwo(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Host callbacks: the chosen sort key, a publish request, and the new total after each add or
     * delete.
     */
    public interface OnItem {
        void onDiscussSort(String sort);

        void onPublishDiscuss();

        void getTotalNum(int total_num);
    }
}
