/*
 * Second registration step: collects real name, sex, school and grade, then registers the phone
 * account handed over by the previous screen. initView reads phone, code and password from the
 * intent. It also wires CheckEditForButton so the next button is enabled only while name, school
 * and grade all hold text. initData installs the name filter and builds the grade wheel. The
 * school comes back from SelectSchoolActivity through onActivityResult, and the grade comes from a
 * wheel dialog. Pressing next validates the name, sends the phone_reg request, stores the returned
 * tokens in LoginUtil and asks the presenter for Polyv credentials; getPolyvSecret then opens
 * MainActivity on success.
 */
package com.obmetra.compet.ui.enter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册年级
 */
public class RegisterGradeTwoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        EditTextChangeListener, View.OnClickListener, IContract.IView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_grade)
    EditText etGrade;

    private CheckEditForButton checkEditForButton;
    private IContract.IPresenter iPresenter;
    /**
     * phone, code and password arrive as intent extras and go into the registration request; the
     * password is sent only as its md5.
     */
    private String phone;
    private String code;
    /**
     * Set only by a school picked in SelectSchoolActivity, so it stays null until then; it is also
     * passed back to that screen when it is reopened.
     */
    private String schoolId;
    private String password;
    /**
     * Server code for sex: "1" for boy, "2" for girl. It starts at "1", so a request sent without
     * touching the radio group sends "1".
     */
    private String sex = "1";
    /**
     * Grade picker parts: the view, its buttons and the wheel are built once in initGradeDialog,
     * while mGradeDialog is replaced on every showGradeDialog call.
     */
    private Button mGradeCancel;
    private Button mGradeSure;
    private WheelView mGradeValue;
    private Dialog mGradeDialog;
    private View mGradeDialogView;

    private ArrayWheelAdapter numericWheelAdapter;

    /**
     * Grade labels in wheel order. onClick uses the wheel index directly on this list, so the
     * adapter and this list must hold the same items in the same order.
     */
    private List<String> levels = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_register_grade_two;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etName, etSchool, etGrade);
        checkEditForButton.setListener(this);
        rgSex.setOnCheckedChangeListener(this);
        // Stays disabled until allHasContent(true) reports that all three watched fields are
        // filled.
        btnNext.setEnabled(false);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        password = intent.getStringExtra("password");
    }

    @Override
    protected void initData() {
        InputFilter[] filters = {inputFilter};
        etName.setFilters(filters);
        // Must run before any showGradeDialog call, which reuses the view inflated here.
        initGradeDialog();
        levels.add("专科一年级");
        levels.add("专科二年级");
        levels.add("专科三年级");
        levels.add("本科一年级");
        levels.add("本科二年级");
        levels.add("本科三年级");
        levels.add("本科四年级");
        levels.add("本科五年级");
        levels.add("研究生一年级");
        levels.add("研究生二年级");
        levels.add("研究生三年级");
        levels.add("其他");
        // The adapter gets a copy made by toArray after all twelve labels are added, so labels
        // added to levels later would not appear on the wheel.
        numericWheelAdapter = new ArrayWheelAdapter(this, levels.toArray());
    }

    //对输入框的内容进行过滤
    InputFilter inputFilter = new InputFilter() {
        // Negated character class: it matches any single character outside the allowed letters,
        // digits, range and listed punctuation.
        Pattern pattern = Pattern.compile(
                "[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e" +
                        "]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans the whole source, not only start..end. null accepts the edit as typed; ""
            // discards all of the inserted text, so a paste containing one disallowed character
            // inserts nothing.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves sex unchanged.
        switch (checkedId) {
            case R.id.rb_boy:
                sex = "1";
                break;
            case R.id.rb_girl:
                sex = "2";
                break;
        }
    }

    @OnClick({R.id.rb_boy, R.id.rb_girl, R.id.et_school, R.id.et_grade, R.id.btn_next, R.id.tv_to_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_school:
                // Sends the current selection along; the answer is read in onActivityResult under
                // request code 1.
                Intent intent = new Intent(this, SelectSchoolActivity.class);
                intent.putExtra("intent_university_id", schoolId);
                intent.putExtra("intent_university_name", etSchool.getText().toString().trim());
                startActivityForResult(intent, 1);
                break;
            case R.id.et_grade:
                showGradeDialog();
                break;
            case R.id.tv_to_login:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing removes this step, so back from the login screen does not return here.
                finish();
                break;
            case R.id.btn_next:
                // Returns silently when NoFastClickUtils judges the click too close to the
                // previous one.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The trimmed name must count 2 to 16 by TimeStampUtils.getStringCharLength and
                // pass inputJudge. For example, "Li3" gets past the input filter, but inputJudge
                // rejects the digit, so the toast is shown and no request is sent.
                int realNameLength = TimeStampUtils.getStringCharLength(etName.getText().toString().trim());
                if (realNameLength < 2 || realNameLength > 16 ||
                        !inputJudge(etName.getText().toString().trim())) {
                    ToastsUtils.toastCenter(this, "姓名仅支持中文、英文字母(2-16个字符)");
                    return;
                }
                sendRegisterRequest();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 10 updates the school; any other result leaves schoolId
        // and the text as they were.
        if (requestCode == 1 && resultCode == 10) {
            schoolId = data.getStringExtra("intent_university_id");
            etSchool.setText(data.getStringExtra("intent_university_name"));
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the grade dialog's set and cancel buttons, which initGradeDialog registers
        // with this listener.
        switch (view.getId()) {
            case R.id.set:
                // The wheel position indexes levels; confirming at the default item 6 without
                // scrolling writes "本科四年级".
                etGrade.setText("" + levels.get(mGradeValue.getCurrentItem()));
                mGradeDialog.cancel();
                break;
            case R.id.cancel:
                mGradeDialog.cancel();
                break;
        }
    }

    // 注册
    private CustomProgressDialog mProgressDialog;

    private void sendRegisterRequest() {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this, R.style.dialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();

        Bundle params = new Bundle();
        // "from" is fixed at "4" and "avatar" is empty; grade is the label text, not its wheel
        // index.
        params.putString("from", "4");
        params.putString("password", HttpUtil.md5(password));
        params.putString("real_name", etName.getText().toString().trim());
        params.putString("sex", sex);
        params.putString("code", code);
        params.putString("school_id", schoolId);
        params.putString("avatar", "");
        params.putString("phone", phone);
        params.putString("grade", "" + etGrade.getText().toString());

        // Sent as a GET to the URL that HttpUtil.getRequestURL builds from the "user/" and
        // "phone_reg?" parts and these params.
        String requestURL = HttpUtil.getRequestURL("user/", "phone_reg?", params);
        HttpAsyncTask task = new HttpAsyncTask(this, requestURL, "GET",
                new HttpAsyncTask.HttpCallback() {

                    @SuppressLint("InlinedApi")
                    @Override
                    public void onRequestSucceed(JSONObject rootObject) throws JSONException {
                        // getInt and getString throw JSONException when a key is missing, which
                        // skips the remaining steps. Registration finishes only when the
                        // presenter's answer to getPolyvSecret arrives.
                        if (rootObject != null) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            LoginUtil.setUserId(rootObject.getInt("uid"));
                            LoginUtil.setUtoken(rootObject.getString("utoken"));
                            LoginUtil.setUserRealName(rootObject.getString("real_name"));
                            LoginUtil.setEduToken(rootObject.getString("edu_token"));
                            iPresenter.getPolyvSecret(rootObject.getString("edu_token"));
                        }
                    }

                    @Override
                    public void onRequestFailed(int err, String description) {
                        // The server's description is shown as is.
                        ToastsUtils.toastCenter(RegisterGradeTwoActivity.this, description);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        // An exception closes the dialog without any message.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }

                });
        task.execute();
    }

    @Override
    public void getError(String message) {
    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        // Code 0: the four Polyv values are stored, MainActivity is opened and this screen is
        // finished. Any other code only toasts, and the uid and tokens stored in onRequestSucceed
        // stay in LoginUtil.
        if (code == 0) {
            LoginUtil.setPolyvSecrete(encryptStr);
            LoginUtil.setPolyvUserId(userId);
            LoginUtil.setPolyvAppId(appId);
            LoginUtil.setPolyvAppSecrete(appSecret);

            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            ToastsUtils.toastCenter(this, "注册成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, "注册失败");
        }
    }

    /**
     * Empty IView callbacks: this screen acts only on getPolyvSecret.
     */
    public void accountPasswordLogin(int code, String message, String realName, String token, String userName, String userId, String eduToken, String gropeHtml5,
                                     String gropeNotice) {
    }

    @Override
    public void allHasContent(boolean hasContent) {
        // Mirrors the CheckEditForButton report for name, school and grade.
        if (hasContent) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    //判断输入的是不是纯中文或者英文字符,true/false
    public static boolean inputJudge(String judgeStr) {
        // Because of the ^, $ and + anchors, the whole string must be letters or characters from
        // the range, at least one of them. For example, "" and "Ann Lee" (with its space) return
        // false.
        Pattern pattern = Pattern.compile("^[a-zA-Z\u4e00-\u9fa5]+$");
        Matcher matcher = pattern.matcher(judgeStr);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // HideInputUtil decides from the focused view and the touch whether the keyboard
            // should close.
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // Always forwarded, so the touch still reaches the views after the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void bindPhone(int code, String message, String realName, String token, String type, String userId, String eduToken, String gropeHtml5, String gropeNotice) {
    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {
    }

    public void thirdLogin(int code, String message, String username, String token, String type, String user_id, String edu_token, String openGroup,
                           String openGroupNotice, String expire, String agent, String openId, String accessToken) {
    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {
    }

    public void getIsShowDialog(int code, String message, int popid, String title, String detail, String update_url, int is_push) {
    }

    @Override
    public void saveInterestLabel(int code, String msg) {
    }

    public void completeUserInfo(int code, String message, String realName, String token, String type, String interest, String sessionInfo, String studentNum) {
    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {
    }

    private void initGradeDialog() {
        // Reuses the time-select layout: its set, cancel and mins views act as grade confirm,
        // cancel and wheel, and both buttons route to onClick.
        mGradeDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        mGradeSure = (Button) mGradeDialogView.findViewById(R.id.set);
        mGradeCancel = (Button) mGradeDialogView.findViewById(R.id.cancel);
        mGradeValue = (WheelView) mGradeDialogView.findViewById(R.id.mins);

        mGradeSure.setOnClickListener(this);
        mGradeCancel.setOnClickListener(this);
    }

    private void showGradeDialog() {
        mGradeDialog = new Dialog(this, R.style.download_dialog);
        // A View can have only one parent, and the previous dialog still holds this one, so it is
        // detached first; otherwise setContentView would throw IllegalStateException.
        if (mGradeDialogView.getParent() != null) {
            ((ViewGroup) mGradeDialogView.getParent()).removeView(mGradeDialogView);
        }
        mGradeDialog.setContentView(mGradeDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = mGradeDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = this.getResources().getDisplayMetrics().heightPixels; // y坐标设置为屏幕高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the x, y and size set above to the dialog window.
        mGradeDialog.onWindowAttributesChanged(lp);
        mGradeDialog.setCanceledOnTouchOutside(true);
        mGradeDialog.show();
        // Every opening resets the wheel to item 6 with 7 rows visible, so the last choice is not
        // kept. Being non-cyclic, scrolling stops at the first and last label.
        mGradeValue.setViewAdapter(numericWheelAdapter);
        mGradeValue.setCyclic(false);
        mGradeValue.setCurrentItem(6);
        mGradeValue.setVisibleItems(7);
    }
}
