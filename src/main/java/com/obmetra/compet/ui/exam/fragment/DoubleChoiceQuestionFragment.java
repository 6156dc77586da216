/*
 * Shows one multiple-choice exam question and saves each answer the user picks. initView restores
 * the question from the fragment arguments, loads the stem HTML, fills a non-scrolling option list
 * through DoubleChoiceQuestionAdapter and binds the analysis block. When the adapter reports an
 * answer through setOnItem, the answer is turned into JSON and sent through the presenter, and the
 * presenter's saveResult callback either refreshes ExamActivity's answer sheet or shows the
 * message. Page colors are applied again on resume, on theme events from EventBus (registered in
 * onStart, unregistered in onDestroyView), and by posted runnables and a pre-draw listener after
 * layout. Audio is stopped on pause or when the page is hidden, unless the web text view reports
 * audio playing.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.adapter.DoubleChoiceQuestionAdapter;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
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
 * 多选题
 */
public class DoubleChoiceQuestionFragment extends BaseFragment implements IContract.IView, DoubleChoiceQuestionAdapter.OnItem, INoBackQuestionPage {

    /**
     * Holds the stem HTML; in light mode its parent view is the one given the white rounded card.
     */
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    /**
     * The option list; its layout manager refuses vertical scrolling, so the rows never scroll on
     * their own and movement is left to the page's scroll view.
     */
    @BindView(R.id.rv_choice_list)
    RecyclerView rv_choice_list;
    /**
     * Analysis container, passed with wfs_answer_analysis to ExamAnalysisUiHelper for both binding
     * and card styling.
     */
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;


    /**
     * Built in initView and used only by setOnItem; replies come back through the IView callbacks,
     * mainly saveResult and getError.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Stays null when initView finds no question data, which is why theme events, lockAnswers and
     * flushPendingSave all check it before use.
     */
    private DoubleChoiceQuestionAdapter doubleChoiceQuestionAdapter;

    private PaperInfoBean paperInfo;
    /**
     * 试题信息
     */
    private PaperDataBean paperDataBean;
    private AudioFocusManager audioFocusManager;

    /** 作业答题时为true */
    private boolean isHomework;

    /**
     * Used when the system recreates the page; every field stays unset until initView reads the
     * arguments, and with no arguments initView stops before building the adapter.
     */
    public DoubleChoiceQuestionFragment() {
    }

