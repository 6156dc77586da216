/*
 * Screen for editing a signature, with no network call. A TextWatcher keeps a "n/20" counter up to
 * date and cuts the text back to a 40-unit budget, where a 3-byte UTF-8 character costs 2 units
 * and anything else costs 1. The counter shows half of that budget. The submit button returns the
 * untrimmed text as "newSign" with result code 2 and closes the screen.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EditSignActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEditText;
    /**
     * The budget is measured in half-units, so 40 here matches the 20 shown in the counter.
     */
    private int MAX_LENGTH = 40;
    private TextView mTvNum;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("我的签名");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditSignActivity.this, UserInfoActivity.class);
                // The signature goes back without trimming or any check beyond the length cut made
                // while typing.
                intent.putExtra("newSign", mEditText.getText().toString());
                setResult(2,intent);
                finish();
            }
        });
        mainNaviTitleBar.setRightBtnText("提交");
        mEditText = (EditText) findViewById(R.id.et_content);
        mEditText.addTextChangedListener(mInputTextWatcher);

        mTvNum = (TextView) findViewById(R.id.tv_num);
    }

    /**
     * Passes the latest text from onTextChanged to afterTextChanged, which runs next for the same
     * edit.
     */
    private String temp;
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence.toString();
            int num;
            num = currentLeng(temp);
            // A single non-3-byte character counts as 0 in currentLeng, so a lone "a" is shown as
            // 1/20 instead of 0/20.
            if (temp.length() > 0 && num == 0){
                mTvNum.setText("1/20");
            }else {
                mTvNum.setText(currentLeng(temp)+"/20");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(temp)) {
                String targetText = getLimitSubstring(temp);
                // The text is reset only when truncation actually changed it. After setText, the
                // watcher runs again with text that is already within the limit, so it does not
                // loop.
                if (!TextUtils.isEmpty(targetText) && !targetText.equals(temp)) {
                    ToastsUtils.toastCenter(EditSignActivity.this, "字数已超过限制");
                    mEditText.setText(targetText);
                    mEditText.setSelection(targetText.length());
                }
            }
        }
    };

    /**
     * Counts a 3-byte UTF-8 character as 1 and every second other character as 1, which rounds
     * down half counts. For "ab中": a gives 0, b gives 1, and 中 gives 2, so the display reads 2/20.
     */
    private int currentLeng(String str){
        int letter = 0;
        int java = 0;//计算中文个数
        for (int i = 0; i < str.length(); i++) {
            String oldChar = str.substring(i, i + 1);// 每次截取一位字符
            try {
                // A single char is one UTF-16 unit, so an emoji's two surrogate halves are encoded
                // separately and do not count as 3 bytes.
                int size = oldChar.getBytes("utf-8").length;
                if (size == 3) {
                    java++;
                } else {
                    letter++;
                    // 每两个非三字节字符计为一个
                    if (letter % 2 == 0){
                        java++;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return java;
    }
    /**
     * 获取有限字符串
     */
    private String getLimitSubstring(String src) {
        // Adds characters until the running cost passes MAX_LENGTH, then stops. For example, 20
        // Chinese characters cost exactly 40 and are all kept, while a 21st would bring the cost
        // to 42 and is cut off.
        String newStr = "";
        int counter = 0;
        for (int i = 0; i < src.length(); i++) {
            String oldChar = src.substring(i, i + 1);// 每次截取一位字符
            try {
                int size = oldChar.getBytes("utf-8").length;
                if (size == 3) {//三字节字符计为2
                    counter += 2;
                } else {
                    counter++;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (counter <= MAX_LENGTH) {
                newStr += oldChar;
            } else {
                // If the cut lands on the low half of a surrogate pair whose high half was already
                // added, that high half is removed. With 39 units already used and then an emoji,
                // the high half is dropped, giving 39 units and no broken character.
                if (i > 0 && Character.isLowSurrogate(src.charAt(i)) && Character.isHighSurrogate(src.charAt(i - 1))) {
                    newStr = newStr.substring(0, newStr.length() - 1);
                }
                break;
            }
        }
        return newStr;
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // In the regex, \: is an escaped colon. The class therefore matches / : * ? < > | "
        // newline and tab, but not backslash.
        String regEx = "[/\\:*?<>|\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Deletes every matching character, so "a/b?c" becomes "abc".
        return m.replaceAll(""); // 这里的.replaceAll()可以取代String自中拥有的replaceAll()
    }


    @Override
    protected void initData() {

    }

}
