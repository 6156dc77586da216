/*
 * Final screen of account cancellation. It shows applyCode and copies it to the clipboard when
 * tapped. Every way out, the back key, the top back icon and tv_turn, sets result code 1 before
 * finishing. Code 1 is the code AccountCancelOneActivity treats as completion.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * 账号注销结果
 *
 */
public class AccountCancelResultActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_apply_id)
    TextView tvApplyId;

    private Intent intent;

    /**
     * Text shown in tvApplyId and copied on tap; it starts as an empty string.
     */
    private String applyCode = "";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_account_cancel_result;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        tvApplyId.setText(applyCode);
    }

    @Override
    protected void initData() {
        tvTopTitle.setText("账号注销");
    }

    /**
     * The back key reports the same code 1 as the buttons, so a caller sees one result however the
     * screen is left.
     */
    @Override
    public void onBackPressed() {
        setResult(1, intent);
        finish();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_apply_id, R.id.tv_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                setResult(1, intent);
                finish();
                break;
            // Puts applyCode on the system clipboard as unlabeled plain text, then confirms with a
            // toast.
            case R.id.tv_apply_id:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, applyCode);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastsUtils.toastCenter(this, "已复制");
                break;
            case R.id.tv_turn:
                setResult(1, intent);
                finish();
                break;
        }
    }

}
