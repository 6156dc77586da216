/*
 * Single-method callback that is passed an int index and returns nothing.
 */
package com.obmetra.compet.ui.community.listener;

public interface OnItemClickListener {

    void onItemClick(int index);

}
