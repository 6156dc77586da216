/*
 * Shows the second-level replies under one question comment in a RecyclerView and handles taps on
 * them. onBindViewHolder fills each row from a CommentChildBean in replayList and tags the
 * clickable views with the row index, and the Holder's single onClick reads that tag back to find
 * the bean. Like and unlike change the bean and redraw at once, then send the request, while
 * delete waits for a server code of 0 before removing the reply from replayList and from the
 * parent comment's child list. Replies to a reply leave this adapter as RefreshEvent posts on
 * EventBus that carry the parent CommentBean.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextView;
import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 问答子评论
 */

public class QuestionCommentChildAdapter extends RecyclerView.Adapter<QuestionCommentChildAdapter.Holder> {

    /**
     * Rows are drawn from this list, and getItemCount and the click handler index into it; it is
     * held by reference, so removeReply changes the caller's list as well.
     */
    private List<CommentChildBean> replayList;

    private Context context;

    /**
     * The parent comment's child list, read from mCommentBean in the constructor and in
     * setNewData, and kept apart from replayList so that a delete can be applied to both lists.
     */
    private List<CommentChildBean> allReplayList;

    /**
     * Parent comment of every reply shown here; it is sent in each reply event and is given the
     * trimmed child list after a delete.
     */
    private CommentBean mCommentBean;

    /**
     * Shared animation view, shown on the like button only when a like is added, not when one is
     * removed.
     */
    private GoodView goodView;

    /**
     * Passed with context to LoginUtil.goActivityLogin whenever a logged-out user taps something
     * that needs a login.
     */
    private Activity mActivity;

    private int position;

    /**
     * Reads the child list from mCommentBean at once, so mCommentBean must not be null here.
     */
    public QuestionCommentChildAdapter(Activity mActivity, CommentBean mCommentBean, List<CommentChildBean> replayList, Context context, GoodView goodView, int position) {
        this.context = context;
        this.replayList = replayList;
        this.mActivity = mActivity;
        this.goodView = goodView;
        this.mCommentBean = mCommentBean;
        this.position = position;

        allReplayList = mCommentBean.getCommentChildBeans();
    }

    /**
     * Points the existing adapter at another parent comment and re-reads its child list, so a
     * later delete acts on the new parent; the whole list is then redrawn.
     */
    public void setNewData(CommentBean mCommentBean, List<CommentChildBean> replayList, int position) {
        this.mCommentBean = mCommentBean;
        this.replayList = replayList;
        this.position = position;
        allReplayList = mCommentBean.getCommentChildBeans();

        notifyDataSetChanged();
    }

    @Override//不能占满一行
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root, the XML width and height of the item's root are not applied and the
        // layout manager's defaults are used instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_compete_comment_child_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // This parameter hides the position field; the row index comes from RecyclerView for this
        // bind.
        final CommentChildBean replayBean = replayList.get(position);

        String name = replayBean.getNick_name();
        String touName = replayBean.getTo_nick_name();
        final String content = replayBean.getContent();

