/*
 * Lets a user pick an education level, an entry year and a graduation year, each from a bottom
 * wheel dialog, and submit them through the presenter. initData builds the three item lists and
 * wheel adapters, inflates the three dialog views once, and hooks CheckEditForButton to the three
 * fields so that the submit row is enabled only while all of them hold text. Clicking a field
 * opens its dialog, and confirming there stores the wheel index in a position field and writes
 * that item's text into the field. Submitting turns the level index into a code string and sends
 * it with both years to completeLevelInfo, and a zero result code moves on to
 * CompleteInterestLabelActivity.
 */
package com.obmetra.compet.ui.enter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.adapter.CompleteEducationAdapter;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.CompleteEducationBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelAdapter;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * Serves as the view for PresenterImpl, the item listener for CompleteEducationAdapter and the
 * listener for CheckEditForButton; among these callbacks only completeLevelInfo and allHasContent
 * do any work.
 */
public class CompleteEducationActivity extends BaseActivity implements IContract.IView, CompleteEducationAdapter.OnItem, EditTextChangeListener {

    @BindView(R.id.et_level)
    ClearEditView et_level;
    @BindView(R.id.et_enter)
    ClearEditView et_enter;
    @BindView(R.id.et_graduate)
    ClearEditView et_graduate;
    @BindView(R.id.rv_level_list)
    RecyclerView rv_level_list;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_other_level)
    LinearLayout ll_other_level;

    /**
     * Watches et_level, et_enter and et_graduate and reports through allHasContent whether all
     * three have text; that callback is the only place ll_bottom gets enabled.
     */
    private CheckEditForButton checkEditForButton;

    /**
     * 学历等级
     */
    private View mLevelDialogView;
    /**
     * Recreated on every showLevelDialog call; the OK and Cancel handlers cancel whichever
     * instance is current.
     */
    private Dialog mLevelDialog;
    private Button mLevelOk;
    private Button mLevelCancel;
    private WheelView mLevelWheel;
    private ArrayWheelAdapter<Object> mLevelAdapter;
    /**
     * Index into levels of the last confirmed level. It starts at 0, changes only when the level
     * dialog's OK is pressed or initLevelWheel finds the field text in the list, and drives both
     * the wheel's starting item and the code sent on submit.
     */
    private int levelsPosition = 0;

    /**
     * 入学年
     */
    private View mEnterDialogView;
    private Dialog mEnterDialog;
    private Button mEnterOk;
    private Button mEnterCancel;
    private WheelView mEnterWheel;
    private ArrayWheelAdapter<Object> mEnterAdapter;
    /**
     * Starts at 20 because enters runs from the current year plus 20 down to the current year
     * minus 20, so index 0 is twenty years ahead, index 20 is the current year and index 40 is
     * twenty years back.
     */
    private int enterPosition = 20;

    /**
     * 毕业年
     */
    private View mGraduateDialogView;
    private Dialog mGraduateDialog;
    private Button mGraduateOk;
    private Button mGraduateCancel;
    private WheelView mGraduateWheel;
    private ArrayWheelAdapter<Object> mGraduateAdapter;
    /**
     * Same indexing as enterPosition but over graduates, so the default 20 also points at the
     * current year.
     */
    private int graduatePosition = 20;

    /**
     * Display strings for the three wheels; the position fields index into these, and the OK
     * handlers read the confirmed item from here rather than from the wheel adapter.
     */
    private List<String> levels;
    private List<String> enters;
    private List<String> graduates;

    /**
     * Set only by initLevelData, which builds the grouped level list for rv_level_list;
     * selectLevel walks educationBeanList and changes the select flags of its children.
     */
    private CompleteEducationAdapter completeEducationAdapter;
    private List<CompleteEducationBean> educationBeanList;

    /**
     * Created in initView with this activity as its view; the submit request and its
     * completeLevelInfo reply both go through it.
     */
    private IContract.IPresenter iPresenter;
    private String selectLevel;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_complete_education;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
    }

    /**
     * Order matters: the three init*Wheel calls create the lists and adapters that show*Dialog and
     * the OK handlers read, and initLevelAndYearDialog must run before any field click because
     * show*Dialog reuses the views it inflates. The submit row starts disabled, and only
     * CheckEditForButton's callback turns it back on.
     */
    @Override
    protected void initData() {
        initLevelWheel();
        initEnterWheel();
        initGraduateWheel();
        initLevelAndYearDialog();
        ll_bottom.setEnabled(false);
        checkEditForButton = new CheckEditForButton(ll_bottom);
        checkEditForButton.addEditText(et_level, et_enter, et_graduate);
        checkEditForButton.setListener(this);
    }

    /**
     * Routes clicks: tv_jump skips straight to the interest-label screen and closes this one, each
     * field opens its own wheel dialog, and ll_bottom submits. Because ll_bottom stays disabled
     * until all three fields have text, a submit click arrives with a level and both years filled
     * in.
     */
    @OnClick({R.id.tv_jump, R.id.et_graduate, R.id.et_enter, R.id.et_level, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                startActivity(new Intent(this, CompleteInterestLabelActivity.class));
                finish();
                break;
            case R.id.et_enter:
                showEnterDialog();
                break;
            case R.id.et_level:
                showLevelDialog();
                break;
            case R.id.et_graduate:
                showGraduateDialog();
                break;
            case R.id.ll_bottom:
                // Maps the level index to the code passed first: index 1 gives "10", index 0 gives
                // "9", and any other index i gives 10 - i. With the ten entries of levels, index 2
                // gives "8", index 4 gives "6" and index 9 gives "1", so each index gets a
                // distinct code from 1 to 10.
                EncodeCompleteLevelInfoBean encodeCompleteLevelInfoBean = null;
                if (levelsPosition == 1) {
                    encodeCompleteLevelInfoBean = new EncodeCompleteLevelInfoBean("10", et_enter.getText().toString(), et_graduate.getText().toString());
                } else if (levelsPosition == 0) {
                    encodeCompleteLevelInfoBean = new EncodeCompleteLevelInfoBean("9", et_enter.getText().toString(), et_graduate.getText().toString());
                }else{
                    encodeCompleteLevelInfoBean = new EncodeCompleteLevelInfoBean((10-levelsPosition)+"", et_enter.getText().toString(), et_graduate.getText().toString());
                }
                // Logs the bean as Gson JSON before handing it to the presenter, which shows
                // exactly the fields and values being submitted.
                LogcatUtil.d("传给后端的json", new Gson().toJson(encodeCompleteLevelInfoBean));
                iPresenter.completeLevelInfo(encodeCompleteLevelInfoBean);
                break;
        }
    }

    /**
     * Presenter reply to the submit. Code 0 counts as success and opens the same screen tv_jump
     * opens, closing this one; any other code keeps the user here, with msg shown through
     * ToastsUtils.toastCenter so they can change the fields and submit again.
     */
    @Override
    public void completeLevelInfo(int code, String msg) {
        if (code == 0) {
            startActivity(new Intent(this, CompleteInterestLabelActivity.class));
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Called by CheckEditForButton with whether all watched fields have content; the value is
     * copied into the enabled state of the submit row.
     */
    @Override
    public void allHasContent(boolean hasContent) {
        if (hasContent) {
            ll_bottom.setEnabled(true);
        } else {
            ll_bottom.setEnabled(false);
        }
    }

    /**
     * Inflates dialog_time_select three times, so each picker owns an independent view, and wires
     * set and cancel for each. OK reads the wheel's current item into the matching position field
     * and writes that list entry into the field, while Cancel only closes the dialog, leaving the
     * stored position unchanged so reopening shows the last confirmed choice. The dialog fields
     * are assigned only in show*Dialog, but these buttons are reachable only from a shown dialog,
     * so they are set by the time a handler runs.
     */
    private void initLevelAndYearDialog() {
        mLevelDialogView = LayoutInflater.from(CompleteEducationActivity.this).inflate(R.layout.dialog_time_select, null);
        mLevelOk = mLevelDialogView.findViewById(R.id.set);
        mLevelCancel = mLevelDialogView.findViewById(R.id.cancel);
        mLevelWheel = mLevelDialogView.findViewById(R.id.mins);
        mLevelOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelsPosition = mLevelWheel.getCurrentItem();
                et_level.setText(levels.get(levelsPosition));
                mLevelDialog.cancel();
            }
        });

        mLevelCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLevelDialog.cancel();
            }
        });

        mEnterDialogView = LayoutInflater.from(CompleteEducationActivity.this).inflate(R.layout.dialog_time_select, null);
        mEnterOk = mEnterDialogView.findViewById(R.id.set);
        mEnterCancel = mEnterDialogView.findViewById(R.id.cancel);
        mEnterWheel = mEnterDialogView.findViewById(R.id.mins);
        mEnterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPosition = mEnterWheel.getCurrentItem();
                et_enter.setText(enters.get(enterPosition));
                mEnterDialog.cancel();
            }
        });

        mEnterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnterDialog.cancel();
            }
        });
        mGraduateDialogView = LayoutInflater.from(CompleteEducationActivity.this).inflate(R.layout.dialog_time_select, null);
        mGraduateOk = mGraduateDialogView.findViewById(R.id.set);
        mGraduateCancel = mGraduateDialogView.findViewById(R.id.cancel);
        mGraduateWheel = mGraduateDialogView.findViewById(R.id.mins);
        mGraduateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                graduatePosition = mGraduateWheel.getCurrentItem();
                et_graduate.setText(graduates.get(graduatePosition));
                mGraduateDialog.cancel();
            }
        });
        mGraduateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGraduateDialog.cancel();
            }
        });
    }

    /**
     * Builds a fresh Dialog around the reused view on every call. The view is first detached from
     * its previous parent, because after an earlier showing it still sits inside that dialog's
     * window, and setContentView throws IllegalStateException for a view that already has a
     * parent.
     */
    private void showLevelDialog() {
        mLevelDialog = new Dialog(CompleteEducationActivity.this, R.style.download_dialog);
        if (mLevelDialogView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) mLevelDialogView.getParent();
            viewGroup.removeView(mLevelDialogView);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content fills the width and takes
        // only the height it needs.
        mLevelDialog.setContentView(mLevelDialogView, new ViewGroup.LayoutParams(-1, -2));
        Window dialogWindow = mLevelDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is given full width, an x offset of 0 and a y offset equal to the display
        // height in pixels, and these attributes are applied through onWindowAttributesChanged.
        lp.x = 0;

        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.y = d.heightPixels; // 高度设置为屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置为全屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLevelDialog.onWindowAttributesChanged(lp);
        mLevelDialog.setCanceledOnTouchOutside(true);
        mLevelDialog.show();

        // The wheel is configured after show, and again on every call: it gets the adapter, has
        // wrap-around turned off, starts at levelsPosition so the last confirmed level is
        // preselected, and shows 7 rows.
        mLevelWheel.setViewAdapter(mLevelAdapter);
        mLevelWheel.setCyclic(false);
        mLevelWheel.setCurrentItem(levelsPosition);
        mLevelWheel.setVisibleItems(7);
    }

    /**
     * Same construction as showLevelDialog, for the entry-year picker; the wheel starts at
     * enterPosition, which is the current year unless a year was confirmed or found in the field
     * at init.
     */
    private void showEnterDialog() {
        mEnterDialog = new Dialog(CompleteEducationActivity.this, R.style.download_dialog);
        if (mEnterDialogView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) mEnterDialogView.getParent();
            viewGroup.removeView(mEnterDialogView);
        }
        mEnterDialog.setContentView(mEnterDialogView, new ViewGroup.LayoutParams(-1, -2));
        Window dialogWindow = mEnterDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;

        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.y = d.heightPixels; // 高度设置为屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置为全屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mEnterDialog.onWindowAttributesChanged(lp);
        mEnterDialog.setCanceledOnTouchOutside(true);
        mEnterDialog.show();

        mEnterWheel.setViewAdapter(mEnterAdapter);
        mEnterWheel.setCyclic(false);
        mEnterWheel.setCurrentItem(enterPosition);
        mEnterWheel.setVisibleItems(7);
    }

    /**
     * Same construction as showLevelDialog, for the graduation-year picker; the wheel starts at
     * graduatePosition, which has the same default as the entry-year wheel.
     */
    private void showGraduateDialog() {
        mGraduateDialog = new Dialog(CompleteEducationActivity.this, R.style.download_dialog);
        if (mGraduateDialogView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) mGraduateDialogView.getParent();
            viewGroup.removeView(mGraduateDialogView);
        }
        mGraduateDialog.setContentView(mGraduateDialogView, new ViewGroup.LayoutParams(-1, -2));
        Window dialogWindow = mGraduateDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;

        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.y = d.heightPixels; // 高度设置为屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置为全屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mGraduateDialog.onWindowAttributesChanged(lp);
        mGraduateDialog.setCanceledOnTouchOutside(true);
        mGraduateDialog.show();

        mGraduateWheel.setViewAdapter(mGraduateAdapter);
        mGraduateWheel.setCyclic(false);
        mGraduateWheel.setCurrentItem(graduatePosition);
        mGraduateWheel.setVisibleItems(7);
    }

    /**
     * Builds a two-level list for rv_level_list, with four groups holding 4, 3, 5 and 2 children
     * in that order, all created unselected. The list is then bound through
     * CompleteEducationAdapter with this activity registered as the item listener.
     */
    private void initLevelData() {
        educationBeanList = new ArrayList<>();
        List<CompleteEducationBean.CompleteEducationChildBean> bachelorList = new ArrayList<>();
        bachelorList.add(new CompleteEducationBean.CompleteEducationChildBean("大一", false));
        bachelorList.add(new CompleteEducationBean.CompleteEducationChildBean("大二", false));
        bachelorList.add(new CompleteEducationBean.CompleteEducationChildBean("大三", false));
        bachelorList.add(new CompleteEducationBean.CompleteEducationChildBean("大四", false));

        List<CompleteEducationBean.CompleteEducationChildBean> masterList = new ArrayList<>();
        masterList.add(new CompleteEducationBean.CompleteEducationChildBean("研一", false));
        masterList.add(new CompleteEducationBean.CompleteEducationChildBean("研二", false));
        masterList.add(new CompleteEducationBean.CompleteEducationChildBean("研三", false));

        List<CompleteEducationBean.CompleteEducationChildBean> doctorList = new ArrayList<>();
        doctorList.add(new CompleteEducationBean.CompleteEducationChildBean("第1年", false));
        doctorList.add(new CompleteEducationBean.CompleteEducationChildBean("第2年", false));
        doctorList.add(new CompleteEducationBean.CompleteEducationChildBean("第3年", false));
        doctorList.add(new CompleteEducationBean.CompleteEducationChildBean("第4年", false));
        doctorList.add(new CompleteEducationBean.CompleteEducationChildBean("第5年", false));

        List<CompleteEducationBean.CompleteEducationChildBean> otherList = new ArrayList<>();
        otherList.add(new CompleteEducationBean.CompleteEducationChildBean("工作党", false));
        otherList.add(new CompleteEducationBean.CompleteEducationChildBean("其他", false));

        educationBeanList.add(new CompleteEducationBean("大学", bachelorList));
        educationBeanList.add(new CompleteEducationBean("硕士研究生", masterList));
        educationBeanList.add(new CompleteEducationBean("博士研究生", doctorList));
        educationBeanList.add(new CompleteEducationBean("其他", otherList));
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView itself
        // never scrolls through its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CompleteEducationActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_level_list.setLayoutManager(linearLayoutManager);
        completeEducationAdapter = new CompleteEducationAdapter(educationBeanList, CompleteEducationActivity.this);
        rv_level_list.setAdapter(completeEducationAdapter);
        completeEducationAdapter.setOnItemClick(this);
    }

    /**
     * Fills enters with year strings counting down from the current year plus 20 to the current
     * year minus 20, both ends included, which gives 20 + 20 + 1 = 41 entries. If et_enter already
     * holds one of these years, its index replaces the default of 20; otherwise the default stays.
     */
    private void initEnterWheel() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        enters = new ArrayList<>();
        for (int i = year + 20; i >= year - 20; i--) {
            enters.add(i + "");
        }
        for (int i = 0; i < enters.size(); i++) {
            if (enters.get(i).equals(et_enter.getText().toString().trim())) {
                enterPosition = i;
                break;
            }
        }
        // toArray hands the adapter a new array, so changing enters after this point would not
        // change what the wheel shows.
        mEnterAdapter = new ArrayWheelAdapter<Object>(CompleteEducationActivity.this, enters.toArray());
    }

    /**
     * Builds the same 41-year descending list for graduation, so the two year wheels share their
     * indexing; each year is picked on its own, and no ordering between the entry and graduation
     * years is checked here.
     */
    private void initGraduateWheel() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        graduates = new ArrayList<>();
        for (int i = year + 20; i >= year - 20; i--) {
            graduates.add(i + "");
        }
        for (int i = 0; i < graduates.size(); i++) {
            if (graduates.get(i).equals(et_graduate.getText().toString().trim())) {
                graduatePosition = i;
                break;
            }
        }
        mGraduateAdapter = new ArrayWheelAdapter<Object>(CompleteEducationActivity.this, graduates.toArray());
    }

    /**
     * Ten level names in a fixed order. The submit code is derived from their indexes, so
     * reordering or inserting an entry changes the codes sent. If et_level already holds one of
     * the names, levelsPosition starts at its index.
     */
    private void initLevelWheel() {
        levels = new ArrayList<>();
        levels.add("其他");
        levels.add("博士后");
        levels.add("博士");
        levels.add("硕士");
        levels.add("本科");
        levels.add("大专");
        levels.add("中专");
        levels.add("高中");
        levels.add("初中");
        levels.add("小学");

        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).equals(et_level.getText().toString().trim())) {
                levelsPosition = i;
                break;
            }
        }
        mLevelAdapter = new ArrayWheelAdapter<Object>(CompleteEducationActivity.this, levels.toArray());
    }

    /**
     * Item callback from CompleteEducationAdapter; its body is empty, so taps in rv_level_list
     * change no state on this screen.
     */
    @Override
    public void setOnItem(CompleteEducationBean.CompleteEducationChildBean completeEducationChildBean) {

    }

    /**
     * Scans the groups and their children in order, clearing select on every child until one
     * equals the argument; that child's flag is set to the opposite of the argument's flag and its
     * label is returned. Children after the match keep their flags, and a toast shows the
     * argument's flag. With no match every child ends up cleared and "" is returned.
     */
    private String selectLevel(CompleteEducationBean.CompleteEducationChildBean completeEducationChildBeanSelect) {
        for (int i = 0; i < educationBeanList.size(); i++) {
            CompleteEducationBean labelParentBean = educationBeanList.get(i);
            for (int k = 0; k < labelParentBean.getLevel().size(); k++) {
                CompleteEducationBean.CompleteEducationChildBean completeEducationChildBean = labelParentBean.getLevel().get(k);
                if (completeEducationChildBeanSelect.equals(completeEducationChildBean)) {
                    ToastsUtils.toastCenter(this, completeEducationChildBeanSelect.isSelect() + "");
                    if (completeEducationChildBeanSelect.isSelect()) {
                        completeEducationChildBean.setSelect(false);
                    } else {
                        completeEducationChildBean.setSelect(true);
                    }
                    return completeEducationChildBean.getLabel();
                } else {
                    completeEducationChildBean.setSelect(false);
                }
            }
        }
        return "";
    }

    /**
     * The remaining IView callbacks, from this one down to the end, have empty bodies, so login,
     * school, major, label, ad, token and other replies cause nothing on this screen.
     */
    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    /**
     * The body is empty, so a message passed here produces no toast and no navigation on this
     * screen.
     */
    @Override
    public void getError(String message) {

    }
}
