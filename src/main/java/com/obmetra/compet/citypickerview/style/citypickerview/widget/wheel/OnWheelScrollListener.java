package com.obmetra.compet.citypickerview.style.citypickerview.widget.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when the wheel starts scrolling
 * <p>The onScrollingFinished() method is called when the wheel finishing scrolling
 */
public interface OnWheelScrollListener {

    /**
     * Called once when the wheel begins to scroll.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Called when the scroll ends, after any started callback.
     */
    void onScrollingFinished(WheelView wheel);

}
