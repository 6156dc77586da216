/*
 * Shows the top-level comments of a competition in a RecyclerView, one row per CommentBean, with a
 * nested list of replies in each row run by its own CompeteCommentChildAdapter. A full bind fills
 * the row and hands the first three replies to the nested list; tapping the expand link triggers a
 * payload bind that shows every reply. Like taps change the bean and redraw only the like view
 * before the request is sent, while delete requests remove the comment from the list only after
 * the server answers with code 0. Taps that open another screen, and refresh signals from the
 * nested adapters, reach the listener registered through setOnItemClick.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the nested adapter's OnItem so that refresh signals from reply rows reach this
 * adapter's own listener through setIsRefresh.
 */
public class CompeteChildAdapter extends RecyclerView.Adapter<CompeteChildAdapter.Holder> implements CompeteCommentChildAdapter.OnItem {

    private Context context;
    private List<CommentBean> commentList;
    /**
     * Plays its animation over the like view on a new like, and is handed to every nested reply
     * adapter.
     */
    private GoodView goodView;
    /**
     * One field shared by all rows: each full bind, payload bind and expand tap puts a fresh list
     * here, which is then passed to that row's nested adapter.
     */
    private List<CommentChildBean> mReplayList;
    /**
     * Receives setIsRefresh calls; may be null, so every use is guarded.
     */
    private OnItem onItem;
    /**
     * Used for the login redirect and passed to the nested adapters; context is used for starting
     * screens and loading resources.
     */
    private Activity mActivity;


    /**
     * The list is kept as given, so removeComment also removes the entry from the caller's list.
     */
    public CompeteChildAdapter(Activity mActivity, Context context, List<CommentBean> commentList, GoodView goodView) {
        this.context = context;
        this.mActivity = mActivity;
        this.commentList = commentList;
        this.goodView = goodView;
    }

