/*
 * Drives a contest detail screen as a fixed ten-row RecyclerView in which each position maps to
 * one section: header, HTML detail with chat-group entries, supporting organisers, attachments,
 * notices with a rolling sign-up ticker, news, a paged guess-like carousel, highlighted comments
 * and the full comment list. The host pushes data through the setNewData overloads and the comment
 * and chat-group setters. The adapter then either rebinds every row or sends a string payload to
 * one position so only that section updates. Per-section loading flags stop lists and the web page
 * from being rebuilt on each rebind until setIsRefresh clears them. User actions go back to the
 * host through OnItem, which must be set before rows are first created.
 */
package com.obmetra.compet.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BasePagerAdapter;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.home.activity.ApplyHelpOrganizationActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.HotSearchActivity;
import com.obmetra.compet.ui.home.entity.AttachBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.ui.home.entity.CustomerServiceBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.NewsListBean;
import com.obmetra.compet.ui.home.entity.NoticeListBean;
import com.obmetra.compet.ui.home.fragment.JavascriptInterface;
import com.obmetra.compet.ui.message.activity.FeedBackDetailActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.utils.RichContentHtmlBuilder;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.CompetitionImageView;
import com.obmetra.compet.view.EndlessRecyclerOnScrollListener;
import com.obmetra.compet.view.FlowLayoutManager;
import com.obmetra.compet.view.LinkedScrollWebView;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both child-adapter callbacks itself, so taps inside guess-like lists and comment
 * lists arrive at setIsRefresh and setOnItem here and are forwarded to the host.
 */
public class CompeteDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GuessLikeListAdapter.OnItem, CompeteChildAdapter.OnItem {
    private Context context;
    private Activity activity;
    /**
     * Compared with the contest id in HolderOne's banner click. Only a contest whose id equals
     * this constant opens its old_url in an external viewer.
     */
    private static final String CONTEST_ID_BANNER_LINK = "57788";
    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
     * HOLDER_TEN is the empty placeholder used for any section that has nothing to show.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;
    public static final int HOLDER_FOUR = 4;
    public static final int HOLDER_FIVE = 5;
    public static final int HOLDER_SIX = 6;
    public static final int HOLDER_SEVEN = 7;
    public static final int HOLDER_EIGHT = 8;
    public static final int HOLDER_NINE = 9;
    public static final int HOLDER_TEN = 10;
    /**
     * Null until setNewData runs. While it is null, every position reports HOLDER_TEN and the full
     * bind returns at once, so the list shows only placeholders.
     */
    private CompeteDetailBean.DataBean.ContestDetailBean competeDetailBean;
    private List<EnterDataBean> enter_data;
    private CompeteDetailBean.DataBean.OrganizerListBean organizer_list;
    /**
     * Guess-like items split by groupLikeList into pages of at most three. likeViews holds one
     * inflated page view per group, in the same order, for the ViewPager in HolderSeven.
     */
    private List<List<GuessLikeBean>> guessLikes;
    private ContestChatGroupStatusBean.DataBean contestChatGroupData;
    private List<View> likeViews;
    /**
     * Page currently selected in the guess-like ViewPager. It is kept across rebinds so the
     * selected page and its dot survive, and both setNewData overloads reset it to 0.
     */
    private int curIndexCompete = 0;
    /**
     * Each flag is 0 until its section has built its list once; while it is 1, a full rebind skips
     * that rebuild. setIsRefresh puts all six back to 0. isWebLoading is set by the WebView's
     * onPageFinished rather than by the bind.
     */
    private int isWebLoading = 0, isLikeLoading = 0, isHelpLoading = 0, isNoticeLoading = 0,
            isAttachLoading = 0, isNewsLoading = 0;
    private OnItem onItem;
    private GoodView goodView;
    /**
     * wonderfulComment feeds the horizontal highlighted-comment row at position 7, and comment
     * feeds the main list at position 8. Both reference the caller's lists, so loadMore and
     * loadWonderfulCommentMore append into those lists directly.
     */
    private List<CommentBean> wonderfulComment, comment;
    /**
     * Counts shown in the comment headers. total_num is kept in step by the add and reduce
     * methods, so it can differ from the size of the loaded list, which arrives in pages.
     */
    private int total_num, total_wonderful_num;
    /**
     * Read live by the horizontal layout manager in HolderEight. Changing it and rebinding turns
     * sideways scrolling on or off without creating a new layout manager.
     */
    private boolean isScroll;
    /**
     * Returns the same list the comment row renders, so changes the caller makes show up at the
     * next comment rebind.
     */
    public List<CommentBean> getCommentList() {
        return comment;
    }
    /**
     * Contest id given by the host. It is passed to the highlighted-comment adapter and used by
     * the report action, which stops with a toast when it is empty.
     */
    private String c_id;
    public CompeteDetailAdapter(Activity activity, Context context, GoodView goodView, String c_id) {
        this.activity = activity;
        this.context = context;
        this.goodView = goodView;
        this.c_id = c_id;
    }

    /**
     * Switches sideways scrolling of the highlighted comments; the full rebind is what applies the
     * new value on screen.
     */
    public void setWonderfulDataScroll(boolean isScroll) {
        this.isScroll = isScroll;
        notifyDataSetChanged();
    }

    /**
     * Stores the chat-group status and rebinds only position 1, the HolderThree row. The payload
     * is caught in the three-argument bind and routed straight to bindContestChatGroups, skipping
     * a full bind.
     */
    public void setContestChatGroupData(ContestChatGroupStatusBean.DataBean data) {
        contestChatGroupData = data;
        notifyItemChanged(1, "刷新竞赛详情页群聊入口");
    }

    /**
     * Call this before pushing reloaded data. Otherwise the next bind sees the flags at 1 and
     * keeps the old attachments, notices, news, organisers, carousel and web page.
     */
    public void setIsRefresh() {
        isWebLoading = 0;
        isLikeLoading = 0;
        isHelpLoading = 0;
        isNoticeLoading = 0;
        isAttachLoading = 0;
        isNewsLoading = 0;
    }

    /**
     * Replaces the contest data without touching the comment fields, builds one ViewPager page per
     * group of three guess-like items, and rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(CompeteDetailBean.DataBean.ContestDetailBean competeDetailBean,
                           List<GuessLikeBean> guessLike, CompeteDetailBean.DataBean.OrganizerListBean organizer_list,
                           List<EnterDataBean> enter_data) {
        // Reset because the dot strip is rebuilt for the new pages, and an old index could be past
        // the new page count.
        curIndexCompete = 0;
        this.competeDetailBean = competeDetailBean;
        this.enter_data = enter_data;
        this.organizer_list = organizer_list;
        // The number of groups decides both how many page views go into likeViews and how many
        // dots HolderSeven draws.
        guessLikes = groupLikeList(guessLike);
        likeViews = new ArrayList<>();
        for (int i = 0; i < guessLikes.size(); i++) {
            // Inflated without a parent because the ViewPager's adapter attaches the view later.
            View view = LayoutInflater.from(context).inflate(R.layout.item_guess_like_list, null);
            RecyclerView rv_like_list = view.findViewById(R.id.rv_like_list);
            rv_like_list.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is off so the inner list, which holds at most three rows, does not
            // take scroll gestures from the outer RecyclerView.
            rv_like_list.setNestedScrollingEnabled(false);
            GuessLikeListAdapter guessLikeListAdapter = new GuessLikeListAdapter(guessLikes.get(i), context);
            rv_like_list.setAdapter(guessLikeListAdapter);
            likeViews.add(view);
            // Taps on each page come back to setOnItem here, which opens another contest detail.
            guessLikeListAdapter.setOnItemClick(this);
        }
        notifyDataSetChanged();


    }

    /**
     * Works like the shorter overload but also replaces the comment list and its total, so the
     * comment row at position 8 shows the new data on this rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(CompeteDetailBean.DataBean.ContestDetailBean competeDetailBean, int total_num,
                           List<CommentBean> comment, List<GuessLikeBean> guessLike,
                           CompeteDetailBean.DataBean.OrganizerListBean organizer_list, List<EnterDataBean> enter_data) {
        curIndexCompete = 0;
        this.competeDetailBean = competeDetailBean;
        this.total_num = total_num;
        this.comment = comment;
        this.enter_data = enter_data;
        this.organizer_list = organizer_list;
        guessLikes = groupLikeList(guessLike);
        likeViews = new ArrayList<>();
        for (int i = 0; i < guessLikes.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_guess_like_list, null);
            RecyclerView rv_like_list = view.findViewById(R.id.rv_like_list);
            rv_like_list.setLayoutManager(new LinearLayoutManager(context));
            rv_like_list.setNestedScrollingEnabled(false);
            GuessLikeListAdapter guessLikeListAdapter = new GuessLikeListAdapter(guessLikes.get(i), context);
            rv_like_list.setAdapter(guessLikeListAdapter);
            likeViews.add(view);
            guessLikeListAdapter.setOnItemClick(this);
        }
        notifyDataSetChanged();


    }

    /**
     * Splits list into consecutive chunks of three that share storage with it through subList. For
     * seven items the loop runs at i = 0, 3 and 6 and yields chunks of 3, 3 and 1. An empty list
     * yields no pages, which turns position 6 into a placeholder. The list must not be null
     * because size() is called at once.
     */
    public List<List<GuessLikeBean>> groupLikeList(List<GuessLikeBean> list) {
        // list 为需要拆分的集合
        // 记录集合长度
        int length = list.size();

        // 拆分的大小固定为3个
        int size = 3;
        List<List<GuessLikeBean>> result = new ArrayList<>();

        // 遍历源集合，并以指定的size大小为单位拆分集合
        for (int i = 0; i < length; i += size) {

            //临时计数器
            int cursor = i + size;

            // 判断是否已经越界
            if (cursor > length) {
                // 如果集合的大小已经越界，那么就以当前集合的位置到最末尾为结束点
                result.add(list.subList(i, i + (length - i)));
            } else {
                // 如果没有越界，那么就以计数器的位置为终点
                result.add(list.subList(i, i + size));
            }
        }
        // Each element is a subList view of the source, so later structural changes to the source
        // invalidate the pages.
        return result;
    }

