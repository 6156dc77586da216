/*
 * Shows three role options and forwards the chosen role id to the next profile-completion screen.
 * initView takes the starting role from the intent, or else from the bean in the register flow or
 * from LoginUtil otherwise, normalizes it, and marks it selected. The next button sends
 * register-flow users, with the bean's role updated, to CompleteUserInfoActivity and every other
 * source to CenterCompleteUserInfoActivity, finishing this screen in both cases.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.mine.activity.CenterCompleteUserInfoActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.UserRoleUtils;

/**
 * 选择用户身份页面
 */
public class SelectUserRoleActivity extends BaseActivity {

	/**
	 * These values are read from "intent_source". Only SOURCE_REGISTER changes behavior here; any
	 * other value is passed on unchanged.
	 */
	public static final String SOURCE_REGISTER = "register";
	public static final String SOURCE_COMPLETE = "complete";
	public static final String SOURCE_ALTER = "alter";

	@BindView(R.id.ll_role_student)
	View llRoleStudent;
	@BindView(R.id.ll_role_teacher)
	View llRoleTeacher;
	@BindView(R.id.ll_role_employee)
	View llRoleEmployee;
	@BindView(R.id.iv_student_check)
	ImageView ivStudentCheck;
	@BindView(R.id.iv_teacher_check)
	ImageView ivTeacherCheck;
	@BindView(R.id.iv_employee_check)
	ImageView ivEmployeeCheck;
	@BindView(R.id.ll_next)
	View llNext;

	private String source = SOURCE_COMPLETE;
	/**
	 * Read in every flow but consulted only when source is SOURCE_REGISTER.
	 */
	private EncodeCompleteUserInfoBean encodeCompleteUserInfoBean;
	/**
	 * "1" is the value the student row sets; initView replaces it.
	 */
	private String selectedRoleId = "1";

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_select_user_role;
	}

	@Override
	protected void initView() {
		Intent intent = getIntent();
		source = intent.getStringExtra("intent_source");
		// A missing or empty extra falls back to SOURCE_COMPLETE.
		if (source == null || source.length() == 0) {
			source = SOURCE_COMPLETE;
		}
		encodeCompleteUserInfoBean = (EncodeCompleteUserInfoBean) intent.getSerializableExtra("intent_complete_user_info_bean");
		String roleId = intent.getStringExtra("intent_role_id");
		// In the register flow with no bean, roleId stays null or empty and goes to
		// normalizeRoleId as it is.
		if (roleId == null || roleId.length() == 0) {
			if (SOURCE_REGISTER.equals(source)) {
				if (encodeCompleteUserInfoBean != null) {
					roleId = encodeCompleteUserInfoBean.getRole();
				}
			} else {
				roleId = LoginUtil.getRole_id();
			}
		}
		// If the normalized id is not "1", "7" or "8", updateRoleSelectState marks no row as
		// selected.
		selectedRoleId = UserRoleUtils.normalizeRoleId(roleId);
		updateRoleSelectState();
	}

	@Override
	protected void initData() {
		llNext.setEnabled(true);
	}

	@OnClick({R.id.iv_close, R.id.ll_role_student, R.id.ll_role_teacher, R.id.ll_role_employee, R.id.ll_next})
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			finish();
			break;
		case R.id.ll_role_student:
			selectedRoleId = "1";
			updateRoleSelectState();
			break;
		case R.id.ll_role_teacher:
			selectedRoleId = "7";
			updateRoleSelectState();
			break;
		case R.id.ll_role_employee:
			selectedRoleId = "8";
			updateRoleSelectState();
			break;
		case R.id.ll_next:
			// Only the next button has this extra guard, so a fast second tap cannot start the
			// next screen twice.
			if (NoFastClickUtils.isFastClick()) {
				return;
			}
			onNextStep();
			break;
		}
	}

	private void updateRoleSelectState() {
		// At most one of these three flags can be true, so the rows behave as a single choice.
		boolean isStudent = "1".equals(selectedRoleId);
		boolean isTeacher = "7".equals(selectedRoleId);
		boolean isEmployee = "8".equals(selectedRoleId);
		llRoleStudent.setSelected(isStudent);
		llRoleTeacher.setSelected(isTeacher);
		llRoleEmployee.setSelected(isEmployee);
		ivStudentCheck.setSelected(isStudent);
		ivTeacherCheck.setSelected(isTeacher);
		ivEmployeeCheck.setSelected(isEmployee);
	}

	private void onNextStep() {
		if (SOURCE_REGISTER.equals(source)) {
			if (encodeCompleteUserInfoBean == null) {
				// An empty bean is created so the register flow can still carry the role forward
				// when none was passed in.
				encodeCompleteUserInfoBean = new EncodeCompleteUserInfoBean();
			}
			encodeCompleteUserInfoBean.setRole(selectedRoleId);
			Intent intent = new Intent(this, CompleteUserInfoActivity.class);
			intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
			intent.putExtra("intent_role_id", selectedRoleId);
			startActivity(intent);
			// The screen is finished after starting the next one, so back navigation skips it.
			finish();
			return;
		}
		// Outside the register flow the bean is not forwarded; only source and role id are passed
		// on.
		Intent intent = new Intent(this, CenterCompleteUserInfoActivity.class);
		intent.putExtra("intent_source", source);
		intent.putExtra("intent_role_id", selectedRoleId);
		startActivity(intent);
		finish();
	}

}
