/*
 * Shows one contest's details and its comment thread in a single scrolling ListView: an inflated
 * header holds the contest fields, organiser data, attachment and notice counts and a collapsible
 * WebView, while the list rows are top-level comments with nested replies. Construction with a
 * contest id runs initView, then loadData for the header and loadCommList for the first comment
 * page. The page, limit and currentState fields are shared by the refresh callbacks and the
 * comment response, which appends rows on load-more and replaces them otherwise. Taps from the
 * adapter arrive through the handler or the reply listener, which record the chosen indexes and
 * ids before the host is asked, through ViewActionListener, to show a popup. The host then calls
 * doSomething, which reads those recorded fields, so a selection must always come before that
 * call.
 */
package com.obmetra.compet.component.personalcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.V5ContestCommentAdapter;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.component.dragtoplayout.AttachUtil;
import com.obmetra.compet.model.Attach;
import com.obmetra.compet.model.V5ContestCommentBean;
import com.obmetra.compet.model.V5ContestL2CommentBean;
import com.obmetra.compet.ui.compete.activity.AttchListActivity;
import com.obmetra.compet.ui.compete.activity.ContestMoreDetialActivity;
import com.obmetra.compet.ui.compete.activity.ContestNoticeActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MaterialRefreshLayout;
import com.obmetra.compet.view.MaterialRefreshListener;
import com.obmetra.compet.view.PullToRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 竞赛详情
 */
public class CompetionInfoPageView extends FrameLayout implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {

    private Context mContext;
    private MaterialRefreshLayout mSwipyRefreshLayout;
    private V5ContestCommentAdapter mAdapter;
    private ListView mListView;
    private WebView mWvContent;
    private ImageView mIvAuinon;
    private ImageView backImageView;
    private TextView mTvNickName, mTvSchool;
    /**
     * 组件竞赛信息
     */
    private TextView mTvCcontestName, mTvOrganName, mTvChengbanName,
            mTvRegtimeName, mTvContestName;
    private TextView mTvAnnoce, mTvAttach, mTvAllNum, mTvLiulan;
    View expandView;
    private LinearLayout cbfLayout;
    private View emptyView;
    /**
     * Page size sent to the server, and also the end-of-data test: a page with fewer than 10 rows
     * turns load-more off.
     */
    private int limit = 10;
    /**
     * One-based page index. It is reset to 1 on refresh, raised by one on load-more, and lowered
     * again when that load-more request fails.
     */
    private int page = 1;
    /**
     * Read when a comment page arrives, to decide whether the rows are appended (load-more) or
     * replace the list (first load or refresh).
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    private Gson gson = new Gson();
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<V5ContestCommentBean> comments = new ArrayList<>();
    /**
     * Index into comments of the last top-level comment the user acted on. It is read later by the
     * delete, reply and like paths, so it must still point at the same row when their responses
     * arrive.
     */
    private int position = 0;
    /**
     * The values set in this code are 1 for a top-level comment chosen for deletion and 2 for a
     * second-level reply; it goes back to 0 after a delete succeeds.
     */
    private int grade = 0;// 标记是评论还是回复
    /**
     * Index of the chosen reply inside comments[position]'s L2 list. It is used only when grade is
     * 2.
     */
    private int sposition = 0;
    /**
     * Server total from the last comment page, lowered locally by one per deleted top-level
     * comment.
     */
    private int totalNum = 0;
    private String user_id, nick_name;// 该页的用户信息，用于查看用户信息
    /**
     * Id sent by doSomething type 3. It is cleared after a successful delete.
     */
    private String delCommId = "";
    /**
     * Cleared and refilled on each detail load, then passed whole to the attachment list screen.
     */
    private ArrayList<Attach> attachs = new ArrayList<Attach>();
    /**
     * Keeps its previous value when the server sends an empty count, and gates opening the notice
     * screen.
     */
    private int notice_count = 0;// 通知公告

    /**
     * Target user of the pending reply, set when a reply popup is requested and cleared after the
     * reply succeeds.
     */
    private String rToUId;
    /**
     * Parent comment id of the pending reply, paired with rToUId.
     */
    private String rParentId;
    private String c_id;
    /**
     * Extra query text appended, unescaped, after '&' to the detail URL when it is non-empty.
     */
    private String par, hx_name;
    /**
     * Host callback that shows the comment/reply/delete popup. When it is null, selections are
     * still recorded but no popup appears.
     */
    private ViewActionListener mActionListener;
    View footervView;
    private View line;

