/*
 * Shows the second-level replies under one competition comment as rows in a RecyclerView, and
 * handles what users do on each row. onBindViewHolder fills a recycled row from a CommentChildBean
 * and stores the row's position in the tags of its clickable views; Holder.onClick reads that tag
 * back to find the bean it acts on. Likes change the bean and redraw at once, before the request
 * is sent. Deletes change nothing until the server answers with code 0; then the reply is removed
 * from the shown list and from the parent comment's full list. Opening a profile, grade or report
 * screen calls the optional OnItem callback with 1.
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
import com.obmetra.compet.ui.college.view.DeleteBannedDialog;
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
 * Keeps two lists: replayList holds the rows that are drawn, and allReplayList is the parent
 * comment's own child list. Both are used by removeReply. If they are the same list, the second
 * removal finds nothing and leaves it as it is.
 */
public class CompeteCommentChildAdapter extends RecyclerView.Adapter<CompeteCommentChildAdapter.Holder> {
    private Context context;
    /**
     * Row positions index this list, and the position tags set in onBindViewHolder refer to it.
     */
    private List<CommentChildBean> replayList;
    private Activity mActivity;
    private CommentBean mCommentBean;
    private List<CommentChildBean> allReplayList;
    /**
     * Shared animation view that is shown over the like button only when a like is added, not when
     * one is removed.
     */
    private GoodView goodView;

    /**
     * The parent comment must not be null, because its child list is read here to fill
     * allReplayList.
     */
    public CompeteCommentChildAdapter(Activity activity, CommentBean mCommentBean, List<CommentChildBean> replayList, Context context, GoodView goodView) {
        this.context = context;
        this.replayList = replayList;
        this.mActivity = activity;
        this.goodView = goodView;
        this.mCommentBean = mCommentBean;
        allReplayList = mCommentBean.getCommentChildBeans();
    }

    /**
     * Replaces the parent comment and both lists together, so they keep referring to the same
     * comment, then redraws every row.
     */
    public void setNewData(CommentBean mCommentBean, List<CommentChildBean> replayList) {
        this.mCommentBean = mCommentBean;
        this.replayList = replayList;
        allReplayList = mCommentBean.getCommentChildBeans();
        notifyDataSetChanged();
    }

    @Override
    public CompeteCommentChildAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's layout_* attributes are not applied
        // from the parent RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_child_list, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CompeteCommentChildAdapter.Holder holder, final int position) {
        // Every view is set on each bind, because the holder may be a recycled row that still
        // shows another reply.
        final CommentChildBean replayBean = replayList.get(position);
        String nick_name = replayBean.getNick_name();
        String to_nick_name = replayBean.getTo_nick_name();
        String content = replayBean.getContent();

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, replayBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Shows the creation time followed by a province that StringUtils.getProvince takes from
        // the reply's IP address.
        holder.tv_address_ip.setText(replayBean.getCreate_time() + " " + StringUtils.getProvince(replayBean.getIp_address()));
        holder.tv_name.setText(nick_name);
        // The school line is hidden when the university name is null or empty. A null major shows
        // the university name alone, not the word null.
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
        if (replayBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }

        // The like count is a string. Exactly "0" shows a fixed placeholder label in place of a
        // number; for example, "12" is shown as 12.
        if ((replayBean.getDigg_count()).equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText("" + replayBean.getDigg_count() + "");
        }
        // The title view is visible only when the role id is the string "2". Null and every other
        // value hide it.
        if (replayBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else if (replayBean.getRole_id().equals("2")) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }
        // A VIP level other than "0" takes precedence over the ordinary level. Levels "1", "2" and
        // "3" each set their own name colour and badge image.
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
            // Without VIP the name is drawn in the default colour. Level "-1" hides the badge, and
            // levels "0" to "9" each pick their own badge image.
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

