/*
 * Connects a registration page running in a WebView to native file uploads to Qiniu cloud storage.
 * The page calls handleQnUpload with a bizId, an accept list and a maxSize. The helper then either
 * reuses a file already in its sandbox, or opens the system picker, whose result comes back
 * through onActivityResult and is copied into the sandbox. startUpload saves a record keyed by
 * bizId in records.json, asks the app API for an upload token, and runs a resumable Qiniu put on a
 * background thread that posts progress and completion back to the main thread. Results reach the
 * page by evaluating window callbacks, while a full-screen overlay shows progress with pause and
 * resume buttons. bind must run before any of this so that an Activity and a WebView are
 * available.
 */
package com.obmetra.compet.ui.home.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.FileRecorder;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 报名页 WebView 七牛直传原生能力（单例 Helper）。
 * <p>
 * 通过 WebView JS 回调 {@code onQnUploadError} / {@code qnUploadSuccess} 上报结果，
 * {@code bizId} 区分多文件，本地记录 {@code records.json} + 沙盒 {@code files/}，上传页回调 {@code onQnUploadPageReady}。
 * </p>
 */
public class QiniuRegWebUploadHelper {

    private static final String TAG = "QiniuRegWebUpload";

    /**
     * Request code used by both picker intents in presentDocumentPicker. onActivityResult handles
     * only results that carry this code and returns false for every other code, so the host
     * Activity can route those elsewhere.
     */
    public static final int REQUEST_CODE_QN_UPLOAD_PICK = 0x5101;

    /**
     * Shared accent colour for the percent text, the progress bar tint and the pause button;
     * RESUME_BG below fills the resume button.
     */
    private static final int THEME_COLOR = Color.parseColor("#22BFA7");
    private static final int RESUME_BG = Color.parseColor("#0485D1");

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile QiniuRegWebUploadHelper sInstance;

    /**
     * Main-thread handler. The upload thread and the Qiniu callbacks post through it, and runOnUi
     * uses it when called off the main thread, so views, records and JS callbacks are touched from
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards each single read of records.json in loadRecords and each single write in
     * saveAllRecords, so a write from one thread does not interleave with a read on another.
     */
    private final Object recordLock = new Object();

    /**
     * Held weakly so this process-wide singleton does not keep a finished Activity or WebView
     * alive. Every use goes through activity() or webView(), which return null after GC or unbind.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<WebView> webViewRef;

    /**
     * Stored in each record and used as a path segment of generated object keys; an empty value
     * becomes "0" there.
     */
    private String contestId = "";

    // 当前上传状态
    private volatile boolean isUploading = false;
    /**
     * Polled by the Qiniu UpCancellationSignal on the upload thread, hence volatile. It is set by
     * the pause button, by a delete of the active bizId and by unbind, and reset to false by
     * startUpload and clearActiveUploadContext.
     */
    private volatile boolean cancelFlag = false;
    /**
     * The active* fields snapshot the upload in progress. onUploadInterrupted and
     * handleUserCancelled use them to rebuild a missing record, and the resume button restarts
     * with them. They are cleared on success or cancel but kept after an interruption so that
     * resume still has a file and key.
     */
    private String activeBizId = "";
    private String activeUploadId = "";
    private String activeFilePath = "";
    private String activeFileName = "";
    private String activeObjectKey = "";
    private String activeFileType = "";
    private List<String> activeAccept = new ArrayList<>();
    private double activeMaxSize = 0;
    /**
     * Progress of the record when the current attempt started. Progress callbacks never store less
     * than this. Example: baseline 0.6 and Qiniu reports 0.1 on a resumed attempt, so 0.6 is
     * stored and shown.
     */
    private double baselineProgress = 0;

    // 文件选择上下文
    private String pendingBizId = "";
    /**
     * The pending* fields carry one picker request across the system picker round trip. They are
     * filled just before presentDocumentPicker and emptied at the start of onActivityResult. A
     * second handleQnUpload before the result arrives overwrites them.
     */
    private String pendingUploadId = "";
    private String pendingFileType = "";
    private List<String> pendingAccept = new ArrayList<>();
    private double pendingMaxSize = 0;

    // 进度悬浮层
    private FrameLayout overlayRoot;
    /**
     * The overlay views are built lazily by ensureOverlay on the current Activity and set to null
     * in unbind, so the next bound Activity gets fresh views.
     */
    private TextView overlayTitle;
    private TextView overlayFile;
    private TextView overlayStatus;
    private TextView overlayPercent;
    private ProgressBar overlayProgress;
    private TextView overlayResume;
    private TextView overlayCancel;
    /**
     * True while the overlay shows the interrupted state. While it is true, no Qiniu put is
     * running, and the pause button finalises the cancel directly instead of setting cancelFlag.
     */
    private boolean interrupted = false;

    private QiniuRegWebUploadHelper() {
    }

