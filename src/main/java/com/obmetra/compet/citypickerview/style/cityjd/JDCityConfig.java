package com.obmetra.compet.citypickerview.style.cityjd;

/**
 * 城市选择器的设置：选到哪一级
 */
public class JDCityConfig {

    public enum ShowType {
        /** 省、市 */
        PRO_CITY,
        /** 省、市、区县 */
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
