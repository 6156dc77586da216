package com.obmetra.compet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.adapter.ChangeRecodeAdapter;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * AI权益兑换记录：列出兑换码，复制后可去小程序（intent_h5_url、intent_appId）兑换。
 */
public class ChangeRecodeActivity extends BaseActivity implements IContract.IView, ChangeRecodeAdapter.OnItem {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private IContract.IPresenter iPresenter;
    private ChangeRecodeAdapter adapter;
    private String h5Url;
    private String appId;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_change_recode;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        h5Url = intent.getStringExtra("intent_h5_url");
        appId = intent.getStringExtra("intent_appId");
        tvTopTitle.setText("兑换记录");
        tvBottom.setText("复制兑换码后去小程序兑换");
        llBottom.setVisibility(TextUtils.isEmpty(appId) ? View.GONE : View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangeRecodeAdapter(this);
        adapter.setOnItemClick(this);
        rvList.setAdapter(adapter);
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        llLoadingView.setVisibility(View.VISIBLE);
        llErrorView.setVisibility(View.GONE);
        iPresenter.aiChangeRecord();
    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {
        llLoadingView.setVisibility(View.GONE);
        if (code != 0) {
            llErrorView.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(message);
            return;
        }
        adapter.setNewList(list);
        boolean empty = list == null || list.isEmpty();
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnItem(ChangeRecodeBean.DataBean.ListBean item) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copyChangeCode", item.getCode()));
        ToastsUtils.toastCenter(this, "复制成功");
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_go_change})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_top_turn) {
            finish();
        } else if (id == R.id.tv_go_change) {
            goMiniProgram();
        }
    }

    /** Opens the exchange mini program, as the personal center does, when WeChat is installed. */
    private void goMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastsUtils.toastCenter(this, "请安装微信app后开启");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        req.path = h5Url;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    @Override
    public void getError(String error) {
        llLoadingView.setVisibility(View.GONE);
        llErrorView.setVisibility(View.VISIBLE);
        tvErrorMessage.setText(error);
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
