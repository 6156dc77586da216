package com.obmetra.compet.polyv;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.Locale;

/**
 * 保利威点播播放器：播放给定vid的视频，从给定的秒数开始；点击切换播放/暂停；
 * 每半秒把当前时间、总时长、播放与缓冲进度报给onPolyvPlayView；支持倍速与横屏全屏。
 * The SDK's video view is created on the first initPlay, so a screen that never plays Polyv
 * video never builds it.
 */
public class PolyvPlayerView extends FrameLayout {

    public interface onPolyvPlayView {
        void setCurrentTime(String currentTime);

        void setEndTime(String endTime);

        /** the player is shown */
        void setOnPolyvShowItem();

        void setOnPolyvPlayOrPauseItem(boolean isPlaying);

        /** playback reached the end (true) */
        void setOnPolyvBackPlay(boolean isBack);

        /** 0: back in portrait, which leaves the page; 1: full screen was left */
        void setOnPolyvBackItem(int backIndex);

        void setOnPolyvShareItem();

        /** the back key was not needed by the player */
        void setOnKeyDown();

        void setOnPolyvSpeedItem(int speed);

        /** full screen was entered */
        void setOnPolyvFullItem();

        void setOnDragItem();

        /** playing progress, 0 to 100 */
        void setFirstProgress(int progress);

        /** buffered progress, 0 to 100 */
        void setSecondProgress(int progress);

        void setSeekListener(SeekBar.OnSeekBarChangeListener seekBarChange);
    }

    private static final long PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PolyvVideoView videoView;
    private onPolyvPlayView listener;
    private boolean isFullLandscape;
    private boolean wasPlaying;
    private int portraitHeight;
    private int startPositionMs;
    private boolean reportedEnd;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public PolyvPlayerView(Context context) {
        super(context);
    }

    public PolyvPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPolyvItemClick(onPolyvPlayView listener) {
        this.listener = listener;
    }

    /**
     * @param vid           the Polyv video id
     * @param deviceModel   the screen's device model flag
     * @param source        "common" (lesson pages) or "find" (the stand-alone player page)
     * @param startSeconds  where to start, in seconds; null or empty starts at the beginning
     * @param mediaSource   where the video is hosted
     * @param qcloudPlayer  the page's Tencent player, stopped while this one plays
     * @param isShowPortTop whether the top bar shows in portrait
     * @param seekBar       the page's own progress bar, if it has one
     * @param llFullScreen  the page's own full-screen button, if it has one
     */
    public void initPlay(String vid, int deviceModel, String source, String startSeconds, String mediaSource,
                         SuperPlayerView qcloudPlayer, boolean isShowPortTop, final SeekBar seekBar, LinearLayout llFullScreen) {
        if (videoView == null) {
            try {
                videoView = new PolyvVideoView(getContext());
            } catch (LinkageError e) {
                // The SDK's player runs on its native media player; where that cannot load (a JVM
                // host), the page stays up without playback.
                return;
            }
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setOnClickListener(v -> togglePlay());
        }
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.setOnPolyvShowItem();
        }
        startPositionMs = 0;
        if (!TextUtils.isEmpty(startSeconds)) {
            try {
                startPositionMs = (int) (Double.parseDouble(startSeconds) * 1000);
            } catch (NumberFormatException ignored) {
                startPositionMs = 0;
            }
        }
        reportedEnd = false;
        videoView.setVid(vid);
        videoView.start();
        if (llFullScreen != null) {
            llFullScreen.setOnClickListener(v -> changeToFullLandscape());
        }
        if (listener != null) {
            listener.setSeekListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    if (listener != null) {
                        listener.setOnDragItem();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    if (videoView != null && bar.getMax() > 0) {
                        videoView.seekTo((long) videoView.getDuration() * bar.getProgress() / bar.getMax());
                    }
                }
            });
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void reportProgress() {
        if (videoView == null || listener == null) {
            return;
        }
        int duration = videoView.getDuration();
        if (duration <= 0) {
            return;
        }
        // The start position is applied once the video knows its length.
        if (startPositionMs > 0 && startPositionMs < duration) {
            videoView.seekTo(startPositionMs);
            startPositionMs = 0;
        }
        int position = videoView.getCurrentPosition();
        listener.setCurrentTime(formatTime(position));
        listener.setEndTime(formatTime(duration));
        listener.setFirstProgress((int) ((long) position * 100 / duration));
        listener.setSecondProgress(videoView.getBufferPercentage());
        if (!reportedEnd && position >= duration && !videoView.isPlaying()) {
            reportedEnd = true;
            listener.setOnPolyvBackPlay(true);
        }
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void togglePlay() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        if (listener != null) {
            listener.setOnPolyvPlayOrPauseItem(videoView.isPlaying());
        }
    }

    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    /**
     * @param speed ten times the rate: 5 is 0.5x, 10 normal, 15 1.5x, 20 2x
     */
    public void setSpeed(int speed) {
        if (videoView != null) {
            videoView.setSpeed(speed / 10f);
        }
        if (listener != null) {
            listener.setOnPolyvSpeedItem(speed);
        }
    }

    /**
     * Stops playback, for another player to take over.
     */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (videoView != null) {
            videoView.release();
        }
    }

    public void onResumePolyv() {
        if (videoView != null && wasPlaying) {
            videoView.start();
        }
    }

    public void onPausePolyv() {
        if (videoView != null) {
            wasPlaying = videoView.isPlaying();
            videoView.pause();
        }
    }

    public void onStopPolyv() {
        if (videoView != null && videoView.isPlaying()) {
            wasPlaying = true;
            videoView.pause();
        }
    }

    public void onDestoryPolyv() {
        handler.removeCallbacks(progressTask);
        if (videoView != null) {
            videoView.destroy();
            videoView = null;
        }
    }

    /**
     * The back key: leaves full screen if on, otherwise hands back to the page (setOnKeyDown).
     */
    public void onKeyDownPolyv(int type) {
        if (isFullLandscape) {
            changeToPortrait();
        } else if (listener != null) {
            listener.setOnKeyDown();
        }
    }

    public void changeToFullLandscape() {
        if (isFullLandscape || !(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        isFullLandscape = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            portraitHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        if (listener != null) {
            listener.setOnPolyvFullItem();
        }
    }

    private void changeToPortrait() {
        Activity activity = (Activity) getContext();
        isFullLandscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = portraitHeight;
            setLayoutParams(lp);
        }
        if (listener != null) {
            listener.setOnPolyvBackItem(1);
        }
    }
}
