/*
 * A title bar that inflates its layout into itself and wires up a left image button, a right text
 * button and a title. initView finds the three views and registers the bar as the click listener
 * of both buttons, but onClick does nothing for either id. Callers attach real handlers through
 * setLeftBtnClickListener and setRightBtnClickListener, which replace the bar. The other setters
 * change one view's image, text, color, visibility or clickable state, mostly after a null check.
 * setTitleName falls back to "Future" when the name is empty.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class MainNaviTitleBar extends LinearLayout implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ImageView mBtnLeft = null;
    private TextView mBtnRight = null;
    private TextView tvTitle = null;

    private boolean isAlarmShow = true;

    public MainNaviTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public MainNaviTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainNaviTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this bar as the root attaches the layout's children to it, so the lookups
        // below search the bar itself.
        View parent = mInflater.inflate(R.layout.main_navi_titlebar_layout, this);
        mBtnLeft = (ImageView) parent.findViewById(R.id.iv_left);
        // This listener is only a placeholder until setLeftBtnClickListener replaces it.
        mBtnLeft.setOnClickListener(this);
        mBtnRight = (TextView) parent.findViewById(R.id.iv_right);
        mBtnRight.setOnClickListener(this);
        tvTitle = (TextView) parent.findViewById(R.id.tv_title_name);
    }

    /**
     * 设置TitleName
     *
     * @param name: 内容
     */
    public void setTitleName(String name) {
        // null or "" shows "Future"; "Match" shows "Match".
        if (tvTitle != null && !TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("Future");
        }
    }

    /**
     * 设置是否有提醒
     *
     * @param show
     */
    public void setAlarmShow(boolean show) {
        isAlarmShow = show;
        // GONE also frees the button's space in the row, unlike INVISIBLE.
        mBtnLeft.setVisibility(isAlarmShow ? View.VISIBLE : View.GONE);
    }

    public void setSearchShow(boolean show) {
        // Takes a boolean; setRightBtnVisibility takes a raw visibility value and can also set
        // INVISIBLE.
        mBtnRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置左按钮的背景图
     *
     * @param resId: 图片资源ID
     */
    public void setLeftBtnImage(int resId) {
        if (mBtnLeft != null) {
            mBtnLeft.setImageResource(resId);
        }
    }

    /**
     * 设置左按钮的事件回调接口
     *
     * @param listener: 回调接口
     */
    public void setLeftBtnClickListener(View.OnClickListener listener) {
        if (mBtnLeft != null) {
            mBtnLeft.setOnClickListener(listener);
        }
    }

    /**
     * 设置右按钮的文字
     *
     * @param text: 文字
     */
    public void setRightBtnText(String text) {
        if (mBtnRight != null) {
            mBtnRight.setText(text);
        }
    }

    /**
     * 设置右按钮的事件回调接口
     *
     * @param listener: 回调接口
     */
    public void setRightBtnClickListener(View.OnClickListener listener) {
        if (mBtnRight != null) {
            // View.setOnClickListener also makes the view clickable, so this undoes an earlier
            // setRightBtnClickble(false).
            mBtnRight.setOnClickListener(listener);
        }
    }

    public void setRightBtnVisibility(int visibility) {
        if (mBtnRight != null) {
            mBtnRight.setVisibility(visibility);
        }
    }

    public void setLeftBtnVisibility(int visibility) {
        if (mBtnLeft != null) {
            mBtnLeft.setVisibility(visibility);
        }
    }

    public void setRightBtnTextColor(int color) {
        if (mBtnRight != null) {
            mBtnRight.setTextColor(color);
        }
    }

    public void setRightBtnClickble(boolean clickble) {
        if (mBtnRight != null) {
            // A later setRightBtnClickListener call makes the button clickable again.
            mBtnRight.setClickable(clickble);
        }
    }

    @Override
    public void onClick(View view) {
        // Both cases are empty, so clicks reach real handlers only after the setters replace this
        // listener.
        switch (view.getId()) {
            case R.id.iv_left:
                break;
            case R.id.iv_right:
                break;
        }
    }
}