    /**
     * These values are also kept in the arguments. A fragment recreated by the system goes through
     * the empty constructor, and initView reads them back.
     */
    public DoubleChoiceQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfoBean,
                                        String result_Id,boolean isHomework) {
        // The fields are set directly as well, but initView overwrites them from the bundle, so
        // the bundle values are the ones that count.
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfoBean;
        result_id = result_Id;
        this.isHomework = isHomework;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        // The keys here must match the ones read back in initView; the two beans must be
        // Serializable for putSerializable.
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfoBean);
        args.putString("result_id", result_Id);
        args.putBoolean("isHomework", isHomework);
        setArguments(args);
    }

    /**
     * Passed as the first argument to iPresenter.saveResult with every saved answer.
     */
    private String result_id;
    /** 浅色模式下保持题干背景为白色：注册一次，销毁视图时解除 */
    private ViewTreeObserver.OnPreDrawListener stemKeepWhitePreDrawListener;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_double_choice_question;
    }

    /**
     * Order matters: the arguments are read first, because the presenter needs isHomework and the
     * adapter needs both beans.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            isHomework = getArguments().getBoolean("isHomework");
        }
        audioFocusManager = new AudioFocusManager();
        // Focus is taken once per view creation; onPause and setUserVisibleHint stop playback
        // again.
        audioFocusManager.requestTheAudioFocus(getActivity());

        // The homework flag given here is the value just restored from the arguments.
        iPresenter = new PresenterImpl(this, isHomework);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_choice_list.setLayoutManager(linearLayoutManager);

        // True only when the host is ExamActivity and its intent flag equals 1; any other host
        // gets false.
        boolean isAudioOne = false;
        if (getActivity() instanceof ExamActivity) {
            isAudioOne = ((ExamActivity) getActivity()).getIntentIsAudioOne() == 1;
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            // The early return leaves the adapter null and the stem unloaded; the layout manager,
            // presenter and audio focus are already set up.
            return;
        }
        doubleChoiceQuestionAdapter = new DoubleChoiceQuestionAdapter(getActivity(), paperInfo, paperDataBean, isAudioOne);
        rv_choice_list.setAdapter(doubleChoiceQuestionAdapter);
        // The fragment is the adapter's listener, so every answer change comes back through
        // setOnItem.
        doubleChoiceQuestionAdapter.setOnItemClick(this);

        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        if (getActivity() instanceof ExamActivity) {
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        // The audio context is keyed by the question id and "stem", and is skipped when the id is
        // missing.
        if (paperDataBean != null && paperDataBean.getId() != null) {
            wfs_question.setAudioContext(paperDataBean.getId(), "stem");
        }
        // The stem is loaded as HTML with no base URL.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);
        // Whether the analysis is shown follows a flag the helper reads from the activity.
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean,
                ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity()));

        // The theme is applied now and again on the next message loop and at 100, 300 and 350 ms;
        // each run makes the same color writes, so the last run decides the final colors.
        applyFullPageTheme();
        // If the view is not yet attached here, only the immediate application above happens and
        // no pre-draw listener is registered.
        if (getView() != null) {
            final View root = getView();
            root.post(this::applyFullPageTheme);
            // 布局完成后延迟再应用几次主题
            root.postDelayed(this::applyFullPageTheme, 350);
            root.postDelayed(this::applyFullPageTheme, 100);
            root.postDelayed(this::applyFullPageTheme, 300);
            // Runs before every frame while registered. In light mode it rebuilds the white
            // rounded card behind the stem; in dark mode it leaves the dark color from
            // applyFullPageTheme. Returning true lets the frame draw.
            stemKeepWhitePreDrawListener = () -> {
                if (getActivity() != null && !DarkModeUtils.isDarkMode(getActivity())
                        && wfs_question != null && wfs_question.getParent() instanceof View) {
                    View p = (View) wfs_question.getParent();
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.WHITE);
                    // The corner radius comes from the dp_10 dimension, the same value
                    // applyFullPageTheme uses.
                    gd.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    p.setBackground(gd);
                }
                return true;
            };
            // Registered once per view and removed in onDestroyView, which also clears the field.
            root.getViewTreeObserver().addOnPreDrawListener(stemKeepWhitePreDrawListener);
        }
    }

    /**
     * 深浅色模式下统一页面颜色
     */
    private void applyFullPageTheme() {
        // Without an activity the dark-mode check cannot run, so nothing is painted.
        if (getActivity() == null) return;
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        // Dark mode gives a dark gray page and light mode a light gray page; the stem card below
        // differs from both.
        int bg = isDarkMode ? 0xFF2A2A2A : 0xFFF7F7F7;

        // Both the root and its first child are painted, so the page background shows the same
        // color at either level.
        View fragmentRoot = getView();
        if (fragmentRoot != null) {
            fragmentRoot.setBackgroundColor(bg);
            if (fragmentRoot instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) fragmentRoot;
                if (vg.getChildCount() > 0) {
                    View child = vg.getChildAt(0);
                    if (child != null) {
                        child.setBackgroundColor(bg);
                    }
                }
            }
        }
        // The stem's parent gets a flat darker color in dark mode, or a white drawable with
        // rounded corners in light mode.
        if (wfs_question != null) {
            if (wfs_question.getParent() instanceof View) {
                View qParent = (View) wfs_question.getParent();
                if (isDarkMode) {
                    qParent.setBackgroundColor(0xFF1E1E1E);
                } else {
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.WHITE);
                    gd.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    qParent.setBackground(gd);
                }
            }
        }
        // The option area and the analysis card are styled last.
        applyOptionAreaBackground();
    }

    private void applyOptionAreaBackground() {
        if (getActivity() == null) return;
        // Uses the same page colors as applyFullPageTheme, so the list blends into the page.
        int bodyBg = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
        if (rv_choice_list != null) {
            rv_choice_list.setBackgroundColor(bodyBg);
        }
        if (rv_choice_list != null && rv_choice_list.getParent() instanceof View) {
            ((View) rv_choice_list.getParent()).setBackgroundColor(bodyBg);
        }
        ExamAnalysisUiHelper.applyAnalysisCardStyle(ll_answer_analysis, wfs_answer_analysis);
    }

    /**
     * Presenter callbacks that this page does not use are left empty.
     */
    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {
        // no-op
    }

    @Override
    protected void initData() {
        // 页面数据在 initView 已完成绑定，这里不重复初始化。
    }

    @Override
    public void attachDownload(int code, String message, String webUrl) {
        // no-op
    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {
        // no-op
    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {
        // no-op
    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {
        // no-op
    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {
        // no-op
    }

    @Override
    public void getTestPaperResult(int code, String message) {
        // no-op
    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {
        // no-op
    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {
        // no-op
    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {
        // no-op
    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
        // no-op
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {
        // no-op
    }

    @Override
    public void collectQuestionBank(int code, String message) {
        // no-op
    }

    @Override
    public void unCollectQuestionBank(int code, String message) {
        // no-op
    }

    /**
     * The reply is handled only when the host is ExamActivity. Code 7001 goes to
     * loginOutShowError, code 200 marks this question on the answer sheet through notifySheet, and
     * any other code shows the message as a toast.
     */
    @Override
    public void saveResult(int code, String message) {
        if (!(getActivity() instanceof ExamActivity)) return;
        ExamActivity activity = (ExamActivity) getActivity();
        if (code == 7001) {
            activity.loginOutShowError(message);
        } else if (code == 200) {
            if (paperDataBean != null) {
                activity.notifySheet(paperDataBean.getId());
            }
        } else {
            ToastsUtils.toastCenter(activity, message);
        }
    }

    @Override
    public void getVideoInfo(int duration) {
        // no-op
    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {
        // no-op
    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {
        // no-op
    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {
        // no-op
    }

    /**
     * The message is shown only while the fragment is attached to an activity.
     */
    @Override
    public void getError(String message) {
        if (getActivity() == null) return;
        ToastsUtils.toastCenter(getActivity(), message);
    }

    /**
     * Each call saves at once: one child answer is built from the question id plus the adapter's
     * sort and answer values, serialized together with the homework flag, and posted with
     * result_id and the API token. paperDataBean is non-null here, because the adapter that calls
     * this method exists only when it is non-null.
     */
    @Override
    public void setOnItem(ResultBean resultBean) {
        List<SaveAnswersBean.SaveChildAnswerBean> childAnswerBeans = new ArrayList<>();
        childAnswerBeans.add(new SaveAnswersBean.SaveChildAnswerBean(paperDataBean.getId(),
                resultBean.getAnswerSort(), resultBean.getAnswer()));

        String json = SaveAnswersBean.toJson(new SaveAnswersBean(childAnswerBeans, isHomework));
        LogcatUtil.d("切换提交答案-多选题", json);

        // The outcome arrives in saveResult, or in getError on failure.
        iPresenter.saveResult(result_id, json, LoginUtil.getSaikrApiToken());
    }

    /**
     * Delivered on the main thread. It repaints the page and rebinds every option row, so the rows
     * pick up the new theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        applyFullPageTheme();
        if (doubleChoiceQuestionAdapter != null) {
            doubleChoiceQuestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second registration when onStart runs again after onStop; events still
        // arrive while the page is stopped, until the view is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // This cleanup runs before super.onDestroyView, while getView still returns the root that
        // holds the listener.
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
        // When the page is hidden, voice playback stops unless WebViewFontScaleText reports audio
        // playing.
        if (!isVisibleToUser && audioFocusManager != null && !WebViewFontScaleText.isAudioPlaying()) {
            audioFocusManager.stopPlayVoice();
        }
    }

    @Override
    public void lockAnswers() {
        // Has no effect on a page created without question data.
        if (doubleChoiceQuestionAdapter != null) {
            doubleChoiceQuestionAdapter.setLocked(true);
        }
    }

    /** 见 INoBackQuestionPage#flushPendingSave */
    @Override
    public void flushPendingSave() {
        // Does nothing on a page created without question data.
        if (doubleChoiceQuestionAdapter != null) {
            doubleChoiceQuestionAdapter.flushPendingSave();
        }
    }

    /** 见 INoBackQuestionPage#setEmbeddedInParentScroll */
    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {
        // Acts only when the root is a NestedScrollView. When embedded, nested scrolling is turned
        // off and the height wraps the content, so the parent sees the full page; otherwise the
        // page fills its parent and scrolls itself.
        View root = getView();
        if (root instanceof androidx.core.widget.NestedScrollView) {
            androidx.core.widget.NestedScrollView nsv = (androidx.core.widget.NestedScrollView) root;
            nsv.setNestedScrollingEnabled(!embedded);
            android.view.ViewGroup.LayoutParams lp = nsv.getLayoutParams();
            if (lp != null) {
                lp.height = embedded
                        ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                nsv.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every resume, so a mode change made while paused is shown.
        applyFullPageTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same rule as setUserVisibleHint: voice stops unless web text audio is playing.
        if (audioFocusManager != null && !WebViewFontScaleText.isAudioPlaying()) {
            audioFocusManager.stopPlayVoice();
        }
    }
}
