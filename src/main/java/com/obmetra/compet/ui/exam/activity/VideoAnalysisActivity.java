/*
 * Plays one video whose URL comes from the launching intent's "intent_url" extra, in a player view
 * bound by ButterKnife. initView first sets global player preferences, then builds a play model
 * and starts playback, and only after that registers the activity as the player's listener. Player
 * callbacks flow back into the activity: the pause/play status drives the keep-screen-on flag, and
 * progress updates are stored in watchTime. The lifecycle methods pause or tear down the player
 * depending on its current play mode.
 */
package com.obmetra.compet.ui.exam.activity;

import android.view.WindowManager;

import butterknife.BindView;

import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;

/**
 * 类名称：解析页
 */

public class VideoAnalysisActivity extends BaseActivity implements SuperPlayerView.onQcloudPlayClickItem {

    @BindView(R.id.qcloud_player)
    public SuperPlayerView qcloudPlayer;
    private SuperPlayerModel model2;
    /**
     * Progress string reported by the player, copied into the model's seekPosition when playback
     * is set up; on that first setup it is still "0", because the listener is registered only
     * after playWithMode.
     */
    private String watchTime = "0";
    private int mDeviceModel = 1;
    private boolean mIsShowPortTop=true;  //是否显示 头部标题 竖屏时

    @Override
    public void getQcloudCurrentProgress(int pos) {

    }

    @Override
    public void onOnQcloudPauseOrPlay(boolean status) {
        // Passes the player's status straight to isScreeOn: true keeps the screen awake and false
        // lets it sleep.
        isScreeOn(status);
    }

    @Override
    public void onOnQcloudBackPlay(boolean status) {

    }

    @Override
    public void setOnQcloudProgressItem(String progress) {
        watchTime = progress;
    }

    @Override
    public void setOnQcloudSpeedItem(float speedLevel) {

    }

    @Override
    public void setOnQcloudBackItem(int index) {
        // Only index 0 closes the activity; every other back-button index is ignored.
        if (index == 0) {
            finish();
        }
    }

    @Override
    public void setOnQcloudFullBackItem() {

    }

    @Override
    public void setOnQcloudFullItem() {

    }

    @Override
    public void setOnQcloudShareItem() {

    }

    @Override
    public void setOnQcloudHideLoadingItem() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_video_analysis;
    }

    @Override
    protected void initView() {
        String intentUrl = getIntent().getStringExtra("intent_url");

        initSuperPlayer();
        initPlay(intentUrl);

        qcloudPlayer.setOnQcloudItemClick(this);
    }

    @Override
    protected void initData() {

    }

    private void initSuperPlayer() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
    }

    private void initPlay(String intentUrl) {
        model2 = new SuperPlayerModel();
        model2.videoURL = intentUrl;
        model2.seekPosition = watchTime;
        model2.isShowShare = false;
        model2.isShowPortTop = mIsShowPortTop;
        model2.deviceModel = mDeviceModel;
        qcloudPlayer.playWithMode(model2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 3: floating-window play mode
        if (qcloudPlayer.getPlayMode() != 3) {
            qcloudPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //一定要释放
        isScreeOn(false);
        // The keep-screen-on flag is cleared before release, and resetPlayer is skipped in mode 3,
        // so floating-window playback is not reset along with the activity.
        qcloudPlayer.release();
        if (qcloudPlayer.getPlayMode() != 3) {
            qcloudPlayer.resetPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        // 2: fullscreen, 1: window
        if (qcloudPlayer.getPlayMode() == 2) {
            // Leaving fullscreen for window mode uses up the back press instead of closing the
            // page.
            qcloudPlayer.requestPlayMode(1);
        } else {
            finish();
        }
    }

    /**
     * 不熄灭屏幕
     *
     * @param flag true不熄屏
     */
    private void isScreeOn(boolean flag) {
        if (flag)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
