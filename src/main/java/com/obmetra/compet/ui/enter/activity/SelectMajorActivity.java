/*
 * Lets the user pick a major from search results, or propose a new one, and hands the chosen name
 * back to the calling screen. The search box is prefilled from the launching intent, and the
 * presenter is asked for matches. Results come back through the IContract.IView callbacks; of
 * these, only getSearchMajorData, addNewMajor and getError do any work here, and the rest have
 * empty bodies. Each edit of the search text starts a new search. Tapping a row, or successfully
 * adding a major from the empty-state view, writes the name into the launching intent and finishes
 * with result code 20.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.NoUnderlineSpan;
import com.obmetra.compet.ui.enter.adapter.MajorAdapter;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LinkServiceUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Set;

/**
 * @Describe 选择专业
 */
public class SelectMajorActivity extends BaseActivity implements MajorAdapter.onItem, TextWatcher, View.OnClickListener, IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.et_search)
    ClearEditView etSearch;

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    private TextView tv_qq_link;
    private TextView tv_add_major;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Created in initView, and used by initData, afterTextChanged and onClick, so initView must
     * run before any of them.
     */
    private IContract.IPresenter iPresenter;
    private MajorAdapter mMajorAdapter;

    private NoUnderlineSpan noUnderlineSpan;

    /**
     * The launching intent is kept so that finishActivity can return the result in the same Intent
     * object, under the same extra key it was read from.
     */
    private Intent intent;

    /**
     * 搜索框内容
     */
    private String majorName = "";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_select_major;
    }

    @Override
    protected void initView() {
        tv_top_title.setText("选择专业");

        iPresenter = new PresenterImpl(this);

        // Inflated with no parent and later handed to rvList as its empty view, so the QQ hint and
        // the add-major button take the place of an empty list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.sk_empty_major, null);
        tv_qq_link = emptyView.findViewById(R.id.tv_qq_link);
        tv_add_major = emptyView.findViewById(R.id.tv_add_major);

        tv_add_major.setOnClickListener(this);

        tv_qq_link.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可点，否则点击QQ号无反应
        tv_qq_link.setHighlightColor(Color.TRANSPARENT);// 设置点击后的颜色为透明
        noUnderlineSpan = new NoUnderlineSpan();// 实例化没有下划线的Span类
        tv_qq_link.setText(LinkServiceUtil.setLinkService(this, "请添加QQ 123456789，将您所填写的专业提交给组委会，协助你快速添加专业。", noUnderlineSpan, "123456789"));

        intent = getIntent();

        // Prefills the box with the name the caller passed and puts the cursor after it; for
        // "Law", the selection is 3.
        majorName = intent.getStringExtra("intent_major_name");
        etSearch.setText(majorName);
        etSearch.setSelection(majorName.length());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        mMajorAdapter = new MajorAdapter(this);
        rvList.setAdapter(mMajorAdapter);

        rvList.setEmptyView(emptyView);

        mMajorAdapter.setOnItemClick(this);

        // Registered only after the prefill above, so that setText does not start a search of its
        // own; the first search is left to initData.
        etSearch.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // The first query uses the prefilled name; every later query comes from afterTextChanged.
        iPresenter.getSearchMajorData(majorName);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including clearing the box, and sends the whole current text each
        // time; typing "ab" queries "a" and then "ab".
        iPresenter.getSearchMajorData(s.toString());
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_top_turn:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_major:
                //添加专业
                iPresenter.addNewMajor("6", etSearch.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {
        // The loading view is hidden before the code is checked, so both success and failure clear
        // it.
        isLoadingViewVisible(View.GONE);

        if (code == 0) {
            // The query string keyword goes to the adapter together with the rows.
            mMajorAdapter.setNewData(keyword, list);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {
        if (code == 0) {
            // Finishes with the name returned in the response, not the text typed in the box.
            finishActivity(majorName);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getError(String message) {
        // A request error only hides the loading view and shows no message to the user.
        isLoadingViewVisible(View.GONE);
    }

    @Override
    public void setOnItem(View view, MajorBean dataBean) {
        // The setText below triggers afterTextChanged, so one more search is sent just before the
        // activity finishes.
        majorName = dataBean.getMajor_name();
        etSearch.setText(majorName);
        etSearch.setSelection(majorName.length());

        finishActivity(majorName);
    }

    /**
     * @Description  点击软键盘外面的区域关闭软键盘
     * @Method dispatchTouchEvent(MotionEvent ev)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, so the keyboard check runs once per touch gesture, not for
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always forwarded, so the touched view still receives the touch even when
        // the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @Describe 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 处理结果返回上个界面
     */
    private void finishActivity(String majorName) {
        // Overwrites the extra that initView read, so the caller finds the new choice under the
        // key it sent.
        intent.putExtra("intent_major_name", majorName);
        // The caller must check for result code 20 to receive the name.
        setResult(20, intent);

        finish();
    }

    /**
     * @Describe 是否显示加载中的布局
     * @Param [isVisible]
     */
    private void isLoadingViewVisible(int isVisible) {
        // The null check lets a late response arrive after the view bindings have been cleared
        // without throwing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /*----------------------------------- 无需用到 ↓ -----------------------------------*/
    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    /**
     * This and the callbacks below have empty bodies; they are present only because
     * IContract.IView declares them.
     */
    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    public void bindPhone(int code, String msg, String userId, String verifyOrReset, String isPerfected, String token, String account, String avatar, String receiveLikeNumber, String status, String major, String nick_name, String level) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    /**
     * Only afterTextChanged acts on text changes, so this and onTextChanged stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
