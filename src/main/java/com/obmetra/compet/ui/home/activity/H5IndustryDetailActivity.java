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

public class H5IndustryDetailActivity extends BaseActivity implements IContract.IView{

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;

    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5_industry_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage().equals("WebView\u70b9\u51fb\u67e5\u770b\u5927\u56fe")) {
            new PictureDialog(this).builder().setImage(refreshEvent.getImageUrl()).setCancelable(true).show();
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initWebView();
        iPresenter = new PresenterImpl(this);
        String intent_source = getIntent().getStringExtra("intent_source");
        if (intent_source.equals("connection")) {
            iPresenter.getLinkUs();
        } else if (intent_source.equals("seeMore")) {
            iPresenter.getSeeMore();
        }
    }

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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    //设置网页类型
    private void initWebView() {
        WebSettings webSettings = wwWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wwWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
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
            if ((keyCode == KeyEvent.KEYCODE_BACK) && wwWebView.canGoBack()) { // historyStack.size
                // > 0
                wwWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getSeeMore(int status, String message, String title, String content) {
        tv_top_title.setText(title);
        String body = loadData(content);
        wwWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

    }

    @Override
    public void getLinkUs(int status, String message, String title, String content) {
        tv_top_title.setText(title);
        String body = loadData(content);
        wwWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
    }

    public String loadData(String s) {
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
        String body = "<body style='margin:0;padding:0'>" + s + "</body>";
        return "<html>" + head + body + "</html>";
    }

    @Override
    public void getError(String message) {

    }

    @Override
    public void collectArticle(int status, String message) {

    }

    @Override
    public void getArticleDiscussList(int status, String message, int type, int total, List<CommentBean> discussList) {

    }

    @Override
    public void addArticleComment(int status, String message, CommentBean commentBean) {

    }

    @Override
    public void addArticleCommentReplay(int status, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeArticleComment(int status, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int status, String message) {

    }

    @Override
    public void deleteArticleComment(int status, String message) {

    }

    @Override
    public void getArticleDetail(int status, String message, ArticleDetailBean.DataBean.JournalBean articleDetailData) {

    }

    @Override
    public void unCollectArticle(int status, String message) {

    }

    @Override
    public void deleteArticle(int status, String message) {

    }

    @Override
    public void getArticleList(int status, String message, List<HomeArticleBean> articleList, int total) {

    }

    @Override
    public void getMoreArticleList(int status, String message, List<HomeArticleBean> moreArticleList, int total) {

    }

    @Override
    public void careActive(int status, String message) {

    }

    @Override
    public void cancelCareActive(int status, String message) {

    }

    @Override
    public void recordNeccsInfo(int status, String message, String neccsId) {

    }

    @Override
    public void getActiveBanner(int status, String message, List<BannerBean> activeBannerList) {

    }

    @Override
    public void getActiveList(int status, String message, List<ActiveBean.DataBean.ActiveListBean> activeListData, int type, int total) {

    }

    @Override
    public void getActiveDiscussList(int status, String message, int type, int total, List<CommentBean> discussList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int status, String message, int type, int total, List<CommentBean> wonderfulDiscussList) {

    }

    @Override
    public void addActiveComment(int status, String message, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int status, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int status, String message, TextView mTvShareCount) {

    }

    @Override
    public void getActiveDetail(int status, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeDetailData, List<ActiveDetailBean.DataBean.EnterUsersBean> beanList, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerListBean, List<EnterDataBean> enterDataList) {

    }

    @Override
    public void bookPayOrder(int status, String message, String order_sn, String pay_price, WeChatBean wxResult, String payType) {

    }

    @Override
    public void getActiveCommentDetailData(int status, String message, int total, WonderfulDiscussDetailBean.DataBean.CommentBean activeComment) {

    }

    @Override
    public void isTeamMember(int status, String message, boolean isTeamMember) {

    }

    @Override
    public void applyHelpOrganization(int status, String message) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int status, String message) {

    }

    @Override
    public void setCompeteCalendarRemind(int status, String message) {

    }

    @Override
    public void careCompete(int status, String message) {

    }

    @Override
    public void cancelCareCompete(int status, String message) {

    }

    @Override
    public void getCompeteDiscussList(int status, String message, int type, int total, List<CommentBean> discussList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int status, String message, int type, int total, List<CommentBean> wonderfulDiscussList) {

    }

    @Override
    public void addCompeteComment(int status, String message, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int status, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompeteDetail(int status, String message, CompeteDetailBean.DataBean.ContestDetailBean competeDetailData, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerListBean, List<EnterDataBean> enterDataList, AlumniDataBean alumniDataBean, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void payCompeteAndActive(int status, String message, String order_sn, String pay_price, WeChatBean wxResult) {

    }

    @Override
    public void getCompeteCommentDetailData(int status, String message, int total, WonderfulDiscussDetailBean.DataBean.CommentBean competeComment) {

    }

    @Override
    public void getGuideAd(int status, String message) {

    }

    @Override
    public void deleteQuestionComment(int status, String message) {

    }

    @Override
    public void deleteQuestion(int status, String message) {

    }

    @Override
    public void addQuestionCommentReplay(int status, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDetail(int status, String message, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBean) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int status, String message) {

    }

    @Override
    public void collectQuestion(int status, String message) {

    }

    @Override
    public void likeQuestionComment(int status, String message) {

    }

    @Override
    public void cancelLikeQuestionComment(int status, String message) {

    }

    @Override
    public void addQuestionComment(int status, String message, CommentBean commentBean) {

    }

    @Override
    public void getQuestionDiscussList(int status, String message, int type, int total, List<CommentBean> discussList) {

    }

    @Override
    public void unCollectQuestion(int status, String message) {

    }

    @Override
    public void getQuestionAnswerList(int status, String message, List<QuestionBean.DataBean.ThreadListBean> todayList, int todayTotal) {

    }

    @Override
    public void getJobDetail(int status, String message, JobDetailBean.DataBean jobDetailBean) {

    }

    @Override
    public void goCareUser(int status, String message) {

    }

    @Override
    public void cancelCareUser(int status, String message) {

    }

    @Override
    public void getCommunicationGroupList(int status, String message, List<GroupBean.DataBean.ListBean> listData) {

    }

    @Override
    public void getCityData(int status, List<HotCityBean.DataBean.CitysBean> cityList) {

    }

    @Override
    public void getCompetitionList(int status, String message, List<NewContest> contestList, String chooseDate, String tag, String selectKey, String activePrice, int chooseId) {

    }

    @Override
    public void getCompetitionSubjectList(int status, String message, List<CompetitionSubjectBean.ListsBean> listsData) {

    }

    @Override
    public void getCategoryData(int status, String message, List<CompeteCategoryBean.DataBean.ClassListBean> listsData) {

    }

    @Override
    public void getTourList(int status, String message, List<TourBean> tourDataList) {

    }

    @Override
    public void getTravelList(int status, String message, List<SpotBean> spotDataList, List<TravelBean> travelDataList) {

    }

    @Override
    public void getTourData(int status, String message, List<TourBean> tourDataList, List<SpotBean> spotDataList, List<TravelBean> travelDataList, List<HotelBean> hotelDataList) {

    }

    @Override
    public void getHotelList(int status, String message, List<HotelBean> hotelDataList) {

    }

    @Override
    public void getInternship(int status, String message, List<InternShipBean.DataBean.ListBean> listBeanList, int total) {

    }

    @Override
    public void getHotLabel(int status, String message, List<HotSearchClassBean.DataBean.ListBean> hotLabelList) {

    }

    @Override
    public void getHotSearchData(int status, String message, List<HotSearchBean.DataBean.ListBean> hotRecommendList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int status, String message, List<String> likeList, String type) {

    }

    @Override
    public void getSearchResultList(int status, String message, int unfinishCount, int finishCount, int questionCount, int articleCount, int honorCount, int tiktok, int lessonCount, int makeCount, int bookCount, int topic, int activeCount, List<SearchCompeteBean.DataBean.ListBean> unfinishData, List<SearchActiveBean.DataBean.ListBean> finishData, List<SearchQuestionBean.DataBean.ListBean> questionList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> honorList, List<TikTokBean> tiKToKList, List<SearchLessonBean.DataBean.ListBean> lessonList, List<SearchLessonBean.DataBean.ListBean> makeList, List<SearchBookBean.DataBean.ListBean> bookList, List<TopicBean> topicData, List<SearchNewsBean.DataBean.ListBean> activeList) {

    }

    @Override
    public void getSearchActiveBanner(int status, String message, List<BannerBean> activeBannerList) {

    }

    @Override
    public void getHomeData(int status, String message, List<HomeDataBean.DataBean.TopBannerBean> topBannerList, List<IndexIconBean> iconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> enterUserListOne, List<HomeDataBean.DataBean.HotActivityBean> hotActivityList, List<HomeDataBean.DataBean.EnterUserBean> enterUserListTwo, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.SquareTopicBean> squareTopicList, List<HomeDataBean.DataBean.RecommendCourseBean> alumniList, List<OrganizerListBean> organizerList, int total, int keepCount, List<HomeArticleBean> homeArticleList, int competeNum, int newstotal, String newstemplate, String ad_source_type, String ad_source_id, int is_show, String picurl, String online_url, String banner_picurl, List<HomeDataBean.DataBean.WebIndexData> bottom_list, List<HomeDataBean.DataBean.WebIndexData> side_topic_list, HomeDataBean.DataBean.ServerListBean serverListBean,HomeDataBean.DataBean.JobListBean jobListBean,HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getTakeATestList(int status, String message, List<TakeATestBean.DataBean.ListBean> listData) {

    }

    @Override
    public void removeTeamMember(int status, String message) {

    }

    @Override
    public void competeTeamInfo(int status, String message, String teamMember, String teamLeader, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> crteateTeams) {

    }

    @Override
    public void goTopicLike(int status, String message) {

    }

    @Override
    public void uninterestedTopic(int status, String message) {

    }

    @Override
    public void deleteTopic(int topid_id, String message) {

    }

    @Override
    public void getCompanyDetail(int status, String message, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> listBeanList) {

    }

    @Override
    public void sendCV(int status, String message) {

    }

    @Override
    public void getKongMore(int status, String message, List<KongMoreBean.DataBean.ListBean> listData) {

    }

    @Override
    public void getNoticeOrNewsDetail(int status, String message, NoticeOrNewsDetailBean.DataBean noticeOrNewsDetailBean) {

    }

    @Override
    public void getHomeCareList(int status, String message, List<HomeCareBean.DataBean.ListBean> listData, int total, int hasSelect, String timeFormat, int select_id, boolean is_show_close, List<HomeCareBean.DataBean.RecommendFocusBean> tipData) {

    }

    @Override
    public void organizerCareList(int status, String message, int subscription_num, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int status, String message, int total, List<OrganizerListBean> list) {

    }

    @Override
    public void getJoinFriendList(int status, String message, List<FansOrCareBean> someCareAndFansList, int totalPage) {

    }

    @Override
    public void loginSendCoin(int status, String message) {

    }

    @Override
    public void getQiNiuToken(int status, String message, String token, String type, String fileName) {

    }

    @Override
    public void goShortVideoLike(int status, String message) {

    }

    @Override
    public void getChooseToken(int status, String message, String data) {

    }
}
