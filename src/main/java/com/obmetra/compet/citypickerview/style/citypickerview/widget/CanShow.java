/*
 * Lets a caller ask whether something is shown and hide it.
 */
package com.obmetra.compet.citypickerview.style.citypickerview.widget;

public interface CanShow {

    boolean isShow();

    void hide();

}
