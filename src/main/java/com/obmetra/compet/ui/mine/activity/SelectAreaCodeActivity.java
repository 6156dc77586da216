package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.mine.adapter.SelectAreaCodeAdapter;
import com.obmetra.compet.ui.mine.entity.AreaCodeBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机号的国家或地区区号（assets/area_code.json）。点选后以结果码 2 交回 intent_area_code（不带加号）。
 */
public class SelectAreaCodeActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_select_area_code;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("选择国家或地区");
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        SelectAreaCodeAdapter adapter = new SelectAreaCodeAdapter(R.layout.item_select_area_code, readAreaCodes());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            AreaCodeBean.DataBean bean = adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("intent_area_code", bean.getId());
            setResult(2, intent);
            finish();
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    private List<AreaCodeBean.DataBean> readAreaCodes() {
        try (Reader reader = new InputStreamReader(getAssets().open("area_code.json"), StandardCharsets.UTF_8)) {
            List<AreaCodeBean.DataBean> list = new Gson().fromJson(reader,
                    new TypeToken<List<AreaCodeBean.DataBean>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            LogcatUtil.e("SelectAreaCodeActivity", "area codes: " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
