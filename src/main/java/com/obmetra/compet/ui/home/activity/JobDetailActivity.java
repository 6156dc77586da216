/*
 * Shows one job posting and lets the user send a resume for it. The job id comes from the "id"
 * intent extra and is sent to the presenter with the API token from LoginUtil. The presenter
 * answers through getJobDetail, which keeps the returned DataBean in data and fills the header,
 * benefit tags, company block and send button, and loads the description HTML into the WebView.
 * The send button runs a login check, a resume check and a confirm dialog before calling sendCV,
 * and the sendCV callback updates the button. Only getJobDetail and sendCV react to the presenter;
 * every other view-contract callback has an empty body.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obmetra.compet.ui.college.view.SendResumeDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.CompanyBenefitAdapter;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.FlowLayoutManager;

import java.util.List;

/**
 * 岗位详情
 */
public class JobDetailActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    /**
     * Holds the company benefit tags. They are laid out by a FlowLayoutManager that does not
     * scroll vertically, and fed by companyBenefitAdapter.
     */
    @BindView(R.id.rv_benefit)
    RecyclerView rv_benefit;
    /**
     * Renders the job description that loadData wraps in HTML. JavaScript and the "imagelistner"
     * bridge are enabled on it in initWebView. onDestroy destroys it and sets this field to null.
     */
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_company_detail)
    TextView tv_company_detail;
    /**
     * The send-resume button. getJobDetail (from is_send) and sendCV both set its enabled state
     * and label as a pair: disabled with the "already sent" text, or enabled with the send text.
     */
    @BindView(R.id.tv_push)
    TextView tv_push;
    /**
     * Loading overlay. It is hidden 200 ms after each page finishes in the WebView, and shown
     * again when the user taps retry on the error view.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Error overlay with the retry button tv_error. The retry handler and a successful
     * getJobDetail hide it.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * The last DataBean passed to getJobDetail, stored even when the code is not 200. It is null
     * until the first callback, so the company and send handlers do nothing until then. The
     * confirm button also reads this field when it is tapped.
     */
    private JobDetailBean.DataBean data;
    /**
     * Created in initView with this activity as its view, so every presenter result comes back
     * through the IContract.IView methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Read once from the intent. Every getJobDetail request reuses it unchanged. If the extra is
     * missing, getStringExtra gives null and that null is what gets sent.
     */
    private String jobId;
    /**
     * One dialog serves four states: incomplete resume, confirm, sent and failed. It is built once
     * with setCancelable(false), and each use resets its title, icon, message and type through the
     * chained setters.
     */
    private SendResumeDialog sendResumeDialog;//投递简历的提示弹窗
    /**
     * Its list is replaced wholesale with job.getBenefits() on each successful detail response.
     */
    private CompanyBenefitAdapter companyBenefitAdapter;//公司福利


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_job_detail;
    }

    /**
     * getJobDetail writes to companyBenefitAdapter and wwWebView, so the detail callback must
     * arrive only after this method has finished creating the adapter and configuring the WebView.
     */
    @Override
    protected void initView() {
        tvTopTitle.setText("岗位详情");

        iPresenter = new PresenterImpl(this);
        // The same "id" key is used when this screen opens CompanyDetailActivity.
        jobId = getIntent().getStringExtra("id");
        iPresenter.getJobDetail(jobId, LoginUtil.getSaikrApiToken());


        initWebView();

        // Built here but shown only from the click handler and from sendCV.
        sendResumeDialog = new SendResumeDialog(this).builder().setCancelable(false);

        // Overriding canScrollVertically to return false means the benefit list never acts as a
        // vertical scroll target on its own.
        FlowLayoutManager layoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_benefit.setLayoutManager(layoutManager);
        companyBenefitAdapter = new CompanyBenefitAdapter(this);
        rv_benefit.setAdapter(companyBenefitAdapter);
    }

    /**
     * Sends the same request as initView with the same id and token. Each response goes through
     * getJobDetail, which overwrites data and redraws every field, so later responses simply
     * repaint the screen.
     */
    @Override
    protected void initData() {
        iPresenter.getJobDetail(jobId, LoginUtil.getSaikrApiToken());
    }

    /**
     * Handles four ids: back, company block, error retry and send resume. Any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_push,
            R.id.tv_error, R.id.rl_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn://关闭键
                finish();
                break;
            case R.id.rl_company://查看公司简介
                // The company id comes from data, so a tap before the first detail response is
                // ignored.
                if (data == null) {
                    break;
                }
                Intent intent = new Intent(this, CompanyDetailActivity.class);
                // Passes the company's c_id under the "id" key to CompanyDetailActivity.
                intent.putExtra("id", data.getJob().getCompany().getC_id());
                startActivity(intent);
                break;
            // Retry swaps the error overlay for the loading overlay, then asks for the detail
            // again. The loading overlay stays up until a page finishes loading in the WebView.
            case R.id.tv_error://错误界面刷新
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getJobDetail(jobId, LoginUtil.getSaikrApiToken());
                break;
            case R.id.tv_push://投递简历
                // Here return and break have the same effect, because nothing follows the switch.
                if (data == null) {
                    return;
                }
                // is_login and has_resume are int flags, and 0 means no. A logged-out user is sent
                // to login and the flow stops. The user has to tap again after logging in.
                if (data.getIs_login() == 0) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // With an incomplete resume, a type 1 dialog is shown with no confirm action, and
                // no request is made.
                if (data.getHas_resume() == 0) {//简历未完善
                    sendResumeDialog.setTitle("未完善简历")
                            .setIconStatus(R.mipmap.icon_resume_warn)
                            .setMessage("温馨提示：您的简历尚未完善，请到PC端完善简历信息后投递！")
                            .setType(1)
                            .show();
                    return;
                }

                // The type 2 confirm dialog is the only path that sends the resume. Its result
                // arrives later in sendCV, which then changes the button and reuses this dialog.
                sendResumeDialog.setTitle("简历投递")
                        .setIconStatus(R.mipmap.icon_resume_warn)
                        .setMessage("确定要投递当前的简历吗？一经投递将无法撤回哦！")
                        .setType(2)
                        .setSureButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the job id read from data at the moment of the tap, not
                                // the jobId field from the intent. data is non-null here because
                                // the handler returned earlier when it was null.
                                iPresenter.sendCV(data.getJob().getId(), LoginUtil.getSaikrApiToken());
                            }
                        })
                        .show();
                break;

        }
    }

    /**
     * The clients are detached before the blank page is loaded, so that load sends no
     * onPageFinished back into this activity. The history is then cleared, the view destroyed and
     * the field set to null, so this block runs at most once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    //初始化WebView
    private void initWebView() {
        // Must be on for the bridge registered below and for the script that addImageClickListner
        // injects.
        wwWebView.getSettings().setJavaScriptEnabled(true);

        //允许加载混合内容
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The name "imagelistner" must match the window.imagelistner object the injected script
        // calls.
        wwWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        // The client hides the loading overlay and injects the image script after each page
        // finishes. Its shouldOverrideUrlLoading returns true for every request it receives, so
        // the WebView does not follow those navigations and the description stays on screen.
        wwWebView.setWebViewClient(new WebViewClient() {
            //页面加载完成时调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The no-argument Handler is tied to the looper of the thread running
                // onPageFinished, so the overlay change is posted to that same thread, 200 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadingViewVisible(View.GONE);
                    }
                }, 200);
                // Runs after every finished page, so each newly loaded description gets its click
                // handlers.
                addImageClickListner();
            }

            // 控制页面的跳转
            //返回值：false - WebView可以自己处理该url
            //true - 应用程序已处理该url，WebView不处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest url) {
                //禁止跳转
                return true;
            }
        });
    }

    // 注入js函数监听,打开图片查看器
    //img标签带 data-href 时跳转该链接，否则打开图片查看器
    private void addImageClickListner() {
        // Builds a javascript: URL holding one self-invoking function. Loading it runs the
        // function in the current page instead of navigating away.
        String ss = "javascript:(function(){";
        ss += "var objs = document.getElementsByTagName(\"img\"); ";
        ss += "for(var i=0;i<objs.length;i++){   ";
        ss += "if(objs[i].parentNode.tagName == 'A' ";
        // Skips any image whose parent or grandparent is an anchor. For example, an img inside a,
        // or inside a span inside a, keeps the link's own behavior, while an img inside p inside
        // div gets a handler.
        ss += "|| objs[i].parentNode.parentNode.tagName == 'A'){continue;}  ";
        ss += "   ";
        // Each handled image gets position relative and z-index 100.
        ss += " objs[i].style.position = 'relative';   ";
        ss += "   objs[i].style.zIndex = 100;   ";

        // On click, an image with a data-href attribute sets window.location.href to that value.
        // Any other image is passed by its src to the bridge.
        ss += "   objs[i].onclick=function(){";
        ss += "        if (this.dataset.href) {";
        ss += "           window.location.href = this.dataset.href";
        ss += "        } else {";
        // Calls openImage on the object registered as "imagelistner", passing the image URL.
        ss += "            window.imagelistner.openImage(this.src);";
        ss += "        }";
        ss += "    }}";
        ss += "})()";

        // A javascript: URL passed to loadUrl runs in the currently loaded document. It needs
        // JavaScript enabled, which initWebView sets.
        wwWebView.loadUrl(ss);

    }

    /**
     * 拼接HTML字符串
     **/
    public String loadData(String inputText) {
        // Inserts inputText unescaped into a fixed page. The style block zeroes padding, margin
        // and border on everything outside tables and caps widths at 100%. It also sets paragraphs
        // to 14px text with 25px line height, and centers images as blocks with 10px vertical
        // margins. A null inputText is concatenated as the text "null".
        return "<html><head><style>*:not(table,table *)" +
                "{padding: 0 !important;margin: 0 !important;border: 0 !important;text-align: justify;" +
                "text-wrap: wrap !important;max-width: 100% !important;}table{border-collapse: collapse;" +
                "border-spacing: 0;text-indent: initial;}p{font-size: 14px !important;line-height: 25px " +
                "!important;word-wrap: break-word !important;color: #454545}" +
                "h1{font-size: 1.75em !important;}img {" +
                "max-width: 100% !important;" +
                "height:auto; !important;" +
                "margin: 10px auto 10px !important;" +
                "display: block; !important;" +
                "border-radius: 2px !important;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body style='margin:0;padding:0'>"
                + inputText +
                "</body>" +
                "</html>";
    }


    //展示岗位详情
    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {
        // data is assigned before the code check, so a failed response also replaces the stored
        // value.
        this.data = jobDetail;
        // Only code 200 updates the views. Any other code shows msg in a centered toast and leaves
        // the current content as it is.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Everything below reads from job. The benefits list is replaced via setNewData, and
            // the description is wrapped by loadData and loaded into the WebView, whose
            // onPageFinished later hides the loading overlay and injects the image script.
            JobDetailBean.DataBean.JobBean job = jobDetail.getJob();
            tv_job.setText(job.getName());
            tv_money.setText(job.getReward());
            // The three fields are joined with two spaces, a bar and two spaces. For example,
            // address X, intern time Y and education Z display as "X  |  Y  |  Z". A null field
            // appears as "null".
            tv_detail.setText(job.getAddr() + "  |  "
                    + job.getIntern_time() + "  |  "
                    + job.getEducation());

            //福利
            companyBenefitAdapter.setNewData(job.getBenefits());

            //岗位职责
            wwWebView.loadDataWithBaseURL(null, loadData(job.getDesc()), "text/html", "utf-8", null);

            //公司简介
            GlideLoadUtils.getInstance().glideLoadRadiusImage(this, job.getCompany().getIcon_url(),
                    iv_head, R.mipmap.icon_place_head, 4);
            // Shows the company's short name. The icon above is loaded through GlideLoadUtils with
            // icon_place_head as the placeholder and corner radius 4.
            tv_company.setText(job.getCompany().getShort_name());
            // Uses the same "  |  " separator to join the financing stage, head count and field.
            tv_company_detail.setText(job.getCompany().getFinancing_stage() + "  |  "
                    + job.getCompany().getPeople_count() + "  |  "
                    + job.getCompany().getC_field());

            // is_send equal to 1 means a resume was already sent. The button is then disabled with
            // the same text sendCV sets after a successful send. Any other value re-enables it.
            if (jobDetail.getIs_send() == 1) {
                tv_push.setEnabled(false);
                tv_push.setText("已投递，请到PC端查看求职进度");
            } else {
                tv_push.setEnabled(true);
                tv_push.setText("投递简历");
            }

        } else {
            // msg is shown as given, and the views keep whatever they last displayed.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * The presenter's answer to the confirm button. Code 200 counts as success and any other code
     * as failure. Both branches reuse sendResumeDialog as a type 1 notice.
     */
    @Override
    public void sendCV(int code, String msg) {
        if (code == 200) {//弹出投递成功的弹窗
            sendResumeDialog.setTitle("投递成功")
                    .setIconStatus(R.mipmap.icon_resume_success)
                    .setMessage("您的简历已经成功投递，您可到PC端查看最新的求职进度。")
                    .setType(1)
                    .show();
            // Disabling the button after success blocks a second send without reloading the
            // detail.
            tv_push.setEnabled(false);
            tv_push.setText("已投递，请到PC端查看求职进度");

        } else {//投递失败
            sendResumeDialog.setTitle("投递失败")
                    .setIconStatus(R.mipmap.icon_resume_warn)
                    .setMessage("非常抱歉，您的简历投递失败啦，可尝试刷新页面后再次投递！")
                    .setType(1)
                    .show();
            // After a failure the button stays enabled, so the user can try again from the same
            // screen.
            tv_push.setEnabled(true);
            tv_push.setText("投递简历");
        }
    }


    /**
     * Reports nothing on screen and leaves the loading and error overlays as they are.
     */
    @Override
    public void getError(String error) {

    }

    /**
     * This method and every callback below it, up to getTakeATestList, exist to satisfy
     * IContract.IView and have empty bodies. This screen only reacts to getJobDetail and sendCV.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {
    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    /**
     * Left empty here. Company details are shown by CompanyDetailActivity, which this screen opens
     * with the company id.
     */
    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {
    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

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
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {
    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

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
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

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
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {
    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE. The null check makes the
     * call do nothing when the field is not set, as with a delayed onPageFinished runnable that
     * fires while the field is null.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Same pattern as isLoadingViewVisible, applied to the error overlay. It is called on retry
     * and on each successful detail response.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }
}
