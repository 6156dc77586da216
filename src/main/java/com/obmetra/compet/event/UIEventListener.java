/*
 * Callback contract taking a UI-event Message to handle.
 */
package com.obmetra.compet.event;

import android.os.Message;

public interface UIEventListener {
    void handleUIEvent(Message uiEvent);
}
