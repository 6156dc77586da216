/*
 * Lets the user pick a city and hands it back to the caller as the "cityName" extra, always with
 * result code 0. initView creates the Baidu LocationClient and starts it, or, when system location
 * is off, shows a dialog that can open location settings. initData then applies the location
 * options and fetches hot cities into a three-column grid. The location listener writes the
 * detected city into tvLocation and the city field. The tv_location click handler reads that
 * label's exact text to decide whether to retry, ignore the tap or return the city. onDestroy
 * unregisters the listener and stops the client.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.HotCity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.home.adapter.HotCityAdapter;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveLocationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_unlimited)
    TextView tvUnlimited;

    /**
     * 声明LocationClient类对象
     */
    public LocationClient mLocationClient = null;

    /**
     * Inner, non-static listener, so its callbacks can update tvLocation and city directly.
     */
    public MyLocationListener myListener = new MyLocationListener();
    private LocationClientOption option;
    private Intent intent;
    private HotCityAdapter hotCityAdapter;
    private ArrayList<HotCity> dataList = new ArrayList<>();
    /**
     * Stays null until a callback reports a non-empty city; iv_close then falls back to "全国".
     */
    private String city = null;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_active_location;
    }

    @Override
    protected void initView() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);

        // The launching intent is reused as the result data, so each return path adds cityName to
        // it before setResult.
        intent = getIntent();

        tvLocation.setText("定位中...");

        //判断定位服务是否开启
        if (isLocationEnabled()) {
            //定位启动
            mLocationClient.start();
        } else {
            // With location off, the client is not started here; tvLocation keeps its loading text
            // until a button sets the retry text.
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.builder().setTitle("定位失败")
                    .setMessage("请检查是否开启定位服务")
                    .setCancelable(false)
                    .setNegativeButton("下次再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //定位服务未开启
                            tvLocation.setText("定位失败，请点击重试");

                        }
                    })
                    .setPositiveButton("去开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 887 is matched in onActivityResult, which resets the
                            // label so the user taps it to start locating.
                            startActivityForResult(locationIntent, 887);
                            commonDialog.setCancelable(false);
                        }
                    }).show();
        }

        // Hot cities are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(layoutManager);
        // The adapter is built over dataList itself, so loadData fills the same list that
        // onItemClick later indexes by position.
        hotCityAdapter = new HotCityAdapter(R.layout.item_hot_city_list, dataList);
        rvList.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // initLocation uses mLocationClient, so it needs initView to have created the client
        // first.
        initLocation();
        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        String requestURL = HttpUtil.getRequestURL("ac/", "hot_citys?", bundle);
        // Requests the hot city list with from=4 and, on success, fills dataList, then refreshes
        // the grid.
        new HttpAsyncTask(this, requestURL, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resJson) throws JSONException {
                // A response without "citys" leaves the grid empty with no message to the user.
                if (resJson.has("citys")) {
                    // The citys value is read as a string and parsed again into an array.
                    JSONArray jsonArray = new JSONArray(resJson.getString("citys"));

                    for (int i = 0; i < jsonArray.length(); i++) {
                        HotCity hotCity = new HotCity();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Missing city_id, city_name or provs_id makes getString throw
                        // JSONException, which leaves onRequestSucceed; cities added before that
                        // stay in dataList but are not shown because setNewData is skipped.
                        hotCity.setCity_id(jsonObject.getString("city_id"));
                        hotCity.setCity_name(jsonObject.getString("city_name"));
                        hotCity.setProvs_id(jsonObject.getString("provs_id"));
                        dataList.add(hotCity);
                    }
                    hotCityAdapter.setNewData(dataList);
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String errorMessage) {
                // Server-reported failures are shown as a centred toast with the server's message.
                ToastsUtils.toastCenter(ActiveLocationActivity.this, errorMessage);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute();
    }


    /**
     * Builds high-accuracy options with GPS, bd09ll coordinates, address, description and POI
     * data, and a 5000 ms request interval. They take effect only once setLocOption hands them to
     * the client.
     */
    private void initLocation() {
        option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(5000);
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);

    }

    /**
     * Turns each location result into the city label and the city field.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogcatUtil.d("定位返回码", "locType:" + location.getLocType());
            LogcatUtil.d("定位返回码", "  addr:" + location.getAddrStr()
                    + "  country:" + location.getCountry()
                    + "  province:" + location.getProvince()
                    + "  city:" + location.getCity()
                    + "  district:" + location.getDistrict()
                    + " street:" + location.getStreet()
                    + "  adcode:" + location.getAdCode()
                    + "  town:" + location.getTown());
            // The city may be empty, for example when no address was resolved.
            String located = location.getCity();

            // A city set here is what tapping tv_location returns as cityName.
            if (TextUtils.isEmpty(located)) {
                // A failed result does not clear city, so an earlier success is still what
                // iv_close returns.
                tvLocation.setText("定位失败，请点击重试");
            } else {
                city = located;
                tvLocation.setText(located);
            }


        }

        @Override
        public void onLocDiagnosticMessage(int locType, int errorCode, String s) {
            super.onLocDiagnosticMessage(locType, errorCode, s);
            // Diagnostic callbacks are only logged; they do not change the label.
            LogcatUtil.d("定位返回码", "  i:" + locType + "  i1:" + errorCode + "  string:" + s);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_unlimited, R.id.tv_location})
    public void onViewClicked(View view) {
        // Every branch that finishes sets result code 0, and the caller tells choices apart only
        // by cityName.
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing returns the last located city, or "全国" if none was found yet.
                if (city != null) {
                    intent.putExtra("cityName", city);
                } else {
                    intent.putExtra("cityName", "全国");
                }
                setResult(0, intent);
                finish();
                break;
            case R.id.tv_unlimited:
                intent.putExtra("cityName", "全国");
                setResult(0, intent);
                finish();
                break;
            case R.id.tv_location:
                // The branches compare against the exact label literals set elsewhere in this
                // class, so any change to one of those strings must be made everywhere it appears.
                if (tvLocation.getText().toString().equals("定位失败，请点击重试")) {
                    tvLocation.setText("定位中...");
                    // Restarts the client for a fresh attempt; the next callback replaces the
                    // label.
                    mLocationClient.start();
                } else if (tvLocation.getText().toString().equals("定位中...")) {
                    //定位中，不处理点击
                } else {
                    // Any other label text is the located city set by the listener, so the
                    // displayed text is returned as cityName.
                    intent.putExtra("cityName", tvLocation.getText().toString());
                    setResult(0, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped view's colour and selected state, though the activity finishes right
        // after.
        if (view.isSelected()) {
            ((TextView) view).setTextColor(Color.parseColor("#22BFA7"));
            view.setSelected(false);
        } else {
            ((TextView) view).setTextColor(Color.parseColor("#666666"));
            view.setSelected(true);
        }
        // position indexes dataList, the same list the adapter shows, so the tapped entry's
        // city_name is returned.
        intent.putExtra("cityName", dataList.get(position).getCity_name());
        setResult(0, intent);
        finish();
    }

    /**
     * 判断定位是否开启
     *
     * @return true表示开启
     */
    public boolean isLocationEnabled() {
        // On KitKat and later, location counts as enabled when LOCATION_MODE is anything but off;
        // a missing setting is treated as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(
                        getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // On older versions, a non-empty list of allowed providers means location is on.
            String locationProviders = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping the client ends callbacks that would otherwise update views
        // of a destroyed activity.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings does not start locating automatically; the retry label waits for
        // a tap, which calls start.
        if (requestCode == 887) {
            tvLocation.setText("定位失败，请点击重试");
        }
    }
}
