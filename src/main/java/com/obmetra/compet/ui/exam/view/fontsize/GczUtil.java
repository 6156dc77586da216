/*
 * Process-wide Observable, created on the first newInstance call, that sends an integer to its
 * observers. publishMsg calls setChanged first because notifyObservers does nothing without it.
 */
package com.obmetra.compet.ui.exam.view.fontsize;

import java.util.Observable;

/**
 *          字体大小更改观察者
 */

public class GczUtil extends Observable {
    private static GczUtil gczUtil;
    private GczUtil() {}

    public static GczUtil newInstance() {
        if (gczUtil==null) {
            return gczUtil = new GczUtil();
        }else{
            return gczUtil;
        }
    }

    public void publishMsg(int num) {
        setChanged();
        notifyObservers(num);
    }
}
