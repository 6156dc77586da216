/*
 * Shows the question-bank home screen and loads its data through the presenter, using the edu
 * token from LoginUtil, on start, on pull-to-refresh and on the error button; the presenter
 * replies through getQuestionBank or getError. A reply with code 0 fills the two counters and
 * builds one tab title and one ChildQuestionBankFragment per tab bean, which a
 * BaseTabPagerStateAdapter hands to the ViewPager linked with the TabLayout. The tab list is also
 * kept in intentQuestionBankBean, which goes to ChooseSubjectActivity. When that screen returns
 * result 100 for request 100, the tabs are rebuilt from the list it sends back. The collect, doing
 * and done entries open their screens for a logged-in user and start login otherwise.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.ui.college.activity.ChooseSubjectActivity;
import com.obmetra.compet.ui.college.activity.CollegeQuestionBankCollectActivity;
import com.obmetra.compet.ui.college.activity.CollegeQuestionBankDoedActivity;
import com.obmetra.compet.ui.college.activity.CollegeQuestionBankDoingActivity;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.IntentQuestionBankBean;
import com.obmetra.compet.ui.college.entity.OutLineBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailBean;
import com.obmetra.compet.ui.college.fragment.ChildQuestionBankFragment;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of IContract; of its callbacks only getQuestionBank and getError do
 * anything here, and the rest have empty bodies.
 */
public class QuestionBankActivity extends BaseActivity implements    OnRefreshListener, IContract.IView {

