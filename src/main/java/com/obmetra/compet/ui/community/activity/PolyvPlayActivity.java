/*
 * Plays a Polyv on-demand video, named by a value from the launching intent, inside a
 * PolyvPlayerView, and shows the author's avatar, name, date and title beneath it. initView
 * configures both Polyv SDK clients before it asks the player to start. From then on the player
 * reports back through the onPolyvPlayView callbacks, which this activity turns into updates to
 * its time labels, seek bar, pause overlay and back arrow. Speed changes go through a SpeedDialog,
 * whose tapped index is mapped to a player speed. Sharing builds a link from the course ID for
 * DKShareDialog. Lifecycle events and the back key are forwarded to the player so it can pause,
 * resume and release along with the screen.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.example.polyv_vod_library.util.PolyvScreenUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.polyv.PolyvPlayerView;
import com.obmetra.compet.ui.community.widget.view.SpeedBean;
import com.obmetra.compet.ui.community.widget.view.SpeedDialog;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.view.DKShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 保利威视频播放
 */
public class PolyvPlayActivity extends BaseActivity implements PolyvPlayerView.onPolyvPlayView, SpeedDialog.onItem {
    @BindView(R.id.polyv_player)
    public PolyvPlayerView polyvPlayer;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.curr_time)
    TextView currTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.ll_full_screen)
    LinearLayout llFullScreen;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Passed unchanged to initPlay as its second argument and never reassigned in this class.
     */
    private int mDeviceModel = 1;
    /**
     * Passed to initPlay as well; false is the only value this class ever gives it.
     */
    private boolean mIsShowPortTop = false;
    private DKShareDialog shareDialog;
    /**
     * Rebuilt each time showShareDialog runs.
     */
    private UMImage image;
    private SpeedDialog speedDialog;
    /**
     * Entry order must match the indexes handled in setOnSppedItem, because the dialog reports the
     * tapped position rather than the label.
     */
    private List<SpeedBean> speedList;
    private String share_url;
    /**
     * Kept as fields because showShareDialog needs these values after initView has read them from
     * the intent.
     */
    private String courseId, cover, title;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_polyv_play;
    }

    @Override
    protected void initView() {
        Intent mIntent = getIntent();
        // This extra is the value handed to initPlay as the video to play.
        String playId = mIntent.getStringExtra("intent_url");
        courseId = mIntent.getStringExtra("intent_id");
        title = mIntent.getStringExtra("intent_title");
        cover = mIntent.getStringExtra("intent_cover");
        String headIcon = mIntent.getStringExtra("intent_avatar");
        String nickname = mIntent.getStringExtra("intent_name");
        String date = mIntent.getStringExtra("intent_time");
        tvDetail.setText(title);
        // The avatar is circle-cropped, and the same placeholder image is used while loading, when
        // the URL is null and when loading fails.
        Glide.with(this).load(headIcon).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_place_head).fallback(R.mipmap.icon_place_head).error(R.mipmap.icon_place_head)).into(ivHead);
        tvName.setText(nickname);
        tvDate.setText(date);
        // Created once here and reused; showShareDialog only fills in its content before each
        // show.
        shareDialog = new DKShareDialog(this, this).setData(0);
        // Both SDK clients are configured before initPlay is called below, so they are set up by
        // the time playback starts.
        initPolyvClient(LoginUtil.getPolyvSecrete());
        /* 设置播放器item点击事件 */
        polyvPlayer.setOnPolyvItemClick(this);
        //缩放视频尺寸
        PolyvScreenUtils.generateHeight16_9(this);
        /* 设置视频播放信息 */
        polyvPlayer.initPlay(playId, mDeviceModel, "find", null, "polyv", null, mIsShowPortTop, seekBar, llFullScreen);
        // Keeps the screen on during playback.
        isScreeOn(true);
    }

    @Override
    protected void initData() {
        // The dialog shows these labels in this order, and index 1 is the normal speed.
        speedList = new ArrayList<>();
        speedList.add(new SpeedBean("0.5倍"));
        speedList.add(new SpeedBean("正常"));
        speedList.add(new SpeedBean("1.5x"));
        speedList.add(new SpeedBean("2.0x"));
        speedDialog = new SpeedDialog(this).builder().setCancelable(true).setData(speedList);
        // Marks index 1, the normal-speed entry, as selected when the dialog first opens.
        speedDialog.setSpeed(1);
        speedDialog.setOnItemClick(this);
    }

    /**
     * The binding class wires all four IDs to this one handler, which branches on the ID of the
     * clicked view.
     */
    @OnClick({R.id.tv_speed_reset, R.id.iv_turn, R.id.tv_full_screen, R.id.tv_share_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speed_reset:
                speedDialog.show();
                break;
            case R.id.iv_turn:
                // The back arrow only closes the screen; the player is released later in
                // onDestroy.
                finish();
                break;
            case R.id.tv_share_count:
                showShareDialog();
                break;
            case R.id.tv_full_screen:
                polyvPlayer.changeToFullLandscape();
                break;
        }
    }

    @Override
    public void setOnSppedItem(int position) {
        // Maps the dialog position to a player speed ten times the rate in that entry's label. For
        // example, position 2, labelled 1.5x, passes 15. The dialog's selection is then set to the
        // same index and the dialog closes. Any position outside 0 to 3 changes nothing and leaves
        // the dialog open.
        switch (position) {
            case 0:
                polyvPlayer.setSpeed(5);
                speedDialog.setSpeed(0);
                speedDialog.cancel();
                break;
            case 1:
                polyvPlayer.setSpeed(10);
                speedDialog.setSpeed(1);
                speedDialog.cancel();
                break;
            case 2:
                polyvPlayer.setSpeed(15);
                speedDialog.setSpeed(2);
                speedDialog.cancel();
                break;
            case 3:
                polyvPlayer.setSpeed(20);
                speedDialog.setSpeed(3);
                speedDialog.cancel();
                break;
        }
    }

    @Override
    public void setOnPolyvSpeedItem(int speed) {

    }

    @Override
    public void setOnPolyvBackItem(int playType) {
        // Only play type 1 brings back the arrow. setOnPolyvFullItem hides it again when the
        // player reports a switch to full screen.
        if (playType == 1) {
            ivTurn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnPolyvPlayOrPauseItem(boolean isPlaying) {
        // The pause overlay is the inverse of the playing state: hidden while playing and shown
        // while paused.
        if (isPlaying) {
            llPause.setVisibility(View.GONE);
        } else {
            llPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnDragItem() {

    }

    @Override
    public void setOnKeyDown() {
        // Closing the screen happens here or through the back arrow, because onBackPressed does
        // nothing.
        finish();
    }

    @Override
    public void setOnPolyvFullItem() {
        ivTurn.setVisibility(View.GONE);
    }

    @Override
    public void setOnPolyvBackPlay(boolean isReset) {

    }

    @Override
    public void setOnPolyvShareItem() {

    }

    @Override
    public void setOnPolyvShowItem() {

    }

    /**
     * 设置当前时间
     */
    @Override
    public void setCurrentTime(String currentTime) {
        // The string arrives already formatted from the player and is shown as given.
        currTime.setText(currentTime);
    }

    /**
     * 设置总时间
     */
    @Override
    public void setEndTime(String endTime) {
        totalTime.setText(endTime);
    }

    /**
     * 设置第一进度条更新
     */
    @Override
    public void setFirstProgress(int progress) {
        // The value is applied as given; SeekBar clamps anything outside 0 to its max.
        seekBar.setProgress(progress);
    }

    /**
     * 设置第二进度条更新
     */
    @Override
    public void setSecondProgress(int progress) {
        seekBar.setSecondaryProgress(progress);
    }

    /**
     * 设置播放器监听
     */
    @Override
    public void setSeekListener(SeekBar.OnSeekBarChangeListener seekBarChange) {
        // The player supplies its own listener, so drags on this activity's bar are handled by the
        // player view, which also received the bar through initPlay.
        seekBar.setOnSeekBarChangeListener(seekBarChange);
    }

    /**
     * Left empty so the system back action does not finish the activity. Back presses reach the
     * player through onKeyDown instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 授权回调
     *
     * @param requestCode 请求Code
     * @param resultCode  结果Code
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the UMeng share SDK so a share or authorisation started from the
        // share dialog can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each lifecycle step is forwarded to the player after the framework call, so playback
        // stops, resumes and pauses together with the screen.
        polyvPlayer.onStopPolyv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        polyvPlayer.onResumePolyv();
    }

    @Override
    protected void onPause() {
        super.onPause();
        polyvPlayer.onPausePolyv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag set in initView, then releases the UMeng share resources
        // for this activity, and finally the player.
        isScreeOn(false);
        UMShareAPI.get(this).release();
        polyvPlayer.onDestoryPolyv();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The player is told about the back key with code 1, and the framework still handles
            // the key afterwards.
            polyvPlayer.onKeyDownPolyv(1);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on this window; the flag keeps the display awake only
     * while this window is visible.
     */
    private void isScreeOn(boolean isOn) {
        if (isOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    //------------------------------------------------- 分享 ------------------------------------------------------------//
    private void showShareDialog() {
        // A null cover stops sharing altogether, while an empty cover still shares, using the app
        // logo as the image.
        if (cover == null) {
            return;
        }
        if (!TextUtils.isEmpty(cover)) {
            image = new UMImage(this, cover);
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);
        }
        // The link is the fixed share base URL followed by the course ID.
        share_url = ApiConstants.BASE_EDU_SHARE_URL + courseId;
        // Title, fixed promotional text, image and link are set before every show, so the dialog
        // always shows the current values.
        shareDialog.setInformation(title, "我在#大学生竞赛社区平台#，正在学习这门课程，快来看看。", image, share_url);
        shareDialog.show();
    }

    //------------------------------------------------保利威客户端密钥初始化------------------------------------------------//
    public void initPolyvClient(String secrete) {
        // 获取保利威视频SDK的实例：
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        // 设置保利威直播的点播密钥：
        client.setConfig(secrete, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV", getApplicationContext());
        // 设置缓存目录及SDK其他设置：
        client.initSetting(getApplicationContext());
        // 初始化保利威 SDK 错误日志上传组件：
        client.initCrashReport(getApplicationContext());
        // The same three values are also set on the VOD business client, so both SDK entry points
        // are configured alike.
        PolyvVodSDKClient.getInstance().setConfig(secrete, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV");
    }
}
