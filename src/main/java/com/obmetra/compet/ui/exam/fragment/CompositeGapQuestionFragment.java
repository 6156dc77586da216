/*
 * Shows one fill-in-the-blank part of a composite exam question and saves what the user types into
 * its blanks. initView restores the question from the arguments, renders the numbered stem in a
 * WebViewFontScaleText, and fills a GapQuestionAdapter with the bean's choice list, so typed text
 * lands on beans shared with paperDataBean. The adapter calls back setOnItem, which copies the
 * text out of the views, turns it into JSON through SaveAnswersBean and sends it to the presenter.
 * The presenter answers in saveResult or getError, and a 200 reply marks the question on the host
 * ExamActivity's answer sheet. The INoBackQuestionPage methods let a host lock input, force
 * pending saves and embed the page in an outer scroll.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.adapter.GapQuestionAdapter;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

public class CompositeGapQuestionFragment extends BaseFragment implements IContract.IView, GapQuestionAdapter.OnItem, INoBackQuestionPage {

    /**
     * Made in initView with isHomework, so it is null until the view exists; it carries the saves
     * that setOnItem sends.
     */
    private IContract.IPresenter iPresenter;
    @BindView(R.id.ll_answer)
    LinearLayout ll_answer;
    @BindView(R.id.tv_true_answer)
    TextView tv_true_answer;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;
    @BindView(R.id.ll_video_analysis)
    LinearLayout ll_video_analysis;
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.rv_choice_list)
    RecyclerView rv_choice_list;
    private GapQuestionAdapter gapQuestionAdapter;
    private PaperDataBean paperDataBean;
    private String result_id;
    private boolean isHomework;
    /**
     * The list bound to the adapter, and also the list set on paperDataBean, so edits to its beans
     * are seen through both; setOnItem falls back to it when the adapter has no list.
     */
    private List<ChoiceBean> currentChoiceList;

    /**
     * Used when the system makes the page again; the fields are then filled from the arguments in
     * initView.
     */
    public CompositeGapQuestionFragment() {
    }

    public CompositeGapQuestionFragment(PaperDataBean paperDataBean, String result_id) {
        this(paperDataBean, result_id, false);
    }

    /**
     * isHomework reaches both PresenterImpl and the save JSON that setOnItem builds.
     */
    public CompositeGapQuestionFragment(PaperDataBean paperDataBean, String result_id, boolean isHomework) {
        this.paperDataBean = paperDataBean;
        this.result_id = result_id;
        this.isHomework = isHomework;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putString("result_id", result_id);
        args.putBoolean("isHomework", isHomework);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Arguments take priority over the constructor fields, so a page made again through the
        // empty constructor gets the same question, result_id and mode.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            result_id = getArguments().getString("result_id");
            isHomework = getArguments().getBoolean("isHomework");
        }
        iPresenter = new PresenterImpl(this, isHomework);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        // Audio one-play mode is set only when the host is an ExamActivity, and only its flag
        // value 1 turns it on; other hosts leave the widget's default.
        Object activity = getActivity();
        if (activity instanceof ExamActivity) {
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        // A null bean gives an empty stem, which getFormattedPaperStem returns unchanged, so no
        // number is shown.
        String stem = paperDataBean != null ? paperDataBean.getNewStem() : "";
        String questionNumber = paperDataBean != null ? paperDataBean.getQuestion_number() : null;
        String stemWithNumber = getFormattedPaperStem(stem, questionNumber);
        wfs_question.loadDataWithBaseURL(null, stemWithNumber, "text/html", "utf-8", null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_choice_list.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with the page's own scroll view rather
        // than scrolling by itself.
        rv_choice_list.setNestedScrollingEnabled(false);
        // A local final copy is kept so the posted Runnable below can reach the same adapter.
        GapQuestionAdapter finalGapQuestionAdapter = new GapQuestionAdapter(getActivity());
        gapQuestionAdapter = finalGapQuestionAdapter;
        finalGapQuestionAdapter.setRecyclerView(rv_choice_list);
        rv_choice_list.setAdapter(finalGapQuestionAdapter);
        finalGapQuestionAdapter.setOnItemClick(CompositeGapQuestionFragment.this);
        // Writing the list back onto the bean keeps the bean, the adapter and currentChoiceList on
        // one list instance.
        currentChoiceList = buildGapChoiceListForExam(paperDataBean);
        if (paperDataBean != null) {
            paperDataBean.setChoice(currentChoiceList);
        }
        finalGapQuestionAdapter.setNewData(currentChoiceList);
        // Runs after the view is attached and laid out; saving is turned on only here, after the
        // data is bound, and both steps are skipped when the host is gone or finishing.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                rv_choice_list.requestLayout();
                finalGapQuestionAdapter.setSaveEnabled(true);
            }
        });
    }

    /**
     * Returns the bean's choices when it has any; otherwise builds a list with
     * SaveAnswersBean.buildFillChoiceList and stores it on the bean, so a second call returns that
     * same list. A null bean gives a new empty list that is stored nowhere.
     */
    private List<ChoiceBean> buildGapChoiceListForExam(PaperDataBean paperDataBean) {
        if (paperDataBean == null) {
            return new ArrayList<>();
        }
        List<ChoiceBean> choiceBeans = paperDataBean.getChoice();
        if (choiceBeans != null && !choiceBeans.isEmpty()) {
            return choiceBeans;
        }
        List<ChoiceBean> gapChoices = SaveAnswersBean.buildFillChoiceList(paperDataBean);
        paperDataBean.setChoice(gapChoices);
        return gapChoices;
    }

    /**
     * While answering, the correct-answer block stays hidden and so does the video analysis; only
     * the text analysis may show, as the flag read from the host activity decides.
     */
    @Override
    protected void initData() {
        ll_answer.setVisibility(View.GONE);
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean,
                ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity()));
        ll_video_analysis.setVisibility(View.GONE);
    }

    /**
     * Text still in the edit views is copied into the choice beans first, so the JSON holds the
     * latest input. Only the first ResultBean is sent, or null when there is none. The request
     * carries result_id and the current API token.
     */
    @Override
    public void setOnItem() {
        if (gapQuestionAdapter != null) {
            gapQuestionAdapter.syncAllChoicesFromViews();
        }
        List<ResultBean> results = paperDataBean.getResult();
        ResultBean resultBean = results != null && !results.isEmpty() ? results.get(0) : null;
        // The adapter's list is preferred; currentChoiceList is used when the adapter is missing
        // or has no list.
        List<ChoiceBean> choiceBeans = gapQuestionAdapter != null && gapQuestionAdapter.getChoiceList() != null ? gapQuestionAdapter.getChoiceList() : currentChoiceList;
        String json = SaveAnswersBean.toJsonForFillSave(paperDataBean.getId(), choiceBeans, isHomework, resultBean);
        LogcatUtil.d("切换提交答案-填空题", json);
        iPresenter.saveResult(result_id, json, LoginUtil.getSaikrApiToken());
    }

    /**
     * Returns early once the page is detached, since the toast needs the activity.
     */
    @Override
    public void getError(String message) {
        if (getActivity() == null) {
            return;
        }
        ToastsUtils.toastCenter(getActivity(), message);
    }

    /**
     * Only an ExamActivity host reacts to the save outcome. 7001 goes to its loginOutShowError.
     * 200 updates the answer sheet. Any other code shows message as a toast.
     */
    @Override
    public void saveResult(int code, String message) {
        if (!(getActivity() instanceof ExamActivity)) {
            return;
        }
        ExamActivity examActivity = (ExamActivity) getActivity();
        if (code == 7001) {
            examActivity.loginOutShowError(message);
        } else if (code == 200) {
            // The sheet is updated only when the bean holds at least one ResultBean; the question
            // counts as answered when that first result reports non-empty text.
            if (paperDataBean != null && paperDataBean.getResult() != null && !paperDataBean.getResult().isEmpty()) {
                ResultBean resultBean = paperDataBean.getResult().get(0);
                boolean answered = resultBean != null && resultBean.hasNonEmptyTextAnswer();
                examActivity.notifySheet(paperDataBean.getId(), answered);
            }
        } else {
            ToastsUtils.toastCenter(examActivity, message);
        }
    }

    /**
     * This and the callbacks below belong to other exam requests and do nothing on this page.
     */
    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }

    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList,
                                 List<String> cacheAnswerList) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void collectQuestionBank(int code, String message) {

    }

    @Override
    public void unCollectQuestionBank(int code, String message) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void attachDownload(int code, String message, String webUrl) {

    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList,
                          List<String> cacheAnswerList) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data,
                              List<SheetBean> sheetList) {

    }

    /**
     * Puts the question number before the stem, joined by the 、 separator. For stem "<p>Fill
     * ___</p>" and number "3" it gives "<p>3、Fill ___</p>", for "Fill ___" it gives "3、Fill ___",
     * and an empty stem stays empty. A null number leaves a bare 、 in front.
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

    /**
     * Before the views are released, saving is turned off, text still in the views is copied into
     * the beans and any pending save is flushed, in that order, so the last input reaches the
     * beans while the views still exist.
     */
    @Override
    public void onDestroyView() {
        if (gapQuestionAdapter != null) {
            gapQuestionAdapter.setSaveEnabled(false);
            gapQuestionAdapter.syncAllChoicesFromViews();
            gapQuestionAdapter.flushPendingSave();
        }
        super.onDestroyView();
    }

    /**
     * Does nothing before initView has made the adapter; after that, the adapter is set to refuse
     * further edits.
     */
    @Override
    public void lockAnswers() {
        if (gapQuestionAdapter != null) {
            gapQuestionAdapter.setLocked(true);
        }
    }

    /**
     * Does nothing before initView has made the adapter.
     */
    @Override
    public void flushPendingSave() {
        if (gapQuestionAdapter != null) {
            gapQuestionAdapter.flushPendingSave();
        }
    }

    /**
     * Acts only when the page root is a NestedScrollView. When embedded, the page stops its own
     * nested scrolling and wraps its content height, so the outer scroll moves it. When not
     * embedded, it scrolls by itself and fills its parent.
     */
    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {
        View root = getView();
        if (!(root instanceof NestedScrollView)) {
            return;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) root;
        nestedScrollView.setNestedScrollingEnabled(!embedded);
        ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = embedded ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            nestedScrollView.setLayoutParams(layoutParams);
        }
    }
}
