// Stand-in for the app's modified copy of AppUpdate (com.azhon.appupdate.manager.DownloadManager), which no
// registry serves: download() offers the new version in a dialog (version name, description); its update
// button either opens the browser page (online mode) or downloads the APK through Android's
// DownloadManager and, when configured, opens the installer when it is complete. Each button press is
// reported to the OnItem set by setOnItemClick.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    public interface OnItem {
        void setOnItem();
    }

    private Context context;
    private String apkName;
    private String apkUrl;
    private String browserUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String apkVersionName;
    private String apkDescription;
    private OnItem onItem;

    private DownloadManager() {
    }

    /** The one manager, now working in this context (an Activity, for the dialog). */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setBrowserUrl(String browserUrl) {
        this.browserUrl = browserUrl;
        return this;
    }

    /** The notification icon; Android's DownloadManager draws its own, so this stand-in leaves it aside. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /** Whether to toast that the app is up to date; this copy is only called with a newer
     * version, so there is none to show. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /** Shows the update dialog. */
    public void download() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (apkVersionName == null ? "" : apkVersionName))
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (configuration.isOnLine()) {
                            openBrowser();
                        } else {
                            startDownload();
                        }
                        reportClick();
                    }
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    reportClick();
                }
            });
        }
        builder.show();
    }

    private void reportClick() {
        if (onItem != null) {
            onItem.setOnItem();
        }
    }

    private void openBrowser() {
        if (browserUrl == null || browserUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startDownload() {
        if (apkUrl == null || apkUrl.isEmpty()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final android.app.DownloadManager system =
                (android.app.DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(apkName)
                .setDescription(apkVersionName)
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, apkName)
                .setNotificationVisibility(configuration.isShowNotification()
                        ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
        final long downloadId = system.enqueue(request);
        if (configuration.isEnableLog()) {
            Log.d(TAG, "downloading " + apkUrl + " as " + apkName);
        }
        if (configuration.isShowBgdToast()) {
            Toast.makeText(appContext, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        }
        if (configuration.isJumpInstallPage()) {
            appContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                        return;
                    }
                    appContext.unregisterReceiver(this);
                    Uri apk = system.getUriForDownloadedFile(downloadId);
                    if (apk != null) {
                        Intent install = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(apk, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        appContext.startActivity(install);
                    }
                }
            }, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        }
    }
}
