package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.adapter.NeccsGradePaperAdapter;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;

/**
 * 纸质证书：先确认成绩 id 可以购买，再列出可选的证书商品；勾选后确认收货信息，进入
 * {@link NeccsConfirmInfoActivity} 下单。
 */
public class NeccsGradePaperActivity extends BaseActivity implements IContract.IView {

    private NeccsGradePaperAdapter adapter;
    private IContract.IPresenter iPresenter;
    private NeccsGoodsBean goodsBean;
    private String id;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_neccs_grade_paper;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_top_title)).setText("纸质证书");
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NeccsGradePaperAdapter(R.layout.item_neccs_paper_goods, new ArrayList<>());
        adapter.setCheckListener((position, isChecked) -> {
            adapter.getData().get(position).setSelect(isChecked);
            adapter.notifyItemChanged(position);
        });
        rvList.setAdapter(adapter);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        iPresenter.isCanBuy(id, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void isCanBuy(int code, String msg) {
        if (code == 200) {
            iPresenter.getNeccsGoods(id, LoginUtil.getSaikrApiToken());
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {
        if (code == 200 && neccsGoodsBean != null) {
            goodsBean = neccsGoodsBean;
            adapter.setNewData(neccsGoodsBean.getData());
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    private void confirm() {
        if (NoFastClickUtils.isFastClick() || goodsBean == null || goodsBean.getData() == null) {
            return;
        }
        StringBuilder goodsIds = new StringBuilder();
        for (NeccsGoodsBean.DataBean bean : goodsBean.getData()) {
            if (bean.isSelect()) {
                goodsIds.append(goodsIds.length() == 0 ? "" : ",").append(bean.getGoods_id());
            }
        }
        if (goodsIds.length() == 0) {
            ToastsUtils.toastCenter(this, "请选择证书");
            return;
        }
        iPresenter.confirmGoodsData(id, goodsIds.toString(), LoginUtil.getSaikrApiToken());
    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {
        if (code != 200 || confirmInfoBean == null) {
            ToastsUtils.toastCenter(this, msg);
            return;
        }
        Intent intent = new Intent(this, NeccsConfirmInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bean", confirmInfoBean);
        intent.putExtra("data", goodsBean);
        startActivity(intent);
    }

    @Override
    public void deleteMessage() {
    }

    @Override
    public void readMessage() {
    }

    @Override
    public void readAllMessage() {
    }

    @Override
    public void getError(String msg) {
        ToastsUtils.toastCenter(this, msg);
    }
}
