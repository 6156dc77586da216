/*
 * Holds a recommended goods item whose id may be any object, along with a title, and turns that id
 * into text for callers.
 */
package com.obmetra.compet.ui.home.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 推荐商品条目，业务标识取自 goods_id。
 */
public class ShowRecommendGoodsItem implements Serializable {

    /**
     * Typed as Object so it can hold either a number or a string; getGoodsIdString converts both
     * forms to a string.
     */
    private Object goods_id;

    private String title;

    public Object getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Object goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 数字型 goods_id 转为整数字符串，其余类型转字符串并去掉首尾空白；为空时返回空串。
     */
    public String getGoodsIdString() {
        if (goods_id == null) {
            return "";
        }
        // Numbers go through longValue, so a double 123.0 becomes "123" and 12.7 is truncated to
        // "12".
        if (goods_id instanceof Number) {
            return String.valueOf(((Number) goods_id).longValue());
        }
        String value = String.valueOf(goods_id);
        // A string such as "  42 " comes back as "42".
        return !TextUtils.isEmpty(value) ? value.trim() : "";
    }

}
