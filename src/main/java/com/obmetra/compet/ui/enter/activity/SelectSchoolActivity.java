/*
 * Lets the user pick a school from a searchable list and hands the choice back to the screen that
 * opened it. initView reads any prefilled name and id from the launching intent and sets up the
 * search box, the adapter and an empty-list header that offers to add a new school. Text edits,
 * location fixes and granted location permission all call loadSchoolList, and the presenter
 * answers through getSearchSchoolData or getError, both of which hide the loading view. Picking a
 * row, or a school returned from AddNewSchoolActivity, ends in finishActivity, which finishes with
 * result code 10.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.location.CCLocationService;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.NoUnderlineSpan;
import com.obmetra.compet.ui.enter.adapter.SchoolLocationAdapter;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LinkServiceUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Set;

/**
 * Of the IContract.IView callbacks, only getSearchSchoolData and getError have bodies here, and
 * the rest are empty; the only request this class sends to the presenter is searchSchool.
 */
public class SelectSchoolActivity extends BaseActivity
		implements SchoolLocationAdapter.onItem, TextWatcher, View.OnClickListener, IContract.IView {

	@BindView(R.id.tv_top_title)
	TextView tv_top_title;
	@BindView(R.id.et_search)
	ClearEditView etSearch;
	@BindView(R.id.rv_list)
	PullToRefreshRecyclerView rvList;
	@BindView(R.id.ll_loading_view)
	LinearLayout llLoadingView;


	/**
	 * Holds the latest search results; a row click comes back through setOnItem.
	 */
	private SchoolLocationAdapter mSchoolAdapter;
	private NoUnderlineSpan noUnderlineSpan;
	private TextView tv_add_school, tv_qq_link;
	/**
	 * The current selection. It starts from the launching intent's extras and is overwritten by a
	 * row pick, by the add-school button, or by a result from AddNewSchoolActivity.
	 */
	private String universityId;
	private String universityName = "";
	/**
	 * The launching intent is kept so finishActivity can reuse it as the result intent; the extras
	 * put on it there replace the incoming ones under the same keys.
	 */
	private Intent intent;

	private IContract.IPresenter iPresenter;

	@Override
	protected void initView() {
		tv_top_title.setText("选择学校");
		// The presenter gets this activity as its view, so search replies arrive in
		// getSearchSchoolData and getError.
		iPresenter = new PresenterImpl(this);

		// Inflated without a parent and later given to rvList.setEmptyView. Its add-school button
		// and contact text are therefore part of the list's empty state, not a fixed row.
		View header = LayoutInflater.from(this).inflate(R.layout.sk_empty_school, null);

		tv_add_school = header.findViewById(R.id.tv_add_school);
		tv_qq_link = header.findViewById(R.id.tv_qq_link);

		tv_add_school.setOnClickListener(this);
		// LinkMovementMethod makes the link spans in the contact text respond to taps, and the
		// transparent highlight removes the colored flash on tap.
		tv_qq_link.setMovementMethod(LinkMovementMethod.getInstance());
		tv_qq_link.setHighlightColor(Color.TRANSPARENT);
		noUnderlineSpan = new NoUnderlineSpan();
		//设置超链接点击事件
		tv_qq_link.setText(LinkServiceUtil.setLinkService(this, "请添加QQ 10000000，将您所填写的校名提交给组委会，协助你快速添加学校。", noUnderlineSpan, "10000000"));


		// The same intent is written back by finishActivity, so a caller that prefilled these keys
		// gets them replaced with the final choice.
		intent = getIntent();
		universityId = intent.getStringExtra("intent_university_id");
		universityName = intent.getStringExtra("intent_university_name");

		// The text is set before the watcher is added below, so the prefill does not start a
		// search; initData does the first load instead.
		etSearch.setText(universityName);
		etSearch.setSelection(universityName.length());//将光标移至文字末尾

		//创建线性布局
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		rvList.setLayoutManager(mLayoutManager);
		mSchoolAdapter = new SchoolLocationAdapter(this);
		rvList.setAdapter(mSchoolAdapter);
		rvList.setEmptyView(header);
		mSchoolAdapter.setOnItemClick(this);
		// Registered last, so every later edit, including programmatic setText calls, triggers
		// afterTextChanged.
		etSearch.addTextChangedListener(this);

	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_select_school;
	}

	@Override
	protected void initData() {
		// The loading view stays visible until getSearchSchoolData or getError hides it.
		isLoadingViewVisible(View.VISIBLE);
		// The immediate call below searches with whatever province id is cached now. The callback
		// searches again once a location arrives, so with a blank box a new fix can change the
		// results; with typed text both calls send the same keyword-only search.
		CCLocationService.getInstance().requestLocationOnUserAction(this, locationInfo -> {
			if (locationInfo != null) {
				loadSchoolList();
			}
		});
		loadSchoolList();
	}

	private void loadSchoolList() {
		// The text is null-guarded and trimmed, so a box holding only spaces counts as blank and
		// takes the province branch.
		String keyword = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			// A blank keyword searches by the latest province id with an empty keyword. Any typed
			// text searches by keyword alone, with a null province.
			iPresenter.searchSchool("", CCLocationService.getInstance().getLatestProvinceIdForSchoolSearch());
		} else {
			iPresenter.searchSchool(keyword, null);
		}
	}


	/**
	 * Both views close the screen without calling setResult, so the caller receives no school.
	 */
	@OnClick({R.id.iv_top_turn, R.id.tv_cancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_top_turn:
		case R.id.tv_cancel:
			finish();
			break;
		}
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs on every edit. That includes the setText in setOnItem just before the activity
		// finishes, which still sends one more search.
		isLoadingViewVisible(View.VISIBLE);
		loadSchoolList();
	}

	@Override
	public void setOnItem(View item, SchoolDataBean bean) {
		// The tapped row becomes the selection and is returned at once through finishActivity.
		universityId = bean.getUnivs_id();
		universityName = bean.getUnivs_name();

		etSearch.setText(universityName);
		etSearch.setSelection(universityName.length());
		finishActivity(universityName, universityId);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// This comes from the empty-state header. The trimmed search text becomes the proposed
		// name and the id is cleared. AddNewSchoolActivity opens with request code 2, which
		// onActivityResult matches.
		case R.id.tv_add_school:
			universityName = etSearch.getText().toString().trim();
			universityId = "";

			// This local intent shadows the field that holds the launching intent, so the
			// launching intent is left untouched here.
			Intent intent = new Intent(this, AddNewSchoolActivity.class);
			intent.putExtra("intent_university_name", universityName);
			intent.putExtra("intent_university_id", universityId);
			startActivityForResult(intent, 2);
			break;
		}
	}

	@Override
	public void checkPhoneExist(int code, String msg, String uid) {

	}

	@Override
	public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

	}

	@Override
	public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

	}

	@Override
	public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

	}

	@Override
	public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {
		// The loading view is hidden first, whatever the outcome.
		isLoadingViewVisible(View.GONE);
		// Both 0 and 200 count as success; the keyword is passed to the adapter along with the
		// list.
		if (code == 0 || code == 200) {
			mSchoolAdapter.setNewData(keyword, list);
		} else {
			// On any other code the server message is toasted and the adapter keeps its previous
			// rows.
			ToastsUtils.toastCenter(this, msg);
		}

	}

	@Override
	public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

	}

	@Override
	public void getError(String message) {
		// The error message is not shown; the spinner is only stopped.
		isLoadingViewVisible(View.GONE);
	}

	@Override
	public void getLoginVerifyCode(int code, String msg) {

	}

	@Override
	public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

	}

	@Override
	public void addNewMajor(int code, String msg, String majorId, String majorName) {

	}

	@Override
	public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName,
						   String avatar, String roleId, String eduToken, String loginType, String phone,
						   String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

	}

	@Override
	public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar,
									 String roleId, String eduToken, String phone, String email, String chooseToken,
									 String vipLevel, String vipEndTime, String ext, String apiToken) {

	}

	@Override
	public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email,
									 String realName, String avatar, String roleId, String eduToken, String chooseToken,
									 String vipLevel, String vipEndTime, String apiToken) {

	}

	@Override
	public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar,
						   String roleId, String eduToken, String sex, String openid, String accessToken,
						   String authCode, String thirdFrom, String email, String chooseToken, String vipLevel,
						   String vipEndTime, String apiToken) {

	}

	@Override
	public void weChatBind(int code, String msg, String imgUrl, String action) {

	}

	@Override
	public void completeUserInfo(int code, String msg, String uid, String utoken, String realName,
								 String avatar, String roleId, String eduToken, String email, String chooseToken,
								 String vipLevel, String vipEndTime, String apiToken) {

	}

	@Override
	public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar,
						  String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime,
						  String apiToken) {

	}

	@Override
	public void resetPassword(int code, String msg) {

	}

	@Override
	public void checkUserName(int code, String msg, String orderNo) {

	}

	@Override
	public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

	}

	@Override
	public void verifySlide(int code, String msg, boolean isSuccess, String message,
							String accessToken, String expireTime, String captchaId) {

	}

	@Override
	public void getDeviceToken(int code, String msg, String deviceToken) {

	}

	@Override
	public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

	}

	@Override
	public void getResetVerifyCode(int code, String msg) {

	}

	@Override
	public void changeNewPhone(int code, String msg) {

	}

	@Override
	public void getAccountContests(int code, String msg, AccountContestBean bean) {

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
	public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote,
								String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType,
								String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews,
								String newsLabelName, String realName, String sex, String univsName,
								String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

	}

	@Override
	public void recordCheckFaceError(int code, String msg, int error_num) {


	}

	@Override
	public void checkNewPhone(int code, String msg, boolean isExist) {

	}

	@Override
	public void loginSendCoin(int code, String msg) {

	}

	@Override
	public void clickAd(int code, String message) {

	}

	@Override
	public void getHttpsKey(int code, String msg) {

	}

	@Override
	public void getAesKey(String type, String aesKey, String aesIv) {

	}

	/**
	 * The null check covers calls that arrive after the view binding's unbind has set
	 * llLoadingView to null.
	 */
	private void isLoadingViewVisible(int isVisible) {
		if (llLoadingView != null) {
			llLoadingView.setVisibility(isVisible);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The result is always forwarded to the location service. A reload only follows when the
		// request code is LOCATION_CODE and the first grant entry is granted; an empty
		// grantResults array is skipped.
		CCLocationService.getInstance().onRequestPermissionsResult(requestCode, grantResults);
		if (requestCode == ApiConstants.LOCATION_CODE && grantResults != null && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			CCLocationService.getInstance().requestCurrentLocationThenOnSuccess(this, this::loadSchoolList);
		}
	}

	/**
	 * 设置点击其他区域隐藏键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked; HideInputUtil decides from the focused view and the touch
		// whether to drop the keyboard. The event always continues to super, so taps still reach
		// their targets.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();

			if (HideInputUtil.isShouldHideInput(v, ev)) {
				hideSoftInput(v.getWindowToken());
			}

		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 获取InputMethodManager，隐藏软键盘
	 */
	private void hideSoftInput(IBinder token) {
		// A null token skips the call.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays up.
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the one used by the add-school button. Result code 10 is the code
		// AddNewSchoolActivity's success result must carry, the same code this activity returns.
		if (requestCode == 2 && resultCode == 10) {
			universityName = data.getStringExtra("intent_university_name");
			universityId = data.getStringExtra("intent_university_id");

			finishActivity(universityName, universityId);
		}
	}

	/**
	 * The parameters shadow the fields. The caller checks result code 10 and reads
	 * "intent_university_id" and "intent_university_name" from the returned intent; for the
	 * add-school path the id is whatever AddNewSchoolActivity returned.
	 */
	private void finishActivity(String universityName, String universityId) {
		intent.putExtra("intent_university_id", universityId);
		intent.putExtra("intent_university_name", universityName);
		setResult(10, intent);
		finish();
	}
}
