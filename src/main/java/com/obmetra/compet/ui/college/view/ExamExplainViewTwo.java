/*
 * Shows the same three-panel exam entry as the single-listener view, plus a view-grade button.
 * That button appears only in the finished state and only when the grade flag is nonzero.
 * isCanExam picks a panel from the status string. "unstart" stores the explanation HTML and starts
 * a once-per-second Handler countdown that later flips to the start panel and binds that HTML,
 * while "undone" binds it at once. The grade button is hidden in every branch except "finished",
 * and taps on the start, device-test and grade buttons are relayed to the OnItem listener given to
 * setOnExam.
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
public class ExamExplainViewTwo extends LinearLayout implements View.OnClickListener{

    private Context context;
    private ExamExplainWebView tv_exam_explain;
    private TextView tv_start_exam;
    private TextView tv_test_device;
    private TextView tv_test_device1;
    /**
     * Made visible only by the "finished" branch with a nonzero flag; every other status branch
     * hides it.
     */
    private TextView tv_watch_grade;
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
     * Bound to the constructing thread's Looper, so countdown ticks run on that thread and can
     * update the views.
     */
    private Handler handler = new Handler();
    /**
     * Remaining seconds of the pre-start countdown. It is written only by the "unstart" branch and
     * lowered by one on each tick.
     */
    private int totalTime;
    private boolean isPause; //是否停止倒计时
    private OnItem onItem;
    /**
     * HTML held back by "unstart" until the countdown passes zero.
     */
    private String pendingExamExplain;
    private String pendingQuestionExplain;



    public ExamExplainViewTwo(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public ExamExplainViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    /**
     * Children are attached straight to this layout and cached for the status branches and the
     * runnable.
     */
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.sk_exam_explain_view_two,this);
        tv_exam_explain = (ExamExplainWebView)view.findViewById(R.id.tv_exam_explain);
        tv_start_exam = (TextView)view.findViewById(R.id.tv_start_exam);
        tv_question_explain = (ExamExplainWebView)view.findViewById(R.id.tv_question_explain);
        ll_exam_unstart = (LinearLayout)view.findViewById(R.id.ll_exam_unstart);
        ll_exam_start = (LinearLayout)view.findViewById(R.id.ll_exam_start);
        ll_exam_explain_section = (LinearLayout)view.findViewById(R.id.ll_exam_explain_section);
        ll_question_explain_section = (LinearLayout)view.findViewById(R.id.ll_question_explain_section);
        ll_exam_finish = (LinearLayout)view.findViewById(R.id.ll_exam_finish);
        tv_message = (TextView)view.findViewById(R.id.tv_message);
        tv_describe = (TextView)view.findViewById(R.id.tv_describe);
        // This lookup has no cast because findViewById's generic return type infers TextView from
        // the field.
        tv_watch_grade = view.findViewById(R.id.tv_watch_grade);
        tv_exam_time = (TextView)view.findViewById(R.id.tv_exam_time);
        tv_test_device = (TextView)view.findViewById(R.id.tv_test_device);
        tv_test_device1 = (TextView)view.findViewById(R.id.tv_test_device1);


        setupExplainWebView(tv_exam_explain);
        setupExplainWebView(tv_question_explain);
        tv_start_exam.setOnClickListener(this);
        tv_test_device.setOnClickListener(this);
        tv_test_device1.setOnClickListener(this);
        tv_watch_grade.setOnClickListener(this);
    }

    /**
     * Sets each web view, once, to match its content height, to resolve relative links against a
     * fixed base URL, and to stay transparent. A null target is ignored.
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
     * An explanation for which ExamExplainHtmlHelper.hasText reports no text hides its whole
     * section instead of showing an empty web view. A null section layout leaves everything
     * untouched.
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
     * Setting true makes the next tick return without reposting, so the countdown stops for good.
     * Only a new "unstart" call starts it again.
     */
    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    //判断考试状态
    public void isCanExam(long examExplainTime,String examExplainStatus,String examExplain,String questionExplain,int exam_watch_grade_flag){
        // Calls equals on the status, so it must be non-null. An unknown status changes nothing,
        // including the grade button.
        if (examExplainStatus.equals("closed")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(VISIBLE);
            tv_message.setText("试卷已关闭");
            tv_describe.setText("");
            tv_watch_grade.setVisibility(GONE);
        }else if (examExplainStatus.equals("unstart")){
            ll_exam_unstart.setVisibility(VISIBLE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(GONE);
            tv_watch_grade.setVisibility(GONE);
            totalTime = (int) examExplainTime;
            pendingExamExplain = examExplain;
            pendingQuestionExplain = questionExplain;
            isPause = false;
            // Dropping a pending tick first means a second "unstart" call restarts the count
            // instead of running two chains at double speed.
            handler.removeCallbacks(runnable);
            // Posting runs the first tick immediately. For example, 2 seconds shows 1 and then 0,
            // and the start panel appears on the third tick, about two seconds in.
            handler.post(runnable);

        }else if (examExplainStatus.equals("undone")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(VISIBLE);
            ll_exam_finish.setVisibility(GONE);
            // The explanation HTML loads here, or for "unstart" when its countdown ends.
            bindExplainSections(examExplain, questionExplain);
            tv_watch_grade.setVisibility(GONE);

        }else if (examExplainStatus.equals("submitted")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(VISIBLE);
            tv_message.setVisibility(VISIBLE);
            tv_describe.setVisibility(VISIBLE);
            tv_message.setText("你已完成考试");
            tv_describe.setText("请耐心等待成绩公布！");
            tv_watch_grade.setVisibility(GONE);
        }else if (examExplainStatus.equals("finished")){
            ll_exam_unstart.setVisibility(GONE);
            ll_exam_start.setVisibility(GONE);
            ll_exam_finish.setVisibility(VISIBLE);
            tv_message.setVisibility(VISIBLE);
            tv_describe.setVisibility(VISIBLE);
            tv_message.setText("考试已结束");
            // Flag 0 keeps the waiting message. Any other value, including a negative one, shows
            // the view-grade prompt and its button.
            if (exam_watch_grade_flag == 0){
                tv_describe.setText("请耐心等待成绩公布！");
                tv_watch_grade.setVisibility(GONE);
            }else {
                tv_describe.setText("请点击下方按钮查看成绩");
                tv_watch_grade.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Decrements totalTime each run. While the value is zero or more, it shows the time left and
     * reposts after 1000 ms. Below zero, it ends the chain and reveals the start panel with the
     * stored HTML.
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
                // Marks the chain as finished so any tick still queued exits at once.
                isPause = true;
                handler.removeCallbacks(runnable);
                ll_exam_unstart.setVisibility(View.GONE);
                ll_exam_start.setVisibility(View.VISIBLE);
                ll_exam_finish.setVisibility(View.GONE);
                bindExplainSections(pendingExamExplain, pendingQuestionExplain);
            }else {
                // The second count is multiplied by 1000 before formatting.
                tv_exam_time.setText("剩 " + TimeStampUtils.formatTime(totalTime*1000) +" 进入考试");
                handler.postDelayed(runnable,1000);
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start_exam:
                // If the audio permission check fails, the permission is requested and the click
                // stops here. The listener is not called, so the user has to tap again.
                if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_AUDIO)) {
                    PermissionDialogUtil.requestAudioPermission(context);
                    return;
                }
                if (onItem != null){
                    onItem.setOnStartExam();
                }
                break;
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

            // Asks the listener to look up the grade. This is reachable only while the button is
            // visible, that is, in the finished state with a nonzero flag.
            case R.id.tv_watch_grade:
                if (onItem != null){
                    onItem.searchGrade();
                }
                break;
        }
    }

    /**
     * Three callbacks, one per distinct action; both device-test buttons share setOnTestDevice.
     */
    public interface OnItem{
        void setOnStartExam();
        void setOnTestDevice();
        void searchGrade();
    }

    /**
     * Keeps one listener; a later call replaces it, and with null the clicks are ignored.
     */
    public void setOnExam(OnItem onItem) {
        this.onItem = onItem;
    }
}