    /**
     * Sets the highlighted comments, their total and the scroll switch, then rebinds everything.
     * The field ends up pointing at the caller's list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewWonderfulData(int total_num, List<CommentBean> comment, boolean isScroll) {
        wonderfulComment = new ArrayList<>();
        total_wonderful_num = total_num;
        wonderfulComment = comment;
        this.isScroll = isScroll;
        notifyDataSetChanged();
    }

    /**
     * Returns the running comment total, including adds and removals counted since the last
     * setNewData, not the number of comments loaded.
     */
    public int getCommentSize() {
        return total_num;
    }

    /**
     * Swaps only the highlighted list and keeps the previous total and scroll switch.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewWonderfulData(List<CommentBean> comment) {
        wonderfulComment = comment;
        notifyDataSetChanged();
    }

    /**
     * Appends another page of highlighted comments and refreshes only position 7 through its
     * payload. wonderfulComment must already have been set by setNewWonderfulData, or addAll
     * throws.
     */
    public void loadWonderfulCommentMore(List<CommentBean> comment, boolean isScroll) {
        wonderfulComment.addAll(comment);
        this.isScroll = isScroll;
        notifyItemChanged(7, "刷新竞赛详情页精彩评论数据");
    }

    /**
     * Appends another page to the main comment list and rebinds every row. comment must be
     * non-null, so a setNewData overload that takes comments has to run first.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void loadMore(List<CommentBean> comment) {
        this.comment.addAll(comment);
        notifyDataSetChanged();
    }

    /**
     * Payload path that reads only the first payload. The chat-group payload is handled alone.
     * Every other case first calls super, which RecyclerView.Adapter delegates to the two-argument
     * bind, and then applies the comment-specific payload changes on top.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Checking the chat-group payload before calling super keeps the web page and other
        // HolderThree content from being rebound just to refresh the chat-group rows.
        if (!payloads.isEmpty() && payloads.get(0).equals("刷新竞赛详情页群聊入口")) {
            if (holder instanceof HolderThree) {
                ((HolderThree) holder).bindContestChatGroups();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
            // An empty payload list means an ordinary full bind was requested.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // Sent by loadWonderfulCommentMore for position 7. An empty list hides the block;
                // otherwise the adapter is created on first use or given the grown list.
                if (payloads.get(0).equals("刷新竞赛详情页精彩评论数据")) {
                    if (holder instanceof HolderEight) {
                        if (wonderfulComment.size() == 0) {
                            ((HolderEight) holder).ll_compete_choice.setVisibility(View.GONE);
                        } else {
                            ((HolderEight) holder).ll_compete_choice.setVisibility(View.VISIBLE);
                            // Created here when the full bind never made it, for example because
                            // the list was empty or unset at that time.
                            if (((HolderEight) holder).competeChoiceDiscussAdapter == null) {
                                ((HolderEight) holder).competeChoiceDiscussAdapter = new CompeteChoiceDiscussAdapter(c_id, goodView, activity, wonderfulComment, context);
                                // Anonymous manager so that canScrollHorizontally reads the
                                // isScroll field on each call rather than a value captured at
                                // creation.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                                    @Override
                                    public boolean canScrollHorizontally() {
                                        // 由 isScroll 决定是否允许横向滑动
                                        return isScroll;
                                    }
                                };
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ((HolderEight) holder).rv_choice_list.setLayoutManager(layoutManager);
                                ((HolderEight) holder).rv_choice_list.setAdapter(((HolderEight) holder).competeChoiceDiscussAdapter);
                            } else {
                                ((HolderEight) holder).competeChoiceDiscussAdapter.setNewData(wonderfulComment);
                            }
                        }
                    }
                } else if (payloads.get(0).equals("刷新竞赛详情页增加评论数据")) {
                    // Sent by notifyAddChildComment for position 8. It updates the count, builds
                    // or refreshes the comment adapter, and reattaches this adapter as its click
                    // listener.
                    if (holder instanceof HolderNine) {
                        ((HolderNine) holder).tv_all_comment_count.setText(total_num + "");
                        if (((HolderNine) holder).competeChildAdapter == null) {
                            ((HolderNine) holder).competeChildAdapter = new CompeteChildAdapter(activity, context, comment, goodView);
                            // Default row params fill the width and wrap the height, so each
                            // comment row spans the list instead of shrinking to its content.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                                @Override
                                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                    return new RecyclerView.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                            };
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            ((HolderNine) holder).rv_comment_list.setLayoutManager(layoutManager);
                            ((HolderNine) holder).rv_comment_list.setAdapter(((HolderNine) holder).competeChildAdapter);
                        } else {
                            ((HolderNine) holder).competeChildAdapter.setNewData(comment, goodView);
                            // In this branch ll_top is updated only when the adapter already
                            // existed. It is shown only while the total is zero.
                            if (total_num == 0) {
                                ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
                            } else {
                                ((HolderNine) holder).ll_top.setVisibility(View.GONE);
                            }
                        }
                        ((HolderNine) holder).competeChildAdapter.setOnItemClick(CompeteDetailAdapter.this);
                    }
                } else if (payloads.get(0).equals("刷新竞赛详情页减少评论数据")) {
                    // Sent by setNewReduceCommentData. Only the count and the empty-state block
                    // change; the list itself is not rebound here.
                    if (holder instanceof HolderNine) {
                        ((HolderNine) holder).tv_all_comment_count.setText(total_num + "");
                        if (total_num == 0) {
                            ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
                        } else {
                            ((HolderNine) holder).ll_top.setVisibility(View.GONE);
                        }
                    }
                } else if (payloads.get(0).equals("刷新竞赛详情页评论数据")) {
                    // Generic comment refresh. Unlike the two branches above, it casts without an
                    // instanceof check, so it must only be sent to position 8 while that row is a
                    // HolderNine.
                    HolderNine holderNine = (HolderNine) holder;
                    if (holderNine.competeChildAdapter == null) {
                        holderNine.competeChildAdapter = new CompeteChildAdapter(activity, context, comment, goodView);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        };
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        holderNine.rv_comment_list.setLayoutManager(layoutManager);
                        holderNine.rv_comment_list.setAdapter(holderNine.competeChildAdapter);
                    } else {
                        holderNine.competeChildAdapter.setNewData(comment, goodView);
                    }
                    holderNine.competeChildAdapter.setOnItemClick(CompeteDetailAdapter.this);
                    // A zero total shows the empty-state block; any positive total hides it.
                    if (total_num == 0) {
                        holderNine.ll_top.setVisibility(View.VISIBLE);
                    } else {
                        holderNine.ll_top.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout for each view type with the parent supplied but not attached, so the row
     * gets the parent's layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_compete_one_list, parent, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_compete_two_list, parent, false);
                return new HolderTwo(view);
            case HOLDER_THREE:
                view = inflater.inflate(R.layout.item_compete_three_list, parent, false);
                return new HolderThree(view);
            case HOLDER_FOUR:
                view = inflater.inflate(R.layout.item_compete_four_list, parent, false);
                return new HolderFour(view);
            case HOLDER_FIVE:
                view = inflater.inflate(R.layout.item_compete_five_list, parent, false);
                return new HolderFive(view);
            case HOLDER_SIX:
                view = inflater.inflate(R.layout.item_compete_six_list, parent, false);
                return new HolderSix(view);
            case HOLDER_SEVEN:
                view = inflater.inflate(R.layout.item_compete_seven_list, parent, false);
                return new HolderSeven(view);
            case HOLDER_EIGHT:
                view = inflater.inflate(R.layout.item_compete_eight_list, parent, false);
                return new HolderEight(view);
            case HOLDER_NINE:
                view = inflater.inflate(R.layout.item_compete_nine_list, parent, false);
                return new HolderNine(view);
            case HOLDER_TEN:
                view = inflater.inflate(R.layout.item_compete_ten_list, parent, false);
                return new HolderTen(view);
        }
        // getItemViewType only returns the ten constants above, so this line is reached only for a
        // type that comes from elsewhere.
        return null;
    }

    /**
     * Position 8 is the main comment row. The add payload makes it show the current total_num and
     * comment list.
     */
    public void notifyAddChildComment() {
        notifyItemChanged(8, "刷新竞赛详情页增加评论数据");
    }

