/*
 * Runs a three-step identity check for an exam: an intro panel, a live front-camera preview with a
 * timed recording of about 30 seconds, and a review panel where the take can be played back,
 * recorded again or uploaded. setQNToken must be called first. It stores the upload token, the
 * domain, the object key and the Activity, fixes the output path and registers the SurfaceHolder
 * callback that opens the camera once the surface exists. startRecord and stopRecord share the
 * camera, the MediaRecorder and the isRecording flag with that callback, and a Handler tick counts
 * the seconds. The upload runs on a worker thread through the storage SDK's UploadManager and
 * reports success to the OnCloseExamIdentityItem listener.
 */
package com.obmetra.compet.ui.exam.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The view is its own click listener for the five buttons. Which of the three panels is visible
 * (ll_record_before, rl_recording or ll_record_end) is the only record of the current step,
 * together with the start/stop button's text.
 */
public class ExamIdentityView extends LinearLayout implements View.OnClickListener {

    private TextView tv_record_before_message;
    private TextView tv_record_before_start;

    private RelativeLayout rl_recording;
    private SurfaceView sv_recording_video;
    private LinearLayout ll_recording_time;
    private TextView tv_recording_time;
    private TextView tv_recording_start_end;

    private LinearLayout ll_record_end;
    private VideoView vv_record_end_video;
    private ImageView iv_record_end_first;
    private View v_record_end_background;
    private ImageView iv_record_end_play;
    private TextView tv_record_end_reset_record;
    private TextView tv_record_end_upload;

    /**
     * Set true only after MediaRecorder.start() succeeds. The stop paths read it to decide whether
     * stop() may be called, because calling stop() on a recorder that never started throws.
     */
    private boolean isRecording = false;
    /**
     * Created in startRecord, and in surfaceCreated when null. Every release path sets the field
     * back to null so later null checks stay accurate.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Front camera opened by surfaceCreated, startRecord, reinitializeCamera or
     * reopenCameraAfterPermissionGranted. While recording it is unlocked and handed to the
     * MediaRecorder.
     */
    private Camera camera;
    private LinearLayout ll_record_before;
    /**
     * Seconds elapsed in the current take. Only the countdown runnable increments it, and both
     * stop paths reset it to 0.
     */
    private int recordTime = 0;
    /**
     * Created on the constructing thread, normally the UI thread, so the countdown and the delayed
     * file check run there.
     */
    private Handler handler = new Handler();
    /**
     * Kept so it can be detached from the holder on upload and in releaseAfterIdentityVerified.
     * After that, surface creation and destruction no longer touch the camera.
     */
    private SurfaceHolder.Callback callback;

    /**
     * The token, domain and key all come from the CheckUploadBean given to setQNToken and stay
     * null until it is called.
     */
    private String up_token;
    private String file_domain;
    private String up_key;
    /**
     * Cannot be cancelled by the user. The upload progress handler rewrites its text, and it is
     * cancelled on both success and failure.
     */
    private CommonLoadingDialog loadingDialog;

    /**
     * 视频Path
     */
    private String examVideo;
    /**
     * One fixed file in the external cache that every take overwrites. It stays null if setQNToken
     * found no cache dir, and the start and upload paths check for that.
     */
    private String upPath;
    /**
     * Optional. It is called only after a successful upload.
     */
    private OnCloseExamIdentityItem onItem;
    private Context context;
    /**
     * Null until setQNToken runs. getDegree and the permission dialogs dereference it, so
     * recording must not begin before that call.
     */
    private Activity activity;

    /**
     * Callback used to tell the host that the check has finished and the view can be closed.
     */
    public interface OnCloseExamIdentityItem {
        void setCloseExamIdentity();
    }

