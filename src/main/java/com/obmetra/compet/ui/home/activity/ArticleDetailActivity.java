/*
 * Shows a single article's detail screen and keeps it in step with the server through a presenter
 * whose results come back as the IContract.IView callbacks below. A successful detail load decides
 * the layout. Native articles render a header (author, badge, title, tags, HTML body in an
 * embedded WebView) above a paged, sortable comment list. Reprinted articles load their source
 * page in a full-screen WebView instead. The fields page, totalPager, sort and isRefresh are
 * shared by pull-to-refresh, load-more and sort changes, and EventBus events plus
 * InputCommentDialog drive comment replies. Long-press image saving runs on worker threads, web
 * file choosers go through camera or gallery activity results, and leaving returns updated read
 * and collect counts to the caller.
 */
package com.obmetra.compet.ui.home.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.ArticleDetailAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.fragment.JavascriptInterface;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.goodview.GoodView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the whole IContract.IView contract shared with other screens, so many callbacks
 * further down are empty; only the article detail, comment list, comment add, delete, total-count
 * and error callbacks change this screen.
 */
public class ArticleDetailActivity extends BaseActivity implements OpenFileWebChromeClient.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, ArticleDetailAdapter.OnItem, View.OnClickListener, DKShareDialog.OnItem {

    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    /**
     * Replaced with a new dialog on every showCommentWindow call; the field lets the dialog's own
     * listener dismiss it after sending.
     */
    private InputCommentDialog inputCommentDialog;
    private IContract.IPresenter iPresenter;
    private Intent intent;
    /**
     * All three come from the launching intent. journal_id is passed to every presenter request,
     * and look_count is parsed as an integer when the screen finishes with a result.
     */
    private String journal_id, look_count, collect_count;
    private GoodView goodView;
    /**
     * page is the 1-based comment page last requested; limit is the page size sent with every
     * comment list request.
     */
    private int page = 1, limit = 10;
    private ArticleDetailAdapter articleDetailAdapter;
    /**
     * The first-level comment currently being replied to, set by the reply events;
     * addArticleCommentReplay prepends the new child reply to this comment's list.
     */
    private CommentBean mCommentBean;
    /**
     * currentCommentContent keeps an unsent draft between dialog openings, but only while
     * currentCommentId stays the same target; "0" marks a top-level comment and "" means no target
     * is pending.
     */
    private String currentCommentContent = "", currentCommentId = "", toUid, picUrl;
    /**
     * Comment sort key sent to the server; pull-to-refresh resets it to "newpub" and onDiscussSort
     * replaces it.
     */
    private String sort = "newpub";
    private String labelString = "";
    private View headView;
    private ImageView iv_head, iv_energy;
    private TextView tv_name, tv_care_user, tv_labels, tv_create_time_count;
    private MyTextView tv_title;
    private WebView wb_content;
    /**
     * Total comment pages from the last list response; 0 means there are no comments, which hides
     * the list footer entirely.
     */
    private int totalPager;
    private DKShareDialog shareDialog;
    /**
     * Null until the first successful detail response, so the share dialog, collect toggle, author
     * click and finishActivity check it before use.
     */
    private ArticleDetailBean.DataBean.JournalBean journal;
    /**
     * Decoded data-URI image handed from the long-press handler to the worker thread that saves
     * it.
     */
    private Bitmap bitmap;
    /**
     * True while a page-1 reload comes from a sort change; the comment list callback then skips
     * redrawing the unchanged article header and clears the flag.
     */
    private boolean isRefresh = false;
    public OpenFileWebChromeClient mOpenFileWebChromeClient;
    private OpenFileDialog openFileDialog;
    /**
     * Content URI and temp file for the camera capture; the URI is read back when request 17
     * returns, since a camera given EXTRA_OUTPUT returns no data intent.
     */
    private Uri uri;
    private File file;

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Events arrive on the main thread, so the UI can be touched directly; messages other than
        // the four matched below are ignored.
        String message = event.getMessage();
        if (message.equals("回复文章1级评论")) {
            mCommentBean = event.getCommentBean();
            // First-level reply: targets the comment itself and its author, with layout type 0 and
            // a hint naming the author.
            showCommentWindow(mCommentBean.getComment_id(), mCommentBean.getCreate_uid(), 0, "回复 " + mCommentBean.getNick_name() + "：");
        } else if (message.equals("回复文章2级评论")) {
            mCommentBean = event.getCommentBean();
            // Second-level reply: mCommentBean is still the parent comment, so the new child lands
            // in the parent's list, while the target id and recipient come from the event.
            showCommentWindow(event.getFromId(), event.getToUid(), 0, "回复 " + event.getToNickName() + "：");
        } else if (message.equals("删除文章评论")) {
            // Deletion only adjusts the adapter's local data; no list reload is requested.
            articleDetailAdapter.setNewReduceCommentData();
        } else if (message.equals("登录后刷新文章详情")) {
            // After logging in, the detail is fetched again so follow and collect states reflect
            // the signed-in user.
            iPresenter.getArticleDetail(journal_id);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy; without it onMessageEvent never
        // fires.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("文章详情");
        iPresenter = new PresenterImpl(this);
        intent = getIntent();
        // Every later presenter call uses this id, so the launcher must supply it.
        journal_id = intent.getStringExtra("journal_id");
        // Kept as strings; finishActivity adds one to look_count and sends both counts back as the
        // result.
        look_count = intent.getStringExtra("intent_look_count");
        collect_count = intent.getStringExtra("intent_collect_count");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);
        // The header is inflated without a parent and added to the list at the bottom of initView,
        // so it scrolls together with the comments.
        headView = LayoutInflater.from(this).inflate(R.layout.item_article_head, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_name = headView.findViewById(R.id.tv_name);
        iv_energy = headView.findViewById(R.id.iv_energy);
        tv_care_user = headView.findViewById(R.id.tv_care_user);
        tv_labels = headView.findViewById(R.id.tv_labels);
        tv_create_time_count = headView.findViewById(R.id.tv_create_time_count);
        tv_title = headView.findViewById(R.id.tv_title);
        wb_content = headView.findViewById(R.id.wb_content);
        // Gives the embedded view an empty page until the article HTML arrives from the comment
        // list callback.
        wb_content.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null);
        /**
         * 重点要加上 UA！
         */
        wb_content.getSettings().setJavaScriptEnabled(true);
        // Appends a marker to the default user agent so loaded pages can tell they run inside the
        // app; the reprint WebView gets the same marker.
        wb_content.getSettings().setUserAgentString(wb_content.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wb_content.setClickable(false);
        //注入 JS 接口
        wb_content.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        // 👇 支持混合内容（http/https）
        wb_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 👇 页面加载完成后限制视频尺寸
        wb_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, injected script caps every video element and the known
                // video container classes at the view's width, applied in addition to the
                // stylesheet from wrapHtmlContent.
                view.loadUrl("javascript:(function(){" +
                        "var videos = document.getElementsByTagName('video');" +
                        "for(var i=0;i<videos.length;i++){" +
                        " videos[i].style.maxWidth = '100%';" +
                        " videos[i].style.width = 'auto';" +
                        " videos[i].style.height = 'auto'; " +
                        "}" +
                        "var videoContainers = document.querySelectorAll('.edui-upload-video, .video-js');" +
                        "for(var j=0;j<videoContainers.length;j++){" +
                        " videoContainers[j].style.maxWidth = '100%';" +
                        " videoContainers[j].style.width = 'auto'; " +
                        "}" +
                        "})()");
            }
        });

        //添加监听图片的长按事件
        wb_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A result of 1 lets the save go ahead; any other result skips it, and the
                // listener still returns false.
                int result = PermissionDialogUtil.requestStoragePermission(ArticleDetailActivity.this, "\"竞途\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                if (result == 1) {
                    WebView.HitTestResult hitTestResult = wb_content.getHitTestResult();
                    int type = hitTestResult.getType();
                    // Only image hits are handled; for them getExtra returns the image source,
                    // either a URL or a data URI.
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //获取图片的路径
                        picUrl = hitTestResult.getExtra();
                        if (picUrl.contains("base64,")) {
                            // Keeps the part after the first comma, so
                            // "data:image/png;base64,<payload>" yields "<payload>" for decoding.
                            picUrl = picUrl.split(",")[1];
                            //将通过base64解码的字符串，生成一个Bitmap对象
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            // BitmapFactory returns null when the bytes are not a decodable image.
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            // Writing the file happens off the main thread; the file name is the
                            // current timestamp.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //保存到本地
                                    saveImage(TimeStampUtils.getLongTime() + "", bitmap);
                                }
                            }).start();
                        } else {
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // submit().get() blocks this worker thread until Glide has
                                        // downloaded and decoded the image, which is why it runs
                                        // in its own thread.
                                        Bitmap image = Glide.with(ArticleDetailActivity.this).asBitmap().load(url).submit().get();
                                        saveImage(TimeStampUtils.getLongTime() + "", image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        // Toasts must be shown on the UI thread, so the failure
                                        // message is posted back with runOnUiThread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(ArticleDetailActivity.this, "保存失败");
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                }
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });

        // These four header views route through onClick(View) below, separate from the
        // ButterKnife-bound onViewClicked.
        iv_head.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        iv_energy.setOnClickListener(this);
        tv_care_user.setOnClickListener(this);

        // Header, adapter, item listener and refresh listener are wired here;
        // onRecyclerViewRefresh and onRecyclerViewLoadMore are the callbacks the list triggers.
        rvList.addHeaderView(headView);
        articleDetailAdapter = new ArticleDetailAdapter(this, this, goodView);
        rvList.setAdapter(articleDetailAdapter);
        articleDetailAdapter.setOnItemClick(this);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Only the detail is fetched here; comment page 1 is requested from getArticleDetail once
        // journal is known, because the adapter needs it.
        iPresenter.getArticleDetail(journal_id);
        // The reprint WebView is set up for every article, even though it is only shown for
        // reprints.
        initWebView();
        // init dialog
        openFileDialog = new OpenFileDialog(ArticleDetailActivity.this).builder().setCancelable(true);
        shareDialog = new DKShareDialog(this, ArticleDetailActivity.this);
        shareDialog.setOnItemClick(this);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh resets page and sort and re-fetches the detail, which in turn requests comment
        // page 1; isRefresh stays false, so the header is redrawn too.
        page = 1;
        sort = "newpub";
        iPresenter.getArticleDetail(journal_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // With no comments at all, the footer is hidden instead of showing a no-more message.
        if (totalPager == 0) {
            rvList.setNoMoreDateNoBottom(true);
        } else {
            // The page is advanced before the check: with totalPager 3 and page 2, page 3 is
            // requested, and the next call moves to 4 and only shows the no-more footer.
            page++;
            if (page > totalPager) {
                rvList.setNoMoreDate(true);
            } else {
                // The response lands in getArticleDiscussList, which rolls page back by one if the
                // request fails.
                iPresenter.getArticleDiscussList(journal_id, page, limit, sort);
            }
        }
    }

    /**
     * 构建分享弹窗
     */
    private void showShareDialog() {
        // Sharing does nothing until the detail has loaded, because the title and author id come
        // from journal.
        if (journal == null) {
            return;
        }
        UMImage image;
        String c_title = "";
        if (!TextUtils.isEmpty(c_title)) {
            image = new UMImage(ArticleDetailActivity.this, c_title);
        } else {
            image = new UMImage(ArticleDetailActivity.this, R.mipmap.icon_logo);
        }
        // The share link is built from the article id alone.
        String shareUrl = "http://www.articles.example/a/" + journal_id;
        // The share dialog gets mode 3 when the signed-in user wrote the article and mode 0 for
        // everyone else.
        if (journal.getUid().equals(LoginUtil.getUserId())) {
            shareDialog.setData(3);
        } else {
            shareDialog.setData(0);
        }
        // The article title is used for both the share title and the description text.
        shareDialog.setInformation(journal.getTitle(), journal.getTitle(), image, shareUrl);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        Intent intentData;
        // Handles the header views registered in initView.
        switch (v.getId()) {
            case R.id.iv_energy:
                // Ignores repeated taps within NoFastClickUtils' interval.
                if (NoFastClickUtils.isFastClick()) return;
                intentData = new Intent(this, GradeRuleActivity.class);
                intentData.putExtra("intent_user_id", journal.getUid());
                startActivity(intentData);
                break;
            case R.id.iv_head:
            case R.id.tv_name:
                // Guests are sent to login and nothing else happens; the login event later
                // re-fetches the detail.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                if (journal == null) {
                    break;
                }
                intentData = new Intent(this, OtherUserCenterActivity.class);
                intentData.putExtra("user_id", journal.getUid());
                startActivity(intentData);
                break;
            case R.id.tv_care_user:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // Optimistic follow: the request is sent and the button hidden at once, since the
                // goCareUser callback below does nothing with the result.
                iPresenter.goCareUser(journal.getUid());
                journal.setIs_follow(1);
                tv_care_user.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ButterKnife binds these ids from the activity layout to this handler; the header views are
     * handled separately by onClick(View).
     */
    @OnClick({R.id.iv_top_turn, R.id.iv_top_right, R.id.tv_question, R.id.tv_discuss, R.id.tv_care, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // Type 0 is a normal exit, which returns the updated read and collect counts.
                finishActivity(0);
                break;
            case R.id.iv_top_right:
                showShareDialog();
                break;
            case R.id.tv_question:
            case R.id.tv_discuss:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // Ids "0" and "0" with layout type 1 open the dialog for a new top-level comment,
                // handled by setOnPublishItem.
                showCommentWindow("0", "0", 1, "聊聊我的想法~");
                break;
            case R.id.tv_care:
                if (NoFastClickUtils.isFastClick()) return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // Collecting needs the loaded article, since the current state and count live in
                // journal.
                if (journal == null) {
                    break;
                }
                // Optimistic toggle: with 12 collects and not yet collected, the count becomes 13,
                // the button is selected and then collectArticle is sent; the opposite branch
                // subtracts one and sends unCollectArticle.
                if (journal.getIs_collect() == 0) {
                    journal.setCollect_count(journal.getCollect_count() + 1);
                    tvCare.setText(TimeStampUtils.formatNum(journal.getCollect_count() + "", false));
                    // The header meta line is redrawn from journal after the change.
                    tv_create_time_count.setText(journal.getCreate_time() + "  字数 " + TimeStampUtils.formatNum(journal.getContent_length() + "", false) + " · " + "阅读 " + TimeStampUtils.formatNum(journal.getLook_count() + "", false));
                    journal.setIs_collect(1);
                    tvCare.setSelected(true);
                    iPresenter.collectArticle(journal_id);
                } else {
                    journal.setCollect_count(journal.getCollect_count() - 1);
                    tvCare.setText(TimeStampUtils.formatNum(journal.getCollect_count() + "", false));
                    tv_create_time_count.setText(journal.getCreate_time() + "  字数 " + TimeStampUtils.formatNum(journal.getContent_length() + "", false) + " · " + "阅读 " + TimeStampUtils.formatNum(journal.getLook_count() + "", false));
                    journal.setIs_collect(0);
                    tvCare.setSelected(false);
                    iPresenter.unCollectArticle(journal_id);
                }
                break;
            case R.id.tv_error:
                // Retry hides the error view, shows the loading view and repeats the detail
                // request.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getArticleDetail(journal_id);
                break;
        }
    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {
        // Code 1003 clears the local login and fetches the detail again, this time as a guest.
        if (code == 1003) {
            isLoadingViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
            LoginUtil.logoutNoLogin(this, this);
            iPresenter.getArticleDetail(journal_id);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Stored first, because the comment list callback, sharing and the click handlers all
            // read this field.
            this.journal = journal;
            // is_reprint 0 means the article is shown natively with its comments; any other value
            // loads the reprint URL instead.
            if (journal.getIs_reprint() == 0) {
                //不是转载
                rvList.setVisibility(View.VISIBLE);
                wwWebView.setVisibility(View.GONE);
                ivTopRight.setVisibility(View.VISIBLE);
                page = 1;
                // The loading view stays up until the comment list response hides it.
                iPresenter.getArticleDiscussList(journal_id, page, limit, sort);
                if (journal.getIs_collect() == 1) {
                    // The collect button's selected state and the collect and comment counters
                    // come straight from the server values.
                    tvCare.setSelected(true);
                } else {
                    tvCare.setSelected(false);
                }
                tvCare.setText(TimeStampUtils.formatNum(journal.getCollect_count() + "", false));
                tvDiscuss.setText(TimeStampUtils.formatNum(journal.getComment_count() + "", false));
            } else {
                //是转载
                rvList.setVisibility(View.GONE);
                wwWebView.setVisibility(View.VISIBLE);
                ivTopRight.setVisibility(View.INVISIBLE);
                // The token header is attached only when isSiteHostUrl accepts the reprint host;
                // any other host gets a plain load without it.
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
                if (isSiteHostUrl(journal.getReprint_url())) {
                    wwWebView.loadUrl(journal.getReprint_url(), header);
                } else {
                    // For reprints, the loading view is hidden by the reprint WebView's
                    // onPageFinished.
                    wwWebView.loadUrl(journal.getReprint_url());
                }
            }
        } else {
            // Any other code replaces the loading view with the error view and the server message;
            // its retry button calls the detail request again.
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
        }
    }

    @Override
    public void deleteArticle(int code, String msg) {
        // On success, finishActivity(701) returns result code 3 to the caller; on failure only the
        // message is shown.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
            finishActivity(701);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {
        // Loading and refresh indicators are stopped first, whatever the result.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            //获取总共有多少页
            totalPager = totalPage;
            // Page 1 comes from the first load, a pull-to-refresh or a sort change; later pages
            // are appended instead.
            if (page == 1) {
                // A sort change leaves the article header as it is and only replaces the comment
                // data.
                if (!isRefresh) {
                    // Avatar is loaded circle-cropped, and the same placeholder image covers
                    // loading, a null URL and errors.
                    Glide.with(this).load(journal.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_place_head).fallback(R.mipmap.icon_place_head).error(R.mipmap.icon_place_head)).into(iv_head);
                    tv_name.setText(journal.getNick_name());
                    if (journal.getIs_follow() == 1) {
                        tv_care_user.setVisibility(View.GONE);
                    } else {
                        tv_care_user.setVisibility(View.VISIBLE);
                    }
                    // Level "-1" hides the badge; "0" to "9" select matching images; any other
                    // value leaves the badge visible with its previous image.
                    if (journal.getLevel().equals("-1")) {
                        iv_energy.setVisibility(View.GONE);
                    } else {
                        iv_energy.setVisibility(View.VISIBLE);
                        if (journal.getLevel().equals("0")) {
                            iv_energy.setImageResource(R.mipmap.grade_zero);
                        } else if (journal.getLevel().equals("1")) {
                            iv_energy.setImageResource(R.mipmap.grade_one);
                        } else if (journal.getLevel().equals("2")) {
                            iv_energy.setImageResource(R.mipmap.grade_two);
                        } else if (journal.getLevel().equals("3")) {
                            iv_energy.setImageResource(R.mipmap.grade_three);
                        } else if (journal.getLevel().equals("4")) {
                            iv_energy.setImageResource(R.mipmap.grade_four);
                        } else if (journal.getLevel().equals("5")) {
                            iv_energy.setImageResource(R.mipmap.grade_five);
                        } else if (journal.getLevel().equals("6")) {
                            iv_energy.setImageResource(R.mipmap.grade_six);
                        } else if (journal.getLevel().equals("7")) {
                            iv_energy.setImageResource(R.mipmap.grade_seven);
                        } else if (journal.getLevel().equals("8")) {
                            iv_energy.setImageResource(R.mipmap.grade_eight);
                        } else if (journal.getLevel().equals("9")) {
                            iv_energy.setImageResource(R.mipmap.grade_nine);
                        }
                    }
                    tv_create_time_count.setText(journal.getCreate_time() + "  字数 " + TimeStampUtils.formatNum(journal.getContent_length() + "", false) + " · " + "阅读 " + TimeStampUtils.formatNum(journal.getLook_count() + "", false));
                    // The title goes through MyTextView.handleText together with the number 27.
                    tv_title.handleText(journal.getTitle(), 27);
                    // Each tag becomes "#tag" followed by two spaces: tags "java" and "ui" give
                    // "#java  #ui  ".
                    if (journal.getTags().size() == 0) {
                        tv_labels.setVisibility(View.GONE);
                    } else {
                        tv_labels.setVisibility(View.VISIBLE);
                        labelString = "";
                        for (int i = 0; i < journal.getTags().size(); i++) {
                            String lableBean = journal.getTags().get(i);
                            labelString += "#" + lableBean + "  ";
                        }
                        tv_labels.setText(labelString);
                    }
                    // Cached resources are used when present, and the network otherwise.
                    wb_content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    // An empty or null body is passed through unwrapped.
                    String html = wrapHtmlContent(journal.getContent());
                    wb_content.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
                }
                // Replaces the adapter data with the article, the total comment count, the first
                // page and the current sort, then clears the sort-change flag.
                articleDetailAdapter.setNewData(journal, totalNum, articleDiscussList, sort);
                isRefresh = false;
            } else {
                // Later pages are appended to the existing comments.
                articleDetailAdapter.loadMore(articleDiscussList, sort);
            }
            // Footer state for small results: 0 pages hides it, 1 page shows no-more at once;
            // longer lists are handled by load-more.
            if (totalPage == 0) {
                rvList.setNoMoreDateNoBottom(true);
            } else if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Undoes the load-more increment so the same page is asked for again: a failed request
            // for page 3 sets page back to 2, and the next load-more requests 3.
            if (page > 1) {
                page--;
            }
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {
        if (code == 0) {
            // The adapter inserts the new top-level comment; on failure only the message is shown.
            articleDetailAdapter.setNewAddCommentData(comment);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        if (code == 0) {
            // The new reply goes first in mCommentBean's child list, which is created when
            // missing, and the adapter is then told a child was added.
            List<CommentChildBean> list = mCommentBean.getCommentChildBeans();
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(0, commentChildBean);
            mCommentBean.setCommentChildBeans(list);
            articleDetailAdapter.notifyAddChildComment();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getTotalNum(int total) {
        // Overwrites the stored comment count and redraws the counter from it.
        journal.setComment_count(total);
        tvDiscuss.setText(TimeStampUtils.formatNum(journal.getComment_count() + "", false));
        // With no comments the footer disappears and load-more stops; otherwise the no-more footer
        // is shown.
        if (total == 0) {
            totalPager = 0;
            rvList.setNoMoreDateNoBottom(true);
        } else {
            rvList.setNoMoreDateNoBottom(false);
            rvList.setNoMoreDate(true);
        }
    }

    @Override
    public void onPublishDiscuss() {
        // Same as the bottom comment button, but with a different hint text.
        showCommentWindow("0", "0", 1, "发表一下你的感悟吧~");
    }

    @Override
    public void onDiscussSort(String sort) {
        // isRefresh makes the page-1 response skip redrawing the header, so only the list changes.
        this.sort = sort;
        isRefresh = true;
        page = 1;
        iPresenter.getArticleDiscussList(journal_id, page, limit, sort);
    }

    @Override
    public void deleteDetail() {
        // The presenter's answer comes back in deleteArticle, which closes the screen on success.
        iPresenter.deleteArticle(journal_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

        if (wwWebView != null) {
            // Clients are detached and a blank page is loaded before history is cleared and the
            // view destroyed, so no callbacks reach the activity during teardown.
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }

        if (wb_content != null) {
            // The interface is removed by the name it was added under before the view is
            // destroyed.
            wb_content.removeJavascriptInterface("imagelistner");
            wb_content.destroy();
            wb_content = null;
        }

        // Fields are nulled so later presenter callbacks pass through the null checks in refreshUI
        // and getError instead of touching destroyed views.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * 显示评论弹出窗
     *
     * @param comment_id
     * @param layoutType
     */
    private void showCommentWindow(String comment_id, String to_uid, int layoutType, String hintContent) {
        // A draft survives only for the same target: text typed for comment 5 and dismissed comes
        // back when comment 5 is opened again, but opening comment 7 clears it.
        if (!this.currentCommentId.equals(comment_id)) {
            currentCommentContent = "";
        }
        this.currentCommentId = comment_id;
        this.toUid = to_uid;
        int theme;
        //判断是否存在底部navgationbar
        if (DisplayUtils.isNavigationBarExist(this)) {
            theme = R.style.commentDialogStyle1;
        } else {
            theme = R.style.commentDialogStyle;
        }
        inputCommentDialog = new InputCommentDialog(this, this, theme, layoutType, hintContent, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String message) {
                // Ignores rapid repeat taps on send.
                if (NoFastClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(message)) {
                    // The reply target comes from fields set when this dialog opened, not from the
                    // dialog itself.
                    iPresenter.addArticleCommentReplay(journal_id, message, currentCommentId, toUid);
                    inputCommentDialog.dismiss();
                    // Clearing the target after sending means the next dialog, whatever its
                    // target, starts without the sent text as a draft.
                    currentCommentId = "";
                } else {
                    ToastsUtils.toastCenter(ArticleDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnPublishItem(String message) {
                if (NoFastClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(message)) {
                    // A top-level comment is sent with empty parent and recipient ids, and its
                    // result lands in addArticleComment.
                    iPresenter.addArticleComment(journal_id, message, "", "");
                    inputCommentDialog.dismiss();
                    currentCommentId = "";
                } else {
                    ToastsUtils.toastCenter(ArticleDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnDismissItem(String toUserNameAndEditText) {
                // Called when the dialog closes without sending; its text is kept as the draft for
                // the same target.
                currentCommentContent = toUserNameAndEditText;
            }
        });
        inputCommentDialog.show();
    }

    /**
     * 读取网络数据完成，刷新UI
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * 初始化WebView控件
     */
    private void initWebView() {
        // The chrome client handles the page's file chooser and calls back into
        // setOpenCameraAndPicture through the onItem interface.
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(ArticleDetailActivity.this);
        mOpenFileWebChromeClient.setOnItemClick(this);
        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);
        wwWebView.getSettings().setJavaScriptEnabled(true);
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");  //设置加载的页面的UserAgent
        //自适应屏幕
        wwWebView.getSettings().setSupportZoom(true);
        wwWebView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes wide pages start zoomed out to the
        // screen width, with zoom controls available.
        wwWebView.getSettings().setUseWideViewPort(true);
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView.getSettings().setLoadWithOverviewMode(true);
        // 开启DOM storage API
        wwWebView.getSettings().setDomStorageEnabled(true);
        //设置字符编码
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 启用或禁用WebView访问Content Provider的数据,默认值 true
        wwWebView.getSettings().setAllowContentAccess(true);

        // 启用或禁用WebView访问文件数据，默认true
        wwWebView.getSettings().setAllowFileAccess(true);
        // file: URLs may read other file: URLs but are refused access to any other origin.
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        wwWebView.setWebViewClient(new WebViewClient() {
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs each resource request; the superclass is returned, so loading goes
                // ahead unchanged.
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogcatUtil.d("被拦截的url---2", url);
                // Links that WebRedirectAppPageUtils opens as app screens are consumed here; all
                // others fall through to the default handling.
                boolean bool = WebRedirectAppPageUtils.jumpToOutActivity(ArticleDetailActivity.this, ArticleDetailActivity.this, url);
                if (bool) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // The reprint path's loading view is hidden here, since no comment list request is
                // made for it.
                isLoadingViewVisible(View.GONE);
            }
        });

        //添加监听图片的长按事件
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same image-saving flow as the long press on the article body, applied to the
                // reprint view.
                int result = PermissionDialogUtil.requestStoragePermission(ArticleDetailActivity.this, "\"竞途\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                if (result == 1) {
                    WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();
                    int type = hitTestResult.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //获取图片的路径
                        picUrl = hitTestResult.getExtra();
                        if (picUrl.contains("base64,")) {
                            picUrl = picUrl.split(",")[1];
                            //将通过base64解码的字符串，生成一个Bitmap对象
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //保存到本地
                                    saveImage(TimeStampUtils.getLongTime() + "", bitmap);
                                }
                            }).start();
                        } else {
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap image = Glide.with(ArticleDetailActivity.this).asBitmap().load(url).submit().get();
                                        saveImage(TimeStampUtils.getLongTime() + "", image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(ArticleDetailActivity.this, "保存失败");
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                }
                return false;
            }
        });

        // Both progress callbacks are left empty, so load progress has no effect on this screen.
        mOpenFileWebChromeClient.setOnLoadFinishListener(new OpenFileWebChromeClient.LoadFinishListener() {
            @Override
            public void OnLoad(int progress) {

            }

            @Override
            public void OnLoadFinish() {

            }
        });
    }

    /**
     * 保存图片到本地
     *
     * @param filename
     * @param bmp
     */
    public void saveImage(String filename, Bitmap bmp) {
        // On Android 10 and newer, StorageCompat writes into the shared Pictures collection and
        // its boolean result picks the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final boolean imageBoolean = StorageCompat.saveBitmapToPictures(this, bmp, filename);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(ArticleDetailActivity.this, imageBoolean ? "保存成功" : "保存失败");
                }
            });
            return;
        }
        // Below Android 10, a null bitmap, as from an undecodable data URI, returns without any
        // message.
        if (bmp == null) {
            return;
        }
        // Legacy path: the public Pictures folder on external storage; mkdir creates only this
        // last folder level.
        File pictureFolder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!pictureFolder.exists()) {
            pictureFolder.mkdir();
        }
        // File name is the caller's timestamp plus ".jpg", for example "1700000000000.jpg".
        final File file = new File(pictureFolder, filename + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at full quality; a false result from compress is turned into an IOException so
            // it ends in the failure toast.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed");
            }
            out.flush();
            out.close();
            // 更新相册
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(ArticleDetailActivity.this, "保存成功");
                    Uri uri = Uri.fromFile(file);
                    // The media scanner broadcast makes the new file show up in gallery apps.
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scannerIntent);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(ArticleDetailActivity.this, "保存失败");
                }
            });
        }
    }

    /**
     * 设置webview处理返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the reprint WebView's own history; only when it has none does
        // the key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && wwWebView.canGoBack()) {
            /**
             * 返回上一页面
             */
            wwWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否为本站链接
     */
    private boolean isSiteHostUrl(String url) {
        // Accepts the site's host itself or any subdomain of it (case-insensitive); a URL without
        // a host, or a host that only ends in the same letters without the dot, returns false.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("contest-site.example") || host.toLowerCase().endsWith(".contest-site.example"));
    }

    /**
     * 是否显示 loadingview
     *
     * @param visibility
     */
    private void isLoadingViewVisible(int visibility) {
        // Null check because the bound views can be gone when a late callback arrives.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 是否显示 errorview
     *
     * @param visibility
     */
    private void isErrorViewVisible(int visibility) {
        // Same null-safe pattern as the loading view helper.
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back button through finishActivity(0) so the updated counts are handed back.
        finishActivity(0);
    }

    /**
     * 关闭页面，正常返回时把阅读数和收藏数带回上一页
     *
     * @param type 0 正常返回，701 删除成功
     */
    @Override
    public void finishActivity(int type) {
        if (type == 0) {
            // If the detail never loaded or no read count was passed in, the screen closes without
            // setting a result.
            if (journal == null || look_count == null) {
                finish();
                return;
            }
            // Adds this visit to the read count passed in, "41" becomes "42", and takes the
            // collect count from journal after any toggles.
            look_count = (Integer.parseInt(look_count) + 1) + "";
            collect_count = journal.getCollect_count() + "";
            intent.putExtra("intent_collect_count", collect_count);
            intent.putExtra("intent_look_count", look_count);
            // The launching intent is reused as the result: code 2 carries the counts, and code 3
            // below reports a deletion.
            setResult(2, intent);
            finish();
        } else if (type == 701) {
            setResult(3, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 网页选择文件：拍照或相册
     */
    @Override
    public void setOpenCameraAndPicture() {
        // A result of 0 returns without showing the dialog; the page's pending file callback is
        // then cleared by onRequestPermissionsResult.
        if (PermissionDialogUtil.requestCameraAndStoragePermission(this) == 0) {
            return;
        }
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file = StorageCompat.createCameraTempFile(ArticleDetailActivity.this);
                // FileProvider wraps the temp file in a content URI that the camera app is allowed
                // to write to.
                uri = FileProvider.getUriForFile(ArticleDetailActivity.this, "com.obmetra.compet.provider", file);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 17 marks a camera return in onActivityResult.
                startActivityForResult(cameraIntent, 17);
            }
        }).setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickerIntent = StorageCompat.createVisualMediaPickerIntent(false);
                // Request code 16 marks a gallery or media-picker return.
                startActivityForResult(pickerIntent, 16);
            }
        }).setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog hands null to any callback still pending, ending the page's
                // file chooser.
                initOpenFileWebNull();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the share SDK, so sharing flows started from this screen
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // No data intent is treated as a cancel, except for a successful camera shot, which
        // returns its image through the EXTRA_OUTPUT URI instead of data.
        if (data == null && (requestCode != 17 || resultCode != RESULT_OK)) {
            openFileDialog.cancel();
        }
        if (requestCode == 17) {
            //拍照返回
            if (resultCode == RESULT_OK) {
                // Both the single-URI and URI-array callback styles are served, whichever the
                // chrome client stored.
                if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                }
                if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                }
                // Callbacks are nulled before the dialog is cancelled, so the dismiss listener's
                // initOpenFileWebNull cannot answer them a second time.
                mOpenFileWebChromeClient.mFilePathCallback = null;
                mOpenFileWebChromeClient.mFilePathCallbacks = null;
                openFileDialog.cancel();
            }
        } else if (requestCode == 16) {
            //相册返回
            if (resultCode == RESULT_OK) {
                // The picked image's URI is delivered to the page in the same way as the camera
                // result.
                Uri result = data.getData();
                if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(result);
                }
                if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{result});
                }
                mOpenFileWebChromeClient.mFilePathCallback = null;
                mOpenFileWebChromeClient.mFilePathCallbacks = null;
                openFileDialog.cancel();
            }
        }
    }

    /**
     * 权限被拒绝时提示去设置
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0, so any other first result opens a dialog offering the app's
        // settings screen.
        if (grantResults.length > 0 && grantResults[0] != 0) {
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(ArticleDetailActivity.this);
                }
            }).show();
        }
        // Whatever the result, the pending file callbacks are answered with null, so the page has
        // to open its chooser again.
        initOpenFileWebNull();
    }

    /**
     * 未选择文件时重置网页的文件回调
     */
    private void initOpenFileWebNull() {
        // A null value tells the page the choice was cancelled; each field is cleared so its
        // callback is answered only once.
        if (mOpenFileWebChromeClient.mFilePathCallback != null) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
        if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
            mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    /**
     * 包装文章内容，限制图片和视频宽度
     */
    private String wrapHtmlContent(String content) {
        // Null or empty content is returned as is instead of an empty HTML shell.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        // Wraps the body in a device-width viewport page whose !important rules override inline
        // sizes, keeping images and videos within the screen width.
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "<style>\n" +
                "video, .edui-upload-video, .video-js {\n" +
                "    max-width: 100% !important;\n" +
                "    width: auto !important;\n" +
                "    height: auto !important;\n" +
                "}\n" +
                "img {\n" +
                "    max-width: 100% !important;\n" +
                "    height: auto !important;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body style='margin:0;padding:0'>\n" +
                content +
                "\n</body>\n" +
                "</html>";
    }

    /**
     * From here to the end, most callbacks belong to other screens that share IContract.IView and
     * are left empty; getError is the one that acts.
     */
    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    /**
     * Empty because the collect button and count were already updated before the request was sent.
     */
    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId,
                                List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void generateCard() {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum,
                                           WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean,
                                List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList,
                                CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company,
                                 List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum,
                                            WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean,
                                 List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList,
                                 AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName,
                                   int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    /**
     * Generic request failure: hides the loading view, rolls back the load-more page increment and
     * stops the list indicators.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        // Only a running load-more with page above 1 is rolled back, so a failed page 3 is
        // requested again on the next load-more.
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage,
                                int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList,
                            List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList,
                            List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList,
                            List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList,
                            List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList,
                            List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl,
                            String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid,
                            List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData,
                            HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList,
                            HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList,
                                 List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage,
                                    int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList,
                                    List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
                                    List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,
                                    List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList,
                                    List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList,
                                    List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList,
                            List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    /**
     * Empty because the follow button was already hidden when the request went out.
     */
    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    /**
     * Empty here; saving images is handled by the long-press listeners and saveImage.
     */
    @Override
    public void savePicture() {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCopyLink(TextView textView) {

    }

    @Override
    public void setOnReport(String text) {

    }

    @Override
    public void setOnShareDialogItem(TextView textView) {

    }

    @Override
    public void setUnInterest(String text) {

    }

    /**
     * Empty, matching collectArticle: the uncollect state was applied before the request.
     */
    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }
}