        // Clears the slices from the previous bind. Without this, a recycled row would append the
        // new reply's text after the old one.
        holder.tv_replay_content.reset();
        // A transparent highlight keeps a tapped clickable slice from leaving a coloured
        // background behind.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        holder.tv_replay_content.addSlice(new Slice.Builder("回复")
                .textColor(Color.parseColor("#333333"))
                .build());
        // The slice with the reply's target name is clickable. After a login check it opens the
        // profile of getTouid, the user being replied to, not the reply's author.
        holder.tv_replay_content.addSlice(new Slice.Builder(" " + to_nick_name + "")
                .textColor(Color.parseColor("#999999"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View view, Slice slice) {
                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(mActivity, context);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", replayBean.getTouid());
                        context.startActivity(intent);
                        if (onItem != null) {
                            onItem.setIsRefresh(1);
                        }
                    }
                }).build());

        // Tapping the reply text needs login. If someone else wrote the reply, the tap starts a
        // reply to it. If the current user wrote it, the tap asks before deleting it.
        holder.tv_replay_content.addSlice(new Slice.Builder("：" + content)
                .textColor(Color.parseColor("#333333"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View view, Slice slice) {
                        if (LoginUtil.isLogin()) {
                            if (!replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                                // Posts the same event payload as the row's reply button: reply
                                // id, author id, author nickname and the parent comment. Whatever
                                // subscribes to the event opens the reply input.
                                EventBus.getDefault().post(new RefreshEvent("回复竞赛2级评论", replayBean.getComment_id(), replayBean.getCreate_uid(), replayBean.getNick_name(), mCommentBean));
                            } else {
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
                                                // The lists change, and the rows are redrawn, only
                                                // when the server answers with code 0.
                                                deleteCommentLike(replayBean.getComment_id());
                                            }
                                        }).show();
                            }
                        } else {
                            LoginUtil.goActivityLogin(mActivity, context);
                        }
                    }
                }).build());
        // Badge slices are added after the content, so the first-comment and pinned icons come at
        // the end of the text.
        if (replayBean.isIs_first_comment()) {
            holder.tv_replay_content.addSlice(new Slice.Builder("首评")
                    .setImageResource(R.mipmap.icon_first_green)
                    .build());
        }
        if (replayBean.getIs_top().equals("1")) {
            holder.tv_replay_content.addSlice(new Slice.Builder("置顶")
                    .setImageResource(R.mipmap.icon_top_red)
                    .build());
        }
        // When can_silent is 1, the delete-and-ban action is shown and report is hidden. Otherwise
        // report is shown, unless the reply is the current user's own.
        if (replayBean.getCan_silent() == 1) {
            holder.tv_delete_banned.setVisibility(View.VISIBLE);
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_delete_banned.setVisibility(View.GONE);
            if (replayBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                holder.tv_report.setVisibility(View.GONE);
            } else {
                holder.tv_report.setVisibility(View.VISIBLE);
            }
        }
        // Draws the text only after every slice has been added. Slices added after this call would
        // not appear until the next display.
        holder.tv_replay_content.display();
        // The tags hold the bound position that Holder.onClick reads. Because every change calls
        // notifyDataSetChanged, each row is bound again and its tags stay in line with replayList.
        holder.tv_replay.setTag(position);
        holder.tv_like_count.setTag(position);
        holder.ll_head.setTag(position);
        holder.iv_energy.setTag(position);
        holder.tv_report.setTag(position);
        holder.tv_delete_banned.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the list may be absent until setNewData supplies one.
        return replayList == null ? 0 : replayList.size();
    }

    /**
     * Looks up the row's views once. Every clickable child uses this holder as its single click
     * listener.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_head;
        private SpannableTextView tv_replay_content;
        private TextView tv_replay, tv_like_count;
        private TextView tv_title, tv_report, tv_delete_banned;
        private ImageView iv_energy;
        private LinearLayout ll_head, ll_name;
        private TextView tv_name;
        private TextView tv_time_school;
        private TextView tv_address_ip;

        /**
         * Each view registered here gets a position tag in onBindViewHolder, which onClick relies
         * on when it casts the tag to int.
         */
        public Holder(View view) {
            super(view);
            ll_head = view.findViewById(R.id.ll_head);
            ll_name = view.findViewById(R.id.ll_name);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time_school = view.findViewById(R.id.tv_time_and_school);
            tv_replay_content = view.findViewById(R.id.tv_replay_content);
            tv_address_ip = view.findViewById(R.id.tv_address_ip);
            tv_replay = view.findViewById(R.id.tv_replay);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            iv_energy = view.findViewById(R.id.iv_energy);
            tv_title = view.findViewById(R.id.tv_title);
            tv_report = view.findViewById(R.id.tv_report);
            tv_delete_banned = view.findViewById(R.id.tv_delete_banned);
            ll_head.setOnClickListener(this);
            tv_replay.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
            tv_report.setOnClickListener(this);
            tv_delete_banned.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag, not a stored field, gives the position, so the bean is read from replayList
            // as it was when the row was last bound.
            int position = (int) view.getTag();
            CommentChildBean commentBean = replayList.get(position);
            switch (view.getId()) {
                // The avatar area opens the reply author's profile, or the login screen if no one
                // is logged in.
                case R.id.ll_head:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", commentBean.getCreate_uid());
                        context.startActivity(intent);
                        if (onItem != null) {
                            onItem.setIsRefresh(1);
                        }
                    }
                    break;
                // The badge opens the author's grade rules. This is the only action here with no
                // login check and no fast-click guard.
                case R.id.iv_energy:
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                // Toggles the like locally before the request. For example, a liked reply with
                // count "5" becomes unliked with "4" and sends a cancel request; an unliked reply
                // with "5" becomes liked with "6", plays the animation and sends a like request.
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        // The count is parsed as an int, so the bean's digg count must hold a
                        // decimal number string.
                        int count = Integer.parseInt(commentBean.getDigg_count());
                        if (commentBean.getIs_digg() == 1) {
                            commentBean.setIs_digg(0);
                            commentBean.setDigg_count("" + (count - 1) + "");
                            cancelCommentLike(commentBean.getComment_id());
                        } else {
                            goodView.show(tv_like_count);
                            commentBean.setIs_digg(1);
                            commentBean.setDigg_count("" + (count + 1) + "");
                            goCommentLike(commentBean.getComment_id());
                        }
                        // Redraws all rows so the new count and the button's selected state appear
                        // at once. The server's answer never rolls them back.
                        notifyDataSetChanged();

                    }
                    break;
                // The reply button posts the same reply event as tapping the reply text of someone
                // else's reply.
                case R.id.tv_replay:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        EventBus.getDefault().post(new RefreshEvent("回复竞赛2级评论", commentBean.getComment_id(), commentBean.getCreate_uid(), commentBean.getNick_name(), mCommentBean));
                    }
                    break;
                // Opens the report screen with a fixed source label, the reply's id and the type
                // "contest_thread".
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        intent = new Intent(context, ReportActivity.class);
                        intent.putExtra("intent_source", "评论举报");
                        intent.putExtra("intent_id", commentBean.getComment_id());
                        intent.putExtra("intent_type", "contest_thread");
                        context.startActivity(intent);
                        if (onItem != null) {
                            onItem.setIsRefresh(1);
                        }
                    }
                    break;
                // Shown only when can_silent is 1. The dialog takes the author's nickname as its
                // title, and confirming sends the delete-and-ban request.
                case R.id.tv_delete_banned:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                    } else {
                        new DeleteBannedDialog(context)
                                .builder()
                                .setCancelable(true)
                                .setTitle(commentBean.getNick_name())
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setDeleteButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The lists change, and the rows are redrawn, only when
                                        // the server answers with code 0.
                                        deleteBannedCommentLike(commentBean.getComment_id());
                                    }
                                }).show();
                    }

                    break;
            }
        }
    }

    /**
     * Sends a like for the given comment id. The response is parsed as JSON and logged, but
     * nothing in the adapter depends on it, because onClick has already updated the bean.
     */
    private void goCommentLike(String like_id) {
        RetrofitUtil.getInstance().likeCompeteComment(ApiConstants.BASE_API_URL, like_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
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
     * Mirrors goCommentLike for removing a like. The local count and state were already lowered
     * before this call.
     */
    private void cancelCommentLike(String delete_id) {
        RetrofitUtil.getInstance().cancelLikeCompeteComment(ApiConstants.BASE_API_URL, delete_id, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论取消点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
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
     * Deletes the comment and bans its author. Only code 0 removes the reply and redraws the rows.
     */
    private void deleteBannedCommentLike(String delete_id) {
        RetrofitUtil.getInstance().deleteBannedCompeteComment(ApiConstants.BASE_API_URL, delete_id, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("删除并禁言评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Only code 0 removes the reply. Other codes, unparsable JSON and network
                        // errors leave the lists and rows as they are.
                        if (code == 0) {
                            removeReply(delete_id);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("删除并禁言评论P", error);
            }
        });
    }

    /**
     * Deletes the user's own comment. Only code 0 removes the reply and redraws the rows.
     */
    private void deleteCommentLike(String delete_id) {
        RetrofitUtil.getInstance().deleteCompeteComment(ApiConstants.BASE_API_URL, delete_id, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("删除评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Same rule as the delete-and-ban path: any answer other than code 0
                        // leaves the reply shown.
                        if (code == 0) {
                            removeReply(delete_id);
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
     * Removes the reply by id from the shown and the full list, writes the full list back to the
     * parent comment and redraws the rows.
     */
    private void removeReply(String commentId) {
        // Both lists are changed before the full list is written back to the parent comment, so
        // the parent's child list no longer holds the deleted reply.
        removeReply(replayList, commentId);
        removeReply(allReplayList, commentId);
        mCommentBean.setCommentChildBeans(allReplayList);
        notifyDataSetChanged();
    }

    /**
     * Matches by comment id with TextUtils.equals, which accepts nulls. It stops at the first
     * match, so with duplicate ids only the earliest is removed. An id that is not found leaves
     * the list unchanged.
     */
    private void removeReply(List<CommentChildBean> list, String commentId) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(commentId, list.get(i).getComment_id())) {
                list.remove(i);
                return;
            }
        }
    }

    /**
     * Optional listener. Every call site checks for null, so the adapter works without one.
     */
    private OnItem onItem;

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;

    }

    /**
     * The host is told through setIsRefresh. In this adapter it is called only with 1, right after
     * a profile, grade rule or report screen is started.
     */
    public interface OnItem {
        void setIsRefresh(int isRefresh);
    }
}
