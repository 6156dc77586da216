/*
 * Shows the second-level replies under one comment in a RecyclerView. Each row has an avatar, a
 * name, a badge, a like count and a spannable "回复 name：content" line. Taps open other screens,
 * post a RefreshEvent on EventBus to start a reply, or send like, unlike or delete requests.
 * onBindViewHolder stores each row's position as a view tag, and Holder.onClick reads it back to
 * find the bean in replayList. A like changes the bean and redraws before the request returns. A
 * delete changes both reply lists and the parent comment only when the server answers code 0.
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
 * @Desc 评价Adapter
 */
public class ActiveCommentChildAdapter extends RecyclerView.Adapter<ActiveCommentChildAdapter.Holder> {

    /**
     * Rows actually shown; getItemCount and every position lookup in Holder.onClick index into
     * this list.
     */
    private List<CommentChildBean> replayList;
    private Context context;
    private Activity mActivity;
    private GoodView goodView;
    private OnItem onItem;

    /**
     * Parent comment of these replies; it is sent along in every reply RefreshEvent and receives
     * the shortened child list after a delete.
     */
    private CommentBean mCommentBean;
    /**
     * Full child list read from mCommentBean, kept apart from replayList so a delete can remove
     * the reply from both.
     */
    private List<CommentChildBean> allReplayList;

    /**
     * 点击事件回调接口
     */
    public interface OnItem {
        /**
         * Inside this adapter it is only ever called with 1, right after another screen is
         * started.
         */
        void setIsRefresh(int isRefresh);// 1 刷新一下
    }

    /**
     * 向调用者提供点击事件处理的方法
     *
     * @param onItem
     */
    public void setOnItemClick(OnItem onItem) {
        // May stay unset; every call site checks onItem for null first.
        this.onItem = onItem;
    }

    /**
     * 构造器
     *
     * @param list
     * @param context
     */
    public ActiveCommentChildAdapter(Activity mActivity, CommentBean mCommentBean, List<CommentChildBean> list, Context context, GoodView goodView) {
        this.context = context;
        this.replayList = list;
        this.mActivity = mActivity;
        this.goodView = goodView;
        this.mCommentBean = mCommentBean;
        // mCommentBean must be non-null here, because its child list is read immediately.
        this.allReplayList = mCommentBean.getCommentChildBeans();
    }

    /**
     * Replaces the parent and both lists together and redraws every row; the same non-null
     * requirement on mCommentBean applies.
     */
    public void setNewData(CommentBean mCommentBean, List<CommentChildBean> list) {
        this.mCommentBean = mCommentBean;
        this.replayList = list;
        this.allReplayList = mCommentBean.getCommentChildBeans();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_child_list, null);
        return new Holder(view);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The slice click handlers below capture this bean, so they act on the reply bound at this
        // moment.
        final CommentChildBean replayBean = replayList.get(position);
        final String nick_name = replayBean.getNick_name();
        final String to_nick_name = replayBean.getTo_nick_name();
        final String content = replayBean.getContent();

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, replayBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Creation time and the province taken from the IP address, joined by one space.
        holder.tv_address_ip.setText(replayBean.getCreate_time() + " " + StringUtils.getProvince(replayBean.getIp_address()));
        holder.tv_name.setText(nick_name);

        // TextUtils.isEmpty is true for null or "", so the school line is hidden in both cases;
        // otherwise the major is appended after a space when it is non-null.
        if (TextUtils.isEmpty(replayBean.getUnivs_name())) {
            holder.tv_time_school.setVisibility(View.GONE);
        } else {
            holder.tv_time_school.setVisibility(View.VISIBLE);
            holder.ll_name.setGravity(Gravity.START);
            if (replayBean.getMajor() != null) {
                holder.tv_time_school.setText(replayBean.getUnivs_name() + " " + replayBean.getMajor());
            } else {
                holder.tv_time_school.setText(replayBean.getUnivs_name());
            }
        }

        // Only is_digg == 1 counts as liked; the selected state is what onClick later toggles.
        if (replayBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }

