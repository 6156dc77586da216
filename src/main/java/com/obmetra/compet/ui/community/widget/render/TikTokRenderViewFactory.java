package com.obmetra.compet.ui.community.widget.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * 短视频的画面：竖屏视频铺满（居中裁剪），横屏视频完整显示
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TikTokRenderView(new TextureRenderView(context));
    }

    private static class TikTokRenderView implements IRenderView {
        private final IRenderView proxy;

        TikTokRenderView(IRenderView proxy) {
            this.proxy = proxy;
        }

        @Override
        public void attachToPlayer(@NonNull AbstractPlayer player) {
            proxy.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            if (videoWidth > 0 && videoHeight > 0) {
                proxy.setVideoSize(videoWidth, videoHeight);
                proxy.setScaleType(videoHeight > videoWidth ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            proxy.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // The scale follows the video's orientation, set in setVideoSize.
        }

        @Override
        public View getView() {
            return proxy.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return proxy.doScreenShot();
        }

        @Override
        public void release() {
            proxy.release();
        }
    }
}
