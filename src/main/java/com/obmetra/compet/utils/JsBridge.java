/*
 * Exposes openWx to JavaScript in a WebView; it hands any non-blank URL to the system as a view
 * intent, started through the wrapped activity.
 */
package com.obmetra.compet.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

public class JsBridge {
    private final AppCompatActivity mActivity;

    public JsBridge(AppCompatActivity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void openWx(String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
