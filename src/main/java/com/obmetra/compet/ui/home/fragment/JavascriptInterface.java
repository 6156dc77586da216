/*
 * Bridge whose annotated methods page JavaScript can call once the object is added to a WebView.
 * openImage posts an EventBus event for viewing a large image. The height and chunk reports are
 * passed to optional listeners installed through the setters. Android runs these calls on a
 * WebView background thread, not the UI thread.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Context;

import com.obmetra.compet.ui.enter.evententity.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * js回调工具
 */
public class JavascriptInterface {

    private Context context;
    private OnContentHeightListener onContentHeightListener;
    private OnChunkInfoListener onChunkInfoListener;

    public JavascriptInterface(Context context) {
        this.context = context;
    }

    public void setOnContentHeightListener(OnContentHeightListener onContentHeightListener) {
        this.onContentHeightListener = onContentHeightListener;
    }

    public void setOnChunkInfoListener(OnChunkInfoListener onChunkInfoListener) {
        this.onChunkInfoListener = onChunkInfoListener;
    }


    //js调用此方法查看大图（向Android暴露）
    @android.webkit.JavascriptInterface
    public void openImage(String url) {
        // Subscribers match on this exact key and receive the clicked image URL with it.
        EventBus.getDefault().post(new RefreshEvent("WebView点击查看大图", url));
    }

    // js调用此方法进行高度回调（向Android暴露）
    @android.webkit.JavascriptInterface
    public void reportContentHeight(float contentWidth, final float contentHeight) {
        // Reports that arrive before a listener is set are dropped.
        if (onContentHeightListener != null) {
            onContentHeightListener.onContentHeight(contentWidth, contentHeight);
        }
    }

    // js调用此方法进行分块信息回调（向Android暴露）
    @android.webkit.JavascriptInterface
    public void reportChunkInfo(String chunkList) {
        // The chunk list arrives as one raw string, passed on unparsed.
        if (onChunkInfoListener != null) {
            onChunkInfoListener.onChunkInfo(chunkList);
        }
    }

    public interface OnContentHeightListener {
        void onContentHeight(final float contentWidth, final float contentHeight);
    }

    public interface OnChunkInfoListener {
        void onChunkInfo(String chunkList);
    }
}
