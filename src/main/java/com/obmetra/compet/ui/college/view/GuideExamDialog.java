/*
 * Runs a full-screen guided recording flow in a Dialog with three panels: guide audio playback, a
 * record button, and playback of the user's recording. The dialog only swaps views and tracks two
 * status ints. All audio work goes to the OnGuideItem callback, which also receives the progress
 * bar and time labels so it can update them itself. Call builder() first, then setOnGuideExam and
 * playUrl, then show(), because show() asks the callback to play url straight away.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

public class GuideExamDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;

    private LinearLayout ll_dialog;
    private LinearLayout ll_play_voice, ll_record_voice, ll_start_record_voice;
    private FrameLayout fl_play, fl_start_pause_record, fl_start_pause_play;
    private ProgressBar pb_progress;
    private TextView tv_play_time,tv_total_time, tv_record_status, tv_play_status,
            tv_again_record, tv_finish,tv_next,tv_skip;
    private ImageView iv_start_pause_record, iv_start_pause_play;

    private String url;
    private int recordStatus; //录音状态 0：未开始录音 1：开始录音
    /**
     * Starts at 0, but entering the playback panel always calls setPlayStatus(1) first. As a
     * result, the first tap on the play button goes to 0 and asks the callback to play the
     * recording.
     */
    private int playStatus = 0; //播放录音状态
    private OnGuideItem onItem;

    public GuideExamDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before every other method, because it creates the dialog, assigns all view fields
     * and registers this as the listener for the six clickable views. The root loses its XML
     * params after a null-parent inflate, so it is set to MATCH_PARENT to fill the window.
     */
    public GuideExamDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_guide_exam, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        ll_play_voice = (LinearLayout) view.findViewById(R.id.ll_play_voice);
        fl_play = (FrameLayout) view.findViewById(R.id.fl_play);
        pb_progress = (ProgressBar) view.findViewById(R.id.pb_progress);
        tv_play_time = (TextView) view.findViewById(R.id.tv_play_time);
        tv_total_time = (TextView) view.findViewById(R.id.tv_total_time);
        tv_next = (TextView) view.findViewById(R.id.tv_next);
        tv_skip = (TextView) view.findViewById(R.id.tv_skip);

        ll_record_voice = (LinearLayout) view.findViewById(R.id.ll_record_voice);
        fl_start_pause_record = (FrameLayout) view.findViewById(R.id.fl_start_pause_record);
        iv_start_pause_record = (ImageView) view.findViewById(R.id.iv_start_pause_record);
        tv_record_status = (TextView) view.findViewById(R.id.tv_record_status);

        ll_start_record_voice = (LinearLayout) view.findViewById(R.id.ll_start_record_voice);
        fl_start_pause_play = (FrameLayout) view.findViewById(R.id.fl_start_pause_play);
        iv_start_pause_play = (ImageView) view.findViewById(R.id.iv_start_pause_play);
        tv_play_status = (TextView) view.findViewById(R.id.tv_play_status);
        tv_again_record = (TextView) view.findViewById(R.id.tv_again_record);
        tv_finish = (TextView) view.findViewById(R.id.tv_finish);

        tv_next.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        fl_start_pause_record.setOnClickListener(this);
        fl_start_pause_play.setOnClickListener(this);
        tv_again_record.setOnClickListener(this);
        tv_finish.setOnClickListener(this);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return this;
    }

    public GuideExamDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    /**
     * Only stores the address. Guide playback starts later, in show() and on retry, and both pass
     * this value to the callback.
     */
    public void playUrl(String url){
        this.url = url;
    }
    
    public void show() {
        // While the dialog is already showing, this call does nothing, so a repeated show neither
        // restarts the guide audio nor calls the callback again.
        if (!dialog.isShowing()){
            dialog.show();
            if (onItem != null){
                // 开始播放音频
                onItem.setOnGuidePlayVoice(url,pb_progress,tv_play_time,tv_total_time);
            }
        }
    }
    
    /**
     * 设置录音状态
     *
     * @param status
     */
    public void setRecordStatus(int status) {
        // Only 0 and 1 update the icon and prompt. Any other value is still stored, but the views
        // stay as they were, and the record click ignores that value because it checks only 0 and
        // 1.
        recordStatus = status;
        if (status == 0) {
            iv_start_pause_record.setImageResource(R.mipmap.image_can_record);
            tv_record_status.setText("点击开始答题");
        } else if (status == 1) {
            iv_start_pause_record.setImageResource(R.mipmap.image_recording);
            tv_record_status.setText("点击结束录音");
        }
    }

    /**
     * 设置播放录音状态
     *
     * @param status
     */
    public void setPlayStatus(int status) {
        // Besides swapping the icon, this drives audio: 0 asks the callback to start playing the
        // recording, and any other value asks it to pause.
        playStatus = status;
        if (status == 0) {
            iv_start_pause_play.setImageResource(R.mipmap.icon_start_voice);
            if (onItem != null){
                //开始播放录音
                onItem.setOnGuideStartPlayRecordVoice();
            }
        } else {
            iv_start_pause_play.setImageResource(R.mipmap.icon_pause_voice);
            if (onItem != null){
                //暂停播放
                onItem.setOnGuidePausePlayRecordVoice();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip: //跳过
                dialog.dismiss();
                initViewShow();
                break;
            case R.id.tv_next: //下一个
                if (onItem != null){
                    //暂停播放音频
                    onItem.setOnGuidePauseVoice();
                }
                // Resets the record button to idle before the record panel appears, so the first
                // tap there starts a new recording.
                setRecordStatus(0);
                ll_play_voice.setVisibility(View.GONE);
                ll_record_voice.setVisibility(View.VISIBLE);
                ll_start_record_voice.setVisibility(View.GONE);
                break;
            case R.id.fl_start_pause_record: //录音
                // 开始录音  需要判断是否有权限
                boolean isAccess = PermissionDialogUtil.isPermissionStartOnly(context,ApiConstants.PERMISSIONS_AUDIO);
                // Without the audio permission, the tap only triggers the request and returns,
                // leaving recordStatus unchanged. The user has to tap again after granting it.
                if (!isAccess){
                    PermissionDialogUtil.requestAudioPermission(context);
                    return;
                }

                if (recordStatus == 0) {
                    setRecordStatus(1);
                    if (onItem != null){
                        onItem.setOnGuideStartRecord();
                    }
                } else if (recordStatus == 1) {
                    // Stopping a recording switches straight to the playback panel.
                    // setPlayStatus(1) then tells the callback to pause, so nothing plays until
                    // the user taps the play button.
                    setRecordStatus(0);
                    if (onItem != null){
                        onItem.setOnGuidePauseRecord();
                    }
                    ll_play_voice.setVisibility(View.GONE);
                    ll_record_voice.setVisibility(View.GONE);
                    ll_start_record_voice.setVisibility(View.VISIBLE);
                    setPlayStatus(1);
                }
                
                break;
            case R.id.fl_start_pause_play: // 播放录音
                if (playStatus == 1) {
                    setPlayStatus(0);
                } else {
                    setPlayStatus(1);
                }

                break;
            case R.id.tv_again_record: // 重新录音
                // Goes back to the guide panel and replays the guide audio with the same url.
                // recordStatus is not changed here; tapping Next resets it to 0.
                initViewShow();
                if (onItem != null){
                    //播放引导提示录音
                    onItem.setOnGuidePlayVoice(url,pb_progress,tv_play_time,tv_total_time);
                }
                break;
            case R.id.tv_finish:  //完成
                // Taps that NoFastClickUtils reports as fast are ignored, so a double tap does not
                // dismiss and reset twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                dialog.dismiss();
                initViewShow();
                break;
        }
    }

    /**
     * Returns the dialog to the guide panel with progress at 0 and the time at 00:00. Through
     * setPlayStatus(1) it also tells the callback to pause playback of the recording. recordStatus
     * is left unchanged.
     */
    private void initViewShow(){
        setPlayStatus(1);
        pb_progress.setProgress(0);
        tv_play_time.setText("00:00");
        ll_play_voice.setVisibility(View.VISIBLE);
        ll_record_voice.setVisibility(View.GONE);
        ll_start_record_voice.setVisibility(View.GONE);
    }

    //引导词播放接口
    public void setOnGuideExam(OnGuideItem onItem){
        this.onItem = onItem;
    }

    /**
     * Implemented by the host to do the actual audio work. Every call site checks for null, so
     * without a callback the buttons still switch panels but produce no sound.
     */
    public interface OnGuideItem{
        //播放引导教议
        void setOnGuidePlayVoice(String url, ProgressBar pb_progress,TextView tv_play_time,TextView tv_total_time);
        //停止播放教议
        void setOnGuidePauseVoice();
        //开始播放录音
        void setOnGuideStartPlayRecordVoice();
        //暂停播放录音
        void setOnGuidePausePlayRecordVoice();
        //开始录音
        void setOnGuideStartRecord();
        //暂停录音
        void setOnGuidePauseRecord();

    }
}
