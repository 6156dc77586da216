/*
 * Shows one company's profile screen: it reads a company id from the launching intent, asks a
 * presenter for that company's detail and renders the reply. The presenter answers through
 * getCompanyDetail, which fills the name, a summary line, a logo, a benefit tag list, an HTML
 * description in a WebView and a list of open jobs. A failed request goes to getError, which swaps
 * the loading panel for an error panel whose retry tap repeats the same request. The loading panel
 * is hidden shortly after the WebView finishes a page, and a script is then injected that routes
 * image taps back into the app through a JavaScript bridge. Most remaining methods are empty
 * callbacks required by the presenter's view interface.
 */
package com.obmetra.compet.ui.home.activity;

import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.CompanyBenefitAdapter;
import com.obmetra.compet.ui.home.adapter.RecommendJobAdapter;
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
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.FlowLayoutManager;

import java.util.List;

public class CompanyDetailActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Loading panel; it is hidden 200 ms after the WebView reports a finished page, or at once
     * when getError runs.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Error panel; its tv_error child is the retry button handled in onViewClicked.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.rv_benefit)
    RecyclerView rv_benefit;
    /**
     * Set to null in onDestroy, so any code that may run after teardown has to check it first.
     */
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    /**
     * Wraps the job header and job list; it is hidden when the reply carries no jobs.
     */
    @BindView(R.id.ll_jobs)
    LinearLayout ll_jobs;
    @BindView(R.id.tv_job_count)
    TextView tv_job_count;
    @BindView(R.id.rv_jobs)
    RecyclerView rv_jobs;

    /**
     * Built in initView with this activity as its view, so the presenter's results arrive through
     * the IContract.IView callbacks below.
     */
    private IContract.IPresenter iPresenter;
    private CompanyBenefitAdapter companyBenefitAdapter;
    private RecommendJobAdapter recommendJobAdapter;
    /**
     * Taken from the intent once and reused for every request, including retries from the error
     * panel.
     */
    private String companyId;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initView() {
        // Screen title, Chinese for "company details".
        tvTopTitle.setText("公司详情");

        iPresenter = new PresenterImpl(this);

        // getStringExtra returns null when the launching intent has no "id" extra, and that null
        // is passed on to the presenter unchanged.
        companyId = getIntent().getStringExtra("id");
        iPresenter.getCompanyDetail(companyId);

        initWebView();//设置WebView属性，能够执行Javascript脚本

        // Benefit tags are laid out by a flow layout, and turning off vertical scrolling stops the
        // tag list from taking vertical drags itself.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() { //是否可以滚动
                return false;
            }
        };
        rv_benefit.setLayoutManager(flowLayoutManager);
        // The adapter starts empty and gets its rows only when getCompanyDetail succeeds.
        companyBenefitAdapter = new CompanyBenefitAdapter(this);
        rv_benefit.setAdapter(companyBenefitAdapter);

        // Jobs use a plain vertical list with scrolling turned off in the same way as the benefit
        // tags.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() { //是否可以滚动
                return false;
            }
        };
        rv_jobs.setLayoutManager(linearLayoutManager);
        recommendJobAdapter = new RecommendJobAdapter(this);
        rv_jobs.setAdapter(recommendJobAdapter);
    }

    @Override
    protected void initData() {
        iPresenter.getCompanyDetail(companyId);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        // Only two views route here: the top back arrow and the retry text inside the error panel.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Retry hides the error panel and shows the loading panel before requesting again, so
            // the user sees progress until the next success or error callback.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getCompanyDetail(companyId);
                break;
        }
    }

    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {
        // Only code 200 counts as success; any other code shows the server message as a centered
        // toast and leaves the current views as they are.
        if (code == 200) {
            isErrorViewVisible(View.GONE);

            tv_company.setText(company.getC_name());
            // Joins three company fields with spaced bars, so stage "A", size "50" and field "IT"
            // produce "A  |  50  |  IT".
            tv_detail.setText(company.getFinancing_stage() + "  |  " + company.getPeople_count() + "  |  " + company.getC_field());
            // The shared loader receives the logo URL, the target image view, the default head
            // icon and a corner radius of 4.
            GlideLoadUtils.getInstance().glideLoadRadiusImage(this, company.getIcon_url(), iv_head, R.mipmap.icon_place_head, 4);

            // Replaces whatever benefit tags the adapter held before, so a repeated reply does not
            // add duplicate tags.
            companyBenefitAdapter.setNewData(company.getBenefits());

            // The raw description is wrapped by loadData into a full styled HTML page; with a null
            // base URL, relative links in it have no base to resolve against, and its finished
            // load triggers the loading-panel hide and the image script.
            wwWebView.loadDataWithBaseURL(null, loadData(company.getLong_desc()), "text/html", "utf-8", null); //加载内容

            // With three jobs the section is shown and the header reads 在招职位（3）; with none the
            // whole section is hidden.
            if (jobList.size() > 0) {
                ll_jobs.setVisibility(View.VISIBLE);
                tv_job_count.setText("在招职位（" + jobList.size() + "）");
                recommendJobAdapter.setNewData(jobList);
            } else
                ll_jobs.setVisibility(View.GONE);

        } else
            ToastsUtils.toastCenter(this, msg);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down after the base class. Its clients are detached first, so
        // loading the blank page that clears the old content no longer reaches onPageFinished and
        // does not inject the image script again.
        super.onDestroy();
        if (null != wwWebView) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            // Nulling the field makes the guard above skip a second teardown.
            wwWebView = null;
        }
    }

    //设置WebView属性，能够执行Javascript脚本
    private void initWebView() {
        wwWebView.getSettings().setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        // Lets an HTTPS page pull in HTTP resources, so description images served over plain HTTP
        // still load.
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The bridge name must match the window.imagelistner object that the injected script
        // calls, or image taps will not reach the app.
        wwWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A no-argument Handler binds to the current thread's looper; onPageFinished runs
                // on the main thread, so the panel is hidden there after a 200 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadingViewVisible(View.GONE);
                    }
                }, 200);
                //为页面中的图片添加点击事件
                addImageClickListner();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
    }

    private void addImageClickListner() {
        // The script visits every img element and skips any image whose parent or grandparent is a
        // link, so links keep their own behaviour. Each other image is raised to z-index 100 and
        // given a click handler. An image with a data-href attribute navigates to it; any other
        // image passes its src to openImage on the bridge.
        wwWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)" +
                "{   " +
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
                "}" +
                "})()");
    }

    /**
     * Wraps an HTML fragment in a full page whose style sheet strips padding, margins and borders
     * from everything outside tables, sets paragraphs to 14px text with 25px lines, and scales
     * images to the view width. The fragment is inserted as-is, so a null argument becomes the
     * literal text "null" in the body; for "<p>Hi</p>" the body holds exactly that paragraph
     * inside the styled page.
     */
    public String loadData(String context) {
        String head = "<html><head><style>*:not(table,table *){padding: 0 !important;margin: 0 !important;border: 0 !important;" +
                "text-align: justify;text-wrap: wrap !important;max-width: 100% !important;}" +
                "table{border-collapse: collapse;border-spacing: 0;text-indent: initial;}" +
                "p{font-size: 14px !important;line-height: 25px !important;word-wrap: break-word !important;color: #454545}" +
                "h1{font-size: 1.75em !important;}" +
                "img {max-width: 100% !important;height:auto; !important;margin: 10px auto 10px !important;" +
                "display: block; !important;border-radius: 2px !important;}" +
                "</style></head>" +
                "<body style='margin:0;padding:0'>" + context + "</body></html>";
        return head;
    }

    /**
     * Takes a View visibility constant such as View.GONE; the null check keeps the call from
     * failing if the panel reference is null when it runs, for example from the delayed handler.
     */
    private void isLoadingViewVisible(int visible) {
        if (null != llLoadingView)
            llLoadingView.setVisibility(visible);
    }

    /**
     * Same pattern as the loading panel, applied to the error panel.
     */
    private void isErrorViewVisible(int visible) {
        if (null != llErrorView)
            llErrorView.setVisibility(visible);
    }

    /**
     * Home feed results do nothing here; this screen only acts on company detail and errors.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    /**
     * Upload token results are not used on this screen.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    /**
     * Competition list results are ignored here like the other list callbacks.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    /**
     * The search callback receives page counts and lists for every search category but does
     * nothing with them here.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    /**
     * Payment order results have no handling on this screen.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    /**
     * Question detail and the question actions that follow are required by the interface and left
     * empty.
     */
    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    /**
     * Comment list and comment posting callbacks for questions, articles, competitions and
     * activities are all empty here.
     */
    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    /**
     * Competition detail data is ignored; only getCompanyDetail fills this screen's views.
     */
    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * Payment results for competitions and activities do nothing on this screen.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    /**
     * Team info and team member changes are not shown here.
     */
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    /**
     * Follow-feed results, including the login flag and recommendations, are dropped on this
     * screen.
     */
    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    /**
     * Group list results do nothing here; after this, the view interface is fully implemented.
     */
    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }
}
