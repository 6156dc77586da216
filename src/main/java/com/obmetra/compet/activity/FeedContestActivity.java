/*
 * Lets the user type feedback about a contest and POST it to the server, with a live length
 * counter and a hard length cap. A TextWatcher updates the counter through currentLeng, enables or
 * disables the submit button, and trims over-long text through getLimitSubstring. Pressing submit
 * calls uploadFeedback, which shows a non-cancelable progress dialog, sends the text, and on
 * success offers to clear the box or close the screen. Every request outcome dismisses the
 * progress dialog.
 */
package com.obmetra.compet.activity;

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

public class FeedContestActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEditText;
    private TextView mTvNum;
    private Button mBtCommit;
    private CustomProgressDialog mProgressDialog;
    /**
     * Measured in getLimitSubstring's weighting, where a 3-byte UTF-8 character costs 2 and
     * anything else costs 1. Under currentLeng's counting, 1000 units equal 500 counted
     * characters, which matches the "/500" in the counter.
     */
    private int MAX_LENGTH = 1000;

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feed_contest;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar  = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> FeedContestActivity.this.finish());
        mainNaviTitleBar.setTitleName("反馈竞赛");

        mEditText = findViewById(R.id.et_content);
        mEditText.addTextChangedListener(mInputTextWatcher);
        mTvNum  = findViewById(R.id.tv_num);
        mBtCommit = findViewById(R.id.next);
        // The button starts out not clickable; onTextChanged turns it on once there is at least
        // one character. The click handler still checks for empty text.
        mBtCommit.setClickable(false);
        mBtCommit.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                uploadFeedback(mEditText.getText().toString());
            }
        });

    }

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        private String temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s.toString();
            int leng = currentLeng(temp);
            // currentLeng gives 0 for a single non-3-byte character, because such characters only
            // count in pairs. For example, "a" would read "0/500", so any non-empty text is shown
            // as at least 1.
            if (temp.length() > 0 && leng == 0) {
                mTvNum.setText("1/500");
            }else {
                mTvNum.setText(currentLeng(temp)+"/500");
            }
            if (s.toString().length() > 0) {
                mBtCommit.setClickable(true);
                mBtCommit.setBackgroundResource(R.drawable.sk_bg_button_click);
            }else {
                mBtCommit.setClickable(false);
                mBtCommit.setBackgroundResource(R.drawable.sk_bg_btn_login);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Calling setText below fires this watcher again with the trimmed text. On that pass
            // getLimitSubstring returns the text unchanged, so the equality check stops the
            // recursion after one extra round.
            if (!TextUtils.isEmpty(temp)) {
                String limitSubstring = getLimitSubstring(temp);
                if (!TextUtils.isEmpty(limitSubstring) && !limitSubstring.equals(temp)) {
                    ToastsUtils.toast(FeedContestActivity.this, "字数已超过限制");
                    mEditText.setText(limitSubstring);
                    // Without moving the cursor to the end, it would jump back to the start after
                    // setText replaces the content.
                    mEditText.setSelection(limitSubstring.length());
                }
            }
        }
    };

    //计算当前长度
    private int currentLeng(String inputStr) {
        // Characters whose UTF-8 form is 3 bytes each add 1, and every second other character adds
        // 1. For example, "ab中" gives b as the second other character (+1) and 中 (+1), for a total
        // of 2, while "abc" gives 1.
        int orignLen = inputStr.length();
        int resultLen = 0;
        String s;
        int engnum = 0;// 用于记录英文字符的个数.
        for (int i = 0; i < orignLen; i++) {
            s = inputStr.substring(i, i + 1);
            try {
                // 返回的字节.
                if ((s.getBytes("utf-8")).length == 3) {
                    resultLen = resultLen + 1;
                } else { // 否则是英文或字符.
                    engnum = engnum + 1;
                    if (engnum % 2 == 0) {
                        // 每两个英文或字符算一个.
                        resultLen = resultLen + 1;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return resultLen;
    }

    //截剪字符串
    private String getLimitSubstring(String inputStr) {
        // Adds 2 for each 3-byte UTF-8 character and 1 for any other, and returns the prefix
        // before the first character that pushes the sum past MAX_LENGTH. For example, with 501
        // Chinese characters the 501st brings the sum to 1002, so the first 500 are returned. Text
        // that stays within the limit comes back unchanged.
        int orignLen = inputStr.length();
        int resultLen = 0;
        String s;
        for (int i = 0; i < orignLen; i++) {
            s = inputStr.substring(i, i + 1);
            try {
                // 返回的字节.
                if ((s.getBytes("utf-8")).length == 3) {
                    resultLen = resultLen + 2;
                } else { // 否则是英文或字符.
                    resultLen = resultLen + 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (resultLen > MAX_LENGTH) {
                // 如果统计的个数大于规定的个数. 则进行截取.
                return inputStr.substring(0, i);
            }
        }
        return inputStr;
    }


    private void uploadFeedback(String content) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(FeedContestActivity.this, R.style.dialog);
            // The dialog is created once and reused on later submits. Making it non-cancelable
            // keeps the user from closing it while the request is still running.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();

        Bundle requestParams = new Bundle();
        requestParams.putString("content",content);
        requestParams.putString("from",String.valueOf(4));

        // Unlike the GET screens, no parameters go into the URL; content and from travel as the
        // POST body through execute(requestParams).
        String url = HttpUtil.getRequestURL("f/", "a?", null);
        new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                new CommonDialog(FeedContestActivity.this).builder()
                        .setTitle(null)
                        .setMessage("赛赛收到啦~感谢同学的反馈~")
                        .setCancelable(true)
                        .setNegativeButton("再发一次", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing the text goes back through the TextWatcher, which
                                // resets the counter and disables the submit button again.
                                mEditText.setText("");
                            }
                        })
                        .setPositiveButton("完成", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FeedContestActivity.this.finish();
                            }
                        })
                        .show();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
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
        }).execute(requestParams);
    }
}
