/*
 * Shows the post results of a search as a paged pull-to-refresh list and handles what the user
 * does on each post. A search starts from setRefresh, or from initData once content is set, and
 * asks the presenter for the given page with source "square". The presenter answers through the
 * IContract.IView callbacks; getSearchResultList fills or extends the adapter, and getError
 * restores the list state. Item actions such as like, coin, follow, delete, share and report come
 * in through the adapter and dialog listeners. Each of these stores its post in topicBean first,
 * so the later presenter callback knows which post to update. Callbacks from the interface that
 * this screen does not use have empty bodies.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.community.adapter.SearchBackgroundAdapter;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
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
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.BackgroundShareDialog;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.InsertCoinDialog;

import java.util.List;

/**
 * Acts as the presenter's view, as the list's refresh and load-more listener, and as the item
 * listener for the adapter and both share dialogs.
 */
public class SearchTopicFragment extends BaseFragment implements IContract.IView , PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener
        , SearchBackgroundAdapter.OnItem, DKShareDialog.OnItem, BackgroundShareDialog.OnItem {
    /**
     * Empty-state view built in initView and handed to the list; showSearching hides it while a
     * new search is loading.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private IContract.IPresenter iPresenter;
    @BindView(R.id.rv_post_list)
    PullToRefreshRecyclerView rvPostList;
    /**
     * One-based page that is requested next; refresh and retry reset it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Page count of post results from the last successful search, used by onRecyclerViewLoadMore
     * to stop paging.
     */
    private int totalPager;
    /**
     * Search text sent with every request; while it is empty, initData starts no search.
     */
    private String content = "";
    private SearchBackgroundAdapter mAdapter;
    /**
     * Passed to the adapter, and checked in setOnShareItem before the share dialog gets the post's
     * ids; nothing in this class changes it from "other".
     */
    private String user_source = "other";
    /**
     * Source filter sent with every search request, so results are limited to posts of this kind.
     */
    private String source = "square";
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    private ImageView iv_emptyImage;
    /**
     * The post the user last acted on; the like, share-count, uninterest and follow-result
     * callbacks all read this shared field instead of getting a post passed to them.
     */
    private TopicBean topicBean;
    private DKShareDialog shareDialog1;
    private InsertCoinDialog insertCoinDialog;
    /**
     * Adapter position saved by setOnDeleteItem and used by deleteTopic once the server answers.
     */
    private int deletePosition;
    private BackgroundShareDialog shareDialog2;
    private CommonLoadingDialog loadingDialog;

    /**
     * Starts a new search for newText from page 1 and clears the list's no-more state first, so
     * paging works again after an earlier search ran out of pages. The presenter is created here
     * if it is still null, because this can be called before initView.
     */
    public void setRefresh(String newText) {
        content = newText;
        if (iPresenter == null) iPresenter = new PresenterImpl(this);
        page = 1;
        if (rvPostList != null) rvPostList.setNoMoreDate(false);
        showSearching();
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_topic;
    }

    /**
     * Builds the loading dialog, the presenter, the empty view and the adapter, and registers this
     * fragment as the adapter's item listener and the list's refresh and load-more listener.
     */
    @Override
    protected void initView(View container) {
        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);
        iPresenter = new PresenterImpl(this);
        deleteDetail();
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关动态~");
        LinearLayoutManager linearlayoutManager=new LinearLayoutManager(getActivity());
        rvPostList.setLayoutManager(linearlayoutManager);
        // The adapter gets this fragment, the number 2 and user_source; what the number selects is
        // up to SearchBackgroundAdapter.
        mAdapter=new SearchBackgroundAdapter(getActivity(),this,2,user_source);
        rvPostList.setAdapter(mAdapter);
        rvPostList.setEmptyView(emptyLayout);
        mAdapter.setOnItemClick(this);
        rvPostList.setPullRefreshEnabled(true);
        rvPostList.setLoadMoreEnabled(true);
        rvPostList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Sets up the first share dialog, then starts the first search only if setRefresh already gave
     * content.
     */
    @Override
    protected void initData() {
        shareDialog1 = new DKShareDialog(getActivity(), getActivity()).setData(4);
        shareDialog1.setOnItemClick(this);
        if(TextUtils.isEmpty(content)){
            return;
        }
        showSearching();
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * Opens the report screen for the post with the given id, with "square" as the report type.
     */
    @Override
    public void setOnReport(String info) {
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra("intent_source", "动态举报");
        intent.putExtra("intent_id", info);
        intent.putExtra("intent_type", "square");
        startActivity(intent);
    }

    /**
     * The result arrives in uninterestedTopic, which removes topicBean from the list on success;
     * this method does not set topicBean itself.
     */
    @Override
    public void setUnInterest(String info) {
        iPresenter.uninterestedTopic(info);
    }
    /**
     * The share and copy-link callbacks both add one share to topicBean, so they rely on
     * setOnShareItem having stored the post being shared.
     */
    @Override
    public void setOnShareDialogItem(TextView tvCount) {
        iPresenter.addBackgroundShareCount(topicBean.getId(),tvCount);

    }

    @Override
    public void setCopyLink(TextView tv_count) {
        iPresenter.addBackgroundShareCount(topicBean.getId(),tv_count);
    }

    /**
     * Saves the share card only when the permission helper returns a non-zero value; shareDialog2
     * is the one built by the last setOnShareItem call.
     */
    @Override
    public void savePicture() {
        int storagePermissions = PermissionDialogUtil.requestStoragePermission(getActivity(), "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        // 0 means the permission is not granted yet
        if (storagePermissions != 0) {
            shareDialog2.saveCardPicture();
        }
    }

    /**
     * Swaps the plain share dialog for the card dialog; shareDialog2 exists only after
     * setOnShareItem has run once.
     */
    @Override
    public void generateCard() {
        shareDialog1.cancel();
        shareDialog2.show();
    }

    /**
     * Retry button on the error view: hides the error, shows the loading view and asks again for
     * page 1 with the current content.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
                break;

        }
    }

    /**
     * Opens the post detail with request code 1 and the row position; when the detail returns
     * result 1, onActivityResult uses that position to update the same row.
     */
    @Override
    public void setOnCommentItem(int infoMark, TopicBean ivo) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", ivo.getId());
        intent.putExtra("intent_position",infoMark);
        startActivityForResult(intent,1);
    }

    /**
     * Same as setOnCommentItem, but also sends intent_source 1 to the detail screen.
     */
    @Override
    public void setOnDiscussItem(int infoMark, TopicBean ivo) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", ivo.getId());
        intent.putExtra("intent_position",infoMark);
        intent.putExtra("intent_source",1);
        startActivityForResult(intent,1);
    }

    /**
     * Switches the like state at once, before the server answers, and goTopicLike switches it back
     * if the request fails. Example: has_vote 0 and vote_count "5" sends action 1 and shows "6";
     * has_vote 1 and "5" sends action 2 and shows "4". vote_count must be a decimal integer, or
     * parseInt throws NumberFormatException.
     */
    @Override
    public void setOnLikeItem(TopicBean info) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        topicBean = info;
        int count = Integer.parseInt(info.getVote_count());
        if(info.getHas_vote() == 1){
            iPresenter.goTopicLike(2,info.getId());
            info.setHas_vote(0);
            info.setVote_count((count -1) + "");
        }else{
            iPresenter.goTopicLike(1,info.getId());
            info.setHas_vote(1);
            info.setVote_count((count + 1) + "");
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the coin dialog for the post; the count changes only when the dialog reports success.
     */
    @Override
    public void setOnCoinItem(TextView info, TopicBean ivo) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        topicBean = ivo;
        insertCoinDialog = new InsertCoinDialog(getActivity());
        insertCoinDialog.setData(ivo.getId());
        insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
            @Override
            public void setOnInsertSuccess(int coinNum) {
                ivo.setHas_coin(1);
                int coinCount = Integer.parseInt(ivo.getCoin_count());
                coinCount = coinCount + coinNum;
                ivo.setCoin_count(coinCount + "");
                info.setSelected(true);
                info.setText(TimeStampUtils.formatNum(ivo.getCoin_count(),false));
            }
        });
        insertCoinDialog.show();
    }

    /**
     * Marks the author as followed right away and redraws the list; this class's goCareUser(int,
     * String) result callback does not change that flag.
     */
    @Override
    public void setOnCareItem(TopicBean info) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        topicBean = info;
        iPresenter.goCareUser(info.getUid());
        info.setIs_follow(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the author's profile with request code 1; a result code of 2 from there brings back
     * is_care, which onActivityResult writes into topicBean.
     */
    @Override
    public void setOnOtherCenter(TopicBean info) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        topicBean = info;
        Intent intent = new Intent(getActivity(), OtherUserCenterActivity.class);
        intent.putExtra("user_id",info.getUid());
        startActivityForResult(intent,1);
    }

    /**
     * Saves the post and its position, then asks for confirmation. Only the positive button sends
     * the delete and shows the loading dialog, which deleteTopic or getError closes again.
     */
    @Override
    public void setOnDeleteItem(int infoMark, TopicBean ivo) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        topicBean = ivo;
        deletePosition = infoMark;
        new CommonDialog(getActivity())
                .builder()
                .setTitle("确认删除该动态？")
                .setMessage(null)
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPresenter.deleteTopic(ivo.getId());
                        loadingDialog.setProgress("删除中").show();
                    }
                })
                .show();
    }

    /**
     * Fills the share dialog with the post's text, link and first image, or with the app logo when
     * the post has no image or its first URL is empty. A new card dialog is built for this post on
     * every call, so savePicture and generateCard always act on the post shared most recently.
     */
    @Override
    public void setOnShareItem(TopicBean ivo, TextView tv_count) {
        topicBean = ivo;
        String resUrl = "";
        if (ivo.getImgUrlList().size() > 0) {
            resUrl = ivo.getImgUrlList().get(0).getUrl();
        }
        UMImage image;
        if (!TextUtils.isEmpty(resUrl)) {
            image = new UMImage(getActivity(), resUrl);
        } else {
            image = new UMImage(getActivity(), R.mipmap.icon_logo);
        }
        shareDialog1.setInformation(ivo.getContent(),  ivo.getContent(), image, ivo.getShare_url());
        shareDialog1.setShareText(tv_count);
        if(user_source.equals("other")){
            shareDialog1.setTopicId(ivo.getUid(),ivo.getId());
        }
        shareDialog1.show();

        shareDialog2 = new BackgroundShareDialog(getActivity(), getActivity()).setData();
        shareDialog2.setInformation(ivo);
        shareDialog2.setShareText(tv_count);
        shareDialog2.setOnItemClick(this);
    }

    /**
     * Handles three results. Request 1 with result 2 comes back from the profile and updates the
     * follow flag of topicBean. Request 1001 with result 1 reloads page 1. Request 1 with result 1
     * comes back from the detail screen and copies its coin, vote, comment and follow values into
     * the row at intent_position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 2&&requestCode == 1){
            int is_care = data.getIntExtra("is_care",0);
            topicBean.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        }else if(resultCode == 1&&requestCode == 1001){
            page = 1;
            iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
        }else if(requestCode == 1&&resultCode == 1){
            int infoMark = data.getIntExtra("intent_position", 0);
            int has_coin = data.getIntExtra("has_coin",0);
            String coin_count = data.getStringExtra("coin_count");
            int has_vote = data.getIntExtra("has_vote",0);
            String vote_count = data.getStringExtra("vote_count");
            String comment_count = data.getStringExtra("comment_count");
            int is_follow = data.getIntExtra("is_follow",0);
            List list = (List) data.getSerializableExtra("comment_list");
            mAdapter.notifyNewData(infoMark,has_coin,coin_count,has_vote,vote_count,comment_count,is_follow,list);
        }

    }

    /**
     * Hides the loading view, closes the delete dialog, stops any running refresh or load-more
     * indicator and steps page back after a failed load-more. The error view is left as it is.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        closeDialog();
        // Steps back only when a load-more failed, so the next load-more asks again for the same
        // page; for example a failed request for page 3 leaves page at 2. This is read before
        // refreshUI, which calls loadMoreComplete on the same list.
        if (rvPostList != null && rvPostList.isLoading() && page > 1) page--;
        refreshUI();
    }

    /**
     * The callbacks below with empty bodies belong to other screens that share this interface;
     * this fragment only reacts to search results, uninterest, share count, delete and like.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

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
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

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
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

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
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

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
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    /**
     * Code 0 means success; the removed item is topicBean, so it is the post stored by the last
     * item action.
     */
    @Override
    public void uninterestedTopic(int code, String msg) {
        if(code == 0){
            mAdapter.removeData(topicBean);
            ToastsUtils.toastCenter(getActivity(),"将减少该类型内容推荐");
        }else {
            ToastsUtils.toastCenter(getActivity(),msg);
        }
    }

    /**
     * Adds one to the post's share count whatever the code is, and shows the new value formatted;
     * for example "9" becomes 10 before formatNum.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {
        int share_count = Integer.parseInt(topicBean.getShare_count());
        share_count = share_count + 1;
        topicBean.setShare_count(String.valueOf(share_count));
        shareOrLikeCount.setText(TimeStampUtils.formatNum(share_count + "",false));
    }

    /**
     * Closes the loading dialog before checking the code, so it goes away on success and on
     * failure alike.
     */
    @Override
    public void deleteTopic(int code, String msg) {
        closeDialog();
        if(code == 0){
            mAdapter.deleteData(deletePosition);
            ToastsUtils.toastCenter(getActivity(),"已删除");
        }else {
            ToastsUtils.toastCenter(getActivity(),msg);
        }
    }

    /**
     * On failure, undoes the like change made in setOnLikeItem by switching topicBean back; for
     * example an optimistic change from 5 to 6 likes returns to 5 with has_vote 0. Code 0 counts
     * as success here.
     */
    @Override
    public void goTopicLike(int code, String msg) {
        if(code != 0){
            ToastsUtils.toastCenter(getActivity(),msg);
            int count = Integer.parseInt(topicBean.getVote_count());
            if(topicBean.getHas_vote() == 1){
                topicBean.setHas_vote(0);
                topicBean.setVote_count((count -1) + "");
            }else{
                topicBean.setHas_vote(1);
                topicBean.setVote_count((count + 1) + "");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses only the post list and topicTotalPage from the combined search result and ignores the
     * other kinds of results. The loading view and the refresh or load-more indicator are cleared
     * first, so they end whether the call succeeded or not. Success here is code 200.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = topicTotalPage;
            // rvPostList is null before the view exists and after onDestroy; a result then has no
            // list.
            if (rvPostList == null) return;
            // Page 1 replaces the adapter's data, as after a new search, refresh or retry; any
            // later page is added to the end.
            if (page == 1) {
                mAdapter.setNewData(searchTopicBeanList,content);
            } else {
                mAdapter.loadMore(searchTopicBeanList,content);
            }
            // With only one page the no-more footer is shown at once; with more pages
            // onRecyclerViewLoadMore shows it when paging passes the last page.
            if (this.totalPager == 1) {
                rvPostList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            // A failed later page is stepped back so the next load-more asks for it again; page 1
            // stays at 1.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(),error);
        }
    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    /**
     * Pull-to-refresh reloads page 1 without showing the loading view, since the list's own
     * refresh indicator is already visible.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * Raises the page before checking it. With totalPager 3 and page 3, page becomes 4, which is
     * past the end, so the no-more footer is shown and no request is sent.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvPostList.setNoMoreDate(true);
        } else {
            iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * Releases the list and sets the field to null, so the null checks in refreshUI and
     * getSearchResultList skip any result that arrives afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(rvPostList!=null){
            rvPostList.destroy();
            rvPostList=null;
        }
    }
    /**
     * Ends whichever indicator is running, checking load-more before refresh, and does nothing
     * once the list has been released.
     */
    public void refreshUI() {
        if (rvPostList == null) return;
        if (rvPostList.isLoading()) {
            rvPostList.loadMoreComplete();
        } else if (rvPostList.isRefreshing()) {
            rvPostList.refreshComplete();
        }
    }

    /**
     * Puts the screen into the searching state: error and empty views hidden, loading view shown.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the loading view's visibility, and skips the change when the field is null.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Sets the error view's visibility, and skips the change when the field is null.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * Closes the delete loading dialog if it has been built; getError and deleteTopic both call
     * this.
     */
    private void closeDialog(){
        if(loadingDialog != null){
            loadingDialog.cancel();
        }
    }
}
