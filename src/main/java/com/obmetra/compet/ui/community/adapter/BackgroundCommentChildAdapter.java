/*
 * Shows the second-level replies under one comment, one row per reply with avatar, name, badges,
 * time and place, a rich text line naming the reply target and the content, and like, reply and
 * report actions. replayList holds the rows shown, while allReplayList is the comment bean's full
 * child list, which can be a different list object; a successful delete removes the reply from
 * both and writes the full list back into the bean. Each row stores its position as a tag on its
 * clickable views, and Holder.onClick reads that tag to find the bean. Replying is not done here:
 * the adapter posts a RefreshEvent on the default EventBus for the screen to handle, and posts
 * another after a delete.
 */
package com.obmetra.compet.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextView;
import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundCommentChildAdapter extends RecyclerView.Adapter<BackgroundCommentChildAdapter.Holder> {

    private Context context;
    private Activity mActivity;
    /**
     * Rows actually bound; positions and view tags index this list, which may hold fewer replies
     * than allReplayList.
     */
    private List<CommentChildBean> replayList;
    /**
     * Read from the comment bean in the constructor and again in setNewData.
     */
    private List<CommentChildBean> allReplayList;
    private GoodView goodView;
    /**
     * Parent comment, passed along in reply events and updated after a delete.
     */
    private CommentBean mCommentBean;
    /**
     * Comment id of the reply to point out; null turns highlighting off for every row.
     */
    private String start_comment_id;

    /**
     * Both this and setNewData read the full child list from commentBean, so commentBean must not
     * be null.
     */
    public BackgroundCommentChildAdapter(Activity mActivity, CommentBean commentBean, List<CommentChildBean> replayList, Context context, GoodView goodView, String start_comment_id) {
        this.context = context;
        this.replayList = replayList;
        this.mActivity = mActivity;
        this.goodView = goodView;
        mCommentBean = commentBean;
        this.start_comment_id = start_comment_id;
        allReplayList = commentBean.getCommentChildBeans();
    }

    /**
     * Replaces the bean, the visible list and the target id together and rebinds every row, which
     * also refreshes the position tags.
     */
    public void setNewData(CommentBean commentBean, List<CommentChildBean> replayList, String start_comment_id) {
        mCommentBean = commentBean;
        this.replayList = replayList;
        this.start_comment_id = start_comment_id;
        allReplayList = commentBean.getCommentChildBeans();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_background_comment_child_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Binding runs in the order highlight, header, badges, rich text, then tags; the text view
        // is reset before its slices are added and displayed only after all of them.
        CommentChildBean replayBean = replayList.get(position);
        String nick_name = replayBean.getNick_name();
        String to_nick_name = replayBean.getTo_nick_name();
        String content = replayBean.getContent();

        // Only the row whose comment_id equals start_comment_id shows its overlay view; every
        // other row hides it, so a recycled row does not keep an old highlight.
        if (start_comment_id != null) {
            if (start_comment_id.equals(replayBean.getComment_id())) {
                //跳转到定位回复
                holder.view.setVisibility(View.VISIBLE);
                // Fades the overlay from fully opaque to transparent over 3000 ms; with fill-after
                // it stays transparent once the fade ends instead of snapping back.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(3000);
                holder.view.startAnimation(alphaAnimation);
                alphaAnimation.setFillAfter(true);
            } else {
                holder.view.setVisibility(View.GONE);
            }
        } else {
            holder.view.setVisibility(View.GONE);
        }

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, replayBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Creation time and a province taken from the IP address, separated by a space.
        holder.tv_address_ip.setText(replayBean.getCreate_time() + " " +StringUtils.getProvince(replayBean.getIp_address()));
        holder.tv_name.setText(nick_name);
        boolean isNull;
        // The school line is hidden only when the university name is empty and the major is null
        // or empty; the name column then centers vertically, otherwise it aligns to the top to
        // make room for the second line.
        if (TextUtils.isEmpty(replayBean.getUnivs_name())
                && (replayBean.getMajor() == null || replayBean.getMajor().isEmpty())){
            isNull = true;
        }else {
            isNull = false;
        }
        if (isNull) {
            holder.tv_time_school.setVisibility(View.GONE);
            holder.ll_name.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            holder.tv_time_school.setVisibility(View.VISIBLE);
            holder.ll_name.setGravity(Gravity.TOP);
            // The major is skipped only when null, so with univs_name "A" and major "" the line
            // reads "A ".
            if (replayBean.getMajor() != null) {
                holder.tv_time_school.setText(replayBean.getUnivs_name() + " " + replayBean.getMajor());
            }else{
                holder.tv_time_school.setText(replayBean.getUnivs_name());
            }
        }

        // The selected state gives the like button its liked look; only is_digg 1 counts as liked.
        if (replayBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }

        // A count of "0" shows a first-like prompt instead of a number; any other count goes
        // through formatNum, and the like click keeps the count as a plain integer string.
        if (replayBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(TimeStampUtils.formatNum(replayBean.getDigg_count() + "", false));
        }
        // The title label marks replies written by the post's author.
        if (replayBean.isIs_author()) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }

        // A nonzero vip_level sets the name color, and "1", "2" and "3" set the bronze, silver and
        // gold badge images; with vip_level "0" the name is black and the badge follows level
        // instead.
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
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            // Level "-1" hides the badge; levels "0" to "9" each pick their matching grade image.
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


        // The reply line is rebuilt every bind as a fixed label slice, the target nick name, the
        // content, and an optional first-comment icon, in that order.
        holder.tv_replay_content.reset();
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        holder.tv_replay_content.addSlice(new Slice.Builder("回复").textColor(Color.parseColor("#333333")).build());
        // Tapping the target name opens that user's page with touid, or login first; the click
        // lambdas capture this row's replayBean.
        holder.tv_replay_content.addSlice(new Slice.Builder(" " + to_nick_name).textColor(Color.parseColor("#999999")).setOnTextClick(new OnTextClick() {
            @Override
            public void onTextClick(View view, Slice slice) {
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
        // Tapping the content of someone else's reply posts a reply event, on the user's own reply
        // it opens a delete confirmation, and logged-out users go to login.
        holder.tv_replay_content.addSlice(new Slice.Builder("：" + content).textColor(Color.parseColor("#333333")).setOnTextClick(new OnTextClick() {
            @Override
            public void onTextClick(View view, Slice slice) {
                if (LoginUtil.isLogin()) {
                    // Ownership is decided by comparing create_uid with the logged-in user id; the
                    // same test hides the report action further down.
                    if (!replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                        EventBus.getDefault().post(new RefreshEvent("回复广场2级评论",
                                replayBean.getSquare_id(), replayBean.getComment_id(), replayBean.getNick_name(), mCommentBean));
                    } else {
                        new DeleteDialog(context).builder()
                                .setCancelable(true)
                                .setTitle("删除评论？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setDeleteButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The reply is removed from both lists by its comment_id, and the
                                // rows redrawn, only once the server answers with code 0.
                                deleteCommentLike(replayBean.getComment_id());
                            }
                        }).show();
                    }
                } else {
                    LoginUtil.goActivityLogin(mActivity, context);
                }
            }
        }).build());

        // Added after the content slice, so the icon follows the text.
        if (replayBean.isIs_first_comment()) {
            holder.tv_replay_content.addSlice(new Slice.Builder("首评").setImageResource(R.mipmap.icon_first_green).build());
        }

        if (replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        holder.tv_replay_content.display();
        // Tags hold the position at bind time and Holder.onClick uses them to index replayList, so
        // the rows must be rebound after the list changes, which each change here does through
        // notifyDataSetChanged.
        holder.tv_replay.setTag(position);
        holder.tv_like_count.setTag(position);
        holder.ll_head.setTag(position);
        holder.iv_energy.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return replayList == null ? 0 : replayList.size();
    }

    /**
     * One listener serves all five clickable views; the view id chooses the action and the tag
     * gives the row.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tv_replay;
        private TextView tv_like_count;
        private TextView tv_title;
        private ImageView iv_energy, iv_head;
        private TextView tv_name, tv_time_school, tv_address_ip;
        private LinearLayout ll_head,ll_name;
        private SpannableTextView tv_replay_content;
        private TextView tv_report;
        private View view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            ll_head = itemView.findViewById(R.id.ll_head);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_name = itemView.findViewById(R.id.ll_name);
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
        public void onClick(View view) {
            // The row comes from the tag set at the last bind, not from the holder's current
            // adapter position.
            final CommentChildBean replayBean = replayList.get((int) view.getTag());
            switch (view.getId()) {
                case R.id.ll_head:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", replayBean.getCreate_uid());
                        context.startActivity(intent);
                    }
                    break;
                case R.id.iv_energy:
                    // The grade page opens without the login check the other actions use.
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", replayBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                case R.id.tv_replay:
                    // Reply, report and like drop taps that NoFastClickUtils reports as too quick,
                    // before any login check.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        EventBus.getDefault().post(new RefreshEvent("回复广场2级评论",
                                replayBean.getSquare_id(), replayBean.getComment_id(), replayBean.getNick_name(), mCommentBean));
                    }
                    break;
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        Intent intent1 = new Intent(context, ReportActivity.class);
                        // The report page receives the reply id, a source label and the type
                        // "square_thread".
                        intent1.putExtra("intent_source", "评论举报");
                        intent1.putExtra("intent_id", replayBean.getComment_id());
                        intent1.putExtra("intent_type", "square_thread");
                        context.startActivity(intent1);
                    }
                    break;
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        // Optimistic toggle: with digg_count "5" and is_digg 0 the reply becomes
                        // liked with "6" and a like request is sent, and tapping again gives
                        // is_digg 0, "5" and a cancel request. The bean changes before the server
                        // answers, and the callbacks do not change it back; parseInt needs a
                        // numeric count.
                        int newDigCount = Integer.parseInt(replayBean.getDigg_count());
                        if (replayBean.getIs_digg() == 1) {
                            replayBean.setIs_digg(0);
                            newDigCount -= 1;
                            replayBean.setDigg_count(newDigCount + "");
                            cancelCommentLike(replayBean.getComment_id());
                        } else {
                            // The GoodView animation plays over the like button only when liking.
                            goodView.show(tv_like_count);
                            replayBean.setIs_digg(1);
                            newDigCount += 1;
                            replayBean.setDigg_count(newDigCount + "");
                            goCommentLike(replayBean.getComment_id());
                        }
                        // Rebinds all rows so the selected state and count text show the new
                        // values.
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the like request; the response is logged and its code parsed, but the lists and beans
     * are not touched.
     */
    private void goCommentLike(String comment_id) {
        RetrofitUtil.getInstance().likeBackgroundComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String response) {
                LogcatUtil.d("评论点赞P", response);
            }
        });
    }

    /**
     * Works like goCommentLike but sends the cancel request for the given reply id.
     */
    private void cancelCommentLike(String replay_id) {
        RetrofitUtil.getInstance().cancelLikeBackgroundComment(ApiConstants.BASE_API_URL, replay_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论取消点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String response) {
                LogcatUtil.d("评论取消点赞P", response);
            }
        });
    }

    /**
     * Deletes the reply on the server. Only code 0 removes it from both lists, redraws the rows
     * and posts the delete event. Errors and empty responses change nothing.
     */
    private void deleteCommentLike(String replay_id) {
        RetrofitUtil.getInstance().deleteBackgroundComment(ApiConstants.BASE_API_URL, replay_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("删除评论P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // Removal runs on both lists because they may be separate objects; if
                            // they are the same list, the second pass finds nothing left to
                            // remove.
                            removeReplay(replayList, replay_id);
                            removeReplay(allReplayList, replay_id);
                            // Writes the reduced full list back into the parent bean, so later
                            // readers of the bean see the delete.
                            mCommentBean.setCommentChildBeans(allReplayList);
                            notifyDataSetChanged();
                            // The delete event carries no ids; listeners only learn that some
                            // reply was removed.
                            EventBus.getDefault().post(new RefreshEvent("删除广场2级评论"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String response) {
                LogcatUtil.d("删除评论P", response);
            }
        });
    }

    /**
     * Removes every entry whose comment_id matches, through the iterator, so duplicates all go and
     * no ConcurrentModificationException is thrown; no match leaves the list unchanged. replay_id
     * is the receiver of equals, so it must be non-null.
     */
    private void removeReplay(List<CommentChildBean> list, String replay_id) {
        for (Iterator<CommentChildBean> it = list.iterator(); it.hasNext(); ) {
            if (replay_id.equals(it.next().getComment_id())) {
                it.remove();
            }
        }
    }
}
