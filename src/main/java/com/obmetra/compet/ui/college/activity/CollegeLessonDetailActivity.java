/*
 * Shows one course's detail page. It loads the course through the presenter, builds an
 * introduction tab and a task-list tab, and lets the user enroll, share or open a task. The
 * selected LessonTaskBean decides what opens: a text page, a materials viewer, a live room, or one
 * of two embedded players, qcloudPlayer and polyvPlayer, with backSource recording which player is
 * active. While a video plays, a Timer posts ticks to mHandler, and updateProgress uploads the
 * watch time through the presenter at fixed tick counts. Presenter results, player callbacks,
 * EventBus events and returning activities all update the shared fields, and finishActivity
 * returns the list position and progress to the caller.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.example.polyv_vod_library.util.PolyvScreenUtils;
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
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.polyv.PolyvPlayerView;
import com.obmetra.compet.polyvlive.LoginPolyvLiveUtils;
import com.obmetra.compet.polyvlive.PLVLCCloudClassActivity;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.college.entity.BuyLessonBean;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonProgress;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.MaterialsBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.fragment.LessonIntroduceFragment;
import com.obmetra.compet.ui.college.fragment.LessonListFragment;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.TrafficRemindDialog;
import com.obmetra.compet.ui.enter.evententity.LessonListEvent;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the listener for live-room login results, the listener for both
 * players' callbacks and the ViewPager page listener, so most of its public methods are callbacks
 * into this one shared state.
 */
