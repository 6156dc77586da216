/*
 * Lets the user pick a year from a wheel covering the current calendar year and the 20 years
 * before it, then posts that year followed by the suffix 级. initView sets up the title bar and the
 * adapter, then calls prepareData, which fills mYears and selects the current year. When a fling
 * ends, mWheelListener turns the wheel position into a year and stores it in mCurYear. Save sends
 * mCurYear and closes the screen when a non-null result returns.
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
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:修改年级
 */
public class EditGradeActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private WheelViewo wheelTime = null;
    /**
     * Holds the year that save sends. prepareData sets it to the current year, and only a finished
     * fling changes it after that, so saving without scrolling sends the current year.
     */
    private int mCurYear = 0;
    /**
     * Shared with the adapter by reference. Wheel positions index straight into this list, so its
     * order must match what the wheel shows.
     */
    private ArrayList<TextInfo> mYears = new ArrayList<>();
    private TosGallery.OnEndFlingListener mWheelListener = new TosGallery.OnEndFlingListener() {

        @Override
        public void onEndFling(TosGallery parent) {
            Object selItem = null;
            // Position p maps to year first + p, so the last position, 20, is the current year.
            int pos = parent.getSelectedItemPosition();
            // Only the year wheel updates the stored value.
            if (parent == wheelTime) {
                selItem = mYears.get(pos);
                setYear(((EditGradeActivity.TextInfo) selItem).mIndex);
            }

        }
    };
    @Override
    protected void initView() {

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("年级");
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
        // Must follow setAdapter, because prepareData casts the wheel's adapter back to
        // WheelTextAdapter to hand it the data.
        prepareData();
    }

    private void prepareData() {
        // The range comes from the device clock, so it moves forward when the calendar year
        // changes.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The window starts 20 years back: for a current year Y the list holds Y-20 through Y
        // inclusive, which is 21 entries.
        int i = year - 20;
        int first = i;
        mCurYear = year;
        while (i <= year) {
            boolean isSelected;
            if (i == year) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            mYears.add(new EditGradeActivity.TextInfo(i, String.valueOf(i), isSelected));
            i++;
        }
        ((EditGradeActivity.WheelTextAdapter) wheelTime.getAdapter()).setData(mYears);
        // Y minus (Y-20) is always 20, so the wheel opens on its last entry, the current year.
        wheelTime.setSelection(year - first);//设置选中项
    }

    private void setYear(int year) {
        if (year != mCurYear) {
            mCurYear = year;
        }
    }


    /**
     * 提交修改后的年级
     */
    private void updateCompetInfo() {
        Bundle data = new Bundle();
        data.putString("from", "4");
        data.putString("key", "sm6");
        // The suffix 级 is appended to the year, so a year Y is sent as the text Y级 rather than a
        // bare number.
        data.putString("val", mCurYear+"级");//年级
        // Uses the same path as the other edit screens; only the key and value differ.
        String url = HttpUtil.getRequestURL("v4/","u/umci?",null);
        new HttpAsyncTask(EditGradeActivity.this, url, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // Success means only a non-null result, which shows a toast and finishes the
                // screen. The failure and exception callbacks are empty.
                if (result != null) {

                    ToastsUtils.toastCenter(EditGradeActivity.this,"修改成功");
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
        return R.layout.activity_edit_grade;
    }


    /**
     * One wheel row: mIndex is the numeric year, mText is its label, and mColor is the text colour
     * the adapter applies.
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
        ArrayList<EditGradeActivity.TextInfo> mData = null;
        /**
         * Row layout size. The default height of 50 is converted by DensityUtil.dip2px in the
         * constructor, and setItemSize overrides both values.
         */
        int mWidth = -1;
        int mHeight = 50;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            mContext = context;
            mHeight = DensityUtil.dip2px(context,mHeight);
        }

        public void setData(ArrayList<EditGradeActivity.TextInfo> data) {
            mData = data;
            // The list is kept by reference, and notifyDataSetChanged makes the wheel re-read the
            // count and rebuild its rows.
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
            // Gives null rather than an exception when there is no data or the position is at or
            // beyond the list size.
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
            // Styling is applied only to a newly created TextView. A recycled convertView is
            // reused as it is and only gets new text and colour.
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
            EditGradeActivity.TextInfo info = mData.get(position);
            tv.setText(info.mText);
            tv.setTextColor(info.mColor);
            return tv;
        }

    }

}
