/*
 * Lets the user choose a gender, a school and a major as a filter. The starting values come from
 * the launching Intent's intent_filter_* extras, and confirm returns them under the same keys with
 * RESULT_FILTER. initView copies the extras into four fields, turning nulls into empty strings,
 * and shows them. The click handler changes those fields directly, while school and major come
 * back through onActivityResult from two picker screens. Reset restores the defaults without
 * leaving, and the back view finishes without setting a result.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.activity.SelectMajorActivity;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;

/**
 * 筛选
 */
public class FilterPeopleActivity extends BaseActivity {

    /**
     * Result code the caller receives when the user confirms.
     */
    public static final int RESULT_FILTER = 200;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the two picker replies apart.
     */
    public static final int REQUEST_SCHOOL = 100;
    public static final int REQUEST_MAJOR = 101;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_gender_all)
    FrameLayout tvGenderAll;
    @BindView(R.id.tv_gender_female)
    FrameLayout tvGenderFemale;
    @BindView(R.id.tv_gender_male)
    FrameLayout tvGenderMale;
    @BindView(R.id.ll_select_school)
    LinearLayout llSelectSchool;
    @BindView(R.id.ll_select_major)
    LinearLayout llSelectMajor;
    @BindView(R.id.tv_school_value)
    TextView tvSchoolValue;
    @BindView(R.id.tv_major_value)
    TextView tvMajorValue;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private int gender = 0; // 0=全部, 1=女, 2=男
    /**
     * An empty string means no selection; initView and reset put empty strings here rather than
     * null.
     */
    private String universityId = "";
    private String universityName = "";
    private String majorName = "";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_filter_people;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each view access is null-checked, so this method also runs with unbound fields.
        if (tvTopTitle != null) {
            tvTopTitle.setText("筛选");
        }

        Intent intent = getIntent();
        if (intent != null) {
            // A missing gender defaults to 0 (all); missing strings come back null and are
            // replaced just below.
            gender = intent.getIntExtra("intent_filter_gender", 0);
            universityId = intent.getStringExtra("intent_filter_university_id");
            universityName = intent.getStringExtra("intent_filter_university_name");
            majorName = intent.getStringExtra("intent_filter_major_name");
        }

        if (universityName == null) {
            universityName = "";
        }
        if (majorName == null) {
            majorName = "";
        }
        if (universityId == null) {
            universityId = "";
        }

        // The placeholder 选择 is shown whenever a name is empty; for example, a first launch with
        // no extras shows 选择 in both rows.
        updateGenderUi();
        if (tvSchoolValue != null) {
            tvSchoolValue.setText(universityName.isEmpty() ? "选择" : universityName);
        }
        if (tvMajorValue != null) {
            tvMajorValue.setText(majorName.isEmpty() ? "选择" : majorName);
        }
    }

    /**
     * Compares gender with 0, 1 and 2 to mark at most one of the three gender views selected, and
     * swaps backgrounds to match; a gender outside 0..2 leaves all three unselected.
     */
    private void updateGenderUi() {
        if (tvGenderAll != null) {
            tvGenderAll.setSelected(gender == 0);
            tvGenderAll.setBackgroundResource(gender == 0 ? R.drawable.bg_filter_gender_selected : R.drawable.bg_filter_gender_normal);
        }
        if (tvGenderFemale != null) {
            tvGenderFemale.setSelected(gender == 1);
            tvGenderFemale.setBackgroundResource(gender == 1 ? R.drawable.bg_filter_gender_selected : R.drawable.bg_filter_gender_normal);
        }
        if (tvGenderMale != null) {
            tvGenderMale.setSelected(gender == 2);
            tvGenderMale.setBackgroundResource(gender == 2 ? R.drawable.bg_filter_gender_selected : R.drawable.bg_filter_gender_normal);
        }
    }

    /**
     * One handler for all eight clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_gender_all, R.id.tv_gender_female, R.id.tv_gender_male,
            R.id.ll_select_school, R.id.ll_select_major, R.id.btn_reset, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_gender_all:
                gender = 0;
                updateGenderUi();
                break;
            case R.id.tv_gender_female:
                gender = 1;
                updateGenderUi();
                break;
            case R.id.tv_gender_male:
                gender = 2;
                updateGenderUi();
                break;
            case R.id.ll_select_school: {
                // The current id and name are passed so the picker can show the existing choice;
                // its reply is handled in onActivityResult.
                Intent intent = new Intent(this, SelectSchoolActivity.class);
                intent.putExtra("intent_university_id", universityId);
                intent.putExtra("intent_university_name", universityName);
                startActivityForResult(intent, REQUEST_SCHOOL);
                break;
            }
            case R.id.ll_select_major: {
                Intent intent = new Intent(this, SelectMajorActivity.class);
                // Only a name is sent for the major; no major id is tracked.
                intent.putExtra("intent_major_name", majorName);
                startActivityForResult(intent, REQUEST_MAJOR);
                break;
            }
            case R.id.btn_reset:
                // Restores the state initView builds from an Intent with no extras, but stays on
                // this screen; nothing is returned until confirm.
                gender = 0;
                universityId = "";
                universityName = "";
                majorName = "";
                updateGenderUi();
                if (tvSchoolValue != null) {
                    tvSchoolValue.setText("选择");
                }
                if (tvMajorValue != null) {
                    tvMajorValue.setText("选择");
                }
                break;
            case R.id.btn_confirm: {
                // Writes the four fields under the same keys initView reads, so the caller can
                // pass these extras back in to reopen the screen with the same filter.
                Intent intent = new Intent();
                intent.putExtra("intent_filter_gender", gender);
                intent.putExtra("intent_filter_university_id", universityId);
                intent.putExtra("intent_filter_university_name", universityName);
                intent.putExtra("intent_filter_major_name", majorName);
                setResult(RESULT_FILTER, intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each reply is accepted only with its own request code, its own resultCode (10 for
        // school, 20 for major) and a non-null Intent. Any other combination, such as a cancelled
        // picker, leaves the previous choice and label unchanged.
        if (requestCode == REQUEST_SCHOOL && resultCode == 10 && data != null) {
            universityId = data.getStringExtra("intent_university_id");
            universityName = data.getStringExtra("intent_university_name");
            if (universityName == null) {
                universityName = "";
            }
            if (tvSchoolValue != null) {
                // Unlike initView, an empty name here is shown as an empty label rather than 选择.
                tvSchoolValue.setText(universityName);
            }
        } else if (requestCode == REQUEST_MAJOR && resultCode == 20 && data != null) {
            majorName = data.getStringExtra("intent_major_name");
            if (majorName == null) {
                majorName = "";
            }
            if (tvMajorValue != null) {
                tvMajorValue.setText(majorName);
            }
        }
    }
}
