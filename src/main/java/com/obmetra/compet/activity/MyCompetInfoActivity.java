/*
 * Shows the user's contest-entry details and opens an editor screen for each field when its row is
 * tapped. initView binds the eight row layouts to this activity as click listener, along with
 * their text views. Every onResume calls getCompetInfo, which fetches the details and writes each
 * one into its text view. Details edited on another screen therefore appear when the user comes
 * back. onClick passes the currently shown text to the matching editor through an intent extra,
 * except for the age row, which passes none.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.mine.activity.EditAddressActivity;
import com.obmetra.compet.ui.mine.activity.EditAgeActivity;
import com.obmetra.compet.ui.mine.activity.EditEmilActivity;
import com.obmetra.compet.ui.mine.activity.EditIdCardActivity;
import com.obmetra.compet.ui.mine.activity.EditPhoneNumActivity;
import com.obmetra.compet.ui.mine.activity.EditQQActivity;
import com.obmetra.compet.ui.mine.activity.EditRealNameActivity;
import com.obmetra.compet.ui.mine.activity.EditSchoolNumActivity;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的参赛信息
 * <p>Title: MyCompetInfoActivity</p>
 * 
 */
public class MyCompetInfoActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Each field has a clickable row layout, which opens its editor, and a text view that shows
	 * the value last fetched from the server.
	 */
	private RelativeLayout mRlRealNameLayout;
	private TextView mTvRealName;
	private RelativeLayout mRlAgeLayout;
	private TextView mTvAge;
	private RelativeLayout mRlIdCardLayout;
	private TextView mTvIdCard;
	private RelativeLayout mRlAddressLayout;
	private TextView mTvAddress;
	private RelativeLayout mRlPhoneLayout;
	private TextView mTvPhone;
	private RelativeLayout mRlEmailLayout;
	private TextView mTvEmail;
	private RelativeLayout mRlQQLayout;
	private TextView mTvQQ;
	private MainNaviTitleBar mainNaviTitleBar;
	private RelativeLayout mRlSchoolNumLayout;
	private TextView mTvSchoolNum;


	@Override
	protected void initView() {
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		mainNaviTitleBar.setTitleName("我的参赛信息");
		mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Every row uses this activity as its listener, so onClick tells rows apart only by view
		// id.
		mRlRealNameLayout = (RelativeLayout) findViewById(R.id.rl_realname);
		mRlRealNameLayout.setOnClickListener(this);
		mTvRealName = (TextView) findViewById(R.id.tv_realname);
		
		mRlAgeLayout = (RelativeLayout) findViewById(R.id.rl_age);
		mRlAgeLayout.setOnClickListener(this);
		mTvAge = (TextView) findViewById(R.id.tv_age);
		
		mRlIdCardLayout = (RelativeLayout) findViewById(R.id.rl_idcard);
		mRlIdCardLayout.setOnClickListener(this);
		mTvIdCard = (TextView) findViewById(R.id.tv_idcard);
		
		mRlAddressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		mRlAddressLayout.setOnClickListener(this);
		mTvAddress = (TextView) findViewById(R.id.tv_address);
		
		mRlPhoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
		mRlPhoneLayout.setOnClickListener(this);
		mTvPhone = (TextView) findViewById(R.id.tv_phone);
		
		mRlEmailLayout = (RelativeLayout) findViewById(R.id.rl_email);
		mRlEmailLayout.setOnClickListener(this);
		mTvEmail = (TextView) findViewById(R.id.tv_email);
		
		mRlQQLayout = (RelativeLayout) findViewById(R.id.rl_qq);
		mRlQQLayout.setOnClickListener(this);
		mTvQQ = (TextView) findViewById(R.id.tv_qq);
		
		mRlSchoolNumLayout = (RelativeLayout) findViewById(R.id.rl_num);
		mRlSchoolNumLayout.setOnClickListener(this);
		mTvSchoolNum = (TextView) findViewById(R.id.tv_num);
	}

	/**
	 * Nothing is loaded here; loading is done in onResume so the values are fetched again each
	 * time the screen becomes visible.
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_my_compet_info;
	}

	@Override
	public void onClick(View v) {
		// Ids that no case matches fall to default and do nothing, so a new row needs its own case
		// here.
		switch (v.getId()) {
		case R.id.rl_realname:
			Intent realNameIntent = new Intent();
			realNameIntent.setClass(MyCompetInfoActivity.this, EditRealNameActivity.class);
			// The extra holds whatever the text view shows now, which is empty until the first
			// successful fetch has filled it.
			realNameIntent.putExtra("oldName", mTvRealName.getText().toString());
			startActivity(realNameIntent);
			break;
		case R.id.rl_age:
			// The age editor gets no extra, so it opens without the current value.
			Intent ageIntent = new Intent();
			ageIntent.setClass(MyCompetInfoActivity.this, EditAgeActivity.class);
			startActivity(ageIntent);
			break;
		case R.id.rl_idcard:
			Intent idcardIntent = new Intent();
			idcardIntent.setClass(MyCompetInfoActivity.this, EditIdCardActivity.class);
			idcardIntent.putExtra("oldId", mTvIdCard.getText().toString());
			startActivity(idcardIntent);
			break;
		case R.id.rl_address:
			Intent addressIntent = new Intent();
			addressIntent.setClass(MyCompetInfoActivity.this, EditAddressActivity.class);
			addressIntent.putExtra("oldAddress", mTvAddress.getText().toString());
			startActivity(addressIntent);
			break;
		case R.id.rl_phone:
			Intent phoneIntent = new Intent();
			phoneIntent.setClass(MyCompetInfoActivity.this, EditPhoneNumActivity.class);
			phoneIntent.putExtra("oldPhone", mTvPhone.getText().toString());
			startActivity(phoneIntent);
			break;
		case R.id.rl_email:
			Intent emilIntent = new Intent();
			emilIntent.setClass(MyCompetInfoActivity.this, EditEmilActivity.class);
			emilIntent.putExtra("oldEmil", mTvEmail.getText().toString());
			startActivity(emilIntent);
			break;
		case R.id.rl_qq:
			Intent qqIntent = new Intent();
			qqIntent.setClass(MyCompetInfoActivity.this, EditQQActivity.class);
			qqIntent.putExtra("oldQQ", mTvQQ.getText().toString());
			startActivity(qqIntent);
			break;
		case R.id.rl_num:
			Intent schoolnumIntent = new Intent();
			schoolnumIntent.setClass(MyCompetInfoActivity.this, EditSchoolNumActivity.class);
			schoolnumIntent.putExtra("oldNum", mTvSchoolNum.getText().toString());
			startActivity(schoolnumIntent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取用户参赛信息
	 */
	private void getCompetInfo(){
		Bundle params = new Bundle();
		// Only the "from" parameter is sent; the request carries no user id of its own.
		params.putString("from", "4");
		
		String url = HttpUtil.getRequestURL("v4/", "u/mci?", params);
		// An anonymous callback is used because this class implements only View.OnClickListener,
		// not HttpAsyncTask.HttpCallback.
		new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
			@Override
			public void onRequestSucceed(JSONObject obj) throws JSONException {
				// A response without "myContestInfo" leaves all text views unchanged; with it, the
				// value is read as a string and parsed again as a JSON object.
				if(obj.has("myContestInfo")){
					JSONObject info = new JSONObject(obj.getString("myContestInfo"));
					// Each key in the object maps to one text view; if any key is missing,
					// getString throws JSONException and the views after it keep their old text.
					mTvRealName.setText(info.getString("sm1"));
					mTvAge.setText(info.getString("sm12"));
					mTvIdCard.setText(info.getString("sm11"));
					mTvAddress.setText(info.getString("sm13"));
					mTvPhone.setText(info.getString("sm8"));
					mTvEmail.setText(info.getString("sm9"));
					mTvQQ.setText(info.getString("sm10"));
					mTvSchoolNum.setText(info.getString("sm7"));
				}
			}
			// Failures and exceptions are ignored, so the screen keeps the values from the last
			// successful fetch, or its initial text.
			@Override
			public void onRequestFailed(int statusCode, String responseString) {
			}
			@Override
			public void onRequestException(Exception e) {
			}
		}).execute();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display and again after returning from any editor, so the edited value is
		// shown without extra wiring.
		getCompetInfo();
	}
}
