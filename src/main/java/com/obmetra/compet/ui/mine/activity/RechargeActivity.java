package com.obmetra.compet.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 零钱充值：输入金额，向后台下一笔充值订单（wallet/ali_r）
 */
public class RechargeActivity extends BaseActivity implements IContract.IView, View.OnClickListener {

    private EditText etMoney;
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopTitle.setText("充值");
        etMoney = findViewById(R.id.et_money);
        findViewById(R.id.iv_turn).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.btn_next:
                String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastsUtils.toastCenter(this, "请输入充值金额");
                    return;
                }
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                iPresenter.rechargeWallet(money);
                break;
        }
    }

    /**
     * 下单结果：0为订单已生成（金额以后台订单为准），其他显示后台的提示
     */
    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已生成充值订单 " + orderNumber + "，金额 " + payFee + " 元");
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }
}
