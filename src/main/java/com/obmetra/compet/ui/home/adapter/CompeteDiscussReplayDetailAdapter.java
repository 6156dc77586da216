/*
 * Renders one parent comment of a discussion as the only row of a RecyclerView: its author, level
 * badge, like count, a tappable content line and, below it, a nested list of child replies driven
 * by CompeteDiscussReplayDetailChildAdapter. The parent bean and the reply total are held in this
 * adapter; setNewData replaces them and redraws, and each bind reads them. Likes are optimistic: a
 * tap in Holder.onClick flips is_digg and digg_count locally and redraws, then goCommentLike or
 * cancelCommentLike sends the request, and restoreCommentLike undoes the flip if the request
 * fails. Reply and delete events from the child adapter and from the parent content go out through
 * the OnItem listener set with setOnItemClick.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextView;
import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;
import com.obmetra.compet.view.goodview.GoodView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the child adapter's OnItem so that child events pass through here and on to this
 * adapter's own listener.
 */
public class CompeteDiscussReplayDetailAdapter extends RecyclerView.Adapter<CompeteDiscussReplayDetailAdapter.Holder>
        implements CompeteDiscussReplayDetailChildAdapter.OnItem {
    private Context context;
    /**
     * Null until the first setNewData with a bean; onBindViewHolder and Holder.onClick both return
     * early while it is null.
     */
    private WonderfulDiscussDetailBean.DataBean.CommentBean commentBean;
    /**
     * Shared with the child adapter and shown over the like count when a like is added.
     */
    private GoodView goodView;
    private Activity activity;
    /**
     * Drives the "全部回复（n）" header and whether the reply section is visible; set by either
     * setNewData overload or by a child deletion.
     */
    private int total_num;
    /**
     * Optional; every call through it is guarded by a null check, so an unset listener just drops
     * the event.
     */
    private OnItem onItem;

    public CompeteDiscussReplayDetailAdapter(GoodView goodView, Context context) {
        this.goodView = goodView;
        this.context = context;
    }


    /**
     * Replaces both the comment and the reply total, then redraws the single row, which also
     * refreshes the child list.
     */
    public void setNewData(int total_num, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        this.total_num = total_num;
        this.commentBean = commentBean;
        notifyDataSetChanged();
    }

    /**
     * Updates only the reply total and keeps the current comment bean.
     */
    public void setNewData(int total_num) {
        this.total_num = total_num;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_detail_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Before the bean is set, the row keeps whatever the inflated layout shows.
        if (this.commentBean == null) {
            return;
        }
        String userName, replyName, content, avatarUrl;
        userName = this.commentBean.getNick_name();
        replyName = this.commentBean.getTo_nick_name();
        content = this.commentBean.getContent();
        avatarUrl = this.commentBean.getAvatar();
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, avatarUrl, holder.iv_head, R.mipmap.icon_place_head);
        holder.tv_name.setText(userName);
        // Creation time and university name are joined with one space in a single line.
        holder.tv_time_and_school.setText(this.commentBean.getCreate_time() + " " + this.commentBean.getUnivs_name());
        // An is_digg of 1 means the current user has liked this comment; the like view's selected
        // state mirrors it.
        if (this.commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        holder.tv_like_count.setText(this.commentBean.getDigg_count() + "");
        // The VIP level takes priority over the ordinary level: any value other than "0" shows the
        // badge, and "1", "2" or "3" choose the name color and badge image.
        if (!this.commentBean.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (this.commentBean.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (this.commentBean.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (this.commentBean.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            // Without VIP the name is black; a level of "-1" hides the badge, while "0" through
            // "9" pick the matching grade image.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (this.commentBean.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (this.commentBean.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (this.commentBean.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (this.commentBean.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (this.commentBean.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (this.commentBean.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (this.commentBean.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (this.commentBean.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (this.commentBean.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (this.commentBean.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (this.commentBean.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }
        // enter_num "-1" hides the count, "0" shows the not-yet-challenged text, and any other
        // value is embedded, e.g. "3" gives "已挑战3竞赛".
        if (this.commentBean.getEnter_num().equals("-1")) {
            /**设置隐藏*/
            holder.tv_compete_count.setVisibility(View.GONE);
        } else {
            holder.tv_compete_count.setVisibility(View.VISIBLE);
            if (this.commentBean.getEnter_num().equals("0")) {
                holder.tv_compete_count.setText("还未挑战竞赛");
            } else {
                holder.tv_compete_count.setText("已挑战" + this.commentBean.getEnter_num() + "竞赛");
            }
        }

        holder.tv_replay_content.reset();
        // A transparent highlight keeps the tapped text from being tinted when the clickable slice
        // is pressed.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        holder.tv_replay_content.addSlice(new Slice.Builder(content).textColor(Color.parseColor("#222222"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View view, Slice slice) {
                        // Tap on the content: a logged-out user goes to login, the comment's
                        // author (create_uid equals the current user id) gets a delete prompt, and
                        // anyone else triggers a reply to this parent comment.
                        if (LoginUtil.isLogin()) {
                            if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                                new DeleteDialog(context)
                                        .builder()
                                        .setCancelable(true)
                                        .setTitle("删除评论？")
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        })
                                        .setDeleteButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // On confirm the listener is told first, then the
                                                // delete request is sent; this adapter does not drop
                                                // the comment locally.
                                                if (onItem != null) {
                                                    onItem.deleteParentDiscuss();
                                                }
                                                deleteCommentLike(commentBean.getComment_id());
                                            }
                                        }).show();
                            } else {
                                if (onItem != null) {
                                    onItem.replayParentDiscuss(commentBean);
                                }
                            }
                        } else {
                            LoginUtil.goActivityLogin(activity, context);
                        }
                    }
                }).build());
        holder.tv_replay_content.display();
        holder.tv_comment_count.setText("全部回复（" + total_num + "）");

        // The child adapter and its layout manager are created once per holder; later binds only
        // hand it the current l2_comment list.
        if (holder.competeChildAdapter == null) {
            holder.competeChildAdapter = new CompeteDiscussReplayDetailChildAdapter(activity, context, this.commentBean.getL2_comment(), this.goodView);
            // Child rows default to full width and wrapped height, so each reply fills the row
            // horizontally.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_comment_list.setLayoutManager(linearLayoutManager);
            holder.rv_comment_list.setAdapter(holder.competeChildAdapter);

        } else {
            holder.competeChildAdapter.setNewData(this.commentBean.getL2_comment(), this.goodView);
        }

        // Registered on every bind so the child adapter always reports back to this adapter.
        holder.competeChildAdapter.setOnItemClick(this);

        // With a total of zero the whole reply section, header included, is hidden.
        if (total_num == 0) {
            holder.ll_replay.setVisibility(View.GONE);
        } else {
            holder.ll_replay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The list always holds exactly one row, the parent comment; replies live in the nested
        // RecyclerView.
        return 1;
    }

    @Override
    public void replayChildDiscuss(CommentChildBean commentChildBean) {
        if (this.onItem != null) {
            this.onItem.replayChildDiscuss(commentChildBean);
        }
    }

    @Override
    public void deleteDiscuss(int total_num) {
        this.total_num = total_num;
        notifyDataSetChanged();
        if (this.onItem != null) {
            this.onItem.deleteDiscuss(this.total_num);
        }
    }

    /**
     * By the time this runs, the local like state and count have already been changed. A failed
     * request or a non-zero code restores them.
     */
    private void goCommentLike(String itemClassId) {
        // Only a parsed response with a non-zero code, or a transport error, rolls the like back;
        // an empty body or unparsable JSON leaves the optimistic state.
        RetrofitUtil.getInstance().likeCompeteComment(ApiConstants.BASE_API_URL, itemClassId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Rolling back to is_digg 0 removes the like that was added locally.
                        if (code != 0) {
                            restoreCommentLike(itemClassId, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {
                LogcatUtil.d("评论点赞P", code);
                restoreCommentLike(itemClassId, 0);
            }
        });
    }

    /**
     * Mirror of goCommentLike for removing a like: the local state has already dropped the like,
     * and a failure restores is_digg 1.
     */
    private void cancelCommentLike(String itemClassId) {
        RetrofitUtil.getInstance().cancelLikeCompeteComment(ApiConstants.BASE_API_URL, itemClassId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论取消点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code != 0) {
                            // Rolling back to is_digg 1 puts the removed like back.
                            restoreCommentLike(itemClassId, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {
                LogcatUtil.d("评论取消点赞P", code);
                restoreCommentLike(itemClassId, 1);
            }
        });
    }

    /**
     * Skips the rollback when the bean has been replaced by another comment or already holds the
     * target state, so a late response never miscounts. Example: count "5" was liked to "6" with
     * is_digg 1; a failure calls this with 0, so is_digg becomes 0 and count goes from 6 back to
     * "5".
     */
    private void restoreCommentLike(String itemClassId, int isDigg) {
        if (commentBean == null || !itemClassId.equals(commentBean.getComment_id())
                || commentBean.getIs_digg() == isDigg) {
            return;
        }
        int count = Integer.parseInt(commentBean.getDigg_count());
        commentBean.setIs_digg(isDigg);
        // The count moves one step toward the restored state: up for a restored like, down for a
        // removed one.
        commentBean.setDigg_count((isDigg == 1 ? count + 1 : count - 1) + "");
        notifyDataSetChanged();
    }

    /**
     * Sends the delete for the given comment id; on code 0 the server's msg is shown as a centered
     * toast, and errors are only logged.
     */
    private void deleteCommentLike(String comment_id) {
        RetrofitUtil.getInstance().deleteCompeteComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("删除评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Reading msg before the code check means a response without a msg field
                        // ends in the JSONException branch with no toast.
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            ToastsUtils.toastCenter(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {
                LogcatUtil.d("删除评论P", code);
            }
        });
    }

    /**
     * Must be called for reply and delete events to leave this adapter.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Callbacks to the screen hosting this adapter: two for the parent comment and two forwarded
     * from the child list.
     */
    public interface OnItem { //定义一个接口
        void replayParentDiscuss(WonderfulDiscussDetailBean.DataBean.CommentBean commentBean);

        void deleteParentDiscuss();

        void replayChildDiscuss(CommentChildBean commentChildBean);

        void deleteDiscuss(int total_num);
    }

    /**
     * Inner class, so its click handling reads and changes the adapter's current commentBean and
     * calls notifyDataSetChanged directly.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_time_and_school;
        private TextView tv_like_count;
        private SpannableTextView tv_replay_content;
        private ImageView iv_energy;
        private TextView tv_compete_count;
        private LinearLayout ll_replay;
        private TextView tv_comment_count;
        private RecyclerView rv_comment_list;
        /**
         * Kept on the holder so a rebind reuses the same child adapter instead of building a new
         * one.
         */
        private CompeteDiscussReplayDetailChildAdapter competeChildAdapter;

        public Holder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time_and_school = view.findViewById(R.id.tv_time_and_school);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            tv_replay_content = view.findViewById(R.id.tv_replay_content);
            iv_energy = view.findViewById(R.id.iv_energy);
            tv_compete_count = view.findViewById(R.id.tv_compete_count);
            ll_replay = view.findViewById(R.id.ll_replay);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            rv_comment_list = view.findViewById(R.id.rv_comment_list);

            // Only the avatar, like count and badge react to clicks; taps on the content are
            // handled by its text slice.
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores clicks that arrive before any comment is bound.
            if (commentBean == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_head:
                    // Opening another user's page requires login; the author's id goes in the
                    // "user_id" extra.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", commentBean.getCreate_uid());
                        context.startActivity(intent);
                    }
                    break;
                case R.id.tv_like_count:
                    // Repeated quick taps are dropped before any state changes, so one burst
                    // cannot toggle the like several times.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }
                    // Optimistic toggle, e.g. count "5" with is_digg 0 becomes "6" with is_digg 1,
                    // the GoodView plays over the count, the row redraws, and then the like
                    // request goes out.
                    int count = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count((count - 1) + "");
                        notifyDataSetChanged();
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count((count + 1) + "");
                        notifyDataSetChanged();
                        goCommentLike(commentBean.getComment_id());

                    }
                    break;
                case R.id.iv_energy:
                    // The grade rule page opens without a login check and receives the comment
                    // author's id as "intent_user_id".
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
