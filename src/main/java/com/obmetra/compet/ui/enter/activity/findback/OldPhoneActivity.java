/*
 * Collects a phone number and asks the presenter whether it is registered. A text watcher enables
 * the next step only when the field holds exactly 11 characters, and it hides the error tip on
 * every edit. The next-step click sends the number to the presenter's checkPhoneExist, and the
 * answer returns through this class's checkPhoneExist callback, which either opens
 * AccountContestActivity with the uid or shows the message under the field. The area code comes
 * from SelectAreaCodeActivity through onActivityResult. Of the many IContract.IView callbacks,
 * only checkPhoneExist has a body.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.SelectAreaCodeActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Set;

public class OldPhoneActivity extends BaseActivity implements IContract.IView{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone)
    ClearEditView etPhone;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Digits chosen in the area-code picker, without the plus sign; only onActivityResult writes
     * this, and it stays null until a code is picked.
     */
    private String mAreaCode;
    /**
     * Created in initView; onNextStep depends on it, so the next step must not be reached before
     * initView runs.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_old_phone;
    }

    @Override
    protected void initView() {
        // Passing this as the view means the presenter reports back through the IView methods
        // below.
        iPresenter = new PresenterImpl(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts every character, so "1234567890" (10) keeps the button disabled,
                // one more digit enables it, and a twelfth character disables it again. Hiding the
                // tip on each edit clears any message left by the previous check.
                boolean stepEnabled = null != s && s.length() == 11;
                setNextStepEnabled(stepEnabled);
                tvPhoneTip.setVisibility(View.INVISIBLE);
            }
        });


    }



    @Override
    protected void initData() {
        // The watcher fires only on edits, so this sets the starting state for an empty field.
        tvNextStep.setEnabled(false);
    }

    /**
     * Overloads Activity.setTitle with a String parameter and writes the on-screen title view, not
     * the window title; the null checks make it do nothing when views are not bound.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (tvSubtitle != null) {
            tvSubtitle.setText(subtitle);
        }
    }

    /**
     * Returns the field's trimmed text, or an empty string when the view is not bound.
     */
    public String getPhoneNumber() {
        return etPhone != null ? etPhone.getText().toString().trim() : "";
    }

    public String getAreaCode() {
        // Strips the plus sign, so "+852" gives "852"; the "86" default applies only when the view
        // is unbound, not when its text is empty.
        return tvAreaCode != null ? tvAreaCode.getText().toString().trim().replace("+", "") : "86";
    }

    public void setNextStepEnabled(boolean enabled) {
        if (tvNextStep != null) {
            tvNextStep.setEnabled(enabled);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        // Closes only this screen; nothing is returned to the caller.
        finish();
    }

    @OnClick(R.id.tv_area_code)
    public void onAreaClick(View view) {
        Intent intent = new Intent(this, SelectAreaCodeActivity.class);
        // Request code 1 is the one onActivityResult checks for the picker's answer.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tv_next_step)
    public void onNextStepClick(View view) {
        onNextStep();
    }

    protected void onNextStep() {
        // The text is sent as typed, without trimming; the empty check shows a toast instead of
        // calling the presenter.
        String phone= etPhone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastsUtils.toastCenter(this,"请输入手机号");
            return;
        }
        // The answer comes back in checkPhoneExist(int, String, String) below, not as a return
        // value.
        iPresenter.checkPhoneExist(phone);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the Umeng share SDK first, whatever the request code, so that
        // requests the SDK started can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only the picker's request with result code 2 is handled; cancellations or other codes
        // leave the area code unchanged.
        if (requestCode == 1 && resultCode == 2) {
            //区号选择回调
            mAreaCode = data.getStringExtra("intent_area_code");
            // Shown with a plus sign, which getAreaCode strips again.
            tvAreaCode.setText("+" + mAreaCode);
        }
    }


    /**
     * Apart from checkPhoneExist, every callback from here on has an empty body, so results the
     * presenter reports through them change nothing on this screen.
     */
    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {
        // 200 means the number is registered, and uid is passed on. This screen stays
        // open beneath the next one, so Back returns here.
        if (code == 200) {
            // Cleared before leaving so that no stale error shows when the user comes back.
            tvPhoneTip.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(this, AccountContestActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        } else {
            // Any code other than 200 shows the presenter's message as it is, and it stays until
            // the next edit hides it.
            tvPhoneTip.setText(msg);
            tvPhoneTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    /**
     * A failure reported here leaves the screen unchanged, with no toast or tip.
     */
    @Override
    public void getError(String message) {

    }
}