        // digg_count is a string, so the zero case is matched as "0" and shows placeholder text
        // instead of a number.
        if (replayBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText("" + replayBean.getDigg_count());
        }
        // The title view is visible only when role_id is exactly "2"; null or any other value
        // hides it.
        if (replayBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            if (replayBean.getRole_id().equals("2")) {
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
        }

        // A non-zero vip_level takes precedence over level: the badge is shown, and "1", "2" and
        // "3" each set their own name color and grade_bronze, grade_silver or grade_gold image.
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
            // With vip_level "0" the name is black and level picks the badge: "-1" hides it, and
            // "0" through "9" each select the matching grade_zero to grade_nine image.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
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

        // Holders are recycled, so the slices from the previous binding are cleared first; without
        // this the old text would be kept and the new slices added after it.
        holder.tv_replay_content.reset();
        // A transparent highlight keeps a tapped clickable slice from showing a colored
        // background.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        holder.tv_replay_content.addSlice(new Slice.Builder("回复")
                .textColor(Color.parseColor("#333333"))
                .build());
        // The target nickname is its own clickable slice; after the login check it opens the user
        // center for getTouid, the replied-to user, not the author.
        holder.tv_replay_content.addSlice(new Slice.Builder(" " + to_nick_name)
                .textColor(Color.parseColor("#999999"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View v, Slice slice) {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                            return;
                        }
                        //跳转到个人中心
                        Intent intent_replay = new Intent(context, OtherUserCenterActivity.class);
                        intent_replay.putExtra("user_id", replayBean.getTouid());
                        context.startActivity(intent_replay);
                        if (onItem != null) {
                            onItem.setIsRefresh(1);
                        }
                    }
                })
                .build());
        //点击文字
        holder.tv_replay_content.addSlice(new Slice.Builder("：" + content)
                .textColor(Color.parseColor("#333333"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View v, Slice slice) {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                            return;
                        }
                        // Tapping someone else's reply posts the same reply event as the reply
                        // button; tapping one's own reply offers deletion instead.
                        if (!replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                            EventBus.getDefault().post(new RefreshEvent("回复活动2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                        } else {
                            // The cancel button's listener is empty, so cancelling only closes the
                            // dialog.
                            new DeleteDialog(context).builder()
                                    .setCancelable(true)
                                    .setTitle("删除评论？")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setDeleteButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The local lists change, and the rows are redrawn,
                                            // only when the server answers with code 0 in
                                            // deleteCommentLike.
                                            deleteCommentLike(replayBean.getComment_id());
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .build());
        // The badges are image slices added after the text, so they appear at the end of the line;
        // is_top is compared as the string "1".
        if (replayBean.isIs_first_comment()) {
            holder.tv_replay_content.addSlice(new Slice.Builder("首评").setImageResource(R.mipmap.icon_first_green).build());
        }
        if (replayBean.getIs_top().equals("1")) {
            holder.tv_replay_content.addSlice(new Slice.Builder("置顶").setImageResource(R.mipmap.icon_top_red).build());
        }

        // Users cannot report their own replies, so the report view is hidden when the author
        // matches the logged-in id.
        if (replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // display renders the slices added so far, so it has to come after the last addSlice.
        holder.tv_replay_content.display();


        // The tags are rewritten on every bind, so a recycled view always carries the position of
        // the row it currently shows.
        holder.tv_replay.setTag(position);
        holder.tv_like_count.setTag(position);
        holder.ll_head.setTag(position);
        holder.iv_energy.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return replayList == null ? 0 : replayList.size();
    }

    /**
     * One listener serves five views; onClick tells them apart by view id and finds the row
     * through the position tag.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_head, ll_name;
        private ImageView iv_head, iv_energy;
        private TextView tv_name, tv_address_ip, tv_time_school, tv_replay, tv_like_count, tv_title, tv_report;
        private SpannableTextView tv_replay_content;

        public Holder(View itemView) {
            super(itemView);
            ll_head = itemView.findViewById(R.id.ll_head);
            ll_name = itemView.findViewById(R.id.ll_name);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time_school = (TextView) itemView.findViewById(R.id.tv_time_and_school);
            tv_replay_content = (SpannableTextView) itemView.findViewById(R.id.tv_replay_content);
            tv_address_ip = (TextView) itemView.findViewById(R.id.tv_address_ip);
            tv_replay = (TextView) itemView.findViewById(R.id.tv_replay);
            tv_like_count = (TextView) itemView.findViewById(R.id.tv_like_count);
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
            // The tag is the Integer that onBindViewHolder set, so a click only works on a view
            // that has been bound.
            int position = (int) v.getTag();
            CommentChildBean replayBean = replayList.get(position);

            switch (v.getId()) {
                case R.id.ll_head:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent comment_home = new Intent();
                    comment_home.setClass(context, OtherUserCenterActivity.class);
                    comment_home.putExtra("user_id", replayBean.getCreate_uid());
                    context.startActivity(comment_home);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }

                    break;
                case R.id.tv_replay:
                    // The fast-click guard runs before the login check here, in the like case and
                    // in the report case; the head and badge cases have no guard.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Unlike the content slice, this posts the reply event even when the reply is
                    // the user's own.
                    EventBus.getDefault().post(new RefreshEvent("回复活动2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                    break;
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The toggle is applied to the bean at once. For example, with digg_count "5"
                    // and is_digg 1 the bean becomes "4" and 0 and an unlike request is sent. With
                    // is_digg 0 the like animation plays, the bean becomes "6" and 1, and a like
                    // request is sent.
                    int count = Integer.parseInt(replayBean.getDigg_count());
                    if (replayBean.getIs_digg() == 1) {
                        // 已经点过赞
                        replayBean.setIs_digg(0);
                        replayBean.setDigg_count("" + (count - 1));
                        cancelCommentLike(replayBean.getComment_id());
                    } else {
                        //还没点过赞
                        goodView.show(tv_like_count);
                        replayBean.setIs_digg(1);
                        replayBean.setDigg_count("" + (count + 1));
                        goCommentLike(replayBean.getComment_id());
                    }
                    // The whole list is redrawn so the changed count and selected state show
                    // before the server replies.
                    notifyDataSetChanged();
                    break;
                case R.id.iv_energy:
                    // The badge opens the grade rule screen with the author's id and, unlike the
                    // other cases, checks no login.
                    Intent intent = new Intent(context, GradeRuleActivity.class);//天梯规则
                    intent.putExtra("intent_user_id", replayBean.getCreate_uid());
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    //跳转举报页面
                    Intent intent_report = new Intent(context, ReportActivity.class);
                    // These extras tell ReportActivity that this is a comment report and give the
                    // comment id and type.
                    intent_report.putExtra("intent_source", "评论举报");
                    intent_report.putExtra("intent_id", replayBean.getComment_id());
                    intent_report.putExtra("intent_type", "active_thread");
                    context.startActivity(intent_report);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
            }
        }
    }


    /**
     * 活动评论点赞
     *
     * @param commentId 评论ID
     */
    private void goCommentLike(String commentId) {
        // The bean was already updated in onClick; this callback only parses and logs, and neither
        // success nor error changes the bean back.
        RetrofitUtil.getInstance().likeActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论点赞P", error);
            }
        });
    }

    /**
     * 活动评论取消点赞
     *
     * @param commentId 评论ID
     */
    private void cancelCommentLike(String commentId) {
        // Like goCommentLike, this only logs the result; the unlike was already applied to the
        // bean in onClick.
        RetrofitUtil.getInstance().cancelLikeActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论取消点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论取消点赞P", error);
            }
        });
    }

    /**
     * 删除活动评论
     *
     * @param commentId 评论ID
     */
    private void deleteCommentLike(String commentId) {
        // Unlike the like calls, the list is changed only on success, so an error or a non-zero
        // code leaves every row in place.
        RetrofitUtil.getInstance().deleteActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("删除评论P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int result = jsonObject.getInt("code");
                        // Only code 0 changes the lists; any other code, or a body that is not
                        // valid JSON, leaves the rows unchanged.
                        if (result == 0) {
                            //请求成功
                            // The reply is removed by id from the shown list and from the full
                            // child list.
                            removeReply(replayList, commentId);
                            removeReply(allReplayList, commentId);
                            // The parent bean gets the shortened full list, so it no longer holds
                            // the deleted reply.
                            mCommentBean.setCommentChildBeans(allReplayList);
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("删除评论P", error);
            }
        });
    }

    /**
     * Removes only the first reply whose comment_id equals the given id and then stops;
     * TextUtils.equals also accepts nulls, and a list without a match stays unchanged.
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
