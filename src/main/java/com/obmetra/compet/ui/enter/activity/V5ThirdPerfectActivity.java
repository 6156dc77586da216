/*
 * Collects the remaining profile fields after a social-account login and forwards them, with the
 * login extras, to V5ThirdPerfect2Activity. initView reads the extras, wires the form and starts
 * Baidu location. Each accepted location fix updates coordinate fields that the school popup sends
 * to a location endpoint, while typing in the popup's search box queries schools by name instead.
 * Both requests refill one shared list behind the popup's adapter, and an item click reads the
 * chosen school from that list. The next button's clickable state is recomputed whenever nickname
 * or grade text changes, a school is picked or the popup closes.
 */
package com.obmetra.compet.ui.enter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelAdapter;
import com.obmetra.compet.adapter.SchoolLocationAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.SchoolData;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyEditText;
import com.obmetra.compet.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：第三方登录补填信息
 */
public class V5ThirdPerfectActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
    View.OnClickListener, HttpAsyncTask.HttpCallback {

  private MainNaviTitleBar mainNaviTitleBar;
  private MyEditText mEtNickName;
  private MyEditText mEtSchool;
  private MyEditText mEtGride;
  private RadioButton mRbMale;
  private RadioButton mRbFemale;
  private RadioGroup mRadioGroup;
  private ImageView mIvIcon;
  private Button mBtCOmplet;
  private ListView mSListView;
  private SchoolLocationAdapter mSAdapter;
  private PopupWindow mSchoolPopupWindow;
  private MyEditText searchEditText;
  public LocationClient mLocationClient = null;
  public BDLocationListener myListener = new MyLocationListener();
  private String iconString;
  private String nameString;
  /**
   * Set only by a school list item click. It stays null if the user never picks a school, and is
   * forwarded as it stands when next is pressed.
   */
  private String schoolId;
  private Button ok;
  private LinearLayout locationLayout;
  private Button cancel;
  /**
   * Written by MyLocationListener and stays null until the first accepted fix. Before that, the
   * location request sends the text "null,null".
   */
  private String Longitude;
  private String Latitude;
  private View mDialogView;
  private Dialog dialog;
  private WheelView mins;
  private ArrayWheelAdapter numericWheelAdapter;

  LocationClientOption option;
  /**
   * Shared by the location request, the name search and the item click. Each successful reply
   * clears and refills it, so list positions always match what the adapter last received.
   */
  private List<SchoolData> list = new ArrayList<SchoolData>();
  private String openid;
  /**
   * This default is replaced by the intent extra in initView. After that it changes when the radio
   * selection changes.
   */
  private String gender = "1";
  /**
   * Stays empty when the from extra matches none of the three recognised values.
   */
  private String third_from = "";
  private String from;
  private String access_token;
  /**
   * The order of this list defines the wheel's indexes. The set button maps the wheel's current
   * index back into this list.
   */
  private List<String> levels = new ArrayList<String>();

  @Override
  protected void initView() {
    // 第三方参数
    Intent intent = getIntent();
    from = intent.getStringExtra("from");
    openid = intent.getStringExtra("openid");
    access_token = intent.getStringExtra("access_token");
    nameString = intent.getStringExtra("name");
    iconString = intent.getStringExtra("icon");
    // Replaces the gender default with the extra. The check on the male button below resets it to
    // "1" if that call changes the checked button, because the listener is already attached.
    gender = intent.getStringExtra("gender");
    mEtGride = (MyEditText) findViewById(R.id.gride);
    mEtGride.setOnClickListener(this);
    // With focus disabled, a tap on the grade field reaches onClick and opens the wheel dialog,
    // and no keyboard appears.
    mEtGride.setFocusable(false);
    mEtGride.setFocusableInTouchMode(false);
    mEtGride.addTextChangedListener(grideTextWatcher);
    mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
    mainNaviTitleBar.setTitleName("社交账号登录");
    mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
    mainNaviTitleBar.setLeftBtnClickListener(v -> finish());
    mIvIcon = (ImageView) findViewById(R.id.touxiang);
    mRadioGroup = (RadioGroup) findViewById(R.id.rb);
    mRadioGroup.setOnCheckedChangeListener(this);
    mRbMale = (RadioButton) findViewById(R.id.male);
    Drawable drawableMale = getResources().getDrawable(R.drawable.sk_select_register_sex);
    drawableMale.setBounds(0, 0,
        DisplayUtils.dip2px(this, 11), DisplayUtils.dip2px(this, 11));
    mRbMale.setCompoundDrawables(drawableMale, null, null, null);
    mRbFemale = (RadioButton) findViewById(R.id.female);
    Drawable drawableFemale = getResources().getDrawable(R.drawable.sk_select_register_sex);
    drawableFemale.setBounds(0, 0,
        DisplayUtils.dip2px(this, 11), DisplayUtils.dip2px(this, 11));
    mRbFemale.setCompoundDrawables(drawableFemale, null, null, null);
    mRadioGroup.check(R.id.male);
    mEtNickName = (MyEditText) findViewById(R.id.nickName);
    mEtSchool = (MyEditText) findViewById(R.id.school);
    mEtSchool.setOnClickListener(this);
    mBtCOmplet = (Button) findViewById(R.id.next);
    mBtCOmplet.setOnClickListener(this);
    // The watcher is attached before setText below, so prefilling the name already runs the check.
    // The school field is still empty at that point, so the next button starts unclickable.
    mEtNickName.addTextChangedListener(nickTextWatcher);
    // 第三方来源
    if ("QQ".equals(from)) {
      third_from = "1";
    } else if ("WEIBO".equals(from)) {
      third_from = "3";
    } else if ("WEIXIN".equals(from)) {
      third_from = "2";
    }
    mEtNickName.setText(nameString);
    // Puts the cursor after the last character of the prefilled name.
    mEtNickName.setSelection(nameString.length());
    // 定位
    mLocationClient = new LocationClient(getApplicationContext());
    // The listener is registered and the options are applied before start, so the first fix
    // reaches MyLocationListener with these settings.
    mLocationClient.registerLocationListener(myListener);
    initLocation();
    mLocationClient.start();
    GlideLoadUtils.getInstance().glideLoad(this, iconString, mIvIcon, R.drawable.icon_place_head);
  }

  @Override
  protected void initData() {
    // The dialog view is inflated once here and reused by every showTimeDialog call.
    initDialog();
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
    // The adapter is built from levels at this point, so its item order matches the list indexes
    // used by the set button.
    numericWheelAdapter = new ArrayWheelAdapter(this, levels.toArray());
  }


  private void initDialog() {
    mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
    ok = (Button) mDialogView.findViewById(R.id.set);
    cancel = (Button) mDialogView.findViewById(R.id.cancel);
    mins = (WheelView) mDialogView.findViewById(R.id.mins);
    ok.setOnClickListener(this);
    cancel.setOnClickListener(this);
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_v5_third_perfect;
  }

  private void showTimeDialog() {
    dialog = new Dialog(this, R.style.download_dialog);
    // A new Dialog is created on each call, but the view is shared. It must be detached from the
    // previous dialog's window first, because Android throws if a view that already has a parent
    // is added again.
    if (mDialogView.getParent() != null) {
      ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
    }
    dialog.setContentView(mDialogView,
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    Window mWindow = dialog.getWindow();
    mWindow.setWindowAnimations(R.style.dialogAnim);
    WindowManager.LayoutParams lp = mWindow.getAttributes();
    lp.x = 0;
    // The window spans the full width and wraps its content height. The attributes take effect
    // through onWindowAttributesChanged below.
    lp.y = getResources().getDisplayMetrics().heightPixels;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // 应用修改
    dialog.onWindowAttributesChanged(lp);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    mins.setViewAdapter(numericWheelAdapter);
    mins.setCyclic(false);
    // Index 6 preselects the seventh entry of levels each time the dialog opens, even if another
    // grade was chosen before.
    mins.setCurrentItem(6);
    mins.setVisibleItems(7);
  }

  @SuppressLint("InlinedApi")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.gride:
        showTimeDialog();
        break;
      case R.id.set:
        // Setting the text fires grideTextWatcher, which recomputes the next button state.
        mEtGride.setText("" + levels.get(mins.getCurrentItem()));
        dialog.cancel();
        break;
      case R.id.cancel:
        dialog.cancel();
        break;
      case R.id.school:
        showSchoolWindow();
        break;
      case R.id.cancle:
        // Closing the popup rechecks the next button using nickname, school and grade.
        if (mSchoolPopupWindow != null && mSchoolPopupWindow.isShowing()) {
          mSchoolPopupWindow.dismiss();
        }
        if (TextUtils.isEmpty(mEtNickName.getText().toString())) {
          mBtCOmplet.setClickable(false);
          mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
        } else if (TextUtils.isEmpty(mEtSchool.getText().toString())
            || TextUtils.isEmpty(mEtGride.getText().toString())) {
          mBtCOmplet.setClickable(false);
          mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
        } else {
          mBtCOmplet.setClickable(true);
          mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_button_click);
        }
        break;
      // Same recheck as the cancel button: nickname, school and grade must all be non-empty.
      case R.id.school_bt_ok:
        if (mSchoolPopupWindow != null && mSchoolPopupWindow.isShowing()) {
          mSchoolPopupWindow.dismiss();
        }
        if (TextUtils.isEmpty(mEtNickName.getText().toString())) {
          mBtCOmplet.setClickable(false);
          mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
        } else if (TextUtils.isEmpty(mEtSchool.getText().toString())
            || TextUtils.isEmpty(mEtGride.getText().toString())) {
          mBtCOmplet.setClickable(false);
          mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
        } else {
          mBtCOmplet.setClickable(true);
          mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_button_click);
        }
        break;
      // This case runs only while the button is clickable, which requires nickname, school and
      // grade text to be non-empty.
      case R.id.next:
        Intent intent = new Intent();
        intent.setClass(this, V5ThirdPerfect2Activity.class);
        intent.putExtra("real_name", mEtNickName.getText().toString());
        intent.putExtra("openid", openid);
        intent.putExtra("gender", gender);
        intent.putExtra("third_from", third_from);
        intent.putExtra("schoolid", schoolId);
        intent.putExtra("icon", iconString);
        intent.putExtra("access_token", access_token);
        intent.putExtra("gride", mEtGride.getText().toString());
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The codes "1" and "2" are what gets forwarded as the gender extra. Other ids leave the value
    // unchanged.
    switch (checkedId) {
      case R.id.female:
        gender = "2";
        break;
      case R.id.male:
        gender = "1";
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Unregistering and stopping ends location callbacks, so they no longer write into the
    // coordinate fields after the activity is gone.
    if (mLocationClient != null) {
      mLocationClient.unRegisterLocationListener(myListener);
      mLocationClient.stop();
    }
    super.onDestroy();
  }


  private void showSchoolWindow() {
    //加载PopupWindow布局文件
    View view = getLayoutInflater().inflate(R.layout.reg_filter_school_poplayout,
        null);
    // Sends the location-based request with whatever coordinates are known right now. The popup,
    // adapter and search box are all rebuilt on every call, so each opening starts from a fresh
    // adapter.
    loadResultData(Longitude, Latitude);
    // 设置取消绑定
    view.findViewById(R.id.cancle).setOnClickListener(this);
    view.findViewById(R.id.school_bt_ok).setOnClickListener(this);
    locationLayout = (LinearLayout) view.findViewById(R.id.location);
    // 设置ListView
    mSchoolPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    mSListView = (ListView) view.findViewById(R.id.listView1);
    mSListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // The popup is dismissed before the form is updated. The button check here leaves out school
    // because a school name was just set.
    mSListView.setOnItemClickListener((parent, view1, position, id) -> {
      if (mSchoolPopupWindow != null && mSchoolPopupWindow.isShowing()) {
        mSchoolPopupWindow.dismiss();
      }
      // The position indexes the shared list. The name search, or before any search the location
      // request, has refilled that list and pushed it to the adapter.
      schoolId = list.get(position).getUnivs_id();
      mEtSchool.setText(list.get(position).getUnivs_name());
      if (TextUtils.isEmpty(mEtNickName.getText().toString())) {
        mBtCOmplet.setClickable(false);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
      } else if (TextUtils.isEmpty(mEtGride.getText().toString())) {
        mBtCOmplet.setClickable(false);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
      } else {
        mBtCOmplet.setClickable(true);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_button_click);
      }
    });
    mSAdapter = new SchoolLocationAdapter(this);
    mSListView.setAdapter(mSAdapter);
    // 搜索最后完成监听
    searchEditText = (MyEditText) view.findViewById(R.id.search);
    // Either the send action or an Enter key event repeats the name search with the current text.
    // Returning true consumes the event.
    searchEditText.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEND
          || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        loadResultData(searchEditText.getText().toString());
        return true;
      }
      return false;
    });
    searchEditText.setFocusable(true);
    searchEditText.setFocusableInTouchMode(true);
    searchEditText.requestFocus();
    // 输入框变化监听
    searchEditText.addTextChangedListener(searchTextWatcher);
    // A focusable popup with a background drawable and outside touch enabled can take keyboard
    // input for the search box and can be dismissed by touching outside it.
    mSchoolPopupWindow.setFocusable(true);
    mSchoolPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mSchoolPopupWindow.setOutsideTouchable(true);
    mSchoolPopupWindow.showAtLocation(mainNaviTitleBar, Gravity.NO_GRAVITY, 0, 0);
  }

  /**
   * 加载定位搜索学校结果集（百度SDK方式）
   */
  private void loadResultData(String lontitude, String latitude) {
    Bundle params = new Bundle();
    // Builds "longitude,latitude" from the strings stored by the location listener.
    params.putString("location", lontitude + "," + latitude);
    params.putString("from", "4");
    String url = HttpUtil.getRequestURL("thirdapi/", "bd_map?", params);
    HttpAsyncTask task = new HttpAsyncTask(this, url, "GET", this);
    task.execute();
  }

  @Override
  public void onRequestSucceed(JSONObject jobect) throws JSONException {
    // The location endpoint returns schools under "univs_list". When that key is missing, or a
    // search was typed before the reply, the current list and adapter are left unchanged.
    if ((jobect != null) && (jobect.has("univs_list"))
        && TextUtils.isEmpty(searchEditText.getText().toString())) {
      list.clear();
      JSONArray dataArray = new JSONArray(jobect.getString("univs_list"));
      int len = dataArray.length();
      for (int i = 0; i < len; i++) {
        JSONObject infoJson = dataArray.getJSONObject(i);
        SchoolData item = new SchoolData();
        item.setUnivs_id(infoJson.getString("univs_id"));
        item.setUnivs_name(infoJson.getString("univs_name"));
        list.add(item);
      }
      // The adapter receives the same list instance that the item click indexes.
      mSAdapter.refreshData(list);
    }
  }

  @Override
  public void onRequestFailed(int errCode, String msg) {
  }

  @Override
  public void onRequestException(Exception ex) {
  }

  /**
   * 加载搜索学校结果集
   */
  private void loadResultData(String value) {
    Bundle params = new Bundle();
    params.putString("name", value);
    params.putString("from", "4");
    String url = HttpUtil.getRequestURL("school/", "get_univs?", params);
    // Unlike the location callback, this reply does not check the search text. Overlapping
    // searches replace the list in the order their replies arrive, so the last reply to land wins.
    HttpAsyncTask task = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
      @Override
      public void onRequestSucceed(JSONObject jobect) throws JSONException {
        // The name endpoint returns schools under "univs", a different key from the location
        // endpoint's "univs_list".
        if ((jobect != null) && (jobect.has("univs"))) {
          list.clear();
          JSONArray dataArray = new JSONArray(jobect.getString("univs"));
          int len = dataArray.length();
          for (int i = 0; i < len; i++) {
            JSONObject infoJson = dataArray.getJSONObject(i);
            SchoolData item = new SchoolData();
            item.setUnivs_id(infoJson.getString("univs_id"));
            item.setUnivs_name(infoJson.getString("univs_name"));
            list.add(item);
          }
          mSAdapter.refreshData(list);
        }
      }

      @Override
      public void onRequestFailed(int errCode, String msg) {
      }

      @Override
      public void onRequestException(Exception ex) {
      }
    });
    task.execute();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // 隐藏键盘
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // Only a press that HideInputUtil accepts for the focused view closes the keyboard. The
      // event is then still passed to super, so the touch is handled normally.
      if (HideInputUtil.isShouldHideInput(v, ev)) {
        //隐藏输入法
        hideSoftInput(v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  private void hideSoftInput(IBinder token) {
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public class MyLocationListener implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
      StringBuffer sb = new StringBuffer(256);
      // "4.9E-324" is how String.valueOf prints Double.MIN_VALUE. When both coordinates print that
      // way, the previous coordinates are kept. Otherwise each fix overwrites both fields.
      if ("4.9E-324".equals(String.valueOf(location.getLongitude()))
          && "4.9E-324".equals(String.valueOf(location.getLatitude()))) {
      } else {
        Longitude = String.valueOf(location.getLongitude());
        Latitude = String.valueOf(location.getLatitude());
      }
    }
  }

  // 年级、学校、昵称都填写后才能点击下一步
  TextWatcher grideTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The new grade text comes in as s, while school and nickname are read from their fields.
      // The button becomes clickable only when all three are non-empty.
      if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mEtSchool.getText().toString())
          && !TextUtils.isEmpty(mEtNickName.getText().toString())) {
        mBtCOmplet.setClickable(true);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_button_click);
      } else {
        mBtCOmplet.setClickable(false);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  TextWatcher nickTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The toast only warns and does not trim the text. It repeats on every change while the
      // length is 10 or more, for example when typing an eleventh character.
      if (s.toString().length() >= 10) {
        ToastsUtils.toast(V5ThirdPerfectActivity.this, "昵称不要超过10个字符哦");
      }
      if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mEtSchool.getText().toString())
          && !TextUtils.isEmpty(mEtGride.getText().toString())) {
        mBtCOmplet.setClickable(true);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_button_click);
      } else {
        mBtCOmplet.setClickable(false);
        mBtCOmplet.setBackgroundResource(R.drawable.sk_bg_btn_login);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  TextWatcher searchTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Every edit fires a name search, including one that clears the box, in which case the name
      // parameter is empty. The location layout is hidden here and is not shown again for this
      // popup.
      loadResultData(s.toString());
      locationLayout.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  /**
   * Called from initView before mLocationClient.start(), so these options apply to the first
   * request.
   */
  private void initLocation() {
    option = new LocationClientOption();
    // High-accuracy mode lets the SDK combine GPS with network positioning.
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    //可选，设置定位模式
    //LocationMode.Hight_Accuracy：高精度；
    //LocationMode. Battery_Saving：低功耗；
    //LocationMode. Device_Sensors：仅使用设备；

    option.setCoorType("bd09ll");
    //可选，设置返回经纬度坐标类型
    //gcj02：国测局坐标；
    //bd09ll：百度经纬度坐标；
    //bd09：百度墨卡托坐标；

    option.setIsNeedAddress(true);
    //可选，设置是否需要地址信息

    option.setOpenGps(true);
    //可选，设置是否使用gps

    option.setLocationNotify(true);
    //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

    option.setIsNeedLocationDescribe(true);
    //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

    option.setIsNeedLocationPoiList(true);
    //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到

    mLocationClient.setLocOption(option);
  }

}