    /**
     * Only increments the total and reports it to the host. The visible count changes when
     * notifyAddChildComment or a full bind runs afterwards, so call this first.
     */
    @SuppressLint("SetTextI18n")
    public void setNewAddCommentData(CommentBean commentBean) {
        total_num = total_num + 1;
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    /**
     * Decrements the total, refreshes the count and empty state at position 8, and reports the new
     * total. Starting from 1, the row shows 0 and reveals the empty block.
     */
    @SuppressLint("SetTextI18n")
    public void setNewReduceCommentData() {
        total_num = total_num - 1;
        notifyItemChanged(8, "刷新竞赛详情页减少评论数据");
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }


    /**
     * Full bind that fills each section from the current fields according to the holder's class.
     * Nested lists reuse their child adapters across binds, and most sections rebuild them only
     * while their loading flag is 0.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Stops every section from binding before setNewData has run.
        if (competeDetailBean == null) {
            return;
        }
        if (holder instanceof HolderOne) {
            // Without a big picture the banner is collapsed instead of showing the placeholder
            // drawable.
            if (!TextUtils.isEmpty(competeDetailBean.getPic_big())) {
                ((HolderOne) holder).iv_image.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadImage(context, competeDetailBean.getPic_big(), ((HolderOne) holder).iv_image, R.mipmap.place_lesson_image);
            } else {
                ((HolderOne) holder).iv_image.setVisibility(View.GONE);
            }

            // getRank_label_name must not be null. An empty name hides the ranking strip;
            // otherwise the name is shown in bold after a fixed prefix.
            if (!competeDetailBean.getRank_label_name().equals("")) {
                ((HolderOne) holder).rl_hot_rank.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tv_ranking.setText(Html.fromHtml("「热门竞赛榜」<b>" + competeDetailBean.getRank_label_name() + "</b>"));
            } else {
                ((HolderOne) holder).rl_hot_rank.setVisibility(View.GONE);
            }

            ((HolderOne) holder).tv_title.setText(competeDetailBean.getContest_name());
            // The organiser text is one string. An empty string hides the whole sponsor block;
            // otherwise the label comes from getOrganiser_name with a colon appended.
            if (competeDetailBean.getOrganiser_list().equals("")) {
                ((HolderOne) holder).ll_sponsor_unit_moudle.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).ll_sponsor_unit_moudle.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tv_sponsor_unit_title.setText(competeDetailBean.getOrganiser_name() + "：");
                ((HolderOne) holder).tv_sponsor_unit_detail.setText(competeDetailBean.getOrganiser_list());
            }
            // The other-organiser list gets its height cap from the delayed check in the HolderOne
            // constructor, not here.
            if (competeDetailBean.getOther_organiser().size() == 0) {
                ((HolderOne) holder).rv_other_organizer.setVisibility(View.GONE);
                ((HolderOne) holder).tv_watch_all.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).rv_other_organizer.setVisibility(View.VISIBLE);
                // The first bind creates the child adapter. Later binds reuse it and only swap the
                // data, which keeps the RecyclerView's adapter instance unchanged.
                if (((HolderOne) holder).headDetailAdapter == null) {
                    ((HolderOne) holder).headDetailAdapter = new HeadDetailAdapter(context, competeDetailBean.getOther_organiser());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    ((HolderOne) holder).rv_other_organizer.setLayoutManager(layoutManager);
                    ((HolderOne) holder).rv_other_organizer.setAdapter(((HolderOne) holder).headDetailAdapter);
                } else {
                    ((HolderOne) holder).headDetailAdapter.setNewData(competeDetailBean.getOther_organiser());
                }
            }
            // A registration start or end of "0" means that time is absent. The range is shown
            // only when both are present, each formatted by TimeStampUtils, with the label in bold
            // dark grey.
            if (competeDetailBean.getRegist_start_time().equals("0")
                    || competeDetailBean.getRegist_end_time().equals("0")) {
                ((HolderOne) holder).tv_apply_time.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).tv_apply_time.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tv_apply_time.setText(Html.fromHtml("<b><font color='#333333'>" + competeDetailBean.getRegist_button_name() + "：</font></b>"
                        + TimeStampUtils.YearMonDayHourMin(competeDetailBean.getRegist_start_time()) + " ~ "
                        + TimeStampUtils.YearMonDayHourMin(competeDetailBean.getRegist_end_time())));

            }

            // Contest status "3" hides the time line. Status "1" shows a start-to-end range unless
            // either timestamp is "0". Any other status shows the ready-made getContest_time_show
            // text.
            if ("3".equals(competeDetailBean.getIs_contest_status())) {
                ((HolderOne) holder).tv_compete_time.setVisibility(View.GONE);
            } else if (competeDetailBean.getIs_contest_status().equals("1")) {
                if (competeDetailBean.getContest_start_time().equals("0")
                        || competeDetailBean.getContest_end_time().equals("0")) {
                    ((HolderOne) holder).tv_compete_time.setVisibility(View.GONE);

                } else {
                    ((HolderOne) holder).tv_compete_time.setVisibility(View.VISIBLE);

                    ((HolderOne) holder).tv_compete_time.setText(Html.fromHtml("<b><font color='#333333'>" + competeDetailBean.getContest_button_name() + "：</font></b>"
                            + TimeStampUtils.YearMonDayHourMin(competeDetailBean.getContest_start_time()) + " ~ "
                            + TimeStampUtils.YearMonDayHourMin(competeDetailBean.getContest_end_time())));
                }
            } else {
                ((HolderOne) holder).tv_compete_time.setVisibility(View.VISIBLE);

                ((HolderOne) holder).tv_compete_time.setText(Html.fromHtml("<b><font color='#333333'>" + competeDetailBean.getContest_button_name() + "：</font></b>"
                        + competeDetailBean.getContest_time_show()));
            }

            // Only the first participation entry is used, and only its explain text decides
            // whether the block is visible.
            if (competeDetailBean.getParticipation_detail().size() == 0) {
                ((HolderOne) holder).ll_compete_range.setVisibility(View.GONE);
            } else {
                CompeteDetailBean.DataBean.ContestDetailBean.ParticipationDetailBean participationDetailBean =
                        competeDetailBean.getParticipation_detail().get(0);
                if (participationDetailBean.getExplain().equals("")) {
                    ((HolderOne) holder).ll_compete_range.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).ll_compete_range.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_compete_range_title.setText(competeDetailBean.getParticipation_explain());
                    ((HolderOne) holder).tv_compete_range.setText(participationDetailBean.getExplain());
                }
            }
            // Only the first contest stage is shown. An empty stage list, or a first stage with no
            // items, hides the block.
            if (competeDetailBean.getContest_stage().size() == 0) {
                ((HolderOne) holder).ll_stages.setVisibility(View.GONE);
            } else {
                CompeteDetailBean.DataBean.ContestDetailBean.ContestStageBean contestStageBean =
                        competeDetailBean.getContest_stage().get(0);
                if (contestStageBean.getList().size() == 0) {
                    ((HolderOne) holder).ll_stages.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).ll_stages.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_stages_title.setText(contestStageBean.getTitle());
                    // The stage adapter follows the same pattern: it is created once per holder
                    // and later given the new list.
                    if (((HolderOne) holder).stagesListAdapter == null) {
                        ((HolderOne) holder).stagesListAdapter = new StagesListAdapter(context, contestStageBean.getList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        ((HolderOne) holder).rv_stages_list.setLayoutManager(layoutManager);
                        ((HolderOne) holder).rv_stages_list.setAdapter(((HolderOne) holder).stagesListAdapter);
                    } else {
                        ((HolderOne) holder).stagesListAdapter.setNewData(contestStageBean.getList());
                    }
                }
            }

            ((HolderOne) holder).rl_hot_rank.setTag(position);

        } else if (holder instanceof HolderTwo) {
            // The organiser section builds once. The flag is set only after a non-empty list, so
            // an empty list is checked again on every bind.
            if (isHelpLoading == 0) {
                // The apply button appears only when the apply flag equals 1.
                if (organizer_list.getIs_show_organizer_apply() == 1) {
                    ((HolderTwo) holder).tvApplyHelpOrganizer.setVisibility(View.VISIBLE);
                } else {
                    ((HolderTwo) holder).tvApplyHelpOrganizer.setVisibility(View.GONE);

                }
                ((HolderTwo) holder).tvHelpOrganizer.setText(organizer_list.getSupported_organize_title());
                ((HolderTwo) holder).tvApplyHelpOrganizer.setText(organizer_list.getSupported_organize_button());
                if (organizer_list.getList().size() == 0) {
                    ((HolderTwo) holder).rv_compete_help_organizer.setVisibility(View.GONE);
                    ((HolderTwo) holder).tv_help_organizer_count.setVisibility(View.GONE);
                    ((HolderTwo) holder).tv_watch_all.setVisibility(View.GONE);
                } else {

                    ((HolderTwo) holder).tv_help_organizer_count.setVisibility(View.VISIBLE);
                    ((HolderTwo) holder).tv_help_organizer_count.setText(organizer_list.getList().size() + "");


                    if (((HolderTwo) holder).organizerListAdapter == null) {
                        ((HolderTwo) holder).organizerListAdapter = new OrganizerListAdapter(organizer_list.getList());
                        // Vertical scrolling is off so the flow layout lays out every chip and the
                        // row grows. The global layout listener in HolderTwo then caps the height.
                        FlowLayoutManager layoutManager = new FlowLayoutManager() {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        ((HolderTwo) holder).rv_compete_help_organizer.setLayoutManager(layoutManager);
                        ((HolderTwo) holder).rv_compete_help_organizer.setAdapter(((HolderTwo) holder).organizerListAdapter);
                    } else {
                        ((HolderTwo) holder).organizerListAdapter.setNewData(organizer_list.getList());
                    }
                    isHelpLoading = 1;

                }
            }
        } else if (holder instanceof HolderThree) {
            ((HolderThree) holder).tv_compete_detail_title.setText(competeDetailBean.getIs_exam_name() + "详情");
            // An empty detail string hides the WebView, and no page is loaded.
            if (TextUtils.isEmpty(competeDetailBean.getContest_detail())) {
                ((HolderThree) holder).wwWebView.setVisibility(View.GONE);
            } else {
                ((HolderThree) holder).wwWebView.setVisibility(View.VISIBLE);
                // Loading only while the flag is 0 stops rebinds from reloading the page and
                // resetting its height; onPageFinished sets the flag to 1.
                if (isWebLoading == 0) {
                    // Builds a full HTML page from the rich text and loads it against a fixed
                    // https base URL, so relative links and images resolve against that host.
                    String html = RichContentHtmlBuilder.buildScrollable(context, competeDetailBean.getContest_detail());
                    ((HolderThree) holder).wwWebView.loadDataWithBaseURL("https://www.contest-portal.example/", html, "text/html", "utf-8", null);
                }
            }
            // Only the first customer-service entry is shown, and the ll_link_sponsor click uses
            // that same entry.
            if (competeDetailBean.getCustomer_service().size() == 0) {
                ((HolderThree) holder).ll_sponsor.setVisibility(View.GONE);
            } else {
                CustomerServiceBean customerServiceBean = competeDetailBean.getCustomer_service().get(0);
                ((HolderThree) holder).ll_sponsor.setVisibility(View.VISIBLE);
                ((HolderThree) holder).tv_sponsor_title.setText(customerServiceBean.getService_module_name());
                ((HolderThree) holder).tv_sponsor_name.setText(customerServiceBean.getService_name());
            }
            ((HolderThree) holder).ll_link_sponsor.setTag(position);
            ((HolderThree) holder).bindContestChatGroups();
        } else if (holder instanceof HolderFour) {
            ((HolderFour) holder).tv_compete_affix_count.setText(competeDetailBean.getAttach().size() + "");
            // The attachment count is refreshed on every bind; the list itself is rebuilt only
            // while the flag is 0.
            if (isAttachLoading == 0) {
                List<AttachBean> attachBeanList = competeDetailBean.getAttach();
                if (((HolderFour) holder).attachAdapter == null) {
                    ((HolderFour) holder).attachAdapter = new AttachAdapter(attachBeanList, context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    ((HolderFour) holder).rv_affix_list.setLayoutManager(layoutManager);
                    ((HolderFour) holder).rv_affix_list.setAdapter(((HolderFour) holder).attachAdapter);
                } else {
                    ((HolderFour) holder).attachAdapter.setNewData(attachBeanList);
                }
                ((HolderFour) holder).attachAdapter.setOnItemClick(new AttachAdapter.OnItem() {
                    @Override
                    public void setIsRefresh(int position) {
                        if (onItem != null) {
                            onItem.setIsRefresh(position);
                        }
                    }
                });
                // Set after the listener is attached, so later binds keep the existing adapter and
                // listener.
                isAttachLoading = 1;
            }
        } else if (holder instanceof HolderFive) {
            ((HolderFive) holder).tv_compete_notice_title.setText(competeDetailBean.getNotice_button_name() + "");
            ((HolderFive) holder).tv_compete_notice_count.setText(competeDetailBean.getNotice_count() + "");
            // The notice list and the sign-up ticker are rebuilt together, and only while the flag
            // is 0.
            if (isNoticeLoading == 0) {
                List<NoticeListBean> noticeListBeans = competeDetailBean.getNotice_list();
                if (((HolderFive) holder).noticeListAdapter == null) {
                    ((HolderFive) holder).noticeListAdapter = new NoticeListAdapter(noticeListBeans, context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    ((HolderFive) holder).rvNoticeList.setLayoutManager(layoutManager);
                    ((HolderFive) holder).rvNoticeList.setAdapter(((HolderFive) holder).noticeListAdapter);


                } else {
                    ((HolderFive) holder).noticeListAdapter.setNewData(noticeListBeans);
                }
                // enter_data must be non-null. With no entries the ticker is hidden and no
                // scrolling is scheduled.
                if (enter_data.size() == 0) {
                    ((HolderFive) holder).rv_marque.setVisibility(View.GONE);
                } else {


                    ((HolderFive) holder).rv_marque.setVisibility(View.VISIBLE);
                    // linearLayoutManager2 is kept on the holder because the ticker runnable and
                    // onViewAttachedToWindow read it. It is non-null only after this branch has
                    // run.
                    if (((HolderFive) holder).competeMarqueAdapter == null) {
                        ((HolderFive) holder).competeMarqueAdapter = new CompeteMarqueAdapter(enter_data, context);
                        ((HolderFive) holder).linearLayoutManager2 = new LinearLayoutManager(context);
                        ((HolderFive) holder).rv_marque.setLayoutManager(((HolderFive) holder).linearLayoutManager2);
                        ((HolderFive) holder).rv_marque.setAdapter(((HolderFive) holder).competeMarqueAdapter);

                    } else {
                        ((HolderFive) holder).competeMarqueAdapter.setNewData(enter_data);
                    }
                    ((HolderFive) holder).handler.removeCallbacks(((HolderFive) holder).runnable);
                    ((HolderFive) holder).handler.postDelayed(((HolderFive) holder).runnable, 2500);
                }
                ((HolderFive) holder).noticeListAdapter.setOnItemClick(new NoticeListAdapter.OnItem() {
                    @Override
                    public void setIsRefresh(int position) {
                        if (onItem != null) {
                            onItem.setIsRefresh(position);
                        }
                    }
                });
                // Only setIsRefresh puts this flag back to 0, so notice data pushed later without
                // it is not shown.
                isNoticeLoading = 1;
            }
        } else if (holder instanceof HolderSix) {
            ((HolderSix) holder).tv_compete_news_count.setText(competeDetailBean.getNews_nums() + "");
            // The news count refreshes on each bind; the list is rebuilt only while the flag is 0.
            if (isNewsLoading == 0) {
                List<NewsListBean> newsListBeans = competeDetailBean.getNews_list();
                if (((HolderSix) holder).newsListAdapter == null) {
                    ((HolderSix) holder).newsListAdapter = new NewsListAdapter(newsListBeans, context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    ((HolderSix) holder).rv_news_list.setLayoutManager(layoutManager);
                    ((HolderSix) holder).rv_news_list.setAdapter(((HolderSix) holder).newsListAdapter);
                } else {
                    ((HolderSix) holder).newsListAdapter.setNewData(newsListBeans);
                }
                ((HolderSix) holder).newsListAdapter.setOnItemClick(new NewsListAdapter.OnItem() {
                    @Override
                    public void setIsRefresh(int position) {
                        if (onItem != null) {
                            onItem.setIsRefresh(position);
                        }
                    }
                });
                isNewsLoading = 1;
            }
        } else if (holder instanceof HolderSeven) {
            ((HolderSeven) holder).tvCompeteLike.setText("猜你喜欢");
            // The carousel is rebuilt only while the flag is 0. A fresh BasePagerAdapter wraps
            // likeViews because setNewData creates new page views each time.
            if (isLikeLoading == 0) {
                // likeViews must already exist from setNewData. Position 6 binds as HolderSeven
                // only when guessLikes is non-empty.
                BasePagerAdapter pagerAdapter = new BasePagerAdapter(likeViews);
                ((HolderSeven) holder).vp_pager_like.setAdapter(pagerAdapter);
                ((HolderSeven) holder).ll_dot_like.removeAllViews();
                ((HolderSeven) holder).vp_pager_like.clearOnPageChangeListeners();
                // With one page, no dots and no page listener are added. With three pages, three
                // dot views are inflated and the one at curIndexCompete is selected.
                if (likeViews.size() > 1) {
                    // The loop counts guessLikes, which matches likeViews because setNewData
                    // builds one view per group.
                    for (int i = 0; i < guessLikes.size(); i++) {
                        View view = LayoutInflater.from(context).inflate(R.layout.dot, null);
                        ((HolderSeven) holder).ll_dot_like.addView(view);
                    }
                    ((HolderSeven) holder).ll_dot_like.getChildAt(curIndexCompete).findViewById(R.id.v_dot).setSelected(true);
                    ((HolderSeven) holder).vp_pager_like.setCurrentItem(curIndexCompete);

                    ((HolderSeven) holder).vp_pager_like.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        // Clears the previously selected dot before lighting the new one, then
                        // records the page. Moving from page 0 to 2 clears dot 0 and lights dot 2.
                        @Override
                        public void onPageSelected(int pos) {
                            ((HolderSeven) holder).ll_dot_like.getChildAt(curIndexCompete).findViewById(R.id.v_dot).setSelected(false);
                            ((HolderSeven) holder).ll_dot_like.getChildAt(pos).findViewById(R.id.v_dot).setSelected(true);
                            curIndexCompete = pos;
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
                // Set even when there is only one page, so that case is not rebuilt either.
                isLikeLoading = 1;
            }
        } else if (holder instanceof HolderEight) {
            // The highlighted section stays untouched until setNewWonderfulData has run. The count
            // shows total_wonderful_num, not the list size.
            if (wonderfulComment != null) {
                ((HolderEight) holder).tv_compete_choice_count.setText(total_wonderful_num + "");
                if (wonderfulComment.size() == 0) {
                    ((HolderEight) holder).ll_compete_choice.setVisibility(View.GONE);
                } else {
                    ((HolderEight) holder).ll_compete_choice.setVisibility(View.VISIBLE);
                    if (((HolderEight) holder).competeChoiceDiscussAdapter == null) {
                        ((HolderEight) holder).competeChoiceDiscussAdapter = new CompeteChoiceDiscussAdapter(c_id, goodView, activity, wonderfulComment, context);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                            @Override
                            public boolean canScrollHorizontally() {
                                // 由 isScroll 决定是否允许横向滑动
                                return isScroll;
                            }
                        };
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ((HolderEight) holder).rv_choice_list.setLayoutManager(layoutManager);
                        ((HolderEight) holder).rv_choice_list.setAdapter(((HolderEight) holder).competeChoiceDiscussAdapter);
                    } else {
                        ((HolderEight) holder).competeChoiceDiscussAdapter.setNewData(wonderfulComment);
                    }
                }
            }

        } else if (holder instanceof HolderNine) {
            ((HolderNine) holder).tv_comment_title.setText(competeDetailBean.getConsult_button_name());
            ((HolderNine) holder).tv_all_comment_count.setText(total_num + "");
            // Logged-in users see their avatar, which opens their own profile; logged-out users
            // see the login prompt.
            if (LoginUtil.isLogin()) {
                ((HolderNine) holder).tv_login.setVisibility(View.GONE);
                ((HolderNine) holder).iv_head.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadCircleImage(context, LoginUtil.getHead(), ((HolderNine) holder).iv_head, R.mipmap.icon_place_head);

            } else {
                ((HolderNine) holder).tv_login.setVisibility(View.VISIBLE);
                ((HolderNine) holder).iv_head.setVisibility(View.GONE);

            }
            // The child adapter is created once per holder and then given the current list. This
            // adapter is set as its click listener on every bind.
            if (((HolderNine) holder).competeChildAdapter == null) {
                ((HolderNine) holder).competeChildAdapter = new CompeteChildAdapter(activity, context, comment, goodView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((HolderNine) holder).rv_comment_list.setLayoutManager(layoutManager);
                ((HolderNine) holder).rv_comment_list.setAdapter(((HolderNine) holder).competeChildAdapter);
            } else {
                ((HolderNine) holder).competeChildAdapter.setNewData(comment, goodView);
            }
            ((HolderNine) holder).competeChildAdapter.setOnItemClick(this);
            if (total_num == 0) {
                ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
            } else {
                ((HolderNine) holder).ll_top.setVisibility(View.GONE);
            }
            // The report action is offered only when the show items contain "consult", the same
            // condition that makes positions 7 and 8 appear at all.
            if (competeDetailBean != null && competeDetailBean.getShow_items() != null && competeDetailBean.getShow_items().contains("consult")) {
                ((HolderNine) holder).tv_report_compete.setVisibility(View.VISIBLE);
            } else {
                ((HolderNine) holder).tv_report_compete.setVisibility(View.GONE);
            }
        } else if (holder instanceof HolderTen) {

        }
    }

    /**
     * Callback from the child adapters; it passes the value straight to the host.
     */
    @Override
    public void setIsRefresh(int position) {
        if (onItem != null) {
            onItem.setIsRefresh(position);
        }
    }

    /**
     * Called when a guess-like item or a comment child requests a contest. It opens another detail
     * screen for that id, then tells the host with the value 1.
     */
    @Override
    public void setOnItem(String id) {
        Intent intent = new Intent(context, CompeteDetailActivity.class);
        intent.putExtra("c_id", id);
        context.startActivity(intent);
        if (onItem != null) {
            onItem.setIsRefresh(1);
        }
    }

    /**
     * Fixed map from position to section. A section with no content becomes HOLDER_TEN so it takes
     * an empty row instead of shifting later positions. Position 9 and any position past it are
     * always placeholders.
     */
    @Override
    public int getItemViewType(int position) {
        // Checked first, so organizer_list and guessLikes, which are set together with it, are
        // never read before setNewData.
        if (competeDetailBean == null) {
            return HOLDER_TEN;
        }
        // Once data is set, positions 0 and 1 always show the header and the detail row.
        if (position == 0) {
            return HOLDER_ONE;
        } else if (position == 1) {
            return HOLDER_THREE;
        } else if (position == 2) {
            // The organiser row is a placeholder when neither the list nor the apply button is
            // shown, or when the list is on but empty and the apply button is off; otherwise it
            // shows. organizer_list must be non-null once competeDetailBean is set.
            if (organizer_list.getIs_show_supported_organizer().equals("0") &&
                    organizer_list.getIs_show_organizer_apply() == 0) {
                return HOLDER_TEN;
            } else if (organizer_list.getIs_show_supported_organizer().equals("1") &&
                    organizer_list.getIs_show_organizer_apply() == 0 &&
                    organizer_list.getList().size() == 0) {
                return HOLDER_TEN;
            } else {
                return HOLDER_TWO;
            }
        } else if (position == 3) {
            // Each optional section shows only with a positive count: attachments by list size,
            // notices by getNotice_count and news by getNews_nums.
            if (competeDetailBean.getAttach().size() > 0) {
                return HOLDER_FOUR;
            } else {
                return HOLDER_TEN;
            }
        } else if (position == 4) {
            if (competeDetailBean.getNotice_count() > 0) {
                return HOLDER_FIVE;
            } else {
                return HOLDER_TEN;
            }
        } else if (position == 5) {
            if (competeDetailBean.getNews_nums() > 0) {
                return HOLDER_SIX;
            } else {
                return HOLDER_TEN;
            }
        } else if (position == 6) {
            // guessLikes is filled by setNewData together with competeDetailBean, so it is
            // non-null here.
            if (guessLikes.size() == 0) {
                return HOLDER_TEN;
            } else {
                return HOLDER_SEVEN;
            }

        } else if (position == 7) {
            // getShow_items must be non-null here, unlike the null-checked use in the HolderNine
            // bind.
            if (competeDetailBean.getShow_items().contains("consult")) {
                return HOLDER_EIGHT;
            } else {
                return HOLDER_TEN;
            }

        } else if (position == 8) {
            if (competeDetailBean.getShow_items().contains("consult")) {
                return HOLDER_NINE;
            } else {
                return HOLDER_TEN;
            }
        } else {
            return HOLDER_TEN;
        }
    }

    /**
     * Must be called before the RecyclerView creates rows, because HolderThree hands its WebView
     * to onWebView only inside its constructor.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Restarts the ticker when a notice row comes back on screen. Removing the callback first
     * keeps one pending runnable per holder instead of stacking chains.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A non-null linearLayoutManager2 means a bind set up the ticker. A hidden ticker is not
        // restarted.
        if (holder instanceof HolderFive && ((HolderFive) holder).linearLayoutManager2 != null
                && ((HolderFive) holder).rv_marque.getVisibility() == View.VISIBLE) {
            ((HolderFive) holder).handler.removeCallbacks(((HolderFive) holder).runnable);
            ((HolderFive) holder).handler.postDelayed(((HolderFive) holder).runnable, 2500);
        }
    }

    /**
     * Stops the ticker while its row is off screen, so the handler does not keep scrolling a
     * detached list.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof HolderFive) {
            ((HolderFive) holder).handler.removeCallbacks(((HolderFive) holder).runnable);
        }
    }

    /**
     * Always ten rows, matching positions 0 to 9 in getItemViewType. Unused sections occupy an
     * empty placeholder row.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    /**
     * Header row with banner, rank strip, title, organisers, times, participation range and
     * stages. Clicks on the banner, rank strip and watch-all text go to onClick below.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_hot_rank;
        private TextView tv_ranking;
        private CompetitionImageView iv_image;
        private TextView tv_title;
        private LinearLayout ll_sponsor_unit_moudle;
        private TextView tv_sponsor_unit_title;
        private TextView tv_sponsor_unit_detail;
        private RecyclerView rv_other_organizer;
        private TextView tv_watch_all;
        private TextView tv_apply_time;
        private TextView tv_compete_time;
        private LinearLayout ll_compete_range;
        private TextView tv_compete_range_title;
        private TextView tv_compete_range;
        private LinearLayout ll_stages;
        private TextView tv_stages_title;
        private RecyclerView rv_stages_list;
        private HeadDetailAdapter headDetailAdapter;
        private StagesListAdapter stagesListAdapter;


        /**
         * Finds the views and sets the click listeners, then checks the other-organiser list
         * height once after 100 ms.
         */
        public HolderOne(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            rl_hot_rank = itemView.findViewById(R.id.rl_hot_rank);
            tv_ranking = itemView.findViewById(R.id.tv_ranking);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_sponsor_unit_moudle = itemView.findViewById(R.id.ll_sponsor_unit_moudle);
            tv_sponsor_unit_title = itemView.findViewById(R.id.tv_sponsor_unit_title);
            tv_sponsor_unit_detail = itemView.findViewById(R.id.tv_sponsor_unit_detail);
            rv_other_organizer = itemView.findViewById(R.id.rv_other_organizer);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            tv_apply_time = itemView.findViewById(R.id.tv_apply_time);
            tv_compete_time = itemView.findViewById(R.id.tv_compete_time);
            ll_compete_range = itemView.findViewById(R.id.ll_compete_range);
            tv_compete_range_title = itemView.findViewById(R.id.tv_compete_range_title);
            tv_compete_range = itemView.findViewById(R.id.tv_compete_range);
            ll_stages = itemView.findViewById(R.id.ll_stages);
            tv_stages_title = itemView.findViewById(R.id.tv_stages_title);
            rv_stages_list = itemView.findViewById(R.id.rv_stages_list);

            rl_hot_rank.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
            iv_image.setOnClickListener(this);

            // The 100 ms delay lets the list be laid out first. The check runs once per holder, so
            // later data changes are not measured here.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Heights are in pixels. A list taller than 400 px is clipped to 400 and the
                    // watch-all text appears; otherwise the list wraps its content and the text is
                    // hidden.
                    if (rv_other_organizer.getHeight() > 400) {
                        tv_watch_all.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rv_other_organizer.getLayoutParams();  //取控件当前的布局参数
                        param.height = 400;
                        rv_other_organizer.setLayoutParams(param);  //使设置好的布局参数应用到控件
                    } else {
                        tv_watch_all.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rv_other_organizer.getLayoutParams();  //取控件当前的布局参数
                        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rv_other_organizer.setLayoutParams(param);  //使设置好的布局参数应用到控件
                    }
                }
            }, 100);
        }

        /**
         * Dispatches by view id. This holder sets no listener on ll_link_sponsor, so that case is
         * not reached from this row.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_image:
                    // Only the contest whose id matches the constant has a clickable banner; other
                    // contests ignore the tap.
                    if (competeDetailBean != null && CONTEST_ID_BANNER_LINK.equals(competeDetailBean.getContest_id())) {
                        String oldUrl = competeDetailBean.getOld_url();
                        if (!TextUtils.isEmpty(oldUrl)) {
                            String url = oldUrl.trim();
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "https://" + url;
                            }
                            // Any exception from starting the viewer, such as having no app to
                            // handle the URI, is dropped and the tap does nothing.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                context.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    break;
                case R.id.ll_link_sponsor:
                    if (competeDetailBean.getCustomer_service().size() != 0) {
                        CustomerServiceBean customerServiceBean = competeDetailBean.getCustomer_service().get(0);
                        if (onItem != null) {
                            onItem.linkService(customerServiceBean);
                        }
                    }
                    break;
                // Opens the hot search list on tab 0, scrolled to this contest's rank, then tells
                // the host.
                case R.id.rl_hot_rank:
                    Intent intent = new Intent(context, HotSearchActivity.class);
                    intent.putExtra("intent_position", 0);
                    intent.putExtra("intent_scroll_position", competeDetailBean.getRank());
                    intent.putExtra("intent_source", "compete");
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                // Removes the 400 px cap so the whole organiser list shows, and hides the button
                // because nothing is left to reveal.
                case R.id.tv_watch_all:
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rv_other_organizer.getLayoutParams();  //取控件当前的布局参数
                    param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rv_other_organizer.setLayoutParams(param);  //使设置好的布局参数应用到控件
                    tv_watch_all.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Supporting-organiser row with a title, a count, a flow list of organisers and an apply
     * button. The list height is capped once after the first layout.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rv_compete_help_organizer;
        private TextView tvHelpOrganizer;
        private TextView tvApplyHelpOrganizer;
        private TextView tv_help_organizer_count, tv_watch_all;
        private OrganizerListAdapter organizerListAdapter;

        public HolderTwo(View itemView) {
            super(itemView);
            rv_compete_help_organizer = itemView.findViewById(R.id.rv_compete_help_organizer);
            tvHelpOrganizer = itemView.findViewById(R.id.tv_help_organizer);
            tvApplyHelpOrganizer = itemView.findViewById(R.id.tv_apply_help_organizer);
            tv_help_organizer_count = itemView.findViewById(R.id.tv_help_organizer_count);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            tvApplyHelpOrganizer.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);

            // One-shot layout listener. It removes itself first, so the cap is applied after the
            // first layout pass only.
            rv_compete_help_organizer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rv_compete_help_organizer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Shows the list only when the supported-organiser flag is "1". Otherwise both
                    // the list and the watch-all text are hidden, whatever the bind did.
                    if (organizer_list.getIs_show_supported_organizer().equals("1")) {
                        rv_compete_help_organizer.setVisibility(View.VISIBLE);
                        // A list taller than 670 px is cut to 670 px and the watch-all text
                        // appears; shorter lists wrap their content.
                        if (rv_compete_help_organizer.getHeight() > 670) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                    rv_compete_help_organizer.getLayoutParams();
                            layoutParams.height = 670;
                            rv_compete_help_organizer.setLayoutParams(layoutParams);
                            tv_watch_all.setVisibility(View.VISIBLE);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                    rv_compete_help_organizer.getLayoutParams();
                            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            rv_compete_help_organizer.setLayoutParams(layoutParams);
                            tv_watch_all.setVisibility(View.GONE);
                        }
                    } else {
                        rv_compete_help_organizer.setVisibility(View.GONE);
                        tv_watch_all.setVisibility(View.GONE);
                    }

                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens the apply form with the organiser fields from organizer_list, then tells
                // the host.
                case R.id.tv_apply_help_organizer:
                    Intent intent = new Intent(context, ApplyHelpOrganizationActivity.class);
                    intent.putExtra("intent_support_cid", organizer_list.getSupport_cid());
                    intent.putExtra("intent_phone", organizer_list.getPhone());
                    intent.putExtra("intent_source", "compete");
                    intent.putExtra("intent_support_title", organizer_list.getSupported_organize_publish_title());
                    intent.putExtra("intent_support_detail", organizer_list.getSupported_organize_publish_name());
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                // Lifts the 670 px cap and hides the button.
                case R.id.tv_watch_all:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            rv_compete_help_organizer.getLayoutParams();
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    rv_compete_help_organizer.setLayoutParams(layoutParams);
                    tv_watch_all.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Detail row holding the HTML contest detail in a WebView, the customer-service entry and the
     * chat-group entries.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_compete_detail_title;
        private WebView wwWebView;
        private LinearLayout ll_sponsor, ll_link_sponsor;
        private TextView tv_sponsor_title;
        private TextView tv_sponsor_name;
        private LinearLayout ll_contest_chat_groups;
        private LinearLayout ll_contest_chat_group_rows;

        /**
         * The WebView is configured once here, so rebinds reuse its settings, JavaScript bridge
         * and client.
         */
        public HolderThree(View itemView) {
            super(itemView);
            wwWebView = itemView.findViewById(R.id.htv_compete_detail);
            tv_compete_detail_title = itemView.findViewById(R.id.tv_compete_detail_title);
            ll_sponsor = itemView.findViewById(R.id.ll_sponsor);
            ll_link_sponsor = itemView.findViewById(R.id.ll_link_sponsor);
            tv_sponsor_title = itemView.findViewById(R.id.tv_sponsor_title);
            tv_sponsor_name = itemView.findViewById(R.id.tv_sponsor_name);
            ll_contest_chat_groups = itemView.findViewById(R.id.ll_contest_chat_groups);
            ll_contest_chat_group_rows = itemView.findViewById(R.id.ll_contest_chat_group_rows);
            ll_link_sponsor.setOnClickListener(this);
            // The host receives the WebView only if the listener was already set when this holder
            // was created.
            if (onItem != null)
                onItem.onWebView(wwWebView);
            LogcatUtil.d("竞赛详情----", "1");
            // Runs after the host has received the view, so a WebViewClient, download listener or
            // long-click listener the host set in onWebView is replaced here.
            setupDetailWebView(wwWebView);
        }

        /**
         * Rebuilds the chat-group rows from contestChatGroupData on each call. Clearing first
         * keeps repeated calls from adding duplicate rows.
         */
        private void bindContestChatGroups() {
            ll_contest_chat_group_rows.removeAllViews();
            // The block is hidden when no data has arrived, when the open flag is not 1, or when
            // there are no groups.
            if (contestChatGroupData == null || contestChatGroupData.getIsOpen() != 1
                    || contestChatGroupData.getGroups().isEmpty()) {
                ll_contest_chat_groups.setVisibility(View.GONE);
                return;
            }
            ll_contest_chat_groups.setVisibility(View.VISIBLE);
            for (ContestChatGroupStatusBean.GroupBean group : contestChatGroupData.getGroups()) {
                View row = LayoutInflater.from(context)
                        .inflate(R.layout.item_contest_chat_group_entry, ll_contest_chat_group_rows, false);
                TextView groupName = row.findViewById(R.id.tv_contest_chat_group_name);
                TextView groupStatus = row.findViewById(R.id.tv_contest_chat_group_status);
                // An empty group name falls back to a fixed default title.
                groupName.setText(TextUtils.isEmpty(group.getName()) ? "竞赛官方交流群" : group.getName());
                groupStatus.setVisibility(group.isApplying() ? View.VISIBLE : View.GONE);
                // The click reports the group and whether the enter flag equals 1. It reads
                // contestChatGroupData when the row is clicked, not when it was built.
                row.setOnClickListener(v -> {
                    if (onItem != null) {
                        onItem.onContestChatGroupClick(group, contestChatGroupData.getIsEnter() == 1);
                    }
                });
                ll_contest_chat_group_rows.addView(row);
            }
        }

        /**
         * Sets up display, zoom and file access, the JavaScript bridge that reports content size
         * and image taps, downloads, URL routing and long press.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private void setupDetailWebView(WebView view) {
            // A transparent background lets the row's own background show behind the page.
            view.setBackgroundColor(0);
            view.setHorizontalScrollBarEnabled(false);
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // JavaScript must be on for the injected image script and the bridge calls.
            view.getSettings().setJavaScriptEnabled(true);
            // Appends a fixed marker to the existing user agent string instead of replacing it.
            view.getSettings().setUserAgentString(view.getSettings().getUserAgentString() + " isSaikrAPPAndroid");

            // 保持内容按原尺寸渲染，关闭缩放
            view.getSettings().setSupportZoom(false);
            // Zoom is off and text zoom is fixed at 100, so page text does not follow the system
            // font scale.
            view.getSettings().setBuiltInZoomControls(false);
            view.getSettings().setDisplayZoomControls(false);
            // A wide viewport with overview mode fits the page width to the view.
            view.getSettings().setUseWideViewPort(true);
            view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setTextZoom(100);
            view.getSettings().setDomStorageEnabled(true);

            // 确保字符编码正确设置
            view.getSettings().setDefaultTextEncodingName("UTF-8");
            // Content and file access are allowed, but file URLs may not read other files or
            // cross-origin content.
            view.getSettings().setAllowContentAccess(true);
            view.getSettings().setAllowFileAccess(true);
            view.getSettings().setAllowFileAccessFromFileURLs(false);
            view.getSettings().setAllowUniversalAccessFromFileURLs(false);

            // The bridge reports the page's CSS content size. Only a LinkedScrollWebView uses it,
            // passing the size to updateContentSize.
            JavascriptInterface jsInterface = new JavascriptInterface(context);
            jsInterface.setOnContentHeightListener(
                    (cssContentWidth, cssContentHeight) -> {
                        if (view instanceof LinkedScrollWebView) {
                            ((LinkedScrollWebView) view).updateContentSize(cssContentWidth, cssContentHeight);
                        }
                    }
            );
            // Registered as "imagelistner", the name the injected image script calls through
            // window.imagelistner.
            view.addJavascriptInterface(jsInterface, "imagelistner");
            // Compatibility mode lets an https page load some http resources, such as images.
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Downloads are handed to an external browsable app instead of being fetched inside
            // the WebView.
            view.setDownloadListener(
                    (url, userAgent, contentDisposition, mimetype, contentLength) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
            );
            // Every navigation is intercepted and handled outside this WebView, because each path
            // below returns true.
            view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    LogcatUtil.d("被拦截的url---2", url);
                    if (url == null) return true;
                    // Outside-redirect links open in an external viewer. All other links notify
                    // the host with 1 before the routing below.
                    if (url.contains("redirect_outside_page/index")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    } else {
                        if (onItem != null) {
                            onItem.setIsRefresh(1);
                        }
                    }
                    // Order, course and question links open the order screen with source
                    // "bookOrder", "lessonOrder" or "questionOrder".
                    if (url.contains("g/order")) {
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("intent_source", "bookOrder");
                        context.startActivity(intent);
                        return true;
                    }
                    if (url.contains("my/courses")) {
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("intent_source", "lessonOrder");
                        context.startActivity(intent);
                        return true;
                    }
                    if (url.contains("my/questions")) {
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("intent_source", "questionOrder");
                        context.startActivity(intent);
                        return true;
                    }
                    // Reads the last two query values. For a tail like id=12&type=1, the
                    // second-to-last '=' sits before "12", so id becomes "12" and type "1". Type 1
                    // stores the id as the course id and opens the lesson detail; type 2 opens the
                    // question bank with the id as an extra; other types do nothing.
                    if (url.contains("app_upgrade/notice")) {
                        String id = url.substring(url.lastIndexOf("=", url.lastIndexOf("=") - 1) + 1, url.lastIndexOf("&"));
                        String type = url.substring(url.lastIndexOf("=") + 1);
                        if (type.equals("1")) {
                            LoginUtil.setCourseId(id);
                            Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
                            context.startActivity(intent);
                        } else if (type.equals("2")) {
                            Intent intent = new Intent(context, QuestionBankDetailActivity.class);
                            intent.putExtra("intent_questionId", id);
                            context.startActivity(intent);
                        }
                        return true;
                    }
                    // Links the shared redirect utility recognises open the matching app page.
                    // Anything else opens in the in-app H5 screen tagged with the source
                    // "competeDetail".
                    if (WebRedirectAppPageUtils.jumpToOutActivity(context, activity, url)) {
                        return true;
                    } else {
                        Intent intent = new Intent(context, H5Activity.class);
                        intent.putExtra("intent_source", "competeDetail");
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        return true;
                    }
                }

                // Marks the page as loaded so rebinds skip reloading it, then injects the image
                // click script once the page has finished loading.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    isWebLoading = 1;
                    addImageClickListner(view);
                }
            });
            // The host gets the WebView on a long press. Returning false lets the WebView's own
            // long-press handling continue.
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (onItem != null) {
                        onItem.onWebViewSavePicture(view);
                    }
                    return false;
                }
            });
        }

        /**
         * Injects a script that makes each image clickable unless its parent or grandparent is a
         * link. An image with a data-href navigates there, which shouldOverrideUrlLoading then
         * routes. Any other image passes its src to the bridge's openImage.
         */
        private void addImageClickListner(WebView webView) {
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    " for(var i=0;i<objs.length;i++)" +
                    "{   " +
                    "if(objs[i].parentNode.tagName == 'A' || objs[i].parentNode.parentNode.tagName == 'A'){" +
                    "continue;}" +
                    "      objs[i].style.position = 'relative';" +
                    "      objs[i].style.zIndex = 100;" +
                    "      objs[i].onclick=function()" +
                    "{" +
                    "        if (this.dataset.href) {" +
                    "           window.location.href = this.dataset.href" +
                    "        } else {" +
                    "            window.imagelistner.openImage(this.src);" +
                    "        }" +
                    "    }" +
                    "}" +
                    "})()");
        }

        /**
         * Asks the host to contact customer service with the first service entry, if there is one.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ll_link_sponsor:
                    if (competeDetailBean.getCustomer_service().size() != 0) {
                        CustomerServiceBean customerServiceBean = competeDetailBean.getCustomer_service().get(0);
                        if (onItem != null) {
                            onItem.linkService(customerServiceBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Attachment row with a count label and a nested attachment list.
     */
    public class HolderFour extends RecyclerView.ViewHolder {
        private RecyclerView rv_affix_list;
        private TextView tv_compete_affix_count;
        private AttachAdapter attachAdapter;

        public HolderFour(View itemView) {
            super(itemView);
            tv_compete_affix_count = itemView.findViewById(R.id.tv_compete_affix_count);
            rv_affix_list = itemView.findViewById(R.id.rv_affix_list);
            // Nested scrolling is off so the outer RecyclerView handles all scrolling.
            rv_affix_list.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Notice row with a notice list and a vertical sign-up ticker that advances one item every
     * 2500 ms while the row is attached.
     */
    public class HolderFive extends RecyclerView.ViewHolder {
        private TextView tv_compete_notice_title;
        private TextView tv_compete_notice_count;
        private RecyclerView rvNoticeList;
        private NoticeListAdapter noticeListAdapter;
        private RecyclerView rv_marque;
        private CompeteMarqueAdapter competeMarqueAdapter;
        private LinearSmoothScroller mScroller;
        /**
         * Set only when the ticker has entries. The runnable and onViewAttachedToWindow rely on it
         * being non-null.
         */
        private LinearLayoutManager linearLayoutManager2;

        public HolderFive(View itemView) {
            super(itemView);
            tv_compete_notice_count = itemView.findViewById(R.id.tv_compete_notice_count);
            tv_compete_notice_title = itemView.findViewById(R.id.tv_compete_notice_title);
            rvNoticeList = itemView.findViewById(R.id.rv_notice_list);
            rv_marque = itemView.findViewById(R.id.rv_marque);
            rv_marque.setNestedScrollingEnabled(false);
            rvNoticeList.setNestedScrollingEnabled(false);

            // Custom scroller that slows the speed and snaps the target to the top, so each step
            // lands on a whole item.
            mScroller = new LinearSmoothScroller(context) {
                //设置滑动速度
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // LinearSmoothScroller treats this value as milliseconds per pixel. At a
                    // density of 2 it is 7 ms per pixel, so a 60 px item takes about 420 ms, well
                    // inside the 2500 ms interval.
                    return 14f / displayMetrics.density;
                }

                //设定滚动的位置
                @Override
                protected int getVerticalSnapPreference() {
                    // Snapping to the start lines the target item's top up with the list's top.
                    return SNAP_TO_START;
                }

            };
        }

        /**
         * 当RecyclerView中数据填充完成后并且在首屏展示后再开启滚动
         */
        private Handler handler = new Handler();

        /**
         * Each run scrolls to the item after the first visible one and reposts itself, forming a
         * chain that only removeCallbacks or a destroyed activity stops. linearLayoutManager2 must
         * be set before it runs, which the bind and attach paths ensure.
         */
        private Runnable runnable = new Runnable() {
            public void run() {
                // The chain ends once the screen is gone.
                if (activity.isDestroyed()) {
                    return;
                }
                //获取 第一个展示的元素位置
                int firstPosition = linearLayoutManager2.findFirstVisibleItemPosition();
                //获取 第一个展示的元素位置 的下一个位置
                int smoothScrollToPosition = firstPosition + 1;
                //设置目标索引
                mScroller.setTargetPosition(smoothScrollToPosition);
                //添加到管理器开始滚动
                rv_marque.getLayoutManager().startSmoothScroll(mScroller);
                // Reposting keeps the 2500 ms rhythm. The same scroller object is reused for every
                // step with a new target.
                handler.postDelayed(this, 2500);
            }
        };
    }

    /**
     * News row with a count label and a nested news list.
     */
    public class HolderSix extends RecyclerView.ViewHolder {
        private TextView tv_compete_news_count;

        private RecyclerView rv_news_list;
        private NewsListAdapter newsListAdapter;

        public HolderSix(View itemView) {
            super(itemView);
            tv_compete_news_count = itemView.findViewById(R.id.tv_compete_news_count);
            rv_news_list = itemView.findViewById(R.id.rv_news_list);
            rv_news_list.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Guess-like row with a ViewPager of three-item pages and a dot strip. The close icon hides
     * the whole block for this holder.
     */
    public class HolderSeven extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCompeteLike;
        private ViewPager vp_pager_like;
        private ImageView ivClose;
        private LinearLayout llGuessLike, ll_dot_like;

        public HolderSeven(View itemView) {
            super(itemView);
            tvCompeteLike = itemView.findViewById(R.id.tv_compete_like);
            vp_pager_like = itemView.findViewById(R.id.vp_pager_like);
            ivClose = itemView.findViewById(R.id.iv_close);
            llGuessLike = itemView.findViewById(R.id.ll_guess_like);
            ll_dot_like = itemView.findViewById(R.id.ll_dot_like);
            ivClose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bind code never sets this block's visibility, so once closed it stays hidden for
            // this holder.
            llGuessLike.setVisibility(View.GONE);
        }
    }

    /**
     * Highlighted-comment row. Scrolling near the end of the horizontal list asks the host for
     * more, and the more link opens the full list after a login check.
     */
    public class HolderEight extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rv_choice_list;
        private CompeteChoiceDiscussAdapter competeChoiceDiscussAdapter;
        private TextView tv_compete_choice_count, tv_more;
        private LinearLayout ll_compete_choice;

        public HolderEight(View itemView) {
            super(itemView);
            tv_compete_choice_count = itemView.findViewById(R.id.tv_compete_choice_count);
            rv_choice_list = itemView.findViewById(R.id.rv_choice_list);
            tv_more = itemView.findViewById(R.id.tv_more);
            ll_compete_choice = itemView.findViewById(R.id.ll_compete_choice);
            rv_choice_list.setNestedScrollingEnabled(false);
            tv_more.setOnClickListener(this);
            // loadWonderfulCommentMore is the adapter's entry point for appending the next page
            // and refreshing position 7.
            rv_choice_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    //加载更多
                    if (onItem != null) {
                        onItem.setOnWonderfulDiscussLoadMore();
                    }
                }
            });
        }

        /**
         * Logged-out users are sent to login and the host is not told.
         */
        @Override
        public void onClick(View v) {
            if (!LoginUtil.isLogin()) {
                LoginUtil.goActivityLogin(activity, context);
                return;
            }
            if (onItem != null) {
                onItem.goWonderfulDiscussList();
            }
        }
    }

    /**
     * Host callbacks. setIsRefresh gets 1 after another screen is started here, and it gets the
     * child positions that the attachment, notice and news adapters report. The other methods hand
     * over the WebView, clicks and comment totals.
     */
    public interface OnItem {
        void setIsRefresh(int p);

        void linkService(CustomerServiceBean customerServiceBean);

        void onWebView(WebView webView);

        void onWebViewSavePicture(WebView webView);

        /**
         * isEnterContestGroup is true only when the data's enter flag equals 1.
         */
        void onContestChatGroupClick(ContestChatGroupStatusBean.GroupBean group, boolean isEnterContestGroup);

        void onPublishDiscuss();

        /**
         * Receives the running total after each add or removal.
         */
        void getTotalNum(int total_num);

        void goWonderfulDiscussList();

        void setOnWonderfulDiscussLoadMore();

        void goToNoticeOrNewsDetail(String contentBean, String source);
    }

    /**
     * Main comment row with a title, the total, the current user's avatar or a login prompt,
     * publish and report buttons, and the nested comment list.
     */
    public class HolderNine extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_comment_title;
        private RecyclerView rv_comment_list;
        private TextView tv_all_comment_count, tv_publish_comment, tv_login, tv_report_compete;
        private ImageView iv_head;
        private LinearLayout ll_top;
        private CompeteChildAdapter competeChildAdapter;

        public HolderNine(View itemView) {
            super(itemView);
            tv_comment_title = itemView.findViewById(R.id.tv_comment_title);
            tv_all_comment_count = itemView.findViewById(R.id.tv_all_comment_count);
            tv_report_compete = itemView.findViewById(R.id.tv_report_compete);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            ll_top = itemView.findViewById(R.id.ll_top);
            tv_login = itemView.findViewById(R.id.tv_login);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_publish_comment = itemView.findViewById(R.id.tv_publish_comment);
            rv_comment_list.setNestedScrollingEnabled(false);
            tv_login.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            tv_publish_comment.setOnClickListener(this);
            tv_report_compete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The avatar opens the current user's profile. Publish and report need a session.
            // Report also needs contest data and a non-empty c_id before it opens the feedback
            // form with the contest id and name.
            switch (v.getId()) {
                case R.id.iv_head:
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", LoginUtil.getUserId());
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_login:
                    LoginUtil.goActivityLogin(activity, context);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_publish_comment:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }
                    if (onItem != null) {
                        onItem.onPublishDiscuss();
                    }
                    break;
                case R.id.tv_report_compete:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }
                    // Shows a toast instead of opening the form when the contest data or id is
                    // missing.
                    if (competeDetailBean == null || TextUtils.isEmpty(c_id)) {
                        ToastsUtils.toastCenter(context, "竞赛信息异常，请稍后重试");
                        return;
                    }
                    Intent reportIntent = new Intent(context, FeedBackDetailActivity.class);
                    reportIntent.putExtra("intent_contest_report", true);
                    reportIntent.putExtra("intent_contest_id", c_id);
                    reportIntent.putExtra("intent_contest_name",
                            competeDetailBean.getContest_name());
                    context.startActivity(reportIntent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;

            }
        }
    }

    /**
     * Empty row used for every hidden section and for position 9.
     */
    public class HolderTen extends RecyclerView.ViewHolder {

        public HolderTen(View itemView) {
            super(itemView);
        }
    }
}
