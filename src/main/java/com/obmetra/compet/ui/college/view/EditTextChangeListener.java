/*
 * Callback reporting whether all watched text fields have content.
 */
package com.obmetra.compet.ui.college.view;

/**
 * @Describe EditText内容变化监听
 */

public interface EditTextChangeListener {

    void allHasContent(boolean isContent);

}
