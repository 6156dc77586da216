/*
 * Runs a short-video course detail screen. It loads the course through the presenter and fills one
 * RecyclerView with intro, catalogue, recommend and comment sections that four tabs jump between.
 * A chosen catalogue entry is played in one of two embedded players, or opens a live room or a
 * document viewer. Presenter results, event-bus messages and player callbacks all arrive here and
 * share state such as selectPosition, backSource and taskId, activityId and watchTime. A Timer
 * posts ticks to a main-thread Handler that reports watch progress. On finish, position, progress
 * and like state go back to the caller as result extras.
 */
package com.obmetra.compet.ui.moment.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.example.polyv_vod_library.util.PolyvScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.polyv.PolyvPlayerView;
import com.obmetra.compet.polyvlive.LoginPolyvLiveUtils;
import com.obmetra.compet.polyvlive.PLVLCCloudClassActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.activity.PdfPreviewActivity;
import com.obmetra.compet.ui.college.entity.BuyLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.college.entity.LessonProgress;
import com.obmetra.compet.ui.college.entity.MaterialsBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.TrafficRemindDialog;
import com.obmetra.compet.ui.college.view.UnlockLessonDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.moment.adapter.MomentDetailAdapter;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
import com.obmetra.compet.ui.moment.mvp.contract.IContract;
import com.obmetra.compet.ui.moment.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every listener interface itself, so it serves as the presenter's view, the list's
 * load-more listener, the adapter's item callback, the live-login callback, both players'
 * callbacks, and the scroll and tab listener. Each role is registered in initView or initData.
 */
public class MomentDetailActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MomentDetailAdapter.onItem,  LoginPolyvLiveUtils.onItem, SuperPlayerView.onQcloudPlayClickItem, PolyvPlayerView.onPolyvPlayView, View.OnScrollChangeListener, TabLayout.OnTabSelectedListener {

    /**
     * Passed as the device model to both players (as the model's deviceModel and as an argument to
     * polyvPlayer.initPlay); it keeps the value 1 here.
     */
    private int mDeviceModel = 1;

    /**
     * Passed unchanged to polyvPlayer.initPlay on every polyv start.
     */
    private boolean mIsShowPortTop = true;

