/*
 * Shows a moment's top-level comments in a RecyclerView. Each row binds author details, a vip or
 * level badge, the like state and a reply slice for a nested MomentCommentChildAdapter. Clicks go
 * through Holder.onClick, which opens other activities, posts RefreshEvents over EventBus, or
 * flips the like state on the bean and then calls the server. restoreLike and deleteCommentLike
 * then adjust the list from the network callbacks. Partial redraws rely on two payload strings
 * that the click handlers send and the payload bind overload compares, so both sides must use
 * identical text.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the top-level comments of a moment. Each row shows one comment and nests a
 * MomentCommentChildAdapter for its replies. Like changes local state first and then calls the
 * server, which puts it back on a failure; delete drops the row once the server confirms.
 */
public class MomentChildAdapter extends RecyclerView.Adapter<MomentChildAdapter.Holder> {
    /**
     * Used for image loading, starting activities, building layout managers and constructing child
     * adapters; row views are inflated from the parent's context instead.
     */
    private Context context;
    /**
     * Only passed on to LoginUtil.goActivityLogin and to each MomentCommentChildAdapter.
     */
    private Activity mActivity;
    /**
     * Kept by reference, not copied, so removing a deleted comment here also changes the caller's
     * list object.
     */
    private List<CommentBean> commentList;
    /**
     * Like animation shown on a tapped like view, also handed to every newly built child adapter.
     */
    private GoodView goodView;
    /**
     * Reply slice for the row being bound, shared by every holder. A full bind overwrites it, and
     * the reply payload branch rebuilds it from that row's bean with every reply.
     */
    private List<CommentChildBean> mReplayList;

    /**
     * Stores the four references as given; nothing is drawn until the RecyclerView asks for binds.
     */
    public MomentChildAdapter(Activity mActivity, Context context, List<CommentBean> dataList, GoodView goodView) {
        this.context = context;
        this.mActivity = mActivity;
        this.commentList = dataList;
        this.goodView = goodView;
    }

