/*
 * Receives the clamped quantity chosen through InputDialog's positive button.
 */
package com.obmetra.compet.ui.college.view;

public interface InputDialogButtonClickListener {
    //根据数量进行逻辑处理
    void setOnItem(int count);
}
