/*
 * Shows the top-level comments of one short video as rows, each row able to hold a nested reply
 * list backed by TikTokDiscussChildAdapter. The host fills the rows with setNewData and appends
 * with loadMore. Row clicks update the row's bean and view first, then send like, report, delete,
 * block or pin requests through RetrofitUtil. Expanding a row asks the presenter for its replies;
 * getShortComment stores them on the matching bean and rebinds only that row with a payload.
 * Clicks record the row in commentBean and position, and results go to the host through OnItem,
 * with child-row events passed on unchanged.
 */
package com.obmetra.compet.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.CommentMenuDialog;
import com.obmetra.compet.ui.college.view.CommentReportDialog;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.List;

/**
 * @describe：视频评论Adapter
 */
public class TikTokCommentAdapter extends RecyclerView.Adapter<TikTokCommentAdapter.Holder> implements TikTokDiscussChildAdapter.OnItem, IContract.IView {

    private Context context;
    /**
     * The video these comments belong to; its id is the video id sent with every reply fetch and
     * block request.
     */
    private TikTokBean listBean;
    /**
     * Holds the list passed to setNewData itself, not a copy, so loadMore and deletions change the
     * caller's list too.
     */
    private List<ShortVideoCommentBean> commentList;
    /**
     * The row last clicked or long-clicked, set in Holder.onClick and onLongClick and read by
     * refreshChildData and the dialog callbacks.
     */
    private ShortVideoCommentBean commentBean;
    /**
     * When 1, like, dislike, expand, reply and report clicks stop at a toast; it is also passed to
     * each child adapter when that adapter is created.
     */
    private int is_clock;
    private int position;
    private int total_page;
    private Activity mActivity;
    /**
     * Chooses the long-press menu type together with comment ownership, and is passed to each
     * child adapter when that adapter is created.
     */
    private int is_manager;
    /**
     * Reply fetches go through this presenter, and it reports back to this adapter's IView
     * methods, of which only getShortComment acts.
     */
    private IContract.IPresenter iPresenter;

    /**
     * The presenter is built with this adapter as its view, so results of getShortComment requests
     * come back to the callback of the same name below.
     */
    public TikTokCommentAdapter(Activity activity, Context context, TikTokBean bean) {
        this.context = context;
        this.mActivity = activity;
        this.listBean = bean;
        iPresenter = new PresenterImpl(this);
    }

    /**
     * Both flags are stored before the refresh so every row bound afterwards and every child
     * adapter created from then on sees the new values.
     */
    public void setNewData(List<ShortVideoCommentBean> bean, int is_manager, int is_clock) {
        this.is_manager = is_manager;
        this.is_clock = is_clock;
        this.commentList = bean;
        notifyDataSetChanged();
    }

    /**
     * Needs setNewData to have run first, since it appends to the stored list in place; an empty
     * page still triggers a full refresh.
     */
    public void loadMore(List<ShortVideoCommentBean> bean) {
        commentList.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * 刷新评论数据
     */
    public void refreshChildData() {
        // Refetches page 1 with up to 1000 replies for commentBean, so a row must have been
        // clicked first; the result arrives in getShortComment.
        iPresenter.getShortComment(listBean.getId(), 1, 1000, commentBean.getComment_id(), LoginUtil.getSaikrApiToken());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_short_comment_list, null);
        return new Holder(view);
    }

