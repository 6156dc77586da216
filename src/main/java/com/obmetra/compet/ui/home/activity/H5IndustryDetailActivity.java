/*
 * Shows a server-supplied HTML page in a WebView under a title bar, and the "intent_source" extra
 * chooses which page is requested. initData sets up the WebView, creates the presenter and asks it
 * for either the link-us or the see-more content. The presenter answers through getLinkUs or
 * getSeeMore, which set the title and load the content after loadData wraps it in a styled
 * document. After each page finishes, injected script routes taps on images to the "imagelistner"
 * bridge. Separately, the activity listens on EventBus and opens a PictureDialog for a matching
 * RefreshEvent. Back navigation steps through WebView history before closing, and onDestroy tears
 * the WebView down.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.PictureDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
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
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the whole IContract.IView callback set, but only getSeeMore, getLinkUs and the
 * EventBus handler do any work; every other callback has an empty body.
 */
public class H5IndustryDetailActivity extends BaseActivity implements IContract.IView{

    /**
     * Filled in by H5IndustryDetailActivity_ViewBinding and set back to null by its unbind; shows
     * the title passed to getSeeMore or getLinkUs.
     */
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    /**
     * Filled in by the binding, then destroyed and set to null in onDestroy, so code that can run
     * after teardown must check for null, as onDestroy itself does.
     */
    @BindView(R.id.ww_WebView)
    WebView wwWebView;

    /**
     * Created in initData with this activity as its view; results of its requests come back
     * through the IView callbacks below.
     */
    private IContract.IPresenter iPresenter;

    /**
     * The layout must contain tv_top_title, ww_WebView and iv_top_turn, because the binding looks
     * all three up as required views and throws if one is missing.
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5_industry_detail;
    }

    /**
     * Runs on the main thread because it builds and shows a dialog. Only a RefreshEvent whose
     * message equals the fixed string below is handled, and other events are ignored. The image
     * URL is taken from the event and shown in a PictureDialog that can be cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage().equals("WebView\u70b9\u51fb\u67e5\u770b\u5927\u56fe")) {
            new PictureDialog(this).builder().setImage(refreshEvent.getImageUrl()).setCancelable(true).show();
        }
    }

    @Override
    protected void initView() {
        // Needed so onMessageEvent receives events. It is paired with unregister in onDestroy, and
        // EventBus rejects a second registration of the same object, so this must run once per
        // instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The WebView is configured before the presenter exists, so the client and the JS bridge
        // are in place before any content can be loaded.
        initWebView();
        iPresenter = new PresenterImpl(this);
        // The extra selects the request. "connection" asks for link-us content and "seeMore" asks
        // for see-more content. Any other value makes no request, and the page stays empty.
        String intent_source = getIntent().getStringExtra("intent_source");
        if (intent_source.equals("connection")) {
            iPresenter.getLinkUs();
        } else if (intent_source.equals("seeMore")) {
            iPresenter.getSeeMore();
        }
    }

    /**
     * Top-bar back arrow. If the WebView is visible, it goes back one history entry when one
     * exists and otherwise finishes the activity. If the WebView is not visible, a tap does
     * nothing.
     */
    @OnClick(R.id.iv_top_turn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                if (wwWebView.getVisibility() == View.VISIBLE) {
                    if (wwWebView.canGoBack()) {
                        wwWebView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: unregister from EventBus, then detach both clients so no callbacks reach
        // the activity. Next, load an empty document, clear history and destroy the view. Finally
        // drop the field reference.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Guards against running teardown on a field the binding's unbind has already set to null.
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            // Replacing the page with an empty document stops the current content before destroy
            // is called.
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    //设置网页类型
    private void initWebView() {
        // JavaScript must be on, because both the injected image script and the "imagelistner"
        // bridge depend on it.
        WebSettings webSettings = wwWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets a page load resources over both http and https, so images from either scheme inside
        // the content still appear.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Exposes a JavascriptInterface object to page script as window.imagelistner. The injected
        // script calls its openImage method with the tapped image's src.
        wwWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        // The image script is injected on every onPageFinished rather than once, so each newly
        // finished page gets its handlers, including pages reached by following links or going
        // back.
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                addImageClickListner();
            }
        });
    }

