/*
 * Screen that shows a group's notice and switches between a read state and an edit state on each
 * tap of the title bar's right button. The right button is labeled for editing only when the
 * profile's canManage() is true. The profile arrives as a serializable "groupInfo" extra. Leaving
 * the edit state truncates the text to NOTIFICATION_MAX_LENGTH, skips text that has not changed,
 * and sends the new notice through GroupProfilePresenter. The local profile is updated only on
 * success, and the old text is restored on error. Keyboard visibility is estimated from the
 * window's visible frame minus a navigation bar height derived from display metrics.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.ContestChatGroupTUISync;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupProfilePresenter;

public class GroupNoticeActivity extends BaseLightActivity {
    private TitleBarLayout titleBarLayout;
    /**
     * False means read state; each tap of the right button flips it and picks the branch to run.
     */
    private boolean isEditModel = false;
    private EditText editText;
    private GroupProfileBean profileBean;
    private final GroupProfilePresenter presenter = new GroupProfilePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        editText = findViewById(R.id.group_notice_text);
        titleBarLayout = findViewById(R.id.group_notice_title_bar);
        // The caller must put a GroupProfileBean under "groupInfo"; the code below dereferences it
        // with no null check.
        profileBean = (GroupProfileBean) getIntent().getSerializableExtra("groupInfo");
        if (!TextUtils.isEmpty(profileBean.getNotification())) {
            editText.setText(profileBean.getNotification());
        }
        setNoticeInputWrapping();
        // setFilters replaces any existing filters; the LengthFilter caps typed or pasted input at
        // 130 chars.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(ContestChatGroupTUISync.NOTIFICATION_MAX_LENGTH)});
        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarLayout.setTitle(getString(R.string.group_notice), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        // Only the label depends on canManage; the click listener below is attached either way.
        if (profileBean.canManage()) {
            titleBarLayout.setTitle(getString(R.string.group_edit), ITitleBarLayout.Position.RIGHT);
        }
        titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit: the field becomes focusable, the keyboard opens, and the cursor
                // moves to the end so typing appends.
                if (!isEditModel) {
                    titleBarLayout.setTitle(getString(com.tencent.qcloud.tuicore.R.string.sure), ITitleBarLayout.Position.RIGHT);
                    setNoticeInputWrapping();
                    editText.setClickable(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    showSoftInput();
                    editText.setSelection(editText.getText().toString().length());
                    isEditModel = true;
                } else {
                    titleBarLayout.setTitle(getString(R.string.group_edit), ITitleBarLayout.Position.RIGHT);
                    // Wrapping is applied again on each switch so the field stays multi-line in
                    // both states.
                    setNoticeInputWrapping();
                    editText.setClickable(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    hideSoftInput();
                    // Saving runs after the field is locked, and a failed save does not return the
                    // screen to the edit state.
                    setGroupNotice(editText.getText().toString());
                    isEditModel = false;
                }
            }
        });
    }

    /**
     * Multi-line input type, unlimited lines and no horizontal scrolling together make long
     * notices wrap instead of scrolling sideways.
     */
    private void setNoticeInputWrapping() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
            | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        editText.setSingleLine(false);
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setHorizontallyScrolling(false);
    }

    private void setGroupNotice(String notice) {
        // Keeps the first 130 chars and writes the cut text back so the field shows what is sent;
        // a 140-char notice becomes chars 0 to 129.
        if (notice != null && notice.length() > ContestChatGroupTUISync.NOTIFICATION_MAX_LENGTH) {
            notice = notice.substring(0, ContestChatGroupTUISync.NOTIFICATION_MAX_LENGTH);
            editText.setText(notice);
        }
        // Unchanged text sends no request; TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(notice, profileBean.getNotification())) {
            return;
        }
        final String sentNotice = notice;
        presenter.modifyGroupNotification(profileBean.getGroupID(), notice, new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // On error the field goes back to the last saved notice and the error message is
                // shown; the profile is left as it was.
                editText.setText(profileBean.getNotification());
                Toast.makeText(GroupNoticeActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // Updating the bean on success makes the next save compare against the new text.
                profileBean.setNotification(sentNotice);
            }
        });
    }

    private void showSoftInput() {
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput would close a keyboard that is already open, so it is called only when
        // none is detected.
        if (!isSoftInputShown()) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Focus is cleared after hiding so the locked field holds no cursor.
        editText.clearFocus();
    }

    private boolean isSoftInputShown() {
        return getSupportInputHeight() != 0;
    }

    /**
     * @return 返回 0 说明输入法没有调出
     */
    private int getSupportInputHeight() {
        View decorView = getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // The hidden height below the visible frame, minus the navigation bar, is taken as the
        // keyboard height: a decor of 2400, a visible bottom of 1500 and a bar of 0 give 900.
        // Negative values become 0.
        int diff = (screenHeight - r.bottom - getNavigateBarHeight());
        return diff >= 0 ? diff : 0;
    }

    private int getNavigateBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // getMetrics reports the height without system decorations and getRealMetrics the full
        // display, so their difference is taken as the bar height: 2400 real and 2280 usable give
        // 120.
        int usableHeight = metrics.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
