/*
 * Lets the user edit a name that arrives in the launching intent's "oldName" extra and sends it
 * back to the caller. Typing is limited by an InputFilter that throws away any insertion holding a
 * character outside a large allowed set of letters, digits, CJK characters and punctuation. On
 * submit, the trimmed text must pass a length check and inputJudge's letters-only rule. Only then
 * is it put into the same intent as "newName" and returned with result code 3. The intent is
 * stored in initView, so submit depends on initView having run first.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * The launching intent, kept from initView and reused as the result intent, so the caller's
     * original extras come back along with "newName".
     */
    private Intent intent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        String oldName = intent.getStringExtra("oldName");
        etName.setText(oldName);
        // The caller must supply "oldName", because its length is used here to put the cursor
        // after the last character.
        etName.setSelection(oldName.length());
    }

    @Override
    protected void initData() {
        InputFilter[] filters = {inputFilter};
        etName.setFilters(filters);
    }

    /**
     * Rejects an insertion as a whole: the pattern is a negated class, so one disallowed character
     * anywhere in the inserted sequence makes the filter return "", which drops all of it.
     * Returning null keeps the input as typed. For example, pasting "ab" followed by a tab inserts
     * nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile(
                "[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            Matcher matcher = pattern.matcher(charSequence);
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    @OnClick({R.id.iv_turn, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.tv_submit:
                // The filter still lets digits and punctuation through, so this step checks again.
                // Both the 2 to 16 length range and inputJudge must pass, or a toast appears and
                // the screen stays open.
                int length = TimeStampUtils.getStringCharLength(etName.getText().toString().trim());
                if (length < 2 || length > 16 || !inputJudge(etName.getText().toString().trim())) {
                    ToastsUtils.toastCenter(this, "姓名仅支持中文、英文字母(2-16个字符)");
                    return;
                }
                intent.putExtra("newName", etName.getText().toString().trim());
                // Result code 3 together with "newName" is what the caller receives back.
                setResult(3, intent);
                finish();
                break;
        }
    }

    /**
     * 方法描述：判断输入是否只含中文或英文字母
     *
     */
    public static boolean inputJudge(String str) {
        // Because the pattern is anchored with ^ and $ and uses +, find() only succeeds when the
        // whole string is ASCII letters or CJK ideographs. An empty string, or "Tom 2" with its
        // space and digit, returns false.
        String regex = "^[a-zA-Z\u4E00-\u9FA5]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

}