    /**
     * Swaps the data and redraws every row; holders keep their nested adapters and pass the new
     * data to them on rebind.
     */
    public void setNewData(List<CommentBean> commentList, GoodView goodView) {
        this.commentList = commentList;
        this.goodView = goodView;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's layout_ attributes are not turned into layout params; the
        // RecyclerView gives the row its layout manager's default params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_list, null);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payload sent by the like tap: only the like view's selected state and text are
            // redrawn, so the avatar and the nested list are not reloaded.
            if (payloads.get(0).equals("刷新竞赛点赞数据")) {
                CommentBean commentBean = commentList.get(position);
                if (commentBean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                // The count is kept as a string; exactly "0" shows the first-like prompt instead
                // of a number.
                if (commentBean.getDigg_count().equals("0")) {
                    holder.tv_like_count.setText("抢首赞");
                } else {
                    holder.tv_like_count.setText("" + commentBean.getDigg_count());
                }
            } else if (payloads.get(0).equals("刷新竞赛评论数据")) {
                holder.tv_expand_all.setVisibility(View.GONE);
                // Refills mReplayList with every reply of the item, as the expand click does. The
                // expand link is hidden because nothing is left to expand.
                mReplayList = new ArrayList<>(commentList.get(position).getCommentChildBeans());
                if (mReplayList.size() == 0) {
                    holder.rv_comment_child_list.setVisibility(View.GONE);
                } else {
                    holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                }

                // A full bind normally creates the nested adapter first; if it is missing here it
                // is created and attached now, otherwise it gets the bean and the full reply list.
                if (holder.competeCommentChildAdapter == null) {
                    holder.competeCommentChildAdapter = new CompeteCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView);
                    LinearLayoutManager childLayoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(childLayoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.competeCommentChildAdapter);
                } else {
                    holder.competeCommentChildAdapter.setNewData(commentList.get(position), mReplayList);
                }
                // Registered again on every bind so the nested list's refresh calls reach
                // setIsRefresh on this adapter.
                holder.competeCommentChildAdapter.setOnItemClick(this);
            }
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Full bind: fills every view of the row from the bean, then hands the chosen replies to
        // the nested list.
        CommentBean commentBean = commentList.get(position);
        List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();
        // A new list on every bind, so the list already handed to an earlier row's nested adapter
        // is not changed here.
        mReplayList = new ArrayList();
        if (commentChildBeans != null) {
            // Up to three replies are all shown and the expand link is hidden. With more, only the
            // first three are copied and the link names the rest: 5 replies give three rows and a
            // count of 2. A null reply list leaves mReplayList empty, so the nested list is hidden
            // further down.
            if (commentChildBeans.size() >= 0 && commentChildBeans.size() <= 3) {
                holder.tv_expand_all.setVisibility(View.GONE);
                for (int i = 0; i < commentChildBeans.size(); i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            } else {
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                holder.tv_expand_all.setText("展开剩余" + (commentChildBeans.size() - 3) + "条回复");
                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            }
        }

        // Loads the avatar as a circle, with the placeholder head image as its fallback.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Creation time and the result of StringUtils.getProvince on the IP address, joined by one
        // space.
        holder.tv_address_ip.setText(commentBean.getCreate_time() + " " + StringUtils.getProvince(commentBean.getIp_address()));
        holder.tv_name.setText(commentBean.getNick_name());
        // The left margin of the compete count follows the school line: 0 px when the line is
        // hidden, the dp_10 dimension in pixels when it is shown.
        if (TextUtils.isEmpty(commentBean.getUnivs_name())) {
            holder.tv_time_and_school.setVisibility(View.GONE);
            setCompeteCountMargin(holder.tv_compete_count, 0);
        } else {
            holder.tv_time_and_school.setVisibility(View.VISIBLE);
            // A null major shows the school alone; any other major, even an empty one, is added
            // after a space.
            if (commentBean.getMajor() != null) {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name() + " " + commentBean.getMajor());
            } else {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name());
            }
            setCompeteCountMargin(holder.tv_compete_count, context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        }

        // The two tags start empty and are only filled when their flags are set: the first-comment
        // flag, and is_top equal to "1". The branch for "0" does nothing.
        String shouCh = "";
        String zhiCh = "";
        if (commentBean.isIs_first_comment()) {
            shouCh = "首评";
        }
        if (commentBean.getIs_top().equals("1")) {
            zhiCh = "置顶";
        } else if (commentBean.getIs_top().equals("0")) {

        }
        // A space is added after the content before MyTextView.handleText receives it with both
        // tags and the value 17.
        holder.tv_content.handleText(commentBean.getContent() + " ", zhiCh, shouCh, 17);
        if (commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        if (commentBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText("" + commentBean.getDigg_count());
        }

        if (mReplayList.size() == 0) {
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            holder.rv_comment_child_list.setVisibility(View.VISIBLE);
        }

        // The title is shown only when role_id is exactly "2"; null and every other value hide it.
        if (commentBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else if (commentBean.getRole_id().equals("2")) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }

        //蓝V认证/等级星星设置
        if (commentBean.getVip_level().equals("0")) {
            // When vip_level is "0" the name is black and the badge follows level: "-1" hides it,
            // and "0" to "9" each pick their own grade image.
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
        } else {
            // With a VIP level the badge is always shown. Levels "1", "2" and "3" each set a name
            // colour and a bronze, silver or gold badge.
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
        }

        //enter_num为-1隐藏，为0显示未挑战竞赛，否则显示次数
        if (commentBean.getEnter_num().equals("-1")) {
            holder.tv_compete_count.setVisibility(View.GONE);
        } else {
            holder.tv_compete_count.setVisibility(View.VISIBLE);
            if (commentBean.getEnter_num().equals("0")) {
                holder.tv_compete_count.setText("还未挑战竞赛");
            } else {
                // An enter_num of "5" puts 5 between the two fixed text parts.
                holder.tv_compete_count.setText("已挑战" + commentBean.getEnter_num() + "竞赛");
            }
        }

        // A can_silent of 1 shows the delete-and-ban action and hides reporting. Otherwise
        // reporting is offered only on comments by other users, tested by comparing create_uid
        // with the logged-in user id.
        if (commentBean.getCan_silent() == 1) {
            holder.tv_delete_banned.setVisibility(View.VISIBLE);
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_delete_banned.setVisibility(View.GONE);
            if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                holder.tv_report.setVisibility(View.GONE);
            } else {
                holder.tv_report.setVisibility(View.VISIBLE);
            }
        }


        // Each holder keeps one nested adapter across rebinds: it is created with a vertical
        // LinearLayoutManager the first time, and later binds only pass it the new bean and
        // replies.
        if (holder.competeCommentChildAdapter == null) {
            holder.competeCommentChildAdapter = new CompeteCommentChildAdapter(mActivity, commentBean, mReplayList, context, goodView);
            LinearLayoutManager childLayoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(childLayoutManager);
            holder.rv_comment_child_list.setAdapter(holder.competeCommentChildAdapter);
        } else {
            holder.competeCommentChildAdapter.setNewData(commentBean, mReplayList);
        }
        holder.competeCommentChildAdapter.setOnItemClick(this);
    }

