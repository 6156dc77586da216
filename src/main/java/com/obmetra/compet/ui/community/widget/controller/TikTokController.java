package com.obmetra.compet.ui.community.widget.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 短视频页的播放控制器：自身无布局，控制界面由每页的控制组件（TikTokView / TikTokProgressView）提供；
 * 移动网络下直接播放，不弹流量提示
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