    /**
     * Swaps the list and redraws every row with full binds. Holders that already own a child
     * adapter pass it only the bean and the reply slice, so those child adapters keep the goodView
     * they were built with.
     */
    public void setNewData(List<CommentBean> dataList, GoodView goodView) {
        this.commentList = dataList;
        this.goodView = goodView;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Like payload: only the selected state and the count text are rewritten, so a like
            // tap does not rebind the whole row or its nested reply list.
            if (payloads.get(0).equals("刷新须臾点赞数据")) {
                CommentBean commentBean = commentList.get(position);
                if (commentBean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                // A count of "0" shows the placeholder label instead of a number; for example "0"
                // gives the placeholder and "5" gives "5".
                if (commentBean.getDigg_count().equals("0")) {
                    holder.tv_like_count.setText("抢首赞");
                } else {
                    holder.tv_like_count.setText(commentBean.getDigg_count() + "");
                }
            } else if (payloads.get(0).equals("刷新须臾评论数据")) {
                // Reply payload, sent by the expand click: every reply of this row is shown.
                // The expand button is hidden because nothing is left to expand.
                holder.tv_expand_all.setVisibility(View.GONE);
                // Copies the bean's replies so the child adapter holds its own list; a null reply
                // list becomes empty, which hides the nested list just below.
                List<CommentChildBean> all = commentList.get(position).getCommentChildBeans();
                mReplayList = all == null ? new ArrayList<>() : new ArrayList<>(all);
                if (mReplayList.size() == 0) {
                    holder.rv_comment_child_list.setVisibility(View.GONE);
                } else {
                    holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                }
                // Same create-or-reuse step as the full bind, so this branch also works on a
                // holder that has no child adapter yet.
                if (holder.momentCommentChildAdapter == null) {
                    holder.momentCommentChildAdapter = new MomentCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.momentCommentChildAdapter);
                } else {
                    holder.momentCommentChildAdapter.setNewData(commentList.get(position), mReplayList);
                }

            }
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Builds the reply slice first, because both the expand button and the nested list's
        // visibility depend on its size.
        CommentBean itemBean = commentList.get(position);

        List<CommentChildBean> commentChildBeans = itemBean.getCommentChildBeans();
        mReplayList = new ArrayList<>();
        // With null replies the slice stays empty, the expand button's visibility is not touched,
        // and the nested list is hidden further down.
        if (null != commentChildBeans) {
            // The lower bound is always true, so any list of up to three replies is shown whole
            // and the expand button is hidden.
            if (commentChildBeans.size() >= 0 && commentChildBeans.size() <= 3) {
                holder.tv_expand_all.setVisibility(View.GONE);
                for (int i = 0; i < commentChildBeans.size(); i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            } else {
                // More than three replies: only the first three go into the slice. For example, 5
                // replies copy indices 0 to 2, and the label carries 5 - 3 = 2.
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                holder.tv_expand_all.setText("展开剩余" + (commentChildBeans.size() - 3) + "条回复");
                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            }
        }
        // Avatar is drawn as a circle, with the placeholder head image used by GlideLoadUtils.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, itemBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Creation time and the province that StringUtils.getProvince derives from the IP address
        // share one line, separated by a space.
        holder.tv_address_ip.setText(itemBean.getCreate_time() + " " + StringUtils.getProvince(itemBean.getIp_address()));
        holder.tv_name.setText(itemBean.getNick_name());
        // Without a major, only the university name is shown.
        if (itemBean.getMajor() != null) {
            holder.tv_time_and_school.setText(itemBean.getUnivs_name() + " " + itemBean.getMajor());
        } else {
            holder.tv_time_and_school.setText(itemBean.getUnivs_name());
        }
        holder.tv_content.handleText(itemBean.getContent(), 17);
        if (itemBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        if (itemBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(itemBean.getDigg_count() + "");
        }
        // The nested list is hidden whenever the slice is empty, whether the comment has no
        // replies or a null list.
        if (mReplayList.size() == 0) {
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            holder.rv_comment_child_list.setVisibility(View.VISIBLE);
        }

        // The shared row layout has title and count views that this adapter always hides.
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_compete_count.setVisibility(View.GONE);

        // A non-"0" vip level takes priority over the plain level: tiers "1" to "3" each set their
        // own name color and badge image.
        if (!itemBean.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (itemBean.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (itemBean.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (itemBean.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            // Without vip, the name is black and the badge depends on level: "-1" hides it, and
            // "0" to "9" each pick a matching grade image.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (itemBean.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (itemBean.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (itemBean.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (itemBean.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (itemBean.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (itemBean.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (itemBean.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (itemBean.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (itemBean.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (itemBean.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (itemBean.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }

        // Compares the author id with the logged-in user id, so the report button is hidden only
        // on the user's own comments.
        if (itemBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // One child adapter and layout manager are built per holder. A recycled holder reuses them
        // through setNewData, so scrolling does not create new adapters.
        if (holder.momentCommentChildAdapter == null) {
            holder.momentCommentChildAdapter = new MomentCommentChildAdapter(mActivity, itemBean, mReplayList, context, goodView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
            holder.rv_comment_child_list.setAdapter(holder.momentCommentChildAdapter);
        } else {
            holder.momentCommentChildAdapter.setNewData(itemBean, mReplayList);
        }


    }


    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * The like count was already changed locally before this call. A non-zero code or an error
     * puts the local state back.
     */
    private void goCommentLike(String resourceId) {
        // Called after the tap has already set is_digg to 1 and raised the count on the bean.
        RetrofitUtil.getInstance().likeMomentComment(ApiConstants.BASE_API_URL, resourceId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论点赞P", result);
                // An empty body or unparseable JSON leaves the local like in place; only a parsed
                // non-zero code or onError calls restoreLike.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") != 0) {
                            restoreLike(resourceId, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论点赞P", error);
                restoreLike(resourceId, 0);
            }
        });
    }

    /**
     * Mirror of goCommentLike for an unlike: the bean already holds is_digg 0 and the lowered
     * count, so a parsed non-zero code or an error restores is_digg 1.
     */
    private void cancelCommentLike(String resourceId) {
        RetrofitUtil.getInstance().cancelLikeMomentComment(ApiConstants.BASE_API_URL, resourceId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论取消点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") != 0) {
                            restoreLike(resourceId, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论取消点赞P", error);
                restoreLike(resourceId, 1);
            }
        });
    }

    /**
     * Finds the bean by comment id rather than position, so the result stays correct even if rows
     * moved while the request was pending. Only beans whose state differs from isDigg change, so a
     * repeated call does not count twice. Example: a like took count 4 to 5 with is_digg 1;
     * restoreLike(id, 0) sets is_digg 0, count 4, then sends the like payload redraw.
     */
    private void restoreLike(String resourceId, int isDigg) {
        for (int i = 0; commentList != null && i < commentList.size(); i++) {
            CommentBean bean = commentList.get(i);
            if (resourceId.equals(bean.getComment_id()) && bean.getIs_digg() != isDigg) {
                int count = Integer.parseInt(bean.getDigg_count());
                bean.setIs_digg(isDigg);
                bean.setDigg_count((isDigg == 1 ? count + 1 : count - 1) + "");
                notifyItemChanged(i, "刷新须臾点赞数据");
            }
        }
    }

    /**
     * Sends the server delete for the comment. Only code 0 removes the row from commentList,
     * redraws the list and posts the refresh event; other codes and errors just log.
     */
    private void deleteCommentLike(String resourceId) {
        // Nothing is changed locally before this request, so a failure leaves the row exactly as
        // it was.
        RetrofitUtil.getInstance().deleteComment(ApiConstants.BASE_API_URL, resourceId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("删除评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // Removes only the first row with a matching id, then redraws every
                            // row with full binds and posts a RefreshEvent for EventBus
                            // subscribers.
                            for (int i = 0; i < commentList.size(); i++) {
                                if (resourceId.equals(commentList.get(i).getComment_id())) {
                                    commentList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new RefreshEvent("删除须臾评论"));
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
     * Holds one row's views and its nested child adapter; each clickable view in the row reports
     * to this holder's onClick.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name;
        private ImageView iv_head;
        private ImageView iv_energy;
        private TextView tv_time_and_school;
        private TextView tv_like_count;
        private TextView tv_address_ip;
        private MyTextView tv_content;
        private TextView tv_expand_all;
        private RecyclerView rv_comment_child_list;
        /**
         * Created on the first bind and kept across recycling; both bind paths reuse it when it is
         * present.
         */
        private MomentCommentChildAdapter momentCommentChildAdapter;
        private TextView tv_title;
        private TextView tv_compete_count;
        private TextView tv_replay;
        private TextView tv_report;

        public Holder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_energy = (ImageView) itemView.findViewById(R.id.iv_energy);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time_and_school = (TextView) itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = (TextView) itemView.findViewById(R.id.tv_like_count);
            tv_content = (MyTextView) itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = (RecyclerView) itemView.findViewById(R.id.rv_comment_child_list);
            tv_expand_all = (TextView) itemView.findViewById(R.id.tv_expand_all);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_compete_count = (TextView) itemView.findViewById(R.id.tv_compete_count);
            tv_address_ip = (TextView) itemView.findViewById(R.id.tv_address_ip);
            tv_replay = (TextView) itemView.findViewById(R.id.tv_replay);
            tv_report = (TextView) itemView.findViewById(R.id.tv_report);
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_expand_all.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
            tv_replay.setOnClickListener(this);
            tv_report.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the bean at the holder's current adapter position at click time, so the tap
            // acts on whatever comment the row shows now.
            CommentBean commentBean = commentList.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.iv_head:
                    if (LoginUtil.isLogin()) {
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", commentBean.getCreate_uid());
                        context.startActivity(intent);
                    } else {
                        LoginUtil.goActivityLogin(mActivity, context);
                    }
                    break;
                // Opens the grade rule screen for the comment's author without any login check,
                // unlike the other actions.
                case R.id.iv_energy:
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);

                    break;
                case R.id.tv_replay:
                    // Rapid repeat taps caught by the fast-click guard are ignored, which keeps
                    // one tap from posting the reply event twice.
                    if (NoFastClickUtils.isFastClick()) return;
                    if (LoginUtil.isLogin()) {
                        // The event carries the row position and the bean, so a subscriber can
                        // open a reply to this exact comment.
                        EventBus.getDefault().post(new RefreshEvent("回复须臾1级评论", getAdapterPosition(), commentBean));
                    } else {
                        LoginUtil.goActivityLogin(mActivity, context);
                    }
                    break;
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick()) return;
                    if (LoginUtil.isLogin()) {
                        // The report screen receives the comment id plus fixed source and type
                        // values.
                        Intent intent1 = new Intent(context, ReportActivity.class);
                        intent1.putExtra("intent_source", "评论举报");
                        intent1.putExtra("intent_id", commentBean.getComment_id());
                        intent1.putExtra("intent_type", "video_thread");
                        context.startActivity(intent1);
                    } else {
                        LoginUtil.goActivityLogin(mActivity, context);
                    }
                    break;
                // Rebuilds the shared reply list with every reply, then sends the reply payload;
                // that payload bind rebuilds the list again from the bean and passes it to the
                // child adapter.
                case R.id.tv_expand_all:
                    List<CommentChildBean> commentChildBeans = commentList.get(getAdapterPosition()).getCommentChildBeans();
                    mReplayList = new ArrayList<>();
                    if (commentChildBeans == null) {
                        commentChildBeans = new ArrayList<>();
                    }
                    mReplayList.addAll(commentChildBeans);
                    notifyItemChanged(getAdapterPosition(), "刷新须臾评论数据");
                    break;
                case R.id.tv_content:
                    if (LoginUtil.isLogin()) {
                        // Tapping the content of one's own comment asks to delete it; tapping
                        // someone else's comment posts the same reply event as the reply button.
                        if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                            DeleteDialog dialog = new DeleteDialog(context);
                            dialog.builder()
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
                                            // The comment is removed and the list redrawn only
                                            // once the server confirms.
                                            deleteCommentLike(commentBean.getComment_id());
                                        }
                                    }).show();
                        } else {
                            EventBus.getDefault().post(new RefreshEvent("回复须臾1级评论", getAdapterPosition(), commentBean));
                        }
                    } else {
                        LoginUtil.goActivityLogin(mActivity, context);
                    }
                    break;
                case R.id.tv_like_count:
                    // The like is changed on the bean and redrawn before the request is sent, so
                    // the view updates at once and restoreLike has a changed state to undo if the
                    // server fails.
                    if (!NoFastClickUtils.isFastClick(500)) {
                        if (LoginUtil.isLogin()) {
                            // The count is parsed from the bean's string. Example: is_digg 0 and
                            // count "0" become is_digg 1 and "1", so the placeholder text turns
                            // into "1" and goodView plays on the like view.
                            int digg_count = Integer.parseInt(commentBean.getDigg_count());
                            // Unlike path: no animation is shown, the count drops by one, and
                            // cancelCommentLike restores is_digg 1 if the server fails.
                            if (commentBean.getIs_digg() == 1) {
                                commentBean.setIs_digg(0);
                                commentBean.setDigg_count((digg_count - 1) + "");
                                notifyItemChanged(getAdapterPosition(), "刷新须臾点赞数据");
                                cancelCommentLike(commentBean.getComment_id());
                            } else {
                                goodView.show(tv_like_count);
                                commentBean.setIs_digg(1);
                                commentBean.setDigg_count((digg_count + 1) + "");
                                notifyItemChanged(getAdapterPosition(), "刷新须臾点赞数据");
                                goCommentLike(commentBean.getComment_id());
                            }
                        } else {
                            LoginUtil.goActivityLogin(mActivity, context);
                        }
                    }
                    break;
            }
        }
    }
}
