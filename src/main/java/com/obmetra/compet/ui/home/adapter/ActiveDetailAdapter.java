/*
 * Binds a fixed ten-row RecyclerView that renders an event detail screen: a header with image, fee
 * and time windows, an HTML body in a WebView, supporting organizers, notices with an
 * auto-scrolling marquee, news, paged recommendations, featured comments and the full comment
 * list. The host pushes data in through the two setNewData overloads and setNewWonderfulData, and
 * gets taps, load-more requests and refresh signals back through the OnItem listener.
 * getItemViewType maps each fixed position to a holder type, or to the empty HolderTen when a
 * section has nothing to show. The organizer, body, notice, news and recommendation rows build
 * once behind int flags that setIsRefresh clears, while the comment rows also take in-place
 * updates through string payloads sent to positions 7 and 8.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ApplyHelpOrganizationActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.HotSearchActivity;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.NewsListBean;
import com.obmetra.compet.ui.home.entity.NoticeListBean;
import com.obmetra.compet.ui.home.fragment.JavascriptInterface;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.utils.RichContentHtmlBuilder;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CompetitionImageView;
import com.obmetra.compet.view.EndlessRecyclerOnScrollListener;
import com.obmetra.compet.view.FlowLayoutManager;
import com.obmetra.compet.view.LinkedScrollWebView;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click target for the recommendation page lists and the comment list: setOnItem
 * opens another event and setIsRefresh relays a status, both ending in the host's OnItem.
 */
public class ActiveDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GuessLikeListAdapter.OnItem, ActiveChildAdapter.OnItem {
    /**
     * Values 1 to 10 are view types from getItemViewType, while rows sit at fixed positions 0 to
     * 9. The numeric value of HOLDER_EIGHT is also reused as a row index:
     * notifyItemChanged(HOLDER_EIGHT) targets position 8, the all-comments row, and HOLDER_EIGHT -
     * 1 targets position 7, the featured-comments row.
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
     * activity is passed to login navigation and nested adapters and is checked by the marquee
     * runnable so it stops once the screen is destroyed; context inflates pages and starts the
     * screens opened directly from this adapter.
     */
    private Activity activity;
    private Context context;
    /**
     * Stays null until setNewData; while it is null every position reports HOLDER_TEN and
     * onBindViewHolder returns at once, so the list shows ten empty rows.
     */
    private ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean;
    private List<ActiveDetailBean.DataBean.EnterUsersBean> enter_users;
    /**
     * Count shown in the all-comments header and used to choose ll_top's visibility; it is a total
     * passed in by the host, kept apart from comment.size(), which grows only as loadMore appends,
     * and it moves by one through setNewAddCommentData and setNewReduceCommentData.
     */
    private int total_num;
    private List<CommentBean> comment;
    private List<EnterDataBean> enter_data;
    /**
     * Must be non-null once activeInfoBean is set, because getItemViewType at position 2,
     * HolderTwo's binding and its layout listener all read it directly.
     */
    private CompeteDetailBean.DataBean.OrganizerListBean organizer_list;
    private GoodView goodView;
    private String source_id;
    /**
     * Recommendations split by groupLikeList into pages of up to three; likeViews holds one
     * inflated page per group in the same order, so both lists have equal size and pager page i
     * shows guessLikes.get(i).
     */
    private List<List<GuessLikeBean>> guessLikes;
    private List<View> likeViews;
    /**
     * Selected recommendation page; it survives rebinds so the dot indicator and pager can restore
     * it, and setNewData resets it to 0 so it stays within the new page count.
     */
    private int curIndexCompete = 0;
    /**
     * Read on every call by the featured-comments layout manager's canScrollHorizontally, so
     * changing it and rebinding toggles swiping without replacing the layout manager.
     */
    private boolean isScroll;
    private int total_wonderful_num;
    /**
     * Null until setNewWonderfulData; while null HolderEight binds nothing, and
     * loadWonderfulCommentMore appends to this same list, so it must be set first and must accept
     * addAll.
     */
    private List<CommentBean> wonderfulComment;

    /**
     * Returns the adapter's own list, not a copy, so callers see later loadMore appends and their
     * own changes appear on the next bind.
     */
    public List<CommentBean> getCommentList() {
        return comment;
    }

    /**
     * Replaces the whole page model and rebuilds the recommendation pages. It does not clear the
     * load flags, so the organizer, body, notice, news and recommendation rows pick up new data
     * only if setIsRefresh ran first. guessLikes must be non-null, since groupLikeList reads its
     * size.
     */
    public void setNewData(ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean,
                           List<ActiveDetailBean.DataBean.EnterUsersBean> enter_users,
                           int total_num,
                           List<CommentBean> comment,
                           List<GuessLikeBean> guessLikes,
                           CompeteDetailBean.DataBean.OrganizerListBean organizer_list,
                           List<EnterDataBean> enter_data) {
        // The old page index may exceed the new page count, so selection restarts at the first
        // page.
        curIndexCompete = 0;
        this.activeInfoBean = activeInfoBean;
        this.enter_users = enter_users;
        this.total_num = total_num;
        this.comment = comment;
        this.organizer_list = organizer_list;
        this.enter_data = enter_data;
        this.guessLikes = groupLikeList(guessLikes);
        likeViews = new ArrayList<>();
        for (int i = 0; i < this.guessLikes.size(); i++) {
            //盛放自定义view的容器
            View contains = LayoutInflater.from(context).inflate(R.layout.item_guess_like_list, null);
            RecyclerView rv_like_list = (RecyclerView) contains.findViewById(R.id.rv_like_list);
            rv_like_list.setLayoutManager(new LinearLayoutManager(context));
            GuessLikeListAdapter guessLikeListAdapter = new GuessLikeListAdapter(this.guessLikes.get(i), context);
            rv_like_list.setAdapter(guessLikeListAdapter);
            rv_like_list.setNestedScrollingEnabled(false);
            likeViews.add(contains);
            // Taps in any page list come back to this adapter's setOnItem, which opens the chosen
            // event.
            guessLikeListAdapter.setOnItemClick(this);
        }
        // A full rebind; sections gated by load flags still skip their rebuild unless the flags
        // were cleared beforehand.
        notifyDataSetChanged();
    }

    //是否已经加载成功了 成功了 1 未成功 0
    private int isWebLoading = 0;
    /**
     * Like isWebLoading above and the help, notice and news flags further down, 0 means the
     * section still needs building and 1 means a full rebind skips it; isWebLoading turns 1 only
     * when the page finishes loading.
     */
    private int isLikeLoading = 0;

    /**
     * Clears all five load flags so the next bind rebuilds those sections; call it before
     * setNewData for refreshed data to reach them.
     */
    public void setIsRefresh() {
        isWebLoading = 0;
        isLikeLoading = 0;
        isHelpLoading = 0;
        isNoticeLoading = 0;
        isNewsLoading = 0;
    }

    /**
     * Splits datas into consecutive chunks of three. With seven items, i=0 gives [0,3), i=3 gives
     * [3,6), and at i=6 a size of 3 would pass 7, so pageSize shrinks to 1 and the last chunk is
     * [6,7); the shrunken pageSize then moves i to 7 and the loop ends. An empty list yields no
     * pages, which turns position 6 into an empty row; a null list throws.
     */
    public List<List<GuessLikeBean>> groupLikeList(List<GuessLikeBean> datas) {
        int pageSize = 3;
        int totalCount = datas.size();
        List<List<GuessLikeBean>> listArray = new ArrayList<List<GuessLikeBean>>();
        for (int i = 0; i < datas.size(); i = i + pageSize) {
            if (i + pageSize > totalCount) {
                pageSize = totalCount - i;
            }
            // subList returns views backed by datas, so datas must not be structurally changed
            // afterwards or the chunks become invalid.
            List<GuessLikeBean> newList = datas.subList(i, i + pageSize);
            listArray.add(newList);//将每组新的list放存放到大的集合中
        }
        return listArray;
    }

