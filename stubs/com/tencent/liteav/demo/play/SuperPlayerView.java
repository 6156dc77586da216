// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.play, a modified source module over the LiteAV player; not served).
// The LiteAV player engine is not rebuilt: this view keeps the model it was asked to play and its window or
// full-screen mode, and decodes nothing, so it reports no progress.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    private int playMode = PLAYMODE_WINDOW;
    private SuperPlayerModel model;
    private boolean playing;
    private onQcloudPlayClickItem listener;

    public interface onQcloudPlayClickItem {
        void getQcloudCurrentProgress(int progress);

        void onOnQcloudPauseOrPlay(boolean isPlay);

        void onOnQcloudBackPlay(boolean isBack);

        void setOnQcloudProgressItem(String progress);

        void setOnQcloudSpeedItem(float speed);

        void setOnQcloudBackItem(int index);

        void setOnQcloudFullBackItem();

        void setOnQcloudFullItem();

        void setOnQcloudShareItem();

        void setOnQcloudHideLoadingItem();
    }

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQcloudItemClick(onQcloudPlayClickItem listener) {
        this.listener = listener;
    }

    public void playWithMode(SuperPlayerModel model) {
        this.model = model;
        this.playing = true;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void onPause() {
        playing = false;
    }

    public void resetPlayer() {
        playing = false;
        model = null;
    }

    public void release() {
        resetPlayer();
        listener = null;
    }
}
