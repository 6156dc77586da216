/*
 * Shows the first-level comments of a moment in a RecyclerView, each row holding a nested list of
 * its replies, and handles taps on the avatar, like count, expand control and comment count. A
 * full bind shows at most three replies, while the string payloads "刷新点赞数据" and "刷新评论数据" trigger
 * partial binds that refresh only the like state or show every reply. A like is applied to the
 * bean and the row at once and then sent to the server, and restoreLike puts back the earlier
 * state if that call fails. Deletion waits for a code 0 reply before removing the bean from
 * commentList and posting a RefreshEvent on EventBus. commentList is kept by reference, so the
 * caller's list sees the removal too.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态评论适配器
 */
public class MomentCommentAdapter extends RecyclerView.Adapter<MomentCommentAdapter.Holder> {
    private Context context;
    /**
     * Rows in display order. getAdapterPosition() indexes it directly, and deleteCommentLike
     * removes from it in place.
     */
    private List<CommentBean> commentList;
    /**
     * Animation played over the like count only when a like is added, never when one is removed.
     */
    private GoodView goodView;
    /**
     * Shared by all rows. Each full bind rebuilds it for the row being bound, and the "刷新评论数据"
     * branch rebuilds it from that row's bean with all of its replies.
     */
    private List<CommentChildBean> mReplayList;

    /**
     * commentList may be null, and getItemCount then reports zero rows.
     */
    public MomentCommentAdapter(Context context, List<CommentBean> commentList, GoodView goodView) {
        this.context = context;
        this.commentList = commentList;
        this.goodView = goodView;
    }

