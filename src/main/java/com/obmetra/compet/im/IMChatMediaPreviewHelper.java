/*
 * Takes over image and video clicks inside TUIChat and shows them with the app's own viewers. An
 * image opens in a PicturePreviewDialog and needs a FragmentActivity found by unwrapping the given
 * context. A video opens in PreviewActivity, but only once its file is already on disk. Each
 * handler returns false when it cannot show anything, so the click stays unhandled by this class.
 */
package com.obmetra.compet.im;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatMediaBrowseHandler;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatFileDownloadPresenter;
import com.obmetra.compet.ui.community.activity.PreviewActivity;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.view.PicturePreviewDialog;

import java.util.ArrayList;

/**
 * 将 TUIChat 图片/视频点击接管为项目内预览。
 */
public final class IMChatMediaPreviewHelper implements ChatMediaBrowseHandler {

    @Override
    public boolean openImageBrowse(Context context, ImageMessageBean messageBean) {
        String url = resolveImageUrl(messageBean);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The dialog needs a FragmentActivity host, so a context that does not unwrap to one
        // returns false.
        FragmentActivity activity = findFragmentActivity(context);
        if (activity == null) {
            return false;
        }
        ArrayList<GroundChildBean> list = new ArrayList<>(1);
        list.add(new GroundChildBean(url));
        // A single-item list with start index 0 shows just the tapped image.
        PicturePreviewDialog dialog = new PicturePreviewDialog(activity, list, 0);
        dialog.show();
        return true;
    }

    @Override
    public boolean openVideoBrowse(Context context, VideoMessageBean messageBean) {
        String path = ChatFileDownloadPresenter.getVideoPath(messageBean);
        // Only a video that has already been downloaded is previewed. If the file is not there,
        // this returns false and nothing starts.
        if (!FileUtil.isFileExists(path)) {
            return false;
        }
        Context ctx = findActivity(context);
        Context startCtx = ctx != null ? ctx : context;
        Intent intent = new Intent(startCtx, PreviewActivity.class);
        intent.putExtra("intent_url", path);
        if (ctx == null) {
            // Starting an activity from a non-Activity context requires NEW_TASK. Android refuses
            // the launch without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startCtx.startActivity(intent);
        return true;
    }

    /**
     * Looks for a source in this order: the local original file (type 0) and then the local
     * thumbnail (type 2), then the message's own path, then the remote original URL and the remote
     * thumbnail URL, then the local scaled file, and last the remote scaled URL (type 1). Local
     * files are checked before the first remote URL. An empty string means no source was found.
     */
    private static String resolveImageUrl(ImageMessageBean msg) {
        if (msg == null) {
            return "";
        }
        String origin = ChatFileDownloadPresenter.getImagePath(msg, 0);
        if (FileUtil.isFileExists(origin)) {
            return origin;
        }
        String thumb = ChatFileDownloadPresenter.getImagePath(msg, 2);
        if (FileUtil.isFileExists(thumb)) {
            return thumb;
        }
        String path = msg.getPath();
        if (!TextUtils.isEmpty(path) && FileUtil.isFileExists(path)) {
            return path;
        }
        ImageMessageBean.ImageBean originBean = safeGetImageBean(msg, 0);
        if (originBean != null && !TextUtils.isEmpty(originBean.getUrl())) {
            return originBean.getUrl();
        }
        ImageMessageBean.ImageBean thumbBean = safeGetImageBean(msg, 2);
        if (thumbBean != null && !TextUtils.isEmpty(thumbBean.getUrl())) {
            return thumbBean.getUrl();
        }
        String scaled = ChatFileDownloadPresenter.getImagePath(msg);
        if (FileUtil.isFileExists(scaled)) {
            return scaled;
        }
        ImageMessageBean.ImageBean scaledBean = safeGetImageBean(msg, 1);
        if (scaledBean != null && !TextUtils.isEmpty(scaledBean.getUrl())) {
            return scaledBean.getUrl();
        }
        return "";
    }

    /**
     * Checks the image list for null or empty first, so getImageBean is never called without
     * entries.
     */
    private static ImageMessageBean.ImageBean safeGetImageBean(ImageMessageBean msg, int type) {
        if (msg.getImageBeanList() == null || msg.getImageBeanList().isEmpty()) {
            return null;
        }
        return msg.getImageBean(type);
    }

    private static FragmentActivity findFragmentActivity(Context context) {
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity) {
            return (FragmentActivity) activity;
        }
        return null;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. It returns
     * null when the chain ends at a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }
}
