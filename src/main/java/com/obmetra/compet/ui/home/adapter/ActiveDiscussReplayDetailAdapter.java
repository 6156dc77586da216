/*
 * Shows one parent comment as a single-row list: its author, grade badge, activity count, like
 * count and tappable text, plus a nested list of second-level replies. setNewData supplies the
 * comment and the reply total, and every bind reads that shared state. Taps on the text, the like
 * count, the avatar and the badge either open other screens or go to the listener registered with
 * setOnItemClick. Likes and unlikes change the bean and rebind at once, then send the request, and
 * restoreCommentLike undoes the change if the request fails.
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
 * Acts as the OnItem of the nested child adapter, so reply and delete events from second-level
 * rows go through this adapter before reaching its own listener.
 */
public class ActiveDiscussReplayDetailAdapter extends RecyclerView.Adapter<ActiveDiscussReplayDetailAdapter.Holder> implements ActiveDiscussReplayDetailChildAdapter.OnItem {

    private Context context;

    /**
     * Reply total shown in the "全部回复" header. When it is zero, the whole reply section is hidden;
     * the size of the child list is never used for this.
     */
    private int total_num;
    /**
     * The single comment that every bind renders. It stays null until setNewData supplies one, and
     * while it is null both binding and clicks do nothing.
     */
    private WonderfulDiscussDetailBean.DataBean.CommentBean commentBean;

    private OnItem onItem;

    private GoodView goodView;

    /**
     * Passed to the login helper and to the child adapter. No code here assigns it.
     */
    private Activity activity;

    public ActiveDiscussReplayDetailAdapter(GoodView goodView, Context context) {
        this.context = context;
        this.goodView = goodView;
    }

    /**
     * Replaces both the comment and the reply total, then rebinds the single row.
     */
    public void setNewData(int total_num, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        this.total_num = total_num;
        this.commentBean = commentBean;
        notifyDataSetChanged();
    }

    /**
     * Updates only the reply total and keeps the current comment, for example after a reply count
     * changes elsewhere.
     */
    public void setNewData(int total_num) {
        this.total_num = total_num;
        notifyDataSetChanged();
    }