    @BindView(R.id.tv_questionAllCount)
    TextView tvQuestionAllCount;
    @BindView(R.id.tv_questionFinshCount)
    TextView tvQuestionFinshCount;
    @BindView(R.id.ll_view1)
    View llView1;
    @BindView(R.id.ll_question_collect)
    RelativeLayout llQuestionCollect;
    @BindView(R.id.ll_question_doing)
    RelativeLayout llQuestionDoing;
    @BindView(R.id.ll_question_done)
    RelativeLayout llQuestionDone;
    @BindView(R.id.tl_tabTitle)
    TabLayout tlTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_viewTop)
    LinearLayout llViewTop;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_turn)
    ImageView ivTurn;

    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    private IContract.IPresenter iPresenter;
    /**
     * Carries the current tab list to ChooseSubjectActivity and is replaced by the bean that
     * screen returns.
     */
    private IntentQuestionBankBean intentQuestionBankBean = new IntentQuestionBankBean();
    /**
     * Latest tab list, set either from a network reply or from the subject chooser's result.
     */
    private List<QuestionBankTabBean> questionBankTabBeanList ;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_question_bank;
    }

    @Override
    protected void initView() {
        DisplayUtils.setStatusBarColor(this, R.color.white);
        // Light status bar flag makes the status bar icons dark so they stay visible on the white
        // bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        iPresenter = new PresenterImpl(this);
        srlRefresh.setOnRefreshListener(this);
        // The more button stays inert until a reply with code 0 makes it clickable, so the subject
        // chooser cannot be opened before a successful load.
        ivMore.setClickable(false);

        // Block heights scale with screen width: on a 1080 px wide screen llView1 becomes 432 px
        // high and llViewTop 324 px.
        RelativeLayout.LayoutParams layoutParamsView = new  RelativeLayout.LayoutParams(ScreenUtils.getWidth(this), (int) (ScreenUtils.getWidth(this) * 0.40));
        llView1.setLayoutParams(layoutParamsView);
        RelativeLayout.LayoutParams layoutParamsViewTop = new  RelativeLayout.LayoutParams(ScreenUtils.getWidth(this), (int) (ScreenUtils.getWidth(this) * 0.30));
        llViewTop.setLayoutParams(layoutParamsViewTop);

        // Text size is width × 0.096 / 3, so a 1080 px screen gives 103.68 / 3 = 34.56, which the
        // one-argument setTextSize reads as sp.
        tvQuestionAllCount.setTextSize((float) (ScreenUtils.getWidth(this) * 0.096) /3f);
        tvQuestionFinshCount.setTextSize((float) (ScreenUtils.getWidth(this) * 0.096) /3f);

    }

    @Override
    protected void initData() {
        // Starts the first load; the outcome arrives later in getQuestionBank or in getError.
        iPresenter.getQuestionBank(LoginUtil.getEduToken());
    }


    @OnClick({R.id.ll_question_collect, R.id.ll_question_doing, R.id.ll_question_done
        , R.id.btn_error,R.id.iv_more,R.id.iv_turn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_question_collect:
                // Taps judged too quick by NoFastClickUtils with 800 are dropped before any login
                // check or navigation.
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                if (LoginUtil.isLogin()){
                    intent = new Intent(QuestionBankActivity.this, CollegeQuestionBankCollectActivity.class);
                    startActivity(intent);
                }else{
                    // A user who is not logged in is sent to login instead of the collect screen;
                    // the doing and done cases below follow the same rule.
                    LoginUtil.login();
                }
                break;
            case R.id.ll_question_doing:
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                if (LoginUtil.isLogin()){
                    intent = new Intent(QuestionBankActivity.this, CollegeQuestionBankDoingActivity.class);
                    startActivity(intent);
                }else{
                    LoginUtil.login();
                }
                break;
            case R.id.ll_question_done:
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                if (LoginUtil.isLogin()){
                    intent = new Intent(QuestionBankActivity.this, CollegeQuestionBankDoedActivity.class);
                    startActivity(intent);
                }else{
                    LoginUtil.login();
                }
                break;
            case R.id.iv_turn:
                finish();
                break;
            case R.id.btn_error:
                // Retries the same request; the error view is hidden again only when a reply with
                // code 0 arrives.
                iPresenter.getQuestionBank(LoginUtil.getEduToken());
                break;
            case R.id.iv_more:
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                intent = new Intent(QuestionBankActivity.this, ChooseSubjectActivity.class);
                intent.putExtra("intent_tabBean", intentQuestionBankBean);
                // Request code 100 is what onActivityResult matches to rebuild the tabs from the
                // chooser's result.
                startActivityForResult(intent, 100);
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed after a fixed delay of 800, whatever the request's
        // outcome.
        refreshLayout.finishRefresh(800);
        iPresenter.getQuestionBank(LoginUtil.getEduToken());
    }



    @Override
    public void getError(String msg) {
        Log.d("请求失败",msg);
        isErrorViewVisible(View.VISIBLE);
    }


    @Override
    public void getQuestionBank(int code, String message, String total_questions, String today_finished, List<QuestionBankTabBean> questionBankTabBeanList) {
        for (int i = 0; i < questionBankTabBeanList.size(); i++) {
            String name = questionBankTabBeanList.get(i).getName();
            Log.d("最新tab数据", name);
        }
        // The list is stored before the code is checked, so a reply with a non-zero code still
        // replaces the list passed to the chooser.
        this.questionBankTabBeanList =  questionBankTabBeanList;
        intentQuestionBankBean.setQuestionBankTabBeanList(questionBankTabBeanList);
        if (code == 0 ){
            // ivMore is null once the bindings are cleared, so a reply arriving after that returns
            // without touching any views.
            if (ivMore == null) {
                return;
            }
            ivMore.setClickable(true);
            isErrorViewVisible(View.GONE);
            mTabTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            tvQuestionAllCount.setText(StringUtils.thousandSplit(total_questions));
            tvQuestionFinshCount.setText(StringUtils.thousandSplit(today_finished));
            // Tab i gets the bean's name as its title, and its fragment is built from the same
            // bean's id, so titles and pages stay in the same order.
            for (int i = 0; i <  questionBankTabBeanList.size(); i++) {
                mTabTitle.add(questionBankTabBeanList.get(i).getName());
                mFragment.add(new ChildQuestionBankFragment(questionBankTabBeanList.get(i).getId()));
            }
            // The TabLayout follows the pager's adapter, so setting the new adapter afterwards
            // fills the tabs from mTabTitle.
            tlTabTitle.setupWithViewPager(vpPager);
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            // Keeps up to four pages on each side of the current one alive, so moving between
            // nearby tabs does not rebuild their fragments.
            vpPager.setOffscreenPageLimit(4);
        }else{
            // Any code other than 0 shows the error view with its retry button and toasts the
            // server message.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toast(this,message);
        }
    }


    /**
     * The remaining IContract callbacks have no use on this screen and are left empty.
     */
    @Override
    public void getMyLearnQuestion() {

    }


    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int total_page, List<BaseQuestionOneBean> questionList) {

    }

    public void getMyCollectQuestionDetail(int code, String message, int total_page, List<BaseQuestionTwoBean> questionList) {

    }

    public void getQuestionDoingOrDid(int code, String message, int total_page, List<BaseQuestionOneBean> questionList) {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String message, int total_page, List<BaseQuestionThreeBean> questionList) {

    }

    @Override
    public void getQuestionDetail(int code, String message, List<OutLineBean> taskList, String finishNum, String totalNum, String studyProgress) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tabs are rebuilt only when both the request code and the result code are 100; any
        // other return leaves the current tabs in place.
        if (requestCode == 100) {
            if (resultCode == 100) {
                 // Replaces the whole bean with the one the chooser returned under the same extra
                 // key it was sent with.
                 intentQuestionBankBean = (IntentQuestionBankBean) data.getSerializableExtra("intent_tabBean");
                 questionBankTabBeanList = intentQuestionBankBean.getQuestionBankTabBeanList();
                Log.d("QuestionBankFragment的", new Gson().toJson(intentQuestionBankBean));
                intentQuestionBankBean.setQuestionBankTabBeanList(questionBankTabBeanList);
                 mTabTitle = new ArrayList<>();
                 mFragment = new ArrayList<>();
                // Same rebuild as in getQuestionBank, one title and fragment per returned bean,
                // but the counters are not refreshed.
                for (int i = 0; i < questionBankTabBeanList.size(); i++) {
                    Log.d("传过去的id", questionBankTabBeanList.get(i).getId());
                    mTabTitle.add(questionBankTabBeanList.get(i).getName());
                    mFragment.add(new ChildQuestionBankFragment(questionBankTabBeanList.get(i).getId()));
                }
                tlTabTitle.setupWithViewPager(vpPager);
                 baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
                vpPager.setAdapter(baseTabPagerAdapter);
                baseTabPagerAdapter.notifyDataSetChanged();

            }

        }
    }


    /*
     * @param visible 错误界面的可见性
     */
    private void  isErrorViewVisible(int visible) {
        // The view is null once the bindings are cleared, so late callbacks such as getError do
        // nothing then.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }



}
