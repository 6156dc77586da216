/*
 * Edits or adds one education record: school, major, degree level, entry year and graduation year.
 * It sends the record through the presenter and closes the screen on success. initView fills the
 * form from the serialized record passed as the "edu" extra and picks edit or add mode. initData
 * then builds three wheel pickers, and each picker's start position is matched against the text
 * already in its field. onViewClicked routes taps to the pickers, the school and major screens,
 * save or delete. The record is shared state: its e_id and school_id go into every save and delete
 * call, and a school pick overwrites school_id.
 */
package com.obmetra.compet.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.SelectMajorActivity;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelAdapter;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.ItalicTextView;
import com.obmetra.compet.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * Implements the whole IView contract, so it must carry every callback. Of the IView overrides
 * here, only editEducation and deleteEducation have a body.
 */
public class EditEducationsActivity extends BaseActivity implements IContract.IView {

    /**
     * Title text is switched between the edit and add wording in initView, based on the
     * "intent_source" extra.
     */
    @BindView(R.id.tv_title)
    ItalicTextView tv_title;

    /**
     * Shows the school name only; the matching id lives in education.school_id and is updated
     * together with this text when the school picker returns.
     */
    @BindView(R.id.et_school)
    ClearEditView mEtUniv;

    /**
     * Major is kept as plain text only; unlike the school, no id is stored or sent for it.
     */
    @BindView(R.id.et_major)
    ClearEditView mEtMajor;

    /**
     * Holds the display label of the level, not the numeric code. The code sent on save is derived
     * from levelsPosition, so this text and levelsPosition must stay in step.
     */
    @BindView(R.id.et_level)
    ClearEditView mEtLevel;

    /**
     * Holds the year as text. initEnterWheel compares it with the wheel entries to find where the
     * picker should open.
     */
    @BindView(R.id.et_enter)
    ClearEditView mEtEnter;

    /**
     * Same role as mEtEnter but for the graduation year; read by initGraduateWheel to place that
     * picker.
     */
    @BindView(R.id.et_graduate)
    ClearEditView mEtGraduate;

    /**
     * Delete button row, visible only in edit mode; tapping it opens a confirmation before the
     * presenter's delete call.
     */
    @BindView(R.id.ll_del_education)
    LinearLayout ll_del_education;

    //层数滚轮
    private WheelView mLevelWheel;
    /**
     * Inflated once in initLevelAndYearDialog and reused as the content of a new Dialog each time
     * the level picker opens.
     */
    private View mLevelDialogView;
    /**
     * Replaced by a fresh Dialog on every showLevelDialog call; the OK and cancel listeners close
     * whichever instance is current.
     */
    private Dialog mLevelDialog;
    /**
     * The order of this list is a rule: a label's index is turned into the degree code at save
     * time, so reordering it changes the codes sent.
     */
    private List<String> levels;
    private ArrayWheelAdapter mLevelAdapter;
    private Button mLevelCancel, mLevelOk;
    /**
     * Index into levels of the chosen level. initLevelWheel sets it from the prefilled text, the
     * OK button sets it from the wheel, and save reads it to pick the degree code. It stays 0
     * ("其他") when the prefilled text matches nothing.
     */
    private int levelsPosition = 0;

    //入学滚轮
    private WheelView mEnterWheel;
    private View mEnterDialogView;
    private Dialog mEnterDialog;
    /**
     * Year strings from the current year plus 20 down to minus 20, built by initEnterWheel;
     * position i is year+20-i.
     */
    private List<String> enters;
    private ArrayWheelAdapter mEnterAdapter;
    private Button mEnterCancel, mEnterOk;
    /**
     * Default 20 points at the current year. The list runs from year+20 down to year-20 (41
     * entries), so index 20 holds year+20-20 = year.
     */
    private int enterPosition = 20;


    //毕业滚轮
    private WheelView mGraduateWheel;
    private View mGraduateDialogView;
    private Dialog mGraduateDialog;
    /**
     * Built the same way as enters but as a separate list, with its own adapter and wheel.
     */
    private List<String> graduates;
    private ArrayWheelAdapter mGraduateAdapter;
    private Button mGraduateCancel, mGraduateOk;
    /**
     * Same default and meaning as enterPosition: index 20 is the current year unless
     * initGraduateWheel finds the prefilled graduation year.
     */
    private int graduatePosition = 20;


    /**
     * Record received as the "edu" extra. Its e_id identifies what to update or delete, and its
     * school_id is sent with the school name.
     */
    private EducationBean.DataBean.EduListBean education;


