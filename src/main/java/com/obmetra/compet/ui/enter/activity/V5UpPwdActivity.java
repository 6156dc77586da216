/*
 * First step of password change. The user enters a phone number and requests an SMS code through
 * make_check_code, then the next button verifies phone and code through check_phone_code. If that
 * succeeds, V5UpPwd2Activity starts with both values. Text watchers make the get-code button
 * usable only while StringUtils.isChinaPhone accepts the phone. They make next usable only when
 * the code field is also non-empty. A MyCountTimer bound to the get-code button starts on each
 * code request and is ended early if the request fails. This activity is not finished when step
 * two starts.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyCountTimer;
import com.obmetra.compet.view.MyEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for both buttons, and onClick dispatches by view id.
 */
public class V5UpPwdActivity extends BaseActivity implements View.OnClickListener{
	
	private MainNaviTitleBar mainNaviTitleBar; // 导航条
	private Button mBtGetSms;
	private MyCountTimer timeCount;
	private Button mBtNext;
	private MyEditText mEtPhone;
	private MyEditText mEtSms;
	private CustomProgressDialog mProgressDialog;

	@Override
	protected void initView() {
		
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		mainNaviTitleBar.setTitleName("修改密码");
		mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
		mainNaviTitleBar.setLeftBtnClickListener(v -> finish());
		mBtGetSms=(Button) findViewById(R.id.getsms);
		mBtGetSms.setOnClickListener(this);
		// Created once and reused for every code request: onClick starts it, and getSmsCode's
		// failure callbacks cancel it.
		timeCount=new MyCountTimer(mBtGetSms,-1,-1);
		mBtNext=(Button) findViewById(R.id.next);
		mBtNext.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so disabling next has to come after it or the
		// button would start enabled.
		mBtNext.setClickable(false);
		mEtPhone=(MyEditText) findViewById(R.id.phone);
		mEtPhone.addTextChangedListener(phoneTextWatcher);
		mEtSms=(MyEditText) findViewById(R.id.sms);
		mEtSms.addTextChangedListener(smsTextWatcher);

	}

	@Override
	protected void initData() {

	}


	@Override
	protected int getActivityLayout() {
		return R.layout.activity_v5_up_pwd;
	}
	
	
	TextWatcher phoneTextWatcher = new TextWatcher() {		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Example: a phone accepted by isChinaPhone with an empty code enables get-code but
			// keeps next disabled. Deleting a digit so the check fails disables both buttons.
			if (StringUtils.isChinaPhone(s.toString())) {
				mBtGetSms.setClickable(true);
				mBtGetSms.setBackgroundResource(R.drawable.sk_bg_button_click);
				if(!TextUtils.isEmpty(mEtSms.getText().toString())){
					mBtNext.setClickable(true);
					mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
				}else{
					mBtNext.setClickable(false);
					mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);		
				}	
			}else{
				mBtGetSms.setClickable(false);
				mBtGetSms.setBackgroundResource(R.drawable.sk_bg_btn_login);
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
	
	TextWatcher smsTextWatcher = new TextWatcher() {		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The phone is checked again here, so next requires both a valid phone and a non-empty
			// code whichever field changed last.
			if (!TextUtils.isEmpty(s.toString())&&StringUtils.isChinaPhone(mEtPhone.getText().toString())) {
			
				mBtNext.setClickable(true);
				mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
			}else{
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.getsms) {//获取验证码
			// The countdown starts before the request is sent, so the button reacts at once; only
			// emptiness is checked here because the watcher already gates clickability on phone
			// format.
			if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
				timeCount.start();
				getSmsCode(mEtPhone.getText().toString());
			}else{
				ToastsUtils.toast(V5UpPwdActivity.this, "请输入手机号");
			}
		} else if (id == R.id.next) {//下一步
			// Reachable only while the watchers have left next clickable, which means a valid
			// phone and a non-empty code.
			checkSmsCode(mEtPhone.getText().toString(),mEtSms.getText().toString());
		}
		
	}
	
	/**
	 * 获取验证码
	 */
	private void getSmsCode(String phoneStr){
		Bundle params = new Bundle();
		params.putString("from", "4");
		params.putString("phone", phoneStr);
		params.putString("action", "4");
		String url = HttpUtil.getRequestURL("user/", "make_check_code?", params);

		new HttpAsyncTask(V5UpPwdActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
			@Override
			public void onRequestSucceed(JSONObject response) throws JSONException {
				// On success, only an informational dialog is shown. The handlers for both of its
				// buttons are empty.
				new CommonDialog(V5UpPwdActivity.this)
						.builder()
						.setTitle("温馨提示")
						.setMessage("验证码已发送到手机，如未收到请稍后重试")
						.setCancelable(true)
						.setNegativeButton(null,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								})
						.setPositiveButton(
								"知道了",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								}).show();
			}

			@Override
			public void onRequestFailed(int code, String msg) {
				// Stops the countdown and runs its finish step at once, so the button leaves the
				// countdown as soon as the request fails.
				timeCount.cancel();
				timeCount.onFinish();
			}

			@Override
			public void onRequestException(Exception e) {
				timeCount.cancel();
				timeCount.onFinish();
			}
		}).execute();
	}
	
	/**
	 * 验证短信验证码
	 */
	private void checkSmsCode(final String phone,String code){
		// Created on the first check and reused for later ones; it is non-cancelable, so only the
		// request callbacks close it.
		if (mProgressDialog == null) {
			mProgressDialog = new CustomProgressDialog(V5UpPwdActivity.this,R.style.dialog);
			mProgressDialog.setCancelable(false);
		}
		mProgressDialog.show();
		Bundle params = new Bundle();
		params.putString("from", "4");
		params.putString("phone", phone);
		params.putString("code", code);

		String url = HttpUtil.getRequestURL("user/", "check_phone_code?", params);

		new HttpAsyncTask(V5UpPwdActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
			@Override
			public void onRequestSucceed(JSONObject response) throws JSONException {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}			
				// Phone and code are read again from the fields when the response arrives, and
				// V5UpPwd2Activity sends them on to findpwd.
				Intent nextIntent=new Intent();
				nextIntent.setClass(V5UpPwdActivity.this, V5UpPwd2Activity.class);
				nextIntent.putExtra("phone", mEtPhone.getText().toString());
				nextIntent.putExtra("code", mEtSms.getText().toString());
				startActivity(nextIntent);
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

}
