/*
 * Shows one question bank fetched by `questionId` and routes the user into its tasks. The
 * presenter's `getQuestionBankDetail` callback fills the header, tags, price, bound contest, task
 * list and one of two bottom bars. It also stores `questionDetailInfoBean` and `currentTaskBean`,
 * which every click handler later reads. A task row tap or the bottom start button sets
 * `doingTaskBean` and goes through `joinQuestionBank`, which checks login, membership, expiry,
 * task state and task type before opening a page. Oral and monitored tasks may first pass through
 * a permission tip dialog, a system request, a go-to-settings dialog and a recheck in `onResume`
 * driven by `waitingPermissionFromSettings`. The detail is requested again on every resume, on a
 * new intent, on a matching `EventBus` message and on the error retry button.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.QuestionDetailTaskAdapter;
import com.obmetra.compet.ui.college.adapter.QuestionTagAdapter;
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
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.LinkUsExclusiveDialog;
import com.obmetra.compet.ui.college.view.PermissonTipDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.activity.AttachDownloadActivity;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract to receive its callbacks, and the task adapter's
 * `onItem` so row taps land in `setOnItem`.
 */
public class QuestionBankDetailActivity extends BaseActivity implements IContract.IView
        , QuestionDetailTaskAdapter.onItem {


    /***********************组件区域*************************/

    @BindView(R.id.iv_question_cover)
    ImageView iv_question_cover;
    @BindView(R.id.rv_question_tag)
    RecyclerView rv_question_tag;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;
    //副标题
    @BindView(R.id.tv_question_subtitle)
    TextView tv_question_subtitle;
    //题库描述
    @BindView(R.id.tv_question_describe)
    TextView tv_question_describe;
    @BindView(R.id.tv_question_price)
    TextView tv_question_price;
    @BindView(R.id.tv_question_time)
    TextView tv_question_time;
    @BindView(R.id.rl_link_compete)
    RelativeLayout rl_link_compete;
    @BindView(R.id.iv_compete_image)
    ImageView iv_compete_image;
    @BindView(R.id.tv_compete_title)
    TextView tv_compete_title;
    @BindView(R.id.tv_compete_detail)
    TextView tv_compete_detail;

    //套题数量
    @BindView(R.id.tv_task_count)
    TextView tv_task_count;
    /**
     * Shown instead of `rv_task_list` when the response carries zero tasks; `initView` sets its
     * image and text once.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_emptyImage)
    ImageView iv_emptyImage;
    @BindView(R.id.tv_emptyContent)
    TextView tv_emptyContent;
    /**
     * Its layout manager refuses vertical scrolling, so the list never scrolls its rows by itself.
     */
    @BindView(R.id.rv_task_list)
    PullToRefreshRecyclerView rv_task_list;

    //已购买
    @BindView(R.id.rl_bottom_buy)
    RelativeLayout rl_bottom_buy;
    @BindView(R.id.tv_bottom_first_question)
    TextView tv_bottom_first_question;
    @BindView(R.id.tv_bottom_start_do_question)
    TextView tv_bottom_start_do_question;
    //未购买
    @BindView(R.id.rl_bottom_no_buy)
    RelativeLayout rl_bottom_no_buy;
    /**
     * Receives the same price span as `tv_question_price`, and is hidden or shown together with
     * it.
     */
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_bottom_need_join_compete)
    TextView tv_bottom_need_join_compete;
    @BindView(R.id.tv_bottom_pay)
    TextView tv_bottom_pay;

    /**
     * Visible only when the detail carries a non-empty assistant QR code; tapping it opens a
     * dialog with that code.
     */
    @BindView(R.id.iv_service)
    ImageView iv_service;
    /**
     * Loading and error overlays are toggled through `isLoadingViewVisible` and
     * `isErrorViewVisible`, which skip the change when the view is null.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Retry control: tapping it shows the loading overlay and requests the detail again.
     */
    @BindView(R.id.tv_error)
    TextView tvError;

    /***********************参数区域*************************/

    private IContract.IPresenter iPresenter;

    /**
     * Built once in `initData`; its next button calls `requestPermission`. Before each show,
     * `joinQuestionBank` passes 2 via `setPermission` for oral tasks and 1 for monitored exams.
     */
    private PermissonTipDialog permissonTipDialog;
    /**
     * Rebuilt on every `goSetting` call; the field is kept so a still-showing instance can be
     * cancelled first and closed from `dismissAllPermissionDialogs`.
     */
    private CommonDialog permissionSettingDialog;

    /**
     * Feeds the horizontal tag row; its list is replaced on each response that has tags.
     */
    private QuestionTagAdapter questionTagAdapter;
    /**
     * Its list is replaced on every rendered response, with a flag saying whether the user is a
     * member.
     */
    private QuestionDetailTaskAdapter questionDetailTaskAdapter;

    /**
     * Read from the launch intent and replaced in `onNewIntent` only when the new extra is
     * non-empty. Every detail request and the task adapter use it.
     */
    private String questionId;
    /**
     * Taken from the launch intent and passed unchanged to the free-order request and to the
     * submit-order page.
     */
    private String ces;
    /**
     * Null until the first detail callback. After that it is overwritten by every callback,
     * whatever its code, and read by all click handlers and permission helpers.
     */
    private QuestionDetailInfoBean questionDetailInfoBean = null;
    /** 从题库详情页点开始做的任务（考试/听说），权限通过后据此跳转 Activity */
    private QuestionBankDetailBean.DataBean.TaskBean doingTaskBean;
    /** 服务端返回的当前任务，底部「开始做题」按钮使用 */
    private QuestionBankDetailBean.DataBean.TaskBean currentTaskBean;
    /** 从应用设置返回后待重新检查权限（用户通过「去设置」被引导前设为 true） */
    private boolean waitingPermissionFromSettings = false;
    /* 是否正在打开提交订单页 */
    private boolean isOpeningSubmitOrder = false;
    /**
     * Built non-cancelable in `initView` and shown only while a free order is being created.
     * `closeDialog` closes it when the detail or an error arrives.
     */
    private CommonLoadingDialog loadingDialog;

    /***********************特有区域*************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only the `"刷新题库详情"` message triggers a reload; every other message falls through the
        // switch with no effect.
        switch (event.getMessage()) {
            case "刷新题库详情":
                // Shows the loading overlay before the request; `getQuestionBankDetail` and
                // `getError` hide it again.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionBankDetail(LoginUtil.getSaikrApiToken(), questionId);
                break;
        }
    }

    /***********************生命周期*************************/
    @Override
    protected int getActivityLayout() {
        // Layout that ButterKnife binds the `@BindView` fields against.
        return R.layout.activity_question_bank_detail;
    }

    @Override
    protected void initView() {
        // `EventBus` throws when the same subscriber registers twice, so registration is guarded;
        // `onDestroy` unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_empty.setBackgroundResource(R.drawable.transparent_background);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容");
        // The loading dialog cannot be dismissed by the user; only `closeDialog` closes it.
        loadingDialog = new CommonLoadingDialog(this)
                .builder()
                .setCancelable(false);
        // No detail request is sent here; the first one comes from `onResume`, which always runs
        // after creation.
        iPresenter = new PresenterImpl(this);
        //获取intent数据
        Intent intent = getIntent();
        // Null when the caller supplied no extra; a later `onNewIntent` may replace it.
        questionId = intent.getStringExtra("intent_questionId");
        ces = intent.getStringExtra("intent_ces");
        //初始化题库标签
        LinearLayoutManager llmTag = new LinearLayoutManager(this);
        llmTag.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_question_tag.setLayoutManager(llmTag);
        questionTagAdapter = new QuestionTagAdapter(this, 2);
        rv_question_tag.setAdapter(questionTagAdapter);
        //初始化题库list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_task_list.setLayoutManager(layoutManager);
        questionDetailTaskAdapter = new QuestionDetailTaskAdapter(this);
        rv_task_list.setAdapter(questionDetailTaskAdapter);
        // Row taps call back into `setOnItem` with the member flag the adapter was given and the
        // tapped task.
        questionDetailTaskAdapter.setOnItemClick(this);
        // 权限弹窗跳转应用设置后标记，返回时重新检查
        PermissionDialogUtil.setPermissionSettingCallback(() -> waitingPermissionFromSettings = true);
    }

    @Override
    protected void initData() {
        //开始答题
        permissonTipDialog = new PermissonTipDialog(this)
                .builder()
                .setTitle("温馨提示")
                .setMessage("本次考试为视频监控考场，需授权获取以下权限！")
                .setCancelable(true)
                .setNextButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestPermission();
                    }
                });
    }

    /***********************逻辑方法*************************/

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {
        // Closes the free-order loading dialog, because a successful free order ends by requesting
        // this detail.
        closeDialog();
        isLoadingViewVisible(View.GONE);
        this.questionDetailInfoBean = questionDetailInfoBean;
        // The task returned by the server is kept apart from the task chosen by an item click, so
        // a pending permission check still runs against the chosen task.
        this.currentTaskBean = curTask;
        // For code 1201 the user is logged out, the message is shown, and the detail is requested
        // again with whatever token `LoginUtil` now returns.
        if (code == 1201) {
            LoginUtil.logout(this, this);
            ToastsUtils.toastCenter(this, msg);
            iPresenter.getQuestionBankDetail(LoginUtil.getSaikrApiToken(), questionId);
        } else if (code == 200) {
            /**是否跳转其他网站 首先跳转，不执行后续逻辑*/
            String third_link = questionDetailInfoBean == null ? null : questionDetailInfoBean.getThird_link();
            if (openThirdLinkAndFinish(third_link)) {
                return;
            }

            //是否退出登录
            if (!questionDetailInfoBean.isIs_login()) {
                LoginUtil.logout(this, this);
            }
            isErrorViewVisible(View.GONE);
            //封面图
            GlideLoadUtils.getInstance().glideLoadImage(this, questionDetailInfoBean.getCover(), iv_question_cover, R.mipmap.place_question_image);
            //没有标签就隐藏
            if (questionDetailInfoBean.getTags().size() == 0) {
                rv_question_tag.setVisibility(View.GONE);
            } else {
                rv_question_tag.setVisibility(View.VISIBLE);
                questionTagAdapter.setNewList(questionDetailInfoBean.getTags());
            }

            tv_question_title.setText(questionDetailInfoBean.getTitle());
            // Subtitle and subject lines are hidden when the server sends an empty string rather
            // than being shown blank.
            if (questionDetailInfoBean.getSubtitle().equals("")) {
                tv_question_subtitle.setVisibility(View.GONE);
            } else {
                tv_question_subtitle.setVisibility(View.VISIBLE);
                tv_question_subtitle.setText(questionDetailInfoBean.getSubtitle());
            }
            if (questionDetailInfoBean.getSubjects().equals("")) {
                tv_question_describe.setVisibility(View.GONE);
            } else {
                tv_question_describe.setVisibility(View.VISIBLE);
                tv_question_describe.setText(questionDetailInfoBean.getSubjects());
            }
            // The yuan sign is shrunk to 70 percent and the digits keep full size; for a price of
            // 99 the text is "¥99" with only index 0 scaled. The same span object is set on both
            // price views.
            Spannable wordtoSpan = new SpannableString("¥" + questionDetailInfoBean.getPrice());
            wordtoSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_question_price.setText(wordtoSpan);
            //显示有效期
            tv_question_time.setText("题库有效期：" + questionDetailInfoBean.getCourse_expiry());
            //如果有二维码就显示客服icon
            if (!questionDetailInfoBean.getAssistantQrcode().equals("")) {
                iv_service.setVisibility(View.VISIBLE);
            } else {
                iv_service.setVisibility(View.GONE);
            }
            //底部购买区域-价格
            tv_bottom_price.setText(wordtoSpan);
            //绑定比赛信息
            if (questionDetailInfoBean.getStatus() == 1) {//绑定报名比赛
                rl_link_compete.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadRadiusImage(this, questionDetailInfoBean.getWeb_pic_big(), iv_compete_image, R.mipmap.place_lesson_image, 10);
                tv_compete_title.setText(questionDetailInfoBean.getContest_name());
                tv_compete_detail.setText(questionDetailInfoBean.getOrganiser());
            } else {//未绑定报名比赛
                rl_link_compete.setVisibility(View.GONE);
            }

            //数量
            tv_task_count.setText(Html.fromHtml("题库包含<font color='#22BFA7'>" + tasks.size() + "</font>套题："));

            // With zero tasks the empty view replaces the list, but the adapter below still
            // receives the empty list.
            if (tasks.size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                rv_task_list.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                rv_task_list.setVisibility(View.VISIBLE);
            }

            //1、已购买
            if (questionDetailInfoBean.isIs_member()) {
                rl_bottom_no_buy.setVisibility(View.GONE);
                rl_bottom_buy.setVisibility(View.VISIBLE);
                questionDetailTaskAdapter.setNewList(tasks, true, questionId);
                tv_question_price.setVisibility(View.GONE);
                tv_bottom_price.setVisibility(View.GONE);
                // With no current task the button is disabled and the task title is cleared.
                if (curTask != null) {
                    tv_bottom_first_question.setText(curTask.getTitle());
                    tv_bottom_start_do_question.setEnabled(true);
                    // A current task with `percent` 0 gets the start label; any other percent gets
                    // the continue label.
                    if (curTask.getPercent() == 0) {
                        tv_bottom_start_do_question.setText("开始做题");
                    } else {
                        tv_bottom_start_do_question.setText("继续做题");
                    }
                } else {
                    tv_bottom_first_question.setText("");
                    tv_bottom_start_do_question.setText("开始做题");
                    tv_bottom_start_do_question.setEnabled(false);
                }
            } else {
                rl_bottom_no_buy.setVisibility(View.VISIBLE);
                rl_bottom_buy.setVisibility(View.GONE);
                // The "need to join contest" notice appears only when joining is not allowed and
                // `is_need_contest` is 1.
                if (questionDetailInfoBean.getIs_can_join() == 1) {//可以加入
                    tv_bottom_need_join_compete.setVisibility(View.GONE);
                } else {//不可以加入
                    if (questionDetailInfoBean.getIs_need_contest() == 1) {//需要绑定
                        tv_bottom_need_join_compete.setVisibility(View.VISIBLE);
                    } else {//不需要绑定
                        tv_bottom_need_join_compete.setVisibility(View.GONE);
                    }

                }
                questionDetailTaskAdapter.setNewList(tasks, false, questionId);
                // Free banks hide both prices and label the button for joining; paid banks show
                // the price and the buy label. Both cases re-enable the button.
                if (questionDetailInfoBean.isFree()) {
                    tv_question_price.setVisibility(View.GONE);
                    tv_bottom_price.setVisibility(View.GONE);
                    tv_bottom_pay.setEnabled(true);
                    tv_bottom_pay.setText("加入题库");
                } else {
                    tv_question_price.setVisibility(View.VISIBLE);
                    tv_bottom_price.setVisibility(View.VISIBLE);
                    tv_bottom_pay.setEnabled(true);
                    tv_bottom_pay.setText("立即购买");
                }
                // Checked last, so a full bank disables the button and replaces its label whether
                // the bank is free or paid.
                if (questionDetailInfoBean.isIs_full()) {
                    tv_bottom_pay.setEnabled(false);
                    tv_bottom_pay.setText("注册量达到限额");
                }
            }

        } else {
            // Any code other than 1201 or 200 shows the error overlay with the server message and
            // also toasts it.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {
        // Code 1201 closes the loading dialog, logs out and opens login. Other non-200 codes close
        // the dialog and toast.
        if (code == 1201) {
            closeDialog();
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 200) {
            //创建题库免费订单成功
            iPresenter.getQuestionBankDetail(LoginUtil.getSaikrApiToken(), questionId);
        } else {
            closeDialog();
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void setOnItem(boolean is_member, QuestionBankDetailBean.DataBean.TaskBean task) {
        // The tapped task is stored before the shared entry point runs, so a later permission
        // result or return from settings still knows which task to open.
        this.doingTaskBean = task;
        //点击任务项
        joinQuestionBank(is_member);
    }

    @Override
    public void getError(String msg) {
        // Network or parse failures land here. The loading dialog and overlay are closed and the
        // error overlay with its retry button takes their place.
        closeDialog();
        Log.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(msg);
    }

    /***********************事件监听*************************/

    @Override
    protected void onResume() {
        // Cleared on every resume, so coming back from the submit-order page enables the buy
        // button again. The detail is refetched each time, so a purchase made elsewhere shows up
        // on return.
        super.onResume();
        isOpeningSubmitOrder = false;
        iPresenter.getQuestionBankDetail(LoginUtil.getSaikrApiToken(), questionId);

        //从设置返回后重新检查权限
        if (waitingPermissionFromSettings && doingTaskBean != null) {
            waitingPermissionFromSettings = false;
            dismissAllPermissionDialogs();
            requestPermission();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isLoadingViewVisible(View.VISIBLE);
        isErrorViewVisible(View.GONE);
        String intentQuestionId = intent.getStringExtra("intent_questionId");
        if (intentQuestionId != null && !intentQuestionId.isEmpty()) {
            questionId = intent.getStringExtra("intent_questionId");
        }
        iPresenter.getQuestionBankDetail(LoginUtil.getSaikrApiToken(), questionId);
    }

    //是否显示加载界面
    private void isLoadingViewVisible(int type) {
        // Does nothing when the loading view is not bound.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(type);
        }
    }

    //是否显示错误界面
    private void isErrorViewVisible(int type) {
        // Does nothing when the error view is not bound.
        if (llErrorView != null) {
            llErrorView.setVisibility(type);
        }
    }

    /**
     * Single click handler for the bottom bars, back arrow, service icon, contest card and retry
     * text, dispatched by view id.
     */
    @OnClick({R.id.tv_bottom_pay, R.id.iv_question_turn, R.id.iv_service, R.id.rl_link_compete, R.id.tv_bottom_start_do_question
            , R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_question_turn:
                finish();
                break;
            case R.id.iv_service:
                // The dialog shows the QR code from the last response.
                LinkUsExclusiveDialog linkUsExclusiveDialog = new LinkUsExclusiveDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setErCode(questionDetailInfoBean.getAssistantQrcode());
                linkUsExclusiveDialog.show();
                break;
            case R.id.rl_link_compete:
                Intent intent1 = new Intent(this, CompeteDetailActivity.class);
                // Opens the bound contest's detail page with its contest id.
                intent1.putExtra("c_id", questionDetailInfoBean.getContest_id());
                startActivity(intent1);
                break;
            case R.id.tv_bottom_pay:
                //避免重复创建订单
                if (isOpeningSubmitOrder || NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                //立即购买
                if (questionDetailInfoBean == null) return;
                // An expired bank cannot be bought at all, whatever its join state.
                if (questionDetailInfoBean.isCourseExpired()) {
                    ToastsUtils.toastCenter(this, "题库暂不支持购买，有疑问请联系客服");
                    return;
                }
                //如果不可以加入
                if (questionDetailInfoBean.getIs_can_join() == 0) {
                    //不需要绑定竞赛
                    if (questionDetailInfoBean.getIs_need_contest() == 0) {
                        if (!questionDetailInfoBean.getReason().equals("")) {
                            ToastsUtils.toastCenter(this, questionDetailInfoBean.getReason());
                        }
                    } else {
                        //报名状态 审核中则不能继续操作
                        if (questionDetailInfoBean.getStatus() == 0) {
                            if (!questionDetailInfoBean.getReason().equals("")) {
                                ToastsUtils.toastCenter(this, questionDetailInfoBean.getReason());
                            }
                        } else {
                            joinCompetition();
                        }
                    }
                    return;
                }
                // A free bank is joined directly: the loading dialog is shown and a free order is
                // created, whose callback then reloads this page. A paid bank opens the
                // submit-order page with the course id and `ces`.
                if (questionDetailInfoBean.isFree()) {
                    loadingDialog.show();
                    iPresenter.createQuestionBankFreeOrder(questionDetailInfoBean.getCourseId(), ces, LoginUtil.getSaikrApiToken());
                } else {
                    // Set before `startActivity` so rapid taps cannot open the submit page twice
                    // before this activity pauses.
                    isOpeningSubmitOrder = true;
                    Intent intent = new Intent(this, SubmitQuestionOrderActivity.class);
                    intent.putExtra("intent_questionId", questionDetailInfoBean.getCourseId());
                    intent.putExtra("intent_ces", ces);
                    startActivity(intent);
                }

                break;
            case R.id.tv_bottom_start_do_question:
                // The server's current task becomes the pending task, so the permission flow and
                // the routing below open that task. When it is null, `joinQuestionBank` stops at
                // its pending-task check.
                this.doingTaskBean = currentTaskBean;
                joinQuestionBank(questionDetailInfoBean.isIs_member());
                break;
            case R.id.tv_error:
                // Retry shows the loading overlay and requests the same bank again.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionBankDetail(LoginUtil.getSaikrApiToken(), questionId);
                break;
        }
    }

    /** 开始做题/点击任务的统一入口；下载、作业、口译、考试分别跳转对应页面 */
    private void joinQuestionBank(boolean is_member) {
        // Checks run in order: fast click, login, purchase state, membership expiry, pending task,
        // publish state, lock, then task type. The first failing check toasts or redirects and
        // returns.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        //未购买
        if (!is_member) {
            if (questionDetailInfoBean.isCourseExpired()) {
                ToastsUtils.toastCenter(this, "题库暂不支持购买，有疑问请联系客服");
                return;
            }
            //如果不可以加入
            if (questionDetailInfoBean.getIs_can_join() == 0) {
                //不需要绑定竞赛
                if (questionDetailInfoBean.getIs_need_contest() == 0) {
                    if (!questionDetailInfoBean.getReason().equals("")) {
                        ToastsUtils.toastCenter(this, questionDetailInfoBean.getReason());
                    }
                } else {
                    //报名状态 审核中则不能继续操作
                    if (questionDetailInfoBean.getStatus() == 0) {
                        if (!questionDetailInfoBean.getReason().equals("")) {
                            ToastsUtils.toastCenter(this, questionDetailInfoBean.getReason());
                        }
                    } else {
                        joinCompetition();
                    }
                }
                return;
            } else {
                //购买题库
                ToastsUtils.toastCenter(this, "请先购买题库");
                return;
            }
        }
        if (is_member) {//已购买，判断购买时长
            // Members whose membership has lapsed are stopped here even though the bank is marked
            // as bought.
            if (!questionDetailInfoBean.isMemberNonExpired()) {
                ToastsUtils.toastCenter(this, "您购买的题库已过有效期，有疑问请联系客服");
                return;
            }
        }

        // Reached from the bottom button when the server sent no current task.
        if (doingTaskBean == null) return;
        //任务status
        if (!doingTaskBean.getStatus().equals("published")) {
            ToastsUtils.toastCenter(this, "该任务尚未发布，敬请期待");
            return;
        }
        //任务解锁状态
        if (doingTaskBean.isLock()) {
            ToastsUtils.toastCenter(this, "暂未解锁");
            return;
        }
        //下载文档
        if (doingTaskBean.getType().equals("download")) {
            if (questionDetailInfoBean.getUse_new_question_android() == 0) {
                Intent intent = new Intent(this, H5CollegeQuestionActivity.class);
                intent.putExtra("intent_questionSource", 3);
                intent.putExtra("intent_questionUrl", doingTaskBean.getTask_url());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AttachDownloadActivity.class);
                intent.putExtra("intent_taskId", doingTaskBean.getTask_id());
                startActivity(intent);
            }
            return;
        }
        //作业(任务类别 homework)
        if (doingTaskBean.getType().equals("homework")) {
            if (questionDetailInfoBean.getUse_new_question_android() == 0) {
                Intent intent = new Intent(this, H5CollegeQuestionActivity.class);
                intent.putExtra("intent_questionSource", 5);
                intent.putExtra("intent_questionUrl", doingTaskBean.getTask_url());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ExamActivity.class);
                intent.putExtra("intent_questionSource", 5);
                intent.putExtra("intent_questionTaskId", doingTaskBean.getTask_id());
                intent.putExtra("intent_question_is_monitor", doingTaskBean.getIs_monitor());
                intent.putExtra("intent_CourseSetId", questionDetailInfoBean.getCourseSetId());
                startActivity(intent);
            }
            return;
        }
        //口译 activity(1-口译一，2-口译二)，未授权时先弹权限提示
        if (doingTaskBean.getIs_oral_task() == 1) {
            if (!PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO, false)) {
                permissonTipDialog.setPermission(2).show();
                return;
            }
            startOralActivity(InterpretActivity.class);
            return;
        } else if (doingTaskBean.getIs_oral_task() == 2) {
            if (!PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO, false)) {
                permissonTipDialog.setPermission(2).show();
                return;
            }
            startOralActivity(InterpretTwoActivity.class);
            return;
        }else {
            //是否需要监控
            if (needsMonitorPermission() && !PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO, requireAllFilesAccess())) {
                permissonTipDialog.setPermission(1).show();
                return;
            }
            startExamActivity();
        }
    }

    /** 是否口译/听说任务（is_oral_task 为 1 或 2） */
    private boolean isOralTask() {
        // Reads `doingTaskBean` without a null check, so callers must have set it.
        return doingTaskBean.getIs_oral_task() == 1 || doingTaskBean.getIs_oral_task() == 2;
    }

    /** 当前任务是否需要视频监控 */
    private boolean needsMonitorPermission() {
        // Monitoring is on only when `is_monitor` is exactly the string `"1"`.
        return doingTaskBean.getIs_monitor().equals("1");
    }

    /** 是否要求全部文件访问权限：老科目(use_new_question_android==0)考试需要；听说任务始终不需要 */
    private boolean requireAllFilesAccess() {
        // For example: an oral task returns false; an exam with `use_new_question_android` 0
        // returns true; an exam with 1 returns false.
        if (isOralTask()) {
            return false;
        }
        return questionDetailInfoBean.getUse_new_question_android() == 0;
    }

    /** 启动口译 Activity */
    private void startOralActivity(Class<?> activityClass) {
        // Both oral activities receive the course id, task id and task title.
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("intent_questionCourseId", questionDetailInfoBean.getCourseId());
        intent.putExtra("intent_questionTaskId", doingTaskBean.getTask_id());
        intent.putExtra("intent_questionTaskTitle", doingTaskBean.getTitle());
        startActivity(intent);
    }

    /** 考试：老科目走 H5，新科目走 ExamActivity */
    private void startExamActivity() {
        // The H5 route receives the task URL, screen and monitor flags, monitor rules, timer, task
        // id and attempt count. `ExamActivity` receives only the task id, monitor flag and course
        // set id.
        if (questionDetailInfoBean.getUse_new_question_android() == 0) {
            Intent intent = new Intent(this, H5CollegeQuestionActivity.class);
            intent.putExtra("intent_questionSource", 1);
            intent.putExtra("intent_questionUrl", doingTaskBean.getTask_url());
            intent.putExtra("intent_question_is_screen", doingTaskBean.getIs_screen());
            intent.putExtra("intent_question_is_monitor", doingTaskBean.getIs_monitor());
            // The cast selects the `Serializable` overload of `putExtra` for the monitor rules.
            intent.putExtra("intent_questionSpace", (Serializable) doingTaskBean.getMonitor_rule());
            intent.putExtra("intent_questionTimer", questionDetailInfoBean.getTimer());
            intent.putExtra("intent_questionTaskId", doingTaskBean.getTask_id());
            intent.putExtra("intent_questionDoTime", doingTaskBean.getDoTimes());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ExamActivity.class);
            intent.putExtra("intent_questionSource", 1);
            intent.putExtra("intent_questionTaskId", doingTaskBean.getTask_id());
            intent.putExtra("intent_question_is_monitor", doingTaskBean.getIs_monitor());
            intent.putExtra("intent_CourseSetId", questionDetailInfoBean.getCourseSetId());
            startActivity(intent);
        }
    }

    /** 拒绝后引导去系统设置 */
    private void goSetting(int requestCodeForPermissions) {
        // Set only when "去设置" is tapped. Returning from settings then rechecks in onResume, and
        // "取消" clears the flag so nothing is rechecked.
        waitingPermissionFromSettings = false;
        // A dialog still open from an earlier denial is cancelled, so two settings dialogs never
        // stack.
        if (permissionSettingDialog != null && permissionSettingDialog.isShow()) {
            permissionSettingDialog.cancel();
        }
        permissionSettingDialog = new CommonDialog(this)
                .builder()
                .setTitle(null)
                .setMessage(PermissionDialogUtil.getMapValue(requestCodeForPermissions))
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        waitingPermissionFromSettings = false;
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        waitingPermissionFromSettings = true;
                        // `onResume` runs when the user comes back from settings, sees the flag
                        // and calls `requestPermission` again.
                        PermissionDialogUtil.goToAppSetting(QuestionBankDetailActivity.this);
                    }
                });
        permissionSettingDialog.show();
    }

    /** 关闭所有权限相关弹窗，避免遮挡下一流程 */
    private void dismissAllPermissionDialogs() {
        // Clears the tip dialog, the settings dialog and any dialog the util has open, so none of
        // them stay over the activity that is about to start.
        if (permissonTipDialog != null && permissonTipDialog.isShowing()) {
            permissonTipDialog.dismiss();
        }
        if (permissionSettingDialog != null && permissionSettingDialog.isShow()) {
            permissionSettingDialog.cancel();
        }
        PermissionDialogUtil.dismissOpenDialogs();
    }

    /**
     * 检查当前任务所需权限：已授权则跳转对应页面，否则申请权限。
     * 由权限提示弹窗、授权结果回调和从设置返回时调用。
     */
    private void requestPermission() {
        // Runs from the tip dialog button, after a full grant and on return from settings; it does
        // nothing until a task and the detail are both known.
        if(doingTaskBean==null||questionDetailInfoBean==null){
            return;
        }
        // Computed once from the pending task; for oral tasks it is always false.
        boolean requireAllFiles = requireAllFilesAccess();
        // When already granted the oral activity starts. Otherwise a system request is sent, and
        // its result comes back through `onRequestPermissionsResult` into this method again.
        if (doingTaskBean.getIs_oral_task() == 1) {
            if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO, requireAllFiles)) {
                dismissAllPermissionDialogs();
                startOralActivity(InterpretActivity.class);
            } else {
                PermissionDialogUtil.requestStorageAndAudioPermission(this, requireAllFiles);
            }
        } else if (doingTaskBean.getIs_oral_task() == 2) {
            if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO, requireAllFiles)) {
                dismissAllPermissionDialogs();
                startOralActivity(InterpretTwoActivity.class);
            } else {
                PermissionDialogUtil.requestStorageAndAudioPermission(this, requireAllFiles);
            }
        } else {
            // A monitored exam needs camera, storage and audio before `startExamActivity`; a
            // denial leads to `goSetting` through the result callback.
            if (needsMonitorPermission()) {
                if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO, requireAllFiles)) {
                    dismissAllPermissionDialogs();
                    startExamActivity();
                } else {
                    PermissionDialogUtil.requestCameraAndStorageAndAudioPermission(this, requireAllFiles);
                }
            } else {
                // An unmonitored exam needs no permission, so the tip dialog is closed and the
                // exam starts directly.
                dismissAllPermissionDialogs();
                startExamActivity();
            }
        }
    }

    /**
     * 是否应跳转其他网站：third_link 非空则直接跳转 third_link 并 finish，返回 true；否则返回 false。
     */
    private boolean openThirdLinkAndFinish(String thirdLink) {
        // Null, empty or whitespace-only links return false and rendering continues. For example,
        // `"  "` trims to an empty string.
        if (TextUtils.isEmpty(thirdLink)) return false;
        String trimmed = thirdLink.trim();
        if (TextUtils.isEmpty(trimmed)) return false;
        // A failure to start the viewer is swallowed, yet the activity still finishes and returns
        // true, so the caller never renders this response.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(trimmed));
            startActivity(intent);
        } catch (Exception ignored) {
        }
        finish();
        return true;
    }

    /**
     * 权限申请结果：全部授权则继续跳转，否则引导去设置。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A full grant closes the dialogs and reruns the same check, which now starts the task's
        // page. Any denial opens the settings dialog keyed by `requestCode`.
        if (PermissionDialogUtil.areAllGrantResultsGranted(grantResults)) {
            dismissAllPermissionDialogs();

            requestPermission();

        } else {
            goSetting(requestCode);
        }
    }

    //加入竞赛
    private void joinCompetition() {
        // Shown when joining needs a contest registration. The positive button opens the bound
        // contest's detail page with the contest id; the negative button's listener does nothing.
        CommonDialog commonDialog = new CommonDialog(this).builder()
                .setTitle("提示")
                .setMessage("请先报名竞赛哦～")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("报名竞赛", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(QuestionBankDetailActivity.this, CompeteDetailActivity.class);
                        intent1.putExtra("c_id", questionDetailInfoBean.getContest_id());
                        startActivity(intent1);
                    }
                });
        commonDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static settings callback so it no longer refers to this activity, then stops
        // receiving `EventBus` messages.
        PermissionDialogUtil.setPermissionSettingCallback(null);
        EventBus.getDefault().unregister(this);
    }

    private void closeDialog() {
        // Safe to call before `initView` has built the dialog; a null dialog is skipped.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }


    /**********************************************无用方法*********************************************/

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }
}
