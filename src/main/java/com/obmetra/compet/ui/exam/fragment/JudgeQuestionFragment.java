/*
 * Shows one true/false exam question: it loads the stem as HTML into a text-marking web view,
 * lists the choices through JudgeQuestionAdapter and binds the answer analysis. When the adapter
 * reports a pick, setOnItem turns it into a JSON save request for the presenter, and saveResult
 * then either refreshes the exam activity's answer sheet or reports the problem. Page, stem card
 * and option area backgrounds are repainted for light or dark mode on creation, on resume and on
 * theme-change events, and a pre-draw listener keeps the stem card white in light mode. Audio
 * focus is taken during setup, and voice is stopped when the page is paused or hidden.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.adapter.JudgeQuestionAdapter;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamThemeChangedEvent;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.AudioFocusManager;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays three roles: it is the presenter's view for save results, the choice adapter's item
 * listener, and a no-back question page that the exam can lock, flush or embed in its own scroll.
 */
public class JudgeQuestionFragment extends BaseFragment implements IContract.IView, JudgeQuestionAdapter.OnItem, INoBackQuestionPage {

    @BindView(R.id.rv_choice_list)
    RecyclerView rv_choice_list;
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;
    /**
     * Holds the question data and the exam attempt id. Both are restored from the arguments in
     * initView, and result_id is sent with every answer save.
     */
    private PaperDataBean paperDataBean;
    private String result_id;
    private IContract.IPresenter iPresenter;
    private JudgeQuestionAdapter judgeQuestionAdapter;
    private AudioFocusManager audioFocusManager;
    /**
     * Kept so that onDestroyView can remove the same listener that initView added.
     */
    private ViewTreeObserver.OnPreDrawListener stemKeepWhitePreDrawListener;


    /**
     * Presenter callbacks with empty bodies: this page ignores them.
     */
    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    @Override
    public void attachDownload(int code, String message, String webUrl) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {

    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

    }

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
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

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

    /**
     * Used when the system recreates the fragment. initView then reads the data from the
     * arguments.
     */
    public JudgeQuestionFragment() {

    }

