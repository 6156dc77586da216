/*
 * Shows one of three panels for an exam entry, chosen by the status string passed to isCanExam: a
 * countdown panel before the start, a start panel with two HTML explanation sections, or a
 * finished panel with a message. For "unstart", the explanation HTML is held in fields while a
 * Handler-driven runnable counts totalTime down once per second. When the count ends, the runnable
 * switches to the start panel and loads the held HTML. Clicks on the start and device-test buttons
 * go to the OnItem listener set through setOnExam, and starting first requires the audio
 * permission check to pass.
 */
package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.exam.view.ExamExplainHtmlHelper;
import com.obmetra.compet.ui.exam.view.ExamExplainWebView;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

/**
 * describe 开始考试一栏
 */
public class ExamExplainView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private ExamExplainWebView tv_exam_explain;
    private TextView tv_start_exam;
    private TextView tv_test_device;
    private TextView tv_test_device1;
    private ExamExplainWebView tv_question_explain;

    private LinearLayout ll_exam_unstart;
    private LinearLayout ll_exam_start;
    private LinearLayout ll_question_explain_section;
    private LinearLayout ll_exam_finish;
    private LinearLayout ll_exam_explain_section;
    private TextView tv_message;
    private TextView tv_describe;
    private TextView tv_exam_time;
    /**
     * Created with the constructing thread's Looper, so every countdown tick runs on that thread
     * and can touch the views directly.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left before the start panel appears. It is set only by the "unstart" branch of
     * isCanExam and is decremented once per tick.
     */
    private int totalTime;
    private boolean isPause; //是否停止倒计时
    private OnItem onItem;
    /**
     * Explanation HTML saved by the "unstart" branch and bound only when the countdown drops below
     * zero.
     */
    private String pendingExamExplain;
    private String pendingQuestionExplain;



    public ExamExplainView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public ExamExplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    /**
     * Inflated children are attached straight to this LinearLayout and cached, so isCanExam and
     * the runnable can toggle them without further lookups.
     */
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.sk_exam_explain_view,this);
        tv_exam_explain = (ExamExplainWebView)view.findViewById(R.id.tv_exam_explain);
        tv_start_exam = (TextView)view.findViewById(R.id.tv_start_exam);
        tv_question_explain = (ExamExplainWebView)view.findViewById(R.id.tv_question_explain);
        ll_exam_unstart = (LinearLayout)view.findViewById(R.id.ll_exam_unstart);
        ll_exam_start = (LinearLayout)view.findViewById(R.id.ll_exam_start);
        ll_exam_explain_section = (LinearLayout) view.findViewById(R.id.ll_exam_explain_section);
        ll_question_explain_section = (LinearLayout) view.findViewById(R.id.ll_question_explain_section);
        ll_exam_finish = (LinearLayout)view.findViewById(R.id.ll_exam_finish);
        tv_message = (TextView)view.findViewById(R.id.tv_message);
        tv_describe = (TextView)view.findViewById(R.id.tv_describe);
        tv_exam_time = (TextView)view.findViewById(R.id.tv_exam_time);

        tv_test_device = (TextView)view.findViewById(R.id.tv_test_device);
        tv_test_device1 = (TextView)view.findViewById(R.id.tv_test_device1);


        setupExplainWebView(tv_exam_explain);
        setupExplainWebView(tv_question_explain);
        tv_start_exam.setOnClickListener(this);
        tv_test_device.setOnClickListener(this);
        tv_test_device1.setOnClickListener(this);
    }

    /**
     * Prepares each web view once, at construction: it grows to its content height, resolves
     * relative links against a fixed base URL, and stays transparent so the panel background shows
     * through. A null target is skipped.
     */
    private void setupExplainWebView(ExamExplainWebView target) {
        if (target == null) {
            return;
        }
        target.configureExplainSettings();
        target.setExpandToContentHeight(true);
        target.setExplainBaseUrl("https://www.contest-platform.example/");
        target.setBackgroundColor(Color.TRANSPARENT);
    }

    private void loadExplainHtml(ExamExplainWebView target, String html) {
        if (target == null) {
            return;
        }
        target.loadExplainHtml(html);
    }

    private void bindExplainSections(String examExplainHtml, String questionExplainHtml) {
        bindExplainWebViewSection(ll_exam_explain_section, tv_exam_explain, examExplainHtml);
        bindExplainWebViewSection(ll_question_explain_section, tv_question_explain, questionExplainHtml);
    }

    /**
     * When ExamExplainHtmlHelper.hasText finds no text, the whole section is hidden so no blank
     * web view is left. Otherwise the section is shown and the HTML is loaded. A null section
     * layout skips both steps.
     */
    private void bindExplainWebViewSection(LinearLayout sectionLayout, ExamExplainWebView target, String html) {
        if (sectionLayout == null) {
            return;
        }
        if (isRichTextEmpty(html)) {
            sectionLayout.setVisibility(GONE);
            return;
        }
        sectionLayout.setVisibility(VISIBLE);
        loadExplainHtml(target, html);
    }

    private boolean isRichTextEmpty(String html) {
        return !ExamExplainHtmlHelper.hasText(html);
    }

    /**
     * Once true, the next tick returns without reposting, which ends the chain. Setting it back to
     * false does not resume the countdown; only another "unstart" call does.
     */
    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    //判断考试状态
    public void isCanExam(long examExplainTime,String examExplainStatus,String examExplain,String questionExplain){
        // The status must be non-null because equals is called on it. A value that matches none of
        // the five branches leaves every panel as it was.
        if (examExplainStatus.equals("closed")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(VISIBLE);
            tv_message.setText("试卷已关闭");
            tv_describe.setText("");
        }else if (examExplainStatus.equals("unstart")){
            ll_exam_unstart.setVisibility(VISIBLE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(GONE);
            totalTime = (int) examExplainTime;
            pendingExamExplain = examExplain;
            pendingQuestionExplain = questionExplain;
            isPause = false;
            // Removing any queued tick before posting keeps a single chain alive. Without this, a
            // repeated "unstart" call would run two chains and count down two seconds every
            // second.
            handler.removeCallbacks(runnable);
            // The first tick runs at once. With examExplainTime 3 the panel shows 2, 1 and 0 one
            // second apart, and the fourth tick, about three seconds in, switches to the start
            // panel.
            handler.post(runnable);

        }else if (examExplainStatus.equals("undone")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(VISIBLE);
            ll_exam_finish.setVisibility(GONE);
            // The explanation HTML loads here, or for "unstart" when its countdown ends.
            bindExplainSections(examExplain, questionExplain);

        }else if (examExplainStatus.equals("submitted")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(VISIBLE);
            tv_message.setVisibility(VISIBLE);
            tv_describe.setVisibility(VISIBLE);
            tv_message.setText("你已完成考试");
            tv_describe.setText("请耐心等待成绩公布！");
        }else if (examExplainStatus.equals("finished")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(VISIBLE);
            tv_message.setVisibility(VISIBLE);
            tv_describe.setVisibility(VISIBLE);
            tv_message.setText("考试已结束");
            tv_describe.setText("请耐心等待成绩公布！");
        }
    }

    /**
     * Each tick decrements totalTime and then does one of two things. While time remains, it shows
     * the remaining time and reposts itself after 1000 ms. Once totalTime is below zero, it stops
     * and reveals the start panel with the held HTML.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isPause) {
                return;
            }

            totalTime--;
            LogcatUtil.d("开始考试倒计时",(totalTime)+"");
            if (totalTime<0){
                // Marks the chain as ended, so any tick still queued returns immediately.
                isPause = true;
                handler.removeCallbacks(runnable);
                ll_exam_unstart.setVisibility(View.GONE);
                ll_exam_start.setVisibility(View.VISIBLE);
                ll_exam_finish.setVisibility(View.GONE);
                bindExplainSections(pendingExamExplain, pendingQuestionExplain);
            }else {
                // The remaining seconds are multiplied by 1000 before being handed to formatTime.
                tv_exam_time.setText("剩 " + TimeStampUtils.formatTime(totalTime*1000) +" 进入考试");
                handler.postDelayed(runnable,1000);
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start_exam:
                // Without the audio permission, the request is raised and the click ends here
                // without notifying the listener, so the user has to tap again after granting it.
                if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_AUDIO)) {
                    PermissionDialogUtil.requestAudioPermission(context);
                    return;
                }
                if (onItem != null){
                    onItem.setOnStartExam();
                }
                break;
            // Both device-test buttons lead to the same callback.
            case R.id.tv_test_device:
                if (onItem != null){
                    onItem.setOnTestDevice();
                }
                break;

            case R.id.tv_test_device1:
                if (onItem != null){
                    onItem.setOnTestDevice();
                }
                break;
        }
    }

    public interface OnItem{
        void setOnStartExam();
        void setOnTestDevice();
    }

    /**
     * Holds a single listener: a later call replaces it, and null makes every click do nothing
     * beyond the permission check.
     */
    public void setOnExam(OnItem onItem) {
        this.onItem = onItem;
    }
}
