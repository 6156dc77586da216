package com.obmetra.compet.citypickerview.style.citypickerview.widget.wheel;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelClickedListener {

    /**
     * itemIndex is the adapter position of the clicked wheel item.
     */
    void onItemClicked(WheelView wheel, int itemIndex);

}