    /**
     * Changes only the left margin. A null view, or params that are not MarginLayoutParams, leaves
     * the layout as it is. Setting the params again makes the view apply the new margin.
     */
    private void setCompeteCountMargin(TextView tvCompeteCount, int marginLeftPx) {
        if (tvCompeteCount == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = tvCompeteCount.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.leftMargin = marginLeftPx;
            tvCompeteCount.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows instead of throwing.
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public void setIsRefresh(int isRefresh) {
        if (onItem != null) {
            onItem.setIsRefresh(isRefresh);
        }
    }


    /**
     * Looks up the row's views once and registers itself as the click listener for eight of them,
     * so a single onClick handles every tap in the row by view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_head;
        private TextView tv_name, tv_time_and_school, tv_like_count, tv_expand_all, tv_title, tv_replay, tv_compete_count, tv_address_ip, tv_report, tv_delete_banned;
        private MyTextView tv_content;
        private RecyclerView rv_comment_child_list;
        /**
         * The nested adapter for this row, created on the first bind and reused while the holder
         * is recycled.
         */
        private CompeteCommentChildAdapter competeCommentChildAdapter;
        private ImageView iv_energy;


        public Holder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = itemView.findViewById(R.id.rv_comment_child_list);
            tv_expand_all = itemView.findViewById(R.id.tv_expand_all);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_compete_count = itemView.findViewById(R.id.tv_compete_count);
            tv_address_ip = itemView.findViewById(R.id.tv_address_ip);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_report = itemView.findViewById(R.id.tv_report);
            tv_delete_banned = itemView.findViewById(R.id.tv_delete_banned);

            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_expand_all.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
            tv_replay.setOnClickListener(this);
            tv_report.setOnClickListener(this);
            tv_delete_banned.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the comment at the holder's current adapter position, so a tap acts on the
            // row's present data even after items above it were removed.
            final CommentBean commentBean = commentList.get(getAdapterPosition());
            switch (v.getId()) {
                case R.id.iv_head:
                    // Most actions share this guard: a user who is not logged in is sent to the
                    // login screen, and the action stops.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);
                    // Tells the listener that another screen was opened, with the value 1.
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_like_count:
                    // Repeated taps in quick succession are dropped, so one tap sends only one
                    // like or unlike request.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The toggle changes the bean first, redraws with the like payload, then sends
                    // the request, whose callbacks only log. From count "4", unliking stores "3"
                    // and liking stores "5". Reaching "0" brings back the first-like prompt.
                    int likeCount = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count("" + (likeCount - 1));
                        notifyItemChanged(getAdapterPosition(), "刷新竞赛点赞数据");
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        // The animation plays only when a like is added, not when one is removed.
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count("" + (likeCount + 1));
                        notifyItemChanged(getAdapterPosition(), "刷新竞赛点赞数据");
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
                case R.id.tv_expand_all:
                    // Puts every reply in mReplayList and sends the comment payload. That bind
                    // rebuilds the same full list from the bean, hides the expand link and hands
                    // the list to the nested adapter.
                    List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();
                    mReplayList = new ArrayList();
                    mReplayList.addAll(commentChildBeans);
                    notifyItemChanged(getAdapterPosition(), "刷新竞赛评论数据");
                    break;
                case R.id.tv_replay:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Reply handling is left to EventBus subscribers, which receive the row
                    // position and the bean.
                    EventBus.getDefault().post(new RefreshEvent("回复竞赛1级评论", getAdapterPosition(), commentBean));
                    break;
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The report screen gets the comment id with the "contest_thread" type and a
                    // source label.
                    Intent IntentR = new Intent(context, ReportActivity.class);
                    IntentR.putExtra("intent_source", "评论举报");
                    IntentR.putExtra("intent_id", commentBean.getComment_id());
                    IntentR.putExtra("intent_type", "contest_thread");
                    context.startActivity(IntentR);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_delete_banned:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The cancel button's listener is empty; only the delete button sends a
                    // request, titled with the author's nickname.
                    new DeleteBannedDialog(context).builder().setCancelable(true)
                            .setTitle(commentBean.getNick_name())
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setDeleteButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The comment leaves the list and the rows are redrawn only when the
                            // server answers with code 0.
                            deleteBannedCommentLike(commentBean.getComment_id());
                        }
                    }).show();
                    break;
                case R.id.iv_energy:
                    // Unlike the other actions, opening the grade rules needs no login and has no
                    // fast-tap check; the author's user id is passed.
                    Intent gradeRuleIntent = new Intent(context, GradeRuleActivity.class);
                    gradeRuleIntent.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(gradeRuleIntent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_content:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Tapping one's own comment asks before deleting it; tapping another user's
                    // comment posts the same reply event as the reply button.
                    if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                        new DeleteDialog(context).builder().setCancelable(true)
                                .setTitle("删除评论？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setDeleteButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteCommentLike(commentBean.getComment_id());
                            }
                        }).show();
                    } else {
                        EventBus.getDefault().post(new RefreshEvent("回复竞赛1级评论", getAdapterPosition(), commentBean));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Sends a like for the comment. Both callbacks only log, and a body that is not JSON only
     * prints a stack trace; the row was already changed by the tap.
     */
    private void goCommentLike(String commentID) {
        RetrofitUtil.getInstance().likeCompeteComment(ApiConstants.BASE_API_URL, commentID, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        mJSONObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("评论点赞P", s);
            }
        });
    }

    /**
     * Same pattern as goCommentLike but on the cancel-like endpoint; the decrement shown in the
     * row stays as set by the tap.
     */
    private void cancelCommentLike(String commentID) {
        RetrofitUtil.getInstance().cancelLikeCompeteComment(ApiConstants.BASE_API_URL, commentID, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论取消点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        mJSONObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("评论取消点赞P", s);
            }
        });
    }

    /**
     * 删除并禁言评论
     *
     * @param commentID
     */
    private void deleteBannedCommentLike(String commentID) {
        // Only a response whose code is 0 removes the comment, redraws every row and posts a
        // refresh event. Other codes, an empty body, bad JSON or a network error only log or
        // print, and the list keeps the comment.
        RetrofitUtil.getInstance().deleteBannedCompeteComment(ApiConstants.BASE_API_URL, commentID, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除并禁言评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            removeComment(commentID);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new RefreshEvent("删除竞赛评论"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("删除并禁言评论P", s);
            }
        });
    }

    /**
     * Removes the first entry whose comment id matches and stops; TextUtils.equals lets null ids
     * be compared. No match leaves the list unchanged. With ids a, b, c and commentID b, the entry
     * at index 1 is removed and c moves to index 1.
     */
    private void removeComment(String commentID) {
        for (int i = 0; i < commentList.size(); i++) {
            if (TextUtils.equals(commentID, commentList.get(i).getComment_id())) {
                commentList.remove(i);
                return;
            }
        }
    }

    /**
     * Same flow as deleteBannedCommentLike on the plain delete endpoint: the comment leaves the
     * list and rows are redrawn only on code 0, then a refresh event is posted.
     */
    private void deleteCommentLike(String commentID) {
        RetrofitUtil.getInstance().deleteCompeteComment(ApiConstants.BASE_API_URL, commentID, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        int code = mJSONObject.getInt("code");
                        if (code == 0) {
                            removeComment(commentID);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new RefreshEvent("删除竞赛评论"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("删除评论P", s);
            }
        });
    }

    /**
     * Only one listener is held; a new call replaces the old one, and null turns the callbacks
     * off.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Taps in this adapter always pass 1, while values from the nested adapters are passed on as
     * they come.
     */
    public interface OnItem {
        void setIsRefresh(int isRefresh);
    }

}
