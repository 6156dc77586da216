package com.obmetra.compet.utils.manageutils;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient for the app's H5 pages: when a page asks for a file, it keeps the page's
 * callback and asks the host to offer camera or album (onItem); the host answers through
 * mFilePathCallbacks (or mFilePathCallback on old WebViews). It also reports the load progress
 * and, once per load, its end (LoadFinishListener).
 */
public class OpenFileWebChromeClient extends WebChromeClient {

    /** Callback of the single-file chooser of WebViews before Android 5. */
    public ValueCallback<Uri> mFilePathCallback;
    /** Callback of the file chooser: the host hands it the picked or photographed file's Uri. */
    public ValueCallback<Uri[]> mFilePathCallbacks;

    private onItem onItem;
    private LoadFinishListener loadFinishListener;
    /** True while a load (the first one, or a reload marked through isRefresh) hasn't ended. */
    private boolean loading = true;

    /** @param context the hosting screen, which implements onItem and sets it with setOnItemClick */
    public OpenFileWebChromeClient(Context context) {
    }

    public interface onItem {
        /** The page wants a file: offer camera or album, then answer through the callbacks. */
        void setOpenCameraAndPicture();
    }

    public interface LoadFinishListener {
        void OnLoad(int progress);

        void OnLoadFinish();
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public void setOnLoadFinishListener(LoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    /** Marks that the page is being loaded again, so its end is reported once more. */
    public void isRefresh(boolean refresh) {
        loading = refresh;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress < 100) {
            loading = true;
        }
        if (loadFinishListener != null) {
            loadFinishListener.OnLoad(newProgress);
        }
        if (newProgress == 100 && loading) {
            loading = false;
            if (loadFinishListener != null) {
                loadFinishListener.OnLoadFinish();
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (onItem == null) {
            return false;
        }
        if (mFilePathCallbacks != null) {
            // A chooser still open for an earlier request is answered with nothing.
            mFilePathCallbacks.onReceiveValue(null);
        }
        mFilePathCallbacks = filePathCallback;
        onItem.setOpenCameraAndPicture();
        return true;
    }

    /** File chooser of WebViews before Android 5 (called by name, not through an override). */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mFilePathCallback = uploadMsg;
        if (onItem != null) {
            onItem.setOpenCameraAndPicture();
        }
    }
}
