package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.EssayAnswerDisplayHelper;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.yyp.editor.RichEditor;

import java.util.List;

/**
 * 组合题中一道解答小题的结果：题干、作答（只读）、参考答案、文字解析和视频解析
 */
public class CompositeEssayQuestionResultFragment extends BaseFragment {

    private LinearLayout llInputContainer;
    private RichEditor et_answer;
    private PaperDataBean paperDataBean;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;

    public CompositeEssayQuestionResultFragment() {
    }

    public CompositeEssayQuestionResultFragment(PaperDataBean paperDataBean, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_composite_essay_question_result;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            view.findViewById(R.id.ll_video_analysis).setVisibility(View.GONE);
            return;
        }
        WebViewFontScaleText wfs_question = view.findViewById(R.id.wfs_question);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        llInputContainer = view.findViewById(R.id.ll_input_container);
        et_answer = view.findViewById(R.id.et_answer);
        et_answer.setEditorFontSize(14);
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        et_answer.setEditorFontColor(isDarkMode ? Color.parseColor("#e0e0e0") : Color.parseColor("#3e4750"));
        et_answer.setBackgroundColor(isDarkMode ? Color.parseColor("#2a2a2a") : Color.parseColor("#ffffff"));
        et_answer.setPadding(5, 5, 5, 5);
        et_answer.setAlignLeft();
        // 作答只显示，不可编辑
        et_answer.setEdit(false);
        List<ResultBean> results = paperDataBean.getResult();
        ResultBean resultBean = results != null && !results.isEmpty() ? results.get(0) : null;
        et_answer.setHtml(resultBean != null && resultBean.hasNonEmptyTextAnswer() ? resultBean.getAnswer().get(0) : "");
        requestReadOnlyHeightAdjust();

        WebViewFontScaleText wfs_true_answer = view.findViewById(R.id.wfs_true_answer);
        List<String> answers = paperDataBean.getAnswer();
        String trueAnswer = answers != null && !answers.isEmpty() ? answers.get(0) : "";
        wfs_true_answer.loadDataWithBaseURL(null, trueAnswer, "text/html", "utf-8", null);

        ExamAnalysisUiHelper.bindTextAnalysis(view.findViewById(R.id.ll_answer_analysis), view.findViewById(R.id.wfs_answer_analysis),
                getActivity(), paperDataBean, activityTestpaper.getIsShowAnalysis());

        LinearLayout ll_video_analysis = view.findViewById(R.id.ll_video_analysis);
        ImageView iv_video_cover = view.findViewById(R.id.iv_video_cover);
        RelativeLayout rl_video_play = view.findViewById(R.id.rl_video_play);
        // 试卷关闭视频解析或该题没有视频时不显示
        if (activityTestpaper.getIsShowVideoAnalysis() == 0 || paperDataBean.getVideoAnalysisUrl().isEmpty()) {
            ll_video_analysis.setVisibility(View.GONE);
        } else {
            ll_video_analysis.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1",
                    iv_video_cover, R.mipmap.place_lesson_image, 12);
        }
        rl_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 重新按作答内容计算只读作答框的高度（小题翻到时调用）
     */
    public void requestReadOnlyHeightAdjust() {
        if (et_answer == null) {
            return;
        }
        et_answer.post(new Runnable() {
            @Override
            public void run() {
                if (et_answer != null) {
                    EssayAnswerDisplayHelper.adjustReadOnlyEditorHeight(et_answer, llInputContainer);
                }
            }
        });
    }
}
