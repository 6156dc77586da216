/*
 * Callback that hands back the single string chosen in a choice dialog.
 */
package com.obmetra.compet.ui.college.view;

public interface SingleChoiceClickListener {
    void setOnItem(String reason);
}