    public ExamIdentityView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view, caches the child views and wires the listeners. The
     * camera is not touched here, since that waits for setQNToken.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_identity_view, this);

        ll_record_before = view.findViewById(R.id.ll_record_before);
        tv_record_before_message = view.findViewById(R.id.tv_record_before_message);
        tv_record_before_start = view.findViewById(R.id.tv_record_before_start);

        rl_recording = view.findViewById(R.id.rl_recording);
        sv_recording_video = view.findViewById(R.id.sv_recording_video);
        ll_recording_time = view.findViewById(R.id.ll_recording_time);
        tv_recording_time = view.findViewById(R.id.tv_recording_time);
        tv_recording_start_end = view.findViewById(R.id.tv_recording_start_end);

        ll_record_end = view.findViewById(R.id.ll_record_end);
        vv_record_end_video = view.findViewById(R.id.vv_record_end_video);
        iv_record_end_first = view.findViewById(R.id.iv_record_end_first);
        v_record_end_background = view.findViewById(R.id.v_record_end_background);
        iv_record_end_play = view.findViewById(R.id.iv_record_end_play);
        tv_record_end_reset_record = view.findViewById(R.id.tv_record_end_reset_record);
        tv_record_end_upload = view.findViewById(R.id.tv_record_end_upload);

        // Start on the intro panel with the recording and review panels hidden.
        ll_record_before.setVisibility(VISIBLE);
        rl_recording.setVisibility(GONE);
        ll_record_end.setVisibility(GONE);

        tv_record_before_start.setOnClickListener(this);
        tv_recording_start_end.setOnClickListener(this);
        iv_record_end_play.setOnClickListener(this);
        tv_record_end_reset_record.setOnClickListener(this);
        tv_record_end_upload.setOnClickListener(this);

        // 视频播放完成监听
        vv_record_end_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, stay on the review panel and bring back the cover frame, the
                // dim overlay and the play button that the play click hid.
                ll_record_before.setVisibility(GONE);
                rl_recording.setVisibility(GONE);
                ll_record_end.setVisibility(VISIBLE);

                iv_record_end_first.setVisibility(VISIBLE);
                v_record_end_background.setVisibility(VISIBLE);
                iv_record_end_play.setVisibility(VISIBLE);
            }
        });

        // 视频播放错误监听
        vv_record_end_video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 释放视频资源
                stopVideoPlayback();
                // stopVideoPlayback has already cleared the URI, so the user has to record again
                // to get a playable file.
                ToastsUtils.toastCenter(context, "视频播放失败，请重新录制");
                // 返回true表示已处理错误，避免出现默认的错误提示
                return true;
            }
        });

        // Built once and reused for every upload attempt.
        loadingDialog = new CommonLoadingDialog(context).builderString().setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // The start/stop button's label doubles as its state. The text "开始录制" is set on entry and
        // on reset, and "结束录制" is set after a successful start.
        switch (v.getId()) {
            // Move from the intro panel to the preview panel. The elapsed-time row stays hidden
            // until a recording actually starts.
            case R.id.tv_record_before_start:
                ll_record_before.setVisibility(GONE);

                rl_recording.setVisibility(VISIBLE);
                ll_recording_time.setVisibility(GONE);
                ll_record_end.setVisibility(GONE);

                tv_recording_start_end.setText("开始录制");
                tv_recording_start_end.setEnabled(true);
                break;
            case R.id.tv_recording_start_end:
                // The label is compared, not isRecording, so a failed start leaves the label
                // unchanged and the next tap tries to start again.
                if (tv_recording_start_end.getText().equals("开始录制")) {
                    startRecord();
                    // startRecord reports failure only by leaving isRecording false, after it has
                    // shown its own toast. Breaking here keeps the button in its start state.
                    if (!isRecording) {
                        break;
                    }
                    tv_recording_start_end.setText("结束录制");
                    // Disabled so a take cannot be stopped immediately. The countdown re-enables
                    // the button once recordTime exceeds 5, about six seconds in.
                    tv_recording_start_end.setEnabled(false);

                    ll_recording_time.setVisibility(VISIBLE);
                    // Posted with no delay, so the first tick shows 0 seconds at once and then
                    // schedules itself every 1000 ms.
                    handler.post(runnable);
                } else {
                    // Manual stop: switch to the review panel first, then cancel the tick so it
                    // cannot also fire its own auto-stop at 30 seconds.
                    ll_record_before.setVisibility(GONE);
                    rl_recording.setVisibility(GONE);
                    ll_record_end.setVisibility(VISIBLE);

                    handler.removeCallbacks(runnable);
                    recordTime = 0;

                    stopRecord();
                }
                break;
            // Hide the cover frame and overlay and play the file on disk. The path is set again on
            // every tap, so a re-recorded take is always the one played.
            case R.id.iv_record_end_play:
                iv_record_end_first.setVisibility(GONE);
                v_record_end_background.setVisibility(GONE);
                iv_record_end_play.setVisibility(GONE);

                vv_record_end_video.setVideoPath(upPath);
                vv_record_end_video.start();
                break;
            case R.id.tv_record_end_reset_record:
                // Record again: go back to the preview panel and restore the review overlay so it
                // is ready for the next take.
                ll_record_before.setVisibility(GONE);

                rl_recording.setVisibility(VISIBLE);
                ll_recording_time.setVisibility(GONE);
                ll_record_end.setVisibility(GONE);

                // Playback is stopped before the file is handed to DataCleanManager, so the
                // VideoView no longer holds it open.
                stopVideoPlayback();
                iv_record_end_first.setVisibility(VISIBLE);
                v_record_end_background.setVisibility(VISIBLE);
                iv_record_end_play.setVisibility(VISIBLE);

                // startRecord also deletes any file left at upPath, so both paths leave no old
                // take at that location.
                DataCleanManager.deleteFolderFile(upPath, true);

                tv_recording_start_end.setText("开始录制");
                tv_recording_start_end.setEnabled(true);
                break;
            case R.id.tv_record_end_upload:
                // 检查视频路径是否有效
                if (upPath == null || upPath.isEmpty()) {
                    // upPath is null when setQNToken found no external cache dir.
                    ToastsUtils.toastCenter(context, "视频文件路径无效");
                    return;
                }
                // The same checks run again inside uploadInfoToQiNiu and again on its worker
                // thread. This first pass only avoids showing the dialog for a file that is
                // obviously bad.
                File videoFile = new File(upPath);
                // 检查文件是否存在
                if (!videoFile.exists()) {
                    ToastsUtils.toastCenter(context, "视频文件不存在，请重新录制");
                    LogcatUtil.e("ExamIdentityView", "上传时文件不存在: " + upPath);
                    return;
                }
                // A zero-length file means stop() produced nothing usable. It is deleted so the
                // next take starts from a missing file.
                if (videoFile.length() == 0) {
                    ToastsUtils.toastCenter(context, "视频文件为空，请重新录制");
                    LogcatUtil.e("ExamIdentityView", "上传时文件为空: " + upPath);
                    // 尝试删除空文件
                    try {
                        videoFile.delete();
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "删除空文件失败: " + e.getMessage());
                    }
                    return;
                }
                LogcatUtil.d("ExamIdentityView", "准备上传视频文件，路径: " + upPath + ", 大小: " + videoFile.length() + " 字节");
                // 显示上传进度条
                loadingDialog.show();
                // Detached before the camera is released so that later surface recreation does not
                // reopen the camera, and destruction does not release it a second time.
                sv_recording_video.getHolder().removeCallback(callback);
                // This returns as soon as the worker thread starts. The lines below release the
                // recorder and camera while the upload is still running.
                uploadInfoToQiNiu(upPath);
                // 上传后状态处理
                isRecording = false;
                // 释放当前的 MediaRecorder 和相机
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
                if (camera != null) {
                    camera.release();
                }
                break;
        }
    }

    /**
     * 录制停止后：上传数据--给项目数据
     */
    public void setQNToken(Activity activity, String ago, ExamInfoBean.DataBean.TaskBean.CheckUploadBean check_upload) {
        // Must run before any recording. It stores the upload credentials and Activity, sets the
        // intro text from `ago`, fixes the output path and registers the surface callback.
        this.activity = activity;
        up_token = check_upload.getToken();
        file_domain = check_upload.getQn_url();
        up_key = check_upload.getKey();
        tv_record_before_message.setText(ago);

        // If external storage is unavailable this returns early. upPath stays null and
        // initSurfaceView is never called, so the preview never appears.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            LogcatUtil.e("ExamIdentityView", "无法获取外部缓存目录");
            ToastsUtils.toastCenter(context, "无法访问存储空间");
            return;
        }
        // A constant file name inside the cache dir, so calling this twice gives the same path.
        upPath = cacheDir.getAbsolutePath() + "/考试身份认证录制.mp4";
        LogcatUtil.d("视频监控==录像保存路径==", upPath);
        // Both branches reach initSurfaceView. When CAMERA is missing the app settings page is
        // opened first, and surfaceCreated repeats the permission check before opening the camera.
        if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_CAMERA)) {
            PermissionDialogUtil.goToAppSetting(activity);
            initSurfaceView();
        } else {
            initSurfaceView();
        }
    }

    /**
     * 上传到七牛云服务器
     *
     * @param path
     */
    private void uploadInfoToQiNiu(String path) {
        // Checks the file on the calling thread, then does the upload on a new thread. The dialog
        // is cancelled on every failure branch and in the completion handler.
        Log.d("上传的图片路径", path);
        File uploadFile = new File(path);
        // Because the caller has just checked this, these branches only fire if the file
        // disappeared between the two checks.
        if (!uploadFile.exists()) {
            LogcatUtil.e("ExamIdentityView", "上传时文件不存在: " + path);
            loadingDialog.cancel();
            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(context, "视频文件不存在，请重新录制");
                }
            });
            return;
        }
        if (uploadFile.length() == 0) {
            LogcatUtil.e("ExamIdentityView", "上传时文件为空: " + path);
            loadingDialog.cancel();
            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(context, "视频文件为空，请重新录制");
                }
            });
            return;
        }
        LogcatUtil.d("ExamIdentityView", "开始上传视频文件，路径: " + path + ", 大小: " + uploadFile.length() + " 字节");
        // A worker thread is used so the UI thread does not block while the file is read and put
        // is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 再次检查文件状态
                if (!uploadFile.exists() || uploadFile.length() == 0) {
                    LogcatUtil.e("ExamIdentityView", "上传前文件检查失败: " + path);
                    loadingDialog.cancel();
                    ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                        @Override
                        public void run() {
                            ToastsUtils.toastCenter(context, "视频文件不存在或已损坏");
                        }
                    });
                    return;
                }
                // The first two nulls and false leave the custom parameters, MIME type and CRC
                // check at their defaults. Only the progress handler is supplied, and the trailing
                // null is the cancellation signal.
                UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent范围为0～1，请根据应用场景适当调整
                        String doublePercent = StringUtils.doubleToString(percent);
                        // percent runs from 0 to 1 and is passed to StringUtils.doubleToString
                        // unscaled before "%" is appended.
                        loadingDialog.setProgress("已上传" + doublePercent + "%");
                        LogcatUtil.d("身份认证==开始录制==七牛云进度", "percent:" + percent);
                    }
                }, null);
                // A new manager with default configuration is made for each upload attempt.
                UploadManager uploadManager = new UploadManager();
                // The key and token come from setQNToken. Completion is reported once through the
                // handler below, together with the server's ResponseInfo.
                uploadManager.put(
                        path,
                        up_key,
                        up_token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // info.error中包含了错误信息，可打印调试
                                loadingDialog.cancel();
                                // On success the key the server returns, not up_key, is appended
                                // to file_domain. The two are joined as-is, with no separator
                                // added.
                                if (info.isOK()) {
                                    examVideo = file_domain + key;
                                    if (examVideo != null) {
                                        LogcatUtil.d("身份认证==开始录制==七牛云上传成功", examVideo);
                                        // 释放视频资源并删除视频文件
                                        DataCleanManager.deleteFolderFile(upPath, true);
                                        // The listener fires only after the local file has been
                                        // passed on for deletion, so the host can close the view
                                        // straight away.
                                        if (onItem != null) {
                                            onItem.setCloseExamIdentity();
                                        }
                                    }
                                } else {
                                    // Any failure leaves the file on disk, so the user can tap
                                    // upload again without recording again.
                                    LogcatUtil.e("身份认证==开始录制==七牛云上传失败", "状态码: " + info.statusCode + ", 错误: " + info.error);
                                    // 根据错误码提供更友好的错误提示
                                    final String errorMessage;
                                    // A few status codes get fixed messages and are checked first.
                                    // Otherwise the error text is searched for file-missing or
                                    // permission phrases, and the raw text is shown as a last
                                    // resort.
                                    if (info.statusCode == 614) {
                                        errorMessage = "文件已存在";
                                    } else if (info.statusCode == 400) {
                                        errorMessage = "请求参数错误";
                                    } else if (info.statusCode == 401) {
                                        errorMessage = "认证失败，请重新上传";
                                    } else if (info.statusCode == 413) {
                                        errorMessage = "文件过大";
                                    } else if (info.statusCode == 631) {
                                        errorMessage = "指定的空间不存在";
                                    } else if (info.error != null) {
                                        String errorStr = info.error.toString();
                                        // 检查是否是文件不存在导致的错误
                                        if (errorStr.contains("No such file") ||
                                                errorStr.contains("文件不存在") ||
                                                errorStr.contains("File not found")) {
                                            errorMessage = "视频文件不存在，请重新录制";
                                        } else if (errorStr.contains("Permission denied") ||
                                                errorStr.contains("权限")) {
                                            errorMessage = "没有权限访问文件";
                                        } else {
                                            errorMessage = "上传失败: " + errorStr;
                                        }
                                    } else {
                                        errorMessage = "上传失败";
                                    }
                                    // The toast is posted to the main thread because this handler
                                    // may run off it.
                                    ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                        @Override
                                        public void run() {
                                            ToastsUtils.toastCenter(context, errorMessage);
                                        }
                                    });
                                }
                            }
                        }, uploadOptions);
            }
        }).start();
    }

    /**
     * 初始化视频录制
     */
    private void initSurfaceView() {
        // Clips the preview to a rounded rectangle of radius 8 px. The size comes from the view's
        // on-screen visible rect, so a partly off-screen view gets a smaller outline.
        sv_recording_video.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //获取可视区域的大小
                Rect selfRect = new Rect();
                view.getGlobalVisibleRect(selfRect);
                //下方两个0为矩形四边距离父视图距离
                Rect rect = new Rect(0, 0, (selfRect.right - selfRect.left) - 0, (selfRect.bottom - selfRect.top) - 0);
                //8是圆角
                outline.setRoundRect(rect, 8);
            }
        });
        // Without this the outline would only shape the shadow and would not clip the preview.
        sv_recording_video.setClipToOutline(true);

        // 预览的时候需要用到SurfaceHolder
        sv_recording_video.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 屏幕常亮
        sv_recording_video.setKeepScreenOn(true);
        // Ties the camera's lifetime to the preview surface. Creation opens the camera and starts
        // preview, a size change restarts preview, and destruction stops any recording and frees
        // both devices.
        callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Rechecked on each surface creation because the user may come back from the
                // settings page without granting the permission.
                if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_CAMERA)) {
                    PermissionDialogUtil.goToAppSetting(activity);
                    return;
                }
                // 安全释放之前的相机，防止资源泄漏
                if (camera != null) {
                    try {
                        camera.release();
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "释放旧相机异常: " + e.getMessage());
                    }
                    camera = null;
                }
                // 打开前置相机
                try {
                    // If this throws, camera keeps the null set above, and surfaceChanged's
                    // doChange returns early.
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    if (camera != null && holder != null) {
                        doChange(holder);
                    }
                    // The recorder is only created here. startRecord releases it and builds a
                    // fresh one before configuring it.
                    if (mediaRecorder == null) {
                        mediaRecorder = new MediaRecorder();
                    }
                } catch (RuntimeException e) {
                    // Camera.open reports a denied or busy camera as a RuntimeException, and its
                    // message is matched to decide whether to ask for the permission again.
                    LogcatUtil.e("ExamIdentityView", "surfaceCreated 打开相机失败: " + e.getMessage());
                    // 检查是否是权限问题
                    if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                            e.getMessage().contains("Permission") ||
                            e.getMessage().contains("fail to connect"))) {
                        PermissionDialogUtil.requestCameraPermission(activity, "用于考试身份认证功能");
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Called after creation and on every size or format change, and it re-reads the
                // display rotation each time.
                doChange(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // 安全地停止和释放录制资源
                if (isRecording && mediaRecorder != null) {
                    try {
                        mediaRecorder.stop();
                    } catch (RuntimeException e) {
                        LogcatUtil.e("ExamIdentityView", "surfaceDestroyed 停止录制异常: " + e.getMessage());
                    }
                    isRecording = false;
                }
                // 释放 MediaRecorder
                if (mediaRecorder != null) {
                    try {
                        mediaRecorder.release();
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "surfaceDestroyed 释放 MediaRecorder 异常: " + e.getMessage());
                    }
                    mediaRecorder = null;
                }
                // 安全地释放相机资源
                if (camera != null) {
                    try {
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "surfaceDestroyed 停止预览异常: " + e.getMessage());
                    }
                    try {
                        camera.release();
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "surfaceDestroyed 释放相机异常: " + e.getMessage());
                    }
                    camera = null;
                }
            }
        };
        sv_recording_video.getHolder().addCallback(callback);
        // 考试录制时，手机静音
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * 切换相机或者surface发生改变时候
     * 刷新数据
     *
     * @param holder
     */
    private void doChange(SurfaceHolder holder) {
        // Binds the preview to the holder, applies the rotation from getDegree and starts preview.
        // The holder must be bound before startPreview.
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // 设置相机角度
            camera.setDisplayOrientation(getDegree());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            LogcatUtil.e("ExamIdentityView", "doChange 异常: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            LogcatUtil.e("ExamIdentityView", "doChange 运行时异常: " + e.getMessage());
        }
    }

    /**
     * 由于相机默认角度是横屏，需要根据屏幕旋转角度
     * 设置相机的角度
     *
     * @return
     */
    public int getDegree() {
        // 获取当前屏幕旋转的角度
        int rotating = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Maps screen rotation to the clockwise preview rotation for a sensor mounted in
        // landscape. For example, ROTATION_0 (portrait) gives 90 and ROTATION_270 gives 180.
        int degree = 0;
        switch (rotating) {
            // Portrait，竖屏
            case Surface.ROTATION_0: {
                degree = 90;
                break;
            }
            // Landscape, horizontal，横屏
            case Surface.ROTATION_90: {
                degree = 0;
                break;
            }
            // Portrait, upside down，反向竖屏
            case Surface.ROTATION_180: {
                degree = 270;
                break;
            }
            // Landscape, inverted，反向横屏
            case Surface.ROTATION_270: {
                degree = 180;
                break;
            }
        }
        // Any rotation value not listed stays 0.
        return degree;
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // 保存录制状态，因为后续需要使用
        boolean wasRecording = isRecording;
        // 保存 MediaRecorder 引用，因为后面需要释放
        MediaRecorder recorder = mediaRecorder;
        // These two locals record how stop() went, so the later file check can tell a failed stop
        // apart from a file that was never written.
        boolean recordingStopped = false;
        String stopErrorMessage = null;
        
        // 安全地停止录制
        if (recorder != null) {
            try {
                // If recording never started, stop() is skipped because it would throw, but the
                // recorder is still released in finally.
                if (wasRecording) {
                    // MediaRecorder.stop() 可能抛出 RuntimeException
                    // 如果录制时间太短、没有录制到有效数据，或录制已停止
                    recorder.stop();
                    recordingStopped = true;
                    LogcatUtil.d("ExamIdentityView", "录制停止成功");
                } else {
                    LogcatUtil.d("ExamIdentityView", "录制未启动，无需停止");
                }
            } catch (RuntimeException e) {
                String errorMsg = e.getMessage();
                stopErrorMessage = errorMsg;
                LogcatUtil.e("ExamIdentityView", "停止录制异常: " + errorMsg);
                // 如果录制时间太短，可能会产生这个异常，但文件可能仍然存在
                recordingStopped = false;
            } catch (Exception e) {
                String errorMsg = e.getMessage();
                stopErrorMessage = errorMsg;
                LogcatUtil.e("ExamIdentityView", "停止录制时发生异常: " + errorMsg);
                recordingStopped = false;
            } finally {
                // 无论如何都要释放 MediaRecorder，防止资源泄漏
                // 必须先释放 MediaRecorder，再等待，这样可以确保文件被正确关闭
                try {
                    // Releasing the recorder closes the output file, which is why it happens
                    // before the polling below.
                    recorder.release();
                } catch (Exception e) {
                    LogcatUtil.e("ExamIdentityView", "释放 MediaRecorder 异常: " + e.getMessage());
                }
                mediaRecorder = null;
            }
        }
        
        // 更新录制状态
        isRecording = false;
        
        // 安全地停止和释放相机
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "停止相机预览异常: " + e.getMessage());
            }
            try {
                camera.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "释放相机异常: " + e.getMessage());
            }
            camera = null;
        }
        
        // 如果录制未启动，使用原始状态快速返回
        if (!wasRecording) {
            // Nothing was recorded, so only the camera is reopened and no file is inspected.
            LogcatUtil.d("ExamIdentityView", "录制未启动，跳过文件检查");
            // 确保相机状态正确，重新初始化相机
            reinitializeCamera();
            return;
        }

        // 重新初始化相机，为下次录制做准备
        reinitializeCamera();

        // The camera is reopened before the file is checked, so preview is live again even if the
        // take turns out to be unusable.
        File videoFile = new File(upPath);
        
        // 等待文件写入完成，最多等待2秒
        // 注意：MediaRecorder.stop() 可能抛出 RuntimeException，但文件可能仍然存在
        // 即使文件大小是0，也继续检查，可能文件正在写入
        boolean fileExists = false;
        // Up to 20 polls 100 ms apart, about 2 seconds in all, on the calling thread. The loop
        // stops at the first poll that sees a non-empty file.
        int maxWaitTime = 2000; // 最多等待2秒
        int waitInterval = 100; // 每次等待100ms
        
        // For example, if the file has data by the third poll, waited is 200 when the loop breaks.
        for (int waited = 0; waited < maxWaitTime; waited += waitInterval) {
            if (videoFile.exists() && videoFile.length() > 0) {
                fileExists = true;
                LogcatUtil.d("ExamIdentityView", "视频文件已生成，大小: " + videoFile.length() + " 字节，等待时间: " + waited + " 毫秒");
                break;
            }
            try {
                Thread.sleep(waitInterval);
            } catch (InterruptedException e) {
                LogcatUtil.e("ExamIdentityView", "等待文件写入时被中断: " + e.getMessage());
                break;
            }
        }
        
        // The length is read again because the file may have changed after the poll that found it.
        if (fileExists && videoFile.length() != 0) {
            // 文件存在且有内容，获取视频首帧用于预览
            Bitmap bitmap = null;
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                LogcatUtil.d("ExamIdentityView", "视频文件存在，大小: " + videoFile.length() + " 字节");
                // The retriever is released in finally on every path, whether a frame is found or
                // an exception is thrown.
                mediaMetadataRetriever = new MediaMetadataRetriever();
                // 注意：setDataSource 可能抛出 IllegalArgumentException 或 RuntimeException
                mediaMetadataRetriever.setDataSource(upPath);
                // 读取视频旋转角度元数据
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // 获取视频第一帧作为预览
                bitmap = mediaMetadataRetriever.getFrameAtTime(0);
                // A null frame still leaves the file in place, so it can be played and uploaded
                // with a blank cover.
                if (bitmap != null && iv_record_end_first != null) {
                    iv_record_end_first.setImageBitmap(bitmap);
                    LogcatUtil.d("ExamIdentityView", "成功获取视频首帧");
                } else {
                    LogcatUtil.e("ExamIdentityView", "无法获取视频首帧");
                    ToastsUtils.toastCenter(context, "无法获取视频预览");
                }
            } catch (IllegalArgumentException e) {
                LogcatUtil.e("ExamIdentityView", "MediaMetadataRetriever 设置数据源异常: " + e.getMessage());
                ToastsUtils.toastCenter(context, "无法读取视频文件");
            } catch (RuntimeException e) {
                LogcatUtil.e("ExamIdentityView", "MediaMetadataRetriever 异常: " + e.getMessage());
                ToastsUtils.toastCenter(context, "读取视频失败");
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "获取视频首帧异常: " + e.getMessage());
                ToastsUtils.toastCenter(context, "处理视频失败");
            } finally {
                if (mediaMetadataRetriever != null) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "释放 MediaMetadataRetriever 异常: " + e.getMessage());
                    }
                }
            }
        } else {
            // 文件不存在或为空
            if (!recordingStopped && stopErrorMessage != null) {
                // 停止录制异常，显示错误信息
                LogcatUtil.e("ExamIdentityView", "录制停止失败，文件未生成。错误: " + stopErrorMessage);
                // A failed stop takes priority over the file-state messages, because it is the
                // most direct cause of a missing or empty file.
                ToastsUtils.toastCenter(context, "录制停止失败: " + stopErrorMessage);
            } else if (!videoFile.exists()) {
                // These file-state branches handle a stop that succeeded but left no usable file.
                LogcatUtil.e("ExamIdentityView", "视频文件不存在: " + upPath);
                ToastsUtils.toastCenter(context, "视频文件未生成，请重新录制");
            } else if (videoFile.length() == 0) {
                // The empty file is removed so the upload click cannot find a stale empty file
                // later.
                LogcatUtil.e("ExamIdentityView", "视频文件为空: " + upPath);
                ToastsUtils.toastCenter(context, "视频文件为空，请重新录制");
                // 尝试删除空文件
                try {
                    videoFile.delete();
                } catch (Exception e) {
                    LogcatUtil.e("ExamIdentityView", "删除空文件失败: " + e.getMessage());
                }
            }
        }
    }
    
    /**
     * 重新初始化相机
     */
    private void reinitializeCamera() {
        // Opens the front camera again after stopRecord released it and restarts preview on the
        // existing holder. It does not create a MediaRecorder.
        if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_CAMERA)) {
            PermissionDialogUtil.goToAppSetting(activity);
            return;
        }
        try {
            // If this throws, camera stays null, and startRecord will try to open it again on the
            // next start.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (sv_recording_video != null && sv_recording_video.getHolder() != null) {
                doChange(sv_recording_video.getHolder());
            }
        } catch (RuntimeException e) {
            LogcatUtil.e("ExamIdentityView", "stopRecord 重新打开相机失败: " + e.getMessage());
            // 检查是否是权限问题
            if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                    e.getMessage().contains("Permission") ||
                    e.getMessage().contains("fail to connect"))) {
                PermissionDialogUtil.goToAppSetting(activity);
            }
        }
    }

    /**
     * 重置相机和录制相关资源
     */
    private void resetCameraAndMediaRecorder() {
        // 停止录制
        boolean wasRecording = isRecording;
        // Rolls back a half-configured recording: stop if started, release the recorder, then
        // re-lock the camera and restart preview.
        isRecording = false;
        if (mediaRecorder != null) {
            // 即使未开始录制，也需要释放
            if (wasRecording) {
                try {
                    mediaRecorder.stop();
                } catch (Exception e) {
                    LogcatUtil.d("ExamIdentityView", "停止 MediaRecorder 异常（忽略）: " + e.getMessage());
                }
            }
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "释放 MediaRecorder 异常: " + e.getMessage());
            }
            mediaRecorder = null;
        }
        // 确保相机重新初始化
        if (camera != null) {
            try {
                // lock() takes the camera back from the MediaRecorder after the unlock in
                // startRecord. Without it, preview cannot be restarted on the same instance.
                camera.lock();
                if (sv_recording_video != null && sv_recording_video.getHolder() != null) {
                    doChange(sv_recording_video.getHolder());
                }
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "恢复相机状态失败: " + e.getMessage());
            }
        }
    }

    /**
     * 倒计时
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick first re-enables the stop button once more than 5 seconds have passed,
            // then either ends the take or shows the count and schedules the next tick.
            if (recordTime > 5) {
                tv_recording_start_end.setEnabled(true);
            }

            // recordTime passes 30 on the tick about 31 seconds after the start, which forces the
            // same stop path as a manual tap.
            if (recordTime > 30) {
                handler.removeCallbacks(runnable);
                recordTime = 0;

                ll_record_before.setVisibility(GONE);
                rl_recording.setVisibility(GONE);
                ll_record_end.setVisibility(VISIBLE);

                stopRecord();
            } else {
                // The label shows the value before it is incremented, so the first tick reads 0.
                tv_recording_time.setText("录制中：" + recordTime + "秒");
                recordTime++;
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * 开始录制
     */
    private void startRecord() {
        // ============ 权限检查 ============
        // 检查录音权限
        if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_AUDIO)) {
            // Audio is checked first because the recorder is given an audio source. Without the
            // permission, setAudioSource would fail later, after the camera is already unlocked.
            LogcatUtil.e("ExamIdentityView", "录音权限未授予");
            PermissionDialogUtil.requestAudioPermission(activity);
            ToastsUtils.toastCenter(context, "录制视频需要录音权限");
            return;
        }

        // ============ 相机初始化 ============
        // 安全地初始化相机
        if (camera == null) {
            // This path runs only when the surface callback did not leave a camera open, for
            // example after an earlier failure.
            if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_CAMERA)) {
                PermissionDialogUtil.goToAppSetting(activity);
                return;
            }
            try {
                // A camera opened here must have preview started on the holder. Each failure
                // branch releases it and nulls the field before returning.
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                if (camera == null) {
                    LogcatUtil.e("ExamIdentityView", "打开相机返回 null");
                    ToastsUtils.toastCenter(context, "打开相机失败");
                    return;
                }
                // 初始化相机预览
                if (sv_recording_video != null && sv_recording_video.getHolder() != null) {
                    try {
                        doChange(sv_recording_video.getHolder());
                        // 等待预览启动
                        Thread.sleep(200);
                    } catch (Exception e) {
                        LogcatUtil.e("ExamIdentityView", "初始化相机预览失败: " + e.getMessage());
                        if (camera != null) {
                            try {
                                camera.release();
                            } catch (Exception ex) {
                                LogcatUtil.e("ExamIdentityView", "释放相机异常: " + ex.getMessage());
                            }
                            camera = null;
                        }
                        ToastsUtils.toastCenter(context, "相机初始化失败");
                        return;
                    }
                } else {
                    LogcatUtil.e("ExamIdentityView", "SurfaceView 或 Holder 未准备好");
                    if (camera != null) {
                        try {
                            camera.release();
                        } catch (Exception e) {
                            LogcatUtil.e("ExamIdentityView", "释放相机异常: " + e.getMessage());
                        }
                        camera = null;
                    }
                    ToastsUtils.toastCenter(context, "相机预览未准备好");
                    return;
                }
            } catch (RuntimeException e) {
                LogcatUtil.e("ExamIdentityView", "startRecord 打开相机失败: " + e.getMessage());
                ToastsUtils.toastCenter(context, "打开相机失败，请检查权限");
                if (camera != null) {
                    try {
                        camera.release();
                    } catch (Exception ex) {
                        LogcatUtil.e("ExamIdentityView", "释放相机异常: " + ex.getMessage());
                    }
                    camera = null;
                }
                return;
            }
        }

        // 如果相机仍然为 null，直接返回
        if (camera == null) {
            // Catches the case where camera was not null on entry but preview was never set up, as
            // well as any failure above that left it null.
            LogcatUtil.e("ExamIdentityView", "相机未打开，无法开始录制");
            ToastsUtils.toastCenter(context, "相机未打开，无法录制");
            return;
        }

        // 如果正在录制，直接返回
        if (isRecording) {
            // The isRecording check stops a second start from reconfiguring a recorder that is
            // already running.
            LogcatUtil.d("ExamIdentityView", "已经在录制中，忽略重复调用");
            return;
        }

        // ============ 文件准备 ============
        // 验证保存路径
        if (upPath == null || upPath.isEmpty()) {
            // upPath is null if setQNToken never ran or found no external cache dir.
            LogcatUtil.e("ExamIdentityView", "视频保存路径为空");
            ToastsUtils.toastCenter(context, "视频保存路径无效");
            return;
        }

        File videoFile = new File(upPath);
        File parentDir = videoFile.getParentFile();
        
        // 确保保存目录存在
        if (parentDir != null && !parentDir.exists()) {
            // mkdirs is only tried when the directory is missing, and a false result aborts the
            // start.
            if (!parentDir.mkdirs()) {
                LogcatUtil.e("ExamIdentityView", "无法创建视频保存目录: " + parentDir.getAbsolutePath());
                ToastsUtils.toastCenter(context, "无法创建视频保存目录");
                return;
            }
        }
        
        // 安全地删除旧文件（如果存在）
        if (videoFile.exists()) {
            // The old take is removed so a failed recording cannot leave an earlier file that
            // looks valid.
            boolean deleted = videoFile.delete();
            if (!deleted) {
                LogcatUtil.e("ExamIdentityView", "无法删除旧视频文件: " + upPath);
                ToastsUtils.toastCenter(context, "无法删除旧文件，请检查存储权限");
                return;
            } else {
                LogcatUtil.d("ExamIdentityView", "已删除旧视频文件: " + upPath);
            }
        }

        // 验证目录写入权限
        try {
            // Checked before the camera is unlocked, so a write failure needs no camera rollback.
            if (parentDir != null && !parentDir.canWrite()) {
                LogcatUtil.e("ExamIdentityView", "视频保存目录不可写: " + parentDir.getAbsolutePath());
                ToastsUtils.toastCenter(context, "没有写入权限，请检查存储权限");
                return;
            }
        } catch (Exception e) {
            LogcatUtil.e("ExamIdentityView", "检查目录写入权限异常: " + e.getMessage());
            ToastsUtils.toastCenter(context, "无法访问存储目录");
            return;
        }

        LogcatUtil.d("ExamIdentityView", "准备录制视频，保存路径: " + upPath);

        // ============ MediaRecorder 初始化 ============
        // 安全地释放之前的 MediaRecorder
        if (mediaRecorder != null) {
            // The recorder from surfaceCreated or from a previous take is dropped so configuration
            // starts from a new instance.
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "释放旧的 MediaRecorder 异常: " + e.getMessage());
            }
            mediaRecorder = null;
        }

        try {
            // From here on, every failure either calls resetCameraAndMediaRecorder or re-locks the
            // camera itself, so the camera is never left unlocked.
            mediaRecorder = new MediaRecorder();
            
            // ============ 相机配置 ============
            // 确保预览已暂停
            try {
                // Preview is stopped before unlock, and the recorder takes over the preview
                // surface from here.
                camera.stopPreview();
            } catch (Exception e) {
                LogcatUtil.d("ExamIdentityView", "停止预览异常（可能预览未启动）: " + e.getMessage());
            }
            
            // 解锁相机
            try {
                // unlock() lets the MediaRecorder use this camera. It must come before setCamera,
                // and lock() must be called to get the camera back.
                camera.unlock();
            } catch (RuntimeException e) {
                LogcatUtil.e("ExamIdentityView", "解锁相机失败: " + e.getMessage());
                // 如果解锁失败，尝试重新打开相机
                try {
                    // Fallback: reopen the camera, briefly run preview on the holder, stop it,
                    // then unlock the new instance.
                    camera.release();
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    if (sv_recording_video != null && sv_recording_video.getHolder() != null) {
                        doChange(sv_recording_video.getHolder());
                        Thread.sleep(100);
                        camera.stopPreview();
                    }
                    camera.unlock();
                } catch (Exception ex) {
                    LogcatUtil.e("ExamIdentityView", "重新打开相机失败: " + ex.getMessage());
                    ToastsUtils.toastCenter(context, "相机初始化失败");
                    if (mediaRecorder != null) {
                        try {
                            mediaRecorder.release();
                        } catch (Exception e2) {
                            LogcatUtil.e("ExamIdentityView", "释放 MediaRecorder 异常: " + e2.getMessage());
                        }
                        mediaRecorder = null;
                    }
                    return;
                }
            }

            // 设置相机到 MediaRecorder
            try {
                // If this fails, the camera is re-locked and preview restarted so the user is back
                // on a working preview.
                mediaRecorder.setCamera(camera);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置相机到 MediaRecorder 失败: " + e.getMessage());
                // 尝试重新锁定相机
                try {
                    camera.lock();
                    if (sv_recording_video != null && sv_recording_video.getHolder() != null) {
                        doChange(sv_recording_video.getHolder());
                    }
                } catch (Exception ex) {
                    LogcatUtil.e("ExamIdentityView", "恢复相机状态失败: " + ex.getMessage());
                }
                try {
                    mediaRecorder.release();
                } catch (Exception ex) {
                    LogcatUtil.e("ExamIdentityView", "释放 MediaRecorder 异常: " + ex.getMessage());
                }
                mediaRecorder = null;
                return;
            }

            // ============ 音视频参数配置 ============
            CamcorderProfile mProfile;
            // 480p is preferred, and QUALITY_LOW is the fallback. The profile supplies the file
            // format, the codecs, the frame size, the rates and the bitrates used below.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW)) {
                mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
            } else {
                LogcatUtil.e("ExamIdentityView", "设备不支持视频录制配置");
                ToastsUtils.toastCenter(context, "设备不支持视频录制");
                resetCameraAndMediaRecorder();
                return;
            }
            
            if (mProfile == null) {
                LogcatUtil.e("ExamIdentityView", "无法获取视频录制配置");
                ToastsUtils.toastCenter(context, "无法获取视频录制配置");
                resetCameraAndMediaRecorder();
                return;
            }

            // 设置音频源前再次检查录音权限
            if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_AUDIO)) {
                // A second check, in case the permission was revoked since the first one at the
                // top.
                LogcatUtil.e("ExamIdentityView", "设置音频源前检查：录音权限未授予");
                ToastsUtils.toastCenter(context, "录音权限未授予，无法录制");
                resetCameraAndMediaRecorder();
                return;
            }

            // MediaRecorder needs its sources set before the output format, and the output format
            // before the encoders. The blocks below keep that order.
            try {
                // 使用 CAMCORDER 音频源
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                LogcatUtil.d("ExamIdentityView", "音频源设置成功");
            } catch (IllegalStateException e) {
                LogcatUtil.e("ExamIdentityView", "设置音频源失败 (IllegalStateException): " + e.getMessage());
                // 如果是因为权限问题，提示用户
                if (e.getMessage() != null && e.getMessage().contains("permission")) {
                    PermissionDialogUtil.requestAudioPermission(activity);
                    ToastsUtils.toastCenter(context, "需要录音权限才能录制视频");
                } else {
                    ToastsUtils.toastCenter(context, "设置音频源失败");
                }
                resetCameraAndMediaRecorder();
                return;
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置音频源失败: " + e.getMessage());
                // 检查是否是权限相关错误
                String errorMsg = e.getMessage();
                if (errorMsg != null && (errorMsg.contains("permission") || 
                        errorMsg.contains("Permission") || 
                        errorMsg.contains("RECORD_AUDIO"))) {
                    PermissionDialogUtil.requestAudioPermission(activity);
                    ToastsUtils.toastCenter(context, "需要录音权限才能录制视频");
                } else {
                    ToastsUtils.toastCenter(context, "设置音频源失败: " + errorMsg);
                }
                resetCameraAndMediaRecorder();
                return;
            }

            try {
                // The video source is CAMERA, which records from the unlocked camera passed to
                // setCamera above.
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置视频源失败: " + e.getMessage());
                resetCameraAndMediaRecorder();
                return;
            }
            
            try {
                // The container comes from the profile, so the file at upPath may not be MP4 even
                // though its name ends in .mp4.
                mediaRecorder.setOutputFormat(mProfile.fileFormat);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置输出格式失败: " + e.getMessage());
                resetCameraAndMediaRecorder();
                return;
            }

            try {
                // Both encoders are set in one block, so a failure in either rolls back the whole
                // setup.
                mediaRecorder.setAudioEncoder(mProfile.audioCodec);
                mediaRecorder.setVideoEncoder(mProfile.videoCodec);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置编码器失败: " + e.getMessage());
                resetCameraAndMediaRecorder();
                return;
            }

            try {
                // Size, frame rate and bitrate all come from the chosen profile. For QUALITY_480P
                // that means its own frame width and height.
                mediaRecorder.setVideoSize(mProfile.videoFrameWidth, mProfile.videoFrameHeight);
                mediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);
                mediaRecorder.setVideoEncodingBitRate(mProfile.videoBitRate);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置视频参数失败: " + e.getMessage());
                resetCameraAndMediaRecorder();
                return;
            }
            
            try {
                // The audio bitrate, channel count and sample rate also come from the profile.
                mediaRecorder.setAudioEncodingBitRate(mProfile.audioBitRate);
                mediaRecorder.setAudioChannels(mProfile.audioChannels);
                mediaRecorder.setAudioSamplingRate(mProfile.audioSampleRate);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置音频参数失败: " + e.getMessage());
                resetCameraAndMediaRecorder();
                return;
            }

            // ============ 输出文件设置 ============
            try {
                if (upPath == null || upPath.isEmpty()) {
                    LogcatUtil.e("ExamIdentityView", "输出文件路径为空");
                    resetCameraAndMediaRecorder();
                    return;
                }
                // Set after the encoders and before prepare(), as MediaRecorder requires.
                mediaRecorder.setOutputFile(upPath);
                LogcatUtil.d("ExamIdentityView", "已设置输出文件路径: " + upPath);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置输出文件失败: " + e.getMessage());
                resetCameraAndMediaRecorder();
                return;
            }

            // ============ 方向设置 ============
            try {
                // A fixed 270-degree hint is written into the file's metadata, whatever getDegree
                // returns for the preview.
                mediaRecorder.setOrientationHint(270);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "设置方向失败: " + e.getMessage());
                // 方向设置失败不影响录制，继续执行
            }

            // ============ 开始录制 ============
            try {
                // prepare() must succeed before start(). isRecording is set only after start()
                // returns, so any failure leaves it false.
                mediaRecorder.prepare();
                LogcatUtil.d("ExamIdentityView", "MediaRecorder 准备完成，准备开始录制");
                mediaRecorder.start();
                // Half a second later the file is checked for logging only, and the check runs
                // only if recording is still on.
                isRecording = true;
                LogcatUtil.d("ExamIdentityView", "开始录制视频，保存路径: " + upPath);
                
                // 延迟检查文件状态（给 MediaRecorder 一些时间开始写入）
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isRecording) {
                            File checkFile = new File(upPath);
                            if (checkFile.exists()) {
                                LogcatUtil.d("ExamIdentityView", "录制开始后文件已创建，当前大小: " + checkFile.length() + " 字节");
                            } else {
                                LogcatUtil.w("ExamIdentityView", "录制开始后文件尚未创建，可能正在写入");
                            }
                        }
                    }
                }, 500);
            } catch (IllegalStateException e) {
                // Each failure here rolls back to a locked camera with preview running and leaves
                // isRecording false.
                e.printStackTrace();
                LogcatUtil.e("ExamIdentityView", "视频录制准备失败 (IllegalStateException): " + e.getMessage());
                ToastsUtils.toastCenter(context, "录制准备失败");
                resetCameraAndMediaRecorder();
            } catch (IOException e) {
                e.printStackTrace();
                LogcatUtil.e("ExamIdentityView", "视频录制准备失败 (IOException): " + e.getMessage());
                ToastsUtils.toastCenter(context, "录制准备失败，请检查存储权限");
                resetCameraAndMediaRecorder();
            } catch (Exception e) {
                e.printStackTrace();
                LogcatUtil.e("ExamIdentityView", "视频录制准备失败 (Exception): " + e.getMessage());
                ToastsUtils.toastCenter(context, "录制失败");
                resetCameraAndMediaRecorder();
            }
        } catch (Exception e) {
            // Catch-all for anything thrown outside the inner blocks. It releases the recorder and
            // re-locks the camera before restarting preview.
            LogcatUtil.e("ExamIdentityView", "startRecord 异常: " + e.getMessage());
            ToastsUtils.toastCenter(context, "开始录制失败");
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.release();
                } catch (Exception ex) {
                    LogcatUtil.e("ExamIdentityView", "释放 MediaRecorder 异常: " + ex.getMessage());
                }
                mediaRecorder = null;
            }
            if (camera != null) {
                try {
                    // lock() must come before startPreview, because the camera may have been
                    // unlocked for the recorder.
                    camera.lock();
                    camera.startPreview();
                } catch (Exception ex) {
                    LogcatUtil.e("ExamIdentityView", "重新开始预览异常: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Only one listener is kept, and setting a new one replaces the old.
     */
    public void setOnCloseExamIdentityItem(OnCloseExamIdentityItem onItem) {
        this.onItem = onItem;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unmutes the system and music streams muted in initSurfaceView. This happens even if
        // setQNToken never ran and they were never muted.
        super.onDetachedFromWindow();
        // 离开页面时恢复声音
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * 停止视频播放并释放资源
     */
    public void stopVideoPlayback() {
        // Safe to call when nothing is playing. It is used before a re-record, on playback errors
        // and during the final release.
        if (vv_record_end_video == null) {
            return;
        }
        try {
            // stopPlayback() 可以安全地停止播放，即使没有设置 URI
            // 它会自动处理播放状态，不需要先调用 pause()
            vv_record_end_video.stopPlayback();
        } catch (Exception e) {
            LogcatUtil.e("ExamIdentityView", "停止视频播放异常: " + e.getMessage());
        }
        // 清除视频 URI，释放资源
        vv_record_end_video.setVideoURI(null);
    }

    /**
     * 身份认证完成后释放视频录制等资源，避免继续占用相机与麦克风。
     * 与 {@link #stopRecord()} 区别：不生成失败 Toast、不重新打开相机。
     */
    public void releaseAfterIdentityVerified() {
        // Tears everything down for good: the tick is cancelled, the recorder is released without
        // calling stop(), the camera is freed and the surface callback is removed so nothing
        // reopens the camera.
        stopVideoPlayback();
        handler.removeCallbacks(runnable);
        recordTime = 0;
        isRecording = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "释放 MediaRecorder 异常: " + e.getMessage());
            }
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "停止预览异常: " + e.getMessage());
            }
            try {
                camera.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamIdentityView", "释放相机异常: " + e.getMessage());
            }
            camera = null;
        }
        // Once the callback is null, later surface events no longer run it, and this block is
        // skipped on a second call.
        if (sv_recording_video != null && callback != null) {
            sv_recording_video.getHolder().removeCallback(callback);
            callback = null;
        }
    }

    /**
     * 若仍未持有相机但已授予 CAMERA，重新打开并绑定预览。
     */
    public void reopenCameraAfterPermissionGranted() {
        // Does nothing if a camera is already held, the permission is still missing or there is no
        // holder. Otherwise it opens the front camera and starts preview.
        if (camera != null) {
            return;
        }
        if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_CAMERA)) {
            return;
        }
        if (sv_recording_video == null || sv_recording_video.getHolder() == null) {
            return;
        }
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            doChange(sv_recording_video.getHolder());
        } catch (RuntimeException e) {
            LogcatUtil.e("ExamIdentityView", "权限授予后打开相机失败: " + e.getMessage());
        }
    }

    /**
     * 录音权限授予后调用，提示可以开始录制
     */
    public void onAudioPermissionGranted() {
        // Only shows a hint, and only when the user is on the preview panel with recording not yet
        // started. No recorder or camera state is changed.
        LogcatUtil.d("ExamIdentityView", "录音权限已授予");
        if (rl_recording != null && rl_recording.getVisibility() == VISIBLE) {
            // 用户已进入录制界面
            if (tv_recording_start_end != null && tv_recording_start_end.getText().equals("开始录制")) {
                // 可以开始录制，不需要特殊处理
                ToastsUtils.toastCenter(context, "权限已授予，可以开始录制");
            }
        }
    }
}