    /**
     * Created with this activity as the view; the outcome of editEducation and deleteEducation
     * comes back through the callbacks of the same name.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_educations;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        // Every getter below is called on this record without a null check, so callers must pass a
        // record even when adding a new entry.
        education = (EducationBean.DataBean.EduListBean) getIntent().getSerializableExtra("edu");
        // "0" selects edit mode, which shows the delete button. Any other value selects add mode.
        // equals is called on it directly, so the extra must be present.
        String source = getIntent().getStringExtra("intent_source");
        if (source.equals("0")) {
            ll_del_education.setVisibility(View.VISIBLE);
            tv_title.setText("编辑教育经历");
        } else {
            ll_del_education.setVisibility(View.GONE);
            tv_title.setText("添加教育经历");
        }
        mEtUniv.setText(education.getSchool_name());
        mEtMajor.setText(education.getMajor());
        mEtEnter.setText(education.getBegin_date());
        mEtGraduate.setText(education.getEnd_date());
        // Degree codes 1 to 10 map to fixed labels, for example "6" to "本科" and "10" to "博士后". Any
        // other code leaves the level field empty, and save is then refused until a level is
        // picked.
        if (education.getDegree().equals("1")) {
            mEtLevel.setText("小学");
        } else if (education.getDegree().equals("2")) {
            mEtLevel.setText("初中");
        } else if (education.getDegree().equals("3")) {
            mEtLevel.setText("高中");
        } else if (education.getDegree().equals("4")) {
            mEtLevel.setText("中专");
        } else if (education.getDegree().equals("5")) {
            mEtLevel.setText("大专");
        } else if (education.getDegree().equals("6")) {
            mEtLevel.setText("本科");
        } else if (education.getDegree().equals("7")) {
            mEtLevel.setText("硕士");
        } else if (education.getDegree().equals("8")) {
            mEtLevel.setText("博士");
        } else if (education.getDegree().equals("9")) {
            mEtLevel.setText("其他");
        } else if (education.getDegree().equals("10")) {
            mEtLevel.setText("博士后");
        }
    }


    @Override
    protected void initData() {
        // Each wheel init reads the current text of its field to find its start index, so it uses
        // whatever initView has already filled in. The dialog setup only wires views and
        // listeners; adapters are attached later, in the show methods.
        initLevelWheel();
        initEnterWheel();
        initGraduateWheel();
        initLevelAndYearDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker screens are started with request code 1, so the result code tells them
        // apart: 10 carries a school name and id, 20 a major name. Any other result code leaves
        // the form unchanged.
        if (requestCode == 1) {
            switch (resultCode) {
                case 10:
                    // Only the school reply updates the record itself, so the next save sends the
                    // newly chosen school_id alongside the new name.
                    education.setSchool_id(data.getStringExtra("intent_university_id"));
                    mEtUniv.setText(data.getStringExtra("intent_university_name"));
                    break;
                case 20:
                    mEtMajor.setText(data.getStringExtra("intent_major_name"));
                    break;
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_save_education, R.id.et_level, R.id.et_school, R.id.et_major, R.id.ll_del_education, R.id.et_enter, R.id.et_graduate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_del_education:
                // Deleting needs the server id e_id. If the record or its id is missing, a toast
                // asks the user to go back and retry instead of calling the presenter.
                if (education == null || TextUtils.isEmpty(education.getE_id())) {
                    ToastsUtils.toastCenter(this, "请返回上级页面重试");
                    return;
                } else {
                    // Confirmation dialog whose cancel listener has an empty body. Only the
                    // positive button calls deleteEducation, and the reply arrives in the
                    // deleteEducation callback below.
                    CommonDialog commonDialog = new CommonDialog(this).builder().setTitle("删除")
                            .setMessage("删除此教育经历将无法恢复，确认删除吗？")
                            .setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iPresenter.deleteEducation(education.getE_id());
                                }
                            });
                    commonDialog.show();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_save_education:
                // Returns early when NoFastClickUtils.isFastClick() reports a rapid repeat tap, so
                // one save tap sends one request.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // All five fields are required, and this check reads only their text, not the
                // wheel positions. An unmatched degree code from initView therefore blocks saving
                // here.
                if (mEtUniv.getText().toString().equals("") || mEtMajor.getText().toString().equals("") || mEtLevel.getText().toString().equals("") ||
                        mEtEnter.getText().toString().equals("") || mEtGraduate.getText().toString().equals("")) {
                    ToastsUtils.toastCenter(this, "请填写完整信息");
                    return;
                }
                // The degree code comes from levelsPosition. Index 1 sends "10" and index 0 sends
                // "9". These two need their own branches because the general formula would give 10
                // for index 0 and 9 for index 1. Every other index sends 10 minus the index, for
                // example 4 ("本科") gives "6" and 9 ("小学") gives "1", the same codes initView
                // decodes.
                if (levelsPosition == 1) {
                    //博士后
                    iPresenter.editEducation(mEtEnter.getText().toString(), "10", education.getE_id(), mEtGraduate.getText().toString(),
                            mEtMajor.getText().toString(), education.getSchool_id(), mEtUniv.getText().toString());
                } else if (levelsPosition == 0) {
                    //其他
                    iPresenter.editEducation(mEtEnter.getText().toString(), "9", education.getE_id(), mEtGraduate.getText().toString(),
                            mEtMajor.getText().toString(), education.getSchool_id(), mEtUniv.getText().toString());
                } else {
                    // Argument order is begin date, degree code, e_id, end date, major, school id,
                    // school name. The same call serves edit and add mode, with e_id taken from
                    // the passed record either way.
                    iPresenter.editEducation(mEtEnter.getText().toString(), (10 - levelsPosition) + "", education.getE_id(), mEtGraduate.getText().toString(),
                            mEtMajor.getText().toString(), education.getSchool_id(), mEtUniv.getText().toString());
                }
                break;
            case R.id.et_major://专业
                // The current major is passed so the picker can show it. The chosen name comes
                // back in onActivityResult under request code 1 and result code 20.
                Intent majorIntent = new Intent(EditEducationsActivity.this, SelectMajorActivity.class);
                majorIntent.putExtra("intent_major_name", mEtMajor.getText().toString().trim());
                startActivityForResult(majorIntent, 1);
                break;
            case R.id.et_school://大学
                // Both the current school id and name are passed. The reply is handled in
                // onActivityResult under result code 10, which also stores the new id on the
                // record.
                Intent universityIntent = new Intent(EditEducationsActivity.this, SelectSchoolActivity.class);
                universityIntent.putExtra("intent_university_id", education.getSchool_id());
                universityIntent.putExtra("intent_university_name", mEtUniv.getText().toString().trim());
                startActivityForResult(universityIntent, 1);
                break;
            case R.id.et_enter://入学
                showEnterDialog();
                break;
            case R.id.et_graduate://毕业
                showGraduateDialog();
                break;
            case R.id.et_level://层数
                showLevelDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds 41 year strings from the current year plus 20 down to minus 20, then finds the index
     * of the field's text. For example, a field showing last year's number matches index 21. With
     * no match, enterPosition keeps its default of 20, the current year.
     */
    private void initEnterWheel() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        enters = new ArrayList<>();
        for (int i = year + 20; i >= year - 20; i--) {
            enters.add(i + "");
        }
        for (int i = 0; i < enters.size(); i++) {
            if (enters.get(i).equals(mEtEnter.getText().toString().trim())) {
                enterPosition = i;
                break;
            }
        }
        mEnterAdapter = new ArrayWheelAdapter(this, enters.toArray());
    }

    /**
     * Same construction as initEnterWheel, kept separate so each picker has its own list, adapter
     * and position.
     */
    private void initGraduateWheel() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        graduates = new ArrayList<>();
        for (int i = year + 20; i >= year - 20; i--) {
            graduates.add(i + "");
        }
        for (int i = 0; i < graduates.size(); i++) {
            if (graduates.get(i).equals(mEtGraduate.getText().toString().trim())) {
                graduatePosition = i;
                break;
            }
        }
        mGraduateAdapter = new ArrayWheelAdapter(this, graduates.toArray());
    }

    /**
     * Labels run from "其他" and "博士后" down through the levels to "小学"; this order fixes the
     * index-to-code mapping used on save.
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
        // Matches the prefilled label so the picker opens on it and a save without touching the
        // picker still sends the original degree code.
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).equals(mEtLevel.getText().toString().trim())) {
                levelsPosition = i;
                break;
            }
        }
        mLevelAdapter = new ArrayWheelAdapter(this, levels.toArray());
    }


    /**
     * Inflates the same dialog layout three times so each picker owns its own button and wheel
     * views (set, cancel, mins). Positions change only on OK, so cancelling keeps the last
     * confirmed choice and the next opening starts there.
     */
    private void initLevelAndYearDialog() {
        mLevelDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        mLevelOk = mLevelDialogView.findViewById(R.id.set);
        mLevelCancel = mLevelDialogView.findViewById(R.id.cancel);
        mLevelWheel = mLevelDialogView.findViewById(R.id.mins);
        mLevelOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the wheel index first, then shows the label at that index, so the field
                // text and levelsPosition stay in step.
                levelsPosition = mLevelWheel.getCurrentItem();
                mEtLevel.setText(levels.get(levelsPosition));
                mLevelDialog.cancel();
            }
        });
        mLevelCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLevelDialog.cancel();
            }
        });
        // Second inflation of the same layout, for the entry-year picker; its OK handler stores
        // enterPosition and copies that year string into the field.
        mEnterDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        mEnterOk = mEnterDialogView.findViewById(R.id.set);
        mEnterCancel = mEnterDialogView.findViewById(R.id.cancel);
        mEnterWheel = mEnterDialogView.findViewById(R.id.mins);
        mEnterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPosition = mEnterWheel.getCurrentItem();
                mEtEnter.setText(enters.get(enterPosition));
                mEnterDialog.cancel();
            }
        });
        mEnterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnterDialog.cancel();
            }
        });
        // Third inflation, for the graduation-year picker, wired the same way as the entry-year
        // one.
        mGraduateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        mGraduateOk = mGraduateDialogView.findViewById(R.id.set);
        mGraduateCancel = mGraduateDialogView.findViewById(R.id.cancel);
        mGraduateWheel = mGraduateDialogView.findViewById(R.id.mins);
        mGraduateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                graduatePosition = mGraduateWheel.getCurrentItem();
                mEtGraduate.setText(graduates.get(graduatePosition));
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
     * A new Dialog is built on every call while the content view is reused from
     * initLevelAndYearDialog.
     */
    private void showLevelDialog() {
        mLevelDialog = new Dialog(this, R.style.download_dialog);
        // A view can have only one parent. The shared content view is detached from the previous
        // dialog's container first, so setContentView does not throw when the picker is opened
        // again.
        if (mLevelDialogView.getParent() != null) {
            ((ViewGroup) mLevelDialogView.getParent()).removeView(mLevelDialogView);
        }
        mLevelDialog.setContentView(mLevelDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mLevelDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // Setting y to the full screen height pushes the window to the bottom edge; together with
        // full width this makes the picker sit at the bottom of the screen.
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLevelDialog.onWindowAttributesChanged(params);
        mLevelDialog.setCanceledOnTouchOutside(true);
        mLevelDialog.show();
        // The adapter and start item are set after show on every opening, so the wheel starts at
        // the last confirmed position rather than where it was scrolled before a cancel.
        mLevelWheel.setViewAdapter(mLevelAdapter);
        mLevelWheel.setCyclic(false);
        mLevelWheel.setCurrentItem(levelsPosition);
        mLevelWheel.setVisibleItems(7);
    }

    /**
     * Same steps as showLevelDialog, using the entry-year view, adapter and enterPosition.
     */
    private void showEnterDialog() {
        mEnterDialog = new Dialog(this, R.style.download_dialog);
        if (mEnterDialogView.getParent() != null) {
            ((ViewGroup) mEnterDialogView.getParent()).removeView(mEnterDialogView);
        }
        mEnterDialog.setContentView(mEnterDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mEnterDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mEnterDialog.onWindowAttributesChanged(params);
        mEnterDialog.setCanceledOnTouchOutside(true);
        mEnterDialog.show();
        mEnterWheel.setViewAdapter(mEnterAdapter);
        mEnterWheel.setCyclic(false);
        mEnterWheel.setCurrentItem(enterPosition);
        mEnterWheel.setVisibleItems(7);
    }

    /**
     * Same steps as showLevelDialog, using the graduation-year view, adapter and graduatePosition.
     */
    private void showGraduateDialog() {
        mGraduateDialog = new Dialog(this, R.style.download_dialog);
        if (mGraduateDialogView.getParent() != null) {
            ((ViewGroup) mGraduateDialogView.getParent()).removeView(mGraduateDialogView);
        }
        mGraduateDialog.setContentView(mGraduateDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mGraduateDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mGraduateDialog.onWindowAttributesChanged(params);
        mGraduateDialog.setCanceledOnTouchOutside(true);
        mGraduateDialog.show();
        mGraduateWheel.setViewAdapter(mGraduateAdapter);
        mGraduateWheel.setCyclic(false);
        mGraduateWheel.setCurrentItem(graduatePosition);
        mGraduateWheel.setVisibleItems(7);
    }

    /**
     * Empty body. The interface requires every callback, and this screen acts only on the edit and
     * delete results.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {
        // Code 0 is success and closes the screen. Any other code keeps the form open with
        // the server's message, so the user can correct it and save again.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "提交成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * Mirrors editEducation: code 0 shows a success toast and closes the screen, and any other
     * code shows the server's message and keeps the form open.
     */
    @Override
    public void deleteEducation(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "删除成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * This and every callback after it have empty bodies, so any of them that is called does
     * nothing on this screen.
     */
    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    /**
     * Empty like the others; it is the one callback here that receives a view (a TextView) from
     * the presenter.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }
}
