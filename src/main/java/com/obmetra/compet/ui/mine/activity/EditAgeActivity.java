/*
 * Lets the user pick an age on a scrolling wheel and posts it to the profile-update endpoint.
 * initView sets up the title bar, attaches a WheelTextAdapter to the wheel and then calls
 * prepareData. prepareData fills mYears with the ages 10 to 100 and pre-selects 25. When a fling
 * ends, mWheelListener maps the wheel position back to its TextInfo and stores that age in
 * mCurYear through setYear. Tapping save sends mCurYear in a POST and closes the screen once a
 * non-null JSON result arrives.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.liteav.demo.play.utils.DensityUtil;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.TosGallery;
import com.obmetra.compet.view.WheelViewo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:修改年龄
 */
public class EditAgeActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private WheelViewo wheelTime = null;
    /**
     * Holds the age that save sends. prepareData sets it to the default 25, and after that only a
     * finished fling changes it, so saving without scrolling sends 25.
     */
    private int mCurYear = 0;
    /**
     * Backing list shared with the adapter. The wheel position is used directly as an index into
     * it, so its order must match the order the wheel shows.
     */
    private ArrayList<TextInfo> mYears = new ArrayList<>();
    private TosGallery.OnEndFlingListener mWheelListener = new TosGallery.OnEndFlingListener() {

        @Override
        public void onEndFling(TosGallery parent) {
            Object selItem = null;
            // Positions map to ages by a fixed offset: position 0 is age 10, so position 15 gives
            // mIndex 25.
            int pos = parent.getSelectedItemPosition();
            // Only the age wheel updates the value, even if this listener is attached to another
            // gallery.
            if (parent == wheelTime) {
                selItem = mYears.get(pos);
                setYear(((TextInfo) selItem).mIndex);
            }

        }
    };

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("年龄");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCompetInfo();
            }
        });
        wheelTime = (WheelViewo) findViewById(R.id.wheel_time);
        wheelTime.setOnEndFlingListener(mWheelListener);
        wheelTime.setSoundEffectsEnabled(true);
        WheelTextAdapter wheelAdapterTime = new WheelTextAdapter(this);
        wheelTime.setAdapter(wheelAdapterTime);
        // Must run after setAdapter, because prepareData reads the adapter back from the wheel and
        // casts it to WheelTextAdapter.
        prepareData();
    }

    private void prepareData() {

        int i = 10;
        int year = 25;
        boolean isSelected = false;
        int first = i;
        mCurYear = year;
        // Builds one entry per age from 10 to 100 inclusive, which is 91 entries, and marks only
        // the default age as selected.
        while (i <= 100) {
            if (i == year) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            mYears.add(new TextInfo(i, String.valueOf(i), isSelected));

            i++;
        }
        ((WheelTextAdapter) wheelTime.getAdapter()).setData(mYears);
        // Converts the default age into a wheel index: 25 minus the first age 10 gives position
        // 15.
        wheelTime.setSelection(year - first);
    }

    private void setYear(int year) {
        if (year != mCurYear) {
            mCurYear = year;
        }
    }



    /**
     * 提交修改后的年龄
     */
    private void updateCompetInfo() {
        Bundle data = new Bundle();
        data.putString("from", "4");
        data.putString("key", "sm12");
        // Sent as a plain decimal string, for example "25".
        data.putString("val", mCurYear+"");//年龄

        // The edit screens in this package all post to this path and differ only in the key and
        // value they send.
        String url = HttpUtil.getRequestURL("v4/","u/umci?",null);
        new HttpAsyncTask(EditAgeActivity.this, url, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // Any non-null result counts as success, which shows a toast and closes the
                // screen. The failure and exception callbacks are empty, so in those cases the
                // screen stays open with no message.
                if (result != null) {

                    ToastsUtils.toastCenter(EditAgeActivity.this,"修改成功");
                    finish();

                }
            }

            @Override
            public void onRequestFailed(int code, String errorInfo) {

            }
        }).execute(data);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_age;
    }

    /**
     * One wheel row: mIndex is the numeric age, mText is the label shown, and mColor is the colour
     * the adapter paints the label with.
     */
    protected class TextInfo {
        public int mIndex;
        public String mText;
        public boolean mIsSelected = false;
        public int mColor = 0xFF000000;

        public TextInfo(int index, String text, boolean isSelected) {
            mIndex = index;
            mText = text;
            mIsSelected = isSelected;
            if (isSelected)
                mColor = 0xFF000000;
        }

    }
    protected class WheelTextAdapter extends BaseAdapter {
        ArrayList<TextInfo> mData = null;
        /**
         * Row layout size. mHeight starts as 50 and the constructor runs it through
         * DensityUtil.dip2px. setItemSize replaces both width and height, converting the new
         * height the same way.
         */
        int mWidth = -1;
        int mHeight = 50;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            mContext = context;
            mHeight = DensityUtil.dip2px(context,mHeight);
        }

        public void setData(ArrayList<TextInfo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public void setItemSize(int width, int height) {
            mWidth = width;
            mHeight = DensityUtil.dip2px(mContext,height);
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing when no data is set or the position is at or past
            // the end of the list.
            if (mData != null)  {
                if (position < mData.size() ) {
                    return mData.get(position);
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = null;
            // A new TextView is created and styled (centred, 30dip text) only when no recycled
            // view is offered. A recycled view keeps its earlier style and only gets new text and
            // colour below.
            if (convertView == null) {
                tv = new TextView(mContext);
                tv.setLayoutParams(new TosGallery.LayoutParams(mWidth, mHeight));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                tv.setTextColor(0xFF000000);
            }

            if (tv == null) {
                tv = (TextView) convertView;
            }
            TextInfo info = mData.get(position);
            tv.setText(info.mText);
            tv.setTextColor(info.mColor);
            return tv;
        }

    }

}
