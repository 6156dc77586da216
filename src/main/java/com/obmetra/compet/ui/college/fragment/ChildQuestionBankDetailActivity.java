/*
 * Shows the outline and progress of one question bank, picked by the "intent_questionId" intent
 * extra. Each time the screen resumes, it asks the presenter for the details using the education
 * token. Results come back through the IContract.IView callbacks. A successful reply fills the
 * finished and total counts, the circular progress bar and its percentage, then gives the adapter
 * a rebuilt list of outline entries. A failure shows the error view, whose button shows the
 * loading view and repeats the same request.
 */
package com.obmetra.compet.ui.college.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.QuestionDetailFatherAdapter;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.OutLineBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.view.CircleProgressBar;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 儿题库项详情
 */
public class ChildQuestionBankDetailActivity extends BaseActivity implements IContract.IView,
        QuestionDetailFatherAdapter.onItem {
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_finishQuestion)
    TextView tvFinishQuestion;
    @BindView(R.id.tv_totalQuestion)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.cpb_progress)
    CircleProgressBar cpbProgress;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.btn_error)
    Button btnError;

    private QuestionDetailFatherAdapter lessonIntroduceAdapter;

    private List<OutLineBean> fatherList;
    private ImageView iv_emptyIcon;
    private TextView tv_content;
    private IContract.IPresenter iPresenter;
    private String questionId;


    @Override
    protected void initView() {
        // Inflated with no parent so it can be handed to the list as its empty view below; its
        // icon and text views are looked up once here.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iv_emptyIcon = emptyView.findViewById(R.id.iv_emptyIcon);
        tv_content = emptyView.findViewById(R.id.tv_content);
        // The presenter gets this activity as its view, so request results arrive through the
        // callback methods below.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("目录");
        // Null if the launching intent lacks this extra; the same value goes to the adapter and to
        // every detail request.
        questionId = getIntent().getStringExtra("intent_questionId");
        // canScrollVertically returns false, so this layout manager never scrolls the list
        // vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(linearLayoutManager);
        lessonIntroduceAdapter = new QuestionDetailFatherAdapter(this, questionId);
        rvList.setAdapter(lessonIntroduceAdapter);
        rvList.setEmptyView(emptyView);
        // Item clicks from the adapter arrive in setOnItem.
        lessonIntroduceAdapter.setOnItemClick(this);
    }

    /**
     * Nothing is loaded here; the request is made in onResume, so it runs on first display and
     * again each time the screen resumes.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_child_question_bank_detail;
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_error:
                // The loading view is shown before retrying and is hidden again by
                // getQuestionDetail or getError when the reply comes.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionDetail(LoginUtil.getEduToken(), questionId);
                break;
        }
    }


    @Override
    public void getError(String msg) {
        // Any request failure logs the message, hides the loading view and shows the error view
        // with its retry button.
        Log.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    public void getQuestionBank(int code, String message, String totalQuestion, String finishedQuestion, List<QuestionBankTabBean> questionBankTabBeanList) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int total_page, List<BaseQuestionOneBean> list) {

    }

    public void getMyCollectQuestionDetail(int code, String message, int total_page, List<BaseQuestionTwoBean> list) {

    }

    public void getQuestionDoingOrDid(int code, String message, int total_page, List<BaseQuestionOneBean> list) {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String message, int total_page, List<BaseQuestionThreeBean> list) {

    }

    @Override
    public void getQuestionDetail(int code, String message, List<OutLineBean> taskList, String finishNum, String totalNum, String realProgress) {
        // A new list is made on every reply, including a failed one, so no entries from an earlier
        // reply are carried over.
        fatherList = new ArrayList<>();
        isLoadingViewVisible(View.GONE);
        // Only code 0 counts as success; any other code shows the error view and toasts the
        // message, leaving the counts, progress and adapter data as they were.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            tvFinishQuestion.setText(finishNum);
            // For example, totalNum "12" is shown as "12 套".
            tvTotalQuestion.setText(totalNum + " 套");
            // realProgress must be integer text: "45" sets the bar to 45 and the label to "45%",
            // while "45.5" or null makes parseInt throw NumberFormatException.
            cpbProgress.setProgress(Integer.parseInt(realProgress));
            tvProgress.setText(realProgress + "%");
            //父类列表
            for (int i = 0; i < taskList.size(); i++) {
                OutLineBean taskListBean = taskList.get(i);
                // Each entry is copied with its id, type, title, child list, result and task url,
                // and the sixth constructor argument is set to true for all of them.
                fatherList.add(new OutLineBean(
                        taskListBean.getId(),
                        taskListBean.getType(),
                        taskListBean.getTitle(),
                        taskListBean.getList(),
                        taskListBean.getTaskResult(),
                        true, taskListBean.getTask_url()
                ));
            }
            // The adapter's data is replaced by the rebuilt list, in the same order as taskList.
            lessonIntroduceAdapter.setNewData(fatherList);
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toast(this, message);
        }
    }

    @Override
    public void setOnItem(View view, int position) {
        // The clicked position goes straight to the adapter; this activity keeps no selection of
        // its own.
        lessonIntroduceAdapter.setSelection(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        iPresenter.getQuestionDetail(LoginUtil.getEduToken(), questionId);
    }

    /**
     * Both visibility helpers do nothing when their bound view is null, so a reply handled while
     * the field is unset does not throw.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Shown by getError and on a nonzero code; hidden on success, on retry replies and in
     * getSectionData.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }
}
