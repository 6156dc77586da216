/*
 * Supplies a wheel with its item count, the text at each index and a maximum item length.
 */
package com.obmetra.compet.citypickerview.style.citypickerview.widget.wheel;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();

}
