/*
 * Binds a list of top-level comments into rows, each holding its own nested RecyclerView of
 * replies run by a BackgroundCommentChildAdapter. A full bind fills in author info, the level
 * badge, the like state, a highlight for the located comment, and at most three replies. A bind
 * with a string payload refreshes only the like count or only the reply list. Clicks handled in
 * Holder change the CommentBean in place, ask for a payload rebind, and then call the server to
 * like, unlike or delete. A successful delete removes the row and posts an EventBus event.
 */
package com.obmetra.compet.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * context is used for images, dialogs, layout managers and starting screens; mActivity is only
 * passed to the login redirect and to the child adapters.
 */
public class BackgroundChildAdapter extends RecyclerView.Adapter<BackgroundChildAdapter.Holder> {

    private Context context;
    private Activity mActivity;
    private List<CommentBean> commentList;
    private GoodView goodView;
    /**
     * Id of the comment whose row gets the fading highlight; null highlights no row. It is also
     * passed to every child adapter.
     */
    private String start_comment_id;
    /**
     * One reply list shared by all rows. Each full bind and each expand click replace it, and the
     * reply payload bind reads it, so it must be set just before that payload is sent.
     */
    private List<CommentChildBean> mReplayList;

    public BackgroundChildAdapter(Activity activity, Context context, List<CommentBean> commentList, GoodView goodView, String start_comment_id) {
        this.context = context;
        this.mActivity = activity;
        this.commentList = commentList;
        this.goodView = goodView;
        this.start_comment_id = start_comment_id;
    }

