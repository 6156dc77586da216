/*
 * Shows a fill-in-the-blank part of a composite question after the exam, read-only, with the
 * correct answers and optional analysis. initView restores the question and the test-paper
 * settings from the arguments, renders the numbered stem and fills a GapQuestionResultAdapter with
 * the bean's choices or with a review list built from the bean. initData writes the numbered
 * correct answers and, when the test-paper flags allow it, shows the text analysis and a video
 * cover. A click on the play area opens VideoAnalysisActivity with the video URL. It uses the same
 * layout as the answering page.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.adapter.GapQuestionResultAdapter;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class CompositeGapQuestionResultFragment extends BaseFragment {

    @BindView(R.id.tv_true_answer)
    TextView tv_true_answer;
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;
    @BindView(R.id.ll_video_analysis)
    LinearLayout ll_video_analysis;
    @BindView(R.id.rv_choice_list)
    RecyclerView rv_choice_list;
    @BindView(R.id.iv_video_cover)
    ImageView iv_video_cover;
    private GapQuestionResultAdapter gapQuestionResultAdapter;
    private PaperDataBean paperDataBean;
    /**
     * Reset and rebuilt in initData, so a repeated call does not append the answers twice.
     */
    private String trueAnswer = "";
    /**
     * Supplies the isShowAnalysis and isShowVideoAnalysis flags that initData reads.
     */
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;

    /**
     * Used when the system makes the page again; the fields are then filled from the arguments in
     * initView.
     */
    public CompositeGapQuestionResultFragment() {
    }

    /**
     * activityTestpaper is required, because initData reads its analysis flags; without it, as
     * after the empty constructor without arguments, no analysis is shown.
     */
    public CompositeGapQuestionResultFragment(PaperDataBean paperDataBean, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Arguments take priority over the constructor fields, so a page made again still has its
        // question and settings.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        String stem = paperDataBean != null ? paperDataBean.getNewStem() : "";
        String questionNumber = paperDataBean != null ? paperDataBean.getQuestion_number() : null;
        String stemWithNumber = getFormattedPaperStem(stem, questionNumber);
        wfs_question.loadDataWithBaseURL(null, stemWithNumber, "text/html", "utf-8", null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_choice_list.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with the page's scroll view.
        rv_choice_list.setNestedScrollingEnabled(false);
        GapQuestionResultAdapter finalGapQuestionResultAdapter = new GapQuestionResultAdapter(getActivity());
        gapQuestionResultAdapter = finalGapQuestionResultAdapter;
        rv_choice_list.setAdapter(finalGapQuestionResultAdapter);
        // Unlike the answering page, a review list built here is not stored back on the bean.
        List<ChoiceBean> choiceBeans = buildGapChoiceList(paperDataBean);
        finalGapQuestionResultAdapter.setNewData(choiceBeans);
        // Runs after the view is attached; the list is laid out again and rebound, and this is
        // skipped when the host is gone or finishing.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                rv_choice_list.requestLayout();
                if (gapQuestionResultAdapter != null) {
                    gapQuestionResultAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the bean's choices when it has any; otherwise builds a review list with
     * SaveAnswersBean.buildFillChoiceListForReview. A null bean gives an empty list.
     */
    private List<ChoiceBean> buildGapChoiceList(PaperDataBean paperDataBean) {
        if (paperDataBean == null) {
            return new ArrayList<>();
        }
        List<ChoiceBean> choiceBeans = paperDataBean.getChoice();
        if (choiceBeans != null && !choiceBeans.isEmpty()) {
            return choiceBeans;
        }
        return SaveAnswersBean.buildFillChoiceListForReview(paperDataBean);
    }

    @Override
    protected void initData() {
        // Numbers each correct answer from 1 and puts one answer on each line. For answers ["a",
        // "b"] it gives "1. a\n2. b"; a null or empty list leaves the text empty.
        List<String> trueAnswers = paperDataBean != null ? paperDataBean.getAnswer() : null;
        trueAnswer = "";
        if (trueAnswers != null && !trueAnswers.isEmpty()) {
            for (int i = 0; i < trueAnswers.size(); i++) {
                // The last entry gets no trailing newline, so there is no blank line at the end.
                if (i == trueAnswers.size() - 1) {
                    trueAnswer = trueAnswer + (i + 1) + ". " + trueAnswers.get(i);
                } else {
                    trueAnswer = trueAnswer + (i + 1) + ". " + trueAnswers.get(i) + "\n";
                }
            }
        }
        tv_true_answer.setText(trueAnswer);
        FontUtils.setFixedFont(tv_true_answer);
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean,
                activityTestpaper.getIsShowAnalysis());

        // A flag of 0 hides the video block; any other value shows it only when the bean has a
        // non-empty video URL.
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            ll_video_analysis.setVisibility(View.GONE);
        } else {
            if (paperDataBean.getVideoAnalysisUrl().equals("")) {
                ll_video_analysis.setVisibility(View.GONE);
            } else {
                ll_video_analysis.setVisibility(View.VISIBLE);
                // The cover image is loaded from the video URL with a query appended. It is drawn
                // with radius 12, and R.mipmap.place_lesson_image is passed as the placeholder.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1", iv_video_cover, R.mipmap.place_lesson_image, 12);
            }
        }
    }

    /**
     * The only click handled is the play area, which opens the analysis video with the bean's URL
     * under "intent_url".
     */
    @OnClick({R.id.rl_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_play:
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Same rule as on the answering page. Stem "<p>Q</p>" with number "2" gives "<p>2、Q</p>",
     * plain "Q" gives "2、Q", and an empty stem stays empty.
     */
    private String getFormattedPaperStem(String questionStem, String questionNumber) {
        if (questionStem == null) {
            questionStem = "";
        }
        if (questionNumber == null) {
            questionNumber = "";
        }
        if (questionStem.isEmpty()) {
            return questionStem;
        }
        if (questionStem.startsWith("<p>")) {
            return questionStem.replaceFirst("<p>", "<p>" + questionNumber + "、");
        }
        return questionNumber + "、" + questionStem;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_composite_gap_question;
    }
}
