/*
 * Shows one single-choice exam question, fed from arguments restored in initView. The stem HTML
 * goes into a font-scaling web text view, the options go into a non-scrolling RecyclerView through
 * SingleChoiceQuestionAdapter, and an analysis block sits below. Picking an option calls back
 * setOnItem, which sends a one-answer payload to the presenter; its saveResult reply then
 * refreshes the answer sheet in ExamActivity, signs out on code 7001, or shows a toast. Page
 * colours are reapplied at start, on several delayed posts, on resume and on theme events from
 * EventBus, which is registered in onStart and unregistered in onDestroyView. Audio focus is taken
 * in initView and let go on pause or when hidden, unless audio is still playing.
 */
package com.obmetra.compet.ui.exam.fragment;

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
import com.obmetra.compet.ui.exam.adapter.SingleChoiceQuestionAdapter;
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
 * 单选题
 */
public class SingleChoiceQuestionFragment extends BaseFragment implements IContract.IView, SingleChoiceQuestionAdapter.OnItem, INoBackQuestionPage {
    
    /**
     * Bound by SingleChoiceQuestionFragment_ViewBinding; its parent view, not the view itself,
     * carries the white rounded stem card in light mode.
     */
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.rv_choice_list)
    RecyclerView rv_choice_list;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;

    /**
     * Created only when paperDataBean is present, so it stays null on an empty page; lockAnswers,
     * flushPendingSave and the theme event check for that.
     */
    private SingleChoiceQuestionAdapter singleChoiceQuestionAdapter;

    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;
    /**
     * Sent as the first argument of every saveResult call from setOnItem.
     */
    private String result_id;

    private IContract.IPresenter iPresenter;
    
    /**
     * Passed both to PresenterImpl and into each SaveAnswersBean.
     */
    public boolean isHomework;
    
    /**
     * Kept in a field so onDestroyView can remove exactly the instance that was added.
     */
    private ViewTreeObserver.OnPreDrawListener stemKeepWhitePreDrawListener;
    
    /**
     * Null until initView runs, which is why onPause and setUserVisibleHint check it first.
     */
    private AudioFocusManager audioFocusManager;
    
    public SingleChoiceQuestionFragment() {
    }
    
    /**
     * Android recreates a fragment through the no-argument constructor, and then these fields are
     * read back from the arguments in initView.
     */
    public SingleChoiceQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id, boolean isHomework) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.result_id = result_id;
        this.isHomework = isHomework;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        // These keys must match the ones read back in initView; the beans are cast back from
        // getSerializable there.
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putString("result_id", result_id);
        args.putBoolean("isHomework", isHomework);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_single_choice_question;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // Arguments win over the constructor's fields; without arguments the fields stay null and
        // the data check below ends initView early.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            isHomework = getArguments().getBoolean("isHomework");
        }
        /*初始化用于播放音频*/
        audioFocusManager = new AudioFocusManager();
        /*获取并且拥有当前音乐焦点*/
        audioFocusManager.requestTheAudioFocus(getActivity());
        // Built before the empty-data return, so the presenter exists even for a page with no
        // question.
        iPresenter = new PresenterImpl(this, isHomework);
        // Vertical scrolling is turned off so the option list lays out at full height and the
        // surrounding scroll container moves it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止垂直方向上的滑动
            }
        };
        rv_choice_list.setLayoutManager(manager);

        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            return;
        }
        // The audio-one flag is true only when the host is ExamActivity and getIntentIsAudioOne
        // returns 1; any other host gets false.
        singleChoiceQuestionAdapter = new SingleChoiceQuestionAdapter(getActivity(), paperInfo, paperDataBean, (getActivity() instanceof ExamActivity) && ((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        rv_choice_list.setAdapter(singleChoiceQuestionAdapter);
        singleChoiceQuestionAdapter.setOnItemClick(this);

        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        if (getActivity() instanceof ExamActivity) {
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        // The stem's audio is tied to the question id with the tag "stem"; with no id this step is
        // skipped.
        if (paperDataBean != null && paperDataBean.getId() != null) {
            wfs_question.setAudioContext(paperDataBean.getId(), "stem");
        }
        // The stem is HTML loaded with no base URL, as UTF-8.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        // The flag read from the host activity decides how bindTextAnalysis shows the analysis
        // block.
        int showAnalysis = ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity());
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean, showAnalysis);

        // Applied now and again after the current message, then at 100, 300 and 350 ms, so colours
        // set later by other view work are overwritten; each pass sets the same values.
        applyFullPageTheme();
        // When getView() is still null here, only the single call above runs and no pre-draw
        // listener is installed.
        if (getView() != null) {
            getView().post(this::applyFullPageTheme);
            getView().postDelayed(this::applyFullPageTheme, 350);
            getView().postDelayed(this::applyFullPageTheme, 100);
            getView().postDelayed(this::applyFullPageTheme, 300);
            // This runs before every frame. In light mode it puts the white rounded stem card back
            // when something else replaced it (setting it on every frame would ask for the next
            // frame at once, for ever). It returns true so the frame is still drawn.
            stemKeepWhitePreDrawListener = () -> {
                if (getActivity() != null && !DarkModeUtils.isDarkMode(getActivity()) && wfs_question != null
                        && wfs_question.getParent() instanceof View
                        && !(((View) wfs_question.getParent()).getBackground() instanceof GradientDrawable)) {
                    View p = (View) wfs_question.getParent();
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(0xFFFFFFFF);
                    gd.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    p.setBackground(gd);
                }
                // Because the check needs a non-GradientDrawable background and dark mode is
                // excluded, the card is rebuilt at most once per replacement.
                return true;
            };
            // Attached to the root's observer; onDestroyView removes it while getView() still
            // returns that root.
            getView().getViewTreeObserver().addOnPreDrawListener(stemKeepWhitePreDrawListener);
        }
    }

    /**
     * 整页统一浅灰 / 深灰背景，并与选项区颜色一致；浅色模式下题干为白色圆角卡片。
     */
    private void applyFullPageTheme() {
        // Posted and delayed calls can run after the fragment has left its activity; this returns
        // early then.
        if (getActivity() == null) {
            return;
        }
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        // 0xFF2A2A2A in dark mode, 0xFFF7F7F7 in light; applyOptionAreaBackground uses the same
        // two values, so they must change together.
        int pageBg = dark ? 0xFF2A2A2A : 0xFFF7F7F7;
        View root = getView();
        if (root != null) {
            root.setBackgroundColor(pageBg);
            // The root's first child is painted too, so an inner container's own background does
            // not show through.
            if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
                View inner = ((ViewGroup) root).getChildAt(0);
                if (inner != null) {
                    inner.setBackgroundColor(pageBg);
                }
            }
        }
        // In dark mode the stem parent gets a flat 0xFF1E1E1E colour, which is not a
        // GradientDrawable; the pre-draw listener skips it only because it also checks for dark
        // mode.
        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            View p = (View) wfs_question.getParent();
            if (dark) {
                // 深色模式下题干为深灰底
                p.setBackgroundColor(0xFF1E1E1E);
            } else {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(0xFFFFFFFF);
                gd.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                p.setBackground(gd);
            }
        }
        applyOptionAreaBackground();
    }
    
    /**
     * 选项列表及其父视图与页面同色，并设置分析卡片样式。
     */
    private void applyOptionAreaBackground() {
        if (getActivity() == null) {
            return;
        }
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        int base = dark ? 0xFF2A2A2A : 0xFFF7F7F7;
        // Both the list and its parent take the page colour, so no band of another colour shows
        // around the options.
        if (rv_choice_list != null) rv_choice_list.setBackgroundColor(base);
        if (rv_choice_list != null && rv_choice_list.getParent() instanceof View) {
            ((View) rv_choice_list.getParent()).setBackgroundColor(base);
        }
        ExamAnalysisUiHelper.applyAnalysisCardStyle(ll_answer_analysis, wfs_answer_analysis);
    }

    @Override
    public void setOnItem(ResultBean result) {
        // The payload holds exactly one child answer: this question's id plus the chosen option's
        // answerSort and answer from the adapter's ResultBean.
        List<SaveAnswersBean.SaveChildAnswerBean> list = new ArrayList<>();
        list.add(new SaveAnswersBean.SaveChildAnswerBean(paperDataBean.getId(), result.getAnswerSort(), result.getAnswer()));
        String json = SaveAnswersBean.toJson(new SaveAnswersBean(list, isHomework));
        LogcatUtil.d("切换提交答案-单选题", json);
        // The reply comes back through saveResult below.
        iPresenter.saveResult(result_id, json, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getError(String message) {
        // A presenter reply can arrive after the fragment is detached, when there is no activity
        // for the toast.
        if (getActivity() == null) return;
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {

    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void saveResult(int code, String message) {
        // Replies are handled only when the host is ExamActivity; under any other host they are
        // dropped.
        if (getActivity() instanceof ExamActivity) {
            ExamActivity activity = (ExamActivity) getActivity();
            // Code 7001 signs the user out with the message, 200 marks this question as answered
            // on the sheet by its id, and any other code is shown as a toast.
            if (code == 7001) {
                activity.loginOutShowError(message);
            } else if (code == 200) {
                if (paperDataBean != null) activity.notifySheet(paperDataBean.getId());
            } else {
                ToastsUtils.toastCenter(activity, message);
            }
        }
    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void attachDownload(int code, String message, String webUrl) {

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
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }

    /**
     * Delivered on the main thread because it changes views; notifyDataSetChanged rebinds the
     * option rows so they take the new colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        applyFullPageTheme();
        if (singleChoiceQuestionAdapter != null) {
            singleChoiceQuestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus throws when the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (getView() != null && stemKeepWhitePreDrawListener != null) {
            getView().getViewTreeObserver().removeOnPreDrawListener(stemKeepWhitePreDrawListener);
            stemKeepWhitePreDrawListener = null;
        }
        // Unregistering here rather than in onStop keeps theme events coming while the view
        // exists; the next onStart registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is swiped out of view, voice playback stops unless WebViewFontScaleText
        // reports audio still playing.
        if (!isVisibleToUser && audioFocusManager != null && !WebViewFontScaleText.isAudioPlaying()) {
            /*释放当前音频占用*/
            audioFocusManager.stopPlayVoice();
        }
    }

    @Override
    public void lockAnswers() {
        // With no adapter (empty page) locking does nothing.
        if (singleChoiceQuestionAdapter != null) {
            singleChoiceQuestionAdapter.setLocked(true);
        }
    }

    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {
        View root = getView();
        // Only takes effect when the layout root is a NestedScrollView.
        if (!(root instanceof NestedScrollView)) {
            return;
        }
        NestedScrollView nsv = (NestedScrollView) root;
        // Embedded, the page gives up its own nested scrolling and wraps its content so the parent
        // scroll measures its full height; otherwise it fills the parent and scrolls by itself.
        nsv.setNestedScrollingEnabled(!embedded);
        ViewGroup.LayoutParams lp = nsv.getLayoutParams();
        if (lp != null) {
            lp.height = embedded ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            nsv.setLayoutParams(lp);
        }
    }

    @Override
    public void flushPendingSave() {
        // Any save the adapter is still holding is pushed out now; with no adapter this is a
        // no-op.
        if (singleChoiceQuestionAdapter != null) {
            singleChoiceQuestionAdapter.flushPendingSave();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so a theme switched while the page was away is picked up.
        applyFullPageTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same release rule as setUserVisibleHint: audio still playing is left running.
        if (audioFocusManager != null && !WebViewFontScaleText.isAudioPlaying()) {
            /*释放当前音频占用*/
            audioFocusManager.stopPlayVoice();
        }
    }
}
