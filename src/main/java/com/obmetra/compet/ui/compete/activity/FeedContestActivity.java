/*
 * Collects free-text contest feedback and posts it. A TextWatcher on the input keeps an "n/500"
 * counter, toggles the submit button's state and background, and cuts the text back once it passes
 * MAX_LENGTH weighted units. The submit click sends non-empty text through uploadFeedback. That
 * method shows a shared non-cancelable progress dialog, POSTs the content with from=4, and on
 * success offers to clear the field for another entry or to finish the screen.
 */
package com.obmetra.compet.ui.compete.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:反馈竞赛界面
 */

public class FeedContestActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    /**
     * Limit in weighted units used by getLimitSubstring, where a 3-byte UTF-8 character costs 2;
     * 1000 units match the 500 shown by the counter.
     */
    private int MAX_LENGTH = 1000;
    private EditText mEditText;
    private TextView mTvNum;
    private Button mBtCommit;
    private CustomProgressDialog mProgressDialog;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feed_contest;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(view -> finish());
        mainNaviTitleBar.setTitleName("反馈竞赛");
        mEditText = (EditText) findViewById(R.id.et_content);
        mEditText.addTextChangedListener(mInputTextWatcher);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mBtCommit = (Button) findViewById(R.id.next);
        mBtCommit.setClickable(false);
        mBtCommit.setOnClickListener(view -> {
            // Empty text never reaches uploadFeedback, whatever the button's clickable state.
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                uploadFeedback(mEditText.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
    }
    /**
     * onTextChanged stores the new text in temp and afterTextChanged reads it, so the two
     * callbacks rely on running in that order for each edit.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher()
    {
        private String temp;
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after)
        {

        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count)
        {
            temp= s.toString();
            int number = currentLeng(temp);
        // A lone one-byte character rounds down to 0 in currentLeng, so it is shown as 1 instead;
        // two one-byte characters already count as 1.
        if (temp.length() > 0 && number == 0) {
            mTvNum.setText("1/500");
        } else {
            mTvNum.setText(currentLeng(temp) + "/500");
        }
        // Any text makes the button clickable with the active background. Clearing the field,
        // including after a successful send, reverts it.
        if (s.toString().length() > 0) {
            mBtCommit.setClickable(true);
            mBtCommit.setBackgroundResource(R.drawable.sk_bg_button_click);
        } else {
            mBtCommit.setClickable(false);
            mBtCommit.setBackgroundResource(R.drawable.sk_bg_button_select);
        }
        }

        public void afterTextChanged(Editable s)
        {
        if(TextUtils.isEmpty(temp)){
            return;
        }
        // setText with the shortened text fires this watcher again. On that pass the text already
        // fits, so subStr equals temp and the toast and reset are not repeated.
        String subStr = getLimitSubstring(temp);
        if (!TextUtils.isEmpty(subStr) && !subStr.equals(temp)) {
            ToastsUtils.toastCenter(FeedContestActivity.this,"字数已超过限制");
            mEditText.setText(subStr);
            mEditText.setSelection(subStr.length());
        }
        }
    };

    /**
     * Counts each 3-byte UTF-8 character as 1 and every other character as a half, rounded down
     * over the whole string. For "ab中": a gives a half, b brings the count to 1, and 中 brings it
     * to 2.
     */
    private int currentLeng(String s) {
        int length = s.length();
        int halfnum = 0;
        int num = 0;
        for (int i = 0; i < length; i++) {
            String temp = s.substring(i, i + 1);
            try {
                int curlen = temp.getBytes("utf-8").length;
                if (curlen == 3) {
                    num++;
                } else {
                    halfnum++;
                    if (halfnum % 2 == 0) {
                        num++;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return num;
    }

    /**
     * Adds 2 for each 3-byte UTF-8 character and 1 for any other. At the first character that
     * takes the total past MAX_LENGTH, it returns the text before that character; e.g. 501 such
     * characters reach 1002 at index 500, so the first 500 are kept.
     */
    private String getLimitSubstring(String s) {
        int totalCount = 0;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            String temp = s.substring(i, i + 1);
            try {
                int charSize = temp.getBytes("utf-8").length;
                if (charSize == 3) {
                    totalCount += 2;
                } else {
                    totalCount++;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (totalCount > MAX_LENGTH) {
                return s.substring(0, i);
            }
        }
        return s;
    }

    private void uploadFeedback(String content) {
        // The progress dialog is created once and reused on later sends. It can't be cancelled, so
        // it stays until a callback dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(FeedContestActivity.this, R.style.dialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        Bundle params = new Bundle();
        params.putString("content",content);
        params.putString("from","4");
        String url = HttpUtil.getRequestURL("f/","a?",null);
        new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // 再发一次 clears the field, which through the watcher resets the counter and the
                // button; 完成 closes the screen.
                new CommonDialog(FeedContestActivity.this).builder()
                        .setTitle(null)
                        .setMessage("赛赛收到啦~感谢同学的反馈~")
                        .setCancelable(true)
                        .setNegativeButton("再发一次", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEditText.setText("");
                            }
                        }).setPositiveButton("完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }

            @Override
            public void onRequestFailed(int i, String s) {
                // On failure or exception only the progress dialog is dismissed; the text stays,
                // so it can be sent again.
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
        }).execute(params);
    }
}
