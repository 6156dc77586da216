/*
 * Receives JSON commands from page JavaScript through one bridge entry point and dispatches them
 * by their "method" field: saving a base64 image to the photo album, passing upload and delete
 * requests to an upload helper, or opening a document preview. The WebView invokes the bridge off
 * the main thread, so work that touches the activity or UI is posted with runOnUiThread, while
 * image decoding and saving run on a new background thread. The held activity is the shared state,
 * supplying the context for intents, the package manager, FileProvider and toasts. Preview prefers
 * an existing local file opened by an external viewer and falls back to an in-app browser for the
 * remote URL.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.home.util.QiniuRegWebUploadHelper;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @brief 原生桥接类，用于与 WebView 中的 JavaScript 交互
 */
class NativeBridge {

    /**
     * Host activity; every UI post, intent launch and toast in this class goes through it.
     */
    private H5CompeteAndActiveActivity activity;

    public NativeBridge(H5CompeteAndActiveActivity activity) {
        this.activity = activity;
        LogcatUtil.d("NativeBridge", "NativeBridge 实例已创建");
    }

    /**
     * Exposed to page JavaScript, which calls it on a WebView background thread rather than the
     * main thread.
     */
    @JavascriptInterface
    public void callMethod(String paramsJson) {
        LogcatUtil.d("NativeBridge", "callMethod 被调用！ paramsJson: " + paramsJson);
        try {
            Gson gson = new Gson();
            // Expected shape is {"method": "...", "params": {...}}; Gson turns nested objects into
            // maps and numbers into Double. Any parse or cast failure is caught below and only
            // logged.
            Map<String, Object> data = gson.fromJson(paramsJson, Map.class);
            String method = (String) data.get("method");
            Map<String, Object> params = (Map<String, Object>) data.get("params");
            LogcatUtil.d("NativeBridge", "解析成功 - method: " + method + ", params: " + params);


            // Reads params.base64; an absent or empty value toasts failure at once without
            // starting the worker thread.
            if ("saveUrlToAlbum".equals(method)) {
                String base64 = (String) params.get("base64");
                if (base64 == null || base64.isEmpty()) {
                    toast("保存失败");
                    return;
                }
                saveBase64ImageToAlbum(base64);
            } else if ("qnUpload".equals(method)) {
                // A missing params object becomes an empty map so the helper always receives a
                // non-null map; the call is posted because the helper runs on the main thread.
                Map<String, Object> uploadParams = params != null ? params : new HashMap<>();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QiniuRegWebUploadHelper.getInstance().handleQnUpload(uploadParams);
                    }
                });
            } else if ("qnUploadDelete".equals(method)) {
                Map<String, Object> deleteParams = params != null ? params : new HashMap<>();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QiniuRegWebUploadHelper.getInstance().handleQnUploadDelete(deleteParams);
                    }
                });
            } else if ("openFilePreview".equals(method)) {
                // Unrecognised method names fall through and are silently ignored.
                openFilePreview(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogcatUtil.e("NativeBridge", "callMethod error: " + e.getMessage());
        }
    }


    /**
     * H5 文档预览 bridge 调用 openFilePreview 时的落地实现。
     * 优先使用本地 filePath 调起系统内文件阅读器；本地路径无效时再回退到 H5 的 url。
     */
    private void openFilePreview(Map<String, Object> params) {
        final String url = readParam(params, "url", "fileUrl", "file_url");
        final String filePath = readParam(params, "filePath", "file_path", "localPath", "local_path");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(filePath)) {
                    File localFile = resolveLocalFile(filePath);
                    // Only an existing regular file is tried locally; a missing path, a directory,
                    // or no app able to open it all lead to the remote fallback below.
                    if (localFile != null && localFile.exists() && localFile.isFile()) {
                        if (openLocalFileWithSystemReader(localFile)) {
                            return;
                        }
                    }
                }
                // filePath is passed along so a display name can still be derived when the URL has
                // no last path segment.
                openRemoteFileWithSystemReader(url, filePath);
            }
        });
    }

    private boolean openLocalFileWithSystemReader(File targetFile) {
        try {
            // Throws if the file lies outside the paths this provider authority shares; the catch
            // turns that into false so the caller falls back to the remote URL.
            Uri uri = FileProvider.getUriForFile(activity, "com.obmetra.compet.fileprovider", targetFile);
            String mimeType = mimeTypeFromName(targetFile.getName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Returns false when no installed app handles this MIME type, letting the caller use
            // the in-app viewer instead.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return false;
            }
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogcatUtil.e("NativeBridge", "openLocalFile failed: " + e.getMessage());
            return false;
        }
    }

    private void openRemoteFileWithSystemReader(String url, String filePath) {
        if (TextUtils.isEmpty(url)) {
            toast("文件地址无效");
            return;
        }
        // Name comes from the decoded last URL segment (".../files/report%20v2.docx" gives "report
        // v2.docx"), else the local file name, else "preview_file".
        String fileName = extractFileNameFromUrl(url);
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {
            fileName = new File(stripFileScheme(filePath)).getName();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "preview_file";
        }
        Intent intent = new Intent(activity, OfficeBrowserActivity.class);
        intent.putExtra("intent_office_file_url", url.trim());
        intent.putExtra("intent_office_file_name", fileName.trim());
        activity.startActivity(intent);
    }

    private static File resolveLocalFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return new File(stripFileScheme(filePath.trim()));
    }

    private static String stripFileScheme(String filePath) {
        if (filePath.startsWith("file://")) {
            try {
                String path = Uri.parse(filePath).getPath();
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            } catch (Exception ignored) {
            }
            return filePath.substring("file://".length());
        }
        return filePath;
    }

    private static String mimeTypeFromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "*/*";
        }
        int dot = name.lastIndexOf('.');
        // No dot or a trailing dot gives the wildcard type; "Report.PDF" lowercases to "pdf" and
        // maps to "application/pdf".
        if (dot < 0 || dot == name.length() - 1) {
            return "*/*";
        }
        String extension = name.substring(dot + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
    }

    private static String readParam(Map<String, Object> params, String... keys) {
        if (params == null || keys == null) {
            return "";
        }
        for (String key : keys) {
            Object value = params.get(key);
            if (value == null) {
                continue;
            }
            String text = String.valueOf(value).trim();
            // Blank values and the literal text "null" in any letter case count as absent, so the
            // next alias is tried.
            if (!TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text)) {
                return text;
            }
        }
        return "";
    }

    private static String extractFileNameFromUrl(String url) {
        try {
            String path = Uri.parse(url).getLastPathSegment();
            if (!TextUtils.isEmpty(path)) {
                return Uri.decode(path);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private void toast(String message) {
        // Posted because callers run on the bridge thread and the image worker thread.
        activity.runOnUiThread(() -> ToastsUtils.toast(activity, message));
    }

    private void saveBase64ImageToAlbum(String base64) {
        if (base64 == null || base64.isEmpty()) {
            toast("保存失败");
            return;
        }
        new Thread(() -> {
            try {
                // Drops a data-URL prefix, e.g. "data:image/png;base64,iVBO..." keeps only the
                // part after the comma.
                String content = base64.contains(",") ? base64.split(",")[1] : base64;
                byte[] imageBytes = Base64.decode(content, Base64.NO_WRAP);
                // Invalid base64 throws and is caught below; bytes that are not a decodable image
                // give null.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (bitmap == null) {
                    toast("保存失败");
                    return;
                }
                // The timestamp string serves as the file name; the legacy path below appends
                // ".jpg".
                boolean ok = saveImage("" + TimeStampUtils.getLongTime(), bitmap);
                if (ok) {
                    toast("保存成功");
                    return;
                }
                toast("保存失败");
            } catch (Exception e) {
                e.printStackTrace();
                toast("保存失败");
            }
        }).start();
    }

    private boolean saveImage(String pictureName, Bitmap bmp) {
        // On API 29 and later saving is delegated to StorageCompat, so the null check below covers
        // only the legacy path.
        if (Build.VERSION.SDK_INT >= 29) {
            return StorageCompat.saveBitmapToPictures(activity, bmp, pictureName);
        }
        if (bmp == null) {
            return false;
        }
        // Legacy path writes directly into the shared Pictures directory on external storage.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, pictureName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A failed JPEG compression is turned into an IOException so the method returns false.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            // Broadcasts a media scan for the new file so gallery apps list it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    activity.sendBroadcast(intent);
                }
            });
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
