/*
 * A singleton Handler that forwards each received Message to a single EventListener, which
 * setListener can swap at any time.
 */
package com.obmetra.compet.event;

import android.os.Handler;
import android.os.Message;

public class EventDispatcher extends Handler {
    private EventListener mListener;
    private static EventDispatcher sInstance;
    public static EventDispatcher getInstance(EventListener listener) {
        // Only the first call's listener is used; later calls ignore their argument. The Handler
        // binds to the looper of the thread that made that first call.
        if (sInstance == null) {
            sInstance = new EventDispatcher(listener);
        }
        return sInstance;
    }
    private EventDispatcher(EventListener uiEventListener){
        mListener = uiEventListener;
    }
    @Override
    public void handleMessage(Message msg) {
        if (null != mListener) {
            mListener.handleEvent(msg);
        }
        super.handleMessage(msg);
    }

    public void setListener(EventListener listener) {
        mListener = listener;
    }
}