    /**
     * Keeps the given list reference without copying it, so a deletion made later in
     * deleteCommentLike also removes the item from the caller's list.
     */
    public void setNewData(List<CommentBean> commentList, GoodView goodView, String start_comment_id) {
        this.commentList = commentList;
        this.goodView = goodView;
        this.start_comment_id = start_comment_id;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建Item View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_background_comment_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Like payload: this repeats only the like part of the full bind. The selected state
            // comes from is_digg, and the text is the placeholder when the count string is "0",
            // otherwise the formatted number.
            if (payloads.get(0).equals("刷新广场点赞数据")) {
                CommentBean commentBean = commentList.get(position);
                if (commentBean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                if (commentBean.getDigg_count().equals("0")) {
                    holder.tv_like_count.setText("抢首赞");
                } else {
                    holder.tv_like_count.setText(TimeStampUtils.formatNum("" + commentBean.getDigg_count(), false));
                }
            } else if (payloads.get(0).equals("刷新广场评论数据")) {
                // Reply payload: it follows the expand click, which has just put every reply into
                // mReplayList, so the expand link is hidden.
                holder.tv_expand_all.setVisibility(View.GONE);
                if (position == commentList.size() - 1) {
                    holder.v_line.setVisibility(View.GONE);
                } else {
                    holder.v_line.setVisibility(View.VISIBLE);
                }
                if (mReplayList.size() == 0) {
                    holder.rv_comment_child_list.setVisibility(View.GONE);
                } else {
                    holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                }
                // Each holder creates its child adapter once, on its first bind, and later binds
                // only pass it new data.
                if (holder.backgroundCommentChildAdapter == null) {
                    holder.backgroundCommentChildAdapter = new BackgroundCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView, start_comment_id);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(layoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.backgroundCommentChildAdapter);
                } else {
                    holder.backgroundCommentChildAdapter.setNewData(commentList.get(position), mReplayList, start_comment_id);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Full bind: it resets every view that a recycled holder may carry over from another
        // comment.
        final CommentBean commentBean = commentList.get(position);
        List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();
        // A new list is built for this row and passed to the child adapter at the end of this
        // method.
        mReplayList = new ArrayList<>();
        //定位的评论用透明度渐变高亮
        if (start_comment_id != null) {
            if (start_comment_id.equals(commentBean.getComment_id())) {
                holder.view.setVisibility(View.VISIBLE);
                // Fades the overlay from fully opaque to transparent over 2.5 seconds. fillAfter
                // keeps the last frame, so the overlay stays invisible after the fade.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(2500);
                holder.view.startAnimation(alphaAnimation);
                alphaAnimation.setFillAfter(true);
            } else {
                // Non-target rows hide the overlay, so a recycled holder never shows an old
                // highlight.
                holder.view.setVisibility(View.GONE);
            }
        } else {
            holder.view.setVisibility(View.GONE);
        }
        //最后一条不显示分割线
        if (position == commentList.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        //设置首页评论下方的回复信息（去掉3条以后的）
        if (commentChildBeans != null) {
            // Reply lists of up to three are shown whole and the expand link is hidden. A null
            // reply list leaves mReplayList empty, which hides the nested list further down.
            if (commentChildBeans.size() >= 0 && commentChildBeans.size() <= 3) {
                holder.tv_expand_all.setVisibility(View.GONE);
                for (int i = 0; i < commentChildBeans.size(); i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            } else {
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                // Example: 7 replies show the first 3, and the link counts 7 - 3 = 4 remaining.
                holder.tv_expand_all.setText("展开剩余" + (commentChildBeans.size() - 3) + "条回复");
                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            }
        }
        //加载头像
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        //设置文本
        holder.tv_address_ip.setText(commentBean.getCreate_time() + " " + StringUtils.getProvince(commentBean.getIp_address()));
        // isJurisdiction becomes true only when the school name is empty and the major is null or
        // empty.
        holder.tv_name.setText(commentBean.getNick_name());
        boolean isJurisdiction = false;
        if ((TextUtils.isEmpty(commentBean.getUnivs_name()) && (commentBean.getMajor() == null || commentBean.getMajor().isEmpty())))
            isJurisdiction = true;
        // Without school info, the parent of the school text is hidden and the name row is
        // centered vertically in its RelativeLayout.
        if (isJurisdiction) {
            View v1 = (View) holder.tv_time_and_school.getParent();
            if (v1 != null) {
                v1.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ll_name.getLayoutParams();
            // Passing 0 clears the ALIGN_TOP rule. Each branch clears the rule the other branch
            // sets, so a recycled row never keeps both.
            params.addRule(RelativeLayout.ALIGN_TOP, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            holder.ll_name.setLayoutParams(params);
        } else {
            // With school info, the school line is shown, and the major goes on a second line when
            // it is not null.
            View v1 = (View) holder.tv_time_and_school.getParent();
            if (v1 != null) {
                v1.setVisibility(View.VISIBLE);
            }
            if (commentBean.getMajor() != null) {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name() + "\n" + commentBean.getMajor());
            } else {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name());
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ll_name.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            // The name row is aligned to the top of the avatar, leaving room for the school lines
            // below it.
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_head);
            holder.ll_name.setLayoutParams(params);
        }
        // The tag stays empty unless the comment is flagged as the first comment.
        String tag = "";
        if (commentBean.isIs_first_comment()) {
            tag = "首评";
        }
        holder.tv_content.handleText(commentBean.getContent() + " ", "", tag, 17);
        // Like state: a selected view shows the comment as liked by the current user.
        if (commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        // The count is compared as a string, so only the exact text "0" shows the placeholder in
        // place of a number.
        if (commentBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(TimeStampUtils.formatNum("" + commentBean.getDigg_count(), false));
        }
        // The nested list is hidden when this row has no replies to show.
        if (mReplayList.size() == 0) {
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            holder.rv_comment_child_list.setVisibility(View.VISIBLE);
        }

        // The title view is shown only for comments flagged as written by the author.
        if (commentBean.isIs_author()) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }

        // A vip_level other than "0" takes precedence over level. Levels "1" to "3" each set a
        // name color and a badge image.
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
            // Without VIP, the name turns black. A level of "-1" hides the badge, and "0" to "9"
            // each pick their own badge image.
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

        //判断自己的评论不显示举报
        if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // The child adapter is created on the first bind and fed new data after that, in the same
        // way as in the reply payload bind.
        if (holder.backgroundCommentChildAdapter == null) {
            holder.backgroundCommentChildAdapter = new BackgroundCommentChildAdapter(mActivity, commentBean, mReplayList, context, goodView, start_comment_id);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(layoutManager);
            holder.rv_comment_child_list.setAdapter(holder.backgroundCommentChildAdapter);
        } else {
            holder.backgroundCommentChildAdapter.setNewData(commentBean, mReplayList, start_comment_id);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Looks up each row view once. It registers itself as the click listener for seven views and
     * dispatches clicks by view id in onClick.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        private ImageView iv_head;
        private LinearLayout ll_name;
        private TextView tv_time_and_school, tv_name;
        private TextView tv_like_count;
        private MyTextView tv_content; //评论内容
        private RecyclerView rv_comment_child_list;
        private TextView tv_expand_all; //展开所有评论
        private ImageView iv_energy;//等级图标
        private TextView tv_title;
        private TextView tv_address_ip;
        private TextView tv_replay;
        private TextView tv_report;
        private BackgroundCommentChildAdapter backgroundCommentChildAdapter;
        private View v_line;

        public Holder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            iv_head = itemView.findViewById(R.id.iv_head);
            ll_name = itemView.findViewById(R.id.ll_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = itemView.findViewById(R.id.rv_comment_child_list);
            tv_expand_all = itemView.findViewById(R.id.tv_expand_all);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_address_ip = itemView.findViewById(R.id.tv_address_ip);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_report = itemView.findViewById(R.id.tv_report);
            v_line = itemView.findViewById(R.id.v_line);
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_expand_all.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            iv_energy.setOnClickListener(this);//活跃度和成长值规则
            tv_replay.setOnClickListener(this);
            tv_report.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the bean comes from whatever row this holder
            // shows now.
            final CommentBean commentBean = commentList.get(getAdapterPosition());
            switch (v.getId()) {
                // Opens the grade rules screen with the author's id. Unlike the other actions, it
                // does not require login.
                case R.id.iv_energy://能量值
                    //跳转能量值规则
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                // Opening another user's page requires login. Without it, the user is sent to the
                // login screen and the click ends.
                case R.id.iv_head: {
                    //跳转到登录界面
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    //查看别人的个人主页
                    Intent otherIntent = new Intent();
                    otherIntent.setClass(context, OtherUserCenterActivity.class);
                    otherIntent.putExtra("user_id", commentBean.getCreate_uid());
                    context.startActivity(otherIntent);
                    break;
                }
                // Like toggle order: a fast-click guard, then a login check, then a local update,
                // a payload rebind, and finally the request.
                case R.id.tv_like_count: {
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    //跳转到登录界面
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The count must be a plain integer string for parseInt. Example: "12" when
                    // liked becomes "11" and unliked, and "12" when unliked becomes "13" and
                    // liked.
                    int tempNum = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count("" + (tempNum - 1));
                        notifyItemChanged(getAdapterPosition(), "刷新广场点赞数据");
                        // The request callbacks only log and parse, so the local count and state
                        // stay as set here whatever the server answers.
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        // The goodView animation plays only when a like is added, never when one
                        // is removed.
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count("" + (tempNum + 1));
                        notifyItemChanged(getAdapterPosition(), "刷新广场点赞数据");
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
                }
                // Expand: the shared list is filled with all replies before the payload rebind,
                // which reads it.
                case R.id.tv_expand_all:
                    List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();
                    mReplayList = new ArrayList<>();
                    mReplayList.addAll(commentChildBeans);
                    notifyItemChanged(getAdapterPosition(), "刷新广场评论数据");
                    break;
                // Tapping the content of another user's comment opens a reply. Tapping your own
                // comment opens the delete dialog.
                case R.id.tv_content:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    //跳转到登录界面
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (!commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                        // Posts the position and the bean, so whoever listens can reply to this
                        // comment.
                        EventBus.getDefault().post(new RefreshEvent("回复广场1级评论", getAdapterPosition(), commentBean));
                    } else {
                        //删除评论弹框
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
                                        // The reply count is read before the row is removed. The
                                        // deleted total is that count plus the comment itself, so
                                        // a comment with 4 replies reports 5. A comment just sent
                                        // has no reply list yet and counts none.
                                        List<CommentChildBean> replies = commentList.get(getAdapterPosition()).getCommentChildBeans();
                                        // This reads the list at the adapter position current when
                                        // the delete button is pressed, which may differ from when
                                        // the dialog opened.
                                        int commentChildSize = replies == null ? 0 : replies.size();
                                        // The row is removed from the list, and the view
                                        // refreshed, only when the server answers with code 0.
                                        deleteCommentLike(commentBean.getComment_id(), commentChildSize + 1);
                                    }
                                })
                                .show();
                    }
                    break;
                // Reply: it posts the same event as tapping another user's content, and here it
                // does so for your own comments too.
                case R.id.tv_replay: {
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    //跳转到登录界面
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    EventBus.getDefault().post(new RefreshEvent("回复广场1级评论", getAdapterPosition(), commentBean));
                    break;
                }
                // Report: opens the report screen with a source label, the comment id and a type
                // string.
                case R.id.tv_report: {
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    //跳转到登录界面
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent it2 = new Intent(context, ReportActivity.class);
                    it2.putExtra("intent_source", "评论举报");
                    it2.putExtra("intent_id", commentBean.getComment_id());
                    it2.putExtra("intent_type", "square_thread");
                    context.startActivity(it2);
                }
            }
        }
    }

    /**
     * The id passed in is a comment id. The like request logs its response or error under one tag.
     */
    private void goCommentLike(String article_id) {
        RetrofitUtil.getInstance().likeBackgroundComment(ApiConstants.BASE_API_URL, article_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogcatUtil.d("评论点赞P", res);
                if (!res.isEmpty()) {
                    try {
                        new JSONObject(res).getInt("code");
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
     * Cancels the like for a comment id and logs the response or error the same way as
     * goCommentLike.
     */
    private void cancelCommentLike(String article_id) {
        RetrofitUtil.getInstance().cancelLikeBackgroundComment(ApiConstants.BASE_API_URL, article_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogcatUtil.d("评论取消点赞P", res);
                if (!res.isEmpty()) {
                    try {
                        new JSONObject(res).getInt("code");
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

    //删除评论
    private void deleteCommentLike(final String comment_id, final int codeNum) {
        // codeNum is the number of comments removed: the comment itself plus its replies. It is
        // only used in the event posted on success.
        RetrofitUtil.getInstance().deleteBackgroundComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogcatUtil.d("删除评论P", res);
                if (!res.isEmpty()) {
                    final JSONObject object;
                    try {
                        object = new JSONObject(res);
                        int code = object.getInt("code");
                        // Code 0 means success. The row is found by comment id, not by position,
                        // so it is still found if the list shifted while the request was running.
                        // Only the first match is removed.
                        if (code == 0) {
                            for (int i = 0; i < commentList.size(); i++) {
                                if (TextUtils.equals(comment_id, commentList.get(i).getComment_id())) {
                                    commentList.remove(i);
                                    break;
                                }
                            }
                            // A full refresh is used because every later row moves up, and the new
                            // last row must hide its divider.
                            notifyDataSetChanged();
                            // The event is posted after the row is gone and carries codeNum as its
                            // comment size.
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.setMessage("删除广场1级评论");
                            refreshEvent.setCommentSize(codeNum);
                            EventBus.getDefault().post(refreshEvent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request is only logged, so the row stays in the list.
                LogcatUtil.d("删除评论P", msg);
            }
        });

    }

}
