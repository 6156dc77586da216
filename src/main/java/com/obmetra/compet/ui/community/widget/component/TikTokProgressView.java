package com.obmetra.compet.ui.community.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetra.compet.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短视频页的播放控制层：底部一条播放进度；封面(iv_cover)在开始播放前显示；点击切换播放/暂停；
 * 同一条目里的倍速按钮(tv_speed)通过OnControlItem交给页面选择倍速。
 */
public class TikTokProgressView extends FrameLayout implements IControlComponent {

    public interface OnControlItem {
        void setOnSpeedItem(ControlWrapper controlWrapper);
    }

    private ControlWrapper controlWrapper;
    private OnControlItem onControlItem;
    private final ProgressBar progressBar;

    public TikTokProgressView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    public void setOnSpeedItemClick(OnControlItem onControlItem) {
        this.onControlItem = onControlItem;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The speed button sits beside this view in the same item.
        View speed = null;
        for (android.view.ViewParent p = getParent(); p instanceof View && speed == null; p = p.getParent()) {
            speed = ((View) p).findViewById(R.id.tv_speed);
        }
        if (speed != null) {
            speed.setOnClickListener(v -> {
                if (onControlItem != null && controlWrapper != null) {
                    onControlItem.setOnSpeedItem(controlWrapper);
                }
            });
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        View cover = findViewById(R.id.iv_cover);
        if (playState == VideoView.STATE_IDLE) {
            progressBar.setProgress(0);
            if (cover != null) {
                cover.setVisibility(VISIBLE);
            }
        } else if (playState == VideoView.STATE_PLAYING) {
            if (cover != null) {
                cover.setVisibility(GONE);
            }
            if (controlWrapper != null) {
                controlWrapper.startProgress();
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (duration > 0) {
            progressBar.setMax(duration);
            progressBar.setProgress(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
