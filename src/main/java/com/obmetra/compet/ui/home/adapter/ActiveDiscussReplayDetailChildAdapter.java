/*
 * Shows the replies under one discussion comment in a RecyclerView, binding each CommentChildBean
 * to an avatar, a name with a level badge, the time and school, a like count, an activity count
 * and a clickable reply line. The adapter keeps the list it was given and changes it in place. A
 * like flips is_digg and digg_count on the bean, redraws, and then sends the like or unlike
 * request. A delete removes the bean, redraws, and then sends the delete request. Replies and the
 * list size after a deletion go back to the host through the OnItem listener set with
 * setOnItemClick.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextView;
import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveDiscussReplayDetailChildAdapter extends RecyclerView.Adapter<ActiveDiscussReplayDetailChildAdapter.Holder> {


    private Context context;
    /**
     * Passed with context to LoginUtil.goActivityLogin whenever a logged-out user taps something
     * that needs a login.
     */
    private Activity mActivity;
    /**
     * Held by reference as passed in, so removals on delete and like changes made to its beans are
     * also seen by the caller's list.
     */
    private List<CommentChildBean> commentList;

    /**
     * Shown over the like count when a like is added; it is used without a null check, so it must
     * be non-null by the time a user likes a reply.
     */
    private GoodView goodView;


    public ActiveDiscussReplayDetailChildAdapter(Activity activity, Context context, List<CommentChildBean> commentList, GoodView goodView) {
        this.context = context;
        this.mActivity = activity;
        this.commentList = commentList;
        this.goodView = goodView;

    }

    /**
     * Swaps the list and the like animation together and redraws every row; like the constructor,
     * it keeps the given list by reference.
     */
    public void setNewData(List<CommentChildBean> commentList, GoodView goodView) {
        this.commentList = commentList;
        this.goodView = goodView;
        notifyDataSetChanged();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_discuss_detail_list, null);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0).equals("刷新点赞数据")) {
                CommentChildBean bean = commentList.get(position);
                if (bean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                holder.tv_like_count.setText("" + bean.getDigg_count());
            }
        }

    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CommentChildBean commentBean = commentList.get(position);
        String nick_name = commentBean.getNick_name();
        String to_nick_name = commentBean.getTo_nick_name();
        String content = commentBean.getContent();
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        holder.tv_name.setText(commentBean.getNick_name());

        holder.tv_time_and_school.setText(commentBean.getCreate_time() + " " + commentBean.getUnivs_name());


        // The selected state mirrors is_digg: 1 marks the count as liked, and any other value
        // clears it.
        if (commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        holder.tv_like_count.setText("" + commentBean.getDigg_count());

        // Any vip_level other than "0" takes precedence over the ordinary level; the values "1" to
        // "3" each pick their own name colour and badge image.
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
            // Non-vip names are drawn in black; level "-1" hides the badge, and "0" to "9" each
            // pick their own badge image.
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

        // An enter_num of "-1" hides the line, and "0" shows the not-yet-joined text. Any other
        // value is inserted into the joined text, so "3" gives 已参加3活动.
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

        // Clears the content from this holder's earlier bind, so that only the three slices added
        // below are shown by display().
        holder.tv_replay_content.reset();
        //（保持颜色一致）
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        // The reply line is made of three slices in order: a fixed prefix, the target nickname in
        // the accent colour, and the content after a full-width colon.
        holder.tv_replay_content.addSlice(new Slice.Builder("回复").textColor(Color.parseColor("#222222"))
                .build());
        // Each listener captures the commentBean of this bind. A tap on the nickname first checks
        // the login, then opens the profile for touid, passed as user_id.
        holder.tv_replay_content.addSlice(new Slice.Builder(" " + to_nick_name).textColor(Color.parseColor("#22BFA7"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View widget, Slice slice) {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", commentBean.getTouid());
                        context.startActivity(intent);
                    }
                })
                .build());
        // A tap on the content needs a login. If the reply was written by someone else, it goes to
        // onItem as a reply request. If create_uid matches the logged-in user's id, a delete
        // confirmation opens instead.
        holder.tv_replay_content.addSlice(new Slice.Builder("：" + content).textColor(Color.parseColor("#222222"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View widget, Slice slice) {

                        if (LoginUtil.isLogin()) {
                            if (!commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                                if (onItem != null) {
                                    onItem.replayChildDiscuss(commentBean);
                                }
                            } else {//删除评论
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
                                                // The bean leaves the shared list and the rows
                                                // redraw before the delete request is sent, so the
                                                // row disappears whatever the server answers. onItem
                                                // then gets the size after removal; for example, 3
                                                // replies become 2.
                                                commentList.remove(commentBean);
                                                notifyDataSetChanged();
                                                deleteCommentLike(commentBean.getComment_id());
                                                if (onItem!=null){
                                                    onItem.deleteDiscuss(commentList.size());
                                                }
                                            }
                                        }).show();
                            }
                        } else {
                            LoginUtil.goActivityLogin(mActivity, context);
                        }
                    }
                })
                .build());
        holder.tv_replay_content.display();

    }


    @Override
    public int getItemCount() {
        // A null list, for example one passed as null to the constructor, reports zero rows.
        return commentList == null ? 0 : commentList.size();
    }


    /**
     * Holds the row's views and sends taps on the avatar, the like count and the badge to onClick;
     * the reply text handles its own taps through its slices.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_head;
        private TextView tv_name;//昵称
        private TextView tv_time_and_school;//时间和大学
        private TextView tv_like_count;//点赞数
        private SpannableTextView tv_replay_content;//回复的内容

        private ImageView iv_energy;//能量值
        private TextView tv_compete_count;

        public Holder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_replay_content = itemView.findViewById(R.id.tv_replay_content);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_compete_count = itemView.findViewById(R.id.tv_compete_count);
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            iv_energy.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens. NO_POSITION, meaning the row is being
            // removed or is not laid out yet, is ignored so that no stale index reaches
            // commentList.get.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            CommentChildBean commentBean = commentList.get(adapterPosition);
            switch (view.getId()) {
                case R.id.iv_energy://能量值
                    Intent intent_grade = new Intent(context, GradeRuleActivity.class);
                    intent_grade.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent_grade);
                    break;
                case R.id.tv_like_count:
                    // Fast repeat taps are dropped before any login check or state change.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    // The toggle is applied locally first: the flag and count change and all rows
                    // redraw before the request goes out. For example, digg_count "5" with is_digg
                    // 1 becomes "4" and sends the unlike call. With is_digg 0 the animation plays,
                    // the count becomes "6" and the like call is sent. digg_count must parse as an
                    // int.
                    String like_count = commentBean.getDigg_count();
                    int temp_like_count = Integer.parseInt(like_count);
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count(temp_like_count - 1 + "");
                        notifyDataSetChanged();
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count(temp_like_count + 1 + "");
                        notifyDataSetChanged();
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
                case R.id.iv_head:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", commentBean.getCreate_uid());
                        context.startActivity(intent);
                        return;
                    }
            }
        }

    }


    /**
     * Sends a like for the comment id. The reply is logged and its code is read, but neither the
     * success path nor the error path changes the liked state set before the call.
     */
    private void goCommentLike(String comment_id) {
        RetrofitUtil.getInstance().likeActiveComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论点赞P", s);
                // An empty body skips JSON parsing; a body without an int code field ends in the
                // JSONException handler.
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.d("评论点赞P", message);
            }
        });
    }

    /**
     * Removes a like for the comment id and handles the result the same way as goCommentLike, by
     * logging it only.
     */
    private void cancelCommentLike(String comment_id) {
        RetrofitUtil.getInstance().cancelLikeActiveComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论取消点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.d("评论取消点赞P", message);
            }
        });
    }

    /**
     * Asks the server to delete a reply that has already been removed from the local list; the
     * outcome is only logged.
     */
    private void deleteCommentLike(String comment_id) {
        RetrofitUtil.getInstance().deleteActiveComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.d("删除评论P", message);
            }
        });
    }


    // 1.声明接口
    public interface OnItem {
        /**
         * Called with the tapped bean when a logged-in user taps the content of a reply written by
         * someone else.
         */
        void replayChildDiscuss(CommentChildBean commentBean);

        //删除评论
        void deleteDiscuss(int size);
    }

    // 2.声明接口对象
    private OnItem onItem;

    // 3.暴露一个方法给外接
    public void setOnItemClick(OnItem onItem) {
        // Until a listener is set, tapping another user's reply does nothing. A deletion still
        // removes the row and sends the request, but the host is not told the new size.
        this.onItem = onItem;
    }

}
