/*
 * Callback that reports a clicked item's position as an int.
 */
package com.obmetra.compet.view;

public interface OnItemClickListener {
    /**
     * 回调函数
     */
    void onclick(int position);

}