    /**
     * Built in initView; every request result comes back through the IContract.IView methods
     * below.
     */
    private IContract.IPresenter iPresenter;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.tl_tabTitle)
    TabLayout tlTabTitle;
    /**
     * Set in initData to the launching intent; finishActivity writes result extras into this same
     * object and returns it with setResult.
     */
    private Intent intent;
    @BindView(R.id.polyv_player)
    public PolyvPlayerView polyvPlayer;
    @BindView(R.id.iv_background_blur)
    ImageView ivBackgroundBlur;
    @BindView(R.id.iv_play_back)
    ImageView ivPlayBack;
    @BindView(R.id.iv_share)
    ImageView ivPlayShare;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_error)
    TextView tvError;


    /**
     * Rebuilt on every showShareDialog call, from either the cover URL or the app logo.
     */
    private UMImage image;

    /**
     * Id of the comment the input dialog is replying to, or "0" for a new top-level comment. It is
     * cleared to "" after a send, so the next dialog never reuses the old draft.
     */
    private String currentCommentId = "";
    private String toUid;

    /**
     * Draft text kept when the input dialog is dismissed; showCommentWindow restores it only when
     * the dialog reopens for the same comment id.
     */
    private String currentCommentContent = "";
    private GoodView goodView;

    /**
     * Null until the first detail response; purchase checks, sharing, paging, likes and comments
     * all read it.
     */
    private VideoDetailInfoBean videoDetailInfoBean;
    /**
     * Parent comment of the reply being written; addMomentCommentReplay appends the server's reply
     * to this bean's child list.
     */
    private CommentBean mCommentBean;
    private MomentDetailAdapter momentAdapter;
    private LinearLayoutManager momentManager;

    private InputCommentDialog inputCommentDialog;

    private DKShareDialog shareDialog;

    /**
     * Total shown on the bottom badge: set from each comment-list response, then changed by one on
     * every add or delete.
     */
    private int commentCount;

    /**
     * Comment paging state: page is 1-based, limit is the page size, and totalPager comes from the
     * last successful comment response.
     */
    private int page = 1, limit = 10, totalPager;

    private String share_url;

    /**
     * Stops a second tap on the unlock dialog from opening the order screen twice; onResume clears
     * it.
     */
    private boolean isOpeningSubmitOrder;

    private List<CommentBean> commentBeanList;

    /**
     * Which player started last, "qcloud" or "polyv", or null before any playback. It drives
     * back-key handling and whether updateProgress reads the polyv position.
     */
    private String backSource = null;

    /**
     * Set to the parsed start time of a qcloud live entry and handed to the player model as
     * judgeValue when its URL arrives.
     */
    private long judgeCode = 0;


    /**
     * Lesson count from the detail response, kept until the first comment page arrives and
     * setNewData builds the list.
     */
    private  int catalogueSize;

  /**
   * Course summary text cached for the same setNewData call.
   */
  private  String summary;

  /**
   * Catalogue entries shown first; its size decides whether the play overlay is shown.
   */
  private   List<LessonListBean>  lessonListOne;

   /**
    * Full catalogue, swapped in when the user taps the see-all item.
    */
   private  List<LessonListBean>  lessonListTwo;

   /**
    * Teacher entries cached until the first comment page is rendered.
    */
   private  List<MomentDetailBean.DataBean.TeacherBean> teachers;

   /**
    * Recommended courses cached until the first comment page is rendered.
    */
   private  List<MomentDetailBean.DataBean.RecommendCourseBean> courseRecommend;

    /**
     * Identify the entry now playing and its last known position; updateProgress sends all three.
     */
    private String watchTime,taskId,activityId;

    /**
     * Read from the launching intent and returned unchanged in finishActivity.
     */
    private int myLessonPosition;

    /**
     * Learning progress as an int. It is refreshed from progress responses and child-screen
     * results, handed to the PDF preview and the live room, and returned to the caller.
     */
    private int myLessonProgress;

    /**
     * Catalogue index that the iv_play button starts and that progress updates write into; every
     * play path overwrites it.
     */
    private int selectPosition = 0;

    @BindView(R.id.qcloud_player)
    public SuperPlayerView qcloudPlayer;


    /**
     * Returned to the caller; finishActivity refreshes it from the detail bean when one is loaded.
     */
    private int likeCount;

    /**
     * Like state returned to the caller, flipped by setLikeItem and setUnLikeItem.
     */
    private boolean mIsLike;

    /**
     * Stays null until the detail loads, and showShareDialog does nothing while it is null.
     */
    private  String shareCover;

    /**
     * Non-cancelable spinner shown while joining a free course or entering a polyv live room.
     */
    private CommonLoadingDialog loadingDialog;


    /**
     * Handles event-bus messages on the main thread; each branch matches one exact message string.
     * Detail-refresh messages reload the course. The three paid-play messages require login and
     * then a purchase, while the trial message requires login only. Reply messages open the input
     * dialog, and delete and address messages patch local state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("刷新须臾详情")) {
            iPresenter.getShortVideoDetail(LoginUtil.getCourseId());
        } else if (message.equals("短视频试看")){
            //非法登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
                return;
            }
            // Trial branch: no purchase check, so an unbought course can still play this entry.
            judgeLiveOrVideoType(event.getPosition());
        }else if (message.equals("短视频播放")){
            //非法登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
                return;
            }
            //是否购买
            if (videoDetailInfoBean.isBuy()) {
                judgeLiveOrVideoType(event.getPosition());
            } else {
                goPayShortVideo();
            }
        }else if (message.equals("短视频直播播放")){
            //非法登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
                return;
            }
            //是否购买
            if (videoDetailInfoBean.isBuy()) {
                judgeLiveOrVideoType(event.getPosition());
            } else {
                goPayShortVideo();
            }
        }else if (message.equals("短视频PDF文件下载")){
            //非法登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
                return;
            }
            //是否购买
            if (videoDetailInfoBean.isBuy()) {
                judgeLiveOrVideoType(event.getPosition());
            } else {
               goPayShortVideo();
            }
        }else if (message.equals("回复须臾1级评论")){
            // First-level reply: the clicked comment is both the parent and the target, so its own
            // id and creator id go to the dialog.
            mCommentBean = event.getCommentBean();
            showCommentWindow(mCommentBean.getComment_id(), mCommentBean.getCreate_uid(), 0, "回复 " + mCommentBean.getNick_name() + "：");
        }else if (message.equals("回复须臾2级评论")){
            // Second-level reply: mCommentBean still holds the top-level comment, so the reply is
            // appended under it, while fromId and toUid address the person being answered.
            mCommentBean =  event.getCommentBean();
            showCommentWindow(event.getFromId(), event.getToUid(), 0, "回复 " + event.getToNickName() + "：");
        }else if (message.equals("删除须臾评论")){
            // Pre-decrement so the badge shows the new total, e.g. 5 becomes 4 before
            // setCommentCount runs.
            setCommentCount(--commentCount);
            momentAdapter.setNewReduceCommentData();
        }else if (message.equals("更新地址")) {
            //更新地址
            if (videoDetailInfoBean != null) {
                videoDetailInfoBean.setAddressBean(event.getAddressBean());
                // Marks an address as present so later order flows find one on the bean.
                videoDetailInfoBean.setIsHaveAddress(1);
            }
        }else if (message.equals("登录后刷新须臾详情")){
            iPresenter.getShortVideoDetail(LoginUtil.getCourseId());
            // initView runs again so the polyv client, which is set up only for logged-in users,
            // is now configured; the registration guard stops a duplicate EventBus subscription.
            this.initView();
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected void initView() {
        //登录后会再次调用,避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Built once per initView; closeDialog cancels it on every path that ends a pending join
        // or live-room request.
        loadingDialog = new CommonLoadingDialog(MomentDetailActivity.this).builder().setCancelable(false);

        iPresenter = new PresenterImpl(this);


        // One shared params object sizes the blurred cover, the cover and the qcloud player to
        // full width and 0.561 of the width in height; e.g. width 1080 gives (int) 605.88 = 605.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ScreenUtils.getWidth(MomentDetailActivity.this), (int) (ScreenUtils.getWidth(MomentDetailActivity.this) * 0.561));

        ivBackgroundBlur.setLayoutParams(linearParams);


        ivBackground.setLayoutParams(linearParams);


        qcloudPlayer.setLayoutParams(linearParams);


        // Sizes the top spacer view to the status bar height, so the content starts below the bar;
        // the fullscreen callbacks hide and restore it.
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
        linearParams2.height = ScreenUtils.getStatusHeight(MomentDetailActivity.this);
        vStatus.setLayoutParams(linearParams2);


        // The polyv client needs the logged-in user's value, so it is skipped for guests and set
        // up after login by the refresh event.
        if (LoginUtil.isLogin()) {
            initPolyvClient(LoginUtil.getPolyvSecrete());
        }


        // Registers this activity as the callback target for both players and for the static
        // live-login helper.
        qcloudPlayer.setOnQcloudItemClick(this);
        polyvPlayer.setOnPolyvItemClick(this);
        LoginPolyvLiveUtils.setOnItemClick(this);

        rvMomentList.setRefreshAndLoadMoreListener(this);
        // Only load-more is enabled, which is why onRecyclerViewRefresh is empty.
        rvMomentList.setPullRefreshEnabled(false);
        rvMomentList.setLoadMoreEnabled(true);

    }

    @Override
    protected void initData() {
        // Requests the detail first; the list stays empty until getShortVideoDetail chains into
        // the first comment page.
        iPresenter.getShortVideoDetail(LoginUtil.getCourseId());
        // Tab index i matches adapter item i: onTabSelected scrolls to the tab position, and
        // onScrollChange moves the indicator to the first visible item.
        tlTabTitle.addTab(tlTabTitle.newTab().setText("简介").setTag(0));
        tlTabTitle.addTab(tlTabTitle.newTab().setText("目录").setTag(1));
        tlTabTitle.addTab(tlTabTitle.newTab().setText("推荐").setTag(2));
        tlTabTitle.addTab(tlTabTitle.newTab().setText("评论").setTag(3));


        // Share dialog created once and refilled with title, image and URL on each show.
        shareDialog = new DKShareDialog(MomentDetailActivity.this, MomentDetailActivity.this).setData(0);

        goodView = new GoodView(MomentDetailActivity.this);
        goodView.setImage(R.mipmap.icon_comment_like_select);

        intent = getIntent();

        // Defaults apply when the caller sends no extras: position 0, progress 0, not liked, 0
        // likes.
        myLessonPosition = intent.getIntExtra("position", 0);

        myLessonProgress = intent.getIntExtra("progress", 0);

        mIsLike = intent.getBooleanExtra("intent_isLike", false);

        likeCount = intent.getIntExtra("intent_like_count", 0);

        momentManager = new LinearLayoutManager(this);

        rvMomentList.setLayoutManager(momentManager);

        // The adapter gets goodView so it can play the like animation with the image set just
        // above.
        momentAdapter = new MomentDetailAdapter(MomentDetailActivity.this, MomentDetailActivity.this, goodView);

        rvMomentList.setAdapter(momentAdapter);

        momentAdapter.setOnItemClick(this);

        // Scroll and tab listeners are attached after the adapter, so both can read momentManager
        // positions.
        rvMomentList.setOnScrollChangeListener(this);

        tlTabTitle.addOnTabSelectedListener( this);

    }

    /**
     * Keeps the tab indicator on the first visible item and shows the bottom comment bar from item
     * 3 on, the comment section. E.g. first visible 1 selects the catalogue tab and hides the bar.
     */
    @Override
    public void onScrollChange(View view, int i, int i1, int oldScrollX, int oldScrollY) {
        LogcatUtil.d("当前RecyclerView的位置","momentManager.findFirstVisibleItemPosition():"+momentManager.findFirstVisibleItemPosition());
        tlTabTitle.setScrollPosition(momentManager.findFirstVisibleItemPosition(),0,true);
        if (momentManager.findFirstVisibleItemPosition()>=3){
            llBottom.setVisibility(View.VISIBLE);
        }else {
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Handles clicks on the back, share, play, retry and bottom comment-bar views.
     */
    @OnClick({R.id.iv_play_back, R.id.iv_share, R.id.iv_play, R.id.tv_error, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                if (LoginUtil.isLogin()) {
                    // The bottom bar opens a new top-level comment: ids "0", "0" and type 1, which
                    // the dialog answers through setOnPublishItem.
                    showCommentWindow("0", "0", 1, "聊聊我的想法~");
                } else {
                    LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
                }
                break;
            case R.id.iv_play_back:
                finishActivity();
                break;
            case R.id.iv_share:
                //防止快速点击
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                showShareDialog();
                break;
            case R.id.iv_play:
                //非法登录
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
                    return;
                }
                //如果是试看,直接播放
                if (momentAdapter.getCatalogueList().get(selectPosition).getIsFree().equals("1")) {
                    judgeLiveOrVideoType(selectPosition);
                } else { //是否购买
                    if (videoDetailInfoBean.isBuy()) {
                        judgeLiveOrVideoType(selectPosition);
                    } else {
                        goPayShortVideo();
                    }
                }
                break;
            case R.id.tv_error://重试
                // Retry shows the loading view and repeats the detail request; success hides it
                // through getMomentCommentList.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getShortVideoDetail(LoginUtil.getCourseId());
                break;
            default:
                break;
        }
    }


    /**
     * Starts a URL in the qcloud player. It highlights the catalogue row and records ids for
     * progress reports, releases polyv and hides the cover overlay. It then resumes from watchTime
     * and restarts the progress timer: video and live replay count time, while a running live
     * stream sends one progress report instead.
     */
    public void initPlay(String videoUrl, long judgeCode, String taskId, String activityId, String playType, int position_temp, String videoLength, String watchTime, boolean isRepaly) {


        momentAdapter.setHighLight(position_temp,videoLength);

        //接口参数
        this.taskId = taskId;
        this.watchTime = watchTime;
        this.activityId = activityId;

        this.selectPosition = position_temp;

        // Marks qcloud as the active player, so onBackPressed handles fullscreen exit and
        // updateProgress relies on setOnQcloudProgressItem for watchTime.
        backSource = "qcloud";
        //销毁保利威播放器
        polyvPlayer.release();
        //显示腾讯云播放器
        qcloudPlayer.setVisibility(View.VISIBLE);
        polyvPlayer.setVisibility(View.GONE);
        //微调隐藏控件
        initControlVisible(false);
        initSuperPlayer();
        //播放
        model2 = new SuperPlayerModel();
        model2.seekPosition = watchTime;
        model2.videoURL = videoUrl;
        model2.judgeValue = judgeCode;
        model2.deviceModel = mDeviceModel;
        qcloudPlayer.playWithMode(model2);
        // stopTimer first drops any earlier task and resets count to 0, so every new play's first
        // report comes at count 2.
        stopTimer();
        if (playType.equals("live")) {
            if (isRepaly) {
                isPause = false;
                //开启定时器
                startTimer();
            } else {
                // A running live stream gets no timer; the single progress request records that
                // the user joined.
                isPause = true;
                iPresenter.lessonProgress(initLessonProgress(taskId, activityId), LoginUtil.getEduToken());
            }
        } else if (playType.equals("video")) {
            isPause = false;
            startTimer();
        }
    }

    /**
     * Starts a polyv URL: it highlights the row, records ids, resets the qcloud player and sizes
     * the view to 16:9. It then passes the entry's media source and the qcloud view to
     * polyvPlayer.initPlay and always starts the progress timer.
     */
    public void initPolyvPlay(String videoUrl, String taskId, String activityId, String playType, int position_temp, String videoLength, String watchTime) {

        momentAdapter.setHighLight(position_temp,videoLength);
        //接口参数
        this.taskId = taskId;
        this.watchTime = watchTime;
        this.activityId = activityId;
        this.selectPosition = position_temp;

        // With backSource "polyv", updateProgress reads the polyv position each tick and back keys
        // are forwarded to the polyv player.
        backSource = "polyv";

        //销毁先结束腾讯云播放器
        qcloudPlayer.resetPlayer();

        PolyvScreenUtils.generateHeight16_9(this);

        // The catalogue list must still contain position_temp, because its media source is read
        // here.
        polyvPlayer.initPlay(videoUrl, mDeviceModel, "common", watchTime, momentAdapter.getCatalogueList().get(position_temp).getMediaSource(), qcloudPlayer, mIsShowPortTop, null, null);

        stopTimer();
        isPause = false;
        //开启定时器
        startTimer();
        // Clears keep-screen-on; only the qcloud play/pause callback turns it on.
        isScreeOn(false);


    }

    /**
     * Shows or hides the cover overlay (back, share, play button and both cover images) as one
     * group; players hide it and destroyVideoPlayer restores it.
     */
    private void initControlVisible(boolean isVisble) {
        if (isVisble) {
            ivPlayBack.setVisibility(View.VISIBLE);
            ivPlayShare.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivBackground.setVisibility(View.VISIBLE);
            ivBackgroundBlur.setVisibility(View.VISIBLE);
        } else {
            ivPlayBack.setVisibility(View.GONE);
            ivPlayShare.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);
            ivBackgroundBlur.setVisibility(View.GONE);
        }
    }

    /**
     * Replaced by each initPlay call.
     */
    private SuperPlayerModel model2;

    /**
     * Writes to the global config singleton, so the settings apply to every SuperPlayerView, not
     * just qcloudPlayer; it runs before each qcloud play.
     */
    private void initSuperPlayer() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启硬件加速
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
    }

    /**
     * Clears the order guard on return from the order screen, so the unlock dialog can open it
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //防止重复提交订单
        isOpeningSubmitOrder = false;
        polyvPlayer.onResumePolyv();
    }

    /**
     * The polyv player is always paused, and the qcloud player is paused unless in play mode 3.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //悬浮窗模式下不暂停
        if (qcloudPlayer.getPlayMode() != 3) {
            qcloudPlayer.onPause();
        }
        polyvPlayer.onPausePolyv();
    }

    //开启/关闭屏幕常亮
    private void isScreeOn(boolean isOn) {
        if (isOn) {
            //防止系统休眠自动熄灭屏幕
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    /**
     * Tears down in order: screen flag, share API, EventBus, both players, dialog and timer.
     * rvMomentList is then nulled, and refreshUI and getError check for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //防止页面销毁屏幕还处于保持常亮状态
        isScreeOn(false);
        UMShareAPI.get(MomentDetailActivity.this).release();
        EventBus.getDefault().unregister(this);
        qcloudPlayer.release();
        if (qcloudPlayer.getPlayMode() != 3) {
            qcloudPlayer.resetPlayer();
        }
        polyvPlayer.onDestoryPolyv();
        closeDialog();

        stopTimer();
        isPause = false;

        if (rvMomentList != null) {
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Increments page before the check; with totalPager 3, pages 2 and 3 are requested, and the
     * next load shows the no-more footer. Failed requests roll page back in getError and
     * getMomentCommentList.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvMomentList.setNoMoreDateNoBottom(true);
        } else {
            iPresenter.getMomentCommentList(videoDetailInfoBean.getVideoId(), page, limit, selectPosition);
        }
    }


    /**
     * Ends whichever indicator is active, load-more footer or refresh header; called after every
     * comment response or error.
     */
    public void refreshUI() {
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
    }

    /**
     * Seconds counted by the timer task; stopTimer resets it to 0, and updateProgress uses it to
     * decide when to report.
     */
    private static int count = 0;

    /**
     * Timer values are milliseconds, so the task starts almost at once; the real one-second pace
     * comes from the sleep inside the task.
     */
    private static int delay = 1;

    private static int period = 1;

    private Timer mTimer = null;

    private TimerTask mTimerTask = null;

    /**
     * Runs on the main thread for each timer tick. For polyv it converts the player position from
     * ms to whole seconds, e.g. 125400 becomes "125", and stores it on the catalogue row. It
     * reports at count 2 and then at every multiple of 60: 2, 60, 120, and so on.
     */
    private void updateProgress() {

        LogcatUtil.d("课程进度记录P", "count= :" + count + "     taskId= " + taskId + "    activityId= " + activityId + "    watchTime= " + watchTime);

        if (backSource.equals("polyv")) {
            watchTime = "" + polyvPlayer.getCurrentPosition() / 1000;
            momentAdapter.getCatalogueList().get(selectPosition).setWatchTime("" + polyvPlayer.getCurrentPosition() / 1000);
        }

        // count is read before the task increments it, so the first report is sent about two
        // seconds into playback.
        if (count == 2 || (count > 0 && (count % 60) == 0)) {
            iPresenter.lessonProgress(initLessonProgress(taskId, activityId, watchTime), LoginUtil.getEduToken());
        }
    }

    /**
     * 开启定时器，用于记录学习进度
     */
    private void startTimer() {

        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Views and the adapter may only be touched on the main thread, so the tick is
                    // posted to mHandler instead of calling updateProgress here.
                    if (mHandler != null) {
                        Message message = Message.obtain(mHandler, 0);
                        mHandler.sendMessage(message);
                    }

                    //暂停期间每秒检查一次,不计时
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                        }
                    } while (isPause);

                    count++;

                }
            };
        }

        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Cancels both the timer and the task and clears the fields, so startTimer builds new
        // ones.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Zeroing count restarts the report schedule at 2, 60, 120.
        count = 0;
    }


    /**
     * Read by the timer thread's sleep loop; true holds the counter still.
     */
    private boolean isPause = false;

    /**
     * Created with the activity on the main thread, so handleMessage runs on the main looper; what
     * 0 is the progress tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    updateProgress();
                    break;

            }
        }
    };


    @Override
    public void cancelLikeMomentComment(int code) {

    }

    @Override
    public void goDetailLike(int code, int position, VideoDetailInfoBean bean) {

    }


    @Override
    public void cancelCareUser(int code) {

    }

    /**
     * Gates unbought content: taps within 800 ms are ignored. A real price of 0 or less, e.g.
     * "0.00", offers a free join, and anything higher opens the paid unlock dialog.
     */
    private void goPayShortVideo(){
        //判断是否是免费
        if (NoFastClickUtils.isFastClick(800)) {
            return;
        }
        if (Float.parseFloat(videoDetailInfoBean.getVideoRealPrice()) <= 0) {
            showUnlockFreeLessonDialog();
        } else {
            showUnlockLessonDialog();
        }
    }

    /**
     * Checks the network before playing: Wi-Fi plays at once. Mobile data plays only if the saved
     * mobile-play preference is on, and otherwise asks through the traffic dialog. No connection
     * shows a toast.
     */
    private void judgeLiveOrVideoType(int position){
        if (NetworkStateUtil.isNetWorkConnected(MomentDetailActivity.this)){
            if (NetworkStateUtil.isWifiConnected(MomentDetailActivity.this)){
                onClickVideoPlay(position);
            }else if (NetworkStateUtil.isMobileConnected(MomentDetailActivity.this)){
                if (LoginUtil.getCan4g()) {
                    onClickVideoPlay(position);
                } else {
                    showTrafficRemindDialog(position);
                }
            }
        }else {
            ToastsUtils.toastCenter(MomentDetailActivity.this, "已进入无网络次元，请检查网络设置！");
        }

    }


    /**
     * Dispatches on the catalogue entry: publish status "error" is rejected and anything other
     * than "published" is not yet available. Play type "live" goes to onClickLivePlay and
     * "download" opens documents. Play type "video" picks a player by media source, "qcloud" or
     * "polyv".
     */
    private void onClickVideoPlay(int position){
        LessonListBean lessonListBean = momentAdapter.getCatalogueList().get(position);
        if (lessonListBean.getPublishStatus().equals("error")) {
            ToastsUtils.toastCenter(MomentDetailActivity.this, "未知视频类型");
        } else if (lessonListBean.getPublishStatus().equals("published")) {
            if (lessonListBean.getPlayType().equals("live")) {
                onClickLivePlay(position, lessonListBean);
            } else if (lessonListBean.getPlayType().equals("video")) {
                if (lessonListBean.getMediaSource().equals("qcloud")) {
                    initPlay(lessonListBean.getMediaUri(), judgeCode, lessonListBean.getVideoId(), lessonListBean.getActivityId(), lessonListBean.getPlayType(), position, lessonListBean.getVideoLength(), lessonListBean.getWatchTime(), false);
                } else if (lessonListBean.getMediaSource().equals("polyv")) {
                    initPolyvPlay(lessonListBean.getMediaUri(), lessonListBean.getVideoId(), lessonListBean.getActivityId(), lessonListBean.getPlayType(), position, lessonListBean.getVideoLength(), lessonListBean.getWatchTime());
                } else {
                    ToastsUtils.toastCenter(MomentDetailActivity.this, "未知视频类型");
                }
            } else if (lessonListBean.getPlayType().equals("download")) {
                goDownloadPdf(position, lessonListBean);
            } else {
                ToastsUtils.toastCenter(MomentDetailActivity.this, "未知视频类型");
            }
        } else {
            ToastsUtils.toastCenter(MomentDetailActivity.this, "敬请期待！");
        }
    }


    /**
     * 直播回放
     *
     * @param position
     * @param lessonListBean
     */
    private void onClickLivePlay(int position, LessonListBean lessonListBean) {
        // Compares start−now and end−now in TimeStampUtils units. More than 600 before the start
        // is too early; within 600 before the start and before the end counts as live; otherwise
        // it is a replay. E.g. start−now 900 is too early, 300 with end−now 3900 is live, and
        // end−now ≤ 0 is a replay.
        if (Long.parseLong(TimeStampUtils.toLong(lessonListBean.getStartTime()) + "") - Long.parseLong(TimeStampUtils.getLongTime() + "") > 600) {
            ToastsUtils.toastCenter(MomentDetailActivity.this, "直播未开始");
        } else if (Long.parseLong(TimeStampUtils.toLong(lessonListBean.getStartTime()) + "") - Long.parseLong(TimeStampUtils.getLongTime() + "") <= 600 && (Long.parseLong(TimeStampUtils.toLong(lessonListBean.getEndTime()) + "") - Long.parseLong(TimeStampUtils.getLongTime() + "")) > 0) {
            if (lessonListBean.getMediaSource().equals("qcloud")) {
                // The start time is saved first, because getLiveUrl later passes judgeCode into
                // initPlay.
                judgeCode = TimeStampUtils.toLong(lessonListBean.getStartTime());
                // The URL is fetched asynchronously; the presenter echoes the ids, position,
                // length and watch time back through getLiveUrl, which then calls initPlay.
                iPresenter.getLiveUrl(lessonListBean.getVideoId(), lessonListBean.getVideoId(), lessonListBean.getActivityId(), lessonListBean.getPlayType(), LoginUtil.getEduToken(), position, lessonListBean.getVideoLength(), lessonListBean.getWatchTime());
            } else if (lessonListBean.getMediaSource().equals("polyv")) {
                goPolyvLiveRoom(position, lessonListBean);
            } else {
                ToastsUtils.toastCenter(MomentDetailActivity.this, "未知视频类型");
            }
        } else {
            //回放
            if (lessonListBean.getReplayStatus().equals("generated")) {
                if (lessonListBean.getMediaSource().equals("qcloud")) {
                    iPresenter.lessonReplayUrl(lessonListBean.getVideoId(), lessonListBean.getVideoId(), lessonListBean.getActivityId(), lessonListBean.getPlayType(), LoginUtil.getEduToken(), position, lessonListBean.getVideoLength(), lessonListBean.getWatchTime());
                } else if (lessonListBean.getMediaSource().equals("polyv")) {
                    initPolyvPlay(lessonListBean.getMediaUri(), lessonListBean.getVideoId(), lessonListBean.getActivityId(), lessonListBean.getPlayType(), position, lessonListBean.getVideoLength(), lessonListBean.getWatchTime());
                }
            } else {
                ToastsUtils.toastCenter(MomentDetailActivity.this, "回放生成中，请稍等");
            }
        }
    }

    /**
     * Stops both players, then starts the asynchronous token check; the spinner stays up until
     * setOnLiveItem, setOnFailItem or setOnErrorItem closes it.
     */
    public void goPolyvLiveRoom(int position, LessonListBean lessonListBean) {
        destroyVideoPlayer(position);

        LoginPolyvLiveUtils.checkToken(LoginUtil.getPolyvAppId(), LoginUtil.getPolyvAppSecrete(), LoginUtil.getPolyvUserId(), lessonListBean.getRoomId(), lessonListBean.getTitle(), lessonListBean.getVideoId(), lessonListBean.getActivityId());

        loadingDialog.show();
    }

    /**
     * Opens course documents by count: none shows a toast. One sends a progress report and opens
     * the office browser. Several open the preview with request code 2, whose result updates
     * myLessonProgress in onActivityResult.
     */
    public void goDownloadPdf(int position, LessonListBean lessonListBean) {
        //挂起视频
        destroyVideoPlayer(position);
        List<MaterialsBean> materialsBeans = lessonListBean.getPdfDownloadBeans().getMaterialsBean();
        if (materialsBeans.size() == 0) {
            ToastsUtils.toastCenter(MomentDetailActivity.this, "暂未发布");
        } else if (materialsBeans.size() == 1) {
            //如果是单个文件
            iPresenter.lessonProgress(initLessonProgress(lessonListBean.getVideoId(), lessonListBean.getActivityId()), LoginUtil.getEduToken());
            String  officeUrl = materialsBeans.get(0).getLink();
            String  officeTitle = materialsBeans.get(0).getTitle();
            Intent intent = new Intent(MomentDetailActivity.this, OfficeBrowserActivity.class);
            intent.putExtra("intent_office_file_url",officeUrl);
            intent.putExtra("intent_office_file_name",officeTitle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MomentDetailActivity.this, PdfPreviewActivity.class);
            intent.putExtra("intent_pdf_preview", lessonListBean.getPdfDownloadBeans());
            intent.putExtra("intent_title", lessonListBean.getSubTitle());
            intent.putExtra("intent_taskId", lessonListBean.getVideoId());
            intent.putExtra("intent_activityId", lessonListBean.getActivityId());
            intent.putExtra("intent_source", "moment");
            intent.putExtra("intent_learn_progress", myLessonProgress);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Records the position so iv_play can restart this entry, stops and hides both players and
     * restores the cover overlay; backSource keeps its last value.
     */
    public void destroyVideoPlayer(int position) {
        selectPosition = position;
        qcloudPlayer.setVisibility(View.GONE);
        polyvPlayer.setVisibility(View.GONE);
        polyvPlayer.release();
        qcloudPlayer.resetPlayer();
        ivPlay.setVisibility(View.VISIBLE);
        ivBackground.setVisibility(View.VISIBLE);
        ivBackgroundBlur.setVisibility(View.VISIBLE);
        ivPlayBack.setVisibility(View.VISIBLE);
        ivPlayShare.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes at once when nothing has played; for polyv the key goes to the player. super still
     * handles the key, so onBackPressed runs as well, where the polyv case takes no branch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backSource == null) {
                finishActivity();
            } else {
                if (backSource.equals("polyv")) {
                    polyvPlayer.onKeyDownPolyv(1);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For qcloud, play mode 2 is first switched to mode 1, and only a second back finishes; other
     * states finish with result extras.
     */
    @Override
    public void onBackPressed() {
        if (backSource == null) {
            finishActivity();
        } else {
            if (backSource.equals("qcloud")) {
                //全屏时先退出全屏
                if (qcloudPlayer.getPlayMode() == 2) {
                    qcloudPlayer.requestPlayMode(1);
                } else {
                    finishActivity();
                }
            }
        }
    }

    /**
     * Closes the spinner from the free-join dialog; on success the detail reloads, so the purchase
     * flag and the play path update.
     */
    @Override
    public void buyLessons(int code, String message) {
        closeDialog();
        if (code == 0) {
            iPresenter.getShortVideoDetail(LoginUtil.getCourseId());
            ToastsUtils.toastCenter(MomentDetailActivity.this, "报名成功");
        } else {
            ToastsUtils.toastCenter(MomentDetailActivity.this, message);
        }
    }

    @Override
    public void createOrder(int code, String message, String orderId) {

    }

    /**
     * A failed load-more rolls page back, e.g. a failed page 3 request resets page to 2, so the
     * next scroll retries page 3.
     */
    @Override
    public void getError(String message) {
        if (rvMomentList != null && rvMomentList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Receives the course detail. Code 1003 logs out, opens login and finishes. Otherwise it
     * stores the detail parts and loads both cover images. On code 0 it requests comment page 1,
     * whose response builds the whole list from the cached parts.
     */
    @Override
    public void getShortVideoDetail(int code, String message, VideoDetailInfoBean videoDetailInfoBean, List<MomentDetailBean.DataBean.TeacherBean> teacher, int lessonsCount, List<LessonListBean> list, List<LessonListBean> unit, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendCourseBeans, String summary, int videoPosition) {
        //登录失效
        if (code == 1003) {
            LoginUtil.logout(this,this);
            ToastsUtils.toastCenter(this, message);
            LoginUtil.goActivityLogin(MomentDetailActivity.this, MomentDetailActivity.this);
            finish();
            return;
        }

        ivPlayShare.setClickable(true);
        this.videoDetailInfoBean = videoDetailInfoBean;
        this.teachers = teacher;
        this.catalogueSize = lessonsCount;
        this.lessonListOne = list;
        this.lessonListTwo = unit;
        this.courseRecommend = recommendCourseBeans;
        // The server's videoPosition becomes the catalogue index that the iv_play button
        // plays.
        this.selectPosition = videoPosition;
        this.summary = summary;
        // Like count, cover and favorite state are taken from the fresh bean; these feed
        // finishActivity and showShareDialog.
        likeCount = videoDetailInfoBean.getVideoLikeCount();
        shareCover = videoDetailInfoBean.getVideoCover();

        mIsLike = videoDetailInfoBean.isFavorite();
        GlideLoadUtils.getInstance().glideLoadBlurImage(this, videoDetailInfoBean.getVideoCover(), ivBackgroundBlur,R.mipmap.place_lesson_image);
        GlideLoadUtils.getInstance().glideLoadImage(this, videoDetailInfoBean.getVideoCover(), ivBackground,R.mipmap.place_lesson_image);
        if (code == 0) {
            judgeLiveOrVideoPlayType(list);
            // Resetting to page 1 makes getMomentCommentList rebuild the list with setNewData
            // instead of appending.
            page = 1;
            iPresenter.getMomentCommentList(videoDetailInfoBean.getVideoId(), page, limit, selectPosition);
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void updateAddress(int code, String message, String id) {

    }

    @Override
    public void getMomentData(int code, String message, int totalPage, List<MomentBean> list) {

    }

    /**
     * Page 1 rebuilds every section with setNewData, passing toLearnTaskPosition through to the
     * adapter; later pages only append comments. A single-page result disables further loading.
     */
    @Override
    public void getMomentCommentList(int code, String message, int totalNum, List<CommentBean> commentBeans,int  toLearnTaskPosition,int  totalPage) {
        isLoadingViewVisible(View.GONE);

        refreshUI();

        if (code == 0) {
            isErrorViewVisible(View.GONE);
            commentCount = totalNum;
            this.totalPager = totalPage;

            //设置评论数量
            setCommentCount(totalNum);

            this.commentBeanList = commentBeans;
            if (page == 1) {
                momentAdapter.setNewData(videoDetailInfoBean,teachers,catalogueSize,lessonListOne,courseRecommend,summary,totalNum, commentBeans,toLearnTaskPosition);

            } else {
                momentAdapter.loadMore(commentBeans);
            }
            if (totalPage == 1 && rvMomentList != null) {
                rvMomentList.setNoMoreDate(true);
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            // Same rollback as getError, so a failed load-more is retried on the next scroll.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goCareUser(int code) {

    }

    /**
     * Pre-increment so the badge shows the new total, e.g. 4 becomes 5, before the adapter inserts
     * the server's comment.
     */
    @Override
    public void addMomentComment(int code, String message, CommentBean bean) {
        if (code == 0) {
            setCommentCount(++commentCount);
            momentAdapter.setNewAddCommentData(bean);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void deleteComment(int code) {

    }

    /**
     * Appends the new reply under mCommentBean, creating the child list when the parent has none
     * yet. The list is set back on the bean so a newly created list is kept.
     */
    @Override
    public void addMomentCommentReplay(int code, String message, CommentChildBean bean) {
        if (code == 0) {
            List<CommentChildBean> commentChildBeans = mCommentBean.getCommentChildBeans();
            if (commentChildBeans == null) {
                commentChildBeans = new ArrayList<>();
            }
            commentChildBeans.add(bean);
            mCommentBean.setCommentChildBeans(commentChildBeans);
            momentAdapter.notifyAddChildComment();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void likeMomentComment(int code) {

    }

    @Override
    public void discountCouponList(int code, String message, List<CouponCodeBean> couponCodeBeans) {

    }

    @Override
    public void discountConversion(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo) {

    }

    /**
     * The server returns progress as a string; it is parsed to the int that is returned to the
     * caller and passed to child screens.
     */
    @Override
    public void lessonProgress(int code, String message, String learnProgress) {
        if (code == 0) {
            myLessonProgress = Integer.parseInt(learnProgress);
        }
    }

    /**
     * A non-zero code still plays when a URL came back; isRepaly true keeps the progress timer
     * running for the replay.
     */
    @Override
    public void lessonReplayUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {
        if (code != 0) {
            ToastsUtils.toastCenter(MomentDetailActivity.this, "回放生成中，请稍等");
        }
        if (playUrl != null) {
            initPlay(playUrl, judgeCode, taskId, activityId, playType, selectPosition, videoLength, watchTime, true);
        }
    }

    /**
     * isRepaly false sends initPlay down the running-live branch: one progress report and no
     * timer.
     */
    @Override
    public void getLiveUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {
        if (code != 0) {
            ToastsUtils.toastCenter(MomentDetailActivity.this, message);
        }
        if (playUrl != null) {
            initPlay(playUrl, judgeCode, taskId, activityId, playType, selectPosition, videoLength, watchTime, false);
        }
    }

    /**
     * Called once the live token check succeeds: it closes the spinner and launches the live room
     * with the user's id, name and avatar plus current progress; a failed launch shows its error
     * message.
     */
    @Override
    public void setOnLiveItem(String appId, String appSecret, String userId, String channelId, String title, String taskId, String activityId, PLVLiveChannelType liveChannelType) {
        closeDialog();
        PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(this,
                channelId, //频道号
                liveChannelType, //频道类型
                LoginUtil.getUserId(), //用户id
                LoginUtil.getUserRealName(), //用户昵称
                LoginUtil.getHead(), //用户头像地址
                title,
                taskId,
                activityId,
                myLessonProgress,
                "");

        if (!launchResult.isSuccess()) {
            ToastUtils.showShort(launchResult.getErrorMessage());
        }
    }

    @Override
    public void setOnPolyvShareItem() {
        // Share from inside the polyv player uses the same dialog as the overlay share button.
        showShareDialog();
    }

    @Override
    public void setOnPolyvShowItem() {
        // Once polyv is ready, the qcloud view and cover overlay are hidden so only the polyv view
        // shows.
        qcloudPlayer.setVisibility(View.GONE);
        polyvPlayer.setVisibility(View.VISIBLE);
        initControlVisible(false);
    }

    @Override
    public void setOnPolyvFullItem() {
        // Fullscreen hides the status spacer; setOnPolyvBackItem restores it.
        vStatus.setVisibility(View.GONE);
    }

    @Override
    public void setOnPolyvBackItem(int type) {
        // Back type 0 leaves the screen; any other type restores the status spacer after leaving
        // fullscreen.
        if (type == 0) {
            finishActivity();
        } else {
            vStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnKeyDown() {
        finishActivity();
    }

    @Override
    public void setOnPolyvPlayOrPauseItem(boolean hasPlay) {

    }

    @Override
    public void setOnDragItem() {

    }

    @Override
    public void setOnPolyvSpeedItem(int speed) {

    }

    @Override
    public void setOnPolyvBackPlay(boolean hasPlay) {

    }

    /**
     * Both live-login failures close the spinner opened in goPolyvLiveRoom.
     */
    @Override
    public void setOnFailItem(String message) {
        ToastsUtils.toastCenter(this, message);
        closeDialog();
    }

    @Override
    public void setOnErrorItem(String message) {
        ToastsUtils.toastCenter(this, "直播不存在");
        closeDialog();
    }

    @Override
    public void setFirstProgress(int firstProgress) {

    }

    @Override
    public void setSecondProgress(int secondProgress) {

    }

    @Override
    public void setEndTime(String endTime) {

    }

    @Override
    public void setCurrentTime(String currentTime) {

    }

    @Override
    public void setOnQcloudBackItem(int type) {
        // Only back type 0 finishes; other types leave the screen open.
        if (type == 0) {
            finishActivity();
        }
    }

    @Override
    public void setOnQcloudShareItem() {
        //防止快速点击
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        showShareDialog();
    }

    @Override
    public void setOnQcloudSpeedItem(float speedLevel) {

    }

    @Override
    public void setOnQcloudFullItem() {
        // Spacer hidden for fullscreen and restored when it is left, as with the polyv callbacks.
        vStatus.setVisibility(View.GONE);
    }

    @Override
    public void setOnQcloudFullBackItem() {
        vStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSeekListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {

    }

    @Override
    public void setOnQcloudHideLoadingItem() {

    }

    /**
     * The qcloud player reports its position in seconds; storing it on the catalogue row makes the
     * next start of this entry resume there, and updateProgress sends watchTime.
     */
    @Override
    public void setOnQcloudProgressItem(String seconds) {
        watchTime = seconds;
        momentAdapter.getCatalogueList().get(selectPosition).setWatchTime(seconds);
    }

    @Override
    public void getQcloudCurrentProgress(int currentProgress) {

    }

    @Override
    public void onOnQcloudPauseOrPlay(boolean isPlay) {
        // Keeps the screen on only while qcloud is playing.
        isScreeOn(isPlay);
    }

    @Override
    public void onOnQcloudBackPlay(boolean isBackPlay) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share result is forwarded to the share API first. With result code 1, request 2
        // (document preview) and request 3 both update progress, keeping the old value when the
        // extra is missing.
        UMShareAPI.get(MomentDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            switch (requestCode) {
                case 2:
                    myLessonProgress = data.getIntExtra("intent_learn_progress", myLessonProgress);
                    break;
                case 3:
                    myLessonProgress = data.getIntExtra("intent_learn_progress", myLessonProgress);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns result code 2 with position, progress, like state and like count written into the
     * launching intent. The count is re-read from the bean so likes made here are included.
     */
    private void finishActivity() {
        if (videoDetailInfoBean != null) {
            likeCount = videoDetailInfoBean.getVideoLikeCount();
        }
        intent.putExtra("position", myLessonPosition);
        intent.putExtra("progress", myLessonProgress);
        intent.putExtra("intent_isLike", mIsLike);
        intent.putExtra("intent_like_count", likeCount);
        setResult(2, intent);
        finish();
    }



    /**
     * 显示分享
     */
    private void showShareDialog() {
        if (shareCover == null) {
            return;
        }

        // 显示分享按钮
        if (!TextUtils.isEmpty(shareCover)) {
            image = new UMImage(this, shareCover);//网络图片
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);//本地文件
        }

        share_url = ApiConstants.BASE_EDU_SHARE_URL + LoginUtil.getCourseId();
        shareDialog.setInformation(videoDetailInfoBean.getVideoTitle(), "我在#大学生竞赛社区平台#，正在学习这门课程，快来看看。", image, share_url);
        shareDialog.show();
    }

    /**
     * The play button and blurred cover show only when the catalogue has at least one entry.
     */
    private void judgeLiveOrVideoPlayType(List<LessonListBean> lessonListOne) {
        if (lessonListOne.size() > 0) {
            ivPlay.setVisibility(View.VISIBLE);
            ivBackgroundBlur.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
            ivBackgroundBlur.setVisibility(View.GONE);
        }
    }

    /**
     * Serialises a purchase request to JSON with Gson; the free-join dialog passes target type
     * "courses", the course id, no coupons and empty address fields.
     */
    private String initBuyLesson(String targetType, int targetId, ArrayList<String> couponCode, String province, String city, String address, String userName, String phone) {
        BuyLessonBean buyLessonBean = new BuyLessonBean();
        buyLessonBean.setTargetType(targetType);
        buyLessonBean.setTargetId(targetId);
        buyLessonBean.setCouponCode(couponCode);
        buyLessonBean.setProvince(province);
        buyLessonBean.setCity(city);
        buyLessonBean.setAddress(address);
        buyLessonBean.setUser_name(userName);
        buyLessonBean.setPhone(phone);
        String lessonListJsonData = new Gson().toJson(buyLessonBean);
        LogcatUtil.d("传给服务器的实体类", lessonListJsonData);
        return lessonListJsonData;
    }

    /**
     * One instance is reused and mutated by both builders below, and each call serialises its
     * current fields.
     */
    LessonProgress lessonProgress = new LessonProgress();

    private String initLessonProgress(String taskId, String activityId) {
        lessonProgress.setActivityId(activityId);
        lessonProgress.setTaskId(taskId);
        String progressJsonData = new Gson().toJson(lessonProgress);
        LogcatUtil.d("传给后台的json", progressJsonData);
        return progressJsonData;
    }

    /**
     * Adds the watch time in seconds; only updateProgress uses this form.
     */
    private String initLessonProgress(String taskId, String activityId, String watchTime) {
        lessonProgress.setActivityId(activityId);
        lessonProgress.setTaskId(taskId);
        lessonProgress.setWatchTime(watchTime);
        String progressJsonData = new Gson().toJson(lessonProgress);
        LogcatUtil.d("传给后台的json", progressJsonData);
        return progressJsonData;
    }


    /**
     * 提示流量Dialog
     */
    private void showTrafficRemindDialog(int position) {
        new TrafficRemindDialog(MomentDetailActivity.this).builder()
                .setTitle("流量提示")
                .setMessage("当前为流量播放，继续播放会消耗你的流量哦~")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("继续播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickVideoPlay(position);
                    }
                })
                .setSwitchButton(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LoginUtil.setCan4g(isChecked);

                    }
                })
                .show();
    }


    /**
     * Shows the real price with a ¥ sign; confirming opens the order screen with the detail bean,
     * guarded by isOpeningSubmitOrder until the next onResume.
     */
    private void showUnlockLessonDialog() {
        new UnlockLessonDialog(MomentDetailActivity.this).builder()
                .setTitle("解锁所有课程需要支付")
                .setMessage("¥" + videoDetailInfoBean.getVideoRealPrice())
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("立即解锁", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOpeningSubmitOrder) {
                            return;
                        }
                        isOpeningSubmitOrder = true;
                        Intent intent = new Intent(MomentDetailActivity.this, SubmitMomentOrderActivity.class);
                        intent.putExtra("intent_video_detail_bean", videoDetailInfoBean);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Joining a free course parses the course id to an int, sends the purchase request and shows
     * the spinner until buyLessons closes it.
     */
    private void showUnlockFreeLessonDialog() {
        new UnlockLessonDialog(MomentDetailActivity.this).builder()
                .setTitle("是否将课程加入我的学习")
                .setMessage(null)
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("立即加入", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPresenter.buyLessons(initBuyLesson("courses", Integer.parseInt(LoginUtil.getCourseId()), null, "", "", "", "", ""), LoginUtil.getEduToken());
                        loadingDialog.show();
                    }
                })
                .show();
    }

    /**
     * Opens the comment input. It keeps the draft only when reopened for the same comment id:
     * reply to "12", type "hi", dismiss, reopen for "12" and "hi" returns, while "0" clears it.
     * The dialog style depends on whether a navigation bar is present.
     */
    private void showCommentWindow(String CommentId, String toUid, int type, String hintMessage) {

        if (!this.currentCommentId.equals(CommentId)) {
            currentCommentContent = "";
        }

        currentCommentId = CommentId;

        this.toUid = toUid;

        int style = R.style.commentDialogStyle;

        if (DisplayUtils.isNavigationBarExist(this)) {
            style = R.style.commentDialogStyle1;
        }

        inputCommentDialog = new InputCommentDialog(MomentDetailActivity.this, MomentDetailActivity.this, style, type, hintMessage, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String replyMessage) {
                //防止快速点击
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                //判断用户输入的数据是不是空数据
                if (!TextUtils.isEmpty(replyMessage)) {
                    // Replies are sent with the stored parent id and target user, and the id is
                    // then cleared so the next dialog starts with an empty draft.
                    iPresenter.addMomentCommentReplay(videoDetailInfoBean.getVideoId(), replyMessage, currentCommentId, MomentDetailActivity.this.toUid);
                    inputCommentDialog.dismiss();
                    currentCommentId = "";
                } else {
                    ToastsUtils.toastCenter(MomentDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnPublishItem(String message) {
                //防止快速点击
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                //判断用户输入的数据是不是空数据
                if (!TextUtils.isEmpty(message)) {
                    // Top-level comments send empty parent and target values.
                    iPresenter.addMomentComment(videoDetailInfoBean.getVideoId(), message, "", "");
                    inputCommentDialog.dismiss();
                    currentCommentId = "";
                } else {
                    ToastsUtils.toastCenter(MomentDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnDismissItem(String message) {
                // Keeps whatever was typed when the dialog closes without sending.
                currentCommentContent = message;
            }
        });
        inputCommentDialog.show();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Scrolls the item matching the tab index to the top; the comments tab, index 3, also
        // shows the bottom comment bar.
        momentManager.scrollToPositionWithOffset(tab.getPosition(),0);

        if (tab.getPosition()>=3){
            llBottom.setVisibility(View.VISIBLE);
        }else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Both visibility helpers check for a null view, because responses can arrive after views are
     * released.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * A zero count hides the badge instead of showing "0".
     */
    private void setCommentCount(int count) {
        tvCommentCount.setText(count + "");
        if (count == 0) {
            tvCommentCount.setVisibility(View.GONE);
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnSeeAllItem(View view,int position) {
        // Only the see-all view swaps the catalogue section to the full list from the detail
        // response.
        if (view.getId() == R.id.tv_look_all) {
            momentAdapter.setNewCatalogueData(position,lessonListTwo);

        }
    }

    @Override
    public void setLikeItem(int position) {
        // Updates the local state first, e.g. 10 likes become 11, and refreshes the row with a
        // partial payload before the request is sent.
        mIsLike = true;
        videoDetailInfoBean.setFavorite(true);
        videoDetailInfoBean.setVideoLikeCount(videoDetailInfoBean.getVideoLikeCount() + 1);
        momentAdapter.notifyItemChanged(position,"刷新须臾详情页点赞数据");

        //发送请求
        iPresenter.goDetailLike("favorite", videoDetailInfoBean.getVideoLikeId(), LoginUtil.getEduToken(), position, videoDetailInfoBean);
    }

    @Override
    public void setUnLikeItem(int position) {
        // Mirrors setLikeItem: the count drops by one and the row refreshes before the unfavorite
        // request.
        mIsLike = false;
        videoDetailInfoBean.setFavorite(false);
        videoDetailInfoBean.setVideoLikeCount(videoDetailInfoBean.getVideoLikeCount() - 1);

        momentAdapter.notifyItemChanged(position,"刷新须臾详情页点赞数据");
        //发送请求
        iPresenter.goDetailLike("unfavorite", videoDetailInfoBean.getVideoLikeId(), LoginUtil.getEduToken(), position, videoDetailInfoBean);
    }

    @Override
    public void goLike(int code, int position, MomentBean bean) {

    }

    /**
     * Safe to call before or after the spinner is shown; it only cancels an existing dialog.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        polyvPlayer.onStopPolyv();
    }


    /**
     * Configures both the SDK client and the playback client with the logged-in user's value and
     * the application context; initView calls it only when logged in.
     */
    public void initPolyvClient(String userId) {
        //Polyv SDK 相关初始化
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        //设置点播账号配置，用于点播功能
        client.setConfig(userId, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_AES_IV", getApplicationContext());
        //SDK初始化
        client.initSetting(getApplicationContext());
        //初始化崩溃日志上传
        client.initCrashReport(getApplicationContext());
        //视频播放需要用到的net client 配置方式
        PolyvVodSDKClient.getInstance().setConfig(userId, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_AES_IV");



    }

}