    /**
     * Payload binding redraws only part of a row; with no payload it falls back to the full bind.
     * Only the first payload is checked, and any payload other than the two strings below changes
     * nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        ShortVideoCommentBean bean = commentList.get(position);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The like payload, sent after a like or dislike click, redraws only the selected
            // state and counts of both buttons from the bean, which the click handler has already
            // changed.
            if (payloads.get(0).equals("刷新点赞数据")) {
                if (bean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                holder.tv_like_count.setText("" + bean.getDigg_count());

                if (bean.getIs_dislike() == 1) {
                    holder.tv_unlike_count.setSelected(true);
                } else {
                    holder.tv_unlike_count.setSelected(false);
                }
                holder.tv_unlike_count.setText("" + bean.getDislike_count());
            } else if (payloads.get(0).equals("刷新评论数据")) {
                // The reply payload, sent by getShortComment after a 200 result, hides the expand
                // bar and shows the child list without rebinding the avatar, name or text.
                holder.ll_expand.setVisibility(View.GONE);
                holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                // The holder keeps its child adapter after the first expand, so a later rebind
                // replaces its data instead of creating a new adapter and layout manager.
                if (holder.adapter == null) {
                    holder.adapter = new TikTokDiscussChildAdapter(listBean, mActivity, bean.getList(), context, is_manager, is_clock);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(layoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.adapter);
                } else {
                    holder.adapter.setNewData(bean.getList());
                }
                // Re-registered on every bind, so child-row events always reach this adapter and
                // are passed to the host.
                holder.adapter.setOnItemClick(this);
            }
        }
    }

    /**
     * Full bind: redraws every part of the row from the bean, then stores the position as the tag
     * read by the click handlers.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ShortVideoCommentBean bean = commentList.get(position);
        // With no replies, both the expand bar and the child list are hidden, whatever the
        // expanded flag says.
        if (bean.getComment_count() == 0) {
            holder.ll_expand.setVisibility(View.GONE);
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            if (!bean.isExpand()) {
                holder.ll_expand.setVisibility(View.VISIBLE);
                // The bar shows the reply count from the server, e.g. comment_count 3 gives
                // "展开剩余3条回复"; the child list stays hidden until getShortComment sets the expanded
                // flag.
                holder.tv_expand_all.setText("展开剩余" + bean.getComment_count() + "条回复");
                holder.rv_comment_child_list.setVisibility(View.GONE);
            } else {
                holder.ll_expand.setVisibility(View.GONE);
                holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                // Same reuse rule as in the payload bind: one child adapter per holder, fed the
                // bean's current reply list.
                if (holder.adapter == null) {
                    holder.adapter = new TikTokDiscussChildAdapter(listBean, mActivity, bean.getList(), context, is_manager, is_clock);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(layoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.adapter);
                } else {
                    holder.adapter.setNewData(bean.getList());
                }
                holder.adapter.setOnItemClick(this);
            }
        }

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        holder.tv_time.setText(TimeStampUtils.getMonDay2(bean.getCreate_time()));
        holder.tv_name.setText(bean.getReal_name());
        // Both views are looked up by id and may be missing from the layout, in which case this
        // block is skipped.
        if (holder.tv_time_and_school != null && holder.ll_name != null) {
            // A school line makes the name block align to the top with no minimum height; without
            // one the line is hidden and the block is held at dp_34 high and centred vertically.
            if (bean.getUnivs_name() != null && !bean.getUnivs_name().isEmpty()) {
                holder.tv_time_and_school.setText(bean.getUnivs_name() + " " + bean.getMajor());
                holder.tv_time_and_school.setVisibility(View.VISIBLE);
                holder.ll_name.setMinimumHeight(0);
                holder.ll_name.setGravity(Gravity.START | Gravity.TOP);
            } else {
                holder.tv_time_and_school.setText("");
                holder.tv_time_and_school.setVisibility(View.GONE);
                int height = context.getResources().getDimensionPixelSize(R.dimen.dp_34);
                holder.ll_name.setMinimumHeight(height);
                holder.ll_name.setGravity(Gravity.CENTER_VERTICAL);
            }
        }


        String title = "";
        String topTitle = "";
        // The pinned label is passed only when is_top is 1; title is always empty here.
        if (bean.getIs_top() == 1) {
            topTitle = "置顶";
        } else {
            topTitle = "";
        }
        // A trailing space is added to the content before it is handed to handleText with text
        // size 17.
        String content = bean.getContent() + " ";
        holder.tv_content.handleText(content, topTitle, title, 17);

        if (bean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }


        if (bean.getIs_dislike() == 1) {
            holder.tv_unlike_count.setSelected(true);
        } else {
            holder.tv_unlike_count.setSelected(false);
        }
        // Both counts are shown as plain numbers, e.g. digg_count 12 shows "12".
        holder.tv_like_count.setText("" + bean.getDigg_count());
        holder.tv_unlike_count.setText("" + bean.getDislike_count());

        // The time text set above is replaced here, with the place added when getIp_address is not
        // null, e.g. "<date> <place>".
        if (bean.getIp_address() != null) {
            holder.tv_time.setText(TimeStampUtils.getMonDay2(bean.getCreate_time()) + " " + bean.getIp_address());
        } else {
            holder.tv_time.setText(TimeStampUtils.getMonDay2(bean.getCreate_time()));
        }

        //等级 -1 为不显示等级，其他正常显示
        if (bean.getLevel().equals("-1")) {
            holder.iv_energy.setVisibility(View.GONE);
        } else {
            holder.iv_energy.setVisibility(View.VISIBLE);
            // Level strings "0" to "9" each pick a grade image; any other value apart from "-1"
            // leaves the view visible with whatever image it already holds.
            if (bean.getLevel().equals("0")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if (bean.getLevel().equals("1")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            } else if (bean.getLevel().equals("2")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            } else if (bean.getLevel().equals("3")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            } else if (bean.getLevel().equals("4")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            } else if (bean.getLevel().equals("5")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            } else if (bean.getLevel().equals("6")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            } else if (bean.getLevel().equals("7")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if (bean.getLevel().equals("8")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if (bean.getLevel().equals("9")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            }
        }

        // A reported comment hides the report button, and its content text is replaced by the
        // folded notice, overwriting what handleText drew.
        if (bean.getIs_report() == 1) {
            holder.tv_report.setVisibility(View.GONE);
            holder.tv_content.setText("该评论被折叠");
        } else {
            // The user's own comments get no report button; this compares create_uid with the
            // logged-in user id.
            if (bean.getCreate_uid().equals(LoginUtil.getUserId())) {
                holder.tv_report.setVisibility(View.GONE);
            } else {
                holder.tv_report.setVisibility(View.VISIBLE);
            }
        }

        // Each clickable view carries the adapter position as it was at this bind; onClick and
        // onLongClick cast the tag back to int to pick the bean.
        holder.tv_like_count.setTag(position);
        holder.tv_unlike_count.setTag(position);
        holder.tv_expand_all.setTag(position);
        holder.tv_content.setTag(position);
        holder.tv_replay.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Zero before setNewData has run, so an empty adapter can be attached first.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Child-row reply, delete and block events are passed straight to the host listener, which
     * must be set before any child row is clicked.
     */
    @Override
    public void setReplayData(ShortVideoCommentBean bean) {
        onItem.setReplayData(bean);
    }

