/*
 * Binds a list of first-level question comments, one row per comment: avatar, name, school line,
 * grade badge, like button and a nested reply list that the row's Holder keeps in its own
 * QuestionCommentChildAdapter. A full bind draws the whole row. The string payloads "刷新问答点赞数据" and
 * "刷新问答评论数据" redraw only the like button or only the reply list. Holder clicks lead to one of four
 * things: opening another screen, an optimistic like toggle followed by a network call, a delete
 * dialog for the user's own comment, or an EventBus RefreshEvent that asks another subscriber to
 * open a reply. The comment list is kept by reference, and like toggles and server-confirmed
 * deletions change it in place.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class QuestionChildAdapter extends RecyclerView.Adapter<QuestionChildAdapter.Holder> {

    /**
     * Used for image loading, intents, the delete dialog, layout managers and dimension lookup;
     * row inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * Passed to the login redirect and to each nested reply adapter.
     */
    private Activity mActivity;
    /**
     * May be null only as far as getItemCount is concerned; every other method indexes it
     * directly.
     */
    private List<CommentBean> commentList;//评论列表
    /**
     * Shown over the like button when a like is added, and handed to each nested adapter when it
     * is first built. A later setNewData does not reach adapters that already exist, because their
     * setNewData takes no GoodView.
     */
    private GoodView goodView;
    /**
     * One list shared by all rows. Every full bind of any row replaces it, and the expand click
     * and the "刷新问答评论数据" partial bind replace it too.
     */
    private List<CommentChildBean> mReplayList;


    /**
     * Stores the given references as they are; nothing is drawn until the RecyclerView binds rows.
     */
    public QuestionChildAdapter(Activity activity, Context context, List<CommentBean> commentList, GoodView goodView) {
        this.context = context;
        this.mActivity = activity;
        this.commentList = commentList;
        this.goodView = goodView;
    }

    /**
     * Swaps in a new list and GoodView, then redraws every row with notifyDataSetChanged, which
     * runs the full bind with empty payloads.
     */
    public void setNewData(List<CommentBean> commentList, GoodView goodView) {
        this.commentList = commentList;
        this.goodView = goodView;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root element are not applied;
        // RecyclerView then gives the view its layout manager's default params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_list, null);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * RecyclerView passes here whatever was given to notifyItemChanged(position, payload). An
     * empty list means a full redraw. Only the first payload is checked, and a string that matches
     * neither key changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Same like-button logic as in the full bind, so a like toggle does not reload the
            // avatar or rebuild the reply list.
            if (payloads.get(0).equals("刷新问答点赞数据")) {
                CommentBean commentBean = commentList.get(position);

                if (commentBean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }

                // A count of "0" shows the "抢首赞" prompt in place of a number; any other count is
                // shown as its own text.
                if (commentBean.getDigg_count().equals("0")) {
                    holder.tv_like_count.setText("抢首赞");
                } else {
                    holder.tv_like_count.setText("" + commentBean.getDigg_count());
                }

            } else if (payloads.get(0).equals("刷新问答评论数据")) {

                //查看更多
                holder.tv_expand_all.setVisibility(View.GONE);
                // Copies every reply of this comment, not only the first three, so this payload is
                // what turns a collapsed reply list into a fully expanded one.
                mReplayList = new ArrayList<>(commentList.get(position).getCommentChildBeans());

                if (mReplayList.size() == 0) {
                    holder.rv_comment_child_list.setVisibility(View.GONE);
                } else {
                    holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                }

                // In the usual order, a full bind has already built this adapter. Building it here
                // covers a holder whose first bind arrives with this payload.
                if (holder.questionCommentChildAdapter == null) {
                    holder.questionCommentChildAdapter = new QuestionCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView, position);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.questionCommentChildAdapter);
                } else {
                    holder.questionCommentChildAdapter.setNewData(commentList.get(position), mReplayList, position);
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        // Full bind: rebuilds every part of the row from the comment at this position, because a
        // recycled Holder still shows whatever its last comment set.
        CommentBean commentBean = commentList.get(position);

        List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();

        // A new list on each bind. This list object is the one handed to this row's nested adapter
        // at the end of the method.
        mReplayList = new ArrayList<>();
        if (commentChildBeans != null) {
            // Three or fewer replies are all shown and the expand label is hidden. With more, only
            // the first three are copied and the label counts the rest: with 5 replies, 3 are
            // shown and it reads "展开剩余2条回复". When the replies are null, the list stays empty and
            // the expand label keeps the visibility it had before.
            if (commentChildBeans.size() >= 0 && commentChildBeans.size() <= 3) {
                //查看更多
                holder.tv_expand_all.setVisibility(View.GONE);

                for (int c = 0; c < commentChildBeans.size(); c++) {
                    mReplayList.add(commentChildBeans.get(c));
                }
            } else {
                //查看更多
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                holder.tv_expand_all.setText("展开剩余" + (commentChildBeans.size() - 3) + "条回复");

                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            }
        }

        // Loads the avatar as a circle, with the default head image as placeholder.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);

        // Creation time followed by the province that StringUtils.getProvince derives from the
        // comment's IP address.
        holder.tv_address_ip.setText((commentBean.getCreate_time() + " " + StringUtils.getProvince(commentBean.getIp_address())));

        holder.tv_name.setText(commentBean.getNick_name());

        // With no university name, the school line is hidden, the compete-count margin drops to 0
        // and the name block is centred on the avatar. Otherwise the school line shows the
        // university (plus the major when it is non-null), with a 10dp margin and the name block
        // aligned to the avatar's top.
        if (TextUtils.isEmpty(commentBean.getUnivs_name())) {
            holder.tv_time_and_school.setVisibility(View.GONE);
            setCompeteCountMargin(holder.tv_compete_count, 0);
            setLlNameVerticalCenter(holder.ll_name, holder.iv_head, true);
        } else {
            holder.tv_time_and_school.setVisibility(View.VISIBLE);
            if (commentBean.getMajor() != null) {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name() + " " + commentBean.getMajor());
            } else {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name());
            }

            setCompeteCountMargin(holder.tv_compete_count, context.getResources().getDimensionPixelSize(R.dimen.dp_10));
            setLlNameVerticalCenter(holder.ll_name, holder.iv_head, false);
        }

        // Both labels are empty unless their flag is set. Together with the content, which gets a
        // trailing space, they go to MyTextView.handleText, which draws the text.
        String headName = "";//首评

        if (commentBean.isIs_first_comment()) {
            headName = "首评";
        } else {
            headName = "";
        }

        String foreName = "";//置顶

        // Any Is_top value other than "1" leaves the pinned label empty.
        if (commentBean.getIs_top().equals("1")) {
            foreName = "置顶";
        } else if (commentBean.getIs_top().equals("0")) {
            foreName = "";
        }

        holder.tv_content.handleText(commentBean.getContent() + " ", foreName, headName, 17);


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

        // An empty reply list, for example a comment with no replies, collapses the nested
        // RecyclerView entirely.
        if (mReplayList.size() == 0) {
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            holder.rv_comment_child_list.setVisibility(View.VISIBLE);
        }


        // The role tag is shown only for role id "2"; a null role or any other value hides it.
        if (commentBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            if (commentBean.getRole_id().equals("2")) {
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
        }

        // A non-zero VIP level takes priority over the ordinary grade. Levels "1" to "3" each set
        // a name colour and a metal badge. Any other non-zero value shows the badge view but
        // leaves its colour and image as the recycled view had them.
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
            // Without VIP, the name goes back to black. Level "-1" hides the badge, and "0" to "9"
            // pick the matching grade image. Any other value shows the badge view with the image
            // it already held.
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

        // Hidden on every bind, whatever margin the school branch set above.
        holder.tv_compete_count.setVisibility(View.GONE);

        // The logged-in user cannot report their own comment, so the report entry is hidden when
        // the creator id matches.
        if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // Each Holder builds its nested adapter and vertical layout manager once. Rebinding a
        // recycled Holder only feeds the existing adapter the new comment, reply list and
        // position.
        if (holder.questionCommentChildAdapter == null) {
            holder.questionCommentChildAdapter = new QuestionCommentChildAdapter(mActivity, commentBean, mReplayList, context, goodView, position);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
            holder.rv_comment_child_list.setAdapter(holder.questionCommentChildAdapter);
        } else {
            holder.questionCommentChildAdapter.setNewData(commentBean, mReplayList, position);
        }

    }

    /**
     * Changes the margin only when the view's params support margins. setLayoutParams is called
     * again so the view is laid out with the new value.
     */
    private void setCompeteCountMargin(TextView tv, int leftMarginPx) {
        if (tv == null) return;
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = leftMarginPx;
            tv.setLayoutParams(mlp);
        }
    }

    /**
     * Needs ll_name to sit in a RelativeLayout, because its params are cast to
     * RelativeLayout.LayoutParams. Each branch removes the other branch's rule, so centring and
     * top alignment never apply together after this call.
     */
    private void setLlNameVerticalCenter(LinearLayout ll_name, View ivHead, boolean center) {
        if (ll_name == null || ivHead == null) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_name.getLayoutParams();
        if (center) {
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.removeRule(RelativeLayout.ALIGN_TOP);
        } else {
            lp.addRule(RelativeLayout.ALIGN_TOP, ivHead.getId());
            lp.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        ll_name.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * One listener serves all seven clickable views, and a switch on the view id picks the action.
     * The row's current comment is looked up at click time.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_name;
        private ImageView iv_head;//头像
        private TextView tv_name;//名字
        private TextView tv_time_and_school;//时间及学校
        private TextView tv_like_count;//点赞数
        private MyTextView tv_content;//评论内容
        private TextView tv_expand_all, tv_replay;//展开所有回复
        private RecyclerView rv_comment_child_list;//评论子列表
        /**
         * Built on the first bind that needs it and reused for every later comment this Holder
         * shows.
         */
        private QuestionCommentChildAdapter questionCommentChildAdapter;
        private TextView tv_address_ip;//时间+ip
        private TextView tv_title;//身份标签
        private TextView tv_compete_count, tv_report;//参赛数量
        private ImageView iv_energy;

        public Holder(@NonNull View itemView) {
            super(itemView);

            ll_name = itemView.findViewById(R.id.ll_name);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time_and_school = (TextView) itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = (TextView) itemView.findViewById(R.id.tv_like_count);
            tv_content = (MyTextView) itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = (RecyclerView) itemView.findViewById(R.id.rv_comment_child_list);
            tv_expand_all = (TextView) itemView.findViewById(R.id.tv_expand_all);
            iv_energy = (ImageView) itemView.findViewById(R.id.iv_energy);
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
        public void onClick(View v) {

            // getAdapterPosition gives the row's index at click time, which can differ from the
            // position the row was bound with after items were removed or moved.
            final CommentBean commentBean = commentList.get(getAdapterPosition());

            switch (v.getId()) {
                // Viewing a profile requires login; when logged in, it opens the user center for
                // the comment's creator.
                case R.id.iv_head://去用户中心
                    //还没有登录，点击后需要去登录
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", commentBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                case R.id.tv_like_count://点赞数

                    //快速点击
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    //还没有登录，点击后需要去登录
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }


                    // The UI changes before the request is sent. For example, a liked count of "5"
                    // becomes unliked "4" and the cancel call follows, while an unliked "5" plays
                    // the GoodView animation and becomes "6". Neither callback changes the local
                    // state, so it stays as set here whatever the server answers.
                    int commentLike = Integer.parseInt(commentBean.getDigg_count());

                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count("" + (commentLike - 1));
                        notifyItemChanged(getAdapterPosition(), "刷新问答点赞数据");
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        goodView.show(tv_like_count);

                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count("" + (commentLike + 1));
                        notifyItemChanged(getAdapterPosition(), "刷新问答点赞数据");
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
                case R.id.tv_content://点击文字
                    //快速点击
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    //还没有登录，点击后需要去登录
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    //自己的评论弹出删除确认，否则回复
                    if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                        DeleteDialog deleteDialog = new DeleteDialog(context);
                        deleteDialog.builder()
                                .setCancelable(true)
                                .setTitle("删除评论？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //取消操作
                                    }
                                })
                                .setDeleteButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The comment leaves the local list and the views are
                                        // redrawn only when the server answers code 0.
                                        deleteCommentLike(commentBean.getComment_id());

                                    }
                                })
                                .show();
                    } else {
                        EventBus.getDefault().post(new RefreshEvent("回复问答1级评论", this.getAdapterPosition(), commentBean));
                    }
                    break;
                case R.id.tv_expand_all://展开剩余回复
                    // Expands the row to all its replies. The partial bind triggered below copies
                    // the full list again from the comment, hands that copy to the row's nested
                    // adapter and hides the expand label.
                    List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();

                    mReplayList = new ArrayList<>();

                    mReplayList.addAll(commentChildBeans);
                    notifyItemChanged(getAdapterPosition(), "刷新问答评论数据");
                    break;
                // Opens the grade rules for the comment's creator. Unlike the other actions, it
                // needs neither login nor the fast-click guard.
                case R.id.iv_energy:
                    Intent intent2 = new Intent(context, GradeRuleActivity.class);
                    intent2.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent2);
                    break;
                // Posts the same reply request as a content tap, but for any comment, the user's
                // own included.
                case R.id.tv_replay:
                    //快速点击
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    //还没有登录，点击后需要去登录
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    EventBus.getDefault().post(new RefreshEvent("回复问答1级评论", this.getAdapterPosition(), commentBean));
                    break;
                // Opens the report screen, tagged as a comment report on a question thread, with
                // the comment id.
                case R.id.tv_report://举报


                    //快速点击
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    //还没有登录，点击后需要去登录
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    Intent intent3 = new Intent(context, ReportActivity.class);
                    intent3.putExtra("intent_source", "评论举报");
                    intent3.putExtra("intent_id", commentBean.getComment_id());//评论id
                    intent3.putExtra("intent_type", "question_thread");
                    context.startActivity(intent3);
                    break;
            }
        }
    }

    /*评论点赞*/
    private void goCommentLike(String commentId) {
        // Sends the like. An empty body is skipped. The reply's code is read, but nothing is done
        // with it, and malformed JSON is only printed.
        RetrofitUtil.getInstance().likeQuestionComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论点赞P", s);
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
            public void onError(String errorMessage) {
                LogcatUtil.d("评论点赞P", errorMessage);
            }
        });
    }

    /*取消评论点赞*/
    private void cancelCommentLike(String commentId) {
        // Counterpart of goCommentLike for removing a like, with the same handling of empty,
        // unparsable and error replies.
        RetrofitUtil.getInstance().cancelLikeQuestionComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {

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
            public void onError(String errorMessage) {
                LogcatUtil.d("评论取消点赞P", errorMessage);
            }
        });
    }

    /*删除问答评论*/
    private void deleteCommentLike(String commentId) {
        // Asks the server to delete the comment. The local list and screen change only inside the
        // success branch below; a network error is just logged.
        RetrofitUtil.getInstance().deleteQuestionComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        // Only code 0 removes the comment, redraws the list and broadcasts the
                        // deletion.
                        if (code == 0) {
                            // Removes the first comment whose id matches; TextUtils.equals also
                            // tolerates null ids. If none matches, the list is left as it is, but
                            // the redraw and the event below still happen.
                            for (int i = 0; i < commentList.size(); i++) {
                                if (TextUtils.equals(commentId, commentList.get(i).getComment_id())) {
                                    commentList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            //通知更新问答评论列表
                            EventBus.getDefault().post(new RefreshEvent("删除问答评论"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("删除评论P", errorMessage);
            }
        });
    }

}
