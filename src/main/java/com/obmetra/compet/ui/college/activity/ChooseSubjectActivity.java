/*
 * Lets the user edit their list of target subjects, the "my question bank" list, and save it to
 * the server. initData asks the presenter for section data, and getSectionData fills the left
 * category column and the editable list, keeping a separate baseline copy. Index 0 of the left
 * column shows the editable list, where items can be dragged to reorder or deleted. Other indexes
 * show that category's second-level subjects. An IntentQuestionBankBean posted on EventBus
 * replaces the working list. On back or save, the JSON of the baseline and working lists is
 * compared. If they differ, a dialog can send the subject codes through saveQuestionLabel, whose
 * success callback returns the list with result code 100.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.ChooseSubjectGradeOneAdapter;
import com.obmetra.compet.ui.college.adapter.ChooseSubjectGradeTwoMineAdapter;
import com.obmetra.compet.ui.college.adapter.ChooseSubjectSectionGradeOneAdapter;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.IntentQuestionBankBean;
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
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseSubjectActivity extends BaseActivity implements IContract.IView, ChooseSubjectGradeOneAdapter.onItem
        , OnItemDragListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_classOne)
    RecyclerView rvClassOne;
    @BindView(R.id.rv_classTwo)
    PullToRefreshRecyclerView rvClassTwo;
    @BindView(R.id.rv_classMine)
    RecyclerView rvClassMine;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    private ChooseSubjectGradeOneAdapter chooseSubjectAdapter;
    private ChooseSubjectSectionGradeOneAdapter chooseSubjectGradeTwoOtherAdapter;
    private ChooseSubjectGradeTwoMineAdapter chooseSubjectGradeTwoMineAdapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Left-column categories from the last section response; setOnItem reads it by the clicked
     * position.
     */
    private List<ChooseSubjectBean.DataBean.ListBean> list;
    /**
     * Baseline taken from categoryCourses on each successful load; the UI never edits it, so
     * compareOriListAndCurrentList uses it to decide whether anything changed.
     */
    private List<QuestionBankTabBean> originalQuestionBankTabBeanList = new ArrayList<>();
    /**
     * Working list behind the editable adapter; onItemChildClick removes from it directly, and
     * getSectionData and onMessageEvent replace it wholesale.
     */
    private List<QuestionBankTabBean> questionBankTabBeanList;
    /**
     * Subject codes for the save request, rebuilt in list order each time a dialog is shown.
     */
    private ArrayList<String> data;
    private IContract.IPresenter iPresenter;
    /**
     * The launching intent, reused as the result intent carrying the saved list back.
     */
    private Intent intent;
    private IntentQuestionBankBean intentQuestionBankBean = new IntentQuestionBankBean();//用来传递品类科目的bean

    private CommonLoadingDialog loadingDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_choose_subject;
    }

    @Override
    protected void initView() {

        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intent = this.getIntent();
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent because it is handed to rvClassTwo as its empty view rather
        // than added to a layout.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");

        LinearLayoutManager recyclerClassOneLayoutManager = new LinearLayoutManager(this);
        rvClassOne.setLayoutManager(recyclerClassOneLayoutManager);
        chooseSubjectAdapter = new ChooseSubjectGradeOneAdapter();
        rvClassOne.setAdapter(chooseSubjectAdapter);
        chooseSubjectAdapter.setOnItemClick(this);

        //我的题库标题
        View headerView = LayoutInflater.from(this).inflate(R.layout.sk_item_subject_grade_two_mine_head, null);
        LinearLayoutManager recyclerClassMineLayoutManager = new LinearLayoutManager(this);
        rvClassMine.setLayoutManager(recyclerClassMineLayoutManager);
        // The working list is still null here; the real data arrives later through setNewData.
        chooseSubjectGradeTwoMineAdapter = new ChooseSubjectGradeTwoMineAdapter(questionBankTabBeanList);
        rvClassMine.setAdapter(chooseSubjectGradeTwoMineAdapter);
        chooseSubjectGradeTwoMineAdapter.addHeaderView(headerView);
        //拖拽排序
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(chooseSubjectGradeTwoMineAdapter);
        ItemTouchHelper mRveItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mRveItemTouchHelper.attachToRecyclerView(rvClassMine);
        // Dragging is started only from the rl_subject view, and the true flag starts it on a long
        // press. compareOriListAndCurrentList compares lists in order, so a reorder alone counts
        // as an unsaved change.
        chooseSubjectGradeTwoMineAdapter.enableDragItem(mRveItemTouchHelper, R.id.rl_subject, true);

        //设置拖拽相关的Listener
        chooseSubjectGradeTwoMineAdapter.setOnItemDragListener(this);

        // Child clicks in this list are the per-item delete action handled in onItemChildClick.
        chooseSubjectGradeTwoMineAdapter.setOnItemChildClickListener(this);

        //其它题库
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        rvClassTwo.setLayoutManager(recyclerLayoutManager);
        chooseSubjectGradeTwoOtherAdapter = new ChooseSubjectSectionGradeOneAdapter(this);
        rvClassTwo.setAdapter(chooseSubjectGradeTwoOtherAdapter);
        rvClassTwo.setEmptyView(emptyLayout);


    }

    /**
     * Runs on the main thread because it updates the adapter. The baseline is left untouched, so
     * subjects changed elsewhere register as a modification when leaving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentQuestionBankBean intentQuestionBankBean) {
        questionBankTabBeanList = intentQuestionBankBean.getQuestionBankTabBeanList();
        this.intentQuestionBankBean.setQuestionBankTabBeanList(questionBankTabBeanList);
        //刷新我的题库科目
        chooseSubjectGradeTwoMineAdapter.setNewData(questionBankTabBeanList);

    }

    @Override
    protected void initData() {
        //加载科目数据
        iPresenter.getSectionData(LoginUtil.getEduToken());

    }


    @OnClick({R.id.iv_turn, R.id.tv_error, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same leave-or-ask logic as onBackPressed.
            case R.id.iv_turn://返回
                if (compareOriListAndCurrentList()) {
                    finish();
                } else {
                    showTurnDialog();
                }
                break;

            case R.id.tv_error:
                // Shows the loading view again; on a code-0 response getSectionData hides both the
                // loading and error views.
                isLoadingViewVisible(View.VISIBLE);
                //重新加载科目数据
                iPresenter.getSectionData(LoginUtil.getEduToken());
                break;

            case R.id.tv_save://保存
                // When nothing changed, saving is skipped and the page simply closes.
                if (compareOriListAndCurrentList()) {
                    finish();
                } else {
                    showSaveDialog();
                }

                break;


        }

    }

    /**
     * The IContract.IView callbacks this screen does not use are left with empty bodies.
     */
    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }


    @Override
    public void setOnItem(final View view, final int position) {
        // Only the category at the clicked index is read; its second-level entries feed the
        // other-subjects list.
        ChooseSubjectBean.DataBean.ListBean bean = list.get(position);

        chooseSubjectAdapter.setCheckable(position);

        // The adapter receives the current working list along with the category's entries.
        chooseSubjectGradeTwoOtherAdapter.setNewData(bean.getSecond(), questionBankTabBeanList);


        // Index 0 is the "mine" slot: it shows the editable list and hides the other list. For
        // example, tapping index 2 hides rvClassMine and shows rvClassTwo with that category's
        // entries.
        if (position == 0) {
            rvClassMine.setVisibility(View.VISIBLE);
            rvClassTwo.setVisibility(View.GONE);
        } else {
            rvClassMine.setVisibility(View.GONE);
            rvClassTwo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // At least one subject must remain. With two items, one delete succeeds and leaves one,
        // and the next delete is refused with a toast.
        if (questionBankTabBeanList.size() <= 1) {
            ToastsUtils.toastCenterDark(ChooseSubjectActivity.this, "目标科目不能少于一个");
            return;
        }
        questionBankTabBeanList.remove(position);
        // The whole list is redrawn after the removal.
        chooseSubjectGradeTwoMineAdapter.notifyDataSetChanged();
    }

    //    开始拖动
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    //    拖动结束
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    //    拖动中
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }


    @Override
    public void getError(String msg) {
        // Dismisses the save progress dialog in case a save was running, then swaps the loading
        // view for the error view so tv_error can retry.
        loadingDialog.cancel();
        LogcatUtil.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        llErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {
        loadingDialog.cancel();
        // Code 0 means the save succeeded: the working list goes into the extra "intent_tabBean",
        // and the screen finishes with result code 100.
        if (code == 0) {
            intentQuestionBankBean.setQuestionBankTabBeanList(questionBankTabBeanList);
            intent.putExtra("intent_tabBean", intentQuestionBankBean);
            this.setResult(100, intent);
            finish();
        } else {
            ToastsUtils.toastCenter(ChooseSubjectActivity.this, msg);
        }
    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {
        // The working list is reset to a new empty list on every response, including a non-zero
        // code.
        questionBankTabBeanList = new ArrayList<>();
        this.isLoadingViewVisible(View.GONE);

        // Stored before the code check, so setOnItem sees whatever list this response carried.
        this.list = list;
        if (code == 0) {
            this.isErrorViewVisible(View.GONE);

            chooseSubjectAdapter.setSubjectBeanList(list);

            // Marks the first category, the "mine" slot, as checked.
            chooseSubjectAdapter.setCheckable(0);

            originalQuestionBankTabBeanList.clear();
            // Each course becomes two separate beans, one in the baseline and one in the working
            // list. Editing the working list therefore never changes the baseline; courses A and B
            // yield [A, B] in both lists as distinct objects.
            for (int i = 0; i < categoryCourses.size(); i++) {
                originalQuestionBankTabBeanList.add(new QuestionBankTabBean(categoryCourses.get(i).getId(), categoryCourses.get(i).getName()));
                questionBankTabBeanList.add(new QuestionBankTabBean(categoryCourses.get(i).getId(), categoryCourses.get(i).getName()));
            }
            chooseSubjectGradeTwoMineAdapter.setNewData(questionBankTabBeanList);


        } else {
            this.isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(ChooseSubjectActivity.this, msg);
        }

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    /**
     * 获取我的题库我的管理页面列表数据
     */
    @Override
    public void getMyLearnQuestion() {

    }

    /**
     * 点击跳转某一个科目的题
     */
    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    /**
     * 支付完成后回调请求支付结果
     */
    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    /**
     * 获取做题详情页子目录列表数据
     */
    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    /**
     * 点击跳转解读考试题详情页
     */
    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    /**
     * 显示是否退出当前页面的提示DialogSystem
     */
    private void showTurnDialog() {
        // Collects subject codes in the current list order; a null working list is replaced by an
        // empty one, so the payload then holds no codes.
        data = new ArrayList<>();
        if (questionBankTabBeanList != null) {
            for (int i = 0; i < questionBankTabBeanList.size(); i++) {
                data.add(questionBankTabBeanList.get(i).getCode());
            }
        } else {
            questionBankTabBeanList = new ArrayList<>();

        }

        // The payload is built before the dialog opens, so it reflects the list as it was at that
        // moment.
        String json = new Gson().toJson(new QuestionBankTabBean.PostQuestionBankTabBean(data));
        LogcatUtil.d("传给后台", json);
        new CommonDialog(this).builder().setTitle(null).setMessage("你已经做了修改，是否要保存？").setCancelable(true)
                .setNegativeButton("不保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setPositiveButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存并退出当前页面
                if (LoginUtil.isLogin()) {
                    // The progress dialog stays up until saveQuestionLabel or getError cancels it.
                    loadingDialog.show();
                    iPresenter.saveQuestionLabel(LoginUtil.getEduToken(), json);

                } else {
                    // Without a login, no request is sent; the login screen opens and the dialog's
                    // save is not retried automatically.
                    LoginUtil.goActivityLogin(ChooseSubjectActivity.this, ChooseSubjectActivity.this);
                }

            }
        }).show();
    }


    private void showSaveDialog() {
        // Builds the same code payload as showTurnDialog.
        data = new ArrayList<>();
        if (questionBankTabBeanList != null) {
            for (int i = 0; i < questionBankTabBeanList.size(); i++) {
                data.add(questionBankTabBeanList.get(i).getCode());
            }
        } else {
            questionBankTabBeanList = new ArrayList<>();

        }

        String json = new Gson().toJson(new QuestionBankTabBean.PostQuestionBankTabBean(data));
        LogcatUtil.d("传给后台", json);
        final String finalJson = json;
        new CommonDialog(this).builder().setTitle(null).setMessage("你已经做了修改，是否要保存并退出？").setCancelable(true)
                .setNegativeButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginUtil.isLogin()) {
                            loadingDialog.show();
                            iPresenter.saveQuestionLabel(LoginUtil.getEduToken(), finalJson);

                        } else {
                            LoginUtil.goActivityLogin(ChooseSubjectActivity.this, ChooseSubjectActivity.this);
                        }
                    }
                }).setPositiveButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 就按钮和列表做下对比
     */
    private boolean compareOriListAndCurrentList() {
        // Both lists are serialized with Gson, so they are equal only if they hold the same beans
        // with the same fields in the same order. For example, [A, B] against [B, A] differs, and
        // the save prompt appears.
        String oriJson = new Gson().toJson(originalQuestionBankTabBeanList);
        String currentJson = new Gson().toJson(questionBankTabBeanList);
        LogcatUtil.d("我的题库修改前", oriJson);
        LogcatUtil.d("我的题库修改后", currentJson);
        if (oriJson.equals(currentJson)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with unsaved changes goes through the same prompt as the back icon.
        if (compareOriListAndCurrentList()) {
            finish();
        } else {
            showTurnDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pull-to-refresh list is destroyed and its reference dropped before the activity goes
        // away.
        if (rvClassTwo != null) {
            rvClassTwo.destroy();
            rvClassTwo = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 数据加载图
     */
    private void isLoadingViewVisible(int isVisibility) {

        // Guards against the bound loading view being null.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisibility);
        }


    }

    /**
     * 错误页面
     */
    private void isErrorViewVisible(int isVisibility) {

        // Guards against the bound error view being null.
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisibility);
        }


    }

}
