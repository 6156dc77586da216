/*
 * Collects filter choices for a competition list (a level code, a sort order and a school id) and
 * passes all three to OnSelectListener when the confirm button is pressed. Two radio groups write
 * c_level and order and bold their checked button. A toggle shows or hides the school row and
 * switches univs_id between the default school and empty. setValue seeds the current and default
 * school, the clear button resets the fields, and tapping the school row reports the current
 * school through onItem.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obmetra.compet.R;

public class ViewLeft extends RelativeLayout implements ViewBaseAction, View.OnClickListener {

    private TextView mTvSchoolName;
    private Button mBtClear, mBtOk;
    private RadioGroup mReginGroup1, mClassGroup1;
    /**
     * Last checked button of each group, kept so its bold text can be removed when another is
     * chosen or the panel is cleared.
     */
    private RadioButton mClasButton, mRegButton;
    private OnSelectListener mOnSelectListener;
    private Context mContext;
    private onItem onItem;
    private ToggleButton toggleButton;
    /**
     * Nothing here reassigns it, so getShowText always returns this label.
     */
    private String showText = "筛选";
    private LinearLayout mSchoolLayout;

    public String getShowText() {
        return showText;
    }

    private String c_level = "";
    private String order = "";
    /**
     * Starts as "0", which the check in init reads as not positive, so the toggle starts
     * unchecked.
     */
    private String univs_id = "0";
    private String univs_name = "";
    /**
     * Default school that is copied into the current one whenever the toggle is turned on.
     */
    private String defunivs_id = "";
    private String defunivs_name = "";

    public ViewLeft(Context context) {
        super(context);
        init(context);
    }

    public ViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewLeft(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_selector, this, true);
        mTvSchoolName = (TextView) findViewById(R.id.school_name);
        RelativeLayout mSchoolLay = (RelativeLayout) findViewById(R.id.rl_school);
        mSchoolLay.setOnClickListener(this);
        mSchoolLayout = (LinearLayout) findViewById(R.id.ll_school);
        toggleButton = (ToggleButton) findViewById(R.id.mTogBtn);
        // CompoundButton notifies only when the checked state actually changes, so
        // setChecked(false) below on an unchecked toggle does not run this listener.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    univs_name = defunivs_name;
                    mTvSchoolName.setText(defunivs_name);
                    univs_id = defunivs_id;
                    mSchoolLayout.setVisibility(View.VISIBLE);
                } else {
                    // Turning the toggle off clears only the id; univs_name keeps its value.
                    univs_id = "";
                    mSchoolLayout.setVisibility(View.GONE);
                }
            }
        });
        if (!TextUtils.isEmpty(univs_id)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id.
            if (Integer.parseInt(univs_id) > 0) {
                toggleButton.setChecked(true);
            } else {
                toggleButton.setChecked(false);
            }
        } else {
            toggleButton.setChecked(false);
        }
        mBtClear = (Button) findViewById(R.id.bt_clear);
        mBtClear.setOnClickListener(this);
        mBtOk = (Button) findViewById(R.id.bt_ok);
        mBtOk.setOnClickListener(this);
        mReginGroup1 = (RadioGroup) findViewById(R.id.rg_reg_time);
        mReginGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRegButton != null) {
                    mRegButton.getPaint().setFakeBoldText(false);
                }
                mRegButton = (RadioButton) findViewById(checkedId);
                mRegButton.getPaint().setFakeBoldText(true);
                // Only rb_reg_already sets an order; rb_reg_over clears it, and any other id
                // leaves it unchanged.
                switch (checkedId) {
                    case R.id.rb_reg_already:
                        order = "newup";
                        break;
                    case R.id.rb_reg_over:
                        order = "";
                        break;
                }
            }
        });
        mClassGroup1 = (RadioGroup) findViewById(R.id.rg_clas1);
        mClassGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mClasButton != null) {
                    mClasButton.getPaint().setFakeBoldText(false);
                }
                mClasButton = (RadioButton) findViewById(checkedId);
                mClasButton.getPaint().setFakeBoldText(true);
                // An id not listed below leaves c_level unchanged.
                switch (checkedId) {
                    case R.id.rb_all://不限 ""
                        c_level = "";
                        break;
                    case R.id.rb_city://市赛 "2"
                        c_level = "2";
                        break;
                    case R.id.rb_county://县级赛 "4"
                        c_level = "4";
                        break;
                    case R.id.rb_free://免费任务 "6"
                        c_level = "6";
                        break;
                    case R.id.rb_international://国际赛事 "5"
                        c_level = "5";
                        break;
                    case R.id.rb_province://省赛 "3"
                        c_level = "3";
                        break;
                    case R.id.rb_school://校赛 "1"
                        c_level = "1";
                        break;
                }
            }
        });
    }


    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_clear://清空
                c_level = "";
                univs_id = "";
                order = "";
                if (mClasButton != null) {
                    // Only the remembered buttons are unchecked and unbolded; c_level and order
                    // were already reset above.
                    mClasButton.setChecked(false);
                    mClasButton.getPaint().setFakeBoldText(false);
                }
                if (mRegButton != null) {
                    mRegButton.getPaint().setFakeBoldText(false);
                    mRegButton.setChecked(false);
                }
                // If the toggle was on, its listener also runs, clearing univs_id again and hiding
                // the school row.
                toggleButton.setChecked(false);

                break;
            case R.id.bt_ok://确定
                if (mOnSelectListener != null) {
                    // The current strings are sent as they are, empty ones included.
                    mOnSelectListener.getValue(c_level, order, univs_id);
                }

                break;
            case R.id.rl_school://选择学校
                if (onItem != null) {
                    // Sends the current id and name, not the defaults.
                    onItem.setOnItem(univs_id, univs_name);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Both ViewBaseAction hooks are empty here.
     */
    @Override
    public void show() {

    }

    public void setValue(String univs_id, String univs_name, String defunivs_id, String defunivs_name) {
        this.univs_id = univs_id;
        this.univs_name = univs_name;
        this.defunivs_id = defunivs_id;
        this.defunivs_name = defunivs_name;
        // The label first shows the passed name, but the toggle step below may replace it.
        mTvSchoolName.setText(this.univs_name);
        // If the toggle was off and the id is positive, turning it on runs its listener, which
        // overwrites univs_id and univs_name with the defaults: setValue("12", "A", "5", "B") then
        // leaves id "5" and label "B". If the toggle was already on, "12" and "A" stay.
        if (!TextUtils.isEmpty(this.univs_id)) {
            if (Integer.parseInt(this.univs_id) > 0) {
                toggleButton.setChecked(true);
            } else {
                toggleButton.setChecked(false);
            }
        } else {
            toggleButton.setChecked(false);
        }
    }

    @Override
    public void hide() {
    }

    /**
     * Called on confirm with the level code, the order and the school id.
     */
    public interface OnSelectListener {
        void getValue(String c_level, String order, String univs_id);
    }

    public void setOnItemClick(onItem listener){
        this.onItem = listener;
    }

    public interface onItem{
        void setOnItem(String univs_id,String univs_name);
    }

}
