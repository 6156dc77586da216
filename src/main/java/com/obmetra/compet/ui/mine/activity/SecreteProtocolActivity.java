/*
 * Shows a protocol text read from a raw resource in a TextView, with an image button that closes
 * the screen. The ivTurn and tvProtocol fields and the click method are wired by the BindView and
 * OnClick annotations, which SecreteProtocolActivity_ViewBinding carries out.
 */
package com.obmetra.compet.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.FileReadUtils;

import java.io.InputStream;

public class SecreteProtocolActivity extends BaseActivity {
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_secrete_protocol;
    }

    @Override
    protected void initView() {
        // Any failure opening or reading the resource is only printed, so the TextView keeps
        // whatever text the layout gave it.
        try {
            InputStream is = getResources().openRawResource(R.raw.secreteprotocol);
            String details = FileReadUtils.getInstance().readTextFromSDcard(is);
            tvProtocol.setText(details);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_turn)
    public void onViewClicked() {
        finish();
    }
}