        //评论列表头像
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, replayBean.getAvatar(),
                holder.iv_head, R.mipmap.icon_place_head);

        // Creation time and a province derived from the IP address by StringUtils.getProvince,
        // joined by one space.
        holder.tv_address_ip.setText(replayBean.getCreate_time() + " " + StringUtils.getProvince(replayBean.getIp_address()));

        holder.tv_name.setText(name);

        //大学专业信息
        if (TextUtils.isEmpty(replayBean.getUnivs_name())) {
            holder.tv_time_school.setVisibility(View.GONE);
            holder.ll_name.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            holder.tv_time_school.setVisibility(View.VISIBLE);
            holder.ll_name.setGravity(Gravity.START);

            // Only a null major is dropped; for example university "A" and major "B" show as "A
            // B".
            if (replayBean.getMajor() != null) {
                holder.tv_time_school.setText(replayBean.getUnivs_name() + " " + replayBean.getMajor());
            } else {
                holder.tv_time_school.setText(replayBean.getUnivs_name());
            }
        }

        //是否点赞
        if (replayBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }

        //评论点赞
        if (replayBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText("" + replayBean.getDigg_count());
        }

        //是否是管理员
        if (replayBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            if (replayBean.getRole_id().equals("2")) {
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
        }

        //vip 认证的等级，0普通用户，1铜牌，2银牌，3金牌
        if (!replayBean.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (replayBean.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (replayBean.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (replayBean.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            // The name color is reset for non-VIP rows so that a recycled row does not keep a VIP
            // color.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            //-1 不显示，0-9 显示对应等级图标
            if (replayBean.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);

                if (replayBean.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (replayBean.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (replayBean.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (replayBean.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (replayBean.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (replayBean.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (replayBean.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (replayBean.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (replayBean.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (replayBean.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }

        //二级子评论 使用动态spannable
        holder.tv_replay_content.reset();
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));//点击之后背景色

        // The text is built as "回复", then " " plus the target's name, then "：" plus the content,
        // then any badges; for target "Li" and content "ok" it reads "回复 Li：ok".
        holder.tv_replay_content.addSlice(new Slice.Builder("回复")
                .textColor(Color.parseColor("#333333"))
                .build());

        holder.tv_replay_content.addSlice(new Slice.Builder(" " + touName)
                .textColor(Color.parseColor("#999999"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View view, Slice slice) {
                        // Tapping the target name opens the profile of touid, the user being
                        // replied to, or hands off to the login flow when logged out.
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, OtherUserCenterActivity.class);
                            intent.putExtra("user_id", replayBean.getTouid());
                            context.startActivity(intent);
                        }
                    }
                }).build());

        holder.tv_replay_content.addSlice(new Slice.Builder("：" + content)
                .textColor(Color.parseColor("#333333"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View view, Slice slice) {
                        // Tapping the content of someone else's reply starts a reply to it, and
                        // tapping one's own reply asks to delete it; both need a login.
                        if (LoginUtil.isLogin()) {
                            // create_uid is compared with the logged-in user id, so it must not be
                            // null.
                            if (!replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                                //回复他人的2级评论
                                EventBus.getDefault().post(new RefreshEvent("回复问答2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                            } else {
                                //自己的评论则弹出删除确认
                                new DeleteDialog(context).builder()
                                        .setCancelable(true)
                                        .setTitle("删除评论？")
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            // The cancel button does nothing beyond what the
                                            // dialog itself does on a button press.
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .setDeleteButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The lists change, and the view refreshes, only
                                                // when the server answers code 0.
                                                deleteCommentLike(replayBean.getComment_id());
                                            }
                                        }).show();
                            }
                        } else {
                            LoginUtil.goActivityLogin(mActivity, context);
                        }
                    }
                }).build());

        //是否是首评
        if (replayBean.isIs_first_comment()) {
            holder.tv_replay_content.addSlice(new Slice.Builder("首评")
                    .setImageResource(R.mipmap.icon_first_green)
                    .build());
        }

        //是否是置顶
        if (replayBean.getIs_top().equals("1")) {
            holder.tv_replay_content.addSlice(new Slice.Builder("置顶")
                    .setImageResource(R.mipmap.icon_top_red)
                    .build());
        }

        // Users cannot report their own replies, so the report button is hidden when the author is
        // the logged-in user.
        if (replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // Called once, after every slice for this row has been added.
        holder.tv_replay_content.display();

        //各可点击控件记录所在位置
        holder.tv_replay.setTag(position);
        // Along with tv_replay above, these tags are rewritten on each bind, so a recycled view
        // always points at the row it now shows; onClick depends on them.
        holder.tv_like_count.setTag(position);
        holder.ll_head.setTag(position);
        holder.iv_energy.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return replayList == null ? 0 : replayList.size();
    }

    /**
     * Looks up the row's views once and serves as the single click listener for the head, reply,
     * like, badge and report views.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_head, ll_name;
        private ImageView iv_head, iv_energy;
        private TextView tv_time_school, tv_name, tv_address_ip, tv_replay, tv_like_count, tv_title, tv_report;
        private SpannableTextView tv_replay_content;

        public Holder(View itemView) {
            super(itemView);
            ll_head = itemView.findViewById(R.id.ll_head);
            ll_name = itemView.findViewById(R.id.ll_name);

            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_replay_content = itemView.findViewById(R.id.tv_replay_content);
            tv_address_ip = itemView.findViewById(R.id.tv_address_ip);

            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);

            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_report = itemView.findViewById(R.id.tv_report);

            ll_head.setOnClickListener(this);
            tv_replay.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
            tv_report.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the index stored in onBindViewHolder; the cast fails if a view is clicked
            // before it was ever bound.
            int position = (int) v.getTag();

            final CommentChildBean replayBean = replayList.get(position);

            Intent intent;

            switch (v.getId()) {
                case R.id.ll_head:
                    // The head opens the reply author's profile using create_uid, unlike the name
                    // slice, which uses touid.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", replayBean.getCreate_uid());
                        context.startActivity(intent);
                    }

                    break;
                case R.id.tv_replay:
                    // Rapid repeat taps, as judged by NoFastClickUtils, return without any action.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    } else {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                        } else {
                            //回复这条2级评论
                            EventBus.getDefault().post(new RefreshEvent("回复问答2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                        }
                    }
                    break;
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    } else {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                        } else {
                            // The bean and the view change before the request is sent. For
                            // example, with count "5" and not liked, the reply becomes liked with
                            // "6" and the animation plays; if it was already liked, it becomes "4"
                            // and unliked.
                            int likeCount = Integer.parseInt(replayBean.getDigg_count());
                            if (replayBean.getIs_digg() == 1) {
                                replayBean.setIs_digg(0);//取消点赞
                                replayBean.setDigg_count("" + (likeCount - 1));

                                cancelCommentLike(replayBean.getComment_id());
                            } else {
                                goodView.show(tv_like_count);//点赞动画

                                replayBean.setIs_digg(1);
                                replayBean.setDigg_count("" + (likeCount + 1));

                                goCommentLike(replayBean.getComment_id());
                            }
                            // Redraws every row so the like button shows the new count and
                            // selected state.
                            notifyDataSetChanged();
                        }
                    }

                    break;
                case R.id.iv_energy:
                    // The badge opens the grade rules for the reply's author; unlike the other
                    // buttons, it needs no login.
                    intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", replayBean.getCreate_uid());
                    context.startActivity(intent);
                    break;

                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    } else {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                        } else {
                            // The report screen is given the reply id, a source label and the type
                            // "question_thread".
                            intent = new Intent(context, ReportActivity.class);
                            intent.putExtra("intent_source", "评论举报");
                            intent.putExtra("intent_id", replayBean.getComment_id());
                            intent.putExtra("intent_type", "question_thread");
                            context.startActivity(intent);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 评论点赞
     */
    private void goCommentLike(String mCommentId) {
        // The row was already updated before this call; here the response is only logged and
        // parsed, and a body without a valid code is caught and printed.
        RetrofitUtil.getInstance().likeQuestionComment(ApiConstants.BASE_API_URL, mCommentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogcatUtil.d("评论点赞P", res);
                if (!res.isEmpty()) {
                    try {
                        JSONObject js = new JSONObject(res);
                        js.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论点赞P", msg);
            }
        });
    }

    /**
     * 评论取消点赞
     */
    private void cancelCommentLike(String mCommentId) {
        // Works like goCommentLike: the unlike was already shown, and the response is only logged
        // and parsed.
        RetrofitUtil.getInstance().cancelLikeQuestionComment(ApiConstants.BASE_API_URL, mCommentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogcatUtil.d("评论取消点赞P", res);
                if (!res.isEmpty()) {
                    try {
                        JSONObject js = new JSONObject(res);
                        js.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论取消点赞P", msg);
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteCommentLike(String mCommentId) {
        // The dialog's confirm button calls this for the reply's comment_id; nothing changes
        // locally until the server answers.
        RetrofitUtil.getInstance().deleteQuestionComment(ApiConstants.BASE_API_URL, mCommentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogcatUtil.d("删除评论P", res);
                if (!res.isEmpty()) {
                    try {
                        JSONObject js = new JSONObject(res);
                        // getInt throws JSONException if code is missing or not a number, and the
                        // catch below leaves the lists as they were.
                        int code = js.getInt("code");

                        // A non-zero code, like an onError call, only logs and keeps the reply on
                        // screen.
                        if (code == 0) {
                            // The reply is removed by id from the shown list and from the full
                            // child list, and the full list is written back to the parent comment.
                            removeReply(replayList, mCommentId);
                            removeReply(allReplayList, mCommentId);
                            mCommentBean.setCommentChildBeans(allReplayList);
                            notifyDataSetChanged();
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

    /**
     * Removes only the first entry whose comment_id matches, using TextUtils.equals so that null
     * ids compare without throwing. For ids [a, b, c] and "b", the list becomes [a, c]. If both
     * calls are given the same list object, the second finds nothing unless the id appears twice.
     */
    private void removeReply(List<CommentChildBean> list, String commentId) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(commentId, list.get(i).getComment_id())) {
                list.remove(i);
                return;
            }
        }
    }
}
