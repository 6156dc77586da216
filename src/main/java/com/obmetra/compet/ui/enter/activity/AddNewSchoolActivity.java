/*
 * Lets the user propose a new school: the name arrives prefilled from the launching intent, and
 * the area is chosen from a province/city/district picker. The save button is enabled only while
 * both the name and area fields have text. Tapping save sends the fields and the picker's ids to
 * the presenter, which answers through addNewSchool. A zero code returns the server's school id
 * and name to the caller with result code 10. Back and the turn icon both go through
 * judgeShowDialog, which closes at once when nothing changed and asks for confirmation otherwise.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.IBinder;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.citypickerview.Interface.OnCityItemClickListener;
import com.obmetra.compet.citypickerview.bean.CityBean;
import com.obmetra.compet.citypickerview.bean.DistrictBean;
import com.obmetra.compet.citypickerview.bean.ProvinceBean;
import com.obmetra.compet.citypickerview.style.cityjd.JDCityConfig;
import com.obmetra.compet.citypickerview.style.cityjd.JDCityPicker;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

public class AddNewSchoolActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {


    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_school_short)
    EditText etSchoolShort;
    @BindView(R.id.et_school_english)
    EditText etSchoolEnglish;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Watches the name and area fields and reports through allHasContent whether every watched
     * field has content.
     */
    private CheckEditForButton checkEditForButton;
    private IContract.IPresenter iPresenter;
    /**
     * mSchoolId and mSchoolName start as the values passed in and are replaced by the server's
     * values after a successful save. The short, English and area strings hold the baseline that
     * judgeShowDialog compares against.
     */
    private String mSchoolId = "";
    private String mSchoolName = "";
    private String mSchoolShort = "";
    private String mSchoolEnglish = "";
    /**
     * Ids from the most recent picker selection; they stay empty until the user picks an area and
     * are overwritten by each later pick.
     */
    private String mSchoolCityId = "";
    private String mSchoolProvinceId = "";
    private String county_id = "";
    private String mSchoolArea = "";

    JDCityPicker cityPicker = new JDCityPicker();
    private Intent intent;
    /**
     * Built with the builder's defaults; initcityPicker sets the show type before handing it to
     * the picker.
     */
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_add_new_school;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The same Intent object is kept and later filled with the result extras in
        // finishActivity, so any other extras the caller sent ride along in the result too.
        intent = getIntent();
        mSchoolName = intent.getStringExtra("intent_university_name");
        mSchoolId = intent.getStringExtra("intent_university_id");
        etSchoolName.setText(mSchoolName);
        // Puts the cursor at the end of the prefilled name. The intent must carry
        // intent_university_name, since a missing extra gives null and length() would throw.
        etSchoolName.setSelection(mSchoolName.length());
        iPresenter = new PresenterImpl(this);
        checkEditForButton = new CheckEditForButton(btnSave);
        // Only name and area are required; the short and English names are optional and never
        // affect the save button.
        checkEditForButton.addEditText(etSchoolName, etArea);
        checkEditForButton.setListener(this);
        initcityPicker();
        // The area field is filled only through the city picker
        etArea.setKeyListener(null);
        // TYPE_NULL together with the removed key listener keeps the soft keyboard from editing
        // the field, so its text comes only from the picker's onSelected.
        etArea.setInputType(InputType.TYPE_NULL);
        // Starts disabled because the area field is empty on entry; from here on allHasContent
        // drives the state.
        btnSave.setEnabled(false);
    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {
        // Zero is the only success code. On any other code the message is shown and the screen
        // stays open with its input intact, so the user can retry.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
            // Stored before finishActivity so the result extras carry the id and name the server
            // returned rather than the ones passed in.
            mSchoolName = schoolName;
            mSchoolId = schoolId;
            finishActivity();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @OnClick({R.id.btn_save, R.id.et_area, R.id.iv_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Storing these trimmed values also makes them the new baseline for
                // judgeShowDialog, so after a failed save, unchanged short and English fields no
                // longer count as edits.
                mSchoolShort = etSchoolShort.getText().toString().trim();
                mSchoolEnglish = etSchoolEnglish.getText().toString().trim();
                // The province, city and county ids are those from the last picker selection, and
                // stay empty if nothing was picked.
                iPresenter.addNewSchool("6", etSchoolName.getText().toString().trim(), mSchoolShort, mSchoolEnglish, mSchoolCityId, mSchoolProvinceId, county_id);
                break;
            case R.id.et_area:
                // Opens the picker instead of a keyboard; the result lands in the listener set up
                // in initcityPicker.
                cityPicker.showCityPicker();
                break;
            case R.id.iv_turn:
                judgeShowDialog();
                break;
        }
    }

    @Override
    public void allHasContent(boolean all_hasContent) {
        // Any watched field losing its content disables the button again, for example clearing the
        // name after an area was picked.
        if (all_hasContent) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts don't trigger hiding
        // again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // HideInputUtil decides from the focused view and the touch; this class only supplies
            // the focused view's window token.
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A view not attached to a window has a null token, and hiding is then skipped.
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open on screen.
        if (token != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initcityPicker() {
        // Three-level mode matches onSelected, which reads ids from the province, city and
        // district alike.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Each selection overwrites all three ids together, so they always describe one
                // picked place.
                mSchoolCityId = city.getId();
                mSchoolProvinceId = province.getId();
                county_id = district.getId();
                // Names are joined with no separator, so province "A", city "B" and district "C"
                // show as "ABC"; only the ids are sent on save.
                etArea.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    private void finishActivity() {
        // Writes into the launching intent, so these keys overwrite the values the caller passed
        // in.
        intent.putExtra("intent_university_id", mSchoolId);
        intent.putExtra("intent_university_name", mSchoolName);
        // Result code 10 is set on every exit path, so a plain back also returns 10, carrying the
        // id and name that were passed in.
        setResult(10, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling; the activity then closes only through
        // finishActivity, either directly or from the dialog's confirm button.
        judgeShowDialog();
    }

    private void judgeShowDialog() {
        // Compares trimmed text with the stored baseline. mSchoolArea is not reassigned in this
        // class, so the area counts as unchanged only while its field is blank, and any picked
        // area leads to the dialog.
        if (mSchoolName.equals(etSchoolName.getText().toString().trim()) && mSchoolShort.equals(etSchoolShort.getText().toString().trim())
                && mSchoolEnglish.equals(etSchoolEnglish.getText().toString().trim()) && mSchoolArea.equals(etArea.getText().toString().trim())) {
            finishActivity();
        } else {
            // The title asks whether to go back with unsaved changes; cancel only closes the
            // dialog, and confirm leaves through finishActivity.
            new CommonDialog(this).builder()
                    .setTitle("修改了信息还未保存，确认现在返回吗？")
                    .setMessage(null)
                    .setCancelable(true)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // The empty handler leaves the user on the screen with their edits.
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishActivity();
                        }
                    })
                    .show();
        }
    }

    public void thirdLogin(int code, String message, String city_id, String city_name, String level_id, String level_name, String nickname, String phone,
                           String province_id, String province_name, String school_id, String school_name, String type, String user_headimg, String user_id
            , String wechat, String login_key, String is_friend, String is_logoff){

    }

    public void quickLogin(int code, String message, String city_id, String city_name, String level_id, String level_name, String nickname, String phone,
                           String province_id, String province_name, String school_id, String school_name, String type, String user_id, String login_key,
                           String userHead){

    }

    public void phoneVerifyCodeLogin(int code, String message, String city_id, String city_name, String level_id, String level_name, String nickname,
                                     String phone, String province_id, String province_name, String school_id, String school_name, String type, String user_id,
                                     String login_key, String userHead){

    }

    /**
     * From here on the IView callbacks have empty bodies; this screen only issues addNewSchool
     * through the presenter, so none of them acts here.
     */
    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId,
                                     String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId,
                                 String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist){

    }

    @Override
    public void changeNewPhone(int code, String msg){

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken,
                          String chooseToken, String vipLevel, String vipEndTime, String apiToken){

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num){

    }

    @Override
    public void getLoginVerifyCode(int code, String msg){

    }

    @Override
    public void getResetVerifyCode(int code, String msg){

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean){

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList){

    }

    @Override
    public void saveInterestLabel(int code, String msg){

    }

    @Override
    public void loginSendCoin(int code, String msg){

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName){

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list){

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }

    /**
     * Messages passed to getError are dropped, so only non-zero codes from addNewSchool reach the
     * user, as a toast.
     */
    @Override
    public void getError(String message) {

    }
    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret){

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean){

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl,
                                int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic,
                                int isShowNews, String newsLabelName, String realName, String sex, String univsName,
                                String major, String beginDate, int isShowDeepseek, String deepseekUrl){

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action){

    }


    @Override
    public void getDeviceToken(int code, String msg, String deviceToken){

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean){

    }
}
