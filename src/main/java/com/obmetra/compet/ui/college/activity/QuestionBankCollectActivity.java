/*
 * Shows the user's collected question banks as a paged list with pull-to-refresh and load-more.
 * Pages are fetched one at a time through the presenter, and results come back through
 * getMyCollectQuestion or getError. page tracks the last page requested: refresh and retry reset
 * it to 1, load-more advances it, and a failed response steps it back. onResume reloads from page
 * 1 when a shared mutation counter has moved since the last check. Tapping an item opens its
 * detail screen for a result, and the count that comes back either updates that item or removes it
 * when it falls to zero.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.QuestionBankCollectAdapter;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionBankListBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.QuestionBankCollectRefreshNotifier;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class QuestionBankCollectActivity extends BaseActivity implements
    IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
    QuestionBankCollectAdapter.OnItem {

  @BindView(R.id.rv_lesson_list)
  PullToRefreshRecyclerView rvLessonList;
  @BindView(R.id.ll_loading_view)
  LinearLayout llLoadingView;
  @BindView(R.id.tv_error_message)
  TextView tvErrorMessage;
  @BindView(R.id.tv_error)
  TextView tvError;
  @BindView(R.id.ll_error_view)
  LinearLayout llErrorView;

  @BindView(R.id.iv_top_turn)
  ImageView ivTopTurn;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;


  /**
   * 1-based page of the last request; totalPager holds the page count from the latest successful
   * response and stays 0 until one arrives.
   */
  private int page = 1;
  private int totalPager;
  private IContract.IPresenter iPresenter;
  private QuestionBankCollectAdapter questionBankCollectAdapter;
  /**
   * The item opened last. onActivityResult edits or removes this same object, so it must already
   * be set when the detail screen returns.
   */
  private QuestionBankCollectBean.DataBean.FavoritesBean favoritesBean;

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_question_bank_collect;
  }

  private View emptyLayout;
  private ImageView iv_emptyImage;
  private TextView tv_emptyContent;

  @Override
  protected void initView() {
    tvTopTitle.setText("收藏的题");
    // Inflated with no parent so it can be handed to the list through setEmptyView further down.
    emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
    iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
    tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
    emptyLayout.setBackgroundResource(R.drawable.transparent_background);
    iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
    tv_emptyContent.setText("还没有收藏的题库");

    // The presenter reports back to this activity through the IView callbacks below.
    iPresenter = new PresenterImpl(this);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    rvLessonList.setLayoutManager(manager);
    questionBankCollectAdapter = new QuestionBankCollectAdapter(this);
    rvLessonList.setAdapter(questionBankCollectAdapter);
    questionBankCollectAdapter.setOnItemClick(this);
    rvLessonList.setEmptyView(emptyLayout);
    rvLessonList.setPullRefreshEnabled(true);
    rvLessonList.setLoadMoreEnabled(true);
    rvLessonList.setRefreshAndLoadMoreListener(this);
  }

  @Override
  protected void initData() {
    // Requests the first page; getMyCollectQuestion or getError hides the loading view when the
    // reply arrives.
    iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
  }

  /**
   * The last mutation sequence seen; -1 means none has been recorded yet.
   */
  private long mSeenCollectMutationSeq = -1L;

  @Override
  protected void onResume() {
    super.onResume();
    long seq = QuestionBankCollectRefreshNotifier.currentMutationSeq();
    // The first resume only records the baseline and does not fetch; the first page comes from
    // initData.
    if (mSeenCollectMutationSeq < 0) {
      mSeenCollectMutationSeq = seq;
      return;
    }
    // Any change triggers a reload, not only an increase. Example: the counter reads 5 against a
    // baseline of 4, so page resets to 1 and the no-more flag is cleared, which lets load-more
    // work again.
    if (seq != mSeenCollectMutationSeq) {
      mSeenCollectMutationSeq = seq;
      page = 1;
      if (rvLessonList != null) {
        rvLessonList.setNoMoreDate(false);
      }
      iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
    }
  }

  @Override
  public void onRecyclerViewRefresh() {
    page = 1;
    iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
  }

  @Override
  public void onRecyclerViewLoadMore() {
    // Example: with totalPager 3 and page 3, page becomes 4 and exceeds the total, so only the
    // no-more flag is set and no request is sent.
    page++;
    if (page > totalPager) {
      rvLessonList.setNoMoreDate(true);
    } else {
      iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
    }
  }

  @Override
  public void setOnItem(QuestionBankCollectBean.DataBean.FavoritesBean favoritesBean) {
    this.favoritesBean = favoritesBean;
    Intent intent = new Intent(QuestionBankCollectActivity.this,
        QuestionBankCollectDetailActivity.class);
    intent.putExtra("intent_questionId", favoritesBean.getId());
    intent.putExtra("intent_question_bank_collect_num", favoritesBean.getNum());
    // Request code 1 is the value onActivityResult checks for.
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 1 is handled here; any other result leaves the list unchanged.
    if (requestCode == 1 && resultCode == 1) {
      int num = data.getIntExtra("intent_question_bank_collect_num", 0);
      // The stored count is a string, so the returned int is converted before comparing. Example:
      // stored "5" with 5 returned means nothing changed.
      if (favoritesBean.getNum().equals(String.valueOf(num))) {

      } else {
        // A returned 0, which is also the default when the extra is absent, removes the item. Any
        // other count, for example 3 against "5", replaces the stored value and redraws the list.
        if (num == 0) {
          questionBankCollectAdapter.removeQuestion(favoritesBean);
        } else {
          favoritesBean.setNum(String.valueOf(num));
          questionBankCollectAdapter.notifyDataSetChanged();
        }
      }
    }
  }


  @OnClick({R.id.iv_top_turn, R.id.tv_error})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_top_turn:
        finish();
        break;
      case R.id.tv_error:
        // Retry shows the loading view and restarts from page 1; the error view stays visible
        // until a successful response hides it.
        isLoadingViewVisible(View.VISIBLE);
        page = 1;
        iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
        break;
    }
  }

  @Override
  public void getError(String msg) {
    LogcatUtil.d("请求失败", msg);
    isLoadingViewVisible(View.GONE);
    // Ends any refresh or load-more in progress, then steps back a failed load-more page so the
    // next load-more asks for it again. Example: page 2 fails, page becomes 1, and the next
    // load-more requests 2.
    refreshUI();
    if (page > 1) {
      page--;
    }
    isErrorViewVisible(View.VISIBLE);
  }

  /**
   * This screen only calls getMyCollectQuestion on the presenter, so this and the other contract
   * callbacks below have empty bodies.
   */
  @Override
  public void getError(String msg, int tag) {

  }

  @Override
  public void getMyLearnQuestion() {

  }

  @Override
  public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
    // Both indicators are cleared whether the request succeeded or failed.
    isLoadingViewVisible(View.GONE);
    refreshUI();
    if (code == 200) {
      isErrorViewVisible(View.GONE);
      this.totalPager = totalPage;
      // Page 1 replaces the adapter's data, which covers refresh, retry and the resume reload;
      // later pages are appended.
      if (page == 1) {
        questionBankCollectAdapter.setNewData(list);
      } else {
        questionBankCollectAdapter.loadMore(list);
      }
      // A single-page result cannot load more. For longer lists, onRecyclerViewLoadMore sets this
      // flag once page passes totalPager.
      if (totalPage == 1 && rvLessonList != null) {
        rvLessonList.setNoMoreDate(true);
      }
    } else {
      // Non-200 codes are handled like getError, and the server's message is also shown in a
      // centered toast.
      if (page > 1) {
        page--;
      }
      isErrorViewVisible(View.VISIBLE);
      ToastsUtils.toastCenter(this, msg);
    }
  }

  @Override
  public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

  }

  @Override
  public void createQuestionBankFreeOrder(int code, String msg) {

  }

  @Override
  public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

  }

  @Override
  public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

  }

  @Override
  public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

  }

  @Override
  public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

  }

  @Override
  public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

  }

  @Override
  public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

  }

  @Override
  public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

  }

  @Override
  public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

  }

  @Override
  public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

  }

  @Override
  public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

  }

  @Override
  public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

  }

  @Override
  public void saveQuestionLabel(int code, String msg) {

  }

  @Override
  public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

  }

  @Override
  public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

  }

  @Override
  public void buyLessons(int code, String msg) {

  }

  @Override
  public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

  }

  @Override
  public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

  }

  @Override
  public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

  }

  @Override
  public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

  }

  /**
   * Finishes whichever indicator is active, checking load-more first; if neither is active,
   * nothing happens. The null check covers replies that arrive after onDestroy has cleared the
   * list.
   */
  public void refreshUI() {
    if (rvLessonList != null) {
      if (rvLessonList.isLoading()) {
        rvLessonList.loadMoreComplete();
      } else {
        if (rvLessonList.isRefreshing()) {
          rvLessonList.refreshComplete();
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != rvLessonList) {
      // The list is destroyed and dropped, and refreshUI skips it from then on.
      rvLessonList.destroy();
      rvLessonList = null;
    }
  }

  /**
   * 控制加载中View的显示与隐藏
   */
  private void isLoadingViewVisible(int show) {
    // Null-safe, so it can be called before binding or after the view fields have been cleared.
    if (null != llLoadingView) {
      llLoadingView.setVisibility(show);
    }
  }

  /**
   * 控制 错误View的显示和隐藏
   */
  private void isErrorViewVisible(int show) {
    if (null != llErrorView) {
      llErrorView.setVisibility(show);
    }
  }
}
