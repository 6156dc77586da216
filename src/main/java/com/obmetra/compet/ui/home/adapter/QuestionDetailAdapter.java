/*
 * Shows a question-detail screen as two rows. When thread details are loaded, row 0 is a header
 * holding the comment count, the sort tabs, the login or avatar area and a nested list of
 * comments. Row 1 is a plain view with nothing bound to it. setNewData must run first, because
 * loadMore and setNewAddCommentData change the same comment list in place, and that list is handed
 * to the nested QuestionChildAdapter. Count changes refresh only row 0, through partial-update
 * payloads. Sort choices, publish taps and new totals go to the OnItem listener.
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
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    /**
     * Null until setNewData runs. The same reference is passed to QuestionChildAdapter, and
     * loadMore and setNewAddCommentData add to it in place.
     */
    private List<CommentBean> comment;

    public static final int HOLDER_ONE = 1;//问答详情页顶部布局
    public static final int HOLDER_TWO = 2;

    private OnItem onItem;
    /**
     * Starts at the total passed to setNewData and then moves by one on each local add or delete.
     * It does not follow comment.size(): loadMore leaves it unchanged. It drives the count label
     * and whether ll_top is shown.
     */
    private int total_num;
    /**
     * Expected to be "oldpub", "digg" or "newpub", which chooses the tab highlighted on bind. It
     * must be non-null before row 0 binds, because bind calls sort.equals.
     */
    private String sort;
    private GoodView goodView;

    /**
     * While null, getItemViewType returns HOLDER_TWO for both positions and the two-argument bind
     * returns at once.
     */
    private QuestionDetailBean.DataBean.ThreadDetailBean threadDetail;

    public List<CommentBean> getCommentList() {
        return comment;
    }

    public QuestionDetailAdapter(Activity activity, Context context, GoodView goodView) {
        this.activity = activity;
        this.context = context;
        this.goodView = goodView;
    }

    public int getCommentSize() {
        return total_num;
    }

    /**
     * Replaces all header state and rebinds every row. Call it before loadMore or
     * setNewAddCommentData, which dereference the comment list.
     */
    public void setNewData(QuestionDetailBean.DataBean.ThreadDetailBean threadDetail, int total_num, List<CommentBean> comment, String sort) {
        this.threadDetail = threadDetail;
        this.total_num = total_num;
        this.comment = comment;
        this.sort = sort;
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the existing list and leaves total_num alone, since that already holds the
     * full total.
     */
    public void loadMore(List<CommentBean> comment, String sort) {
        this.comment.addAll(comment);
        this.sort = sort;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation delegates to the two-argument onBindViewHolder, so a full bind
        // runs before the payload checks below.
        super.onBindViewHolder(holder, position, payloads);
        //这里是局部刷新
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is examined. It is matched against the strings sent by
            // notifyAddChildComment and setNewReduceCommentData, or against the comment-reload
            // string.
            if (payloads.get(0).equals("刷新问答详情页增加评论数据")) {
                //添加一条新评论
                if (holder instanceof HolderOne) {
                    HolderOne holderOne = (HolderOne) holder;
                    holderOne.tv_comment_count.setText("全部回答（" + total_num + "）");
                    if (holderOne.questionChildAdapter == null) {
                        holderOne.questionChildAdapter = new QuestionChildAdapter(activity, context, comment, goodView);
                        // Default layout params give each child row full width and wrapped height
                        // inside the nested list.
                        holderOne.rv_comment_list.setLayoutManager(new LinearLayoutManager(context) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                        RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                        });
                        ((LinearLayoutManager) holderOne.rv_comment_list.getLayoutManager()).setOrientation(LinearLayoutManager.VERTICAL);
                        holderOne.rv_comment_list.setAdapter(holderOne.questionChildAdapter);
                    } else {
                        holderOne.questionChildAdapter.setNewData(comment, goodView);
                        // ll_top appears only when the count is zero. In this branch the check
                        // runs only when the child adapter already existed.
                        if (total_num == 0) {
                            holderOne.ll_top.setVisibility(View.VISIBLE);
                        } else {
                            holderOne.ll_top.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (payloads.get(0).equals("刷新问答详情页减少评论数据")) {
                //删除一条新评论
                if (holder instanceof HolderOne) {
                    HolderOne holderOne = (HolderOne) holder;
                    // The delete path rewrites only the count label and ll_top. It does not touch
                    // the comment list or the child adapter.
                    holderOne.tv_comment_count.setText("全部讨论（" + total_num + "）");
                    if (total_num == 0) {
                        holderOne.ll_top.setVisibility(View.VISIBLE);
                    } else {
                        holderOne.ll_top.setVisibility(View.GONE);
                    }
                }
            } else if (payloads.get(0).equals("刷新问答详情页评论数据")) {
                //重新加载评论数据
                HolderOne holderOne = (HolderOne) holder;
                if (holderOne.questionChildAdapter == null) {
                    holderOne.questionChildAdapter = new QuestionChildAdapter(activity, context, comment, goodView);
                    holderOne.rv_comment_list.setLayoutManager(new LinearLayoutManager(context) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
                    ((LinearLayoutManager) holderOne.rv_comment_list.getLayoutManager()).setOrientation(LinearLayoutManager.VERTICAL);
                    holderOne.rv_comment_list.setAdapter(holderOne.questionChildAdapter);
                } else {
                    holderOne.questionChildAdapter.setNewData(comment, goodView);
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType yields only HOLDER_ONE or HOLDER_TWO, so one of these two cases handles
        // every row.
        switch (viewType) {
            case HOLDER_ONE:
                View view1 = inflater.inflate(R.layout.item_question_one_list, parent, false);
                return new HolderOne(view1);
            case HOLDER_TWO:
                View view2 = inflater.inflate(R.layout.item_compete_ten_list, parent, false);
                return new HolderTwo(view2);
        }
        return null;
    }

    /**
     * Rebinds only row 0 with the add payload. The count label and child list are refreshed from
     * the current fields without changing any data.
     */
    public void notifyAddChildComment() {
        notifyItemChanged(0, "刷新问答详情页增加评论数据");
    }

    /**
     * The new comment goes to index 0, so it shows first. The count is raised after
     * notifyDataSetChanged, but rebinding happens on the next layout pass and so reads the new
     * value. For example, 4 becomes 5, and the listener receives 5.
     */
    public void setNewAddCommentData(CommentBean bean) {
        comment.add(0, bean);
        notifyDataSetChanged();
        total_num++;
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    /**
     * Lowers only the count and refreshes row 0. For example, going from 1 to 0 makes ll_top
     * visible.
     */
    public void setNewReduceCommentData() {
        total_num--;
        notifyItemChanged(0, "刷新问答详情页减少评论数据");
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (threadDetail == null) {
            return;
        }
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.tv_comment_count.setText("全部讨论（" + total_num + "）");
            // An unrecognised sort leaves all three tabs in whatever selection state they already
            // had.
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
            // A logged-in user sees their avatar, loaded as a circle with a placeholder. Others
            // see the login prompt instead.
            if (LoginUtil.isLogin()) {
                holderOne.tv_login.setVisibility(View.GONE);
                holderOne.iv_head.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadCircleImage(context, LoginUtil.getHead(), holderOne.iv_head, R.mipmap.icon_place_head);
            } else {
                holderOne.tv_login.setVisibility(View.VISIBLE);
                holderOne.iv_head.setVisibility(View.GONE);
            }
            // The child adapter is built once per HolderOne. Later binds pass the current list to
            // its setNewData instead of replacing it.
            if (holderOne.questionChildAdapter == null) {
                holderOne.questionChildAdapter = new QuestionChildAdapter(activity, context, comment, goodView);
                holderOne.rv_comment_list.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                });
                ((LinearLayoutManager) holderOne.rv_comment_list.getLayoutManager()).setOrientation(LinearLayoutManager.VERTICAL);
                holderOne.rv_comment_list.setAdapter(holderOne.questionChildAdapter);
            } else {
                holderOne.questionChildAdapter.setNewData(comment, goodView);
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
    public int getItemCount() {
        // Always two rows, whatever the number of comments, because the comments live in the
        // nested list inside row 0.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (threadDetail == null) {
            return HOLDER_TWO;
        }
        if (position == 0) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }

    /**
     * Header row. It holds the nested comment adapter and handles the taps on the sort tabs, login
     * prompt, avatar and publish button.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_comment_count;
        private TextView tv_old;
        private TextView tv_hot;
        private TextView tv_new;
        private RecyclerView rv_comment_list;
        private LinearLayout ll_top;
        private TextView tv_login;
        private ImageView iv_head;
        private TextView tv_publish_comment;

        //评论内容适配器
        private QuestionChildAdapter questionChildAdapter;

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
        public void onClick(View v) {
            // Each sort tab selects itself, clears the other two and sends its sort key to the
            // listener. The adapter's own sort field changes only through setNewData or loadMore.
            switch (v.getId()) {
                case R.id.tv_old:
                    tv_old.setSelected(true);
                    tv_hot.setSelected(false);
                    tv_new.setSelected(false);
                    if (onItem != null) {
                        onItem.onDiscussSort("oldpub");
                    }
                    break;
                case R.id.tv_hot:
                    tv_old.setSelected(false);
                    tv_hot.setSelected(true);
                    tv_new.setSelected(false);
                    if (onItem != null) {
                        onItem.onDiscussSort("digg");
                    }
                    break;
                case R.id.tv_new:
                    tv_old.setSelected(false);
                    tv_hot.setSelected(false);
                    tv_new.setSelected(true);
                    if (onItem != null) {
                        onItem.onDiscussSort("newpub");
                    }
                    break;
                case R.id.tv_login:
                    LoginUtil.goActivityLogin(activity, context);
                    break;
                case R.id.iv_head:
                    // Opens the user-centre screen with the logged-in user's id under the
                    // "user_id" extra.
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", LoginUtil.getUserId());
                    context.startActivity(intent);
                    break;
                case R.id.tv_publish_comment:
                    // Without a login the user is sent to the login screen and the listener is not
                    // told.
                    boolean isLogin = LoginUtil.isLogin();
                    if (!isLogin) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }
                    //第一种布局，点击发表讨论
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }
                    if (onItem != null) {
                        onItem.onPublishDiscuss();
                    }
                    break;
            }
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder {

        public HolderTwo(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * The host screen reloads by sort, opens the publish flow and receives the updated comment
     * total after each local add or delete.
     */
    public interface OnItem {
        void onDiscussSort(String sort);

        void onPublishDiscuss();

        void getTotalNum(int total_num);
    }
}
