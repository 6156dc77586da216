/*
 * Binds an article's top-level comments into list rows and gives each row its own nested reply
 * list, driven by an ArticleCommentChildAdapter kept on the Holder. A full bind fills the header
 * views and hands at most three replies to the child adapter. Tapping the expand label triggers a
 * partial bind, keyed by a payload string, that hands over every reply. Like and unlike change the
 * CommentBean at once, redraw only the like view, and then send the request. Deleting changes the
 * shared comment list only after the server answers. Replying is handed off by posting a
 * RefreshEvent on EventBus.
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

public class ArticleChildAdapter extends RecyclerView.Adapter<ArticleChildAdapter.Holder> {


    /**
     * Used as the source activity for login redirects and passed on to every child adapter.
     */
    private Activity mActivity;
    /**
     * Held by reference, not copied, so the removal in deleteCommentLike also changes the list the
     * caller passed in; every adapter position indexes into it.
     */
    private List<CommentBean> commentList;
    /**
     * Used for image loading, dimension lookup, the delete dialog and every startActivity call
     * made from a row.
     */
    private Context context;
    /**
     * Played over the like label when a like is added, and shared with every child adapter.
     */
    private GoodView goodView;
    /**
     * Reply subset for the row being bound or expanded. Every full bind, every expand click and
     * the partial refresh assign a new list.
     */
    private List<CommentChildBean> mReplayList;

    public ArticleChildAdapter(Activity mActivity, Context context, List<CommentBean> commentList, GoodView goodView) {
        this.context = context;
        this.mActivity = mActivity;
        this.commentList = commentList;
        this.goodView = goodView;
    }

    /**
     * Swaps the list and animation view and then rebinds every row; existing holders keep their
     * child adapters, which receive the new data through setNewData during the rebind.
     */
    public void setNewData(List<CommentBean> commentList, GoodView goodView) {
        this.commentList = commentList;
        this.goodView = goodView;
        this.notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        // Only the first payload is compared; a payload matching neither string leaves the row
        // untouched.
        if (payloads.isEmpty()) {
            //如果payloads是空的，则说明不存在要局部更新的数据，走老方法，全量刷新
            onBindViewHolder(holder, position);
        } else {//这里就是局部刷新要操作的地方了，payloads里面的参数要和上面传递的参数保持一致！
            //获取到刷新的文本数据，设置
            if (payloads.get(0).equals("刷新文章点赞数据")) {
                // Updates only the like label so the content text, badge and nested list are not
                // rebound; the logic matches the full bind so both paths show the same state.
                CommentBean commentItemBean = commentList.get(position);
                if (commentItemBean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                // Digg count is compared as a string, for example "0" shows the first-like prompt
                // and "12" shows 12.
                if (commentItemBean.getDigg_count().equals("0")) {
                    holder.tv_like_count.setText("抢首赞");
                } else {
                    holder.tv_like_count.setText(commentItemBean.getDigg_count() + "");
                }
            } else if (payloads.get(0).equals("刷新文章评论数据")) {
                // The expand label hides because this path always shows every reply.
                holder.tv_expand_all.setVisibility(View.GONE);

                // Refills mReplayList with all replies of this same row, as the expand click does.
                mReplayList = new ArrayList<>(commentList.get(position).getCommentChildBeans());
                // A row whose reply list is empty hides the nested list instead of showing an
                // empty area.
                if (mReplayList.size() == 0) {
                    holder.rv_comment_child_list.setVisibility(View.GONE);
                } else {
                    holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                }
                //创建子View的Adapter
                if (holder.articleCommentChildAdapter == null) {
                    holder.articleCommentChildAdapter = new ArticleCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView, position);
                    //设置布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(layoutManager);
                    //给ItemView的子View设置Adapter
                    holder.rv_comment_child_list.setAdapter(holder.articleCommentChildAdapter);
                } else {
                    holder.articleCommentChildAdapter.setNewData(commentList.get(position), mReplayList, position);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Full bind, used on first display, on notifyDataSetChanged and whenever no payload is
        // given.
        CommentBean commentBean = commentList.get(position);
        List<CommentChildBean> commentChildList = commentBean.getCommentChildBeans();
        // A fresh list on every bind keeps the child adapter from holding the reply subset of the
        // row this holder showed before.
        mReplayList = new ArrayList<>();
        if (commentChildList != null) {
            // Up to three replies are shown in full, for example two replies are both copied and
            // the expand label is hidden; a null reply list leaves the subset empty and the nested
            // list hidden below.
            if (commentChildList.size() >= 0 && commentChildList.size() <= 3) {
                holder.tv_expand_all.setVisibility(View.GONE);
                for (int i = 0; i < commentChildList.size(); i++) {
                    mReplayList.add(commentChildList.get(i));
                }
            } else {
                // With more than three replies, for example five, the label reads the remaining
                // count of 2 and only the first three replies are copied.
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                holder.tv_expand_all.setText("展开剩余" + (commentChildList.size() - 3) + "条回复");
                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildList.get(i));
                }
            }
        }
        // Loads the avatar cropped to a circle, with a placeholder head while it loads or when it
        // has no image.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Creation time followed by the province that StringUtils.getProvince derives from the
        // stored IP address.
        holder.tv_address_ip.setText(commentBean.getCreate_time() + " " + StringUtils.getProvince(commentBean.getIp_address()));
        holder.tv_name.setText(commentBean.getNick_name());
        // Without a university the school line hides and the name block is centred beside the
        // avatar; with one it shows and the block aligns with the avatar's top, with a 10dp left
        // margin on the compete count.
        if (TextUtils.isEmpty(commentBean.getUnivs_name())) {
            holder.tv_time_and_school.setVisibility(View.GONE);
            setCompeteCountMargin(holder.tv_compete_count, 0);
            setLlNameVerticalCenter(holder.ll_name, holder.iv_head, true);
        } else {
            holder.tv_time_and_school.setVisibility(View.VISIBLE);
            // A null major shows the university name alone, without a trailing space.
            if (commentBean.getMajor() != null) {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name() + " " + commentBean.getMajor());
            } else {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name());
            }
            setCompeteCountMargin(holder.tv_compete_count, context.getResources().getDimensionPixelSize(R.dimen.dp_10));
            setLlNameVerticalCenter(holder.ll_name, holder.iv_head, false);
        }

        //判断是否首评
        String tv1 = "";
        // The first-comment tag and the pinned tag are passed into MyTextView.handleText along
        // with the content; an empty string means that tag is absent.
        if (commentBean.isIs_first_comment()) {
            tv1 = "首评";
        } else {
            tv1 = "";
        }

        //判断是否置顶
        String tv2 = "";
        // Any is_top value other than "1" leaves the pinned tag empty.
        if (commentBean.getIs_top().equals("1")) {
            tv2 = "置顶";
        } else if (commentBean.getIs_top().equals("0")) {
            tv2 = "";
        }
        // The content is passed with a trailing space, with the pinned tag before the
        // first-comment tag.
        holder.tv_content.handleText(commentBean.getContent() + " ", tv2, tv1, 17);
        if (commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        if (commentBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(commentBean.getDigg_count() + "");
        }

        // Visibility is set on every bind because a recycled holder may have hidden the list for
        // an earlier row.
        if (mReplayList.size() == 0) {
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            holder.rv_comment_child_list.setVisibility(View.VISIBLE);
        }
        // The title marker shows only for role_id "2"; null or any other role hides it.
        if (commentBean.getRole_id() == null) {
            holder.tv_title.setVisibility(View.GONE);
        } else if (commentBean.getRole_id().equals("2")) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }
        //判断是否Vip
        //0：非Vip
        //1: 铜
        //2: 银
        //3: 金
        if (!commentBean.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (commentBean.getVip_level().equals("1")) {
                //铜
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (commentBean.getVip_level().equals("2")) {
                //银
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (commentBean.getVip_level().equals("3")) {
                //金
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            // Non-VIP names are reset to black, and ordinary level "-1" hides the badge while "0"
            // to "9" pick the matching grade image.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            //非VIP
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
        // The compete count is hidden on every bind, whatever margin was set above.
        holder.tv_compete_count.setVisibility(View.GONE);
        // Users cannot report their own comment, so the report action hides when the author id
        // equals the logged-in user's id.
        if (commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
            holder.tv_report.setVisibility(View.GONE);
        } else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }
        // Same lazy creation as the partial path; here the reply subset is at most three items.
        if (holder.articleCommentChildAdapter == null) {
            holder.articleCommentChildAdapter = new ArticleCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView, position);
            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(layoutManager);
            //给ItemView的子View设置Adapter
            holder.rv_comment_child_list.setAdapter(holder.articleCommentChildAdapter);
        } else {
            holder.articleCommentChildAdapter.setNewData(commentBean, mReplayList, position);
        }
    }

    //设置 竞赛场数的左边距
    private void setCompeteCountMargin(TextView tv_compete_count, int left) {
        // A null view is ignored, and layout params that carry no margins leave the view
        // unchanged.
        if (tv_compete_count == null) return;
        // 获取 TextView 的当前 LayoutParams
        ViewGroup.LayoutParams layoutParams = tv_compete_count.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;

            // 设置左边距，可以指定具体的像素值
            marginParams.leftMargin = left;

            // 将新的 LayoutParams 应用到 TextView 上
            tv_compete_count.setLayoutParams(marginParams);
        }
    }

    //设置ll_name的垂直居中，或与item_img_head顶部对齐
    private void setLlNameVerticalCenter(LinearLayout ll_name, View item_img_head, boolean isCenter) {
        // The cast assumes ll_name sits in a RelativeLayout. Each branch removes the other
        // branch's rule, so a recycled holder switching between centred and top-aligned is not
        // left holding both rules.
        if (ll_name == null || item_img_head == null) return;

        // 获取 ll_name 的当前 LayoutParams
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_name.getLayoutParams();

        if (isCenter) {
            // 设置垂直居中
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // 清除原有的基于 item_img_head 的定位规则
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
        } else {
            // 清除垂直居中规则
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            // 设置基于 item_img_head 的定位规则
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, item_img_head.getId());
        }

        // 将新的 LayoutParams 应用到 ll_name 上
        ll_name.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before any data arrives.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Holds one row's views and its nested reply adapter, and serves as the click listener for
     * seven of those views, sending each tap to a case by view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Kept on the holder so the nested RecyclerView keeps one adapter across rebinds.
         */
        private ArticleCommentChildAdapter articleCommentChildAdapter;
        private LinearLayout ll_name;
        private ImageView iv_head, iv_energy;
        private TextView tv_name, tv_time_and_school, tv_like_count, tv_address_ip, tv_title, tv_expand_all, tv_replay, tv_compete_count, tv_report;
        private MyTextView tv_content;
        private RecyclerView rv_comment_child_list;

        public Holder(View itemView) {
            super(itemView);
            ll_name = itemView.findViewById(R.id.ll_name);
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

            // Listeners are set once at creation; onClick finds the row at tap time, so a recycled
            // holder acts on the comment it currently shows.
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
            // The comment is read from the shared list by the holder's current adapter position.
            CommentBean commentBean = commentList.get(getAdapterPosition());
            switch (v.getId()) {
                // Opening the grade rules needs no login and passes the author's id.
                case R.id.iv_energy:
                    Intent intent1 = new Intent(context, GradeRuleActivity.class);
                    intent1.putExtra("intent_user_id", commentBean.getCreate_uid());
                    context.startActivity(intent1);
                    break;
                case R.id.iv_head:
                    // Viewing another user's page requires login; without it the tap redirects to
                    // login and stops.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent i = new Intent();
                    i.setClass(context, OtherUserCenterActivity.class);
                    i.putExtra("user_id", commentBean.getCreate_uid());
                    context.startActivity(i);
                    break;
                // Starts the partial bind with the comments payload, which hides the expand label
                // and gives the child adapter every reply of this row.
                case R.id.tv_expand_all:
                    //展开全部回复
                    List<CommentChildBean> commentChildList = commentBean.getCommentChildBeans();
                    mReplayList = new ArrayList<>();
                    mReplayList.addAll(commentChildList);
                    notifyItemChanged(getAdapterPosition(), "刷新文章评论数据");
                    break;
                case R.id.tv_content:
                    //快速点击判断
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }

                    // Tapping someone else's comment asks for a reply through EventBus with the
                    // row position; tapping your own offers deletion instead.
                    if (!commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                        EventBus.getDefault().post(new RefreshEvent("回复文章1级评论", getAdapterPosition(), commentBean));
                    } else {
                        // The cancel button does nothing beyond the dialog closing.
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
                                        // The comment leaves the local list and the rows are
                                        // redrawn only after the server answers with code 0.
                                        deleteCommentLike(commentBean.getComment_id());
                                    }
                                }).show();
                    }
                    break;

                case R.id.tv_like_count:
                    //快速点击判断
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The stored count string is parsed and rewritten as a string, for example "5"
                    // becomes "6" on like and "6" becomes "5" on unlike.
                    int num = Integer.parseInt(commentBean.getDigg_count());

                    // The model and label change before the request, so the label updates at once;
                    // the request callbacks never roll it back.
                    if (commentBean.getIs_digg() == 1) {
                        //取消点赞
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count(num - 1 + "");
                        notifyItemChanged(getAdapterPosition(), "刷新文章点赞数据");
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        //点赞
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count(num + 1 + "");
                        notifyItemChanged(getAdapterPosition(), "刷新文章点赞数据");
                        goCommentLike(commentBean.getComment_id());
                    }

                    break;
                case R.id.tv_replay:
                    //快速点击判断
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Posts the same reply event as a tap on the content, but for any author,
                    // including the current user.
                    EventBus.getDefault().post(new RefreshEvent("回复文章1级评论", getAdapterPosition(), commentBean));

                    break;
                case R.id.tv_report:
                    //快速点击判断
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Opens the report screen with the comment id, a source label and the
                    // article-thread type.
                    Intent intent = new Intent(context, ReportActivity.class);
                    intent.putExtra("intent_source", "评论举报");
                    intent.putExtra("intent_id", commentBean.getComment_id());
                    intent.putExtra("intent_type", "article_thread");
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the like request for the comment id; the reply is logged and parsed for its code, but
     * neither success nor an error changes the local count or flag.
     */
    private void goCommentLike(String thread_id) {
        RetrofitUtil.getInstance().likeArticleComment(ApiConstants.BASE_API_URL, thread_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论点赞P", response);
                if (!response.isEmpty()) {
                    try {
                        // Malformed JSON is caught and printed, and an empty response skips
                        // parsing.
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
     * Sends the unlike request; as with liking, the result is only logged and parsed and never
     * changes local state.
     */
    private void cancelCommentLike(String comment_id) {
        RetrofitUtil.getInstance().cancelLikeArticleComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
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
     * Sends the delete request; only a parsed code of 0 changes anything, and an error, an empty
     * body or any other code leaves the list and the rows as they were.
     */
    private void deleteCommentLike(String comment_id) {
        RetrofitUtil.getInstance().deleteArticleComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("删除评论P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // A linear search removes only the first comment whose id matches;
                            // TextUtils.equals also accepts null ids.
                            for (int i = 0; i < commentList.size(); i++) {
                                if (TextUtils.equals(comment_id, commentList.get(i).getComment_id())) {
                                    commentList.remove(i);
                                    break;
                                }
                            }
                            // A full refresh is needed because every later row shifts down one
                            // position and each child adapter holds its row position.
                            notifyDataSetChanged();
                            // Tells other screens that a comment was deleted so they can update
                            // counts or lists.
                            EventBus.getDefault().post(new RefreshEvent("删除文章评论"));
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
}