    /**
     * Swaps in a new list and animation view and redraws every row with notifyDataSetChanged.
     */
    public void setNewData(List<CommentBean> commentList, GoodView goodView) {
        this.commentList = commentList;
        this.goodView = goodView;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing null as the root means no parent supplies layout params for the item's root view
        // at inflation time.
        View view = inflater.inflate(R.layout.sk_item_moment_comment_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is compared,
        // and a string that matches neither branch changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.get(0).equals("刷新点赞数据")) {
            CommentBean commentBean = commentList.get(position);
            if (commentBean.getIs_digg() == 1) {
                holder.tv_like_count.setSelected(true);
            } else {
                holder.tv_like_count.setSelected(false);
            }
            holder.tv_like_count.setText("" + commentBean.getDigg_count());
            holder.tv_comment_count.setText("" + commentBean.getComment_count());
        } else if (payloads.get(0).equals("刷新评论数据")) {
            // Hidden because every reply is shown after this branch runs.
            holder.tv_expand_all.setVisibility(View.GONE);
            CommentBean commentBean = commentList.get(position);
            holder.tv_comment_count.setText("" + commentBean.getComment_count());
            // A new ArrayList holding all of the bean's replies, so later changes to mReplayList
            // do not alter the bean's own list.
            mReplayList = new ArrayList<>(commentBean.getCommentChildBeans());
            // The holder keeps its reply adapter across rebinds. It is created and attached on the
            // first bind and only given new data after that.
            if (holder.momentCommentChildAdapter == null) {
                holder.momentCommentChildAdapter = new MomentCommentChildAdapter(mReplayList, context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
                holder.rv_comment_child_list.setAdapter(holder.momentCommentChildAdapter);
            } else {
                holder.momentCommentChildAdapter.setNewData(mReplayList);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommentBean bean = commentList.get(position);
        List<CommentChildBean> commentChildBeans = bean.getCommentChildBeans();
        // Starts empty, so a bean whose reply list is null gets an empty child list.
        mReplayList = new ArrayList<>();
        if (commentChildBeans != null) {
            // A full bind shows at most three replies. With 2 replies both are added and the
            // expand control is hidden; with 5, replies 0, 1 and 2 are added and the control is
            // shown.
            if (commentChildBeans.size() >= 0 && commentChildBeans.size() <= 3) {
                holder.tv_expand_all.setVisibility(View.GONE);
                for (int i = 0; i < commentChildBeans.size(); i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            } else {
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            }
        }
        // Loads the avatar as a circle, using icon_place_head as the placeholder.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_head,
                R.drawable.icon_place_head);
        holder.tv_name.setText(bean.getNick_name());
        // Creation time and school name are joined by one space.
        holder.tv_time_and_school.setText(bean.getCreate_time() + " " + bean.getUnivs_name());
        holder.tv_content.setText(bean.getContent());
        // The selected state marks the count as liked by the current user, which is the case when
        // is_digg is 1.
        if (bean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        holder.tv_like_count.setText("" + bean.getDigg_count());
        holder.tv_comment_count.setText("" + bean.getComment_count());

        if (holder.momentCommentChildAdapter == null) {
            holder.momentCommentChildAdapter = new MomentCommentChildAdapter(mReplayList, context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
            holder.rv_comment_child_list.setAdapter(holder.momentCommentChildAdapter);
        } else {
            holder.momentCommentChildAdapter.setNewData(mReplayList);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Holds one row's views and its own reply adapter. A single click listener serves the avatar,
     * like count, expand control and comment count.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_head;
        private TextView tv_name, tv_time_and_school, tv_like_count, tv_comment_count, tv_content, tv_expand_all;
        private RecyclerView rv_comment_child_list;
        private MomentCommentChildAdapter momentCommentChildAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = itemView.findViewById(R.id.rv_comment_child_list);
            tv_expand_all = itemView.findViewById(R.id.tv_expand_all);
            // Listeners are set once per holder, so onClick reads the bean at click time instead
            // of keeping one from the last bind.
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_expand_all.setOnClickListener(this);
            tv_comment_count.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean is looked up by the current adapter position, so a recycled holder acts on
            // the comment it shows now.
            CommentBean commentBean = commentList.get(getAdapterPosition());
            switch (v.getId()) {
                case R.id.iv_head:
                    //访问他人主页
                    if (LoginUtil.isLogin()) {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        // The author's create_uid goes to the profile screen under the extra key
                        // "user_id".
                        intent.putExtra("user_id", commentBean.getCreate_uid());
                        context.startActivity(intent);
                    } else {
                        LoginUtil.login();
                    }
                    break;
                case R.id.tv_like_count:
                    // Taps that isFastClick(500) flags are ignored, so quick repeated taps do not
                    // send several requests.
                    if (!NoFastClickUtils.isFastClick(500)) {
                        if (LoginUtil.isLogin()) {
                            // diggCount is the count before the toggle and is passed on for
                            // restoring. For example, an unlike at 7 shows 6 at once, and a failed
                            // request puts back 7 with is_digg 1. getDigg_count must hold integer
                            // text for parseInt.
                            int diggCount = Integer.parseInt(commentBean.getDigg_count());
                            if (commentBean.getIs_digg() == 1) {
                                commentBean.setIs_digg(0);
                                commentBean.setDigg_count("" + (diggCount - 1));
                                notifyItemChanged(getAdapterPosition(), "刷新点赞数据");
                                cancelCommentLike(commentBean, diggCount, commentBean.getComment_id(), getAdapterPosition());
                            } else {
                                // The animation plays only when a like is added.
                                goodView.show(tv_like_count);
                                commentBean.setIs_digg(1);
                                commentBean.setDigg_count("" + (diggCount + 1));
                                notifyItemChanged(getAdapterPosition(), "刷新点赞数据");
                                goCommentLike(commentBean, diggCount, commentBean.getComment_id(), getAdapterPosition());
                            }
                        } else {
                            LoginUtil.login();
                        }
                    }
                    break;
                case R.id.tv_expand_all:
                    //展开全部
                    List<CommentChildBean> commentChildBeans = commentList.get(getAdapterPosition()).getCommentChildBeans();
                    // The "刷新评论数据" branch rebuilds mReplayList from the bean when it runs.
                    // Any later full rebind of the row
                    // collapses it back to three replies.
                    mReplayList = new ArrayList<>();
                    // Every reply, not just the first three, is placed in the shared list before
                    // the partial rebind.
                    mReplayList.addAll(commentChildBeans);
                    notifyItemChanged(getAdapterPosition(), "刷新评论数据");
                    break;
                case R.id.tv_comment_count:
                    //评论和删除
                    if (LoginUtil.isLogin()) {
                        String create_uid = commentBean.getCreate_uid();
                        // Ids are compared as strings, so getUserId is turned into text first. A
                        // comment by someone else can be replied to through EventBus, and the
                        // user's own comment can be deleted.
                        if (!create_uid.equals("" + LoginUtil.getUserId())) {
                            //回复评论
                            EventBus.getDefault().post(new RefreshEvent("回复1级评论", getAdapterPosition()));
                        } else {
                            //删除评论
                            new DeleteDialog(context).builder()
                                    .setCancelable(true)
                                    .setTitle("删除评论？")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        // The cancel handler takes no action of its own.
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setDeleteButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The bean leaves the backing list and the views are
                                            // redrawn only once the server answers with code 0.
                                            deleteCommentLike(commentBean.getComment_id());
                                        }
                                    }).show();
                        }
                    } else {
                        LoginUtil.login();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the like for one comment. The caller has already updated the bean and the row, and they
     * are restored if the request fails or the code is not 0.
     */
    private void goCommentLike(CommentBean commentBean, int diggCount, String childId, int position) {
        // Sends the like for childId. The optimistic state was set by the caller before this
        // request.
        RetrofitUtil.getInstance().likeMomentComment(ApiConstants.BASE_API_URL, childId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {

                LogcatUtil.d("评论点赞P", result);
                // An empty body or JSON that fails to parse leaves the optimistic state in place.
                // Only a parsed non-zero code or onError restores it.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code != 0) {
                            // Back to not liked, with the count from before the tap.
                            restoreLike(commentBean, 0, diggCount, position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论点赞P", error);
                restoreLike(commentBean, 0, diggCount, position);
            }
        });
    }

    /**
     * Writes back both fields and redraws only the like part of that row. isDigg is the state
     * before the tap: 0 after a failed like, 1 after a failed unlike.
     */
    private void restoreLike(CommentBean commentBean, int isDigg, int diggCount, int position) {
        commentBean.setIs_digg(isDigg);
        commentBean.setDigg_count("" + diggCount);
        notifyItemChanged(position, "刷新点赞数据");
    }

    /**
     * Mirrors goCommentLike for removing a like. A failure restores the liked state and the count
     * from before the tap.
     */
    private void cancelCommentLike(CommentBean commentBean, int diggCount, String childId, int position) {
        RetrofitUtil.getInstance().cancelLikeMomentComment(ApiConstants.BASE_API_URL, childId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论取消点赞P", result);
                // As with likes, an empty or unparsable body keeps the optimistic unliked state.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code != 0) {
                            restoreLike(commentBean, 1, diggCount, position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论取消点赞P", error);
                restoreLike(commentBean, 1, diggCount, position);
            }
        });
    }

    /**
     * Deletes the comment on the server. The item is removed from commentList once the server
     * confirms the deletion.
     */
    private void deleteCommentLike(String childId) {
        // Runs only after the delete dialog is confirmed. childId is the comment_id of the bean
        // whose row was tapped.
        RetrofitUtil.getInstance().deleteComment(ApiConstants.BASE_API_URL, childId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("删除评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Code 0 counts as success. Only then is the comment removed, the whole
                        // list redrawn and the deletion broadcast to other listeners.
                        if (code == 0) {
                            // Removes only the first bean whose comment_id equals childId. If none
                            // matches, the list stays the same but is still redrawn and the event
                            // is still posted.
                            for (int i = 0; i < commentList.size(); i++) {
                                if (childId.equals(commentList.get(i).getComment_id())) {
                                    commentList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new RefreshEvent("删除评论"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On a network error the comment stays in the list, and the error is only logged.
                LogcatUtil.d("删除评论P", error);
            }
        });
    }
}
