/*
 * Callback that receives each Message the EventDispatcher handles.
 */
package com.obmetra.compet.event;

import android.os.Message;

public interface EventListener {
    void handleEvent(Message event);
}
