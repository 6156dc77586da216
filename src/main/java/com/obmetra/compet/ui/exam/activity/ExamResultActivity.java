/*
 * Shows the graded result of one exam attempt: the score summary, a pager of read-only question
 * results, favourites for the question being viewed, and day/night theming. initData reads the
 * intent extras and asks the presenter for the result. The getExamResult callback then stores the
 * paper data, builds one fragment per question, installs a page listener and may lock the pager
 * for single-question review. currentQuestionId is shared state: page changes, answer-sheet jumps
 * and EventBus events set it, and the collect callbacks read it. Theming paints the root and each
 * page's view tree directly, then refreshes WebViewFontScaleText views one at a time, 80 ms apart.
 */
package com.obmetra.compet.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BasePagerStateAdapter;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.QuestionBankCollectRefreshNotifier;
import com.obmetra.compet.ui.exam.adapter.ExamResultScoreAdapter;
import com.obmetra.compet.ui.exam.adapter.ExamResultTimesAdapter;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.ExamResultPersMerge;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamResultCurrentQuestionEvent;
import com.obmetra.compet.ui.exam.event.ExamResultThemeChangedEvent;
import com.obmetra.compet.ui.exam.fragment.AttachQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.CompositeQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.DoubleChoiceQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.EssayQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.GapQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.JudgeQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.RecordQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.SingleChoiceQuestionResultFragment;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.view.CircleProgressBar;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.ExamGuideView;
import com.obmetra.compet.ui.exam.view.ExamResultOperationView;
import com.obmetra.compet.ui.exam.view.ExamResultTimeView;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试结果页
 */