public class CollegeLessonDetailActivity extends BaseActivity implements IContract.IView, LoginPolyvLiveUtils.onItem, SuperPlayerView.onQcloudPlayClickItem, PolyvPlayerView.onPolyvPlayView, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_background_blur)
    ImageView ivBackgroundBlur;
    @BindView(R.id.iv_play_back)
    ImageView ivPlayBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_share)
    ImageView ivPlayShare;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.qcloud_player)
    public SuperPlayerView qcloudPlayer;
    @BindView(R.id.polyv_player)
    public PolyvPlayerView polyvPlayer;
    @BindView(R.id.tl_tabTitle)
    CommonTabLayout tlTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * mTitle and mPager are rebuilt from scratch on every detail load, so a refresh replaces both
     * tabs instead of adding to them.
     */
    private ArrayList<String> mTitle;
    private ArrayList<Fragment> mPager;
    private BaseTabPagerAdapter tabPagerAdapter;
    private UMImage image;

    private CommonLoadingDialog loadingDialog;

    private IContract.IPresenter iPresenter;

    /**
     * Holds the play request given to qcloudPlayer. initPlay replaces it each time it starts a new
     * URL.
     */
    private SuperPlayerModel model2;
    private boolean mIsShowPortTop = true;
    /**
     * Passed as the device model to both players. Nothing here changes it from 1.
     */
    private int mDeviceModel = 1;
    /**
     * The last tab the user selected. A detail reload uses it to reopen the same tab after the
     * adapter is replaced.
     */
    private int selectViewPagerPosition;
    private LessonDetailInfoBean lessonDetailInfoBean;
    private DKShareDialog shareDialog;
    /**
     * Stays null until a player starts. It then holds "qcloud" or "polyv", which decides how the
     * back key is handled and whether updateProgress reads its position from polyvPlayer.
     */
    private String backSource = null;
    /**
     * Holds the start time of the last qcloud live task, set in onClickLivePlay. initPlay passes
     * it as the begin time, so on-demand videos get 0 or the last live value.
     */
    private long judgeCode = 0;

    private String taskId;
    private String activityId;
    private String watchTime;
    /**
     * Position and progress arrive as intent extras, progress is updated by presenter and activity
     * results, and finishActivity sends both back.
     */
    private int myLessonPosition, myLessonProgress;
    /**
     * Holds the launching intent, which finishActivity reuses as the result data.
     */
    private Intent intent;
    private String shareCover, share_url;
    private String link, name;
    /**
     * The task whose progress is being tracked. It is set from the course's last task on load, and
     * also by initPlay, initPolyvPlay and destroyVideoPlayer. It is read when the play button is
     * pressed and when progress events are posted.
     */
    public LessonTaskBean selectPositionBean;
    public int isCanWatch;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * A single object reused for every progress upload. Fields set by one call stay in place for
     * the next call unless they are overwritten.
     */
    LessonProgress lessonProgress = new LessonProgress();
    /**
     * count belongs to this page and is only read and changed on the main thread. stopTimer resets it.
     */
    private int count = 0;
    /**
     * delay and period are both in milliseconds for Timer.schedule. Because each run sleeps at
     * least a second, the real tick rate comes from the run body, not from period.
     */
    private static int delay = 1;
    private static int period = 1;
    /**
     * While true, a running timer task keeps sleeping instead of returning, so no further ticks
     * are posted. Live streams, material downloads and onDestroy set it to true.
     */
    private boolean isPause = false;
    private String ces;
    /**
     * Set just before the order page opens and cleared in onResume. It blocks a second tap from
     * opening the order page twice.
     */
    private boolean isOpeningSubmitOrder;
    /**
     * The course this page shows. It is taken from the intent or the stored login course id, and
     * written back to LoginUtil so the global value matches this page.
     */
    private String pageCourseId;
    private boolean pageActive;

    /**
     * Created on the main thread, so it handles messages on the main looper. Only message 0, the
     * timer tick, is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {   //handleMessage到主线程执行 更新ui
            switch (msg.what) {
                case 0:
                    updateProgress();
                    // The increment comes after updateProgress, so each check sees the count
                    // before the current tick. The first tick is seen as 0.
                    count++;
                    break;
            }
        }
    };

    /**
     * Refreshes watchTime for the polyv player and uploads progress on selected ticks. For qcloud,
     * watchTime is pushed in through setOnQcloudProgressItem instead.
     */
    private void updateProgress() {
        Log.d("课程进度记录P", "count= :" + count + "     taskId= " + taskId + "    activityId= " + activityId);
        if (backSource.equals("polyv")) {
            // The player position is divided by 1000 with integer division. For example, 125400
            // becomes "125".
            watchTime = "" + polyvPlayer.getCurrentPosition() / 1000;
            selectPositionBean.setWatchTime("" + polyvPlayer.getCurrentPosition() / 1000);
        }

        // With about one tick per second, uploads happen when count reaches 2, then 60, 120, 180
        // and so on. That is roughly two seconds after playback starts and then once a minute.
        // Count 0 is excluded, even though 0 % 60 == 0.
        if (count == 2 || (count > 0 && count % 60 == 0)) {
            iPresenter.lessonProgress(initLessonProgress(taskId, activityId, watchTime), LoginUtil.getEduToken());
        }
    }

    /**
     * Builds a new Timer and TimerTask if the fields are null and schedules them with fixed delay.
     * Callers run stopTimer first, because a cancelled Timer cannot schedule again and a TimerTask
     * cannot be scheduled twice.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            // Each run posts one tick to the main thread, which increments count after handling it.
            // It then sleeps in one-second steps for as long as isPause is true and the task has
            // not been cancelled. The Timer cannot
            // start the next run before this one returns, so with the 1 ms period ticks arrive
            // about once per second while playing and stop completely while paused.
            mTimerTask = new TimerTask() {
                private volatile boolean cancelled = false;

                @Override
                public boolean cancel() {
                    cancelled = true;
                    return super.cancel();
                }

                @Override
                public void run() {
                    if (mHandler != null) {
                        Message message = Message.obtain(mHandler, 0);
                        mHandler.sendMessage(message);
                    }
                    //isPause=false这个条件成立才结束进入下一轮定时
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException pE) {
                        }
                    } while (isPause && !cancelled);
                }
            };
        }

        // Timer.schedule with a period uses fixed-delay timing, so the next run starts about
        // period milliseconds after the previous run returns.
        if(mTimer != null && mTimerTask != null )
            mTimer.schedule(mTimerTask, delay, period);   //task被放到队列当中
    }

    /**
     * Cancels the Timer and the task, then drops both references so startTimer builds fresh ones.
     * It also clears pending ticks and resets count, so the upload schedule starts over at 2.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel(); // 使用指令关闭计时器执行的任务以及关闭计时器
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();  //将原任务从队列中移除
            mTimerTask = null;
        }
        // Removes a tick already queued on the main thread, so it cannot be counted against the
        // new count after the reset.
        mHandler.removeMessages(0);
        count = 0;
    }

    /**
     * Runs on the main thread. One message text reloads the course detail. The other stores the
     * event's address on the loaded bean and marks that an address exists. That second case does
     * nothing before the detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新课程详情")) {
            iPresenter.getLessonDetail(currentCourseId(), LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        } else if (event.getMessage().equals("更新地址")) {
            if (lessonDetailInfoBean != null) {
                lessonDetailInfoBean.setAddressBean(event.getAddressBean());
                lessonDetailInfoBean.setIsHaveAddress(1);
            }
        }
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_home_lesson_detail;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister call in onDestroy. Events are received
        // for the whole life of the page.
        EventBus.getDefault().register(this);

        // The presenter reports back through this activity's IContract.IView methods, such as
        // getLessonDetail, buyLessons and lessonProgress.
        iPresenter = new PresenterImpl(this);

        // The loading dialog cannot be dismissed by the user. It stays up until closeDialog runs
        // in a result callback.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);

        // Sizes the cover images and qcloudPlayer to the full screen width at a 0.561 ratio. For
        // example, a width of 1080 gives a height of 605 after truncation to int.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ScreenUtils.getWidth(this), (int) (ScreenUtils.getWidth(this) * 0.561));
        ivBackgroundBlur.setLayoutParams(relativeParams);
        ivBackground.setLayoutParams(relativeParams);
        qcloudPlayer.setLayoutParams(relativeParams);
        //监听ViewPager改变，记录当前页
        vpPager.addOnPageChangeListener(this);

        //调整顶部占位视图的高度为状态栏的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight(this);
        vStatus.setLayoutParams(params);

        // The polyv SDK is configured only for logged-in users, using the stored secret.
        if (LoginUtil.isLogin()) {
            initPolyvClient(LoginUtil.getPolyvSecrete());
        }


        // Registers this activity for player and live-login callbacks. LoginPolyvLiveUtils
        // receives it through a static setter.
        qcloudPlayer.setOnQcloudItemClick(this);
        polyvPlayer.setOnPolyvItemClick(this);

        LoginPolyvLiveUtils.setOnItemClick(this);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        // The course id comes from the intent extra. If that is empty, it falls back to the stored
        // course id, and a non-empty result is written back as the current stored id.
        pageCourseId = intent.getStringExtra("intent_defaultCourseId");
        if (TextUtils.isEmpty(pageCourseId)) {
            pageCourseId = LoginUtil.getCourseId();
        }
        if (!TextUtils.isEmpty(pageCourseId)) {
            LoginUtil.setCourseId(pageCourseId);
        }
        // Defaults are position 0, progress 0 and a null ces. finishActivity returns position and
        // progress even if they never change.
        myLessonPosition = intent.getIntExtra("position", 0);
        myLessonProgress = intent.getIntExtra("progress", 0);
        ces = intent.getStringExtra("intent_ces");
        // The page stays behind its loading view until getLessonDetail returns.
        iPresenter.getLessonDetail(currentCourseId(), LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        shareDialog = new DKShareDialog(this, this).setData(0);
    }

    /**
     * 页面不可见时停止保利威播放
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stops polyv playback whenever the page leaves the screen. onPause has already paused
        // both players by this point.
        polyvPlayer.onStopPolyv();
    }

    /**
     * Handles the back, play, share and pay buttons.
     */
    @OnClick({R.id.iv_play_back, R.id.iv_play, R.id.iv_share, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_back:
                finishActivity();
                break;
            case R.id.iv_play:
                //点击播放按钮
                isCanWatch = judgeMemberTimeOut();
                if (isCanWatch == 0) {
                    return;
                }
                onClickVideoPlay(selectPositionBean);
                break;
            case R.id.iv_share:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                showShareDialog();
                break;
            case R.id.tv_pay:
                // Returns early while the order page is opening or when taps come less than 800
                // apart.
                if (isOpeningSubmitOrder || NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    break;
                }
                // Members get no action here. judgeLiveOrVideoPlayType hides the bottom bar for
                // them after a detail load.
                if (lessonDetailInfoBean.isIs_member()) {
                    //暂无报名逻辑
                    break;
                }
                if (!lessonDetailInfoBean.isIs_can_buy()) {
                    ToastsUtils.toastCenter(this, lessonDetailInfoBean.getNot_can_buy_reason());
                    return;
                }

                // The price string decides the path. For example, "0.00" parses to 0 and enrolls
                // directly through buyLessons, while "99" opens the order page. A string that
                // cannot be parsed throws NumberFormatException.
                if (Float.parseFloat(lessonDetailInfoBean.getPrice()) <= 0) {
                    //直接购买课程
                    iPresenter.buyLessons(initBuyLesson(ces, "courses", Integer.parseInt(currentCourseId()), null, "", "", "", "", ""), LoginUtil.getEduToken());
                    loadingDialog.show();
                } else {
                    // The full detail bean and ces are passed on, so the order page can work
                    // without reloading the course.
                    isOpeningSubmitOrder = true;
                    Intent in = new Intent(this, SubmitLessonOrderActivity.class);
                    in.putExtra("intent_lesson_detail_bean", lessonDetailInfoBean);
                    in.putExtra("intent_ces", ces);
                    startActivity(in);
                }
                break;
        }
    }


    /**
     * 播放视频
     *
     * @param videoURL
     */
    public void initPlay(String videoURL, long timeBegin, String duration, String taskId, String activityId, String type, LessonTaskBean taskeBean, boolean isReplay) {
        // Starts a stream or file URL in qcloudPlayer for a video, live or replay task. It first
        // releases polyvPlayer and hides the cover and its controls. The type and isReplay flag
        // then decide whether progress ticks run.
        this.taskId = taskId;
        this.activityId = activityId;
        this.watchTime = duration;
        this.selectPositionBean = taskeBean;
        backSource = "qcloud";
        // Only one player is in use at a time, so polyvPlayer is released before qcloudPlayer
        // takes over the view.
        polyvPlayer.release();
        qcloudPlayer.setVisibility(View.VISIBLE);
        polyvPlayer.setVisibility(View.GONE);
        //初始化控制组件的显示
        initControlVisible(false);
        //初始化播放器
        initSuperPlayer();

        // The task's saved watch time goes in as the seek position, and timeBegin goes in as
        // judgeValue.
        model2 = new SuperPlayerModel();
        model2.videoURL = videoURL;
        model2.judgeValue = timeBegin;
        model2.seekPosition = duration;
        model2.deviceModel = mDeviceModel;
        qcloudPlayer.playWithMode(model2);
        // Stops any earlier timer before choosing a tick mode for the new task, so two tasks never
        // tick at once.
        stopTimer();
        // A live stream still running gets no ticks. Progress is uploaded once, and isPause stalls
        // any task loop. A live replay and an on-demand video both tick from a reset count.
        if (type.equals("live")) {
            if (isReplay) {
                isPause = false;
                startTimer();
            } else {
                isPause = true;
                // The two-argument overload leaves lessonProgress.watchTime as the last
                // three-argument call set it, so the upload may carry an earlier task's watch
                // time.
                iPresenter.lessonProgress(initLessonProgress(taskId, activityId), LoginUtil.getEduToken());
            }

        } else if (type.equals("video")) {
            isPause = false;
            startTimer();
        }
    }

    /**
     * 加载保利威视频
     *
     * @param videoId
     */
    public void initPolyvPlay(String videoId, String duration, String taskId, String activityId, String type, LessonTaskBean taskeBean) {
        // Plays a polyv video for a task. It first resets qcloudPlayer, sizes the screen to 16:9
        // and hands the saved watch time to polyvPlayer, then restarts progress ticks.
        this.taskId = taskId;
        this.activityId = activityId;
        this.watchTime = duration;
        this.selectPositionBean = taskeBean;
        backSource = "polyv";
        qcloudPlayer.resetPlayer();
        PolyvScreenUtils.generateHeight16_9(this);
        // polyvPlayer also receives qcloudPlayer and the media source. Visibility switches over
        // only when setOnPolyvShowItem is called back.
        polyvPlayer.initPlay(videoId, mDeviceModel, "common", duration, taskeBean.getMediaSource(), qcloudPlayer, mIsShowPortTop, null, null);

        // Restarts the tick timer from count 0. updateProgress then reads the current position
        // from polyvPlayer on each tick.
        stopTimer();
        isPause = false;
        startTimer();

        // Clears keep-screen-on. Here it is set only from qcloud play/pause callbacks, and this
        // clears any flag left behind by the qcloud player.
        isScreeOn(false);
    }

    /**
     * 设置播放器组件隐藏或者显示
     *
     * @param isShowPlayer
     */

    private void initControlVisible(boolean isShowPlayer) {
        // true shows the back, share and play buttons with both cover images. false hides all five
        // so the player controls take their place.
        if (isShowPlayer) {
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
     * 初始化播放器
     */
    private void initSuperPlayer() {
        // 针对播放器的一些自定义，参数含义可以查看 SuperPlayerGlobalConfig 中的注释
        SuperPlayerGlobalConfig mPlayerConfig = SuperPlayerGlobalConfig.getInstance();
        // 开启硬件解码
        mPlayerConfig.enableHWAcceleration = true;
        // 设置 renderType ( SuperPlayerConst.RENDER_MODE_FULL_FILL_SCREEN 或者 SuperPlayerConst.RENDER_MODE_ADJUST_RESOLUTION )
        mPlayerConfig.renderMode = 1;
    }


    @Override
    protected void onResume() {
        // Clears the order-page guard so pay works again after returning. It also stores this
        // page's course id as current again, in case another page changed it.
        super.onResume();
        isOpeningSubmitOrder = false;
        pageActive = true;
        if (!TextUtils.isEmpty(pageCourseId)) {
            LoginUtil.setCourseId(pageCourseId);
        }
        polyvPlayer.onResumePolyv();
    }

    /**
     * 页面进入后台时暂停播放
     */
    @Override
    protected void onPause() {
        // pageActive turns false before playback pauses. isPageActive lets other code check this
        // flag.
        super.onPause();
        pageActive = false;
        pausePlayback();
    }

    public String getPageCourseId() {
        return pageCourseId;
    }

    public boolean isPageActive() {
        return pageActive;
    }

    /**
     * Prefers this page's own id. If that is empty, it falls back to the stored course id, which
     * may belong to another page.
     */
    private String currentCourseId() {
        if (!TextUtils.isEmpty(pageCourseId)) {
            return pageCourseId;
        }
        return LoginUtil.getCourseId();
    }

    /**
     * Pauses both players. qcloudPlayer is skipped when its play mode is 3.
     */
    public void pausePlayback() {
        if (qcloudPlayer != null && qcloudPlayer.getPlayMode() != 3) {
            qcloudPlayer.onPause();
        }
        if (polyvPlayer != null) {
            polyvPlayer.onPausePolyv();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears keep-screen-on, releases sharing and EventBus, shuts down both players, closes
        // the dialog and stops the timer. isPause is then set so a task still sleeping exits its
        // wait.
        super.onDestroy();
        isScreeOn(false);
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        qcloudPlayer.release();
        if (qcloudPlayer.getPlayMode() != 3) {
            qcloudPlayer.resetPlayer();
        }
        polyvPlayer.onDestoryPolyv();
        closeDialog();
        stopTimer();
        isPause = true;

    }

    /**
     * Members see the play button only when the course has tasks, and the bottom buy bar is
     * hidden. Non-members see no play button but do see the bottom bar.
     */
    private void judgeLiveOrVideoPlayType(boolean is_member, List<LessonTaskBean> lessonTaskBeans) {
        if (is_member) {
            if (lessonTaskBeans.size() > 0) {
                ivPlay.setVisibility(View.VISIBLE);
                ivBackgroundBlur.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
                ivBackgroundBlur.setVisibility(View.GONE);
            }
            rlBottom.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.GONE);
            ivBackgroundBlur.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断播放权限
     */
    public int judgeMemberTimeOut() {
        // Returns 0 early when detail is missing, on a tap within 800, with no network, when not
        // logged in (the login page opens) or for non-members (the toast gives the reason).
        // Logged-in members get 1 on Wi-Fi.
        if (lessonDetailInfoBean == null) {
            return 0;
        }
        // Also throttles, so a second play tap within the window is ignored even when playing is
        // allowed.
        if (NoFastClickUtils.isFastClick(800)) {
            return 0;
        }

        if (!NetworkStateUtil.isNetWorkConnected(this)) {
            ToastsUtils.toastCenter(this, "已进入无网络次元，请检查网络设置！");
            return 0;
        }

        if (!LoginUtil.isLogin()) {
            //前往登录页面
            LoginUtil.goActivityLogin(this, this);
        } else {
            if (!lessonDetailInfoBean.isIs_member()) {
                if (!lessonDetailInfoBean.isIs_can_buy()) {
                    ToastsUtils.toastCenter(this, lessonDetailInfoBean.getNot_can_buy_reason());
                } else {
                    ToastsUtils.toastCenter(this, "请先购买课程");
                }
                return 0;
            }

            if (NetworkStateUtil.isWifiConnected(this)) {
                return 1;
            }

            if (NetworkStateUtil.isMobileConnected(this)) {
                // On mobile data without the saved allow flag, the data-usage dialog is shown and
                // 0 is returned. Its continue button then plays the task directly.
                if (!LoginUtil.getCan4g()) {
                    showTrafficRemindDialog();
                    return 0;
                } else {
                    return 1;
                }
            }
            // Connected, but neither Wi-Fi nor mobile (other network types): playback is allowed.
            return 1;
        }
        return 0;
    }

    /**
     * Checks the task's status before routing. "error" and every status except "published" show a
     * toast, so only published tasks reach playTaskByType.
     */
    public void onClickVideoPlay(LessonTaskBean taskeBean) {
        if (taskeBean == null) {
            ToastsUtils.toastCenter(this, "任务为null");
            return;
        }
        if (taskeBean.getStatus().equals("error")) {
            ToastsUtils.toastCenter(this, "未知视频类型");
            return;
        }
        if (!taskeBean.getStatus().equals("published")) {
            ToastsUtils.toastCenter(this, "敬请期待！");
            return;
        }
        playTaskByType(taskeBean);
    }

    /**
     * Routes by task type: text, download, live or video. Videos are further split by media source
     * into qcloudPlayer or polyvPlayer. Any other type or source shows the unknown-type toast.
     */
    private void playTaskByType(LessonTaskBean taskeBean) {
        if (taskeBean.getType().equals("text")) {
            //图文
            pictureTextShow(taskeBean);
        } else if (taskeBean.getType().equals("download")) {
            //下载
            goDownloadPdf(taskeBean);
        } else if (taskeBean.getType().equals("live")) {
            //直播
            onClickLivePlay(taskeBean);
        } else if (taskeBean.getType().equals("video")) {
            //点播
            if (taskeBean.getMediaSource().equals("qcloud")) {
                //播放腾讯视频
                initPlay(taskeBean.getMediaUri(), judgeCode, taskeBean.getWatchTime(), taskeBean.getId(), taskeBean.getActivityId(), taskeBean.getType(), taskeBean, false);
            } else if (taskeBean.getMediaSource().equals("polyv")) {
                //播放保利威视频
                initPolyvPlay(taskeBean.getMediaUri(), taskeBean.getWatchTime(), taskeBean.getId(), taskeBean.getActivityId(), taskeBean.getType(), taskeBean);
            } else {
                ToastsUtils.toastCenter(this, "未知视频类型");
            }
        } else {
            ToastsUtils.toastCenter(this, "未知视频类型");
        }

    }

    /**
     * Compares start and end times against the current time, in the units TimeStampUtils returns.
     * More than 10 * 60 before the start shows not-started. From then until the end, the live
     * stream opens. After the end, a generated replay plays.
     */
    private void onClickLivePlay(LessonTaskBean taskeBean) {
        //开播前10分钟内至结束前进入直播，结束后播放回放
        if (TimeStampUtils.toLong(taskeBean.getStartTime()) - TimeStampUtils.getLongTime() > (10 * 60)) {
            ToastsUtils.toastCenter(this, "直播未开始");
        } else if ((TimeStampUtils.toLong(taskeBean.getStartTime()) - TimeStampUtils.getLongTime() <= (10 * 60)) && (TimeStampUtils.toLong(taskeBean.getEndTime()) - TimeStampUtils.getLongTime()) > 0) {
            if (taskeBean.getMediaSource().equals("qcloud")) {
                // Stores the live start time for getLiveUrl's callback, which passes it into
                // initPlay as the begin time.
                judgeCode = TimeStampUtils.toLong(taskeBean.getStartTime());
                iPresenter.getLiveUrl(taskeBean.getWatchTime(), taskeBean.getId(), taskeBean.getActivityId(), taskeBean.getType(), LoginUtil.getEduToken(), taskeBean);
            } else if (taskeBean.getMediaSource().equals("polyv")) {
                goPolyvLiveRoom(taskeBean);
            } else {
                ToastsUtils.toastCenter(this, "未知视频类型");
            }
        } else {
            //已结束
            if (taskeBean.getReplayStatus().equals("generated")) {
                // A qcloud replay URL is requested from the presenter and played in
                // lessonReplayUrl. A polyv replay plays at once from the media URI.
                if (taskeBean.getMediaSource().equals("qcloud")) {
                    iPresenter.lessonReplayUrl(taskeBean.getWatchTime(), taskeBean.getId(), taskeBean.getActivityId(), taskeBean.getType(), LoginUtil.getEduToken(), taskeBean);
                } else if (taskeBean.getMediaSource().equals("polyv")) {
                    initPolyvPlay(taskeBean.getMediaUri(), taskeBean.getWatchTime(), taskeBean.getId(), taskeBean.getActivityId(), taskeBean.getType(), taskeBean);
                }

            } else {
                ToastsUtils.toastCenter(this, "回放生成中，请稍等");
            }
        }
    }

    /**
     * 图文跳转
     *
     * @param taskeBean
     */
    public void pictureTextShow(LessonTaskBean taskeBean) {
        // destroyVideoPlayer also makes this task the selected one, so the status extra below
        // comes from this task. Results come back on request code 2.
        destroyVideoPlayer(taskeBean);
        String content = taskeBean.getContent();
        String title = taskeBean.getTitle();
        Intent in = new Intent(this, PictureTextActivity.class);
        in.putExtra("intent_text_content", content);
        in.putExtra("intent_text_title", title);
        in.putExtra("intent_taskId", taskeBean.getId());
        in.putExtra("intent_activityId", taskeBean.getActivityId());
        in.putExtra("intent_learn_progress", myLessonProgress);
        in.putExtra("intent_learn_status", selectPositionBean.getTask_result_status());
        startActivityForResult(in, 2);
    }

    /**
     * 下载&查看文件
     *
     * @param taskeBean
     */
    public void goDownloadPdf(LessonTaskBean taskeBean) {
        // Setting isPause first stalls any tick loop still running, because downloads have no
        // playback to track.
        isPause = true;
        destroyVideoPlayer(taskeBean);
        List<MaterialsBean> materialsList = taskeBean.getMaterials();
        int materialsListSize = materialsList.size();
        // No materials shows a toast. One material opens directly and reports progress at once.
        // More than one opens the preview list, which reports back on request code 2.
        if (materialsListSize == 0) {
            ToastsUtils.toastCenter(this, "暂未发布");
        } else if (materialsListSize == 1) {
            link = materialsList.get(0).getLink();
            name = materialsList.get(0).getTitle();
            // Links containing this path open in the system browser. All other single links open
            // in the in-app office viewer.
            if (link.contains("redirect_outside_page/index")) {
                // 跳转外部浏览器
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } else {
                Intent in = new Intent(this, OfficeBrowserActivity.class);
                in.putExtra("intent_office_file_url", link);
                in.putExtra("intent_office_file_name", name);
                startActivity(in);
            }
            // Progress for a single material is uploaded as soon as it is opened, with no result
            // callback.
            iPresenter.lessonProgress(initLessonProgress(taskeBean.getId(), taskeBean.getActivityId()), LoginUtil.getEduToken());
        } else {
            Intent in = new Intent(this, PdfPreviewActivity.class);
            in.putExtra("intent_pdf_preview", (Serializable) taskeBean.getMaterials());
            in.putExtra("intent_title", taskeBean.getTitle());
            in.putExtra("intent_taskId", taskeBean.getId());
            in.putExtra("intent_activityId", taskeBean.getActivityId());
            in.putExtra("intent_task_status", taskeBean.getTask_result_status());
            in.putExtra("intent_source", "lesson");
            in.putExtra("intent_learn_progress", myLessonProgress);
            in.putExtra("intent_learn_status", selectPositionBean.getTask_result_status());
            startActivityForResult(in, 2);
        }
    }

    /**
     * 不播放，销毁视频播放，恢复初始状态
     */
    public void destroyVideoPlayer(LessonTaskBean taskeBean) {
        // Puts the page back in its cover state: both players are hidden and stopped, and the
        // play, back and share controls return. It also records the task that replaced playback.
        this.selectPositionBean = taskeBean;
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
     * 保利威跳转直播
     */
    public void goPolyvLiveRoom(LessonTaskBean taskeBean) {
        // checkToken reports back through setOnLiveItem, setOnFailItem or setOnErrorItem, and each
        // of these closes the loading dialog shown here.
        destroyVideoPlayer(taskeBean);
        LoginPolyvLiveUtils.checkToken(LoginUtil.getPolyvAppId(), LoginUtil.getPolyvAppSecrete(), LoginUtil.getPolyvUserId(), taskeBean.getRoom_id(), taskeBean.getTitle(), taskeBean.getId(), taskeBean.getActivityId());
        loadingDialog.show();
    }

    /**
     * 监听系统的back按键
     */
    @Override
    public void onBackPressed() {
        // Handles back when no player is active, or when qcloudPlayer is active. In full-screen
        // mode 2 it returns to mode 1; otherwise the page closes. Back for polyv is handled in
        // onKeyDown.
        if (backSource == null) {
            finishActivity();
        } else if (backSource.equals("qcloud")) {
            if (qcloudPlayer.getPlayMode() == 2) {
                //腾讯全屏变竖屏
                qcloudPlayer.requestPlayMode(1);
            } else {
                finishActivity();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the page closes when no player has started. When polyv is active, the
        // key goes to polyvPlayer. The event then goes on to the superclass in all cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backSource == null) {
                finishActivity();
            } else if (backSource.equals("polyv")) {
                //点击物理按键“返回”，交给保利威播放器处理
                polyvPlayer.onKeyDownPolyv(1);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 立即购买
     *
     * @param code
     * @param msg
     */
    @Override
    public void buyLessons(int code, String msg) {
        // Result of free enrollment. The dialog closes first. On code 0 the detail reloads so the
        // page shows the member state; otherwise the server message is shown.
        closeDialog();
        if (code == 0) {
            iPresenter.getLessonDetail(currentCourseId(), LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
            ToastsUtils.toastCenter(this, "报名成功");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }

    }

    @Override
    public void updateAddress(int code, String msg, String addressId) {

    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {

    }

    /**
     * 回放
     *
     * @param code
     * @param msg
     * @param playUrl
     * @param watchTime
     * @param taskId
     * @param activityId
     * @param playType
     * @param lessonTaskBean
     */
    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
        // A nonzero code shows the replay-pending toast, but a non-null URL still plays as a
        // replay with ticks.
        if (code != 0) {
            ToastsUtils.toastCenter(this, "回放生成中，请稍等");
        }
        if (playUrl != null) {
            initPlay(playUrl, judgeCode, watchTime, taskId, activityId, playType, lessonTaskBean, true);
        }
    }

    /**
     * 直播
     *
     * @param code
     * @param msg
     * @param playUrl
     * @param watchTime
     * @param taskId
     * @param activityId
     * @param playType
     * @param lessonTaskBean
     */
    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
        // A nonzero code shows the server message, but a non-null URL still plays. The begin time
        // comes from judgeCode, set when the live request was made.
        if (code != 0) {
            ToastsUtils.toastCenter(this, msg);
        }
        if (playUrl != null) {
            initPlay(playUrl, judgeCode, watchTime, taskId, activityId, playType, lessonTaskBean, false);
        }
    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {
        if (code == 0) {
            // progress must be a whole-number string. The selected task and its new status are posted
            // so the list can update.
            myLessonProgress = Integer.parseInt(progress);
            EventBus.getDefault().post(new LessonListEvent(true, selectPositionBean, status));
        }
    }


    /**
     * 直接课程购买
     *
     * @param ces
     * @param targetId
     * @param couponCode
     * @return
     */
    private String initBuyLesson(String ces, String targetType, int targetId, ArrayList<String> couponCode, String province, String city, String address, String user_name, String phone) {
        // Serializes the purchase request with Gson. Null fields such as a missing coupon list are
        // left out of the JSON by Gson's default settings.
        BuyLessonBean buyLessonBean = new BuyLessonBean();
        buyLessonBean.setCes(ces);
        buyLessonBean.setTargetType(targetType);
        buyLessonBean.setTargetId(targetId);
        buyLessonBean.setCouponCode(couponCode);
        buyLessonBean.setProvince(province);
        buyLessonBean.setCity(city);
        buyLessonBean.setAddress(address);
        buyLessonBean.setUser_name(user_name);
        buyLessonBean.setPhone(phone);

        Gson gson = new Gson();
        String s = gson.toJson(buyLessonBean);

        Log.d("传给服务器的实体类", s);
        return s;
    }

    /**
     * Writes task id, activity id and watch time into the shared lessonProgress and returns its
     * JSON for the presenter.
     */
    private String initLessonProgress(String taskId, String activityId, String watchTime) {
        lessonProgress.setActivityId(activityId);
        lessonProgress.setTaskId(taskId);
        lessonProgress.setWatchTime(watchTime);
        Gson gson = new Gson();
        String s = gson.toJson(lessonProgress);

        LogcatUtil.d("传给后台的json", s);
        return s;
    }

    /**
     * Changes only the task and activity ids. Whatever watch time the shared object already holds
     * is sent as it is.
     */
    private String initLessonProgress(String taskId, String activityId) {
        lessonProgress.setActivityId(activityId);
        lessonProgress.setTaskId(taskId);
        Gson gson = new Gson();
        String s = gson.toJson(lessonProgress);

        LogcatUtil.d("传给后台的json", s);
        return s;
    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {
        // Code 1201 logs the user out, opens the login page and closes this page. Code 200 with a
        // non-empty third-party link opens that link and closes this page instead of showing the
        // detail.
        if (code == 1201) {
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            finishActivity();
            return;
        }

        if (code == 200 && lessonDetailInfoBean != null) {
            if (openThirdLinkAndFinish(lessonDetailInfoBean.getThird_link())) {
                return;
            }
        }

        isLoadingViewVisible(View.GONE);
        ivPlayShare.setClickable(true);
        // From here the bean is used for any code, apart from 1201 or a third-party link. Events
        // and the member layout are applied only on code 200.
        this.lessonDetailInfoBean = lessonDetailInfoBean;

        //记住上传的需要携带的信息
        selectPositionBean = lastLessonTaskBean;
        // The play button shows only when the course has a last task. judgeLiveOrVideoPlayType may
        // override it on code 200.
        if (lastLessonTaskBean == null) {
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
        }
        // shareCover stays null until this point, and showShareDialog does nothing while it is
        // null.
        shareCover = lessonDetailInfoBean.getCover();
        //初始化viewpager的数据
        mTitle = new ArrayList<>();
        // The second tab title comes from the course's type name. Both fragments are created
        // without arguments and get their data from the events posted below.
        mPager = new ArrayList<>();
        mTitle.add("课程介绍");
        mTitle.add(lessonDetailInfoBean.getTypeName());
        mPager.add(new LessonIntroduceFragment());
        mPager.add(new LessonListFragment());
        tabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTitle, mPager);
        vpPager.setAdapter(tabPagerAdapter);

        //绑定
        tlTabTitle.setupWithViewPager(vpPager);
        // Restores the previously selected tab, since setting a new adapter would otherwise leave
        // the pager on the first page.
        tlTabTitle.onPageSelected(selectViewPagerPosition);
        vpPager.setCurrentItem(selectViewPagerPosition);

        GlideLoadUtils.getInstance().glideLoadBlurImage(this, lessonDetailInfoBean.getCover(), ivBackgroundBlur, R.mipmap.place_lesson_image);
        GlideLoadUtils.getInstance().glideLoadImage(this, lessonDetailInfoBean.getCover(), ivBackground, R.mipmap.place_lesson_image);

        if (code == 200) {
            //1、传输课程详情数据给课程介绍
            EventBus.getDefault().post(lessonDetailInfoBean);
            //2、传输课程Task数据给Task列表
            LessonListEvent lessonListEvent = new LessonListEvent(false, lessonTaskBeanList, lessonDetailInfoBean.isIs_member(), selectPositionBean);
            // The course id goes with the task list, so receivers can link the tasks to this
            // page's course.
            lessonListEvent.setCourseId(currentCourseId());
            EventBus.getDefault().post(lessonListEvent);
            //底部课程类型判断，播放按钮或者报名按钮显示和隐藏
            judgeLiveOrVideoPlayType(lessonDetailInfoBean.isIs_member(), lessonTaskBeanList);
        }
        // The price is shown for any code that reaches this point, with a currency sign added in
        // front of the raw string.
        tvPrice.setText("¥" + lessonDetailInfoBean.getPrice());
    }


    /**
     * 微信支付
     *
     * @param code
     * @param msg
     * @param weChatBean
     */
    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }


    /**
     * 支付宝支付
     *
     * @param code
     * @param msg
     * @param alipayInfo
     */
    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {

    }

    @Override
    public void getError(String errorMsg) {

    }

    /**
     * Live-room login succeeded. The loading dialog closes and the live activity starts with the
     * user's profile, the current progress and the selected task's status. A failed launch shows
     * its error message.
     */
    @Override
    public void setOnLiveItem(String pLVLCLiveAppId, String pLVLCLiveAppSecret, String pLVLCLiveUserId, String channelId, String liveId, String roomId, String sessionId, PLVLiveChannelType liveChannelType) {
        closeDialog();
        PLVLaunchResult result = PLVLCCloudClassActivity.launchLive(this, channelId, liveChannelType, LoginUtil.getUserId(), LoginUtil.getUserRealName(), LoginUtil.getHead(), liveId, roomId, sessionId, myLessonProgress, selectPositionBean.getTask_result_status());
        if (!result.isSuccess()) {
            ToastUtils.showShort(result.getErrorMessage());
        }
    }


    /**
     * Both failure paths close the loading dialog. One shows the message it was given; the other
     * shows a fixed live-not-found text.
     */
    @Override
    public void setOnFailItem(String msg) {
        ToastsUtils.toastCenter(this, msg);
        closeDialog();
    }

    @Override
    public void setOnErrorItem(String msg) {
        ToastsUtils.toastCenter(this, "直播不存在");
        closeDialog();
    }

    @Override
    public void setOnQcloudBackItem(int backIndex) {
        // Only back index 0 closes the page. Other values are left to the player.
        if (backIndex == 0) {
            finishActivity();
        }
    }

    @Override
    public void setOnQcloudShareItem() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        showShareDialog();
    }

    @Override
    public void setCurrentTime(String currentTime) {

    }

    @Override
    public void setEndTime(String endTime) {

    }

    @Override
    public void setOnQcloudSpeedItem(float speed) {

    }

    @Override
    public void setOnQcloudHideLoadingItem() {

    }

    /**
     * The polyv player signals it is ready to show, so the views switch from qcloudPlayer and the
     * cover controls to polyvPlayer.
     */
    @Override
    public void setOnPolyvShowItem() {
        qcloudPlayer.setVisibility(View.GONE);
        polyvPlayer.setVisibility(View.VISIBLE);
        initControlVisible(false);
    }

    @Override
    public void setOnPolyvPlayOrPauseItem(boolean isPlay) {

    }

    @Override
    public void setOnPolyvBackPlay(boolean isBack) {

    }

    @Override
    public void setOnPolyvBackItem(int backIndex) {
        // Index 0 closes the page. Other values mean the player left full screen, so the
        // status-bar spacer hidden in setOnPolyvFullItem is shown again.
        if (backIndex == 0) {
            finishActivity();
        } else {
            vStatus.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setOnPolyvShareItem() {
        showShareDialog();
    }

    @Override
    public void setOnKeyDown() {
        finishActivity();
    }

    @Override
    public void setOnPolyvSpeedItem(int speed) {

    }

    @Override
    public void setOnPolyvFullItem() {
        vStatus.setVisibility(View.GONE);
    }

    @Override
    public void setOnDragItem() {

    }

    @Override
    public void setFirstProgress(int firstProgress) {

    }

    @Override
    public void setSecondProgress(int secondPercent) {

    }

    @Override
    public void setSeekListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {

    }

    /**
     * The qcloud player reports progress through this callback. The value is stored both here and
     * on the selected task for the next timer upload.
     */
    @Override
    public void setOnQcloudProgressItem(String watchTime) {
        this.watchTime = watchTime;
        selectPositionBean.setWatchTime(watchTime);
    }

    @Override
    public void getQcloudCurrentProgress(int progress) {

    }

    @Override
    public void setOnQcloudFullItem() {
        vStatus.setVisibility(View.GONE);
    }

    @Override
    public void setOnQcloudFullBackItem() {
        vStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOnQcloudBackPlay(boolean isBack) {

    }

    @Override
    public void onOnQcloudPauseOrPlay(boolean isPlay) {
        // Keeps the screen on only while qcloud playback runs.
        isScreeOn(isPlay);
    }


    private void finishActivity() {
        // The extras are written into the launching intent and returned with result code 2, so the
        // caller can update that list row.
        intent.putExtra("position", myLessonPosition);
        intent.putExtra("progress", myLessonProgress);
        setResult(2, intent);
        finish();
    }

    /**
     * Returns true after trying to open the trimmed link and finishing the page. A null, empty or
     * whitespace-only link returns false and the detail is shown.
     */
    private boolean openThirdLinkAndFinish(String thirdLink) {
        if (TextUtils.isEmpty(thirdLink)) {
            return false;
        }
        String link = thirdLink.trim();
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        // Any error while starting the viewer is ignored, so the page still closes.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            // 无法打开的链接忽略，仍关闭当前页面
        }
        finishActivity();
        return true;
    }

    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Uses the cover image, or the app logo when the cover is empty. The share URL is the share
     * base plus the current course id.
     */
    private void showShareDialog() {
        if (shareCover == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareCover)) {
            image = new UMImage(this, shareCover);
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);
        }

        share_url = ApiConstants.BASE_EDU_SHARE_URL + currentCourseId();
        shareDialog.setInformation(lessonDetailInfoBean.getTitle(), "我在#大学生竞赛社区平台#，正在学习这门课程，快来看看。", image, share_url);
        shareDialog.show();
    }


    /**
     * The data-usage dialog. Cancel does nothing. The switch saves whether mobile playback is
     * allowed from now on.
     */
    private void showTrafficRemindDialog() {
        new TrafficRemindDialog(CollegeLessonDetailActivity.this)
                .builder()
                .setTitle("流量提示")
                .setMessage("当前为流量播放，继续播放会消耗你的流量哦~")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("继续播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls onClickVideoPlay directly, skipping judgeMemberTimeOut, so
                        // pressing continue does not bring this dialog back.
                        onClickVideoPlay(selectPositionBean);
                    }
                })
                .setSwitchButton(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LoginUtil.setCan4g(isChecked);
                    }
                }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the sharing SDK first, so share callbacks work whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only result code 1 updates progress. Request codes 2 and 3 read the returned progress
        // (keeping the old value if it is missing) and post a list update only when the task's
        // status changed.
        if (resultCode == 1) {
            switch (requestCode) {
                case 2:
                    myLessonProgress = data.getIntExtra("intent_learn_progress", myLessonProgress);
                    String lessonStatus = data.getStringExtra("intent_learn_status");
                    if (!selectPositionBean.getTask_result_status().equals(lessonStatus)) {
                        EventBus.getDefault().post(new LessonListEvent(true, selectPositionBean, lessonStatus));
                    }
                    break;
                case 3:
                    myLessonProgress = data.getIntExtra("intent_learn_progress", myLessonProgress);
                    String lessonStatus1 = data.getStringExtra("intent_learn_status");
                    if (!selectPositionBean.getTask_result_status().equals(lessonStatus1)) {
                        EventBus.getDefault().post(new LessonListEvent(true, selectPositionBean, lessonStatus1));
                    }
                    break;
            }
        }
    }


    /**
     * true adds keep-screen-on to the window, and false clears it.
     */
    private void isScreeOn(boolean status) {
        if (status) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the selected tab so getLessonDetail can restore it after rebuilding the adapter.
        selectViewPagerPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 初始化保利威SDK
     *
     * @param secret
     */
    public void initPolyvClient(String secret) {
        //调用sdk前，设置相关配置
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        //设置点播频道的配置, 参数分别为：账号id及两个点播token
        client.setConfig(secret, "YOUR_POLYV_VOD_TOKEN_1", "YOUR_POLYV_VOD_TOKEN_2", getApplicationContext());
        // 初始化setting相关配置，播放器初始化前必须先初始化setting
        client.initSetting(getApplicationContext());
        // Initializes settings and crash reporting against the application context after
        // setConfig, since players need settings initialized first.
        client.initCrashReport(getApplicationContext());
        // The second VOD client gets the same secret and tokens as PolyvSDKClient above.
        PolyvVodSDKClient.getInstance().setConfig(secret, "YOUR_POLYV_VOD_TOKEN_1", "YOUR_POLYV_VOD_TOKEN_2");
    }
}