    /**
     * Both values are also kept in the arguments. The no-argument constructor leaves paperDataBean
     * and result_id null until initView reads them back.
     */
    public JudgeQuestionFragment(PaperDataBean paperDataBean, String result_id) {
        this.paperDataBean = paperDataBean;
        this.result_id = result_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putString("result_id", result_id);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_judge_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Reading the arguments covers both constructors. After recreation the fields start null
        // and are filled only here.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            result_id = getArguments().getString("result_id");
        }
        // Audio focus is requested on every view creation, before any stem audio can play.
        audioFocusManager = new AudioFocusManager();
        audioFocusManager.requestTheAudioFocus(getActivity());
        iPresenter = new PresenterImpl(this);
        // The option list never scrolls on its own, so it moves only with the page around it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_choice_list.setLayoutManager(linearLayoutManager);
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            // Returning early leaves judgeQuestionAdapter null, which makes lockAnswers,
            // flushPendingSave and the adapter refresh on a theme change do nothing.
            return;
        }
        judgeQuestionAdapter = new JudgeQuestionAdapter(getActivity(), paperDataBean);
        rv_choice_list.setAdapter(judgeQuestionAdapter);
        // The adapter calls setOnItem on each answer pick.
        judgeQuestionAdapter.setOnItemClick(this);

        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        if (getActivity() instanceof ExamActivity) {
            ExamActivity activity = (ExamActivity) getActivity();
            // setAudioOnePlay gets true only when the host is ExamActivity and its intent value is
            // 1. Other hosts leave the view's default in place.
            wfs_question.setAudioOnePlay(activity.getIntentIsAudioOne() == 1);
        }

        if (paperDataBean != null && paperDataBean.getId() != null) {
            // The stem's audio context is keyed by the question id with the tag "stem".
            wfs_question.setAudioContext(paperDataBean.getId(), "stem");
        }
        // A null base URL loads the stem HTML with no base for relative links.
        wfs_question.loadDataWithBaseURL(null,
                paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        // Whether the analysis is shown is decided from the host activity by
        // answerShowAnalysisFlagFrom.
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(),
                paperDataBean, ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity()));
        applyFullPageTheme();
        if (getView() != null) {
            // Re-apply the theme after the next frame and a few later layout passes.
            getView().post(this::applyFullPageTheme);
            getView().postDelayed(this::applyFullPageTheme, 350L);
            // The delayed runs fire by time, not by the order they were posted: after 100 ms, then
            // 300 ms, then 350 ms.
            getView().postDelayed(this::applyFullPageTheme, 100L);
            getView().postDelayed(this::applyFullPageTheme, 300L);
            // In light mode, repaint the stem's card white with rounded corners before every draw.
            stemKeepWhitePreDrawListener = () -> {
                // Returning true lets every draw go ahead. In dark mode nothing is repainted.
                if (getActivity() == null || DarkModeUtils.isDarkMode(getActivity())) {
                    return true;
                }
                if (wfs_question != null && wfs_question.getParent() instanceof View) {
                    View parent = (View) wfs_question.getParent();
                    // In light mode a new drawable is built on each pre-draw pass.
                    GradientDrawable bg = new GradientDrawable();
                    bg.setShape(GradientDrawable.RECTANGLE);
                    bg.setColor(0xFFFFFFFF);
                    bg.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    parent.setBackground(bg);
                }
                return true;
            };
            getView().getViewTreeObserver().addOnPreDrawListener(stemKeepWhitePreDrawListener);
        }
    }

    /**
     * Picks one page colour from the dark-mode setting, paints the root, its first child and the
     * stem card, then the option area. It runs on many triggers, so each step checks for a missing
     * activity, view or parent.
     */
    private void applyFullPageTheme() {
        // A fragment detached from its activity skips theming, since the dark-mode check and the
        // resources both need it.
        if (getActivity() == null) return;
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        int primaryBg = dark ? 0xFF2A2A2A : 0xFFF7F7F7;

        View root = getView();
        if (root != null) {
            // Paint the root and its first child so the whole page follows the theme.
            root.setBackgroundColor(primaryBg);
            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                if (group.getChildCount() > 0) {
                    View first = group.getChildAt(0);
                    if (first != null) {
                        first.setBackgroundColor(primaryBg);
                    }
                }
            }
        }

        // Stem card: solid dark colour in dark mode, white rounded card in light mode.
        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            View parent = (View) wfs_question.getParent();
            // Dark mode replaces the rounded white card with a flat colour. The pre-draw listener
            // also skips dark mode, so the two do not fight.
            if (dark) {
                parent.setBackgroundColor(0xFF1E1E1E);
            } else {
                GradientDrawable clear = new GradientDrawable();
                clear.setShape(GradientDrawable.RECTANGLE);
                clear.setColor(0xFFFFFFFF);
                clear.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                parent.setBackground(clear);
            }
        }

        applyOptionAreaBackground();
    }

    /**
     * Gives the option list and its parent the page colour, then hands the analysis card's styling
     * to ExamAnalysisUiHelper.
     */
    private void applyOptionAreaBackground() {
        if (getActivity() == null) {
            return;
        }
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        int pageBg = dark ? 0xFF2A2A2A : 0xFFF7F7F7;

        if (rv_choice_list != null) {
            rv_choice_list.setBackgroundColor(pageBg);
        }
        if (rv_choice_list != null && rv_choice_list.getParent() instanceof View) {
            ((View) rv_choice_list.getParent()).setBackgroundColor(pageBg);
        }
        ExamAnalysisUiHelper.applyAnalysisCardStyle(ll_answer_analysis, wfs_answer_analysis);
    }

    /**
     * Called by the adapter with the chosen answer. It builds a one-entry save of question id,
     * answer sort and answer, and sends it with result_id and the API token. It relies on
     * paperDataBean being set, which holds because the adapter exists only in that case.
     */
    @Override
    public void setOnItem(ResultBean resultBean) {
        List<SaveAnswersBean.SaveChildAnswerBean> childAnswerBeans = new ArrayList<>();
        childAnswerBeans.add(new SaveAnswersBean.SaveChildAnswerBean(paperDataBean.getId(),
                resultBean.getAnswerSort(), resultBean.getAnswer()));
        SaveAnswersBean saveAnswersBean = new SaveAnswersBean(childAnswerBeans);
        String result = SaveAnswersBean.toJson(saveAnswersBean);
        LogcatUtil.d("切换提交答案-判断题", result);
        iPresenter.saveResult(result_id, result, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getError(String message) {
        // With no activity there is nothing to show a toast on, so the message is dropped.
        if (getActivity() == null) {
            return;
        }
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void saveResult(int code, String message) {
        // Outside ExamActivity the save result is ignored, because every handling path needs that
        // activity.
        if (!(getActivity() instanceof ExamActivity)) {
            return;
        }
        ExamActivity examActivity = (ExamActivity) getActivity();
        // Code 7001 goes to the activity's loginOutShowError, and 200 marks this question on the
        // sheet. Any other code is shown as a toast; for example, code 500 shows its message.
        if (code == 7001) {
            examActivity.loginOutShowError(message);
        } else if (code == 200) {
            //更新答题卡
            if (paperDataBean != null) {
                examActivity.notifySheet(paperDataBean.getId());
            }
        } else {
            ToastsUtils.toastCenter(examActivity, message);
        }
    }

    /**
     * Delivered on the main thread because it touches views. Rebinding the adapter repaints the
     * option rows for the new theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        applyFullPageTheme();
        if (judgeQuestionAdapter != null) {
            judgeQuestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one view, so the check prevents a second registration,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed from the same view tree it was added to, before
        // super.onDestroyView, and the field is cleared afterwards.
        if (getView() != null && stemKeepWhitePreDrawListener != null) {
            getView().getViewTreeObserver().removeOnPreDrawListener(stemKeepWhitePreDrawListener);
            stemKeepWhitePreDrawListener = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden the voice is stopped, unless
        // WebViewFontScaleText.isAudioPlaying() reports playback, in which case it is left
        // running.
        if (!isVisibleToUser && audioFocusManager != null) {
            if (!WebViewFontScaleText.isAudioPlaying()) {
                audioFocusManager.stopPlayVoice();
            }
        }
    }

    @Override
    public void lockAnswers() {
        // Locking and flushing both go to the adapter, and both do nothing when it was never
        // built.
        if (judgeQuestionAdapter != null) {
            judgeQuestionAdapter.setLocked(true);
        }
    }

    @Override
    public void flushPendingSave() {
        if (judgeQuestionAdapter != null) {
            judgeQuestionAdapter.flushPendingSave();
        }
    }

    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {
        // This only takes effect when the root is a NestedScrollView. Any other root is left
        // alone.
        View root = getView();
        if (root instanceof androidx.core.widget.NestedScrollView) {
            androidx.core.widget.NestedScrollView nsv = (androidx.core.widget.NestedScrollView) root;
            // When embedded, the parent scrolls and this view wraps its content.
            nsv.setNestedScrollingEnabled(!embedded);
            android.view.ViewGroup.LayoutParams lp = nsv.getLayoutParams();
            if (lp != null) {
                // For example, embedded true gives WRAP_CONTENT height and no nested scrolling,
                // while false restores MATCH_PARENT and nested scrolling.
                lp.height = embedded ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                nsv.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on resume so that a mode change made while the page was paused is picked up.
        applyFullPageTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioFocusManager != null) {
            // Same rule as when the page is hidden: playback reported by isAudioPlaying is not
            // stopped.
            if (!WebViewFontScaleText.isAudioPlaying()) {
                audioFocusManager.stopPlayVoice();
            }
        }
    }
}
