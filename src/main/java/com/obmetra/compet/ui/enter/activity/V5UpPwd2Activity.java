/*
 * Second step of password recovery. It takes the phone number and SMS code handed over by the
 * first screen, asks for a new password twice, and sends both to the findpwd endpoint as MD5
 * hashes. Two text watchers gate the next button on length, and the click handler checks that the
 * entries match and pass the character checks before resetPassword runs. On success it opens
 * LoginActivity with the phone, clears the "isFirstUp" preferences, logs out and finishes. A touch
 * outside the focused field hides the soft keyboard.
 */
package com.obmetra.compet.ui.enter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class V5UpPwd2Activity extends BaseActivity {
	private MainNaviTitleBar mainNaviTitleBar; // 导航条
	private MyEditText mEtPwd;
	private MyEditText mEtRePwd;
	private Button mBtNext;
	private CustomProgressDialog mProgressDialog;
	private String phone;
	private String code;

	@Override
	protected void initView() {
		// Both extras are set by V5UpPwdActivity after its code check succeeds and are sent
		// unchanged in the reset request; getStringExtra gives null if the activity is started
		// without them.
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		mainNaviTitleBar.setTitleName("找回密码");
		mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
		mainNaviTitleBar.setLeftBtnClickListener(v -> finish());
		mEtPwd = (MyEditText) findViewById(R.id.pwd);
		mEtPwd.addTextChangedListener(pwdTextWatcher);
		mEtRePwd = (MyEditText) findViewById(R.id.repwd);
		mEtRePwd.addTextChangedListener(rePwdTextWatcher);
		// Losing focus only shows a toast and blocks nothing, so the click handler repeats the
		// letter and digit check.
		mEtPwd.setOnFocusChangeListener((v, hasFocus) -> {
			if (!hasFocus) {
				if (mEtPwd.getText().toString().length() < 6) {
					ToastsUtils.toast(V5UpPwd2Activity.this, "密码长度至少6位");
				} else if (!StringUtils.isAtoz(mEtPwd.getText().toString()) || !StringUtils.isNOmber(mEtPwd.getText().toString())) {
					ToastsUtils.toast(V5UpPwd2Activity.this, "密码需为数字和字母组合");
				}
			}
		});
		mBtNext = (Button) findViewById(R.id.next);
		mBtNext.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The match test runs first, so a mismatched pair reports the mismatch
						// even when the first entry would also fail the character checks.
						if (!mEtPwd.getText().toString().equals(mEtRePwd.getText().toString())) {
							ToastsUtils.toast(V5UpPwd2Activity.this, "两次输入的密码不一致");
						} else if (!StringUtils.isAtoz(mEtPwd.getText().toString()) || !StringUtils.isNOmber(mEtPwd.getText().toString())) {
							ToastsUtils.toast(V5UpPwd2Activity.this, "密码需为数字和字母组合");
						} else {
							resetPassword(mEtPwd.getText().toString(), mEtRePwd.getText().toString());
						}
					}
				});
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_v5_up_pwd2;
	}

	/**
	 * onTextChanged only passes its own field's text, so each watcher reads the other field
	 * directly. Example: "abc123" here and "abc12" in the repeat field keeps next disabled; typing
	 * one more character in the repeat field makes its watcher enable it.
	 */
	TextWatcher pwdTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// s is the new content of mEtPwd; both lengths must be at least 6.
			if (s.toString().length() >= 6 && mEtRePwd.getText().toString().length() >= 6) {
				mBtNext.setClickable(true);
				mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
			} else {
				mBtNext.setClickable(false);
				mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Mirrors pwdTextWatcher with the fields swapped, so either field's edit can flip the button
	 * state.
	 */
	TextWatcher rePwdTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.toString().length() >= 6 && mEtPwd.getText().toString().length() >= 6) {
				mBtNext.setClickable(true);
				mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
			} else {
				mBtNext.setClickable(false);
				mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * 找回密码
	 */
	@SuppressLint("InlinedApi")
	private void resetPassword(String pwd, String rpwd) {
		// The dialog is created on the first submit and reused afterwards; it is non-cancelable,
		// so only the request callbacks close it.
		if (mProgressDialog == null) {
			mProgressDialog = new CustomProgressDialog(V5UpPwd2Activity.this, R.style.dialog);
			mProgressDialog.setCancelable(false);
		}
		mProgressDialog.show();
		Bundle params = new Bundle();
		params.putString("from", "4");
		params.putString("phone", phone);
		params.putString("code", code);
		// Both entries are hashed with HttpUtil.md5 before they are added to the request
		// parameters.
		params.putString("password", HttpUtil.md5(pwd));
		params.putString("password_c", HttpUtil.md5(rpwd));
		String url = HttpUtil.getRequestURL("user/", "findpwd?", params);

		// A GET request. Each of the three callbacks first closes the progress dialog if it is
		// showing.
		new HttpAsyncTask(V5UpPwd2Activity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
			@SuppressLint("WorldReadableFiles")
			@Override
			public void onRequestSucceed(JSONObject response) throws JSONException {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				ToastsUtils.toast(V5UpPwd2Activity.this, "修改成功");
				Intent intent = new Intent(V5UpPwd2Activity.this, LoginActivity.class);
				intent.putExtra("phoneNum", phone);
				startActivity(intent);
				// commit writes the cleared "isFirstUp" preferences synchronously before logout
				// runs and the screen finishes.
				SharedPreferences sharedPreferences = getSharedPreferences("isFirstUp", MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.clear();
				edit.commit();
				LoginUtil.logout(V5UpPwd2Activity.this, V5UpPwd2Activity.this);
				finish();
			}

			@Override
			public void onRequestFailed(int code, String msg) {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}

			@Override
			public void onRequestException(Exception e) {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		}).execute();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, so a gesture triggers the check once. The event is still
		// passed to super so the touch reaches its target.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view2 = this.getCurrentFocus();
			if (HideInputUtil.isShouldHideInput(view2, ev)) {
				hideSoftInput(view2.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void hideSoftInput(IBinder token) {
		// A null token means there is no window to hide the keyboard from. HIDE_NOT_ALWAYS leaves
		// a keyboard that was opened with SHOW_FORCED visible.
		if (token != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
