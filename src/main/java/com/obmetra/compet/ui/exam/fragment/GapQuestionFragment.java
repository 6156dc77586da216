/*
 * Shows one fill-in-the-blank exam question: the numbered stem sits in a one-page upper ViewPager,
 * and a lower panel holds the list of blanks and the text analysis, with a drag bar between them.
 * The question's choices go to GapQuestionAdapter. When the adapter calls back through setOnItem,
 * the fragment pulls the typed text from the views and builds the fill-save JSON, then sends it
 * through the presenter. The presenter's reply reaches saveResult, which makes ExamActivity
 * refresh its answer sheet, report a logout or show a toast. Saving starts only after the first
 * posted layout pass, and onDestroyView turns it off, syncs and flushes. Theme changes come over
 * EventBus, which the fragment joins in onStart and leaves in onDestroyView.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BasePagerAdapter;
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
import com.obmetra.compet.ui.exam.event.ExamThemeChangedEvent;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.drag.DragViewUtil;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GapQuestionFragment extends BaseFragment
    implements IContract.IView, GapQuestionAdapter.OnItem, INoBackQuestionPage {

  @BindView(R.id.rl_main_view)
  RelativeLayout rl_main_view;

  @BindView(R.id.vp_main_question)
  ViewPager vp_main_question;

  @BindView(R.id.iv_seek_bar)
  ImageView iv_seek_bar;

  @BindView(R.id.vp_child_question)
  FrameLayout vp_child_question;

  /**
   * Inflated from the child layout in initView rather than bound, because it lives inside a view
   * added at runtime.
   */
  private RecyclerView rv_gap_list;

  private GapQuestionAdapter gapQuestionAdapter;

  private IContract.IPresenter iPresenter;

  /**
   * These five values are set by the constructors and read back from the arguments in initView, so
   * they also hold after the fragment is recreated.
   */
  private PaperDataBean paperDataBean;
  private String result_id;
  private boolean isHomework;
  private boolean enableDoPageAnalysis;
  private boolean isRedoExam;

  /**
   * Holds the single stem page handed to the upper pager's adapter.
   */
  private List<View> mainViews;

  /**
   * Used when the system recreates the fragment, in which case every field comes from the saved
   * arguments.
   */
  public GapQuestionFragment() {
    super();
  }

  /**
   * Defaults isHomework, enableDoPageAnalysis and isRedoExam to false.
   */
  public GapQuestionFragment(PaperDataBean paperDataBean, String result_id) {
    this(paperDataBean, result_id, false);
  }

  public GapQuestionFragment(PaperDataBean paperDataBean, String result_id, boolean isHomework) {
    this(paperDataBean, result_id, isHomework, false, false);
  }

  public GapQuestionFragment(
      PaperDataBean paperDataBean,
      String result_id,
      boolean isHomework,
      boolean enableDoPageAnalysis,
      boolean isRedoExam) {
    this.paperDataBean = paperDataBean;
    this.result_id = result_id;
    this.isHomework = isHomework;
    this.enableDoPageAnalysis = enableDoPageAnalysis;
    this.isRedoExam = isRedoExam;
    // The arguments are handed back when the system makes the page again.
    Bundle args = new Bundle();
    args.putSerializable("paperDataBean", paperDataBean);
    args.putString("result_id", result_id);
    args.putBoolean("isHomework", isHomework);
    args.putBoolean("enableDoPageAnalysis", enableDoPageAnalysis);
    args.putBoolean("isRedoExam", isRedoExam);
    setArguments(args);
  }

  @Override
  public int getFragmentLayout() {
    return R.layout.fragment_gap_question;
  }

  @Override
  protected void initView(View view) {
    // When arguments exist they override the fields. A missing boolean key reads as false and a
    // missing string as null.
    if (getArguments() != null) {
      paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
      result_id = getArguments().getString("result_id");
      isHomework = getArguments().getBoolean("isHomework");
      enableDoPageAnalysis = getArguments().getBoolean("enableDoPageAnalysis");
      isRedoExam = getArguments().getBoolean("isRedoExam");
    }
    // Built after isHomework is restored, so the presenter sees the value that survived
    // recreation.
    iPresenter = new PresenterImpl(this, isHomework);

    //  拖拽条点击不做处理
    iv_seek_bar.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {}
        });

    //  试题区域视图
    mainViews = new ArrayList<>();
    View view_question =
        LayoutInflater.from(getActivity()).inflate(R.layout.view_main_essay_question, null);
    WebViewFontScaleText wfs_question = view_question.findViewById(R.id.wfs_question);
    wfs_question.setEnableTextMark(true);
    wfs_question.setCustomFont();
    // The audio-once flag is set only when the host is ExamActivity. A value of 1 means true and
    // any other value means false.
    if (getActivity() instanceof ExamActivity) {
      wfs_question.setAudioOnePlay((((ExamActivity) getActivity()).getIntentIsAudioOne() == 1));
    }
    // With a null bean the stem is "", and getFormattedPaperStem then returns "" with no number
    // added.
    String stem = paperDataBean != null ? paperDataBean.getNewStem() : "";
    String questionNo =
        paperDataBean != null ? paperDataBean.getQuestion_number() : null;
    wfs_question.loadDataWithBaseURL(null,
                                     getFormattedPaperStem(stem, questionNo),
                                     "text/html",
                                     "utf-8",
                                     null);

    //  填空列表与答案面板
    View childView = LayoutInflater.from(getActivity()).inflate(R.layout.view_child_gap_question, null);
    rv_gap_list = childView.findViewById(R.id.rv_gap_list);

    LinearLayout ll_answer = childView.findViewById(R.id.ll_answer);
    LinearLayout ll_answer_analysis = childView.findViewById(R.id.ll_answer_analysis);
    WebViewFontScaleText wfs_answer_analysis = childView.findViewById(R.id.wfs_answer_analysis);
    LinearLayout ll_video_analysis = childView.findViewById(R.id.ll_video_analysis);

    // Guarded because findViewById returns null if the layout has no such view. The answer row
    // stays hidden on this page.
    if (ll_answer != null) {
      ll_answer.setVisibility(View.GONE);
    }
    // Text analysis is shown or hidden by the helper, driven by the flag it reads from the
    // activity.
    ExamAnalysisUiHelper.bindTextAnalysis(
        ll_answer_analysis,
        wfs_answer_analysis,
        getActivity(),
        paperDataBean,
        ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity()));
    ll_video_analysis.setVisibility(View.GONE);

    mainViews.add(view_question);
    // The pager gets exactly one page, the stem.
    BasePagerAdapter mainPagerAdapter = new BasePagerAdapter(mainViews);
    vp_main_question.setAdapter(mainPagerAdapter);
    vp_child_question.addView(
        childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    // 注册拖拽事件
    DragViewUtil.registerDragAction(iv_seek_bar, rl_main_view, vp_main_question, vp_child_question);
    applyBottomDragTheme();

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    rv_gap_list.setLayoutManager(layoutManager);
    rv_gap_list.setNestedScrollingEnabled(false);
    gapQuestionAdapter = new GapQuestionAdapter(getActivity());
    gapQuestionAdapter.setRecyclerView(rv_gap_list);
    rv_gap_list.setAdapter(gapQuestionAdapter);
    gapQuestionAdapter.setOnItemClick(this);

    // When the bean has no choices, a list is built from the bean and written back. The adapter
    // and the fallback in setOnItem then share the same list. A null bean gives the adapter an
    // empty list.
    List<ChoiceBean> choiceList =
        paperDataBean != null ? paperDataBean.getChoice() : new ArrayList<ChoiceBean>();
    if (paperDataBean != null && (choiceList == null || choiceList.isEmpty())) {
      choiceList = SaveAnswersBean.buildFillChoiceList(paperDataBean);
      paperDataBean.setChoice(choiceList);
    }
    gapQuestionAdapter.setNewData(choiceList);

    // 等待第一次布局和数据填充完成后再允许保存
    rv_gap_list.post(
        new Runnable() {
          @Override
          public void run() {
            if (getActivity() == null || getActivity().isFinishing()) {
              return;
            }
            // 强制刷新一次布局
            childView.requestLayout();
            rv_gap_list.requestLayout();

            // 启用保存功能
            gapQuestionAdapter.setSaveEnabled(true);
          }
        });
  }

  /**
   * Called by the adapter. Syncing first makes the adapter's list hold the text currently in the
   * blank views. Only the first result entry, or null, goes into the JSON.
   */
  @Override
  public void setOnItem() {
    // 保存用户填空答案
    if (gapQuestionAdapter != null) {
      gapQuestionAdapter.syncAllChoicesFromViews();
    }
    ResultBean retResultBean =
        paperDataBean.getResult() != null && !paperDataBean.getResult().isEmpty()
            ? paperDataBean.getResult().get(0)
            : null;
    // The adapter's list is preferred, and the bean's list is used only when the adapter or its
    // list is missing.
    List<ChoiceBean> saveChoiceList =
        gapQuestionAdapter != null && gapQuestionAdapter.getChoiceList() != null
            ? gapQuestionAdapter.getChoiceList()
            : paperDataBean.getChoice();
    String result =
        SaveAnswersBean.toJsonForFillSave(
            paperDataBean.getId(), saveChoiceList, isHomework, retResultBean);
    LogcatUtil.d("切换提交答案-填空题", result);
    // The reply arrives in saveResult, or in getError on failure.
    iPresenter.saveResult(result_id, result, LoginUtil.getSaikrApiToken());
  }

  /**
   * Required by IContract.IView but not used by this page.
   */
  @Override
  public void attachDownloadDetail(
      int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {}

  @Override
  public void attachDownloadDetailDownload(
      int code, String message, String webUrl, String realName) {}

  @Override
  public void startExam(
      int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {}

  @Override
  public void getTestPaperInfo(
      int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {}

  @Override
  public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {}

  @Override
  public void getQNTokenPublic(int code, String message, String token, String qnUrl) {}

  @Override
  public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {}

  @Override
  public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {}

  @Override
  public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {}

  @Override
  public void getExamResult(
      int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {}

  @Override
  public void getTestPaperResult(int code, String message) {}

  @Override
  public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {}

  //  成功/失败
  @Override
  public void saveResult(int code, String message) {
    // Replies are dropped unless the host is ExamActivity.
    if (!(getActivity() instanceof ExamActivity)) {
      return;
    }
    ExamActivity examActivity = (ExamActivity) getActivity();
    // For example, code 7001 shows the logout error, code 200 refreshes the sheet, and code 500
    // shows the message as a centred toast.
    if (code == 7001) {
      examActivity.loginOutShowError(message);
    } else if (code == 200) {
      // Without a result entry the sheet is not told about this question.
      if (paperDataBean == null || paperDataBean.getResult() == null
          || paperDataBean.getResult().isEmpty()) {
        return;
      }
      com.obmetra.compet.ui.exam.entity.ResultBean resultBean = paperDataBean.getResult().get(0);
      // 判断是否有文本内容
      boolean hasTextContent = resultBean != null && resultBean.hasNonEmptyTextAnswer();
      // 通知Activity刷新答题卡，传入是否有文本内容
      examActivity.notifySheet(paperDataBean.getId(), hasTextContent);
    } else {
      ToastsUtils.toastCenter(examActivity, message);
    }
  }

  @Override
  public void attachDownload(int code, String message, String webUrl) {}

  /**
   * Skipped when the fragment is detached, since the toast needs a context.
   */
  @Override
  public void getError(String message) {
    //  判断上下文
    if (getActivity() == null) {
      return;
    }
    ToastsUtils.toastCenter(getActivity(), message);
  }

  /**
   * Called once from initView so the lower panel and drag bar match the current mode.
   * onExamThemeChanged repeats this on later changes.
   */
  private void applyBottomDragTheme() {
    if (getActivity() == null || vp_child_question == null) {
      return;
    }

    int answerPageColor = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
    vp_child_question.setBackgroundColor(answerPageColor);
    if (iv_seek_bar != null) {
      iv_seek_bar.setBackground(null);
      iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
      iv_seek_bar.setImageResource(
          DarkModeUtils.isDarkMode(getActivity())
              ? R.mipmap.bg_seek_bar_night
              : R.mipmap.bg_seek_bar);
    }
  }

  /**
   * For example, stem "<p>Text</p>" with number "3" gives "<p>3、Text</p>", and stem "Text" gives
   * "3、Text". A null number gives "、Text". An empty stem returns "" and is never numbered.
   */
  private String getFormattedPaperStem(String stem, String questionNo) {
    String safeStem = stem != null ? stem : "";
    String safeQuestionNo = questionNo != null ? questionNo : "";
    if (safeStem.isEmpty()) {
      return safeStem;
    }
    if (safeStem.startsWith("<p>")) {
      return safeStem.replaceFirst("<p>", "<p>" + safeQuestionNo + "、");
    }
    return safeQuestionNo + "、" + safeStem;
  }

  /**
   * Delivered on the main thread, so views are changed directly. Any view still null is skipped.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onExamThemeChanged(ExamThemeChangedEvent event) {
    if (getActivity() == null) {
      return;
    }

    // The page colour matches the lower panel colour in applyBottomDragTheme, and the surface
    // colour is used only for the stem pages.
    int pageColor =
        DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
    int surfaceColor =
        DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : 0xFFFFFFFF;

    if (getView() != null) {
      getView().setBackgroundColor(pageColor);
    }
    if (rl_main_view != null) {
      rl_main_view.setBackgroundColor(pageColor);
    }
    if (iv_seek_bar != null) {
      iv_seek_bar.setBackground(null);
      iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
      iv_seek_bar.setImageResource(
          DarkModeUtils.isDarkMode(getActivity())
              ? R.mipmap.bg_seek_bar_night
              : R.mipmap.bg_seek_bar);
    }
    if (vp_main_question != null) {
      vp_main_question.setBackgroundColor(pageColor);
      // Recolours only the pages the pager currently holds as children, which here is the one stem
      // page.
      for (int i = 0; i < vp_main_question.getChildCount(); i++) {
        View child = vp_main_question.getChildAt(i);
        if (child != null) {
          child.setBackgroundColor(surfaceColor);
        }
      }
    }
    if (vp_child_question != null) {
      vp_child_question.setBackgroundColor(pageColor);
    }
  }

  /**
   * Has no work, because all setup happens in initView.
   */
  @Override
  protected void initData() {}

  @Override
  public void setEmbeddedInParentScroll(boolean embedded) {}

  /**
   * The isRegistered check stops a second registration when onStart runs again, which EventBus
   * would reject with an exception.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Unregistering here rather than in onStop keeps theme events arriving while the view exists.
   * Saving is switched off before the sync, and then any pending save is flushed before the view
   * goes.
   */
  @Override
  public void onDestroyView() {
    // 先禁用保存，再同步并提交待保存内容
    if (gapQuestionAdapter != null) {
      gapQuestionAdapter.setSaveEnabled(false);
      gapQuestionAdapter.syncAllChoicesFromViews();
      gapQuestionAdapter.flushPendingSave();
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  /**
   * Does nothing if called before initView has created the adapter.
   */
  @Override
  public void lockAnswers() {
    if (gapQuestionAdapter != null) {
      gapQuestionAdapter.setLocked(true);
    }
  }

  /**
   * Delegates to the adapter and does nothing before initView has created it.
   */
  @Override
  public void flushPendingSave() {
    if (gapQuestionAdapter != null) {
      gapQuestionAdapter.flushPendingSave();
    }
  }

  @Override
  public void collectQuestionBank(int code, String message) {}

  @Override
  public void unCollectQuestionBank(int code, String message) {}

  @Override
  public void getMyCollectQuestion(
      int code,
      String message,
      List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {}

  @Override
  public void getMyCollectQuestionDetail(
      int code,
      String message,
      QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean,
      List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {}

  @Override
  public void getVideoInfo(int duration) {}
}
