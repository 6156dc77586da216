/*
 * Single-method callback that receives an int index; nothing here limits the value.
 */
package com.obmetra.compet.ui.community.listener;

public interface OnItemChildClickListener {
    void onItemChildClick(int index);
}