    //注入js方法监听
    private void addImageClickListner() {
        // Runs a self-invoking script in the current page. Any img whose parent or grandparent is
        // an A element is skipped, so tapping a linked image still follows the link. Each other
        // img is lifted above its neighbours with relative position and z-index 100. Its onclick
        // is then replaced: with a data-href attribute the page navigates there, otherwise its src
        // goes to openImage. Example: a/span/img is skipped, but a/span/b/img gets the handler,
        // because only two levels are checked.
        wwWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{   " +
                "    if(objs[i].parentNode.tagName == 'A' || objs[i].parentNode.parentNode.tagName == 'A'){" +
                "        continue;" +
                "    }  " +
                "    objs[i].style.position = 'relative';" +
                "    objs[i].style.zIndex = 100;" +
                "    objs[i].onclick=function()  " +
                "    {"+
                "        if (this.dataset.href) {" +
                "           window.location.href = this.dataset.href" +
                "        } else {" +
                "            window.imagelistner.openImage(this.src);" +
                "        }" +
                "    }" +
                "}" +
                "})()");
    }

    //Web视图
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮的时候判断有没有上一页
        if (wwWebView.getVisibility() == View.VISIBLE) {
            // While the WebView is visible and has history, the hardware Back key goes back one
            // page. Returning true consumes the event, so the activity stays open. In every other
            // case the key goes to the default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && wwWebView.canGoBack()) { // historyStack.size
                // > 0
                wwWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Presenter result for the see-more request. code and msg are not read here, so whatever title
     * and content arrive are displayed. The content is wrapped by loadData and loaded with a null
     * base URL as UTF-8 HTML.
     */
    @Override
    public void getSeeMore(int code, String msg, String title, String content) {
        tv_top_title.setText(title);
        String body = loadData(content);
        wwWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

    }

    /**
     * Presenter result for the link-us request. It is handled exactly like getSeeMore: set the
     * title, wrap the content and load it with no base URL.
     */
    @Override
    public void getLinkUs(int code, String msg, String title, String content) {
        tv_top_title.setText(title);
        String body = loadData(content);
        wwWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
    }

    /**
     * Wraps an HTML fragment in a full document with a fixed stylesheet and returns it as a
     * string, without escaping or checking s. Example: "<p>Hi</p>" becomes
     * <html><head><style>…</style></head><body style='margin:0;padding:0'><p>Hi</p></body></html>.
     * A null s becomes the text "null" through Java string concatenation.
     */
    public String loadData(String s) {
        // Everything outside tables loses padding, margins and borders and is capped at the
        // container width. Tables keep collapsed borders with no spacing. Paragraphs get 16px text
        // on 30px lines, long words wrap, and text is dark grey. For p and img, the margin rules
        // come later in the sheet at equal specificity, so they take over from the zero margin.
        // Images become centred blocks no wider than the page.
        String head = "<head><style>" +
                "*:not(table,table *){" +
                "padding: 0 !important;" +
                "margin: 0 !important;" +
                "border: 0 !important;" +
                "text-align: justify;" +
                "text-wrap: wrap !important;" +
                "max-width: 100% !important;" +
                "}" +
                "table{" +
                "border-collapse: collapse;" +
                "border-spacing: 0;" +
                "text-indent: initial;" +
                "}" +
                "p{" +
                "font-size: 16px !important;" +
                "line-height: 30px !important;" +
                "margin: 17px !important;" +
                "word-wrap: break-word !important;" +
                "color: #111" +
                "}" +
                "h1{" +
                "font-size: 1.75em !important;" +
                "}" +
                "img {" +
                "max-width: 100% !important;" +
                "height:auto; !important;" +
                "margin: 10px auto 10px !important;" +
                "display: block; !important;" +
                "border-radius: 2px !important;" +
                "}" +
                "</style></head>";
        // The body's margin and padding are also zeroed inline, so the content starts at the
        // WebView's edges.
        String body = "<body style='margin:0;padding:0'>" + s + "</body>";
        return "<html>" + head + body + "</html>";
    }

    /**
     * Presenter failures arrive here and nothing is shown, so after a failed request the screen
     * stays as it was.
     */
    @Override
    public void getError(String error) {

    }

    /**
     * This activity's code only requests link-us and see-more content, so this and the following
     * result callbacks are left empty.
     */
    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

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
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    /**
     * Payment results are not handled on this screen, so the body is empty.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    /**
     * Search results are not handled here. The long parameter list must still match
     * IContract.IView exactly for the class to compile.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    /**
     * Home-screen data is not used by this page, so the body is empty.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList,HomeDataBean.DataBean.JobListBean jobList,HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    /**
     * Upload-token results are not used by this page, so the body is empty.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    /**
     * Last of the empty callbacks. Because this class is not abstract, any method added to
     * IContract.IView needs a matching override here.
     */
    @Override
    public void getChooseToken(int code, String msg, String token) {

    }
}
