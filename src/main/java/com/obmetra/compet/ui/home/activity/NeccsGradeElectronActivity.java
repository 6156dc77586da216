package com.obmetra.compet.ui.home.activity;

import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.adapter.NeccsGradeElectronAdapter;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * 电子证书：列出成绩 id 对应的证书图，点"保存"存入相册。
 */
public class NeccsGradeElectronActivity extends BaseActivity implements IContract.IView, NeccsGradeElectronAdapter.OnItem {

    private NeccsGradeElectronAdapter adapter;
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_neccs_grade_electron;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("电子证书");
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NeccsGradeElectronAdapter(this);
        adapter.setOnItemClick(this);
        rvList.setAdapter(adapter);
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        iPresenter.getNeccsCertData(getIntent().getStringExtra("id"), LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {
        if (code == 200 && neccsCertsBean != null) {
            adapter.setNewList(neccsCertsBean.getData());
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /** Saves the certificate image that the adapter drew for this row. */
    @Override
    public void setOnItem(NeccsCertsBean.DataBean dataBean) {
        if (dataBean.getBitmap() == null) {
            ToastsUtils.toastCenter(this, "证书加载中，请稍后");
            return;
        }
        if (PermissionDialogUtil.requestStoragePermission(this, null) != 1) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), dataBean.getBitmap(),
                "neccs_" + TimeStampUtils.getLongTime(), dataBean.getName());
        ToastsUtils.toastCenter(this, uri != null ? "保存成功" : "保存失败");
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
