/*
 * Shows a question bank's catalog of tasks with title, progress, price and a buy button, filled
 * from the presenter's getQuestionDetail callback. The detail is requested again on every resume,
 * on a new intent, on the retry button and on a "刷新题库详情" EventBus message. Taps on a task come
 * back through setOnItem(boolean, OutLineBean), which checks login, purchase and expiry state,
 * publish status and runtime permissions before opening InterpretActivity for oral tasks or
 * H5CollegeQuestionActivity otherwise. The last tapped task is kept in outLineBean, so that after
 * a permission grant onRequestPermissionsResult and requestPermission can launch it. Most other
 * IContract.IView callbacks have empty bodies here.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.QuestionDetailFatherAdapter;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.OutLineBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.view.CircleProgressBar;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.PermissonTipDialog;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildQuestionBankDetailActivity extends BaseActivity implements
        IContract.IView,
        QuestionDetailFatherAdapter.onItem {
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.cpb_progress)
    CircleProgressBar cpbProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_finishQuestion)
    TextView tvFinishQuestion;
    @BindView(R.id.tv_totalQuestion)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Bank id from the "intent_questionId" extra, replaced in onNewIntent and sent with every
     * detail request.
     */
    private String questionId;
    private QuestionDetailFatherAdapter lessonIntroduceAdapter;
    /**
     * Rebuilt from scratch on every detail response, so earlier items are never carried over.
     */
    private List<OutLineBean> fatherList;
    /**
     * Built in initData; its next button reads outLineBean, which setOnItem assigns before the
     * dialog can be shown.
     */
    private PermissonTipDialog permissonTipDialog;
    /**
     * Last task tapped in the list; read later by the permission dialog and by requestPermission.
     */
    private OutLineBean outLineBean;

    /**
     * Views inside the empty-list layout inflated in initView.
     */
    private TextView tv_content;
    private ImageView iv_emptyIcon;

    /**
     * presenter
     */
    private IContract.IPresenter iPresenter;
    /**
     * Latest detail from the server, null until the first response; it is assigned even when the
     * response code is non-zero.
     */
    private QuestionDetailInfoBean questionDetailInfoBean = null;

    /**
     * Delivered on the main thread; only the message "刷新题库详情" triggers a reload, and any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新题库详情")) {
            //层级列表数据
            isLoadingViewVisible(View.VISIBLE);
            iPresenter.getQuestionDetail(LoginUtil.getEduToken(), questionId);
        }
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without a parent and given to the list as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iv_emptyIcon = emptyView.findViewById(R.id.iv_emptyIcon);
        tv_content = emptyView.findViewById(R.id.tv_content);
        iPresenter = new PresenterImpl(this);

        tvTopTitle.setText("目录");
        questionId = getIntent().getStringExtra("intent_questionId");
        // Overriding canScrollVertically to return false stops the list from scrolling vertically
        // by itself.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(mLinearLayoutManager);
        lessonIntroduceAdapter = new QuestionDetailFatherAdapter(this, questionId);
        rvList.setAdapter(lessonIntroduceAdapter);
        rvList.setEmptyView(emptyView);

        // The adapter reports clicks through both setOnItem overloads below.
        lessonIntroduceAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        //本次考试为视频监控考场，需授权获取以下权限！
        permissonTipDialog = new PermissonTipDialog(this).builder().setTitle("温馨提示").setMessage("本次考试为视频监控考场，需授权获取以下权限！")
                .setCancelable(true).setNextButton(v -> {

                    // Oral tasks (is_oral_task == 1) ask for storage and audio only; any other
                    // task asks for camera, storage and audio.
                    if (outLineBean.getIs_oral_task() == 1) {
                        PermissionDialogUtil.requestStorageAndAudioPermission(this);
                    } else {
                        PermissionDialogUtil.requestCameraAndStorageAndAudioPermission(this);
                    }

                });
    }

    /**
     * Handles the back icon, the buy button and the retry button.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_pay, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_pay:
                //立即购买
                if (NoFastClickUtils.isFastClick())
                    return;
                // A tap from a user who is not logged in opens the login screen and goes no
                // further.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this);
                    return;
                }
                // Taps before the first detail response are ignored.
                if (questionDetailInfoBean == null)
                    return;
                // Decision order: expired bank shows a "not for sale" toast; is_can_join 0 with
                // is_need_contest 0 shows the server's reason if it is not empty; is_can_join 0
                // with any other is_need_contest opens the contest dialog; any non-zero
                // is_can_join opens the order screen. Example: is_can_join 0 and is_need_contest 2
                // lead to joinCompetition.
                if (questionDetailInfoBean.isCourseNonExpired()) {
                    switch (questionDetailInfoBean.getIs_can_join()) {
                        case 0:
                            //不能进入立即购买
                            switch (questionDetailInfoBean.getIs_need_contest()) {
                                case 0:
                                    if (!questionDetailInfoBean.getReason().equals("")) {
                                        ToastsUtils.toastCenter(this, questionDetailInfoBean.getReason());
                                    }
                                    break;
                                default:
                                    //订单是否带竞赛
                                    joinCompetition();
                                    break;
                            }
                            break;
                        default:
                            //可以进入立即购买
                            Intent intent = new Intent(this, SubmitQuestionOrderActivity.class);
                            // The whole detail bean travels to the order screen as an extra.
                            intent.putExtra("intent_question_detail_bean", questionDetailInfoBean);
                            startActivity(intent);
                            break;
                    }
                } else {
                    ToastsUtils.toastCenter(this, "题库暂不支持购买，有疑问请联系客服");
                }
                break;
            // Retry: show the loading view and request the same bank again.
            case R.id.btn_error:
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionDetail(LoginUtil.getEduToken(), questionId);
                break;
        }
    }

    /**
     * The empty callbacks here and below belong to the shared view interface, and this screen
     * takes no action for them.
     */
    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    /**
     * A failed request logs the message, hides the loading view and shows the error view with its
     * retry button.
     */
    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Only hides the loading and error views.
     */
    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
    }

    @Override
    public void getQuestionDetail(int code, String msg, List<OutLineBean> taskList, QuestionDetailInfoBean dataBean) {
        fatherList = new ArrayList<>();
        isLoadingViewVisible(View.GONE);
        questionDetailInfoBean = dataBean;
        // Code 0 means success; any other code shows the error view and the server message.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            //课程标题/学习进度
            tvTitle.setText(dataBean.getTitle());
            tvFinishQuestion.setText(dataBean.getLearnedNum());
            tvTotalQuestion.setText(dataBean.getTaskNum());
            cpbProgress.setProgress(dataBean.getStudySpeed());
            // Example: a study speed of 40 sets the ring to 40 and the label to "40%".
            tvProgress.setText(dataBean.getStudySpeed() + "%");


            tvPrice.setText("¥" + dataBean.getPrice());
            // is_full 0 enables the button as "立即购买"; any other value disables it as "已报满".
            if (dataBean.getIs_full() == 0) {
                tvPay.setEnabled(true);
                tvPay.setText("立即购买");
            } else {
                tvPay.setEnabled(false);
                tvPay.setText("已报满");
            }
            // Each task is copied into a new OutLineBean with its fields taken over and the sixth
            // constructor argument fixed to true.
            for (int i = 0; i < taskList.size(); i++) {
                OutLineBean taskListBean = taskList.get(i);
                fatherList.add(new OutLineBean(
                        taskListBean.getId(),
                        taskListBean.getType(),
                        taskListBean.getTitle(),
                        taskListBean.getList(),
                        taskListBean.getTaskResult(),
                        true,
                        taskListBean.getTask_url(),
                        taskListBean.getIs_screen(),
                        taskListBean.getIs_monitor(),
                        taskListBean.getMonitor_rule(),
                        taskListBean.getDoTimes(),
                        taskListBean.getIs_oral_task(),
                        taskListBean.getStatus() //标记是否发布
                ));
            }
            // Paid bank and non-member: the price bar is shown and the adapter gets false; a free
            // bank or a member hides the bar and passes true. Example: isFree 0 with is_member
            // true hides the bar and passes true.
            if (dataBean.getIsFree() == 0 && !dataBean.isIs_member()) {
                //课程为收费情况，并且非会员
                llPrice.setVisibility(View.VISIBLE);
                lessonIntroduceAdapter.setNewData(fatherList, false);
            } else {
                //免费课程，或者是会员，隐藏价格布局
                llPrice.setVisibility(View.GONE);
                lessonIntroduceAdapter.setNewData(fatherList, true);
            }
        } else {
            //请求失败提示
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(ChildQuestionBankDetailActivity.this, msg);
        }
    }

    public void getQuestionDoingOrDid(int code, String msg, int page, List<BaseQuestionOneBean> dataBean) {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String msg, int page, List<BaseQuestionThreeBean> dataBean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<BaseQuestionOneBean> dataBean) {

    }

    public void getMyCollectQuestionDetail(int code, String msg, int page, List<BaseQuestionTwoBean> dataBean) {

    }

    public void getQuestionBank(int code, String msg, String title, String sub_title, List<QuestionBankTabBean> dataBean) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String msg, String aliPayBean) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void createQuestionOrder(int code, String msg, String no_pay_order_id) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void createQuestionOrderDetail(int code, String msg, String no_pay_order_id, String title, List<UseTimeBean> use_times) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int page, String title, List<InterpretExamQuestionBean.DataBean.TranslateBean> translate) {
    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    public void interpretExamStatus(int code, String msg, int examCount, String testId, InterpretExamStatusBean.DataBean.TestpaperDataBean data
            , String testName, String title, String colorId, String subject, String use_top_timer) {
    }


    /**
     * 点击条目
     *
     * @param view
     * @param position
     */
    @Override
    public void setOnItem(View view, int position) {
        // Passes the tapped position to the adapter's setSelection.
        lessonIntroduceAdapter.setSelection(position);
    }

    /**
     * 点击条目
     *
     * @param isItemLock   (false:上锁，true:解锁)
     * @param outLineBean
     */
    @Override
    public void setOnItem(boolean isItemLock, OutLineBean outLineBean) {
        // Stored before the fast-click and login checks, so the permission flow later acts on this
        // task even if this tap itself is dropped.
        ChildQuestionBankDetailActivity.this.outLineBean = outLineBean;
        if (NoFastClickUtils.isFastClick())
            return;
        if (!LoginUtil.isLogin()) {
            // Uses LoginUtil.login() here, while the buy button calls goActivityLogin.
            LoginUtil.login();
            return;
        }
        // A locked task follows the same decision as the buy button, but where joining is allowed
        // it shows "请先购买题库" instead of opening the order screen; the inner isCourseNonExpired
        // check repeats the outer one.
        if (!isItemLock) {      //为需要购买的课程显示，点击出提示购买框
            if (questionDetailInfoBean.isCourseNonExpired()) {
                switch (questionDetailInfoBean.getIs_can_join()) {
                    case 0:
                        switch(questionDetailInfoBean.getIs_need_contest()){
                            case 0:
                                if(!questionDetailInfoBean.getReason().equals("")){
                                    ToastsUtils.toastCenter(this,questionDetailInfoBean.getReason());
                                }
                                break;
                            default:
                                //订单是否带竞赛
                                joinCompetition();
                                break;
                        }
                        return;
                    default:
                        if (questionDetailInfoBean.isCourseNonExpired()) {
                            ToastsUtils.toastCenter(this, "请先购买题库");
                            return;
                        }
                        break;
                }
            } else {
                ToastsUtils.toastCenter(this, "题库暂不支持购买，有疑问请联系客服");
                return;
            }
        }
        // An unlocked task whose membership has expired stops here with a toast.
        if (isItemLock && !questionDetailInfoBean.isMemberNonExpired()) {
            //会员过期
            ToastsUtils.toastCenter(ChildQuestionBankDetailActivity.this, "您购买的题库已过有效期，有疑问请联系客服");
            return;
        }

        // Only the exact status "published" lets a task open.
        if (!outLineBean.getStatus().equals("published")) {
            //未发布
            ToastsUtils.toastCenter(this, "该任务尚未发布，敬请期待");
            return;
        }

        // Oral tasks need storage and audio; with them InterpretActivity opens with course id,
        // task id and title, without them the tip dialog is shown in mode 2. Both paths return, so
        // oral tasks never reach the H5 launch below.
        if (outLineBean.getIs_oral_task() == 1) {
            //口译
            if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO)) {
                Intent intent0 = new Intent(this, InterpretActivity.class);
                intent0.putExtra("intent_questionCourseId", questionDetailInfoBean.getCourseId());
                intent0.putExtra("intent_questionTaskId", outLineBean.getId());
                intent0.putExtra("intent_questionTaskTitle", outLineBean.getTitle());
                startActivity(intent0);
            } else {
                permissonTipDialog.setPermission(2).show();
            }
            return;
        }

        // is_monitor is compared as the string "1"; a monitored task without camera, storage and
        // audio shows the tip dialog in mode 1, and unmonitored tasks skip this check.
        if (outLineBean.getIs_monitor().equals("1")) {
            if (!PermissionDialogUtil.isPermissionStart(ChildQuestionBankDetailActivity.this, ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO)) {
                permissonTipDialog.setPermission(1).show();
                return;
            }
        }
        // Opens the task page with source 1, its URL, screen and monitor flags, the monitor rule
        // cast to Serializable, the bank's timer, the task id and the number of attempts.
        Intent intent = new Intent(ChildQuestionBankDetailActivity.this, H5CollegeQuestionActivity.class);
        intent.putExtra("intent_questionSource", 1);
        intent.putExtra("intent_questionUrl", outLineBean.getTask_url());
        intent.putExtra("intent_question_is_screen", outLineBean.getIs_screen());
        intent.putExtra("intent_question_is_monitor", outLineBean.getIs_monitor());
        intent.putExtra("intent_questionSpace", (Serializable) outLineBean.getMonitor_rule());
        intent.putExtra("intent_questionTimer", questionDetailInfoBean.getTimer());
        intent.putExtra("intent_questionTaskId", outLineBean.getId());
        intent.putExtra("intent_questionDoTime", outLineBean.getDoTimes());
        startActivity(intent);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_child_question_bank_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so progress and counts are fetched again after the user comes back
        // from a task screen.
        isLoadingViewVisible(View.VISIBLE);
        iPresenter.getQuestionDetail(LoginUtil.getEduToken(), questionId);
    }

    /**
     * @param intent 重新获取题库详情
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isLoadingViewVisible(View.VISIBLE);
        // The new intent's id replaces questionId before the request is made.
        questionId = intent.getStringExtra("intent_questionId");
        iPresenter.getQuestionDetail(LoginUtil.getEduToken(), questionId);
    }

    /**
     * 加载中显示
     *
     * @param loadingViewCode View.GONE, View.VISIBLE
     */
    private void isLoadingViewVisible(int loadingViewCode) {
        // Does nothing while the view field is null.
        if (llLoadingView != null)
            llLoadingView.setVisibility(loadingViewCode);
    }

    /**
     * 加载失败显示
     *
     * @param errorViewCode View.GONE, View.VISIBLE
     */
    private void isErrorViewVisible(int errorViewCode) {
        if (llErrorView != null)
            llErrorView.setVisibility(errorViewCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only on Android 6.0 and later, and only the first result is checked; an empty result
        // array changes nothing. A grant goes to requestPermission, which checks the whole set
        // again, and a denial offers the settings dialog for that request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    //展示提示框
                    goSetting(requestCode);
                }
            }
        }
    }

    /**
     * 显示去授权弹框提示
     *
     * @param requestCode
     */
    private void goSetting(int requestCode) {
        // The message comes from PermissionDialogUtil.getMapValue for the request code; the dialog
        // cannot be cancelled, "取消" only closes it and "去设置" opens the app's permission settings.
        CommonDialog commomDialog = new CommonDialog(this).builder()
                .setTitle(null)
                .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                .setCancelable(false)
                .setNegativeButton("取消", v -> {
                })
                .setPositiveButton("去设置", v -> {
                    //跳转到应用的权限设置界面
                    PermissionDialogUtil.goToAppSetting(this);
                });
        commomDialog.show();
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Nothing has been tapped yet, so there is no task to open.
        if (outLineBean == null)
            return;
        // Repeats the launch step of setOnItem; if the set is still incomplete it asks again
        // instead of showing the tip dialog.
        if (outLineBean.getIs_oral_task() == 1) {
            if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO)) {
                Intent intent0 = new Intent(this, InterpretActivity.class);
                intent0.putExtra("intent_questionCourseId", questionDetailInfoBean.getCourseId());
                intent0.putExtra("intent_questionTaskId", outLineBean.getId());
                intent0.putExtra("intent_questionTaskTitle", outLineBean.getTitle());
                startActivity(intent0);
            } else {
                PermissionDialogUtil.requestStorageAndAudioPermission(this);
            }
        } else {
            // The non-oral branch checks camera, storage and audio without looking at is_monitor.
            if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO)) {
                Intent intent = new Intent(this, H5CollegeQuestionActivity.class);
                intent.putExtra("intent_questionSource", 1);
                intent.putExtra("intent_questionUrl", outLineBean.getTask_url());
                intent.putExtra("intent_question_is_screen", outLineBean.getIs_screen());
                intent.putExtra("intent_question_is_monitor", outLineBean.getIs_monitor());
                intent.putExtra("intent_questionSpace", (Serializable) outLineBean.getMonitor_rule());
                intent.putExtra("intent_questionTimer", questionDetailInfoBean.getTimer());
                intent.putExtra("intent_questionTaskId", outLineBean.getId());
                intent.putExtra("intent_questionDoTime", outLineBean.getDoTimes());
                startActivity(intent);
            } else {
                PermissionDialogUtil.requestCameraAndStorageAndAudioPermission(this);
            }
        }

    }

    /**
     * 需要报名竞赛弹框
     */
    private void joinCompetition() {
        // Confirming opens the contest page with the bank's contest id as "c_id"; cancelling only
        // closes the dialog.
        CommonDialog commomDialog = new CommonDialog(this).builder()
                .setTitle("提示")
                .setMessage("请先报名竞赛哦～")
                .setCancelable(true)
                .setNegativeButton("取消", v -> {
                })
                .setPositiveButton("报名竞赛", v -> {
                    Intent intent = new Intent(this, CompeteCommentDetailActivity.class);
                    intent.putExtra("c_id", questionDetailInfoBean.getContest_id());
                    startActivity(intent);
                });
        commomDialog.show();
    }

    /**
     * 释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
