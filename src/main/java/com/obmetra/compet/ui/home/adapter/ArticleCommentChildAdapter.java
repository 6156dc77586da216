/*
 * Shows the second-level replies of one article comment as RecyclerView rows, each with avatar,
 * name, grade badge, school line and a rich-text line built from slices: "回复", the replied-to
 * nickname and then the content. The Holder handles taps on the row's fixed views and finds the
 * bound reply through the adapter position stored in each view's tag at bind time. Replying is
 * handed off by posting a RefreshEvent that carries the parent CommentBean. A like changes the
 * reply and redraws it before the request is sent. A delete waits for server code 0, then drops
 * the reply from both the shown list and the parent's full list.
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

/**
 * Both reply lists and the parent comment are replaced together through setNewData, so the rows,
 * the reply events and the delete logic refer to the same parent comment.
 */
public class ArticleCommentChildAdapter extends RecyclerView.Adapter<ArticleCommentChildAdapter.Holder> {

    /**
     * The replies actually shown; getItemCount, onBindViewHolder and every tag lookup in
     * Holder.onClick index into this list.
     */
    private List<CommentChildBean> replayList;   //数据实体
    private Context context;
    /**
     * Read from the parent bean. After a delete it is pruned and written back into the parent so
     * the parent also holds the list without the removed reply.
     */
    private List<CommentChildBean> allReplayList;   //总的二级评论
    private Activity mActivity;
    /**
     * Shared like animation view, shown over a row's like button only when a like is added, not
     * when one is removed.
     */
    private GoodView goodView;
    /**
     * Passed along in every reply RefreshEvent so the receiver knows which top-level comment the
     * new reply belongs under.
     */
    private CommentBean mCommentBean;
    private int position;

    /**
     * mCommentBean must be non-null, because its child list is read here to fill allReplayList.
     */
    public ArticleCommentChildAdapter(Activity mActivity, CommentBean mCommentBean, List<CommentChildBean> replayList, Context context, GoodView goodView, int position) {
        this.context = context;
        this.replayList = replayList;
        this.mActivity = mActivity;
        this.goodView = goodView;
        this.mCommentBean = mCommentBean;
        this.position = position;
        this.allReplayList = mCommentBean.getCommentChildBeans();   //取出全部二级评论
    }

