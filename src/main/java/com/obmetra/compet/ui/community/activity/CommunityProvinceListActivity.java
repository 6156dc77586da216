/*
 * Shows a list of province names read from the raw province resource, headed by a "不限" entry, and
 * hands the tapped name back to the caller as an activity result. initView creates the adapter and
 * wires its click callback to finishWithProvince, and initData fills that same adapter, so it
 * depends on initView having run. The result extra "intent_filter_location" is empty for "不限" or a
 * blank name, and otherwise holds the name after
 * CommunitySquareFilterManager.normalizedProvinceName.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.community.adapter.CommunityProvinceAdapter;
import com.obmetra.compet.ui.community.model.CommunitySquareFilterManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地区列表（使用 province.json 省级列表）
 */
public class CommunityProvinceListActivity extends BaseActivity {

    /**
     * Result code sent with a chosen province; leaving through the back button calls finish
     * without setResult, so the caller then gets the default canceled result and no extra.
     */
    public static final int RESULT_PROVINCE = 30;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_province_list)
    RecyclerView rvProvinceList;

    private CommunityProvinceAdapter adapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_community_province_list;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("选择地区");
        adapter = new CommunityProvinceAdapter();
        rvProvinceList.setLayoutManager(new LinearLayoutManager(this));
        rvProvinceList.setAdapter(adapter);
        adapter.setOnProvinceClickListener(this::finishWithProvince);
    }

    @Override
    protected void initData() {
        adapter.setData(loadProvinceNames());
    }

    @OnClick(R.id.iv_top_turn)
    public void onBackClick() {
        finish();
    }

    /**
     * Both a null or empty name and the "不限" entry yield an empty string extra rather than no
     * extra, so the caller always finds the key when this result code arrives.
     */
    private void finishWithProvince(String province) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(province) || "不限".equals(province)) {
            intent.putExtra("intent_filter_location", "");
        } else {
            intent.putExtra("intent_filter_location",
                    CommunitySquareFilterManager.normalizedProvinceName(province));
        }
        setResult(RESULT_PROVINCE, intent);
        finish();
    }

    /**
     * Expects a JSON object whose "data" array holds objects with a "provs_name" string, and adds
     * them in file order after "不限". Any read or parse failure is swallowed. Names added before
     * the failure stay, so the result is at least the one-entry list ["不限"], never empty.
     */
    private List<String> loadProvinceNames() {
        List<String> provinces = new ArrayList<>();
        provinces.add("不限");
        try {
            InputStream stream = getResources().openRawResource(R.raw.province);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(stream, StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops the line breaks, which JSON treats as plain whitespace between
            // tokens, so joining the lines without separators still parses.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            JSONArray array = new JSONObject(builder.toString()).getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                provinces.add(array.getJSONObject(i).getString("provs_name"));
            }
        } catch (Exception ignored) {
        }
        return provinces;
    }
}