    @Override
    public void setDeleteData(int position) {
        onItem.setDeleteData(position);
    }

    @Override
    public void setChildTopData(List<ShortVideoCommentBean> replies) {
        // Pinning inside a child row refetches the replies of the comment they belong to, as
        // refreshChildData does for commentBean.
        for (ShortVideoCommentBean item : commentList) {
            // Finds the parent comment by reference, comparing the child's list object, not by id;
            // each match starts one refetch.
            if (item.getList() == replies) {
                iPresenter.getShortComment(listBean.getId(), 1, 1000, item.getComment_id(), LoginUtil.getSaikrApiToken());
            }
        }
    }

    @Override
    public void setBlockData() {
        onItem.setBlockData();
    }

    /**
     * Presenter callbacks this adapter doesn't act on keep empty bodies; only getShortComment
     * below does any work.
     */
    @Override
    public void goLike(int statusCode) {

    }

    /**
     * 评论点赞 / 踩
     */
    private void goCommentLike(String commentId, int type, int is_like) {
        // Call sites send type 1 for a like and 2 for a dislike, with is_like 1 to set and 0 to
        // clear; the row was already updated before this call.
        RetrofitUtil.getInstance().likeShortComment(
                ApiConstants.BASE_APIV4_URL,
                commentId, type, is_like,
                LoginUtil.getSaikrApiToken(),
                new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogcatUtil.d("评论点赞P", s);
                    }

                    @Override
                    public void onError(String msg) {
                        LogcatUtil.d("评论点赞P", msg);
                        // A failed request shows the server message; the bean and row keep the
                        // state set by the click.
                        ToastsUtils.toastCenter(context, msg);
                    }
                }
        );
    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {
    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {
    }


    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    /**
     * 获取评论回复
     */
    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {
        // Reply results go to the comment whose id comes back as topId. The list and expanded
        // flag are stored whatever the code is; only a 200 rebinds that row with the reply
        // payload, which shows the child list without redrawing the rest of the row.
        List<ShortVideoCommentBean> list = bean.getList();
        // Looks for the row whose comment_id equals topId and stops at the first match; if none
        // matches, the result is dropped.
        for (int i = 0; i < commentList.size(); i++) {
            ShortVideoCommentBean item = commentList.get(i);
            if (item.getComment_id().equals(topId)) {
                item.setList(list);
                item.setExpand(true);
                if (statusCode == 200) {
                    notifyItemChanged(i, "刷新评论数据");
                }
                break;
            }
        }
    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }


    /**
     * One comment row; it listens for taps on the like, dislike, expand, content, reply and report
     * views and for a long press on the content.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;
        private TextView tv_unlike_count;
        private MyTextView tv_content;
        private RecyclerView rv_comment_child_list;
        private LinearLayout ll_expand;
        private TextView tv_expand_all;
        private ImageView iv_energy;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_replay;
        private TextView tv_report;
        /**
         * Null until the row is first expanded; created in one of the bind methods and reused for
         * every later bind of this holder.
         */
        private TikTokDiscussChildAdapter adapter;

        /**
         * Looked up like the others but may be null, which is why the full bind checks both before
         * use.
         */
        private TextView tv_time_and_school;
        private LinearLayout ll_name;

        public Holder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_unlike_count = itemView.findViewById(R.id.tv_unlike_count);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = itemView.findViewById(R.id.rv_comment_child_list);
            ll_expand = itemView.findViewById(R.id.ll_expand);
            tv_expand_all = itemView.findViewById(R.id.tv_expand_all);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_report = itemView.findViewById(R.id.tv_report);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            ll_name = itemView.findViewById(R.id.ll_name);

            // The holder itself handles the clicks, and each handler finds its comment through the
            // view's tag, not through getAdapterPosition.
            tv_like_count.setOnClickListener(this);
            tv_unlike_count.setOnClickListener(this);
            tv_expand_all.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            tv_replay.setOnClickListener(this);
            tv_report.setOnClickListener(this);
            tv_content.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // commentBean and position record the row last clicked, for the actions below and for
            // refreshChildData. The tag is the adapter position written during the full bind.
            commentBean = commentList.get((int) v.getTag());
            position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.tv_like_count:     //点赞
                    // Each like, dislike, reply and report action checks in this order: repeated
                    // quick taps, then login, then the is_clock flag; the expand action checks
                    // only the flag.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // Toggles the like on the bean before the request, e.g. is_digg 1 with
                    // digg_count 5 becomes 0 and 4, then sends (id, 1, 0).
                    int count = commentBean.getDigg_count();
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count(count - 1);
                        // The payload rebinding redraws only the counts, not the reply list.
                        notifyItemChanged(position, "刷新点赞数据");
                        goCommentLike(commentBean.getComment_id(), 1, 0);
                    } else {
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count(count + 1);
                        notifyItemChanged(position, "刷新点赞数据");
                        goCommentLike(commentBean.getComment_id(), 1, 1);
                    }
                    break;

                case R.id.tv_unlike_count:  //踩
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }

                    // Same toggle for dislike with type 2, e.g. is_dislike 0 with dislike_count 2
                    // becomes 1 and 3, then sends (id, 2, 1).
                    int un_count = commentBean.getDislike_count();
                    if (commentBean.getIs_dislike() == 1) {
                        commentBean.setIs_dislike(0);
                        commentBean.setDislike_count(un_count - 1);
                        notifyItemChanged(position, "刷新点赞数据");
                        goCommentLike(commentBean.getComment_id(), 2, 0);
                    } else {
                        commentBean.setIs_dislike(1);
                        commentBean.setDislike_count(un_count + 1);
                        notifyItemChanged(position, "刷新点赞数据");
                        goCommentLike(commentBean.getComment_id(), 2, 1);
                    }
                    break;

                case R.id.tv_expand_all:    //展开
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // Requests page 1 with up to 1000 replies of this comment; the row opens only
                    // when getShortComment gets the result back.
                    iPresenter.getShortComment(listBean.getId(), 1, 1000, commentBean.getComment_id(), LoginUtil.getSaikrApiToken());
                    break;

                case R.id.tv_replay:    //回复
                case R.id.tv_content:   //回复
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // Tapping the content or the reply button hands the comment to the host to
                    // start a reply.
                    if (onItem != null) {
                        onItem.setReplayData(commentBean);
                    }
                    break;

                case R.id.tv_report:    //举报
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // The chosen reason is sent with an empty third argument; on success the bean
                    // is marked reported and the full refresh folds the row.
                    new CommentReportDialog(context)
                            .builder()
                            .setCancelable(true)
                            .submitReport(new CommentReportDialog.OnItem() {
                                @Override
                                public void getReason(String reason) {
                                    RetrofitUtil.getInstance().reportShortComment(
                                            ApiConstants.BASE_APIV4_URL,
                                            commentBean.getComment_id(), reason, "",
                                            LoginUtil.getSaikrApiToken(),
                                            new NetCallBack<String>() {
                                                @Override
                                                public void onSuccess(String s) {
                                                    LogcatUtil.d("短视频评论举报P", s);
                                                    commentBean.setIs_report(1);
                                                    notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    LogcatUtil.d("短视频评论举报P", msg);
                                                    ToastsUtils.toastCenter(context, msg);
                                                }
                                            }
                                    );
                                }
                            }).show();
                    break;

                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            commentBean = commentList.get((int) v.getTag());
            position = (int) v.getTag();
            // menu type depends on manager role and whether the comment is the user's own
            int type = 0;
            // Mapping: manager on another user's comment gives 1, manager on their own gives 2,
            // non-manager on another's gives 3, non-manager on their own gives 4; any other
            // is_manager value leaves 0.
            if (is_manager == 1 && !commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                type = 1;
            } else if (is_manager == 1 && commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                type = 2;
            } else if (is_manager == 0 && !commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                type = 3;
            } else if (is_manager == 0 && commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                type = 4;
            }
            new CommentMenuDialog(context)
                    .builder()
                    .setCancelable(true)
                    .setShortComment(commentBean)
                    .setType(type)
                    .setOnItemClick(new CommentMenuDialog.OnItem() {
                        @Override
                        public void deleteComment() {
                            // Kept in a local so the success callback removes the comment that was
                            // long-pressed, even if commentBean changes before the response.
                            final ShortVideoCommentBean deleted = commentBean;
                            RetrofitUtil.getInstance().deleteShortComment(
                                    ApiConstants.BASE_APIV4_URL,
                                    deleted.getComment_id(),
                                    LoginUtil.getSaikrApiToken(),
                                    new NetCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            LogcatUtil.d("短视频评论删除P", s);
                                            if (onItem != null) {
                                                // The count given to the host is the comment itself
                                                // plus its loaded replies, e.g. 3 replies gives 4;
                                                // getList is null until the replies are opened. It is
                                                // read before the removal, while getList still
                                                // belongs to this comment.
                                                onItem.setDeleteData((deleted.getList() == null ? 0 : deleted.getList().size()) + 1);
                                            }
                                            // Removes the comment taken at the long click.
                                            // The full refresh rewrites every tag, so later clicks
                                            // read the shifted positions.
                                            commentList.remove(deleted);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LogcatUtil.d("短视频评论删除P", msg);
                                            ToastsUtils.toastCenter(context, msg);
                                        }
                                    }
                            );
                        }

                        @Override
                        public void blockComment() {
                            // Sends the video id and the comment author's uid; on success the host
                            // is told through setBlockData, and no row changes here.
                            RetrofitUtil.getInstance().blockShortComment(
                                    ApiConstants.BASE_APIV4_URL,
                                    listBean.getId(), commentBean.getCreate_uid(),
                                    LoginUtil.getSaikrApiToken(),
                                    new NetCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            LogcatUtil.d("短视频评论拉黑P", s);
                                            if (onItem != null) {
                                                onItem.setBlockData();
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LogcatUtil.d("短视频评论拉黑P", msg);
                                            ToastsUtils.toastCenter(context, msg);
                                        }
                                    }
                            );
                        }

                        @Override
                        public void topComment() {
                            // Flips the pin flag, e.g. is_top 0 sends 1 and is_top 1 sends 0; the
                            // bean's own is_top is not changed by this code.
                            int topStatus = commentBean.getIs_top() == 0 ? 1 : 0;
                            RetrofitUtil.getInstance().topShortComment(
                                    ApiConstants.BASE_APIV4_URL,
                                    commentBean.getComment_id(), topStatus,
                                    LoginUtil.getSaikrApiToken(),
                                    new NetCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            LogcatUtil.d("短视频评论置顶P", s);
                                            if (onItem != null) {
                                                onItem.setTopData();
                                            }
                                            // Runs after the host's setTopData, so any reload the
                                            // host starts there begins before the full refresh.
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LogcatUtil.d("短视频评论置顶P", msg);
                                            ToastsUtils.toastCenter(context, msg);
                                        }
                                    }
                            );
                        }
                    }).show();
            // Returning true consumes the long press, so the content view's click does not also
            // start a reply.
            return true;
        }
    }

    /**
     * 点击事件回调
     */
    private OnItem onItem;

    /**
     * Host-side callbacks: the comment to reply to, the number of comments removed by a delete,
     * and notices after pin and block succeed.
     */
    public interface OnItem {
        void setReplayData(ShortVideoCommentBean bean);

        /**
         * Called from child rows with their own value, and from this adapter with one plus the
         * loaded reply count.
         */
        void setDeleteData(int num);

        void setTopData();

        void setBlockData();
    }

    /**
     * Should be called before the rows take clicks; some paths check onItem for null, but the
     * forwarding methods above call it directly.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
