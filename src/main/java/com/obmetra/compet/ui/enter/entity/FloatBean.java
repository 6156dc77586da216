/*
 * A mutable holder pairing a label with an icon. FloatAdapter reads both values to draw one row.
 */
package com.obmetra.compet.ui.enter.entity;

public class FloatBean {

    private String floatType;
    /**
     * Used as a drawable resource id: FloatAdapter hands it to ImageView.setImageResource.
     */
    private int floatIcon;

    public FloatBean() {
    }

    public FloatBean(String floatType, int floatIcon) {
        this.floatType = floatType;
        this.floatIcon = floatIcon;
    }

    public String getFloatType() {
        return floatType;
    }

    public void setFloatType(String floatType) {
        this.floatType = floatType;
    }

    public int getFloatIcon() {
        return floatIcon;
    }

    public void setFloatIcon(int floatIcon) {
        this.floatIcon = floatIcon;
    }

}
