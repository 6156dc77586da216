/*
 * A LinearLayout that inflates a list layout into itself and shows hot search entries in a
 * vertical RecyclerView through HomeHotSearchAdapter. The adapter gets the initial list and a type
 * from the constructor, and setData later replaces that list through the adapter.
 */
package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.adapter.HomeHotSearchAdapter;
import com.obmetra.compet.ui.home.entity.HomeHotSearchBean;

import java.util.List;

/**
 * Description:热门搜索列表
 */
public class HotSearchView extends LinearLayout {

    private Context context;
    private RecyclerView rv_consult_list;
    private HomeHotSearchAdapter homeHotSearchAdapter;
    private List<HomeHotSearchBean> data;
    private int type;
    
    public HotSearchView(Context context,List<HomeHotSearchBean> dataList,int type) {
        super(context);
        this.context = context;
        // data and type must be stored before initView, which passes them to the adapter. The XML
        // constructor sets neither, so that path builds the adapter with a null list and type 0.
        this.data = dataList;
        this.type = type;
        initView();
    }

    public HotSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult_like_list, this);
        rv_consult_list = (RecyclerView) view.findViewById(R.id.rv_consult_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_consult_list.setLayoutManager(linearLayoutManager);
        // The adapter is created once with the constructor's list. Later updates go through
        // setData and do not write to the data field.
        homeHotSearchAdapter = new HomeHotSearchAdapter(context,data,type);
        rv_consult_list.setAdapter(homeHotSearchAdapter);
    }

    public void setData(List<HomeHotSearchBean> dataList) {
        homeHotSearchAdapter.setNewData(dataList);
    }
}