public class ExamResultActivity extends BaseActivity implements IContract.IView,
    ExamGuideView.OnCloseExamGuideItem, ExamResultOperationView.OnCloseOperationMenuItem,
    ExamResultTimesAdapter.OnExamResultTimesItem {

  /**
   * Gap in milliseconds between refreshing one WebViewFontScaleText and the next. With 5 such
   * views, the last refresh starts about 4 × 80 = 320 ms after the first.
   */
  private static final int CHUNKED_REFRESH_DELAY_MS = 80;

  /** 日间浅灰底 (#F7F7F7) */
  private static final int THEME_BG_DAY = 0xFFF7F7F7;
  /** 夜间深灰底 (#2A2A2A) */
  private static final int THEME_BG_NIGHT = 0xFF2A2A2A;

  /**
   * Help overlay. It starts hidden and is shown only from setCloseOperationMenuAndOpenHelp; its
   * close-exam callback leaves for the question bank rather than merely hiding it.
   */
  @BindView(R.id.egv_exam_guide) ExamGuideView egvExamGuide;
  /**
   * Score overview panel covering the pager. The watch button and single-question review hide it
   * so the questions become visible.
   */
  @BindView(R.id.rl_exam_result_view) RelativeLayout rl_exam_result_view;
  @BindView(R.id.cpb_exam_result_progress) CircleProgressBar cpb_exam_result_progress;
  @BindView(R.id.tv_exam_result_title) TextView tv_exam_result_title;
  @BindView(R.id.tv_exam_result_get_score) TextView tv_exam_result_get_score;
  @BindView(R.id.tv_exam_result_get_score_unit) TextView tv_exam_result_get_score_unit;
  @BindView(R.id.tv_exam_result_total_score) TextView tv_exam_result_total_score;
  @BindView(R.id.tv_exam_result_describe) TextView tv_exam_result_describe;
  @BindView(R.id.rv_exam_result_score) RecyclerView rv_exam_result_score;
  @BindView(R.id.ll_paper_limit_time) LinearLayout ll_paper_limit_time;
  /**
   * Both time views take a number of seconds through setTime, tagged "limit" or "use".
   */
  @BindView(R.id.tv_exam_result_limit_time) ExamResultTimeView tv_exam_result_limit_time;
  @BindView(R.id.tv_exam_result_use_time) ExamResultTimeView tv_exam_result_use_time;
  @BindView(R.id.tv_exam_result_submit_time) TextView tv_exam_result_submit_time;
  @BindView(R.id.tv_exam_result_again_do) TextView tv_exam_result_again_do;
  @BindView(R.id.tv_exam_result_back_question) TextView tv_exam_result_back_question;
  @BindView(R.id.ll_error_view) LinearLayout llErrorView;
  @BindView(R.id.tv_error_message) TextView tvErrorMessage;
  @BindView(R.id.tv_error) TextView tvError;
  @BindView(R.id.ll_loading_view) LinearLayout llLoadingView;
  @BindView(R.id.ll_bottom_view) LinearLayout ll_bottom_view;
  @BindView(R.id.iv_bottom_expand_fold) ImageView iv_bottom_expand_fold;
  @BindView(R.id.ll_bottom_answer_sheet) LinearLayout ll_bottom_answer_sheet;
  /**
   * Pager of per-question result fragments. initData enables swiping, and single-question review
   * disables it again.
   */
  @BindView(R.id.vp_Pager) NoScrollViewPager vpViewPager;
  /**
   * Dropdown of earlier attempts. fl_exam_result_do_time toggles it; tapping the container or
   * picking an entry closes it.
   */
  @BindView(R.id.ll_exam_result_times_view) LinearLayout ll_exam_result_times_view;
  @BindView(R.id.fl_exam_result_do_time) FrameLayout fl_exam_result_do_time;
  @BindView(R.id.rv_exam_result_times) RecyclerView rv_exam_result_times;
  @BindView(R.id.tv_exam_result_do_time) TextView tv_exam_result_do_time;
  /**
   * Bottom operation bar with the answer sheet, collect button, redo and day/night switch. Its
   * actions come back through the interface methods implemented in this class.
   */
  @BindView(R.id.eov_operation_bar) ExamResultOperationView eov_operation_bar;

  /**
   * Non-cancelable loading dialog built in initData and cancelled by getError.
   */
  private CommonLoadingDialog loadingDialog;

  /**
   * Task id from the intent. performRedoExam refuses to open a new exam while it is null or empty.
   */
  private String intent_taskId;
  private String intent_courseSetId;
  private String intent_is_monitor;
  /**
   * Question source from the intent, defaulting to 2. It is forwarded on redo, and the value 5
   * also puts the presenter into cloud question bank mode.
   */
  private int intent_source;
  /**
   * Answer-analysis setting from the last loaded result's activity_testpaper, or 0 when that is
   * absent. It is forwarded to ExamActivity on redo.
   */
  private int redoShowAnswerAnalysis;
  /** 是否为单题复盘，用于结果页只展示当前题且不可翻页 */
  private boolean intent_single_question_review;
  /** 单题复盘时的题目 ID，用于定位并只展示该题 */
  private String intent_result_question_id;

  /**
   * Fragments in the same order as the supported entries of paper_data. The list is rebuilt on
   * every successful load.
   */
  private List<Fragment> mFragment;
  /**
   * Presenter created in initData. Every request on this page goes through it and answers through
   * the IView callbacks below.
   */
  private IContract.IPresenter iPresenter;
  /**
   * Id of the attempt shown. It starts empty, is replaced by the intent extra or by picking
   * another attempt, and is reused by the retry button.
   */
  private String result_id = "";
  /**
   * Submit time of the shown attempt, as a string of seconds. It is compared on attempt selection
   * so that picking the same attempt does not reload.
   */
  private String currentShowEndTime;
  /** 当前页面试卷 ID，用于收藏接口（paperId=paper_info.paper_id, questionId=当前题ID） */
  private String paperId;
  /** 当前正在查看的题目 ID，用于收藏/未收藏判断 */
  private String currentQuestionId;
  /** 当前试卷已收藏的题目 ID 列表（我的收藏详情中 is_collect=true 的题目），用于按钮选中/未选中 */
  private List<String> collectedQuestionIds = new ArrayList<>();
  /** 试卷题目列表（用于分页时更新 currentQuestionId） */
  private List<PaperDataBean> paperData;
  /**
   * Kept so that a reload can remove the old listener before adding a new one. Without this, each
   * reload would stack another listener on the pager.
   */
  private ViewPager.OnPageChangeListener collectPageChangeListener;

  /** 答题卡列表数据 */
  private List<SheetBean> sheetBeanList;

  /** 记录是否在本页改动过收藏，finish 时告知调用方刷新收藏 */
  private boolean collectChangedForCaller;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_exam_result;
  }

  @Override
  protected void initView() {
    // Both overlays start hidden. SOFT_INPUT_ADJUST_PAN pans the window to keep a focused input in
    // view instead of resizing the layout.
    egvExamGuide.setVisibility(View.GONE);
    eov_operation_bar.setVisibility(View.GONE);
    eov_operation_bar.setDayNightVisibility(true);
    getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    );
    // Paints whatever views exist at this point. Pages added later are painted by the passes
    // scheduled in getExamResult.
    applyCustomTheme();
  }

  @Override
  protected void initData() {
    // Created before any request so that getError always has a dialog to cancel.
    loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
    Intent intent = getIntent();
    // A source of 5 selects cloud question bank mode. A missing extra falls back to 2, which does
    // not.
    boolean isCloudQuestionBank = intent.getIntExtra("intent_questionSource", 2) == 5;
    // The presenter must exist before getExamResult is called further down.
    iPresenter = new PresenterImpl(this, isCloudQuestionBank);
    String getResultId = intent.getStringExtra("intent_result");
    // A null or empty extra keeps the field's initial value.
    if (getResultId != null && !getResultId.isEmpty()) {
      result_id = getResultId;
    }
    // A paper id from the intent takes precedence; getExamResult fills it in from the result only
    // when the intent has none.
    paperId = intent.getStringExtra("intent_paper_id");
    intent_taskId = intent.getStringExtra("intent_questionTaskId");
    intent_courseSetId = intent.getStringExtra("intent_CourseSetId");
    intent_is_monitor = intent.getStringExtra("intent_question_is_monitor");
    intent_source = intent.getIntExtra("intent_questionSource", 2);
    intent_result_question_id = intent.getStringExtra("intent_result_question_id");
    intent_single_question_review = intent.getBooleanExtra("intent_single_question_review", false);
    // Sends the first result request. The screen is filled in later, in the getExamResult
    // callback.
    iPresenter.getExamResult(result_id, LoginUtil.getSaikrApiToken());
    egvExamGuide.setOnCloseExamGuideItem(this);
    eov_operation_bar.setOnCloseOperationMenuItem(this);
    vpViewPager.setCanScroll(true);
  }

  @OnClick({R.id.iv_bottom_expand_fold, R.id.ll_bottom_answer_sheet, R.id.tv_exam_result_watch,
      R.id.tv_exam_result_back_question, R.id.tv_exam_result_again_do, R.id.tv_error,
      R.id.fl_exam_result_do_time, R.id.ll_exam_result_times_view})
  public void onViewClicked(View view) {
    // The expand button and the answer-sheet entry both open the operation bar, with "all" or only
    // "sheet" sections. The help overlay is hidden each time so the two never overlap.
    switch (view.getId()) {
      case R.id.iv_bottom_expand_fold:
        eov_operation_bar.setVisibility(View.VISIBLE);
        egvExamGuide.setVisibility(View.GONE);
        eov_operation_bar.setOperationVisibility("all");
        break;
      case R.id.ll_bottom_answer_sheet:
        egvExamGuide.setVisibility(View.GONE);
        eov_operation_bar.setVisibility(View.VISIBLE);
        eov_operation_bar.setOperationVisibility("sheet");
        break;
      case R.id.tv_exam_result_watch:
        rl_exam_result_view.setVisibility(View.GONE);
        break;
      case R.id.tv_exam_result_back_question:
        performBackToQuestionBank();
        break;
      case R.id.tv_exam_result_again_do:
        performRedoExam();
        break;
      // Retry. Logged-out users are sent to login; otherwise the error view is replaced by the
      // loading view and the same result_id is requested again.
      case R.id.tv_error:
        if (!LoginUtil.isLogin()) {
          LoginUtil.goActivityLogin(this, this);
        } else {
          isErrorViewVisible(View.GONE);
          isLoadingViewVisible(View.VISIBLE);
          iPresenter.getExamResult(result_id, LoginUtil.getSaikrApiToken());
        }
        break;
      case R.id.fl_exam_result_do_time:
        // The label's selected state mirrors whether the attempt list is open, so one tap opens
        // the list and the next closes it.
        if (tv_exam_result_do_time.isSelected()) {
          tv_exam_result_do_time.setSelected(false);
          ll_exam_result_times_view.setVisibility(View.GONE);
        } else {
          tv_exam_result_do_time.setSelected(true);
          ll_exam_result_times_view.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.ll_exam_result_times_view:
        // Tapping the list container outside its items closes the list and clears the label's
        // selected state.
        tv_exam_result_do_time.setSelected(false);
        ll_exam_result_times_view.setVisibility(View.GONE);
        break;
    }
  }

  /** ExamGuideView 关闭 */
  @Override
  public void setCloseExam() {
    // Closing the guide leaves the result page for the question bank, rather than just hiding the
    // guide.
    performBackToQuestionBank();
  }

  @Override
  public void setCloseOperationMenu() {
    eov_operation_bar.setVisibility(View.GONE);
  }

  @Override
  public void setCloseOperationMenuAndOpenHelp() {
    // Swaps the operation bar for the help overlay so only one of the two is visible.
    eov_operation_bar.setVisibility(View.GONE);
    egvExamGuide.setVisibility(View.VISIBLE);
  }

  /** ExamResultTimesAdapter 点击 */
  @Override
  public void setOnExamResultTimesItem(String item_resultId, String item_showTime) {
    // Closes the attempt list and shows the picked time. A new request is sent only when that time
    // differs from the one shown, so picking the current attempt just closes the list. Updating
    // result_id also makes later retries load the picked attempt.
    tv_exam_result_do_time.setSelected(false);
    ll_exam_result_times_view.setVisibility(View.GONE);
    tv_exam_result_do_time.setText(TimeStampUtils.YearMonDayHourMin2(item_showTime));
    if (!currentShowEndTime.equals(item_showTime)) {
      currentShowEndTime = item_showTime;
      result_id = item_resultId;
      iPresenter.getExamResult(result_id, LoginUtil.getSaikrApiToken());
    }
  }

  /** ExamResultOperationView 再做一次 */
  @Override
  public void setAgainDoTime() {
    // The redo entry in the operation bar follows the same checks as the summary's redo button.
    performRedoExam();
  }

  private void performBackToQuestionBank() {
    // Debounced, so a second tap in quick succession does nothing.
    if (NoFastClickUtils.isFastClick()) return;

    // 关键：返回"题库页面"，而不是仅关闭当前页面
    Intent intent = new Intent(this, QuestionBankDetailActivity.class);

    // 清空上层页面（避免返回键再次回到结果页）
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    startActivity(intent);

    // 关键：销毁当前结果页面，避免重复实例
    finish();
  }

  private void performRedoExam() {
    // Debounced like the back button. Without a task id the exam cannot be reopened, so the user
    // only gets a toast.
    if (NoFastClickUtils.isFastClick()) return;
    if (intent_taskId == null || intent_taskId.isEmpty()) {
      ToastsUtils.toastCenter(this, "当前页面无法再做一次，请从题库进入");
      return;
    }
    Intent intent = new Intent(this, ExamActivity.class);
    // Forwards the source, task id, redo flag and analysis setting. The monitor and course set
    // extras are added only when they were received.
    intent.putExtra("intent_questionSource", intent_source);
    intent.putExtra("intent_questionTaskId", intent_taskId);
    intent.putExtra("intent_redo_exam", true);
    // 将结果页获取到的答案解析配置传入 ExamActivity
    intent.putExtra("intent_testpaper_show_analysis", redoShowAnswerAnalysis);
    if (intent_is_monitor != null) {
      intent.putExtra("intent_question_is_monitor", intent_is_monitor);
    }
    if (intent_courseSetId != null) {
      intent.putExtra("intent_CourseSetId", intent_courseSetId);
    }
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    // Ends this page so that leaving the new exam does not return to a stale result.
    finish();
  }

  /**
   * 切换日间/夜间模式：同步染色根视图与 ViewPager 页，分批刷新 WebView 的夜间样式，
   * 延迟后通知各页主题已变化。
   */
  @Override
  public void setDayOrNight(int type) {
    // A type of 1 maps to night mode value 2 and anything else to value 1. The mode is stored
    // first because every later step reads it back through DarkModeUtils.isDarkMode.
    DarkModeUtils.setNightModelSync(this, type == 1 ? 2 : 1);
    applyCustomThemeOnlyRoot();
    eov_operation_bar.applyDayNightUI(type == 1);
    scheduleChunkedWebViewDarkModeRefresh();
    // Waits 200 ms, skipped if the activity is finishing, before telling the fragments the theme
    // changed. Painting and the first WebView refresh have already started by then.
    getWindow().getDecorView().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isFinishing()) {
          EventBus.getDefault().post(new ExamResultThemeChangedEvent());
        }
      }
    }, 200);
  }

  /**
   * 仅根底+ViewPager 染色。无异步补色循环。
   */
  private void applyCustomThemeOnlyRoot() {
    // Paints the decor view, the first child of android.R.id.content, the pager, and each attached
    // page with its fragment tree, all in the current mode's background.
    int bgColor = DarkModeUtils.isDarkMode(this) ? THEME_BG_NIGHT : THEME_BG_DAY;
    if (getWindow() == null) {
      return;
    }
    View decor = getWindow().getDecorView();
    if (decor != null) {
      decor.setBackgroundColor(bgColor);
    }
    View content = decor.findViewById(android.R.id.content);
    if (content instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) content;
      if (vg.getChildCount() > 0) {
        View decorRoot = vg.getChildAt(0);
        if (decorRoot != null) {
          decorRoot.setBackgroundColor(bgColor);
        }
      }
    }
    if (vpViewPager != null) {
      vpViewPager.setBackgroundColor(bgColor);
      // Only pages currently attached as pager children are painted here. Pages attached later are
      // painted by the passes in getExamResult and on page selection.
      for (int i = 0; i < vpViewPager.getChildCount(); i++) {
        View pageView = vpViewPager.getChildAt(i);
        if (pageView != null) {
          pageView.setBackgroundColor(bgColor);
          applyThemeToFragmentPage(pageView, bgColor);
        }
      }
    }
  }

  private void applyThemeToFragmentPage(View pageView, int bgColor) {
    // Assumes the shape page → fragment root → sections; any other shape is left as is after the
    // early returns.
    if (!(pageView instanceof ViewGroup)) {
      return;
    }
    ViewGroup pageGroup = (ViewGroup) pageView;
    if (pageGroup.getChildCount() == 0) {
      return;
    }
    View fragmentRoot = pageGroup.getChildAt(0);
    if (fragmentRoot == null) {
      return;
    }
    boolean darkMode = DarkModeUtils.isDarkMode(this);
    // Sections are painted as cards in this color and stand out from the page background.
    final int cardBg = darkMode ? 0xFF1E1E1E : 0xFFFFFFFF;
    fragmentRoot.setBackgroundColor(bgColor);
    if (!(fragmentRoot instanceof ViewGroup)) {
      return;
    }
    ViewGroup fragmentContent = (ViewGroup) fragmentRoot;
    for (int i = 0; i < fragmentContent.getChildCount(); i++) {
      View child = fragmentContent.getChildAt(i);
      // Views with id ll_input_container keep their own background at every level of this walk.
      if (child == null || child.getId() == R.id.ll_input_container) {
        continue;
      }
      // Only the first section becomes a rounded card; later sections take the page color.
      if (i == 0) {
        child.setBackground(makeThemeRoundedDrawable(cardBg));
      } else {
        child.setBackgroundColor(bgColor);
      }
      if (child instanceof ViewGroup) {
        ViewGroup childGroup = (ViewGroup) child;
        for (int j = 0; j < childGroup.getChildCount(); j++) {
          View sub = childGroup.getChildAt(j);
          // The answer-analysis block is skipped here and restyled by ExamAnalysisUiHelper at the
          // end.
          if (sub == null || sub.getId() == R.id.ll_answer_analysis
              || sub.getId() == R.id.ll_input_container) {
            continue;
          }
          if (sub instanceof ViewGroup) {
            ViewGroup subGroup = (ViewGroup) sub;
            // A container with a RecyclerView as a direct child is treated as an option list. It
            // keeps the page color instead of becoming a card, and so does its first child when
            // that child is the RecyclerView.
            boolean hasRecycler = false;
            for (int k = 0; k < subGroup.getChildCount(); k++) {
              if (subGroup.getChildAt(k) instanceof RecyclerView) {
                hasRecycler = true;
                break;
              }
            }
            if (hasRecycler) {
              sub.setBackgroundColor(bgColor);
              if (subGroup.getChildCount() > 0 && subGroup.getChildAt(0) instanceof RecyclerView) {
                subGroup.getChildAt(0).setBackgroundColor(bgColor);
              }
              continue;
            }
          }
          // Other sub-views become rounded cards, and their direct children get the flat card
          // color so the card reads as one surface.
          sub.setBackground(makeThemeRoundedDrawable(cardBg));
          if (!(sub instanceof RecyclerView) && sub instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) sub;
            for (int k = 0; k < wrapper.getChildCount(); k++) {
              View inner = wrapper.getChildAt(k);
              if (inner == null || inner.getId() == R.id.ll_input_container) {
                continue;
              }
              if (!(wrapper instanceof RecyclerView)) {
                inner.setBackgroundColor(cardBg);
              }
            }
          }
        }
      }
    }
    // Runs after the card pass, so any deeper RecyclerView and its direct parent end up
    // page-colored even if the pass above painted them as cards.
    setOptionAreaBackgroundRecursive(fragmentRoot, bgColor);
    // Analysis card styling is reapplied last so that it wins over the generic colors set above.
    ExamAnalysisUiHelper.reapplyAnalysisCardFromRoot(fragmentRoot);
  }

  /**
   * 供 Fragment 对自身内容根视图按当前日间/夜间模式再染色一次。
   */
  public void applyThemeToContentRoot(View contentRoot, int pageBg) {
    // Public so a fragment can restyle its own root. It walks the same levels as
    // applyThemeToFragmentPage, but a container with a RecyclerView child gets only pageBg itself;
    // the recursive pass then colors the RecyclerView.
    if (contentRoot == null) {
      return;
    }
    boolean darkMode = DarkModeUtils.isDarkMode(this);
    final int cardBg = darkMode ? 0xFF1E1E1E : 0xFFFFFFFF;
    contentRoot.setBackgroundColor(pageBg);
    if (!(contentRoot instanceof ViewGroup)) {
      return;
    }
    ViewGroup fragmentContent = (ViewGroup) contentRoot;
    for (int i = 0; i < fragmentContent.getChildCount(); i++) {
      View child = fragmentContent.getChildAt(i);
      if (child == null || child.getId() == R.id.ll_input_container) {
        continue;
      }
      if (i == 0) {
        child.setBackground(makeThemeRoundedDrawable(cardBg));
      } else {
        child.setBackgroundColor(pageBg);
      }
      if (child instanceof ViewGroup) {
        ViewGroup childGroup = (ViewGroup) child;
        for (int j = 0; j < childGroup.getChildCount(); j++) {
          View sub = childGroup.getChildAt(j);
          if (sub == null || sub.getId() == R.id.ll_answer_analysis
              || sub.getId() == R.id.ll_input_container) {
            continue;
          }
          if (sub instanceof ViewGroup) {
            ViewGroup subGroup = (ViewGroup) sub;
            boolean hasRecycler = false;
            for (int k = 0; k < subGroup.getChildCount(); k++) {
              if (subGroup.getChildAt(k) instanceof RecyclerView) {
                hasRecycler = true;
                break;
              }
            }
            if (hasRecycler) {
              sub.setBackgroundColor(pageBg);
              continue;
            }
          }
          sub.setBackground(makeThemeRoundedDrawable(cardBg));
          if (!(sub instanceof RecyclerView) && sub instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) sub;
            for (int k = 0; k < wrapper.getChildCount(); k++) {
              View inner = wrapper.getChildAt(k);
              if (inner == null || inner.getId() == R.id.ll_input_container) {
                continue;
              }
              if (!(wrapper instanceof RecyclerView)) {
                inner.setBackgroundColor(cardBg);
              }
            }
          }
        }
      }
    }
    setOptionAreaBackgroundRecursive(contentRoot, pageBg);
    ExamAnalysisUiHelper.reapplyAnalysisCardFromRoot(contentRoot);
  }

  /**
   * 对所有已创建视图的 Fragment 重新套用解析卡片样式。
   */
  private void reapplyAnalysisCardsForAllFragments() {
    // Only fragments whose view already exists are touched; the others are skipped.
    if (mFragment == null) {
      return;
    }
    for (Fragment f : mFragment) {
      if (f != null && f.getView() != null) {
        ExamAnalysisUiHelper.reapplyAnalysisCardFromRoot(f.getView());
      }
    }
  }

  /**
   * 选项区背景递归设置：RecyclerView 及其父容器保持底色（不提亮到卡片白）。
   */
  private void setOptionAreaBackgroundRecursive(View root, int bgColor) {
    // Depth-first. The walk stops at a RecyclerView without entering its items and paints it
    // together with its direct parent. For root → LinearLayout → RecyclerView, both the
    // RecyclerView and the LinearLayout get bgColor.
    if (root instanceof RecyclerView) {
      root.setBackgroundColor(bgColor);
      if (root.getParent() instanceof View) {
        ((View) root.getParent()).setBackgroundColor(bgColor);
      }
      return;
    }
    if (root instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) root;
      for (int i = 0; i < vg.getChildCount(); i++) {
        setOptionAreaBackgroundRecursive(vg.getChildAt(i), bgColor);
      }
    }
  }

  private GradientDrawable makeThemeRoundedDrawable(int color) {
    // Each call builds a new drawable so views do not share one background's state. Corners use
    // the dp_10 dimension.
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    drawable.setColor(color);
    drawable.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
    return drawable;
  }

  /**
   * 根底与 ViewPager 一次性染色，之后对层级树里的 WebViewFontScaleText 分批次刷新。
   */
  private void applyCustomTheme() {
    // Paints first, then refreshes WebViews; the refresh collects from the already painted tree.
    applyCustomThemeOnlyRoot();
    scheduleChunkedWebViewDarkModeRefresh();
  }

  /**
   * 收集层级树里的 WebViewFontScaleText，再用 postDelayed 分帧逐个刷新夜间样式
   */
  private void scheduleChunkedWebViewDarkModeRefresh() {
    // Takes a snapshot of the WebViewFontScaleText views present now; views added later are not in
    // the list. Nothing is scheduled when the window is missing, the activity is finishing or the
    // list is empty.
    View decor = null;
    if (getWindow() != null) {
      decor = getWindow().getDecorView();
    }
    if (decor == null || isFinishing()) {
      return;
    }
    final List<WebViewFontScaleText> list = new ArrayList<>();
    collectWebViewFontScaleText(decor, list);
    if (list.isEmpty()) {
      return;
    }
    scheduleChunkedRefresh(list, 0);
  }

  private void collectWebViewFontScaleText(View v, List<WebViewFontScaleText> out) {
    // Does not look inside a WebViewFontScaleText. Depth-first order decides the order of refresh.
    if (v == null) {
      return;
    }
    if (v instanceof WebViewFontScaleText) {
      out.add((WebViewFontScaleText) v);
      return;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        collectWebViewFontScaleText(g.getChildAt(i), out);
      }
    }
  }

  private void scheduleChunkedRefresh(final List<WebViewFontScaleText> w, final int index) {
    // Refreshes one view now and posts the next one CHUNKED_REFRESH_DELAY_MS later. For 3 views,
    // index 0 refreshes at once, 1 at about 80 ms and 2 at about 160 ms. The chain stops as soon
    // as the activity is finishing.
    if (index >= w.size() || isFinishing()) {
      return;
    }
    // An exception from one view is swallowed so the remaining views still get their refresh.
    try {
      w.get(index).refreshDarkMode();
    } catch (Throwable t) {
    }
    // Nothing is posted after the last view.
    if (index + 1 >= w.size()) {
      return;
    }
    final View d = getWindow().getDecorView();
    d.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isFinishing()) {
          scheduleChunkedRefresh(w, index + 1);
        }
      }
    }, CHUNKED_REFRESH_DELAY_MS);
  }

  @Override
  public void changeViewPager(SheetBean sheetBean) {
    // Answer-sheet jump. The current question becomes the tapped item and the pager moves to the
    // item's parent page.
    currentQuestionId = sheetBean.getQuestionId();
    vpViewPager.setCurrentItem(sheetBean.getFatherPosition());
    // For composite pages the SheetBean is posted on EventBus so the composite fragment can move
    // to the sub-question.
    if (sheetBean.getFatherType().equals("material") ||
        sheetBean.getFatherType().equals("material_two")) {
      EventBus.getDefault().post(sheetBean);
    }
    updateCollectButtonStatus();
  }

  /**
   * 收藏 / 取消收藏：调用对应接口，成功后更新按钮状态。
   */
  @Override
  public void onCollectQuestionClick(boolean isCollect) {
    // True sends the collect request and false the remove request. The outcome arrives in
    // collectQuestionBank or unCollectQuestionBank, which also update the button.
    if (!LoginUtil.isLogin()) {
      LoginUtil.goActivityLogin(this, this);
      return;
    }
    if (paperId == null || currentQuestionId == null) {
      ToastsUtils.toastCenter(this, "无法获取当前题目信息");
      return;
    }
    if (isCollect) {
      iPresenter.collectQuestionBank(paperId, currentQuestionId, LoginUtil.getSaikrApiToken());
    } else {
      iPresenter.unCollectQuestionBank(paperId, currentQuestionId, LoginUtil.getSaikrApiToken());
    }
  }

  /**
   * 接收 Fragment 发出的“当前正在浏览的题目ID变化”事件，用于校准当前 questionId，避免收藏操作错位。
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onExamResultCurrentQuestionEvent(ExamResultCurrentQuestionEvent event) {
    // Delivered on the main thread, and only after getExamResult has registered this activity on
    // the first successful load.
    if (event == null || event.getQuestionId() == null) {
      return;
    }
    currentQuestionId = event.getQuestionId();
    updateCollectButtonStatus();
  }

  private void updateCollectButtonStatus() {
    // A null current question leaves the button unchanged.
    if (currentQuestionId == null) {
      return;
    }
    String qid = String.valueOf(currentQuestionId.trim());
    boolean isCollected = false;
    // Ids are compared after trimming on both sides, so " 12" in the list matches a current id of
    // "12 ".
    for (String id : collectedQuestionIds) {
      if (id != null && id.trim().equals(qid)) {
        isCollected = true;
        break;
      }
    }
    eov_operation_bar.updateCollectStatus(isCollected);
  }

  /**
   * EGV-ExamGuideView-关闭帮助
   */
  @Override
  public void setCloseExamGuide() {
    // Only hides the guide; unlike setCloseExam, it does not navigate away.
    egvExamGuide.setVisibility(View.GONE);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * 刷新 WebViewFontScaleText 的 DarkMode
   */
  private void refreshWebViewDarkMode(View view) {
    // Refreshes every WebViewFontScaleText under the view at once, in the same depth-first order,
    // without the delay between views that the chunked refresh uses.
    if (view == null) return;
    if (view instanceof WebViewFontScaleText) {
      ((WebViewFontScaleText) view).refreshDarkMode();
      return;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        refreshWebViewDarkMode(group.getChildAt(i));
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On each press, the keyboard is hidden when HideInputUtil judges the touch to be away from
    // the focused view. The event is still passed on, so the touch itself is not consumed.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (HideInputUtil.isShouldHideInput2(v, ev)) {
        hideSoftInput(v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  private void hideSoftInput(IBinder token) {
    // A null token means there is no window to hide the keyboard from.
    if (token != null) {
      InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * 请求失败
   */
  @Override
  public void getError(String message) {
    // Cancels the dialog and swaps the loading view for the error view with the message. The
    // tv_error button retries.
    LogcatUtil.d("请求失败", message);
    closeDialog();
    isLoadingViewVisible(View.GONE);
    isErrorViewVisible(View.VISIBLE);
    tvErrorMessage.setText(message);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty result array, such as a cancelled request, shows nothing.
    if (grantResults.length > 0) {
      for (int item : grantResults) {
        // Stops at the first denied permission, so only one dialog appears. Its text is looked up
        // by request code, and "去设置" opens the app settings.
        if (item != PackageManager.PERMISSION_GRANTED) {
          String text = PermissionDialogUtil.getMapValue(requestCode);
          new CommonDialog(this).builder()
              .setTitle(null)
              .setMessage(text)
              .setCancelable(false)
              .setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
              })
              .setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  PermissionDialogUtil.goToAppSetting(ExamResultActivity.this);
                }
              })
              .show();
          return;
        }
      }
    }
  }

  /**
   * Among the IContract.IView callbacks, this page acts only on the result, error and collect
   * ones; the rest are left empty.
   */
  @Override
  public void saveResult(int code, String message) {
  }

  @Override
  public void attachDownload(int code, String message, String webUrl) {
  }

  @Override
  public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {
  }

  @Override
  public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {
  }

  @Override
  public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {
  }

  @Override
  public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
  }

  /** 收藏成功：本页数据 + 通知题库页列表刷新 */
  @Override
  public void collectQuestionBank(int code, String message) {
    // 200 is the only success code. Any other code shows the server message, or a default text
    // when the message is null.
    if (code == 200) {
      // 收藏结果一律通知题库页列表刷新，保证返回题库后能显示“收藏”结果
      QuestionBankCollectRefreshNotifier.notifyCollectChanged(intent_courseSetId);
      // Makes the back button return a refresh result to the caller.
      collectChangedForCaller = true;
      // The id is added trimmed and only once, so unCollect can remove it with a single remove
      // call.
      if (currentQuestionId != null && !collectedQuestionIds.contains(currentQuestionId.trim())) {
        collectedQuestionIds.add(currentQuestionId.trim());
      }
      eov_operation_bar.updateCollectStatus(true);
      ToastsUtils.toastCenter(this, "收藏成功");
    } else {
      ToastsUtils.toastCenter(this, message != null ? message : "收藏失败");
    }
  }

  /** 取消收藏成功：本页数据 + 通知题库页列表刷新 */
  @Override
  public void unCollectQuestionBank(int code, String message) {
    // On success the trimmed current id is removed; remove(Object) drops the first match, and
    // adding never creates duplicates.
    if (code == 200) {
      QuestionBankCollectRefreshNotifier.notifyCollectChanged(intent_courseSetId);
      collectChangedForCaller = true;
      if (currentQuestionId != null) {
        collectedQuestionIds.remove(currentQuestionId.trim());
      }
      eov_operation_bar.updateCollectStatus(false);
      ToastsUtils.toastCenter(this, "取消收藏成功");
    } else {
      ToastsUtils.toastCenter(this, message != null ? message : "取消收藏失败");
    }
  }

  @Override
  public void getMyCollectQuestionDetail(int code, String message,
                                         QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean,
                                         List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {
    // A failed response, a null list or an unknown paper leaves the previous favourites untouched.
    if (code != 200 || list == null || paperId == null) {
      return;
    }
    // The list is rebuilt only from the paper whose id equals paperId. Papers A and B with the
    // current paper B add only B's questions that have is_collect set and a non-blank id.
    collectedQuestionIds.clear();
    for (QuestionBankCollectDetailBean.DataBean.TestpapersBean paper : list) {
      if (paper.getPaper_id() != null && paper.getPaper_id().equals(paperId)) {
        List<QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean> questions = paper.getQuestions();
        if (questions != null) {
          for (QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean q : questions) {
            if (q.isIs_collect() && q.getId() != null && !q.getId().trim().isEmpty()) {
              String id = q.getId().trim();
              if (!collectedQuestionIds.contains(id)) {
                collectedQuestionIds.add(id);
              }
            }
          }
        }
        break;
      }
    }
    updateCollectButtonStatus();
  }

  @Override
  public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean,
                               List<SheetBean> sheetList, List<String> cacheAnswerList) {
  }

  @Override
  public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {
  }

  @Override
  public void getTestPaperResult(int code, String message) {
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
  public void getVideoInfo(int duration) {
  }

  @Override
  public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {
  }

  @Override
  public void startExam(int code, String message, TestPaperBean.DataBean dataBean,
                        List<SheetBean> sheetList, List<String> cacheAnswerList) {
  }

  @Override
  public void getExamResult(int code, String message, TestPaperResultBean.DataBean data,
                            List<SheetBean> sheetList) {
    // The loading view is hidden in both the success and the failure branch.
    isLoadingViewVisible(View.GONE);
    if (code == 200) {
      isErrorViewVisible(View.GONE);
      List<PaperDataBean> paperDataBeans = data.getPaper_data();
      TestPaperResultBean.DataBean.ActivityTestpaperBean testpaperBean = data.getActivity_testpaper();
      // 记录后台的答案解析配置，用于再做一次时传入 ExamActivity
      redoShowAnswerAnalysis = testpaperBean != null ? testpaperBean.getIsAnswerShowAnalysis() : 0;
      // A paper id from the intent takes precedence. The result's paper_info fills it in only when
      // the intent had none, and an empty id becomes null so the collect checks treat it as
      // missing.
      if (paperId == null || paperId.isEmpty()) {
        paperId = data.getPaper_info() != null ? data.getPaper_info().getPaper_id() : null;
        if (paperId == null || paperId.isEmpty()) paperId = null;
      }
      this.paperData = paperDataBeans;
      this.sheetBeanList = sheetList;
      // 收藏题目：当带有 paperId 与 courseSetId 时，拉取我的题库详情获取该试卷下已收藏题目
      if (paperId != null && intent_courseSetId != null && !intent_courseSetId.isEmpty()) {
        iPresenter.getMyCollectQuestionDetail(intent_courseSetId, LoginUtil.getSaikrApiToken());
      } else {
        collectedQuestionIds.clear();
        updateCollectButtonStatus();
      }
      // Registered here rather than in initData, so events are handled only once fragments exist.
      // The check prevents a second registration on reload.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
      if (paperDataBeans != null && !paperDataBeans.isEmpty()) {
        // The starting question is the first sub-question when the first page is composite,
        // matching what that fragment shows first.
        PaperDataBean first = paperDataBeans.get(0);
        PaperDataBean target = (first.getSons() != null && !first.getSons().isEmpty())
            ? first.getSons().get(0)
            : first;
        currentQuestionId = target.getId();
      }
      initExamResult(data);
      eov_operation_bar.setExamSheet(sheetList);
      eov_operation_bar.setRedoVisibility(data.getHas_redo() == 1);
      mFragment = new ArrayList<>();
      // Types not listed in this chain add no fragment.
      for (int i = 0; i < paperDataBeans.size(); i++) {
        if (paperDataBeans.get(i).getType().equals("single_choice")
            || paperDataBeans.get(i).getType().equals("single_choice_two")) {// 单选
          mFragment.add(new SingleChoiceQuestionResultFragment(paperDataBeans.get(i),
              data.getPaper_info(), testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("choice")
            || paperDataBeans.get(i).getType().equals("uncertain_choice")) {// 多选、不定项
          mFragment.add(new DoubleChoiceQuestionResultFragment(paperDataBeans.get(i),
              data.getPaper_info(), testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("material") ||
            paperDataBeans.get(i).getType().equals("material_two")) {// 复合题
          mFragment.add(new CompositeQuestionResultFragment(paperDataBeans.get(i),
              data.getPaper_info(), result_id, sheetList, testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("fill")) {// 填空 gapFillingQuestion
          mFragment.add(new GapQuestionResultFragment(paperDataBeans.get(i), testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("determine")
            || paperDataBeans.get(i).getType().equals("determine_two")) {// 判断 judgeQuestion
          mFragment.add(new JudgeQuestionResultFragment(paperDataBeans.get(i), testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("essay")) {// 问答 simAnswerQuestion
          mFragment.add(new EssayQuestionResultFragment(paperDataBeans.get(i), testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("translate")) {// 翻译/录音 recordAnswerQuestion
          mFragment.add(new RecordQuestionResultFragment(paperDataBeans.get(i), data.getPaper_info(), testpaperBean));
        } else if (paperDataBeans.get(i).getType().equals("attachment")) {// 附件题
          mFragment.add(new AttachQuestionResultFragment(paperDataBeans.get(i),
              data.getPaper_info(), result_id, testpaperBean));
        }
      }
      BasePagerStateAdapter adapter = new BasePagerStateAdapter(getSupportFragmentManager(), mFragment);
      vpViewPager.setAdapter(adapter);
      // The limit equals the question count, so every page stays alive and the theme and analysis
      // passes can reach all of them.
      vpViewPager.setOffscreenPageLimit(paperDataBeans.size());
      // Two theme passes run: one after the current layout, and another 120 ms later for pages
      // whose views attach after that.
      vpViewPager.post(new Runnable() {
        @Override
        public void run() {
          if (isFinishing()) {
            return;
          }
          int bgColor = DarkModeUtils.isDarkMode(ExamResultActivity.this)
              ? THEME_BG_NIGHT
              : THEME_BG_DAY;
          for (int i = 0; i < vpViewPager.getChildCount(); i++) {
            View pageView = vpViewPager.getChildAt(i);
            if (pageView != null) {
              applyThemeToFragmentPage(pageView, bgColor);
            }
          }
        }
      });
      vpViewPager.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isFinishing()) {
            return;
          }
          int bgColor = DarkModeUtils.isDarkMode(ExamResultActivity.this)
              ? THEME_BG_NIGHT
              : THEME_BG_DAY;
          for (int i = 0; i < vpViewPager.getChildCount(); i++) {
            View pageView = vpViewPager.getChildAt(i);
            if (pageView != null) {
              applyThemeToFragmentPage(pageView, bgColor);
            }
          }
        }
      }, 120);
      // 多条结果分页滑动时，更新当前题目ID，保证收藏的是当前题
      if (collectPageChangeListener != null) {
        // The old listener is removed before a new one is added, so a reload does not leave two
        // listeners updating currentQuestionId.
        vpViewPager.removeOnPageChangeListener(collectPageChangeListener);
      }
      collectPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          // Positions outside paperData leave the current question unchanged. Otherwise the
          // current question becomes the page's first sub-question, or the page itself.
          if (paperData != null && position >= 0 && position < paperData.size()) {
            PaperDataBean paper = paperData.get(position);
            // 与 Fragment 展示的题目一致：优先取 sons 首题
            if (paper.getSons() != null && !paper.getSons().isEmpty()) {
              currentQuestionId = paper.getSons().get(0).getId();
            } else {
              currentQuestionId = paper.getId();
            }
            updateCollectButtonStatus();
          }
          // Repaints the pager child at the selected index, then restyles the analysis cards of
          // every fragment that has a view.
          if (vpViewPager != null && position >= 0 && position < vpViewPager.getChildCount()) {
            View pageView = vpViewPager.getChildAt(position);
            if (pageView != null) {
              int bgColor = DarkModeUtils.isDarkMode(ExamResultActivity.this)
                  ? THEME_BG_NIGHT
                  : THEME_BG_DAY;
              applyThemeToFragmentPage(pageView, bgColor);
            }
          }
          reapplyAnalysisCardsForAllFragments();
        }
      };
      vpViewPager.addOnPageChangeListener(collectPageChangeListener);

      // Sets the button right away; it is set again when the favourites detail arrives.
      updateCollectButtonStatus();
      // 单题复盘：定位到目标题所在页，禁止翻页并隐藏底栏与结果概览
      if (intent_single_question_review && intent_result_question_id != null && !intent_result_question_id.isEmpty() && sheetList != null) {
        // The first sheet entry whose trimmed id matches the target gives the page through its
        // father position.
        String targetId = intent_result_question_id.trim();
        int pageIndex = -1;
        for (SheetBean s : sheetList) {
          if (s.getQuestionId() != null && targetId.equals(s.getQuestionId().trim())) {
            pageIndex = s.getFatherPosition();
            break;
          }
        }
        // When the question is not found or the page is out of range, the page stays fully
        // navigable and keeps its summary.
        if (pageIndex >= 0 && pageIndex < mFragment.size()) {
          // Jumps without animation and then locks swiping. The bottom bar and summary are hidden,
          // so only this question is visible.
          vpViewPager.setCurrentItem(pageIndex, false);
          vpViewPager.setCanScroll(false);
          ll_bottom_view.setVisibility(View.GONE);
          rl_exam_result_view.setVisibility(View.GONE);
          if (paperData != null && pageIndex < paperData.size()) {
            PaperDataBean paper = paperData.get(pageIndex);
            currentQuestionId = paper.getSons() != null && !paper.getSons().isEmpty()
                ? paper.getSons().get(0).getId()
                : paper.getId();
            updateCollectButtonStatus();
          }
        }
      }
    } else {
      // A failed response shows the error view with the server message.
      isErrorViewVisible(View.VISIBLE);
      tvErrorMessage.setText(message);
    }
  }

  private void isLoadingViewVisible(int type) {
    if (llLoadingView != null) {
      llLoadingView.setVisibility(type);
    }
  }

  private void isErrorViewVisible(int type) {
    if (llErrorView != null) {
      llErrorView.setVisibility(type);
    }
  }

  private void closeDialog() {
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onBackPressed() {
    // Back goes through finishActivity so that the collect-refresh result is set. A fast second
    // press is ignored.
    finishActivity();
  }

  private void finishActivity() {
    if (NoFastClickUtils.isFastClick()) {
      return;
    }
    // Result code 1 carries the refresh flag only when favourites changed on this page. Otherwise
    // no result is set.
    if (collectChangedForCaller) {
      Intent data = new Intent();
      data.putExtra("intent_question_bank_collect_refresh", true);
      setResult(1, data);
    }
    finish();
  }

  private void initExamResult(TestPaperResultBean.DataBean getData) {
    int totalScore = getData.getPaper_info().getScore();
    int doScore = getData.getResult_info().getScore();

    // Integer percentage, truncated: 45 of 60 gives 4500 / 60 = 75, and 2 of 3 gives 66.
    long progress = doScore * 100 / totalScore;
    tv_exam_result_title.setText(getData.getPaper_info().getTitle());
    cpb_exam_result_progress.setProgress((int) progress);
    tv_exam_result_get_score.setText(doScore + "");
    tv_exam_result_get_score_unit.setText("分");
    tv_exam_result_describe.setVisibility(View.GONE);
    tv_exam_result_total_score.setText("（试卷总分：" + totalScore + "分）");

    // Two columns with vertical scrolling turned off, so the score grid shows all of its rows
    // inside the summary.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rv_exam_result_score.setLayoutManager(gridLayoutManager);

    ExamResultScoreAdapter examResultScoreAdapter = new ExamResultScoreAdapter(this,
        ExamResultPersMerge.mergeByDisplayType(getData.getPers()));
    rv_exam_result_score.setAdapter(examResultScoreAdapter);

    int endTime = getData.getResult_info().getEndTime();
    int beginTime = getData.getResult_info().getBeginTime();

    // The limit row is hidden when there is no activity_testpaper or its limit is 0.
    if (getData.getActivity_testpaper() == null
        || getData.getActivity_testpaper().getPaper_limit_time() == 0) {
      ll_paper_limit_time.setVisibility(View.GONE);
    } else {
      ll_paper_limit_time.setVisibility(View.VISIBLE);
      tv_exam_result_limit_time.setTime(getData.getActivity_testpaper().getPaper_limit_time(), "limit");
    }
    // Time used is end minus begin in seconds: begin 1000 and end 2800 give 1800.
    tv_exam_result_use_time.setTime(endTime - beginTime, "use");
    tv_exam_result_submit_time.setText("交卷时间：" + TimeStampUtils.YearMonDayHourMin("" + endTime));

    tv_exam_result_back_question.setVisibility(View.VISIBLE);
    // The redo button is shown whenever has_redo is 1, whatever do_again is.
    if (getData.getHas_redo() == 1) {
      if (getData.getDo_again() == 1) {
        tv_exam_result_again_do.setVisibility(View.VISIBLE);
      } else {
        tv_exam_result_again_do.setVisibility(View.VISIBLE);
      }
    } else {
      tv_exam_result_again_do.setVisibility(View.GONE);
    }
    // The attempt picker appears only when there is more than one result.
    if (getData.getAll_results().size() <= 1) {
      fl_exam_result_do_time.setVisibility(View.GONE);
    } else {
      fl_exam_result_do_time.setVisibility(View.VISIBLE);
      tv_exam_result_do_time.setText(TimeStampUtils.YearMonDayHourMin2("" + endTime));
      tv_exam_result_do_time.setSelected(false);
      // Stored as the seconds string, the same form that is compared when another attempt is
      // picked.
      currentShowEndTime = endTime + "";

      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      rv_exam_result_times.setLayoutManager(layoutManager);
      ExamResultTimesAdapter adapter = new ExamResultTimesAdapter(this, getData.getAll_results());
      rv_exam_result_times.setAdapter(adapter);
      adapter.setOnItemClick(this);
    }
  }
}