    /**
     * Sets the featured comments and scroll mode together and rebinds every row; HolderEight
     * builds its horizontal list on the first bind after this.
     */
    public void setNewWonderfulData(int total_wonderful_num,
                                    List<CommentBean> wonderfulComment,
                                    boolean isScroll) {
        this.total_wonderful_num = total_wonderful_num;
        this.wonderfulComment = wonderfulComment;
        this.isScroll = isScroll;
        notifyDataSetChanged();
    }

    /**
     * Returns the total counter, which after add and reduce calls may differ from
     * getCommentList().size().
     */
    public int getCommentSize() {
        return total_num;
    }

    /**
     * Only the flag changes; the rebind lets the existing layout manager's canScrollHorizontally
     * report the new value.
     */
    public void setWonderfulDataScroll(boolean isScroll) {
        this.isScroll = isScroll;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of featured comments and refreshes only row 7 with the featured payload,
     * which hands the grown list to the existing ActiveChoiceDiscussAdapter, or creates one if the
     * list was empty before.
     */
    public void loadWonderfulCommentMore(List<CommentBean> wonderfulComment, boolean isScroll) {
        this.wonderfulComment.addAll(wonderfulComment);
        this.isScroll = isScroll;
        // HOLDER_EIGHT - 1 = 7, the row position that getItemViewType maps to HolderEight.
        notifyItemChanged(HOLDER_EIGHT - 1, "刷新活动详情页精彩评论数据");
    }

    /**
     * Appends to the same list object and rebinds all rows; HolderNine's full bind then passes the
     * list to ActiveChildAdapter.setNewData.
     */
    public void loadMore(List<CommentBean> comment) {
        this.comment.addAll(comment);
        notifyDataSetChanged();
    }

    /**
     * Replaces the comment list and refreshes position 8, the all-comments row, through the plain
     * comment payload; total_num is left unchanged.
     */
    public void setNewData(List<CommentBean> comment) {
        this.comment = comment;
        notifyItemChanged(HOLDER_EIGHT, "刷新活动详情页评论数据");
    }

    /**
     * Empty row used whenever a fixed position has nothing to show, and for positions 5 and 9.
     */
    public class HolderTen extends RecyclerView.ViewHolder {

        public HolderTen(View itemView) {
            super(itemView);
        }
    }

    /**
     * All-comments row: header count, login prompt or the current user's avatar, the nested
     * comment list and a publish button.
     */
    public class HolderNine extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_all_comment_count;
        private RecyclerView rv_comment_list;
        private LinearLayout ll_top;
        private TextView tv_login;
        private ImageView iv_head;
        private TextView tv_publish_comment;

        public HolderNine(View itemView) {
            super(itemView);
            tv_all_comment_count = (TextView) itemView.findViewById(R.id.tv_all_comment_count);
            rv_comment_list = (RecyclerView) itemView.findViewById(R.id.rv_comment_list);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tv_login = (TextView) itemView.findViewById(R.id.tv_login);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_publish_comment = (TextView) itemView.findViewById(R.id.tv_publish_comment);
            // The nested list lays out in full inside the outer RecyclerView instead of scrolling
            // on its own.
            rv_comment_list.setNestedScrollingEnabled(false);
            tv_login.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            tv_publish_comment.setOnClickListener(this);
        }

        private ActiveChildAdapter activeChildAdapter;

        @Override
        public void onClick(View v) {
            // Publishing needs a logged-in user; the login button and the avatar both leave the
            // screen and report refresh status 1 to the host.
            switch (v.getId()) {
                case R.id.tv_publish_comment:
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                    } else {
                        if (onItem != null) {
                            onItem.onPublishDiscuss();
                        }
                    }
                    break;
                case R.id.tv_login:
                    LoginUtil.goActivityLogin(activity, context);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.iv_head:
                    // 跳转当前登录用户的个人中心
                    Intent intent = new Intent();
                    // Uses the logged-in user's own id; the avatar is visible only while logged
                    // in, as set in binding.
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", LoginUtil.getUserId());
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
            }
        }
    }

    /**
     * Featured-comments row: a count, a horizontal list that asks the host for more when scrolled
     * to its end, and a more button that opens the full featured list.
     */
    public class HolderEight extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_active_choice_count;
        private RecyclerView rvChoiceList;
        private TextView tv_more;
        private ActiveChoiceDiscussAdapter activeChoiceDiscussAdapter;
        private LinearLayout ll_active_choice;
        private TextView tvContent;

        public HolderEight(View itemView) {
            super(itemView);
            tv_active_choice_count = (TextView) itemView.findViewById(R.id.tv_active_choice_count);
            rvChoiceList = (RecyclerView) itemView.findViewById(R.id.rv_choice_list);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            ll_active_choice = (LinearLayout) itemView.findViewById(R.id.ll_active_choice);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            rvChoiceList.setNestedScrollingEnabled(false);
            tv_more.setOnClickListener(this);
            // Only the request is raised here; new items enter through loadWonderfulCommentMore,
            // which appends and refreshes row 7.
            rvChoiceList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    //精彩讨论区加载更多
                    if (onItem != null) {
                        onItem.setOnWonderfulDiscussLoadMore();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Guests are sent to login instead of the list.
            if (!LoginUtil.isLogin()) {
                LoginUtil.goActivityLogin(activity, context);
            } else {
                if (onItem != null) {
                    onItem.goWonderfulDiscussList();//精彩讨论区列表页
                }
            }
        }
    }

    //猜你喜欢
    public class HolderSeven extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCompeteLike;
        private ViewPager vp_pager_like;
        private ImageView ivClose;
        private LinearLayout llGuessLike;
        private LinearLayout ll_dot_like;

        public HolderSeven(View itemView) {
            super(itemView);
            tvCompeteLike = (TextView) itemView.findViewById(R.id.tv_compete_like);
            vp_pager_like = (ViewPager) itemView.findViewById(R.id.vp_pager_like);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
            llGuessLike = (LinearLayout) itemView.findViewById(R.id.ll_guess_like);
            ll_dot_like = (LinearLayout) itemView.findViewById(R.id.ll_dot_like);
            ivClose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Hides the block in this holder's view; adapter data and isLikeLoading are left
            // untouched.
            llGuessLike.setVisibility(View.GONE);
        }
    }

    public class HolderSix extends RecyclerView.ViewHolder {
        public HolderSix(View itemView) {
            super(itemView);
        }
    }

    /**
     * News row; its adapter is created on the first bind and reused afterwards.
     */
    public class HolderFive extends RecyclerView.ViewHolder {
        private TextView tv_active_news_count;
        private RecyclerView rv_news_list;
        private NewsListAdapter newsListAdapter;

        public HolderFive(View itemView) {
            super(itemView);
            tv_active_news_count = (TextView) itemView.findViewById(R.id.tv_active_news_count);
            rv_news_list = (RecyclerView) itemView.findViewById(R.id.rv_news_list);
            rv_news_list.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Notices row plus a vertical marquee of entry records that advances one item every 2500 ms
     * while enter_data is non-empty.
     */
    public class HolderFour extends RecyclerView.ViewHolder {
        private TextView tv_compete_notice_count;
        private RecyclerView rvNoticeList;
        private NoticeListAdapter noticeListAdapter;
        private RecyclerView rv_marque;
        private LinearLayoutManager linearLayoutManager2;
        private CompeteMarqueAdapter competeMarqueAdapter;
        private LinearSmoothScroller mScroller;

        /**
         * The handler is created with the holder on the UI thread, so the marquee steps run there
         * too.
         */
        private Handler handler = new android.os.Handler();
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The chain ends once the screen is gone.
                if (activity.isDestroyed()) {
                    return;
                }
                // Targets the item after the first visible one: with item 4 at the top the
                // scroller moves to 5 and snaps it to the top edge, then the runnable reposts
                // itself for the next step 2500 ms later.
                int firstVisibleItemPosition = linearLayoutManager2.findFirstVisibleItemPosition();
                mScroller.setTargetPosition(firstVisibleItemPosition + 1);
                rv_marque.getLayoutManager().startSmoothScroll(mScroller);
                handler.postDelayed(runnable, 2500);
            }
        };

        public HolderFour(View itemView) {
            super(itemView);
            tv_compete_notice_count = (TextView) itemView.findViewById(R.id.tv_compete_notice_count);
            rvNoticeList = (RecyclerView) itemView.findViewById(R.id.rv_notice_list);
            rv_marque = (RecyclerView) itemView.findViewById(R.id.rv_marque);
            rv_marque.setNestedScrollingEnabled(false);
            rvNoticeList.setNestedScrollingEnabled(false);
            // Custom scroller so each step moves slowly and snaps the target to the top.
            mScroller = new LinearSmoothScroller(context) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 设置每px移动的速度。
                    float MILLISECONDS_PER_INCH = 14 / displayMetrics.density;
                    // The value is milliseconds per pixel: at density 3.0 it is about 4.67 ms, so
                    // a 150-pixel row takes about 700 ms, well within the 2500 ms gap between
                    // steps.
                    return MILLISECONDS_PER_INCH;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // 这里要注意，可以根据setTargetPosition方法返回的位置是在之前屏幕中当前可见条目的上方还是下方来判断是SNAP_TO_START还是SNAP_TO_END。
                    return SNAP_TO_START;
                }
            };
        }
    }

    /**
     * Body row: renders the event's HTML content in a WebView set up for linked scrolling, image
     * taps and in-app routing of links.
     */
    public class HolderThree extends RecyclerView.ViewHolder {
        private WebView wwWebView;
        private TextView tv_active_detail_title;

        public HolderThree(View itemView) {
            super(itemView);
            wwWebView = (WebView) itemView.findViewById(R.id.htv_compete_detail);
            tv_active_detail_title = (TextView) itemView.findViewById(R.id.tv_active_detail_title);
            // The host receives the WebView while the holder is being built, so setOnItemClick
            // must run before this row is first laid out or the host never gets it.
            if (onItem != null) {
                onItem.onWebView(wwWebView);
            }
            setupDetailWebView(wwWebView);
        }


        /**
         * Applies display, zoom and storage settings, the JavaScript bridge, download and link
         * handling, and long-press saving; it runs once per holder, while content loads happen in
         * binding.
         */
        private void setupDetailWebView(WebView webView) {
            // A transparent background lets the list background show through when scrolling is
            // linked.
            webView.setBackgroundColor(0); //开启联动的时候要处理Webview 背景色为0为透明
            webView.setHorizontalScrollBarEnabled(false);//水平不显示
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER); //取消滚动条白边效果

            // JavaScript is required by the image-click script injected after load and by the
            // imagelistner bridge.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
            webView.getSettings().setSupportZoom(false); //不支持缩放
            webView.getSettings().setBuiltInZoomControls(false); //禁用内置缩放装置
            webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

            // A wide viewport with overview mode and a fixed 100% text zoom lay the page out to
            // the screen width.
            webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//使用常规布局
            webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webView.getSettings().setTextZoom(100); //字体缩放%
            webView.getSettings().setDomStorageEnabled(true); //DOM Storage本地存储
            //设置字符编码集
            webView.getSettings().setDefaultTextEncodingName("UTF-8");

            // Content-provider access stays on, while file access and file-URL access to other
            // origins are off.
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false); // 不允许访问其它源

            // The bridge reports the rendered content height; the values are forwarded only when
            // the view is a LinkedScrollWebView, whose updateContentSize takes the scale and
            // height.
            JavascriptInterface javascriptInterface = new JavascriptInterface(context);
            javascriptInterface.setOnContentHeightListener(new JavascriptInterface.OnContentHeightListener() {
                @Override
                public void onContentHeight(float scale, float webViewHeight) {
                    if (webView instanceof LinkedScrollWebView) {
                        // 通知联动更新高度
                        ((LinkedScrollWebView) webView).updateContentSize(scale, webViewHeight);
                    }
                }
            });
            // The name must match window.imagelistner in the injected script, which calls
            // openImage on it.
            webView.addJavascriptInterface(javascriptInterface, "imagelistner");

            // Compatibility mode lets an https page load some http content such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//允许加载http图片等混合内容
            // Downloads are not handled in the WebView; the URL goes to an external viewer through
            // a browsable ACTION_VIEW intent.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            });

            // Every branch of shouldOverrideUrlLoading returns true, so tapped links are cancelled
            // inside the WebView and routed to app screens instead.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    LogcatUtil.d("被拦截的url---2", url);
                    if (url == null) {
                        return true;
                    } else if (url.contains("redirect_outside_page/index")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                    // From here on each link leaves this screen, so the host is told with status
                    // 1.
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    //竞赛订单
                    if (url.contains("g/order")) {
                        // Checks run in order and the first substring match wins, so a URL
                        // containing several of these paths opens the first matching order tab.
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("intent_source", "bookOrder");
                        context.startActivity(intent);
                        return true;
                    } else if (url.contains("my/courses")) {
                        //课程订单
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("intent_source", "lessonOrder");
                        context.startActivity(intent);
                        return true;
                    } else if (url.contains("my/questions")) {
                        //题库订单
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("intent_source", "questionOrder");
                        context.startActivity(intent);
                        return true;
                    } else if (url.contains("app_upgrade/notice")) {
                        // Reads two values from the tail of the URL: mid lies between the
                        // second-last '=' and the last '&', and type follows the last '='. For a
                        // tail of ?id=12&type=2, mid is 12 and type is 2, which opens the question
                        // bank with that id; type 1 stores the id through setCourseId and opens
                        // the lesson screen; any other type opens nothing but still consumes the
                        // link.
                        String mid = url.substring(url.lastIndexOf("=", url.lastIndexOf("=") - 1) + 1, url.lastIndexOf("&"));
                        String type = url.substring(url.lastIndexOf("=") + 1);
                        if (type.equals("1")) {
                            LoginUtil.setCourseId(mid);
                            Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
                            context.startActivity(intent);
                        } else if (type.equals("2")) {
                            Intent intent = new Intent(context, QuestionBankDetailActivity.class);
                            intent.putExtra("intent_questionId", mid);
                            context.startActivity(intent);
                        }
                        return true;
                    } else {
                        // Remaining links first try the shared redirect table; if it opens
                        // nothing, the link opens in H5Activity tagged with the activeDetail
                        // source.
                        boolean jump = WebRedirectAppPageUtils.jumpToOutActivity(context, activity, url);
                        if (jump) {
                            return true;
                        }
                        Intent intent = new Intent(context, H5Activity.class);
                        intent.putExtra("intent_source", "activeDetail");
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        return true;
                    }
                }


                // After each finished load the injected script skips images inside a link (parent
                // or grandparent A); a tapped image with a data-href navigates there, which comes
                // back through shouldOverrideUrlLoading, while others pass their src to openImage.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Setting the flag here rather than at load start means a rebind before the
                    // page finishes loads the content again.
                    isWebLoading = 1;
                    // html加载完成之后，添加监听图片的点击js函数
                    addImageClickListner(view);
                }
            });

            //为图片添加长按事件监听
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so the WebView's default
                    // long-press handling still runs after the host is notified.
                    if (onItem != null) {
                        onItem.onWebViewSavePicture(webView);
                    }
                    return false;
                }
            });
        }

        /**
         * 注入js函数监听
         */
        private void addImageClickListner(WebView webView) {
            // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在执行的时候调用本地接口传递url过去
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++){   " +
                    "if(objs[i].parentNode.tagName == 'A' || objs[i].parentNode.parentNode.tagName == 'A'){continue;}      " +
                    "objs[i].style.position = 'relative';      " +
                    "objs[i].style.zIndex = 100;      " +
                    "objs[i].onclick=function(){        " +
                    "if (this.dataset.href) {           " +
                    "window.location.href = this.dataset.href        " +
                    "} else {            " +
                    "window.imagelistner.openImage(this.src);        " +
                    "}    " +
                    "}" +
                    "}})()");
        }
    }

    /**
     * Supporting-organizer row: an organizer list with a height cap and watch-all button, plus an
     * apply button.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_help_organizer_count;
        private RecyclerView rv_compete_help_organizer;
        private OrganizerListAdapter organizerListAdapter;
        private TextView tvApplyHelpOrganizer;
        private TextView tv_watch_all;

        public HolderTwo(View itemView) {
            super(itemView);
            rv_compete_help_organizer = (RecyclerView) itemView.findViewById(R.id.rv_compete_help_organizer);
            tvApplyHelpOrganizer = (TextView) itemView.findViewById(R.id.tv_apply_help_organizer);
            tv_help_organizer_count = (TextView) itemView.findViewById(R.id.tv_help_organizer_count);
            tv_watch_all = (TextView) itemView.findViewById(R.id.tv_watch_all);
            tvApplyHelpOrganizer.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);

            // One-shot listener: it removes itself first, then uses the list's first measured
            // height to decide whether to cap it.
            rv_compete_help_organizer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除观察者
                    rv_compete_help_organizer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Reads organizer_list at layout time, so it must still be non-null then.
                    if (organizer_list.getIs_show_supported_organizer().equals("1")) {
                        rv_compete_help_organizer.setVisibility(View.VISIBLE);
                        // Heights are raw pixels: a list measured at 900 px is clamped to 670 and
                        // watch-all appears; one at 500 px wraps its content and the button stays
                        // hidden.
                        if (rv_compete_help_organizer.getHeight() > 670) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv_compete_help_organizer.getLayoutParams();
                            params.height = 670;
                            rv_compete_help_organizer.setLayoutParams(params);
                            tv_watch_all.setVisibility(View.VISIBLE);
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv_compete_help_organizer.getLayoutParams();
                            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            rv_compete_help_organizer.setLayoutParams(params);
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
                case R.id.tv_apply_help_organizer:
                    Intent intent = new Intent(context, ApplyHelpOrganizationActivity.class);
                    // The apply screen gets the event id, the organizer phone and the active
                    // source tag; the host then gets refresh status 1.
                    intent.putExtra("intent_support_cid", activeInfoBean.getActive_id());
                    intent.putExtra("intent_phone", organizer_list.getPhone());
                    intent.putExtra("intent_source", "active");
                    context.startActivity(intent);
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_watch_all:
                    // Removes the 670 px cap by switching back to wrap_content and hides the
                    // button, since the list now shows in full.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv_compete_help_organizer.getLayoutParams();
                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    rv_compete_help_organizer.setLayoutParams(params);
                    tv_watch_all.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Header row: cover image, hot-rank label, title, place, fee, capacity and the registration
     * and event time windows.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CompetitionImageView iv_image;
        private TextView tv_title;
        private RelativeLayout rl_hot_rank;
        private TextView tv_ranking;
        private TextView tv_place_title;
        private TextView tv_link_way;
        private TextView tv_apply_money;
        private TextView tv_apply_limit_money;

        private LinearLayout ll_apply_time_module;
        private TextView tv_apply_status;
        private TextView tv_apply_start_year;
        private TextView tv_apply_start_month_day;
        private TextView tv_apply_start_hour;
        private TextView tv_apply_start_week;
        private TextView tv_apply_end_year;
        private TextView tv_apply_end_month_day;
        private TextView tv_apply_end_hour;
        private TextView tv_apply_end_week;

        private LinearLayout ll_active_time_module;
        private TextView tv_active_status;
        private TextView tv_active_start_year;
        private TextView tv_active_start_month_day;
        private TextView tv_active_start_hour;
        private TextView tv_active_start_week;
        private TextView tv_active_end_year;
        private TextView tv_active_end_month_day;
        private TextView tv_active_end_hour;
        private TextView tv_active_end_week;

        public HolderOne(View itemView) {
            super(itemView);
            iv_image = (CompetitionImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            rl_hot_rank = (RelativeLayout) itemView.findViewById(R.id.rl_hot_rank);
            tv_ranking = (TextView) itemView.findViewById(R.id.tv_ranking);
            tv_place_title = (TextView) itemView.findViewById(R.id.tv_place_title);
            tv_link_way = (TextView) itemView.findViewById(R.id.tv_link_way);
            tv_apply_money = (TextView) itemView.findViewById(R.id.tv_apply_money);
            tv_apply_limit_money = (TextView) itemView.findViewById(R.id.tv_apply_limit_money);

            ll_apply_time_module = (LinearLayout) itemView.findViewById(R.id.ll_apply_time_module);
            tv_apply_status = (TextView) itemView.findViewById(R.id.tv_apply_status);
            tv_apply_start_year = (TextView) itemView.findViewById(R.id.tv_apply_start_year);
            tv_apply_start_month_day = (TextView) itemView.findViewById(R.id.tv_apply_start_month_day);
            tv_apply_start_hour = (TextView) itemView.findViewById(R.id.tv_apply_start_hour);
            tv_apply_start_week = (TextView) itemView.findViewById(R.id.tv_apply_start_week);
            tv_apply_end_year = (TextView) itemView.findViewById(R.id.tv_apply_end_year);
            tv_apply_end_month_day = (TextView) itemView.findViewById(R.id.tv_apply_end_month_day);
            tv_apply_end_hour = (TextView) itemView.findViewById(R.id.tv_apply_end_hour);
            tv_apply_end_week = (TextView) itemView.findViewById(R.id.tv_apply_end_week);

            ll_active_time_module = (LinearLayout) itemView.findViewById(R.id.ll_active_time_module);
            tv_active_status = (TextView) itemView.findViewById(R.id.tv_active_status);
            tv_active_start_year = (TextView) itemView.findViewById(R.id.tv_active_start_year);
            tv_active_start_month_day = (TextView) itemView.findViewById(R.id.tv_active_start_month_day);
            tv_active_start_hour = (TextView) itemView.findViewById(R.id.tv_active_start_hour);
            tv_active_start_week = (TextView) itemView.findViewById(R.id.tv_active_start_week);
            tv_active_end_year = (TextView) itemView.findViewById(R.id.tv_active_end_year);
            tv_active_end_month_day = (TextView) itemView.findViewById(R.id.tv_active_end_month_day);
            tv_active_end_hour = (TextView) itemView.findViewById(R.id.tv_active_end_hour);
            tv_active_end_week = (TextView) itemView.findViewById(R.id.tv_active_end_week);
            rl_hot_rank.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens the hot-rank screen with intent_position 1 and this event's rank as the scroll
            // position, then reports refresh status 1.
            Intent intent = new Intent(context, HotSearchActivity.class);
            intent.putExtra("intent_position", 1);
            intent.putExtra("intent_scroll_position", activeInfoBean.getRank());
            intent.putExtra("intent_source", "active");
            context.startActivity(intent);
            if (onItem != null) {
                onItem.setIsRefresh(1);
            }
        }
    }


    private int isHelpLoading = 0;

    private int isNoticeLoading = 0;
    private int isNewsLoading = 0;
    /**
     * Every call site checks for null, so without a listener taps and requests are dropped.
     */
    private OnItem onItem;

    /**
     * Callbacks the host implements for refresh status, comment totals, WebView hand-off and long
     * press, publishing, and featured-comment navigation and paging.
     */
    public interface OnItem {
        void setIsRefresh(int status);

        void getTotalNum(int total_num);

        void goToNoticeOrNewsDetail(String a_id, String type);

        void onWebView(WebView wwWebView);

        void onPublishDiscuss();//发布评论

        void goWonderfulDiscussList();

        void setOnWonderfulDiscussLoadMore();

        void onWebViewSavePicture(WebView webView);
    }

    /**
     * Stores references only; rows stay empty until setNewData sets activeInfoBean.
     */
    public ActiveDetailAdapter(Activity activity, Context context, GoodView goodView, String sourceId) {
        this.activity = activity;
        this.context = context;
        this.goodView = goodView;
        this.source_id = sourceId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each view type inflates its own row layout; getItemViewType yields values from 1 to 10,
        // all handled here, so the null return after the switch is not reached.
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_active_one_list, parent, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_active_two_list, parent, false);
                return new HolderTwo(view);
            case HOLDER_THREE:
                view = inflater.inflate(R.layout.item_active_three_list, parent, false);
                return new HolderThree(view);
            case HOLDER_FOUR:
                view = inflater.inflate(R.layout.item_active_four_list, parent, false);
                return new HolderFour(view);
            case HOLDER_FIVE:
                view = inflater.inflate(R.layout.item_active_five_list, parent, false);
                return new HolderFive(view);
            case HOLDER_SIX:
                view = inflater.inflate(R.layout.item_active_six_list, parent, false);
                return new HolderSix(view);
            case HOLDER_SEVEN:
                view = inflater.inflate(R.layout.item_active_seven_list, parent, false);
                return new HolderSeven(view);
            case HOLDER_EIGHT:
                view = inflater.inflate(R.layout.item_active_eight_list, parent, false);
                return new HolderEight(view);
            case HOLDER_NINE:
                view = inflater.inflate(R.layout.item_active_nine_list, parent, false);
                return new HolderNine(view);
            case HOLDER_TEN:
                view = inflater.inflate(R.layout.item_active_ten_list, parent, false);
                return new HolderTen(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default super implementation runs the two-argument full bind, so a full bind happens
        // on every call, twice when there is no payload, and the payload branches below run on top
        // of it.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payloads are compared by string content, and only the first one is read; the four
            // strings come from loadWonderfulCommentMore, notifyAddChildComment,
            // setNewReduceCommentData and setNewData(List).
            if (payloads.get(0).equals("刷新活动详情页精彩评论数据")) {
                if (holder instanceof HolderEight) {
                    // Same rules as the full HolderEight bind, without updating the count text.
                    if (wonderfulComment.size() == 0) {
                        ((HolderEight) holder).ll_active_choice.setVisibility(View.GONE);
                    } else {
                        ((HolderEight) holder).ll_active_choice.setVisibility(View.VISIBLE);
                        //精彩讨论区
                        if (((HolderEight) holder).activeChoiceDiscussAdapter == null) {
                            ((HolderEight) holder).activeChoiceDiscussAdapter = new ActiveChoiceDiscussAdapter(source_id, goodView, activity, wonderfulComment, context);
                            // canScrollHorizontally reads isScroll on every call, so swiping
                            // follows the latest flag.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                                @Override
                                public boolean canScrollHorizontally() {
                                    return isScroll;
                                }
                            };
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ((HolderEight) holder).rvChoiceList.setLayoutManager(linearLayoutManager);
                            ((HolderEight) holder).rvChoiceList.setAdapter(((HolderEight) holder).activeChoiceDiscussAdapter);
                        } else {
                            ((HolderEight) holder).activeChoiceDiscussAdapter.setNewData(wonderfulComment);
                        }
                    }
                }
            } else if (payloads.get(0).equals("刷新活动详情页增加评论数据")) {
                // Add payload: refreshes the count and hands the list to the comment adapter;
                // ll_top is updated here only when the adapter already existed.
                if (holder instanceof HolderNine) {
                    ((HolderNine) holder).tv_all_comment_count.setText(total_num + "");
                    if (((HolderNine) holder).activeChildAdapter == null) {
                        ((HolderNine) holder).activeChildAdapter = new ActiveChildAdapter(activity, context, comment, goodView);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                //在这里重置LayoutManager的默认的LayoutParams
                                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        };
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        ((HolderNine) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                        ((HolderNine) holder).rv_comment_list.setAdapter(((HolderNine) holder).activeChildAdapter);
                    } else {
                        ((HolderNine) holder).activeChildAdapter.setNewData(comment, goodView);
                        if (total_num == 0) {
                            ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
                        } else {
                            ((HolderNine) holder).ll_top.setVisibility(View.GONE);
                        }
                    }
                    ((HolderNine) holder).activeChildAdapter.setOnItemClick(this);
                }
            } else if (payloads.get(0).equals("刷新活动详情页减少评论数据")) {
                // The reduce payload touches only the count and ll_top, not the list.
                if (holder instanceof HolderNine) {
                    ((HolderNine) holder).tv_all_comment_count.setText(total_num + "");
                    if (total_num == 0) {
                        ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
                    } else {
                        ((HolderNine) holder).ll_top.setVisibility(View.GONE);
                    }
                }
            } else if (payloads.get(0).equals("刷新活动详情页评论数据")) {
                // Plain comment payload, sent only to position 8 by setNewData(List), where the
                // holder is HolderNine.
                if (((HolderNine) holder).activeChildAdapter == null) {
                    ((HolderNine) holder).activeChildAdapter = new ActiveChildAdapter(activity, context, comment, goodView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            //在这里重置LayoutManager的默认的LayoutParams
                            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ((HolderNine) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                    ((HolderNine) holder).rv_comment_list.setAdapter(((HolderNine) holder).activeChildAdapter);
                } else {
                    ((HolderNine) holder).activeChildAdapter.setNewData(comment, goodView);
                }
                ((HolderNine) holder).activeChildAdapter.setOnItemClick(this);
                if (total_num == 0) {
                    ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
                } else {
                    ((HolderNine) holder).ll_top.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Refreshes row 8 with the add payload so the count and list pick up total_num and the current
     * comment list; pair it with setNewAddCommentData, which changes the count without notifying.
     */
    public void notifyAddChildComment() {
        notifyItemChanged(HOLDER_EIGHT, "刷新活动详情页增加评论数据");
    }

    /**
     * Raises the total by one and reports it to the host; the on-screen count changes on the next
     * bind of row 8, such as the one notifyAddChildComment triggers.
     */
    public void setNewAddCommentData(CommentBean comment) {
        total_num = total_num + 1;
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    /**
     * Lowers the total by one, refreshes row 8's count and ll_top, then reports the new total;
     * going from 1 to 0 makes ll_top visible.
     */
    public void setNewReduceCommentData() {

        total_num = total_num - 1;
        notifyItemChanged(HOLDER_EIGHT, "刷新活动详情页减少评论数据");
        if (onItem != null) {
            onItem.getTotalNum(total_num);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing binds before setNewData, when every row is HolderTen anyway.
        if (activeInfoBean == null) {
            return;
        }
        // The header has no load flag and rebinds in full each time.
        if (holder instanceof HolderOne) {
            //活动详细信息
            if (!TextUtils.isEmpty(activeInfoBean.getPic_big())) {
                ((HolderOne) holder).iv_image.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadImage(context, activeInfoBean.getPic_big(), ((HolderOne) holder).iv_image, R.mipmap.place_lesson_image);
            } else {
                ((HolderOne) holder).iv_image.setVisibility(View.GONE);
            }
            // A non-empty rank label shows the hot-rank strip with the label in bold;
            // getRank_label_name must be non-null.
            if (!activeInfoBean.getRank_label_name().equals("")) {
                ((HolderOne) holder).rl_hot_rank.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tv_ranking.setText(Html.fromHtml("「热门活动榜」<b>" + activeInfoBean.getRank_label_name() + "</b>"));
            } else {
                ((HolderOne) holder).rl_hot_rank.setVisibility(View.GONE);
            }
            ((HolderOne) holder).tv_title.setText(activeInfoBean.getName());
            ((HolderOne) holder).tv_place_title.setText(activeInfoBean.getPlace_title());
            ((HolderOne) holder).tv_link_way.setText(activeInfoBean.getPlace_name());
            // Fee and member count arrive as strings; "0" selects the free and no-limit labels,
            // other values get a unit suffix, so "30" shows as 30 with the currency unit.
            if (activeInfoBean.getFee().equals("0")) {
                ((HolderOne) holder).tv_apply_money.setText("免费");
            } else {
                ((HolderOne) holder).tv_apply_money.setText(activeInfoBean.getFee() + "元");
            }
            if (activeInfoBean.getMember_num().equals("0")) {
                ((HolderOne) holder).tv_apply_limit_money.setText("不限");
            } else {
                ((HolderOne) holder).tv_apply_limit_money.setText(activeInfoBean.getMember_num() + "人");
            }


            // A "0" for either end hides the window; otherwise the status tag compares the current
            // time with start and end.
            if (activeInfoBean.getRegist_start_time().equals("0") || activeInfoBean.getRegist_end_time().equals("0")) {
                //报名时间
                ((HolderOne) holder).ll_apply_time_module.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).ll_apply_time_module.setVisibility(View.VISIBLE);
                // The three branches cover every current time: with start 100 and end 200, now 50
                // is upcoming, 150 (or exactly 100 or 200) is open, and 250 has ended. Year,
                // month-day, time and weekday text are then filled for both ends.
                if (TimeStampUtils.getLongTime() < TimeStampUtils.toLong(activeInfoBean.getRegist_start_time())) {
                    ((HolderOne) holder).tv_apply_status.setText("即将开始");
                    ((HolderOne) holder).tv_apply_status.setTextColor(Color.parseColor("#FF7333"));
                    ((HolderOne) holder).tv_apply_status.setBackgroundResource(R.drawable.bg_border4_and_fff0e7_solid);
                } else if (TimeStampUtils.getLongTime() >= TimeStampUtils.toLong(activeInfoBean.getRegist_start_time())
                        && TimeStampUtils.getLongTime() <= TimeStampUtils.toLong(activeInfoBean.getRegist_end_time())) {
                    ((HolderOne) holder).tv_apply_status.setText("正在报名");
                    ((HolderOne) holder).tv_apply_status.setTextColor(Color.parseColor("#22BFA7"));
                    ((HolderOne) holder).tv_apply_status.setBackgroundResource(R.drawable.bg_border4_and_e8f6f4_solid);
                } else if (TimeStampUtils.getLongTime() > TimeStampUtils.toLong(activeInfoBean.getRegist_end_time())) {
                    ((HolderOne) holder).tv_apply_status.setText("已结束");
                    ((HolderOne) holder).tv_apply_status.setTextColor(Color.parseColor("#797979"));
                    ((HolderOne) holder).tv_apply_status.setBackgroundResource(R.drawable.bg_border4_and_f1f1f1_solid);
                }
                ((HolderOne) holder).tv_apply_start_year.setText(TimeStampUtils.getYear(activeInfoBean.getRegist_start_time()));
                ((HolderOne) holder).tv_apply_start_month_day.setText(TimeStampUtils.getMonDay(activeInfoBean.getRegist_start_time()));
                ((HolderOne) holder).tv_apply_start_hour.setText(TimeStampUtils.TimeMinute(activeInfoBean.getRegist_start_time()));
                ((HolderOne) holder).tv_apply_start_week.setText(TimeStampUtils.getWeekAM(activeInfoBean.getRegist_start_time()));
                ((HolderOne) holder).tv_apply_end_year.setText(TimeStampUtils.getYear(activeInfoBean.getRegist_end_time()));
                ((HolderOne) holder).tv_apply_end_month_day.setText(TimeStampUtils.getMonDay(activeInfoBean.getRegist_end_time()));
                ((HolderOne) holder).tv_apply_end_hour.setText(TimeStampUtils.TimeMinute(activeInfoBean.getRegist_end_time()));
                ((HolderOne) holder).tv_apply_end_week.setText(TimeStampUtils.getWeekAM(activeInfoBean.getRegist_end_time()));
            }

            // Same rules as the registration window, applied to the event's own start and end.
            if (activeInfoBean.getActive_start_time().equals("0") || activeInfoBean.getActive_end_time().equals("0")) {
                //活动时间
                ((HolderOne) holder).ll_active_time_module.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).ll_active_time_module.setVisibility(View.VISIBLE);
                if (TimeStampUtils.getLongTime() < TimeStampUtils.toLong(activeInfoBean.getActive_start_time())) {
                    ((HolderOne) holder).tv_active_status.setText("即将开始");
                    ((HolderOne) holder).tv_active_status.setTextColor(Color.parseColor("#FF7333"));
                    ((HolderOne) holder).tv_active_status.setBackgroundResource(R.drawable.bg_border4_and_fff0e7_solid);
                } else if (TimeStampUtils.getLongTime() >= TimeStampUtils.toLong(activeInfoBean.getActive_start_time())
                        && TimeStampUtils.getLongTime() <= TimeStampUtils.toLong(activeInfoBean.getActive_end_time())) {
                    ((HolderOne) holder).tv_active_status.setText("正在进行");
                    ((HolderOne) holder).tv_active_status.setTextColor(Color.parseColor("#22BFA7"));
                    ((HolderOne) holder).tv_active_status.setBackgroundResource(R.drawable.bg_border4_and_e8f6f4_solid);
                } else if (TimeStampUtils.getLongTime() > TimeStampUtils.toLong(activeInfoBean.getActive_end_time())) {
                    ((HolderOne) holder).tv_active_status.setText("已结束");
                    ((HolderOne) holder).tv_active_status.setTextColor(Color.parseColor("#797979"));
                    ((HolderOne) holder).tv_active_status.setBackgroundResource(R.drawable.bg_border4_and_f1f1f1_solid);
                }
                ((HolderOne) holder).tv_active_start_year.setText(TimeStampUtils.getYear(activeInfoBean.getActive_start_time()));
                ((HolderOne) holder).tv_active_start_month_day.setText(TimeStampUtils.getMonDay(activeInfoBean.getActive_start_time()));
                ((HolderOne) holder).tv_active_start_hour.setText(TimeStampUtils.TimeMinute(activeInfoBean.getActive_start_time()));
                ((HolderOne) holder).tv_active_start_week.setText(TimeStampUtils.getWeekAM(activeInfoBean.getActive_start_time()));
                ((HolderOne) holder).tv_active_end_year.setText(TimeStampUtils.getYear(activeInfoBean.getActive_end_time()));
                ((HolderOne) holder).tv_active_end_month_day.setText(TimeStampUtils.getMonDay(activeInfoBean.getActive_end_time()));
                ((HolderOne) holder).tv_active_end_hour.setText(TimeStampUtils.TimeMinute(activeInfoBean.getActive_end_time()));
                ((HolderOne) holder).tv_active_end_week.setText(TimeStampUtils.getWeekAM(activeInfoBean.getActive_end_time()));
            }

            ((HolderOne) holder).rl_hot_rank.setTag(position);
        } else if (holder instanceof HolderTwo) {
            //扶持组织
            if (isHelpLoading == 0) {
                // Runs until an organizer list has been shown once; an empty list leaves
                // isHelpLoading at 0, so later binds check again.
                if (organizer_list.getIs_show_supported_organizer().equals("1")) {
                    ((HolderTwo) holder).rv_compete_help_organizer.setVisibility(View.VISIBLE);
                } else {
                    ((HolderTwo) holder).rv_compete_help_organizer.setVisibility(View.GONE);
                }
                if (organizer_list.getIs_show_organizer_apply() == 1) {
                    ((HolderTwo) holder).tvApplyHelpOrganizer.setVisibility(View.VISIBLE);
                } else {
                    ((HolderTwo) holder).tvApplyHelpOrganizer.setVisibility(View.GONE);
                }
                // With no organizers the count, list and watch-all are hidden even when the show
                // flag is 1.
                if (organizer_list.getList().size() == 0) {
                    ((HolderTwo) holder).rv_compete_help_organizer.setVisibility(View.GONE);
                    ((HolderTwo) holder).tv_help_organizer_count.setVisibility(View.GONE);
                    ((HolderTwo) holder).tv_watch_all.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_help_organizer_count.setVisibility(View.VISIBLE);
                    ((HolderTwo) holder).tv_help_organizer_count.setText(organizer_list.getList().size() + "");
                    if (((HolderTwo) holder).organizerListAdapter == null) {
                        ((HolderTwo) holder).organizerListAdapter = new OrganizerListAdapter(organizer_list.getList());
                        // Flow layout that refuses vertical scrolling, so the outer list handles
                        // scrolling.
                        FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        ((HolderTwo) holder).rv_compete_help_organizer.setLayoutManager(flowLayoutManager);
                        ((HolderTwo) holder).rv_compete_help_organizer.setAdapter(((HolderTwo) holder).organizerListAdapter);
                    } else {
                        ((HolderTwo) holder).organizerListAdapter.setNewData(organizer_list.getList());
                    }
                    isHelpLoading = 1;
                }
            }
        } else if (holder instanceof HolderThree) {
            //活动详情内容页
            if (TextUtils.isEmpty(activeInfoBean.getContent())) {
                ((HolderThree) holder).wwWebView.setVisibility(View.GONE);

            } else {
                ((HolderThree) holder).wwWebView.setVisibility(View.VISIBLE);
                // The HTML built by RichContentHtmlBuilder loads only while isWebLoading is 0, and
                // the base URL gives relative links and images an https origin. Once
                // onPageFinished sets the flag, rebinds keep the rendered page.
                if (isWebLoading == 0) {
                    //dataType HTML： mimeType = "text/html";   others : mimeType = "text/plain";
                    String webContent = RichContentHtmlBuilder.buildScrollable(context, activeInfoBean.getContent());
                    ((HolderThree) holder).wwWebView.loadDataWithBaseURL("https://www.events-portal.example/", webContent, "text/html", "utf-8", null);
                }
            }
        } else if (holder instanceof HolderFour) {
            //公告
            if (isNoticeLoading == 0) {
                // Notices: the count and list are built under isNoticeLoading, and the marquee
                // below uses enter_data, which must be non-null.
                List<NoticeListBean> notice_list = activeInfoBean.getNotice_list();
                ((HolderFour) holder).tv_compete_notice_count.setText(activeInfoBean.getNotice_count() + "");
                if (((HolderFour) holder).noticeListAdapter == null) {
                    ((HolderFour) holder).noticeListAdapter = new NoticeListAdapter(notice_list, context);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    ((HolderFour) holder).rvNoticeList.setLayoutManager(linearLayoutManager);
                    ((HolderFour) holder).rvNoticeList.setAdapter(((HolderFour) holder).noticeListAdapter);
                } else {
                    ((HolderFour) holder).noticeListAdapter.setNewData(notice_list);
                }
                //跑马灯
                if (enter_data.size() == 0) {
                    ((HolderFour) holder).rv_marque.setVisibility(View.GONE);
                } else {
                    ((HolderFour) holder).rv_marque.setVisibility(View.VISIBLE);
                    // The marquee adapter and layout manager are made once; on every pass the
                    // pending step is removed before a new one is posted, so repeated binds keep a
                    // single chain running.
                    if (((HolderFour) holder).competeMarqueAdapter == null) {
                        ((HolderFour) holder).competeMarqueAdapter = new CompeteMarqueAdapter(enter_data, context);
                        ((HolderFour) holder).linearLayoutManager2 = new LinearLayoutManager(context);
                        ((HolderFour) holder).rv_marque.setLayoutManager(((HolderFour) holder).linearLayoutManager2);
                        ((HolderFour) holder).rv_marque.setAdapter(((HolderFour) holder).competeMarqueAdapter);
                    } else {
                        ((HolderFour) holder).competeMarqueAdapter.setNewData(enter_data);
                    }
                    ((HolderFour) holder).handler.removeCallbacks(((HolderFour) holder).runnable);
                    ((HolderFour) holder).handler.postDelayed(((HolderFour) holder).runnable, 2500);
                }
                ((HolderFour) holder).noticeListAdapter.setOnItemClick(new NoticeListAdapter.OnItem() {
                    @Override
                    public void setIsRefresh(int status) {
                        if (onItem != null) {
                            onItem.setIsRefresh(status);
                        }
                    }
                });
                // Set after the notice click relay is attached, so later full binds leave the list
                // alone.
                isNoticeLoading = 1;
            }
        } else if (holder instanceof HolderFive) {
            //新闻
            ((HolderFive) holder).tv_active_news_count.setText(activeInfoBean.getNews_count() + "");
            // The news count updates on every bind; the list rebuilds only while isNewsLoading is
            // 0.
            if (isNewsLoading == 0) {

                List<NewsListBean> news_list = activeInfoBean.getNews_list();
                if (((HolderFive) holder).newsListAdapter == null) {
                    ((HolderFive) holder).newsListAdapter = new NewsListAdapter(news_list, context);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    ((HolderFive) holder).rv_news_list.setLayoutManager(linearLayoutManager);
                    ((HolderFive) holder).rv_news_list.setAdapter(((HolderFive) holder).newsListAdapter);
                } else {
                    ((HolderFive) holder).newsListAdapter.setNewData(news_list);
                }
                ((HolderFive) holder).newsListAdapter.setOnItemClick(new NewsListAdapter.OnItem() {
                    @Override
                    public void setIsRefresh(int status) {
                        if (onItem != null) {
                            onItem.setIsRefresh(status);
                        }
                    }
                });
                isNewsLoading = 1;
            }
        } else if (holder instanceof HolderSix) {

        } else if (holder instanceof HolderSeven) {
            //猜你喜欢
            ((HolderSeven) holder).tvCompeteLike.setText("猜你喜欢");
            // A fresh pager adapter is built from likeViews, and old dots and page listeners are
            // cleared first so a refresh does not stack them.
            if (isLikeLoading == 0) {
                BasePagerAdapter adapter = new BasePagerAdapter(likeViews);
                ((HolderSeven) holder).vp_pager_like.setAdapter(adapter);
                ((HolderSeven) holder).ll_dot_like.removeAllViews();
                ((HolderSeven) holder).vp_pager_like.clearOnPageChangeListeners();
                // Dots appear only with two or more pages: one dot per page, the dot at
                // curIndexCompete selected and the pager moved there. Seven items make three pages
                // and three dots.
                if (likeViews.size() > 1) {
                    for (int i = 0; i < guessLikes.size(); i++) {
                        View view_compete_dot = LayoutInflater.from(context).inflate(R.layout.dot, null);
                        ((HolderSeven) holder).ll_dot_like.addView(view_compete_dot);
                    }
                    //当前页默认选中
                    ((HolderSeven) holder).ll_dot_like.getChildAt(curIndexCompete).findViewById(R.id.v_dot).setSelected(true);
                    ((HolderSeven) holder).vp_pager_like.setCurrentItem(curIndexCompete);
                    ((HolderSeven) holder).vp_pager_like.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            //把当前的索引赋值为正在播放的索引
                            ((HolderSeven) holder).ll_dot_like.getChildAt(curIndexCompete).findViewById(R.id.v_dot).setSelected(false);
                            ((HolderSeven) holder).ll_dot_like.getChildAt(position).findViewById(R.id.v_dot).setSelected(true);
                            // The old dot is deselected before the new index is stored, so a
                            // single dot stays selected.
                            curIndexCompete = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                // Set even with a single page, so the block is not rebuilt until setIsRefresh.
                isLikeLoading = 1;
            }
        } else if (holder instanceof HolderEight) {
            //精彩评论
            if (wonderfulComment != null) {
                ((HolderEight) holder).tv_active_choice_count.setText(total_wonderful_num + "");
                // An empty featured list hides the whole block; the count text is still set from
                // total_wonderful_num.
                if (wonderfulComment.size() == 0) {
                    ((HolderEight) holder).ll_active_choice.setVisibility(View.GONE);
                } else {
                    ((HolderEight) holder).ll_active_choice.setVisibility(View.VISIBLE);
                    //精彩讨论区
                    if (((HolderEight) holder).activeChoiceDiscussAdapter == null) {
                        ((HolderEight) holder).activeChoiceDiscussAdapter = new ActiveChoiceDiscussAdapter(source_id, goodView, activity, wonderfulComment, context);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return isScroll;
                            }
                        };
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ((HolderEight) holder).rvChoiceList.setLayoutManager(linearLayoutManager);
                        ((HolderEight) holder).rvChoiceList.setAdapter(((HolderEight) holder).activeChoiceDiscussAdapter);
                    } else {
                        ((HolderEight) holder).activeChoiceDiscussAdapter.setNewData(wonderfulComment);
                    }
                }
            }
        } else if (holder instanceof HolderNine) {
            //全部评论
            ((HolderNine) holder).tv_all_comment_count.setText(total_num + "");
            // Logged-in users see their avatar, which opens their user center; guests see the
            // login button.
            if (LoginUtil.isLogin()) {
                ((HolderNine) holder).tv_login.setVisibility(View.GONE);
                ((HolderNine) holder).iv_head.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadCircleImage(context, LoginUtil.getHead(), ((HolderNine) holder).iv_head, R.mipmap.icon_place_head);
            } else {
                ((HolderNine) holder).tv_login.setVisibility(View.VISIBLE);
                ((HolderNine) holder).iv_head.setVisibility(View.GONE);
            }
            // The comment adapter is created once, with full-width wrapping rows as default layout
            // params, and later binds pass the current list to it.
            if (((HolderNine) holder).activeChildAdapter == null) {
                ((HolderNine) holder).activeChildAdapter = new ActiveChildAdapter(activity, context, comment, goodView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        //在这里重置LayoutManager的默认的LayoutParams
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((HolderNine) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                ((HolderNine) holder).rv_comment_list.setAdapter(((HolderNine) holder).activeChildAdapter);
            } else {
                ((HolderNine) holder).activeChildAdapter.setNewData(comment, goodView);
            }
            ((HolderNine) holder).activeChildAdapter.setOnItemClick(this);
            // ll_top is shown only while total_num is 0.
            if (total_num == 0) {
                ((HolderNine) holder).ll_top.setVisibility(View.VISIBLE);
            } else {
                ((HolderNine) holder).ll_top.setVisibility(View.GONE);
            }
        } else if (holder instanceof HolderTen) {
            //空holder

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are fixed: 0 header, 1 body, 2 organizers, 3 notices, 4 news, 5 empty, 6
        // recommendations, 7 featured comments, 8 all comments, 9 empty; a section with nothing to
        // show becomes HOLDER_TEN.
        if (activeInfoBean == null) {
            return HOLDER_TEN;
        }
        if (position == 0) {
            return HOLDER_ONE;
        }
        if (position == 1) {
            return HOLDER_THREE;
        }
        if (position == 2) {
            // The organizer row is dropped when neither the list nor the apply button may show, or
            // when the list may show but is empty and applying is off. Flag "0" with apply 1 still
            // gives HOLDER_TWO, for the button alone.
            if (organizer_list.getIs_show_supported_organizer().equals("0") && organizer_list.getIs_show_organizer_apply() == 0) {
                return HOLDER_TEN;
            }
            if (organizer_list.getIs_show_supported_organizer().equals("1") && organizer_list.getIs_show_organizer_apply() == 0 && organizer_list.getList().size() == 0) {
                return HOLDER_TEN;
            }
            return HOLDER_TWO;
        }
        if (position == 3) {
            // Notices show only with a positive count from the server data; a zero count leaves
            // the marquee hidden too.
            if (activeInfoBean.getNotice_count() > 0) {
                return HOLDER_FOUR;
            } else {
                return HOLDER_TEN;
            }
        }
        if (position == 4) {
            if (activeInfoBean.getNews_count() > 0) {
                return HOLDER_FIVE;
            } else {
                return HOLDER_TEN;
            }
        }
        if (position == 5) {
            return HOLDER_TEN;
        }
        if (position == 6) {
            // Depends on guessLikes from setNewData; no pages means no recommendation row.
            if (guessLikes.size() == 0) {
                return HOLDER_TEN;
            } else {
                return HOLDER_SEVEN;
            }
        }
        if (position == 7) {
            return HOLDER_EIGHT;
        }

        if (position == 8) {
            return HOLDER_NINE;
        }

        return HOLDER_TEN;
    }

    @Override
    public int getItemCount() {
        // Always ten rows; empty sections are filled by HolderTen rather than removed, which keeps
        // the fixed position indexes valid for the payload updates.
        return 10;
    }

    @Override
    public void setOnItem(String a_id) {
        // Called for a tapped recommendation: opens another detail screen for that id, then
        // reports refresh status 1.
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        intent.putExtra("a_id", a_id);
        context.startActivity(intent);
        if (onItem != null) {
            onItem.setIsRefresh(1);
        }
    }

    /**
     * Must run before the WebView row is created, since HolderThree hands its WebView to this
     * listener in its constructor.
     */
    public void setOnItemClick(OnItem onItem1) {
        this.onItem = onItem1;
    }

    @Override
    public void setIsRefresh(int status) {
        // Relays a status from a nested adapter to the host unchanged.
        if (onItem != null) {
            onItem.setIsRefresh(status);
        }
    }
}
