/*
 * Shows the second-level replies under one moment comment as RecyclerView rows, and handles each
 * row's clicks: opening profiles, liking, replying, reporting and deleting. Binding fills a row
 * from the CommentChildBean at that position in replayList. Holder.onClick and the reply-text
 * slices look the bean up again when clicked. A like changes the bean and redraws at once, then
 * sends the request, and restoreLike undoes the change if the server fails. A delete changes
 * nothing until the server answers, then removes the reply from replayList and allReplayList and
 * writes the list back into mCommentBean. Replying is not done here: a RefreshEvent carrying
 * mCommentBean is posted on EventBus.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.annotation.SuppressLint;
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

public class MomentCommentChildAdapter extends RecyclerView.Adapter<MomentCommentChildAdapter.Holder> {

    /**
     * Rows are drawn from this list. Every position, including the one read at click time, indexes
     * into it, and indexOfReply searches it by comment id.
     */
    private List<CommentChildBean> replayList;
    private Context context;
    /**
     * Taken from the parent comment's child list. After a delete it is written back into
     * mCommentBean.
     */
    private List<CommentChildBean> allReplayList;
    private Activity mActivity;
    private GoodView goodView;
    /**
     * The parent comment. Each reply event carries it, and it receives the updated child list
     * after a delete.
     */
    private CommentBean mCommentBean;

    /**
     * commentBean must not be null, because its child list is read here. replayList may be null,
     * which gives an empty list.
     */
    public MomentCommentChildAdapter(Activity activity, CommentBean commentBean, List<CommentChildBean> replayList, Context context, GoodView goodView) {
        this.context = context;
        this.replayList = replayList;
        mActivity = activity;
        this.goodView = goodView;
        mCommentBean = commentBean;
        allReplayList = commentBean.getCommentChildBeans();
    }

    /**
     * Replaces all three pieces of shared state together, so later deletes and reply events refer
     * to the new parent comment, then redraws every row.
     */
    public void setNewData(CommentBean commentBean, List<CommentChildBean> replayList) {
        mCommentBean = commentBean;
        this.replayList = replayList;
        allReplayList = commentBean.getCommentChildBeans();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_child_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        // Holders are recycled, so each field below is set on every bind, with both branches of
        // each choice writing the view, so the previous row's state does not show through.
        CommentChildBean replayBean = replayList.get(position);
        String nick_name = replayBean.getNick_name();
        String to_nick_name = replayBean.getTo_nick_name();
        String content = replayBean.getContent();
        //头像
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, replayBean.getAvatar(),
                holder.iv_head, R.mipmap.icon_place_head);
        //IP
        holder.tv_address_ip.setText(replayBean.getCreate_time() + " " + StringUtils.getProvince(replayBean.getIp_address()));
        //用户名
        holder.tv_name.setText(nick_name);
        //学校、专业
        if (null != replayBean.getUnivs_name()) {
            // School, followed by major when there is one. Without a school the text is cleared,
            // not left from the last row.
            if (null != replayBean.getMajor())
                holder.tv_time_school.setText(replayBean.getUnivs_name() + " " + replayBean.getMajor());
            else
                holder.tv_time_school.setText(replayBean.getUnivs_name());
        } else {
            holder.tv_time_school.setText("");
        }
        // The selected state marks whether the current user has liked this reply.
        if (replayBean.getIs_digg() == 1)
            holder.tv_like_count.setSelected(true);
        else
            holder.tv_like_count.setSelected(false);

        // The count is a string. Exactly "0" shows a fixed label instead of a number, so "0" gives
        // the label and "12" gives "12".
        if (replayBean.getDigg_count().equals("0"))
            holder.tv_like_count.setText("抢首赞");
        else
            holder.tv_like_count.setText("" + replayBean.getDigg_count());
        // The title view is always hidden in this list.
        holder.tv_title.setVisibility(View.GONE);
        //认证、等级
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
            // Without VIP the name is black. Level "-1" hides the badge, and "0" to "9" each pick
            // a numbered badge.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (replayBean.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (replayBean.getLevel().equals("0"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                else if (replayBean.getLevel().equals("1"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                else if (replayBean.getLevel().equals("2"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                else if (replayBean.getLevel().equals("3"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                else if (replayBean.getLevel().equals("4"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                else if (replayBean.getLevel().equals("5"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                else if (replayBean.getLevel().equals("6"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                else if (replayBean.getLevel().equals("7"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                else if (replayBean.getLevel().equals("8"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                else if (replayBean.getLevel().equals("9"))
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            }
        }

        holder.tv_replay_content.reset();

        // A transparent highlight keeps a tapped clickable slice from leaving a coloured
        // background.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        holder.tv_replay_content.addSlice(new Slice.Builder("回复")
                .textColor(Color.parseColor("#333333")).build());

        // The addressee's name slice opens the profile of the reply's target user (getTouid), not
        // its author, once the user is logged in.
        holder.tv_replay_content.addSlice(new Slice.Builder(" " + to_nick_name)
                .textColor(Color.parseColor("#999999"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View v, Slice slice) {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", replayBean.getTouid());
                        context.startActivity(intent);
                    }
                }).build());
        // Tapping the content slice does one of two things. On someone else's reply it starts a
        // reply, and on the user's own reply it offers a delete. Logged-out users are sent to
        // login.
        holder.tv_replay_content.addSlice(new Slice.Builder("：" + content)
                .textColor(Color.parseColor("#333333"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View v, Slice slice) {
                        if (LoginUtil.isLogin()) {
                            if (!replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                                // This is the same event the reply button posts, with the reply's
                                // id, author id, author nickname and the parent comment.
                                EventBus.getDefault().post(new RefreshEvent("回复须臾2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                            } else {
                                // The cancel button's listener is empty, and only the confirm
                                // button acts.
                                new DeleteDialog(context)
                                        .builder()
                                        .setCancelable(true)
                                        .setTitle("删除评论？")
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }).setDeleteButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The position is read from the holder when the
                                                // button is pressed.
                                                int pos = holder.getAdapterPosition();
                                                if (pos == RecyclerView.NO_POSITION) {
                                                    return;
                                                }
                                                // The bean is looked up by the current position, not
                                                // taken from the replayBean captured at bind time.
                                                CommentChildBean bean = replayList.get(pos);
                                                // The request is sent now. The reply is dropped from
                                                // the lists and the list redrawn only when the
                                                // server answers with code 0.
                                                deleteCommentLike(bean.getComment_id());
                                            }
                                        }).show();
                            }

                        } else {
                            LoginUtil.goActivityLogin(mActivity, context);
                        }

                    }
                }).build());
        // Users cannot report their own replies, so the report button is hidden when the reply's
        // author is the logged-in user.
        if (replayBean.getCreate_uid().equals(LoginUtil.getUserId()))
            holder.tv_report.setVisibility(View.GONE);
        else
            holder.tv_report.setVisibility(View.VISIBLE);

        // Called once all slices are added, so the text shows the full reply line.
        holder.tv_replay_content.display();
        // Each clickable view is tagged with the position from this bind.
        holder.tv_replay.setTag(position);
        holder.tv_like_count.setTag(position);
        holder.ll_head.setTag(position);
        holder.iv_energy.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return replayList == null ? 0 : replayList.size();
    }

    /**
     * Finds its views once and registers itself as the click listener for five of them. One
     * onClick then dispatches by view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_head, iv_energy;
        private TextView tv_name, tv_time_school, tv_address_ip, tv_replay, tv_like_count, tv_title, tv_report;
        private SpannableTextView tv_replay_content;
        private LinearLayout ll_head;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_head = itemView.findViewById(R.id.ll_head);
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

            // The holder's current adapter position is used for the lookup by index into
            // replayList.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The data is read when clicked, so a row that has moved since binding still acts on
            // the right reply.
            CommentChildBean bean = replayList.get(pos);

            switch (v.getId()) {
                // The avatar area opens the profile of the reply's author, create_uid. This
                // differs from the name slice, which uses the target user.
                case R.id.ll_head:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", bean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                // The like is applied to the bean before the request is sent. The digg count must
                // be a decimal integer string, because it is parsed here. For example, a liked
                // reply at "5" becomes unliked at "4" and a cancel request is sent. If that fails,
                // restoreLike(id, 1) puts it back to liked at "5".
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    int count = Integer.parseInt(bean.getDigg_count());
                    if (bean.getIs_digg() == 1) {
                        bean.setIs_digg(0);
                        bean.setDigg_count("" + (count - 1));
                        cancelCommentLike(bean.getComment_id());
                    } else {
                        // The like animation plays only when liking, not when unliking.
                        goodView.show(tv_like_count);
                        bean.setIs_digg(1);
                        bean.setDigg_count("" + (count + 1));
                        goCommentLike(bean.getComment_id());
                    }
                    // Redraws every row so the changed count and selected state appear.
                    notifyDataSetChanged();
                    break;
                // Posts the same reply event as tapping another user's reply text.
                case R.id.tv_replay:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    EventBus.getDefault().post(new RefreshEvent("回复须臾2级评论", bean.getComment_id(), bean.getCreate_uid(), bean.getNick_name(), mCommentBean));
                    break;
                // The level badge opens the grade-rule page for the reply's author. It needs no
                // login and has no fast-click guard.
                case R.id.iv_energy:
                    Intent intent1 = new Intent(context, GradeRuleActivity.class);
                    intent1.putExtra("intent_user_id", bean.getCreate_uid());
                    context.startActivity(intent1);
                    break;
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The extras are a fixed source label, the reply's comment id and a fixed type
                    // string.
                    Intent intent2 = new Intent(context, ReportActivity.class);
                    intent2.putExtra("intent_source", "评论举报");
                    intent2.putExtra("intent_id", bean.getComment_id());
                    intent2.putExtra("intent_type", "video_thread");
                    context.startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * 点赞
     */
    private void goCommentLike(String id) {
        // The bean was already marked liked. A non-zero code or an error reverts it with
        // restoreLike(id, 0). An empty body, or one that is not JSON, leaves the liked state as it
        // is.
        RetrofitUtil.getInstance().likeMomentComment(ApiConstants.BASE_API_URL, id, new NetCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        if (code != 0) {
                            restoreLike(id, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Failures are logged, and the bean's like state is put back.
                LogcatUtil.d("评论点赞P", msg);
                restoreLike(id, 0);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void cancelCommentLike(String id) {
        // Mirror of goCommentLike for an unlike that was already applied. Failure reverts to liked
        // with restoreLike(id, 1).
        RetrofitUtil.getInstance().cancelLikeMomentComment(ApiConstants.BASE_API_URL, id, new NetCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论取消点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        if (code != 0) {
                            restoreLike(id, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论取消点赞P", msg);
                restoreLike(id, 1);
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteCommentLike(String commentId) {
        // Nothing changes on screen until the server answers.
        RetrofitUtil.getInstance().deleteComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        // Only code 0 counts as a successful delete. Any other code, or a reply
                        // that is not JSON, leaves the reply in the lists.
                        if (code == 0) {
                            // The reply is found by id, not by the position clicked, because the
                            // list may have changed while the request was in flight. If the id is
                            // gone, nothing is removed.
                            int i = indexOfReply(commentId);
                            if (i >= 0) {
                                replayList.remove(i);
                                allReplayList.remove(i);
                                // Stores the shortened list back in the parent bean, so other
                                // users of that bean see the reply gone.
                                mCommentBean.setCommentChildBeans(allReplayList);
                            }
                            // Runs after any code 0, whether or not a row was removed.
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // A failed delete is only logged, and the reply stays listed.
                LogcatUtil.d("删除评论P", msg);
            }
        });
    }

    /**
     * Puts a reply's like state back to isDigg and moves its count by one to match. It returns
     * early if the reply is no longer listed or is already in that state, so the count cannot be
     * adjusted twice. For example, an optimistic like moved "5" to "6" with is_digg 1. A failure
     * then calls restoreLike(id, 0): 1 differs from 0, so the count goes back to "5".
     */
    private void restoreLike(String id, int isDigg) {
        int i = indexOfReply(id);
        if (i < 0) return;
        CommentChildBean bean = replayList.get(i);
        if (bean.getIs_digg() == isDigg) return;
        int count = Integer.parseInt(bean.getDigg_count());
        bean.setIs_digg(isDigg);
        bean.setDigg_count("" + (isDigg == 1 ? count + 1 : count - 1));
        notifyDataSetChanged();
    }

    /**
     * Linear search of replayList by comment id. It returns the first match, or -1 when the list
     * is null or has no match. id must not be null, because equals is called on it.
     */
    private int indexOfReply(String id) {
        if (replayList == null) return -1;
        for (int i = 0; i < replayList.size(); i++) {
            if (id.equals(replayList.get(i).getComment_id())) return i;
        }
        return -1;
    }

}