    /**
     * Field initializers, including handler and startValue, run right after super(), so both exist
     * before initView uses them. Both requests are started at once and update views only when
     * their responses arrive.
     */
    public CompetionInfoPageView(Context context, String c_id, String par) {
        super(context, null);
        this.c_id = c_id;
        this.par = par;
        mContext = context;
        initView();
        loadData();
        loadCommList();
    }

    /**
     * Inflation path used from XML: c_id and par stay null, so the detail request carries no
     * contest id, and comments are fetched only after a refresh.
     */
    public CompetionInfoPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        loadData();
    }

    /**
     * Inflates the list layout into this view and builds the header separately, because it is
     * attached to the ListView as a header row rather than placed in the layout. Wires the
     * WebView, the click targets, the adapter callbacks and the pull-to-refresh listener.
     */
    private void initView() {
        // 绑定布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as the root attaches the layout directly to the FrameLayout and returns the
        // FrameLayout itself.
        View view = inflater.inflate(R.layout.compet_baseinfo_layout, this);
        // Inflated with no parent because addHeaderView below supplies the parent.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.contest_baseinfo_heder_layout, null);
        mWvContent = (WebView) headView.findViewById(R.id.webView1);
        // JavaScript is on so scripts in the server's HTML description run; single-column layout
        // and overview mode fit the page to the view width.
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvContent.getSettings().setLoadWithOverviewMode(true);
        mWvContent.getSettings().setSupportZoom(false);
        mWvContent.getSettings().setBuiltInZoomControls(false);
        mWvContent.getSettings().setDisplayZoomControls(false);

        // 设置背景色透明
        mWvContent.setBackgroundColor(0);
        mWvContent.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A WebChromeClient is set so the page's JavaScript dialogs and progress callbacks are
        // handled.
        mWvContent.setWebChromeClient(new WebChromeClient());
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new page load collapses the WebView to startValue, 150 dp converted to
                // pixels (about 450 px at density 3.0), and shows the expand control. Since
                // loadData reloads the HTML, a refresh collapses the description again.
                ViewGroup.LayoutParams params = mWvContent.getLayoutParams();
                params.height = startValue;
                mWvContent.setLayoutParams(params);
                expandView.setVisibility(View.VISIBLE);
            }


            // Both branches return true, so tapping any link keeps the WebView on the loaded
            // description instead of navigating.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && url.startsWith("geo:")) {
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // From API 21 (Lollipop), mixed content is blocked by default; this lets http images load
        // inside a page whose resources use https.
        if (Build.VERSION.SDK_INT >= 21) {
            mWvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 初始化组件
        mTvCcontestName = (TextView) headView.findViewById(R.id.tv_activName);
        mTvOrganName = (TextView) headView.findViewById(R.id.tv_orginar);
        mTvChengbanName = (TextView) headView.findViewById(R.id.tv_time);
        mTvRegtimeName = (TextView) headView.findViewById(R.id.tv_location);
        mTvContestName = (TextView) headView.findViewById(R.id.tv_money);
        mTvLiulan = (TextView) headView.findViewById(R.id.liulan);

        footervView = LayoutInflater.from(mContext).inflate(R.layout.comment_end_layout, null);
        line = headView.findViewById(R.id.l_cbf);
        expandView = headView.findViewById(R.id.expand_view);
        // Expanding clears any animation and switches the height to MATCH_PARENT so the full
        // description shows. It stays expanded until the next onPageStarted collapses it.
        expandView.setOnClickListener(v -> {
            mWvContent.clearAnimation();
            expandView.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mWvContent.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mWvContent.setLayoutParams(params);
        });

        headView.findViewById(R.id.rl_attach).setOnClickListener(this);// 附件下载
        headView.findViewById(R.id.rl_annoce).setOnClickListener(this);// 通知公告
        mTvAnnoce = (TextView) headView.findViewById(R.id.tv_annoce);// 通知公告数量
        mTvAttach = (TextView) headView.findViewById(R.id.tv_attach);// 竞赛附件数量
        mTvNickName = (TextView) headView.findViewById(R.id.tv_nickName);
        mTvSchool = (TextView) headView.findViewById(R.id.tv_time_school);
        mIvAuinon = (ImageView) headView.findViewById(R.id.iv_user_head_icon);
        mIvAuinon.setOnClickListener(this);
        cbfLayout = (LinearLayout) headView.findViewById(R.id.ll_cbf);
        backImageView = (ImageView) headView.findViewById(R.id.back_pic);
        // 获取屏幕宽度
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        ViewGroup.LayoutParams params = backImageView.getLayoutParams();
        // The banner keeps a 282:100 width-to-height ratio with integer division; for example, a
        // 1080 px wide screen gives 108000 / 282 = 382 px.
        int h = screenWidth * 100 / 282;
        params.height = h;
        imgwidth = screenWidth;
        imgheigh = h;
        // 先隐藏评论列表底部视图
        footervView.setVisibility(GONE);
        // 刷新控件
        mListView = view.findViewById(R.id.listview);
        // Posts AttachUtil's result to the default EventBus on every onScroll callback, so
        // subscribers receive it for each scroll step and not only on state changes.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });
        // The header and footer are added before setAdapter; on older Android releases, adding a
        // header after the adapter is set throws.
        mListView.addHeaderView(headView);
        mListView.addFooterView(footervView);
        mTvAllNum = (TextView) headView.findViewById(R.id.all);
        emptyView = headView.findViewById(R.id.empty);
        // 评论的adapter
        mAdapter = new V5ContestCommentAdapter("0", mContext, comments, R.layout.comment_item, handler);
        // Handles taps on a second-level reply. When the reply's author is someone else, it
        // records the reply target for doSomething type 2. When it is the current user's own
        // reply, it records grade 2 with both indexes for doSomething type 3. Logged-out users are
        // sent to login and nothing is recorded.
        mAdapter.SetOnRepalClickListener((nick_name, touid, parent_id, position, sposition) -> {
            if (LoginUtil.isLogin()) {
                if (!touid.equals(String.valueOf(LoginUtil.getUserId()))) {
                    rParentId = parent_id;
                    rToUId = touid;
                    CompetionInfoPageView.this.position = position;
                    if (mActionListener != null) {
                        mActionListener.showPopwindow(1, nick_name, false, comments
                                .get(position).getL2_comment().get(sposition).getComment_id());
                    }
                } else {
                    delCommId = parent_id;
                    grade = 2;
                    CompetionInfoPageView.this.position = position;
                    CompetionInfoPageView.this.sposition = sposition;
                    if (mActionListener != null)
                        mActionListener.showPopwindow(2, "", false, comments
                                .get(position).getL2_comment().get(sposition).getComment_id());
                }
            } else {
                LoginUtil.login();
            }
        });
        mListView.setAdapter(mAdapter);
        // 上拉加载、下拉刷新
        mSwipyRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        // Pull-down reloads both the first comment page and the header; pull-up only asks for the
        // next comment page.
        mSwipyRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
                page = 1;
                loadCommList();
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
                page += 1;
                loadCommList();
            }
        });
    }

    /**
     * Public entry point for the host: same as a pull-down refresh, resetting paging and reloading
     * comments and details.
     */
    public void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadCommList();
        loadData();
    }

    /**
     * Requests the contest detail and fills the header views when the response arrives. A response
     * without contest_detail, a failure or an exception leaves the header unchanged.
     */
    private void loadData() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("c_id", c_id);
        String url = HttpUtil.getRequestURL("v51/", "ct/detail?", params);
        if (!TextUtils.isEmpty(par)) {
            url = url + "&" + par;
        }
        Log.d("CompetionInfoPage123", url);
        new HttpAsyncTask(mContext, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (result.has("contest_detail")) {
                    JSONObject jsonObject = new JSONObject(result
                            .getString("contest_detail"));
                    // 用户信息
                    JSONObject userObj = new JSONObject(jsonObject.getString("author_info"));
                    mTvNickName.setText(userObj.getString("real_name"));
                    mTvSchool.setText(userObj.getString("univs_name"));
                    GlideLoadUtils.getInstance().glideLoadCircleImage(SKApp.getInstance(), userObj.getString("avatar"), mIvAuinon, R.drawable.icon_place_head);
                    user_id = userObj.getString("uid");
                    nick_name = userObj.getString("real_name");
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("attach"));
                    // Cleared first so a refresh replaces the attachment list instead of appending
                    // a second copy.
                    attachs.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Attach attach = new Attach();
                        attach = gson.fromJson(object.toString(), Attach.class);
                        attachs.add(attach);
                    }
                    mTvAttach.setText("竞赛附件（" + jsonArray.length() + "）");
                    // The parsed count only controls whether the notice row opens; the label shows
                    // the raw string from the server.
                    if (!TextUtils.isEmpty(jsonObject.getString("notice_count"))) {
                        notice_count = Integer.parseInt(jsonObject.getString("notice_count"));
                    }
                    mTvAnnoce.setText("通知公告（" + jsonObject.getString("notice_count") + "）");
                    // 主办单位
                    mTvOrganName.setText(jsonObject.getString("organiser"));
                    // 承办单位
                    mTvChengbanName.setText(jsonObject.getString("undertaker"));
                    // 报名时间限制
                    mTvRegtimeName.setText(jsonObject
                            .getString("regist_start_time")
                            + "--"
                            + jsonObject.getString("regist_end_time"));
                    // 比赛开始时间
                    if (jsonObject.getString("is_contest_status").equals("1")) {
                        mTvContestName.setText(jsonObject
                                .getString("contest_start_time")
                                + "--"
                                + jsonObject.getString("contest_end_time"));
                    } else if (jsonObject.getString("is_contest_status").equals("0")) {
                        mTvContestName.setText("比赛时间待定");
                    }
                    // 竞赛名称
                    mTvCcontestName.setText(jsonObject.getString("contest_name"));
                    // 竞赛详情
                    mWvContent.loadDataWithBaseURL(null, getNewContent(jsonObject.getString("contest_detail")), "text/html", "utf-8", null);
                    // An empty undertaker hides both the undertaker row and its divider line.
                    if (TextUtils.isEmpty(jsonObject.getString("undertaker"))) {
                        line.setVisibility(GONE);
                        cbfLayout.setVisibility(GONE);
                    } else {
                        line.setVisibility(VISIBLE);
                        cbfLayout.setVisibility(VISIBLE);
                    }
                    mTvLiulan.setText("浏览 " + jsonObject.getString("look_count") + " · 关注 " + jsonObject.getString("follow_num"));
                    // The banner is shown only when a big picture URL exists; otherwise it is
                    // removed from layout.
                    if (!TextUtils.isEmpty(jsonObject.getString("pic_big"))) {
                        backImageView.setVisibility(VISIBLE);
                        GlideLoadUtils.getInstance().glideLoadImage(SKApp.getInstance(), jsonObject.getString("pic_big"), backImageView, R.mipmap.place_lesson_image);
                    } else {
                        backImageView.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestFailed(int errorCode, String e) {

            }
        }).execute();
    }

    /**
     * Screen width and the derived banner height, recorded in initView.
     */
    int imgwidth, imgheigh;

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img element, so
     * images scale to the WebView width and keep their aspect ratio. Returns the whole document
     * that Jsoup builds, including the html/head/body wrapper added during parsing.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 加载评论列表
     */
    private void loadCommList() {
        // Fetches one page of comments for c_id using the current page and limit. On success it
        // updates the total, the list, the empty view, the end-of-list footer and the load-more
        // switch. On failure or exception it only ends the spinner.
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("c_id", c_id);
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        String url = HttpUtil.getRequestURL("v4/", "c/ccl?", params);
        Log.d("评论的url", url);
        new HttpAsyncTask(mContext, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (result.has("comment")) {
                    // total_num is shown as text before parsing. An empty value leaves totalNum at
                    // its previous number.
                    mTvAllNum.setText("全部讨论 " + result.getString("total_num"));
                    if (!TextUtils.isEmpty(result.getString("total_num"))) {
                        totalNum = Integer.parseInt(result.getString("total_num"));
                    }
                    JSONArray jsonArray = new JSONArray(result.getString("comment"));
                    // 整个的返回数据
                    V5ContestCommentBean commentBean = new V5ContestCommentBean();
                    ArrayList<V5ContestCommentBean> temp = new ArrayList<V5ContestCommentBean>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        commentBean = gson.fromJson(object.toString(),
                                V5ContestCommentBean.class);
                        temp.add(commentBean);
                    }
                    Boolean isLoadMore = true;
                    // A short page means the server has no more rows; for example, with limit 10 a
                    // reply of 7 rows turns load-more off and shows the end footer.
                    if (temp.size() < limit) {
                        isLoadMore = false;
                    }
                    mSwipyRefreshLayout.setLoadMore(isLoadMore);
                    // Load-more appends after the rows already shown; refresh and first load clear
                    // the list first, so stale rows never mix with page 1.
                    if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        comments.addAll(temp);
                        mSwipyRefreshLayout.finishRefreshLoadMore();
                    } else {
                        comments.clear();
                        comments.addAll(temp);
                        mSwipyRefreshLayout.finishRefresh();
                    }
                    // With no rows the empty view shows and the footer hides. Otherwise the footer
                    // shows only when the last page has been reached.
                    if (comments.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        footervView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (isLoadMore) {
                            footervView.setVisibility(View.GONE);
                        } else {
                            footervView.setVisibility(View.VISIBLE);
                        }
                    }
                    mListView.setFocusable(false);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String e) {
                // The page number is rolled back so the next pull-up asks for the same page again;
                // for example, a failed page 3 goes back to 2 and the retry requests 3.
                if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page -= 1;
                    mSwipyRefreshLayout.finishRefreshLoadMore();
                } else {
                    mSwipyRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRequestException(Exception e) {
                if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page -= 1;
                    mSwipyRefreshLayout.finishRefreshLoadMore();
                } else {
                    mSwipyRefreshLayout.finishRefresh();
                }
            }
        }).execute();
    }

    /**
     * Same effect as the material pull-up handler: move to the next page and fetch only comments.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page += 1;
        loadCommList();
    }

    /**
     * Restarts paging at page 1 and fetches comments; unlike the material refresh, it does not
     * reload the contest details.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadCommList();
    }

    /**
     * Sends a like for one comment. The parameters go in the POST call to execute rather than into
     * the URL.
     */
    private void commentdigg(String commentid) {
        // 点赞的封装类
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("source_id", commentid);
        String url = HttpUtil.getRequestURL("v4/", "c/dcc?", null);
        new HttpAsyncTask(mContext, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // The liked comment is found by its id when the response arrives. The count is a
                // string changed locally by one, e.g. "4" becomes "5", with no reload.
                for (V5ContestCommentBean info : comments) {
                    if (commentid.equals(info.getComment_id())) {
                        info.setIs_digg("1");
                        int n = Integer.parseInt(info.getDigg_count()) + 1;
                        info.setDigg_count(n + "");
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestFailed(int errorCode, String e) {

            }
        }).execute(params);
    }

    /**
     * Removes a like and, on success, marks the matching top-level comment as not liked and lowers
     * its count string by one, for example "5" to "4". Only top-level comments are searched.
     */
    private void commentndigg(String commentId) {
        // 取消点赞的封装类
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("source_id", commentId);
        String url = HttpUtil.getRequestURL("v4/", "c/cdcc?", null);
        new HttpAsyncTask(mContext, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                for (V5ContestCommentBean info : comments) {
                    if (commentId.equals(info.getComment_id())) {
                        info.setIs_digg("0");
                        int n = Integer.parseInt(info.getDigg_count()) - 1;
                        info.setDigg_count(n + "");
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestFailed(int errorCode, String e) {

            }
        }).execute(params);
    }

    /**
     * 删除评论
     *
     * @param commentId 评论id或回复id
     */
    private void deleteComment(String commentId) {
        // 删除的封装类
        Bundle params = new Bundle();
        // Sends only the id to the server. The row removed locally is chosen by grade, position
        // and sposition, which must still describe the same item when the response arrives. The
        // bounds checks skip removal if the list has shrunk meanwhile. Only a top-level delete
        // lowers the shown total. Any grade other than 1 or 2 removes nothing.
        params.putString("from", "4");
        params.putString("comment_id", commentId);
        String url = HttpUtil.getRequestURL("v4/", "c/ccd?", null);
        new HttpAsyncTask(mContext, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (grade == 1) {
                    if (position < comments.size()) {
                        comments.remove(position);
                        totalNum -= 1;
                        mTvAllNum.setText("全部讨论  " + totalNum);
                    }
                } else if (grade == 2) {
                    if (position < comments.size() && sposition < comments.get(position).getL2_comment().size()) {
                        comments.get(position).getL2_comment().remove(sposition);
                    }
                }
                delCommId = "";
                grade = 0;
                sposition = 0;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestFailed(int errorCode, String e) {

            }
        }).execute(params);
    }

    // 发表评论
    private void comment(String content) {
        // Posts a new top-level comment. On success it does not insert the row locally; it reloads
        // page 1 as a refresh, so the list is replaced with the server's order and paging starts
        // over.
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("c_id", c_id);
        params.putString("content", content);
        String url = HttpUtil.getRequestURL("v4/", "c/cca?", null);
        new HttpAsyncTask(mContext, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (result != null) {
                    currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
                    page = 1;
                    loadCommList();
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String e) {
                Log.d("CompetionInfoPageView", e);
                ToastsUtils.toastCenter(getContext(), e);
            }

            @Override
            public void onRequestException(Exception e) {

                Log.d("CompetionInfoPageView", String.valueOf(e.getMessage()));
            }
        }).execute(params);
    }

    /**
     * 评论回复
     */
    private void comment(String classId, String content, String parentId, String touid) {
        // Posts a reply under parentId addressed to touid. On success it clears the pending target
        // and appends the returned reply to the L2 list of the comment at position, so position
        // must not change while the request is pending.
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("c_id", classId);
        params.putString("content", content);
        params.putString("parent_id", parentId);
        params.putString("touid", touid);
        String url = HttpUtil.getRequestURL("v4/", "c/cca?", null);
        Log.d("回复评论的url", url);
        new HttpAsyncTask(mContext, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (result != null) {
                    rParentId = "";
                    rToUId = "";
                    if (result.has("comment")) {
                        V5ContestL2CommentBean info = new V5ContestL2CommentBean();
                        info = gson.fromJson(result.getString("comment"),
                                V5ContestL2CommentBean.class);
                        comments.get(position).getL2_comment().add(info);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String e) {
                ToastsUtils.toastCenter(getContext(), e);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(params);
    }

    /**
     * Avatar taps open the author's profile only when logged in and after loadData has supplied a
     * uid. The notice and attachment rows open their screens only when the count or list is
     * non-empty.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_user_head_icon:
                if (LoginUtil.isLogin()) {
                    if (!TextUtils.isEmpty(user_id)) {
                        intent = new Intent(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", user_id);
                        mContext.startActivity(intent);
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.rl_annoce:
                // 通知公告
                if (notice_count > 0) {
                    intent = new Intent(mContext, ContestNoticeActivity.class);
                    intent.putExtra("id", c_id);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.rl_attach:
                // 附件下载
                if (attachs.size() > 0) {
                    intent = new Intent(mContext, AttchListActivity.class);
                    intent.putExtra("attachs", attachs);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.rl_more_detial:
                intent = new Intent(mContext, ContestMoreDetialActivity.class);
                intent.putExtra("c_id", c_id);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * isreply is 1 for a reply popup and 2 for a delete popup in this code; isone is true for a
     * top-level comment and false for a second-level reply; parent_id carries the comment id
     * involved.
     */
    public interface ViewActionListener {
        void showPopwindow(int isreply, String nick_name, boolean isone, String parent_id);
    }

    /**
     * Stores the host callback. Until it is set, taps are recorded but no popup appears.
     */
    public void setOnShowPopListener(ViewActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Called by the host after its popup: type 1 posts s as a new comment, 2 posts s as a reply to
     * the recorded target, and 3 deletes delCommId, ignoring s. Any other type does nothing.
     */
    public void doSomething(int type, String s) {
        switch (type) {
            case 1:
                comment(s);
                break;
            case 2:
                comment(c_id, s, rParentId, rToUId);
                break;
            case 3:
                deleteComment(delCommId);
                break;
        }
    }

    /**
     * Created with the no-argument constructor, so it runs messages on the thread that built this
     * view. It receives like and comment taps from the adapter; arg1 is the tapped row's index in
     * comments.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A like tap toggles the like based on the comment's is_digg flag, "1" meaning
                // already liked. When logged out it opens login instead. position is recorded
                // either way.
                case 10:
                    // 点赞
                    position = Integer.valueOf(msg.arg1);
                    if (LoginUtil.isLogin()) {
                        if ("1".equals(comments.get(position).getIs_digg())) {
                            commentndigg(comments.get(position).getComment_id());
                        } else {
                            commentdigg(comments.get(position).getComment_id());
                        }
                    } else {
                        LoginUtil.login();
                    }
                    break;
                // 评论回复
                case 11:
                    position = msg.arg1;
                    if (!comments.get(position).getUid().equals(String.valueOf(LoginUtil.getUserId()))) {
                        rParentId = comments.get(position).getComment_id();
                        rToUId = comments.get(position).getUid();
                        if (mActionListener != null) {
                            mActionListener.showPopwindow(1, comments.get(position).getNick_name(), true, rParentId);
                        }
                    } else {
                        delCommId = comments.get(position).getComment_id();
                        grade = 1;
                        if (mActionListener != null)
                            mActionListener.showPopwindow(2, "", true, delCommId);
                    }
                    break;
            }
        }
    };
    int deltaValue = 0;
    //初始高度
    int startValue = DisplayUtils.dip2px(SKApp.getInstance(), 150);
}
