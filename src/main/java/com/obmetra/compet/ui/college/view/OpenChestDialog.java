package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.view.View;

/**
 * 开宝箱成功弹窗：与签到成功弹窗（SignInDialog）相同，显示获得的氪币与看视频再领的按钮
 */
public class OpenChestDialog extends SignInDialog {

    public OpenChestDialog(Context context) {
        super(context);
    }

    @Override
    public OpenChestDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public OpenChestDialog setCancelable(boolean isCancel) {
        super.setCancelable(isCancel);
        return this;
    }

    @Override
    public OpenChestDialog setSeeVideoGetCoin(View.OnClickListener listener) {
        super.setSeeVideoGetCoin(listener);
        return this;
    }

    public OpenChestDialog setChestGetCoin(String chestCoinText, String advText) {
        setSignGetCoin(chestCoinText, advText);
        return this;
    }
}
