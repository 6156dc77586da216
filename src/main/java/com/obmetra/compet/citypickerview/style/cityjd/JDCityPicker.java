package com.obmetra.compet.citypickerview.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmetra.compet.R;
import com.obmetra.compet.citypickerview.Interface.OnCityItemClickListener;
import com.obmetra.compet.citypickerview.bean.CityBean;
import com.obmetra.compet.citypickerview.bean.DistrictBean;
import com.obmetra.compet.citypickerview.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的省市区选择：先选省，再选市，再选区县（JDCityConfig.ShowType.PRO_CITY时选到市为止），
 * 选定后回调onSelected；未选定就关闭则回调onCancel。地区数据来自assets/china_city_data.json。
 */
public class JDCityPicker {

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;

    private Dialog dialog;
    private TextView tvSelected;
    private ListView listView;
    private ProvinceBean province;
    private CityBean city;
    private boolean selected;

    public void init(Context context) {
        this.context = context;
        provinces = loadProvinces(context);
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private static List<ProvinceBean> loadProvinces(Context context) {
        StringBuilder json = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("china_city_data.json"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        List<ProvinceBean> list = new Gson().fromJson(json.toString(), new TypeToken<List<ProvinceBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void showCityPicker() {
        province = null;
        city = null;
        selected = false;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        tvSelected = new TextView(context);
        tvSelected.setTextColor(Color.parseColor("#22BFA7"));
        tvSelected.setPadding((int) (15 * density), 0, (int) (15 * density), (int) (8 * density));
        tvSelected.setText("请选择");
        content.addView(tvSelected);
        listView = new ListView(context);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(position));
        showNames(provinces);

        dialog = new Dialog(context, R.style.download_dialog);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialogAnim);
        }
        dialog.setOnDismissListener(d -> {
            if (!selected && listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }

    private void showNames(List<?> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof ProvinceBean) {
                    names.add(((ProvinceBean) item).getName());
                } else if (item instanceof CityBean) {
                    names.add(((CityBean) item).getName());
                } else if (item instanceof DistrictBean) {
                    names.add(((DistrictBean) item).getName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private void onItemPicked(int position) {
        if (province == null) {
            province = provinces.get(position);
            tvSelected.setText(province.getName());
            showNames(province.getCityList());
        } else if (city == null) {
            city = province.getCityList().get(position);
            tvSelected.setText(province.getName() + " " + city.getName());
            if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY || city.getCityList() == null || city.getCityList().isEmpty()) {
                finish(null);
            } else {
                showNames(city.getCityList());
            }
        } else {
            finish(city.getCityList().get(position));
        }
    }

    private void finish(DistrictBean district) {
        selected = true;
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }
}