    @Override
    public ActiveDiscussReplayDetailAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_detail_list, parent, false);
        return new ActiveDiscussReplayDetailAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(ActiveDiscussReplayDetailAdapter.Holder holder, int position) {
        // Until setNewData supplies a comment, the row keeps whatever its inflated layout shows.
        if (commentBean == null) {
            return;
        }

        String nick_name = commentBean.getNick_name();
        String to_nick_name = commentBean.getTo_nick_name();
        String content = commentBean.getContent();

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(),
                holder.iv_head, R.mipmap.icon_place_head);
        holder.tv_name.setText(nick_name);
        holder.tv_time_and_school.setText(commentBean.getCreate_time() + " " + commentBean.getUnivs_name());
        // The like count view's selected state reflects whether the current user has liked the
        // comment (is_digg 1). Its text is the raw digg_count string.
        if (commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        holder.tv_like_count.setText(commentBean.getDigg_count() + "");


        // A vip_level other than "0" takes priority: it always shows the badge, and "1" to "3"
        // each set their own name color and vip image. Only when vip_level is "0" does the name
        // turn black and the ordinary level decide the badge: "-1" hides it, and "0" to "9" each
        // pick a matching grade image.
        if (!commentBean.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (commentBean.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (commentBean.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (commentBean.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (commentBean.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (commentBean.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (commentBean.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (commentBean.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (commentBean.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (commentBean.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (commentBean.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (commentBean.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (commentBean.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (commentBean.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (commentBean.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }

        // enter_num "-1" hides the activity line, "0" shows a fixed message, and any other value
        // is inserted into the count text.
        if (commentBean.getEnter_num().equals("-1")) {
            holder.tv_compete_count.setVisibility(View.GONE);
        } else {
            holder.tv_compete_count.setVisibility(View.VISIBLE);
            if (commentBean.getEnter_num().equals("0")) {
                holder.tv_compete_count.setText("还未参加活动");
            } else {
                holder.tv_compete_count.setText("已参加" + commentBean.getEnter_num() + "活动");
            }
        }


        // The text view is reset, given one slice holding the whole comment, then displayed. This
        // rebuilds it from the current content on each bind. The transparent highlight keeps a tap
        // on the clickable slice from leaving a colored background.
        holder.tv_replay_content.reset();
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        holder.tv_replay_content.addSlice(new Slice.Builder(content)
                .textColor(Color.parseColor("#222222"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View tv, Slice slice) {
                        //评论
                        if (LoginUtil.isLogin()) {
                            // Tapping someone else's comment asks the listener to start a reply to
                            // it. Tapping your own comment opens a confirmation dialog to delete
                            // it instead.
                            if (!commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                                if (onItem != null) {
                                    onItem.replayParentDiscuss(commentBean);
                                }
                            } else {
                                //删除评论；
                                new DeleteDialog(context).builder()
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
                                                if (onItem != null) {
                                                    // On confirm, the listener is told first and then
                                                    // the delete request is sent. No local state is
                                                    // changed here.
                                                    onItem.deleteParentDiscuss();
                                                }
                                                deleteCommentLike(commentBean.getComment_id());
                                            }
                                        }).show();
                            }
                        } else {
                            LoginUtil.goActivityLogin(activity, context);
                        }

                    }
                })
                .build());
        holder.tv_replay_content.display();

        // The header shows total_num, for example "全部回复（3）" when total_num is 3, however many
        // child beans the comment carries.
        holder.tv_comment_count.setText("全部回复（" + total_num + "）");

        // Each holder builds its child adapter and layout manager once and reuses them on later
        // binds, handing only the new reply list and GoodView to setNewData.
        if (holder.competeChildAdapter == null) {
            holder.competeChildAdapter = new ActiveDiscussReplayDetailChildAdapter(activity, context, commentBean.getL2_comment(), goodView);
            // Default item params are overridden so each reply row spans the full width and wraps
            // its height.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_comment_list.setLayoutManager(layoutManager);
            holder.rv_comment_list.setAdapter(holder.competeChildAdapter);
        } else {
            holder.competeChildAdapter.setNewData(commentBean.getL2_comment(), goodView);
        }

        // Registered on every bind, so events from the child adapter always reach this instance.
        holder.competeChildAdapter.setOnItemClick(this);

        if (total_num == 0) {
            holder.ll_replay.setVisibility(View.GONE);
        } else {
            holder.ll_replay.setVisibility(View.VISIBLE);
        }

    }

    //二级评论
    @Override
    public void replayChildDiscuss(CommentChildBean l2CommentBean) {
        if (onItem != null) {
            onItem.replayChildDiscuss(l2CommentBean);
        }
    }

    //二级评论删除
    @Override
    public void deleteDiscuss(int total_num) {
        // A second-level reply was deleted. The new total is stored and the row rebound, so the
        // header and section visibility update, and then the total is passed to the outer
        // listener.
        this.total_num = total_num;
        notifyDataSetChanged();
        if (onItem != null) {
            onItem.deleteDiscuss(this.total_num);
        }
    }

    /**
     * Sends the like request. The row has already been updated locally; a failed request or a
     * non-zero code restores it.
     */
    private void goCommentLike(String comment_id) {
        RetrofitUtil.getInstance().likeActiveComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only a parsed code other than 0 counts as a failure. An empty body or
                        // unparsable JSON leaves the liked state in place.
                        if (object.getInt("code") != 0) {
                            // The bean is set back to not liked (0), which subtracts the like that
                            // was added optimistically.
                            restoreCommentLike(comment_id, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论点赞P", msg);
                restoreCommentLike(comment_id, 0);
            }
        });
    }

    /**
     * Sends the unlike request. As with liking, the local state was already changed before this
     * call, and is restored the same way.
     */
    private void cancelCommentLike(String comment_id) {
        RetrofitUtil.getInstance().cancelLikeActiveComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论取消点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("code") != 0) {
                            // A rejected unlike sets the bean back to liked (1), which adds the
                            // removed like back to the count.
                            restoreCommentLike(comment_id, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论取消点赞P", msg);
                restoreCommentLike(comment_id, 1);
            }
        });
    }

    /**
     * Puts the bean back into state isDigg and adjusts the count by one in the matching direction.
     * Example: a like moved digg_count from "5" to "6" and is_digg to 1, and after a failure
     * restoreCommentLike(id, 0) sets is_digg 0 and digg_count "5". It does nothing when there is
     * no comment, when the comment has been replaced by one with another id, or when the bean is
     * already in that state, so a late or repeated callback cannot shift the count twice.
     */
    private void restoreCommentLike(String comment_id, int isDigg) {
        if (commentBean == null || !comment_id.equals(commentBean.getComment_id())
                || commentBean.getIs_digg() == isDigg) {
            return;
        }
        // digg_count must parse as an integer here, or parseInt throws NumberFormatException.
        int count = Integer.parseInt(commentBean.getDigg_count());
        commentBean.setIs_digg(isDigg);
        commentBean.setDigg_count((isDigg == 1 ? count + 1 : count - 1) + "");
        notifyDataSetChanged();
    }

    /**
     * Sends the delete request for the given comment id and, on code 0, toasts the server's msg.
     * It changes no local data, and failures are only logged.
     */
    private void deleteCommentLike(String comment_id) {
        RetrofitUtil.getInstance().deleteActiveComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("删除评论P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            ToastsUtils.toastCenter(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("删除评论P", msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, the parent comment. Its replies are listed inside that row by
        // the nested RecyclerView.
        return 1;
    }

    /**
     * Looks up its views once in the constructor. It handles clicks on the avatar, the like count
     * and the grade badge, and the text view handles its own slice clicks.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_head;
        private ImageView iv_energy;
        private TextView tv_name;
        private TextView tv_time_and_school;
        private TextView tv_like_count;

        private SpannableTextView tv_replay_content;
        private TextView tv_compete_count;

        private LinearLayout ll_replay;
        private TextView tv_comment_count;
        private RecyclerView rv_comment_list;

        private ActiveDiscussReplayDetailChildAdapter competeChildAdapter;

        public Holder(View v) {
            super(v);
            iv_head = v.findViewById(R.id.iv_head);
            tv_name = v.findViewById(R.id.tv_name);
            tv_time_and_school = v.findViewById(R.id.tv_time_and_school);
            tv_like_count = v.findViewById(R.id.tv_like_count);
            tv_replay_content = v.findViewById(R.id.tv_replay_content);
            iv_energy = v.findViewById(R.id.iv_energy);
            tv_compete_count = v.findViewById(R.id.tv_compete_count);
            ll_replay = v.findViewById(R.id.ll_replay);
            tv_comment_count = v.findViewById(R.id.tv_comment_count);
            rv_comment_list = v.findViewById(R.id.rv_comment_list);

            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before any comment has been set are ignored, since each branch reads from
            // commentBean.
            if (commentBean == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_head:
                    // Opening another user's profile requires login and passes the comment
                    // author's id as "user_id". The badge branch below opens the grade rules
                    // screen without any login check.
                    if (LoginUtil.isLogin()) {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", commentBean.getCreate_uid());
                        context.startActivity(intent);
                    } else {
                        LoginUtil.goActivityLogin(activity, context);
                    }
                    break;
                case R.id.iv_energy:
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                case R.id.tv_like_count:
                    // When NoFastClickUtils.isFastClick() returns true the tap is dropped, so no
                    // request is sent and the count is left unchanged.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    if (LoginUtil.isLogin()) {
                        // digg_count is parsed, changed by one and written back as a string. For
                        // example "5" becomes "4" on unlike or "6" on like.
                        int like_count = Integer.parseInt(commentBean.getDigg_count());
                        if (commentBean.getIs_digg() == 1) {
                            commentBean.setIs_digg(0);
                            like_count -= 1;
                            commentBean.setDigg_count(like_count + "");
                            // The local state changes and the row is rebound before the request is
                            // sent, so the count updates at once. A failed request reverts it.
                            notifyDataSetChanged();
                            cancelCommentLike(commentBean.getComment_id());
                        } else {
                            // The GoodView animation plays only when liking, anchored on the count
                            // view, before the bean is changed.
                            goodView.show(tv_like_count);
                            commentBean.setIs_digg(1);
                            like_count += 1;
                            commentBean.setDigg_count(like_count + "");
                            // As with unliking, the new state is shown first and goCommentLike
                            // then reports the result. restoreCommentLike undoes it if the server
                            // rejects the like.
                            notifyDataSetChanged();
                            goCommentLike(commentBean.getComment_id());
                        }
                    } else {
                        LoginUtil.goActivityLogin(activity, context);
                    }

                    break;
            }
        }


    }

    /**
     * Callbacks to the screen that hosts this list. The first two concern the parent comment, the
     * last two are forwarded from second-level replies, and deleteDiscuss carries the reply total
     * after a deletion.
     */
    public interface OnItem {
        void replayParentDiscuss(WonderfulDiscussDetailBean.DataBean.CommentBean commentBean);

        void deleteParentDiscuss();

        void replayChildDiscuss(CommentChildBean item);

        void deleteDiscuss(int totalCount);
    }

    /**
     * May be left unset. Every call to the listener checks for null first, so events are then
     * simply dropped.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