    /**
     * Replaces the parent comment and both lists together, then redraws every row. The same
     * non-null rule as in the constructor applies.
     */
    public void setNewData(CommentBean mCommentBean, List<CommentChildBean> replayList, int position) {
        this.mCommentBean = mCommentBean;
        this.replayList = replayList;
        this.position = position;
        this.allReplayList = mCommentBean.getCommentChildBeans();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout params of the row's root are not taken from the
        // XML here; RecyclerView supplies default params when it adds the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_compete_comment_child_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        //初始化Holder数据
        final CommentChildBean replayBean = replayList.get(position);

        String nick_name = replayBean.getNick_name();
        final String to_nick_name = replayBean.getTo_nick_name();
        final String content = replayBean.getContent();

        // Loads the avatar as a circle and falls back to the placeholder head image when the load
        // cannot show the avatar.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, replayBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);

        // The creation time and the province that StringUtils derives from the IP address share
        // one line, separated by a space.
        holder.tv_address_ip.setText(replayBean.getCreate_time() + " " + StringUtils.getProvince(replayBean.getIp_address()));
        holder.tv_name.setText(nick_name);
        //学校和时间
        if (TextUtils.isEmpty(replayBean.getUnivs_name())) {
            // With no school name the single name line is centred vertically. Otherwise START
            // gravity lets the name sit above the school line.
            holder.tv_time_school.setVisibility(View.GONE);
            holder.ll_name.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            holder.tv_time_school.setVisibility(View.VISIBLE);
            holder.ll_name.setGravity(Gravity.START);
            // A null major shows the school alone. With a major the text is "school major", for
            // example a school and "Math" give "school Math".
            if (replayBean.getMajor() != null) {
                holder.tv_time_school.setText(replayBean.getUnivs_name() + " " + replayBean.getMajor());
            } else {
                holder.tv_time_school.setText(replayBean.getUnivs_name());
            }
        }

        // The selected state of the like text reflects whether the current user has already liked
        // this reply. It is set on every bind because rows are recycled.
        if (replayBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        // The count is held as a string and must be non-null. "0" shows the 抢首赞 prompt, and any
        // other value is shown as is, for example "12".
        if (replayBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText("" + replayBean.getDigg_count());
        }
        // The title tag is visible only for role "2"; a null role and every other role hide it.
        if (replayBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            if (replayBean.getRole_id().equals("2")) {
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
        }
        // A non-zero VIP level takes priority over the plain level. Levels 1 to 3 colour the name
        // and pick bronze, silver or gold. Any other non-zero value keeps the badge visible but
        // sets no image or name colour here.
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
            // Without VIP the name is black. Level "-1" hides the badge, and "0" to "9" each
            // select their own numbered badge image.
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

        //设置回复人和内容Text
        holder.tv_replay_content.reset();
        // The reset just above drops the slices left from whatever reply this recycled row showed
        // before. A transparent highlight keeps a tap on a clickable slice from flashing a
        // coloured background.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        // Slices are appended in display order: this label, then the nickname, then the content,
        // then the optional first-comment and top badges. Nothing is drawn until display() is
        // called.
        holder.tv_replay_content.addSlice(new Slice.Builder("回复")//普通内容1
                .textColor(Color.parseColor("#333333"))//内容1颜色
                .build());

        //被回复人昵称，点击进入其个人中心
        holder.tv_replay_content.addSlice(//普通内容2
                new Slice.Builder(" " + to_nick_name)
                        .textColor(Color.parseColor("#999999")) //颜色
                        .setOnTextClick(new OnTextClick() {
                            @Override
                            public void onTextClick(View view, Slice slice) {
                                // Opening a profile requires login; without it the user is sent to
                                // the login screen and nothing else happens.
                                if (!LoginUtil.isLogin()) {
                                    LoginUtil.goActivityLogin(mActivity, context);
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClass(context, OtherUserCenterActivity.class);
                                // Uses the replied-to user's id (Touid), not the author's, because
                                // this slice shows the replied-to nickname.
                                intent.putExtra("user_id", replayBean.getTouid());
                                context.startActivity(intent);
                            }
                        }).build());

        //评论内容，点击回复或删除
        holder.tv_replay_content.addSlice(//普通内容3
                new Slice.Builder("：" + content)
                        .textColor(Color.parseColor("#333333")) //颜色
                        .setOnTextClick(new OnTextClick() {
                            @Override
                            public void onTextClick(View view, Slice slice) {
                                if (LoginUtil.isLogin()) {
                                    // Tapping someone else's reply posts the same reply event as
                                    // the reply button, with this reply's id, author id and
                                    // nickname. Tapping one's own reply opens a delete
                                    // confirmation instead.
                                    if (!replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {   //评论人是自己不可以回复自己
                                        EventBus.getDefault().post(new RefreshEvent("回复文章2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                                    } else {
                                        // 评论人是自己，可删除自己的评论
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
                                                        // The local lists change, and the view is redrawn,
                                                        // only when the server answers code 0.
                                                        deleteCommentLike(replayBean.getComment_id());
                                                    }
                                                })
                                                .show();
                                    }
                                } else {   //未登录不让回复
                                    LoginUtil.goActivityLogin(mActivity, context);
                                }
                            }
                        }).build());

        // 是否首评
        if (replayBean.isIs_first_comment()) {
            // An image slice appended after the content when the server flags this reply as the
            // first comment.
            holder.tv_replay_content.addSlice(
                    new Slice.Builder("首评")
                            .setImageResource(R.mipmap.icon_first_green)
                            .build()
            );
        }

        // 是否置顶
        if (replayBean.getIs_top().equals("1")) {
            // getIs_top must be non-null; only "1" adds the red top badge.
            holder.tv_replay_content.addSlice(
                    new Slice.Builder("置顶")
                            .setImageResource(R.mipmap.icon_top_red)
                            .build()
            );
        }

        // 自己的评论不显示举报
        if (replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // Renders all slices added above. It must run after the last addSlice, otherwise later
        // slices are not shown.
        holder.tv_replay_content.display();

        //设置位置
        holder.tv_replay.setTag(position);
        // Every view the Holder listens to gets the bind-time adapter position as an Integer tag.
        // Because the whole list is redrawn after any change, the tags are refreshed whenever
        // positions shift.
        holder.tv_like_count.setTag(position);
        holder.ll_head.setTag(position);
        holder.iv_energy.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return replayList == null ? 0 : replayList.size();
    }


    // ---------------------------------------------------------------------
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_head;
        private LinearLayout ll_name;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_time_school;
        private SpannableTextView tv_replay_content;   //回复内容富文本
        private TextView tv_address_ip;
        private TextView tv_replay;
        private TextView tv_like_count;
        private ImageView iv_energy;
        private TextView tv_title;
        private TextView tv_report;   //仅别人的评论显示



        /**
         * One holder listens to five views and tells them apart by id in onClick. The reply
         * content text is not registered here, because its slices handle their own taps.
         */
        public Holder(@NonNull View itemView) {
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
            // Every listened view received an Integer tag in onBindViewHolder, so this cast yields
            // the index of the reply the row is showing in replayList.
            CommentChildBean commentChildBean = replayList.get((int) v.getTag());
            switch (v.getId()) {
                // Opens the grade rules screen for the reply's author; unlike the other cases this
                // needs no login.
                case R.id.iv_energy:   //查看能量石规则
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", commentChildBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                case R.id.ll_head:   //别人中心
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent intent1 = new Intent();
                    intent1.setClass(context, OtherUserCenterActivity.class);
                    intent1.putExtra("user_id", commentChildBean.getCreate_uid());
                    context.startActivity(intent1);
                    break;
                case R.id.tv_replay:   //回复
                    // The fast-click guard runs before the login check, so a quick double tap can
                    // neither post two reply events nor open the login screen twice.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    EventBus.getDefault().post(new RefreshEvent("回复文章2级评论", commentChildBean.getComment_id(), commentChildBean.getCreate_uid(), commentChildBean.getNick_name(), mCommentBean));
                    break;
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // 点赞逻辑
                    int like = Integer.parseInt(commentChildBean.getDigg_count());
                    // The change is applied locally before any request. For example, a liked reply
                    // with count "5" becomes unliked with "4" and sends the cancel request. An
                    // unliked one with "5" plays the animation, becomes liked with "6" and sends
                    // the like request. parseInt needs a numeric count string.
                    if (commentChildBean.getIs_digg() == 1) {
                        commentChildBean.setIs_digg(0);
                        commentChildBean.setDigg_count("" + (like - 1));
                        cancelCommentLike(commentChildBean.getComment_id());  //取消评论点赞
                    } else {
                        // tv_like_count here is this holder's own like button, so the animation
                        // appears over the row that was tapped.
                        goodView.show(tv_like_count);
                        commentChildBean.setIs_digg(1);
                        commentChildBean.setDigg_count("" + (like + 1));
                        goCommentLike(commentChildBean.getComment_id());  //评论点赞
                    }
                    // Redraws every row so the new count, the 抢首赞 prompt and the selected state
                    // all appear together.
                    notifyDataSetChanged();
                    break;
                case R.id.tv_report:   // 举报
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    //跳转到评论举报界面
                    Intent reportIntent = new Intent(context, ReportActivity.class);
                    // The report screen receives a source label, the reply's comment id and the
                    // type "article_thread", which marks the reply as belonging to an article
                    // thread.
                    reportIntent.putExtra("intent_source", "评论举报");
                    reportIntent.putExtra("intent_id", commentChildBean.getComment_id());
                    reportIntent.putExtra("intent_type", "article_thread");
                    context.startActivity(reportIntent);
                    break;
            }
        }
    }

    /**
     * 评论点赞
     */
    private void goCommentLike(String comment_id) {
        // Sends the like for one reply. The response is only logged and parsed, and on error the
        // local count and state set in onClick stay as they are.
        RetrofitUtil.getInstance().likeArticleComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String success) {
                LogcatUtil.d("评论点赞P", success);
                if (!success.isEmpty()) {
                    try {
                        JSONObject json = new JSONObject(success);
                        // Only checks that the body carries an integer "code"; a missing or
                        // non-integer code throws JSONException, which is caught and printed.
                        json.getInt("code");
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
     * 取消评论点赞
     */
    private void cancelCommentLike(String comment_id) {
        // Mirror of goCommentLike for removing a like. The response is logged and parsed only, and
        // the count already lowered in onClick is never restored.
        RetrofitUtil.getInstance().cancelLikeArticleComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String success) {
                LogcatUtil.d("评论取消点赞P", success);
                if (!success.isEmpty()) {
                    try {
                        JSONObject json = new JSONObject(success);
                        json.getInt("code");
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
     * 删除评论
     */
    private void deleteCommentLike(String comment_id) {
        // Deletes the reply on the server. When the code is 0 the reply is removed by id from the
        // shown and the full list, and the list is redrawn.
        RetrofitUtil.getInstance().deleteArticleComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String success) {
                LogcatUtil.d("删除评论P", success);
                if (!success.isEmpty()) {
                    try {
                        JSONObject json = new JSONObject(success);
                        // Only code 0 changes anything; any other code leaves both lists and the
                        // screen as they were.
                        int code = json.getInt("code");
                        if (code == 0) {
                            // The reply is removed by id from each list rather than by row
                            // position, so the lookup works even if rows shifted after the dialog
                            // opened.
                            removeReply(replayList, comment_id);
                            removeReply(allReplayList, comment_id);
                            // Writes the pruned full list back into the parent bean so code that
                            // reads the parent later sees the reply gone.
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
     * Scans from the start and removes only the first reply whose id matches, compared with
     * TextUtils.equals so a null id on either side does not throw. For example, ids [a, b, c] with
     * "b" become [a, c], and an id that is not found leaves the list unchanged.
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
