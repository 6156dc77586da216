package com.obmetra.compet.citypickerview.Interface;

import com.obmetra.compet.citypickerview.bean.CityBean;
import com.obmetra.compet.citypickerview.bean.DistrictBean;
import com.obmetra.compet.citypickerview.bean.ProvinceBean;

/**
 * 城市选择器的结果回调
 */
public abstract class OnCityItemClickListener {

    /**
     * 选定了省、市、区县（只选到市时district为null）
     */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /**
     * 未选定就关闭了选择器
     */
    public void onCancel() {
    }
}