    /**
     * Double-checked locking: the unsynchronised null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from both constructing one.
     */
    public static QiniuRegWebUploadHelper getInstance() {
        if (sInstance == null) {
            synchronized (QiniuRegWebUploadHelper.class) {
                if (sInstance == null) {
                    sInstance = new QiniuRegWebUploadHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 绑定上下文。
     */
    public void bind(Activity activity, WebView webView, String contestId) {
        // Replaces any earlier binding without touching an upload already running; a null
        // contestId is stored as "" and so later yields "0" in object keys.
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.contestId = contestId == null ? "" : contestId;
    }

    /**
     * 解绑上下文并取消当前上传。
     */
    public void unbind() {
        // Clearing the active context first resets cancelFlag to false, so cancelFlag must be set
        // to true after it. That way a Qiniu put still in flight sees cancellation through the
        // options' UpCancellationSignal.
        clearActiveUploadContext();
        cancelFlag = true;
        hideProgressOverlay();
        setScreenKeepOn(false);
        isUploading = false;
        // Dropping the overlay views makes ensureOverlay build a new overlay on whatever Activity
        // is bound next, instead of reusing views attached to the old one.
        overlayRoot = null;
        overlayTitle = null;
        overlayFile = null;
        overlayStatus = null;
        overlayPercent = null;
        overlayProgress = null;
        overlayResume = null;
        overlayCancel = null;
        activityRef = null;
        webViewRef = null;
        // Clears any picker request left waiting, so a late result after rebinding starts from
        // empty pending values.
        pendingBizId = "";
        pendingUploadId = "";
        pendingFileType = "";
        pendingAccept = new ArrayList<>();
        pendingMaxSize = 0;
    }

    public boolean isUploading() {
        return isUploading;
    }

    // ==================== URL 判定 ====================

    /**
     * 判断是否为 /ce/sf/ 上传页。
     */
    public boolean isUploadPageURL(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            String path = Uri.parse(url).getPath();
            if (path != null) {
                return path.toLowerCase(Locale.US).contains("/ce/sf/");
            }
        } catch (Exception ignored) {
        }
        return url.contains("/ce/sf/");
    }

    /**
     * 补 ?upload=1（仅对 /ce/ei/ 页面）。
     */
    public String appendUploadFlagIfNeeded(String urlString) {
        // Only URLs whose raw text contains "/ce/ei/" (case-sensitive) are changed. An existing
        // upload parameter with any value is left as is. Example: ".../ce/ei/9?a=1" becomes
        // ".../ce/ei/9?a=1&upload=1".
        if (TextUtils.isEmpty(urlString) || !urlString.contains("/ce/ei/")) {
            return urlString;
        }
        try {
            Uri uri = Uri.parse(urlString);
            String q = uri.getQueryParameter("upload");
            if (q != null) return urlString;
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("upload", "1");
            return builder.build().toString();
        } catch (Exception ignored) {
            // String fallback when Uri handling throws: any "upload=" already present leaves the
            // URL unchanged, otherwise "upload=1" is appended with "&" or "?" depending on whether
            // a query already exists.
            if (urlString.contains("upload=")) return urlString;
            return urlString + (urlString.contains("?") ? "&" : "?") + "upload=1";
        }
    }

    /**
     * 命中 /ce/sf/ 时回调 onQnUploadPageReady，附带本地目录与记录。
     */
    public void notifyUploadPageReadyIfNeeded(String url) {
        // Only upload pages get the payload. Broken local paths are repaired first, so the records
        // sent to the page point at files that still exist where possible.
        if (!isUploadPageURL(url)) return;

        refreshLocalPathsIfNeeded();
        File rootFolder = rootDir();
        File recordsFile = recordsFile();
        File filesFolder = filesDir();

        JSONObject payload = new JSONObject();
        try {
            payload.put("recordsRootPath", rootFolder.getAbsolutePath());
            payload.put("recordsFilePath", recordsFile.getAbsolutePath());
            payload.put("filesDirectoryPath", filesFolder.getAbsolutePath());
            JSONArray arr = new JSONArray();
            // If serialising a record throws, the loop stops and the payload is still sent with
            // the fields already put, possibly without "records".
            for (QiniuRegUploadRecord r : loadRecords()) {
                arr.put(r.toJsonObject());
            }
            payload.put("records", arr);
        } catch (Exception e) {
            LogcatUtil.e(TAG, "notifyUploadPageReady: " + e.getMessage());
        }
        evaluateJSCallback("onQnUploadPageReady", payload);
    }

    /**
     * 告知 Web 本 App 支持原生上传。
     */
    public void notifyQnUploadSupportIfNeeded(String url) {
        // Tells the page with {"upload":1} that native upload exists, but only on URLs that
        // supportsNativeUpload accepts; others get no callback at all.
        if (!supportsNativeUpload(url)) return;
        JSONObject payload = new JSONObject();
        try {
            payload.put("upload", 1);
        } catch (Exception ignored) {
        }
        evaluateJSCallback("onQnUploadSupport", payload);
    }

    /**
     * True when the upload query value is "1" or "true" (any case), or when the path contains
     * "/ce/ei/" in any case. Any URL produced by appendUploadFlagIfNeeded therefore passes.
     */
    public boolean supportsNativeUpload(String urlString) {
        if (TextUtils.isEmpty(urlString)) return false;
        try {
            Uri uri = Uri.parse(urlString);
            String upload = uri.getQueryParameter("upload");
            if ("1".equals(upload) || "true".equalsIgnoreCase(upload)) {
                return true;
            }
            String path = uri.getPath();
            if (path != null && path.toLowerCase(Locale.US).contains("/ce/ei/")) {
                return true;
            }
        } catch (Exception ignored) {
        }
        // Raw-string fallback used when parsing throws or neither parsed check matched; here
        // "upload=1" may appear anywhere, for example inside another parameter's value.
        return urlString.contains("upload=1") || urlString.contains("/ce/ei/");
    }

    // ==================== Web → Native ====================

    /**
     * Web 调用原生七牛上传。
     *
     * @param dict 与 Web 约定字段：bizId, filePath, fileName, uploadId, fileType, accept, maxSize
     */
    public void handleQnUpload(Map<String, Object> dict) {
        // A null map is treated as empty, which ends at the missing-bizId error below after a
        // generated uploadId is assigned.
        if (dict == null) dict = new HashMap<>();

        String bizId = stringValue(dict.get("bizId"));
        String filePath = stringValue(dict.get("filePath"));
        String fileName = stringValue(dict.get("fileName"));
        String uploadId = stringValue(dict.get("uploadId"));
        // A generated uploadId means every error payload and record still carries an id the page
        // can match, even when the page sent none.
        if (TextUtils.isEmpty(uploadId)) {
            uploadId = UUID.randomUUID().toString();
        }

        // fileType, accept and maxSize each fall back to the saved record for this bizId. A resume
        // call from the page can therefore send little more than bizId and filePath. findRecord
        // returns null for an empty bizId, so these lookups are harmless before the bizId check.
        String fileType = stringValue(dict.get("fileType"));
        if (TextUtils.isEmpty(fileType)) {
            QiniuRegUploadRecord existed = findRecord(bizId);
            if (existed != null && !TextUtils.isEmpty(existed.fileType)) {
                fileType = existed.fileType;
            }
        }

        List<String> accept = parseAccept(dict.get("accept"));
        if (accept.isEmpty()) {
            QiniuRegUploadRecord existed = findRecord(bizId);
            if (existed != null) accept = parseAccept(existed.accept);
        }

        double maxSize = parseMaxSize(dict.get("maxSize"));
        if (maxSize <= 0) {
            QiniuRegUploadRecord existed = findRecord(bizId);
            if (existed != null && existed.maxSize > 0) {
                maxSize = existed.maxSize;
            }
        }

        // Validation order is bizId, then the accept list, then maxSize, then the file-specific
        // checks. Each failure reports through onQnUploadError and stops.
        if (TextUtils.isEmpty(bizId)) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, "", "", "bizId 必传，用于区分页面上哪个上传位"));
            return;
        }

        String acceptError = validateAcceptList(accept);
        if (acceptError != null) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, bizId, fileType, acceptError));
            return;
        }
        if (maxSize <= 0) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, bizId, fileType, "maxSize 必传，单位 MB，且须大于 0"));
            return;
        }

        // filePath 非空：续传本地文件
        if (!TextUtils.isEmpty(filePath)) {
            // Accepts the given path only if it exists inside the sandbox files folder. Otherwise
            // the file is searched for by name there, so a stale absolute path from an older
            // install location can still be resumed.
            String resolvedPath = resolveLocalFilePath(filePath, fileName, bizId);
            if (resolvedPath == null) {
                JSONObject payload = errorPayload(uploadId, bizId, fileType, "本地文件不存在，无法续传");
                putSafe(payload, "filePath", filePath);
                evaluateJSCallback("onQnUploadError", payload);
                return;
            }
            if (TextUtils.isEmpty(fileName)) {
                fileName = new File(resolvedPath).getName();
            }
            String extError = validateExtension(fileName, accept);
            if (extError != null) {
                JSONObject payload = errorPayload(uploadId, bizId, fileType, extError);
                putSafe(payload, "filePath", resolvedPath);
                putSafe(payload, "fileName", fileName);
                evaluateJSCallback("onQnUploadError", payload);
                return;
            }
            String sizeError = validateFileSize(resolvedPath, maxSize);
            if (sizeError != null) {
                JSONObject payload = errorPayload(uploadId, bizId, fileType, sizeError);
                putSafe(payload, "filePath", resolvedPath);
                putSafe(payload, "fileName", fileName);
                putSafe(payload, "maxSize", maxSize);
                evaluateJSCallback("onQnUploadError", payload);
                return;
            }
            // The saved localPath is set to resolvedPath before resolvedObjectKey runs. The
            // localPath comparison there then matches, and any objectKey saved for this bizId is
            // reused, so the retry targets the same Qiniu object and recorder entry.
            QiniuRegUploadRecord existed = findRecord(bizId);
            if (existed != null) {
                existed.localPath = resolvedPath;
                existed.fileName = fileName;
                saveRecord(existed);
            }
            String objectKey = resolvedObjectKey(bizId, fileName, resolvedPath);
            startUpload(bizId, uploadId, resolvedPath, fileName, objectKey, fileType, accept, maxSize);
            return;
        }

        // filePath 为空：调系统选文件
        Activity activity = activity();
        if (activity == null) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, bizId, fileType, "无法调起文件选择"));
            return;
        }
        // Stored before the picker opens, because the result arrives later through
        // onActivityResult, which reads and then clears these fields.
        this.pendingBizId = bizId;
        this.pendingUploadId = uploadId;
        this.pendingFileType = fileType;
        this.pendingAccept = accept;
        this.pendingMaxSize = maxSize;
        presentDocumentPicker(activity, accept);
    }

    /**
     * Deletes the page's slot for bizId. An empty bizId is ignored without any callback.
     */
    public void handleQnUploadDelete(Map<String, Object> dict) {
        if (dict == null) dict = new HashMap<>();
        String bizId = stringValue(dict.get("bizId"));
        if (TextUtils.isEmpty(bizId)) return;

        // Cancels only when this bizId is the one currently uploading. Setting cancelFlag after
        // clearActiveUploadContext matters, because the clear resets it to false.
        if (isUploading && bizId.equals(activeBizId)) {
            clearActiveUploadContext();
            cancelFlag = true;
            hideProgressOverlay();
            setScreenKeepOn(false);
            isUploading = false;
        }
        // With the record gone, later progress callbacks for this bizId return early, and the
        // completion handler also exits because the active bizId was cleared above.
        removeRecord(bizId);
    }

    // ==================== Activity Result ====================

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_QN_UPLOAD_PICK) return false;

        // The request context is copied to locals and cleared before any early return, so a stale
        // context never leaks into the next picker request. uploadId falls back to a new UUID when
        // none was pending.
        String bizId = pendingBizId;
        String uploadId = TextUtils.isEmpty(pendingUploadId) ? UUID.randomUUID().toString() : pendingUploadId;
        String fileType = pendingFileType;
        List<String> accept = new ArrayList<>(pendingAccept);
        double maxSize = pendingMaxSize;

        pendingBizId = "";
        pendingUploadId = "";
        pendingFileType = "";
        pendingAccept = new ArrayList<>();
        pendingMaxSize = 0;

        // A non-OK result, no intent or no Uri is each reported as a user cancel.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, bizId, fileType, "用户取消选择文件"));
            return true;
        }

        Activity activity = activity();
        if (activity == null) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, bizId, fileType, "无法调起文件选择"));
            return true;
        }

        Uri uri = data.getData();
        try {
            String displayName = queryDisplayName(activity, uri);
            // The file is copied into the sandbox before validation, because size is measured on
            // the copy and a later resume must find it under files/. Each validation failure
            // deletes the copy.
            String sandboxPath = copyUriToSandbox(activity, uri, displayName);
            if (TextUtils.isEmpty(displayName)) {
                displayName = new File(sandboxPath).getName();
            }

            String extError = validateExtension(displayName, accept);
            if (extError != null) {
                new File(sandboxPath).delete();
                JSONObject payload = errorPayload(uploadId, bizId, fileType, extError);
                putSafe(payload, "fileName", displayName);
                evaluateJSCallback("onQnUploadError", payload);
                return true;
            }

            // maxSize comes from the pending request, which handleQnUpload only stored after
            // checking it is above zero.
            String sizeError = validateFileSize(sandboxPath, maxSize);
            if (sizeError != null) {
                new File(sandboxPath).delete();
                JSONObject payload = errorPayload(uploadId, bizId, fileType, sizeError);
                putSafe(payload, "fileName", displayName);
                putSafe(payload, "maxSize", maxSize);
                evaluateJSCallback("onQnUploadError", payload);
                return true;
            }

            // A new file path normally yields a new key, because resolvedObjectKey reuses a saved
            // key only when the saved localPath equals this sandbox path.
            String objectKey = resolvedObjectKey(bizId, displayName, sandboxPath);
            startUpload(bizId, uploadId, sandboxPath, displayName, objectKey, fileType, accept, maxSize);
        } catch (Exception e) {
            evaluateJSCallback("onQnUploadError", errorPayload(uploadId, bizId, fileType,
                    e.getMessage() == null ? "文件处理失败" : e.getMessage()));
        }
        return true;
    }

    // ==================== 上传 ====================

    private void startUpload(final String bizId, final String uploadId, final String filePath,
                             final String fileName, final String key, final String fileType,
                             final List<String> accept, final double maxSize) {
        // The active context and an "uploading" record are saved before the token request, so an
        // interruption at any later step can rebuild and resume it.
        isUploading = true;
        cancelFlag = false;
        activeBizId = bizId;
        activeUploadId = uploadId;
        activeFilePath = filePath;
        activeFileName = fileName;
        activeObjectKey = key;
        activeFileType = fileType;
        activeAccept = new ArrayList<>(accept);
        activeMaxSize = maxSize;

        QiniuRegUploadRecord existed = findRecord(bizId);
        if (existed == null) {
            existed = new QiniuRegUploadRecord();
            existed.bizId = bizId;
        }
        // Compared before localPath is overwritten: only the same file keeps its saved progress; a
        // different file restarts at 0.
        boolean sameFile = filePath.equals(existed.localPath);
        existed.uploadId = uploadId;
        existed.fileName = fileName;
        existed.localPath = filePath;
        existed.objectKey = key;
        existed.fileType = fileType;
        existed.accept = TextUtils.join(",", accept);
        existed.maxSize = maxSize;
        // Negative stored progress is raised to 0; a different file starts from 0.
        existed.progress = sameFile ? Math.max(existed.progress, 0d) : 0d;
        existed.status = "uploading";
        existed.errorMessage = "";
        existed.contestId = contestId;
        existed.updatedAt = System.currentTimeMillis() / 1000L;
        // Baseline for this attempt, used by the progress handler so the bar never drops below
        // what the record already showed.
        baselineProgress = existed.progress;
        saveRecord(existed);

        showProgressOverlay(fileName, existed.progress);
        setScreenKeepOn(true);

        // An empty string is sent when no login token exists; the token request still goes out.
        String authToken = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
        // Asks the app API for a Qiniu upload token for this object key; the response is a JSON
        // string parsed below.
        RetrofitUtil.getInstance().getQNTokenPrivate(ApiConstants.BASE_APIV4_URL, authToken, key, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    onUploadInterrupted("获取上传凭证失败");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    String msg = json.optString("msg", json.optString("message", ""));
                    // Both 0 and 200 count as success. Otherwise "msg", then "message", then a
                    // generic text becomes the interruption message.
                    if (code != 0 && code != 200) {
                        onUploadInterrupted(TextUtils.isEmpty(msg) ? "获取上传凭证失败" : msg);
                        return;
                    }
                    // getJSONObject throws if "data" is missing or not an object; the catch below
                    // turns that into an interruption.
                    JSONObject data = json.getJSONObject("data");
                    // Each value takes the first non-empty alternative. The key falls back to the
                    // requested key, so a server-side key, when given, replaces it.
                    String token = firstNonEmpty(data.optString("token", ""), data.optString("up_token", ""));
                    String upKey = firstNonEmpty(data.optString("key", ""), data.optString("up_key", ""), key);
                    String qnURL = firstNonEmpty(data.optString("qn_url", ""), data.optString("file_domain", ""));
                    String fileURL = firstNonEmpty(data.optString("file_url", ""), data.optString("img_url", ""));

                    if (TextUtils.isEmpty(token)) {
                        onUploadInterrupted("上传凭证为空");
                        return;
                    }

                    // The server's key replaces the active and saved key, so resume and URL
                    // building use the key the token was issued for.
                    activeObjectKey = upKey;
                    QiniuRegUploadRecord record = findRecord(bizId);
                    if (record != null) {
                        record.objectKey = upKey;
                        saveRecord(record);
                    }
                    putFileToQiniu(filePath, upKey, token, qnURL, fileURL, bizId, uploadId, fileName);
                } catch (Exception e) {
                    onUploadInterrupted(e.getMessage() != null ? e.getMessage() : "获取上传凭证失败");
                }
            }

            @Override
            public void onError(String error) {
                onUploadInterrupted(TextUtils.isEmpty(error) ? "获取上传凭证失败" : error);
            }
        });
    }

    /**
     * Runs the Qiniu put on a new thread. The SDK callbacks are forwarded to the main thread
     * through mainHandler before they touch records or views.
     */
    private void putFileToQiniu(final String filePath, final String key, final String token,
                                final String baseURL, final String fileURL,
                                final String bizId, final String uploadId, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The FileRecorder keeps chunk progress under qiniuRecorder. The KeyGenerator
                    // makes the object key the recorder key, falling back to the file name or path
                    // when the key is empty, so restarting with the same key resumes from saved
                    // chunks.
                    File recorderFolder = recorderDir();
                    FileRecorder recorder = new FileRecorder(recorderFolder.getAbsolutePath());
                    KeyGenerator keyGen = new KeyGenerator() {
                        @Override
                        public String gen(String k, File file) {
                            String base = TextUtils.isEmpty(k) ? (file == null ? "unknown" : file.getName()) : k;
                            return base;
                        }

                        @Override
                        public String gen(String k, String filePath) {
                            return TextUtils.isEmpty(k) ? filePath : k;
                        }
                    };

                    // Uses resumable upload v2 with 3 concurrent chunk tasks and 2 MiB chunks.
                    // putThreshold sends files up to 4 MiB as a single form upload and larger ones
                    // in chunks.
                    Configuration config = new Configuration.Builder()
                            .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                            .useConcurrentResumeUpload(true)
                            .concurrentTaskCount(3)
                            .chunkSize(1024 * 1024 * 2)
                            .putThreshold(1024 * 1024 * 4)
                            .recorder(recorder, keyGen)
                            .build();

                    UploadManager uploadManager = new UploadManager(config);
                    // Passes no extra params and no MIME type, turns CRC checking off, and adds
                    // the progress handler and the cancel signal that reads cancelFlag.
                    UploadOptions options = new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                @Override
                                public void progress(String progressKey, final double percent) {
                                    // Progress arrives on an SDK thread and is posted to the main
                                    // thread before the record is loaded and saved.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 记录已删除时不再更新
                                            if (findRecord(bizId) == null) return;
                                            QiniuRegUploadRecord r = findRecord(bizId);
                                            if (r == null) return;
                                            // Stored progress only rises. Example: a saved value
                                            // of 0.4, a baseline of 0.4 and a report of 0.35 store
                                            // 0.4, while a report of 0.5 stores 0.5.
                                            r.progress = Math.max(percent, Math.max(r.progress, baselineProgress));
                                            r.status = "uploading";
                                            r.updatedAt = System.currentTimeMillis() / 1000L;
                                            saveRecord(r);
                                            updateProgressOverlay(r.progress);
                                        }
                                    });
                                }
                            },
                            new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    // Read each time the SDK polls, so the pause button, delete or
                                    // unbind can stop a running put.
                                    return cancelFlag;
                                }
                            });

                    uploadManager.put(filePath, key, token, new UpCompletionHandler() {
                        @Override
                        public void complete(final String uploadedKey, final ResponseInfo info, JSONObject response) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Ignored when the record was deleted and this bizId is no
                                    // longer active, as after handleQnUploadDelete.
                                    if (findRecord(bizId) == null && !bizId.equals(activeBizId)) return;

                                    if (info != null && info.isCancelled()) {
                                        handleUserCancelled(bizId);
                                        return;
                                    }
                                    if (info != null && info.isOK()) {
                                        if (findRecord(bizId) == null && !bizId.equals(activeBizId)) return;

                                        // A file_url from the token response wins. Otherwise the
                                        // URL is the qn_url or file_domain base joined with the
                                        // final key.
                                        String finalKey = TextUtils.isEmpty(uploadedKey) ? key : uploadedKey;
                                        String finalURL = !TextUtils.isEmpty(fileURL) ? fileURL
                                                : joinUrl(baseURL, finalKey);

                                        QiniuRegUploadRecord r = findRecord(bizId);
                                        // If the record vanished while this bizId stayed active,
                                        // it is rebuilt from the upload's own arguments so the
                                        // success payload is complete.
                                        if (r == null) {
                                            r = new QiniuRegUploadRecord();
                                            r.bizId = bizId;
                                            r.uploadId = uploadId;
                                            r.fileName = fileName;
                                            r.localPath = filePath;
                                            r.objectKey = finalKey;
                                        }
                                        r.progress = 1;
                                        r.status = "success";
                                        r.qiniuKey = finalKey;
                                        r.qiniuUrl = finalURL;
                                        r.errorMessage = "";
                                        r.updatedAt = System.currentTimeMillis() / 1000L;
                                        saveRecord(r);

                                        // The active context, overlay, screen flag and isUploading
                                        // are reset before qnUploadSuccess runs, so a new upload
                                        // started from that callback begins clean.
                                        clearActiveUploadContext();
                                        hideProgressOverlay();
                                        setScreenKeepOn(false);
                                        isUploading = false;

                                        evaluateJSCallback("qnUploadSuccess", r.toJsonObject());
                                    } else {
                                        // A non-OK result while cancelFlag is set counts as a
                                        // pause. Anything else is an interruption that the user
                                        // can resume.
                                        String errMsg = (info != null && !TextUtils.isEmpty(info.error))
                                                ? info.error : "上传失败";
                                        if (cancelFlag) {
                                            handleUserCancelled(bizId);
                                        } else {
                                            onUploadInterrupted(errMsg);
                                        }
                                    }
                                }
                            });
                        }
                    }, options);
                } catch (final Exception e) {
                    // Covers exceptions thrown while setting up the recorder, configuration or
                    // put; they are routed the same way as a failed completion.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cancelFlag) {
                                handleUserCancelled(bizId);
                            } else {
                                onUploadInterrupted(e.getMessage() == null ? "上传失败" : e.getMessage());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 用户取消：记录置为 pending 并回调 onQnUploadError。
     */
    private void handleUserCancelled(String bizId) {
        // If the record is gone and the bizId is not active, only isUploading is cleared and no
        // callback is sent.
        if (findRecord(bizId) == null && !bizId.equals(activeBizId)) {
            isUploading = false;
            return;
        }
        QiniuRegUploadRecord r = findRecord(bizId);
        if (r == null) {
            r = new QiniuRegUploadRecord();
            // When no record exists, the record is rebuilt from the active context, preferring
            // activeBizId over the argument.
            r.bizId = !TextUtils.isEmpty(activeBizId) ? activeBizId : bizId;
            r.uploadId = activeUploadId;
            r.fileName = activeFileName;
            r.localPath = activeFilePath;
            r.objectKey = activeObjectKey;
            r.fileType = activeFileType;
        }
        // "pending" marks the slot as resumable. The whole record, with errorMessage "上传已取消", goes
        // to the page through onQnUploadError.
        r.status = "pending";
        r.errorMessage = "上传已取消";
        r.updatedAt = System.currentTimeMillis() / 1000L;
        saveRecord(r);
        clearActiveUploadContext();
        hideProgressOverlay();
        setScreenKeepOn(false);
        isUploading = false;
        evaluateJSCallback("onQnUploadError", r.toJsonObject());
    }

    /**
     * Keeps the active context, isUploading and the screen-on flag, so the resume button can
     * restart the same file and key. Only the record status and the overlay change.
     */
    private void onUploadInterrupted(String message) {
        QiniuRegUploadRecord r = findRecord(activeBizId);
        if (r == null) {
            r = new QiniuRegUploadRecord();
            r.bizId = activeBizId;
            r.uploadId = activeUploadId;
            r.fileName = activeFileName;
            r.localPath = activeFilePath;
            r.objectKey = activeObjectKey;
            r.fileType = activeFileType;
            r.accept = TextUtils.join(",", activeAccept);
            r.maxSize = activeMaxSize;
        }
        r.status = "pending";
        r.errorMessage = message == null ? "" : message;
        r.updatedAt = System.currentTimeMillis() / 1000L;
        saveRecord(r);

        // Switches the overlay to its interrupted state with the resume button. The page receives
        // no callback here; it can read the pending record later.
        showInterruptedOverlay("网络异常或通话中断，可继续上传");
    }

    // ==================== 文件选择 ====================

    private void presentDocumentPicker(Activity activity, List<String> accept) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns content Uris that openInputStream
        // can read in copyUriToSandbox.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        String[] mimeTypes = mimeTypesForAccept(accept);
        if (mimeTypes.length == 1) {
            intent.setType(mimeTypes[0]);
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }

        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_QN_UPLOAD_PICK);
        } catch (Exception e) {
            // If the document picker cannot start, a GET_CONTENT picker with no type filter is
            // tried. onActivityResult still checks the extension afterwards.
            try {
                Intent fallback = new Intent(Intent.ACTION_GET_CONTENT);
                fallback.addCategory(Intent.CATEGORY_OPENABLE);
                fallback.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(fallback, "选择文件"), REQUEST_CODE_QN_UPLOAD_PICK);
            } catch (Exception e2) {
                LogcatUtil.e(TAG, "调起文件选择失败: " + e2.getMessage());
                // The pending fields still hold this request here, because they are only cleared
                // when a result arrives.
                evaluateJSCallback("onQnUploadError", errorPayload(pendingUploadId, pendingBizId, pendingFileType, "无法调起文件选择"));
            }
        }
    }

    private String[] mimeTypesForAccept(List<String> accept) {
        Set<String> types = new HashSet<>();
        MimeTypeMap map = MimeTypeMap.getSingleton();
        for (String ext : accept) {
            String type = map.getMimeTypeFromExtension(ext);
            if (!TextUtils.isEmpty(type)) types.add(type);
        }
        if (types.isEmpty()) return new String[]{"*/*"};
        return types.toArray(new String[0]);
    }

    /**
     * The name comes from the provider's DISPLAY_NAME column, then the Uri's last path segment,
     * then "file_" plus the current milliseconds, so the result is never null.
     */
    private String queryDisplayName(Activity activity, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (idx >= 0) name = cursor.getString(idx);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) cursor.close();
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        return name != null ? name : ("file_" + System.currentTimeMillis());
    }

    /**
     * The copy is named "<millis>_<name>" so files with the same name never overwrite each other.
     * resolveLocalFilePath relies on this prefix, and "/" is replaced so the name stays inside
     * files/.
     */
    private String copyUriToSandbox(Activity activity, Uri uri, String fileName) throws Exception {
        ensureDir(filesDir());
        String finalName = TextUtils.isEmpty(fileName) ? ("file_" + System.currentTimeMillis()) : fileName;
        finalName = finalName.replace("/", "_");
        File target = new File(filesDir(), System.currentTimeMillis() + "_" + finalName);

        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("无法读取所选文件");
        try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int len;
                // Copies in 8 KB blocks until read returns -1 at end of stream; both streams are
                // closed even when a write fails.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target.getAbsolutePath();
    }

    // ==================== 本地路径 ====================

    private String resolveLocalFilePath(String filePath, String fileName, String bizId) {
        // Search order: the given path if it exists inside files/, then a name taken from
        // fileName, from the path with any timestamp prefix removed, or from the saved record. The
        // name matches a file called exactly that or ending in "_" plus that name, and the first
        // match in listFiles order wins.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()
                && isInsideFilesDir(new File(filePath))) {
            return filePath;
        }
        String baseName = fileName;
        if (TextUtils.isEmpty(baseName) && !TextUtils.isEmpty(filePath)) {
            baseName = new File(filePath).getName();
            // 去掉沙盒文件名的时间戳前缀
            int underscore = baseName.indexOf('_');
            // The prefix is removed only when a non-empty part before the first "_" is all digits
            // (10 or more). Example: "<13 digits>_cv.pdf" gives "cv.pdf", while "my_cv.pdf" stays
            // unchanged.
            if (underscore > 0 && underscore < baseName.length() - 1) {
                String prefix = baseName.substring(0, underscore);
                if (prefix.matches("\\d{10,}")) {
                    baseName = baseName.substring(underscore + 1);
                }
            }
        }
        if (TextUtils.isEmpty(baseName)) {
            QiniuRegUploadRecord r = findRecord(bizId);
            if (r != null) {
                baseName = r.fileName;
                if (TextUtils.isEmpty(baseName) && !TextUtils.isEmpty(r.localPath)) {
                    baseName = new File(r.localPath).getName();
                }
            }
        }
        if (TextUtils.isEmpty(baseName)) return null;

        File base = filesDir();
        File[] files = base.listFiles();
        if (files == null) return null;
        for (File file : files) {
            if (file.isFile() && (file.getName().equals(baseName) || file.getName().endsWith("_" + baseName))) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling folder such as "files2"
     * does not match and the files folder itself does not count as inside.
     */
    private boolean isInsideFilesDir(File file) {
        try {
            String base = filesDir().getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A key already saved for this bizId and the same local file is reused so a retry targets the
     * same object. Otherwise the key is "contest/reg/<contestId>/<uid>/<seconds><suffix><ext>",
     * with missing ids written as "0". Example: contest 12, user 34 and "cv.PDF" give
     * "contest/reg/12/34/<seconds>1007.PDF".
     */
    private String resolvedObjectKey(String bizId, String fileName, String localPath) {
        QiniuRegUploadRecord record = findRecord(bizId);
        if (record != null && !TextUtils.isEmpty(record.objectKey) && localPath.equals(record.localPath)) {
            return record.objectKey;
        }
        String ext = "";
        // The extension keeps its original case and includes the dot; a name without a dot gives a
        // key with no extension.
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            ext = fileName.substring(dot);
            if (!ext.startsWith(".")) ext = "." + ext;
        }
        String fileId = String.valueOf(System.currentTimeMillis() / 1000L);
        // The suffix is 1000 plus a random digit, so it always lies between 1000 and 1009.
        String randomSuffix = String.valueOf((int) (Math.random() * 10) + 1000);
        String uid = LoginUtil.getUserId();
        // An empty user id, or the value "-8888", is written as "0" in the key.
        if (TextUtils.isEmpty(uid) || "-8888".equals(uid)) uid = "0";
        String contestSegment = !TextUtils.isEmpty(contestId) ? contestId : "0";
        return "contest/reg/" + contestSegment + "/" + uid + "/" + fileId + randomSuffix + ext;
    }

    // ==================== 沙盒与记录 ====================

    private File rootDir() {
        // Everything lives under the Activity's private files directory. With no bound Activity,
        // the base is a relative "." path. Each call creates the folder if it is missing.
        Activity activity = activity();
        File base = activity != null ? activity.getFilesDir() : new File(".");
        File folder = new File(base, "qiniu_reg_upload");
        ensureDir(folder);
        return folder;
    }

    private File filesDir() {
        File dir = new File(rootDir(), "files");
        ensureDir(dir);
        return dir;
    }

    private File recorderDir() {
        File dir = new File(rootDir(), "qiniuRecorder");
        ensureDir(dir);
        return dir;
    }

    private File recordsFile() {
        return new File(rootDir(), "records.json");
    }

    private void ensureDir(File dir) {
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * Returns an empty list when the file is missing, empty or not parseable; parse errors are
     * only logged.
     */
    private List<QiniuRegUploadRecord> loadRecords() {
        synchronized (recordLock) {
            List<QiniuRegUploadRecord> list = new ArrayList<>();
            File file = recordsFile();
            if (!file.exists()) return list;
            try {
                FileInputStream fis = new FileInputStream(file);
                // The whole file is read into one buffer sized to the file's length at this
                // moment.
                byte[] data = new byte[(int) file.length()];
                int read = fis.read(data);
                fis.close();
                if (read <= 0) return list;
                JSONArray array = new JSONArray(new String(data, "UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    list.add(QiniuRegUploadRecord.fromJsonObject(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                LogcatUtil.e(TAG, "loadRecords: " + e.getMessage());
            }
            return list;
        }
    }

    /**
     * Rewrites the whole file from the given list; a failure is logged and the old contents may
     * remain.
     */
    private void saveAllRecords(List<QiniuRegUploadRecord> records) {
        synchronized (recordLock) {
            try {
                JSONArray array = new JSONArray();
                for (QiniuRegUploadRecord r : records) {
                    array.put(r.toJsonObject());
                }
                FileOutputStream fos = new FileOutputStream(recordsFile());
                fos.write(array.toString().getBytes("UTF-8"));
                fos.flush();
                fos.close();
            } catch (Exception e) {
                LogcatUtil.e(TAG, "saveAllRecords: " + e.getMessage());
            }
        }
    }

    /**
     * Reads the file on every call and returns a new object, so any change must go through
     * saveRecord to persist. The first record with this bizId wins.
     */
    private QiniuRegUploadRecord findRecord(String bizId) {
        if (TextUtils.isEmpty(bizId)) return null;
        for (QiniuRegUploadRecord r : loadRecords()) {
            if (bizId.equals(r.bizId)) return r;
        }
        return null;
    }

    /**
     * Upserts by bizId: the first matching entry is replaced, otherwise the record is appended.
     * Records without a bizId are never written.
     */
    private void saveRecord(QiniuRegUploadRecord record) {
        if (record == null || TextUtils.isEmpty(record.bizId)) return;
        List<QiniuRegUploadRecord> records = loadRecords();
        boolean found = false;
        for (int i = 0; i < records.size(); i++) {
            if (record.bizId.equals(records.get(i).bizId)) {
                records.set(i, record);
                found = true;
                break;
            }
        }
        if (!found) records.add(record);
        saveAllRecords(records);
    }

    /**
     * Removes every entry with this bizId and writes the file only when something was removed.
     */
    private boolean removeRecord(String bizId) {
        List<QiniuRegUploadRecord> records = loadRecords();
        boolean changed = false;
        for (int i = records.size() - 1; i >= 0; i--) {
            if (bizId.equals(records.get(i).bizId)) {
                records.remove(i);
                changed = true;
            }
        }
        if (changed) saveAllRecords(records);
        return changed;
    }

    /**
     * Only records whose localPath is set but no longer exists are looked up again through
     * resolveLocalFilePath; found paths are saved in one write.
     */
    private void refreshLocalPathsIfNeeded() {
        List<QiniuRegUploadRecord> records = loadRecords();
        boolean changed = false;
        for (QiniuRegUploadRecord record : records) {
            if (TextUtils.isEmpty(record.localPath) || new File(record.localPath).exists()) continue;
            String resolved = resolveLocalFilePath(record.localPath, record.fileName, record.bizId);
            if (!TextUtils.isEmpty(resolved)) {
                record.localPath = resolved;
                changed = true;
            }
        }
        if (changed) saveAllRecords(records);
    }

    // ==================== 悬浮进度 ====================

    private void showProgressOverlay(final String fileName, final double progress) {
        // Resets the overlay to its uploading state: the status text and resume button are hidden
        // and the pause button is enabled. The bar starts at the record's saved progress.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                ensureOverlay();
                if (overlayRoot == null) return;
                interrupted = false;
                overlayTitle.setText("正在上传");
                overlayFile.setText(fileName == null ? "" : fileName);
                overlayStatus.setVisibility(View.GONE);
                overlayResume.setVisibility(View.GONE);
                overlayCancel.setEnabled(true);
                overlayCancel.setText("暂停上传");
                overlayRoot.setVisibility(View.VISIBLE);
                updateProgressOverlay(progress);
            }
        });
    }

    /**
     * Leaves the percent and bar as they were, so the user sees how far the upload got before the
     * interruption.
     */
    private void showInterruptedOverlay(final String statusText) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                ensureOverlay();
                if (overlayRoot == null) return;
                interrupted = true;
                overlayTitle.setText("上传中断");
                overlayStatus.setText(statusText);
                overlayStatus.setVisibility(View.VISIBLE);
                overlayResume.setVisibility(View.VISIBLE);
                overlayCancel.setEnabled(true);
                overlayCancel.setText("暂停上传");
                overlayRoot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Clamps progress to 0..1 and rounds to a percent. Example: 0.456 shows 46%, and 1.2 shows
     * 100%.
     */
    private void updateProgressOverlay(final double progress) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (overlayProgress == null) return;
                int p = (int) Math.round(Math.min(Math.max(progress, 0), 1) * 100);
                overlayProgress.setProgress(p);
                overlayPercent.setText(p + "%");
            }
        });
    }

    /**
     * Also clears interrupted, so the pause button acts on cancelFlag again for the next upload.
     */
    private void hideProgressOverlay() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (overlayRoot != null) {
                    overlayRoot.setVisibility(View.GONE);
                }
                interrupted = false;
            }
        });
    }

    /**
     * An overlay that is still attached is reused. One whose parent is gone, as after the Activity
     * was recreated, is rebuilt on the current content view.
     */
    private void ensureOverlay() {
        Activity activity = activity();
        if (activity == null) return;
        if (overlayRoot != null && overlayRoot.getParent() != null) return;

        ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
        if (decor == null) return;

        overlayRoot = new FrameLayout(activity);
        overlayRoot.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The full-screen root is clickable and focusable, so it takes touches and keeps them from
        // reaching the WebView during an upload.
        overlayRoot.setBackgroundColor(Color.parseColor("#73000000"));
        overlayRoot.setClickable(true);
        overlayRoot.setFocusable(true);

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(24), dp(20), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);

        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(dp(280), FrameLayout.LayoutParams.WRAP_CONTENT);
        cardLp.gravity = Gravity.CENTER;
        card.setLayoutParams(cardLp);

        overlayTitle = new TextView(activity);
        overlayTitle.setText("正在上传");
        overlayTitle.setTextSize(17);
        overlayTitle.setTypeface(Typeface.DEFAULT_BOLD);
        overlayTitle.setTextColor(Color.parseColor("#333333"));
        overlayTitle.setGravity(Gravity.CENTER);
        card.addView(overlayTitle);

        overlayFile = new TextView(activity);
        overlayFile.setTextSize(13);
        overlayFile.setTextColor(Color.parseColor("#666666"));
        overlayFile.setGravity(Gravity.CENTER);
        overlayFile.setMaxLines(2);
        LinearLayout.LayoutParams fileLp = new LinearLayout.LayoutParams(-1, -2);
        fileLp.topMargin = dp(10);
        overlayFile.setLayoutParams(fileLp);
        card.addView(overlayFile);

        overlayStatus = new TextView(activity);
        overlayStatus.setTextSize(13);
        overlayStatus.setTextColor(Color.parseColor("#E65050"));
        overlayStatus.setGravity(Gravity.CENTER);
        overlayStatus.setVisibility(View.GONE);
        LinearLayout.LayoutParams statusLp = new LinearLayout.LayoutParams(-1, -2);
        statusLp.topMargin = dp(8);
        overlayStatus.setLayoutParams(statusLp);
        card.addView(overlayStatus);

        overlayPercent = new TextView(activity);
        overlayPercent.setTextSize(28);
        overlayPercent.setTypeface(Typeface.DEFAULT_BOLD);
        overlayPercent.setTextColor(THEME_COLOR);
        overlayPercent.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams percentLp = new LinearLayout.LayoutParams(-1, -2);
        percentLp.topMargin = dp(12);
        overlayPercent.setLayoutParams(percentLp);
        card.addView(overlayPercent);

        overlayProgress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        overlayProgress.setMax(100);
        overlayProgress.setProgress(0);
        try {
            overlayProgress.getProgressDrawable().setColorFilter(THEME_COLOR, PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
        }
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(-1, dp(4));
        progressLp.topMargin = dp(12);
        overlayProgress.setLayoutParams(progressLp);
        card.addView(overlayProgress);

        overlayResume = new TextView(activity);
        overlayResume.setText("继续上传");
        overlayResume.setTextColor(Color.WHITE);
        overlayResume.setTextSize(16);
        overlayResume.setGravity(Gravity.CENTER);
        GradientDrawable resumeBg = new GradientDrawable();
        resumeBg.setColor(RESUME_BG);
        resumeBg.setCornerRadius(dp(8));
        overlayResume.setBackground(resumeBg);
        overlayResume.setVisibility(View.GONE);
        LinearLayout.LayoutParams resumeLp = new LinearLayout.LayoutParams(-1, dp(44));
        resumeLp.topMargin = dp(16);
        overlayResume.setLayoutParams(resumeLp);
        // Resumes only with the saved file and bizId. When the file cannot be found in the
        // sandbox, the overlay stays interrupted with an explanation.
        overlayResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅用原 filePath + bizId 续传，不再弹系统选文件
                if (TextUtils.isEmpty(activeBizId) || TextUtils.isEmpty(activeFilePath)) {
                    showInterruptedOverlay("本地文件不存在，无法继续上传");
                    return;
                }
                String resolvedPath = resolveLocalFilePath(activeFilePath, activeFileName, activeBizId);
                if (resolvedPath == null) {
                    showInterruptedOverlay("本地文件不存在，无法继续上传");
                    return;
                }
                // The active key is reused so the Qiniu recorder finds the chunks from the earlier
                // attempt; a new key is generated only when none was kept.
                String key = TextUtils.isEmpty(activeObjectKey)
                        ? resolvedObjectKey(activeBizId, activeFileName, resolvedPath)
                        : activeObjectKey;
                startUpload(activeBizId, activeUploadId, resolvedPath, activeFileName,
                        key, activeFileType, activeAccept, activeMaxSize);
            }
        });
        card.addView(overlayResume);

        overlayCancel = new TextView(activity);
        overlayCancel.setText("暂停上传");
        overlayCancel.setTextColor(THEME_COLOR);
        overlayCancel.setTextSize(16);
        overlayCancel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(-1, dp(44));
        cancelLp.topMargin = dp(8);
        overlayCancel.setLayoutParams(cancelLp);
        // When interrupted, no put is running, so the cancel is finalised at once. Otherwise
        // cancelFlag is raised and the button disabled until the SDK stops and the completion
        // handler calls handleUserCancelled.
        overlayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interrupted) {
                    handleUserCancelled(activeBizId);
                    return;
                }
                cancelFlag = true;
                overlayCancel.setEnabled(false);
                overlayCancel.setText("暂停中...");
            }
        });
        card.addView(overlayCancel);

        overlayRoot.addView(card);
        decor.addView(overlayRoot);
    }

    /**
     * Converts dp to pixels with the Activity's density, or with a density of 3 when no Activity
     * is bound. Example: dp(20) at density 2.75 gives 55.
     */
    private int dp(int value) {
        Activity a = activity();
        float scale = a != null ? a.getResources().getDisplayMetrics().density : 3f;
        return Math.round(value * scale);
    }

    /**
     * Also resets cancelFlag and baselineProgress, so callers that want cancellation must set
     * cancelFlag after calling this.
     */
    private void clearActiveUploadContext() {
        activeBizId = "";
        activeUploadId = "";
        activeFilePath = "";
        activeFileName = "";
        activeObjectKey = "";
        activeFileType = "";
        activeAccept = new ArrayList<>();
        activeMaxSize = 0;
        baselineProgress = 0;
        cancelFlag = false;
    }

    /**
     * Keeps the screen on while an upload runs, so the device does not sleep mid-transfer; it is
     * cleared on success, cancel, delete and unbind.
     */
    private void setScreenKeepOn(final boolean on) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = activity();
                if (activity == null || activity.getWindow() == null) return;
                if (on) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    // ==================== JS 回调 ====================

    private void evaluateJSCallback(final String name, final JSONObject payload) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                WebView webView = webView();
                if (webView == null || payload == null) return;
                String json = payload.toString();
                // The callback name is inserted as window.<name>, and the payload is inlined as a
                // JSON object literal. The typeof check and try/catch make a missing or throwing
                // page function a silent no-op.
                String script = "(function(){try{if(typeof window." + name + "==='function'){window." + name +
                        "(" + json + ");}}catch(e){}})();";
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Common error shape for the page: uploadId, bizId, fileType and errorMessage; callers add
     * fields such as filePath, fileName or maxSize.
     */
    private JSONObject errorPayload(String uploadId, String bizId, String fileType, String errorMessage) {
        JSONObject o = new JSONObject();
        putSafe(o, "uploadId", uploadId);
        putSafe(o, "bizId", bizId);
        putSafe(o, "fileType", fileType);
        putSafe(o, "errorMessage", errorMessage);
        return o;
    }

    /**
     * Wraps JSONObject.put so callers need no try/catch; a value the JSONObject rejects is
     * dropped.
     */
    private void putSafe(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {
        }
    }

    private Activity activity() {
        return activityRef == null ? null : activityRef.get();
    }

    private WebView webView() {
        return webViewRef == null ? null : webViewRef.get();
    }

    /**
     * Runs the task at once on the main thread, otherwise posts it. Code right after the call
     * cannot assume the task has finished when called from another thread.
     */
    private void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // ==================== 参数解析工具 ====================

    private String stringValue(Object obj) {
        // Whole numbers lose their fraction, so 3.0 gives "3" and 3.5 gives "3.5"; other values
        // are trimmed strings, and null gives "".
        if (obj == null) return "";
        if (obj instanceof Number) {
            double d = ((Number) obj).doubleValue();
            if (Math.floor(d) == d) return String.valueOf((long) d);
            return String.valueOf(obj);
        }
        return String.valueOf(obj).trim();
    }

    /**
     * Accepts a List, a JSONArray or a string split on commas, semicolons, pipes or whitespace.
     * Each entry is normalised and duplicates are dropped. Example: ".PDF, doc;pdf" gives
     * ["pdf","doc"].
     */
    private List<String> parseAccept(Object raw) {
        List<String> result = new ArrayList<>();
        if (raw == null) return result;
        if (raw instanceof List) {
            for (Object item : (List<?>) raw) {
                String ext = normalizeExt(stringValue(item));
                if (!TextUtils.isEmpty(ext) && !result.contains(ext)) result.add(ext);
            }
            return result;
        }
        if (raw instanceof JSONArray) {
            JSONArray arr = (JSONArray) raw;
            for (int i = 0; i < arr.length(); i++) {
                String ext = normalizeExt(arr.optString(i, ""));
                if (!TextUtils.isEmpty(ext) && !result.contains(ext)) result.add(ext);
            }
            return result;
        }
        String[] parts = stringValue(raw).split("[,;|\\s]+");
        for (String part : parts) {
            String ext = normalizeExt(part);
            if (!TextUtils.isEmpty(ext) && !result.contains(ext)) result.add(ext);
        }
        return result;
    }

    /**
     * Lowercases, trims and strips leading dots. Example: " ..Doc " gives "doc".
     */
    private String normalizeExt(String ext) {
        if (ext == null) return "";
        ext = ext.trim().toLowerCase(Locale.US);
        ext = ext.replaceAll("^\\.+", "");
        return ext;
    }

    /**
     * Numbers pass through and strings are parsed, while anything unparseable gives 0, which
     * callers treat as missing.
     */
    private double parseMaxSize(Object raw) {
        if (raw == null) return 0;
        if (raw instanceof Number) return ((Number) raw).doubleValue();
        try {
            return Double.parseDouble(stringValue(raw));
        } catch (Exception e) {
            return 0;
        }
    }

    private String validateAcceptList(List<String> accept) {
        if (accept == null || accept.isEmpty()) {
            return "accept 必传，需传入本上传位允许的文件后缀，如 [\"pdf\",\"doc\"]";
        }
        return null;
    }

    /**
     * Uses the text after the last dot. A name without a dot, or ending in a dot, has no
     * extension. Example: "a.tar.GZ" gives "gz", which must appear in accept.
     */
    private String validateExtension(String fileName, List<String> accept) {
        String ext = normalizeExt("");
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && dot < fileName.length() - 1) {
                ext = normalizeExt(fileName.substring(dot + 1));
            }
        }
        if (TextUtils.isEmpty(ext)) return "文件缺少后缀";
        String acceptError = validateAcceptList(accept);
        if (acceptError != null) return acceptError;
        if (!accept.contains(ext)) {
            return "仅支持 " + TextUtils.join(", ", accept);
        }
        return null;
    }

    /**
     * maxSize is in MB of 1048576 bytes. Example: a file of 12582912 bytes with maxSize 10 gives
     * "文件大小 12.0M，超过限制 10M".
     */
    private String validateFileSize(String path, double maxSize) {
        if (maxSize <= 0) return "maxSize 必传，单位 MB，且须大于 0";
        File file = new File(path);
        if (!file.exists()) return "无法读取文件大小";
        if (file.length() > maxSize * 1024 * 1024) {
            return String.format(Locale.US, "文件大小 %.1fM，超过限制 %.0fM", file.length() / 1024.0 / 1024.0, maxSize);
        }
        return null;
    }

    /**
     * Returns the first non-null, non-empty argument, or "" when none qualifies.
     */
    private String firstNonEmpty(String... values) {
        if (values == null) return "";
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) return v;
        }
        return "";
    }

    private String joinUrl(String base, String key) {
        String b = base == null ? "" : base.replaceAll("/+$", "");
        String k = key == null ? "" : key.replaceAll("^/+", "");
        if (TextUtils.isEmpty(k)) return b;
        if (TextUtils.isEmpty(b)) return k;
        return b + "/" + k;
    }

    /**
     * 从赛事 URL 解析 contest_id。
     */
    public static String parseContestIdFromUrl(String url) {
        // Decodes the whole URL first, so a contest_id inside an encoded query value is found too.
        // Any failure or a missing id gives "".
        if (TextUtils.isEmpty(url)) return "";
        try {
            String decoded = URLDecoder.decode(url, "UTF-8");
            Uri uri = Uri.parse(decoded);
            String id = uri.getQueryParameter("contest_id");
            if (!TextUtils.isEmpty(id)) return id;
        } catch (Exception ignored) {
        }
        return "";
    }
}
