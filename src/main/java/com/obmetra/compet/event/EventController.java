package com.obmetra.compet.event;

import android.os.Message;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener of EventDispatcher: hands each Message on to the UI listeners registered for its
 * what code (the codes of EventDispatcherEnum). A listener is kept once per code.
 */
public class EventController implements EventListener {

    private static EventController sInstance;
    private final SparseArray<List<UIEventListener>> mListeners = new SparseArray<>();

    private EventController() {
    }

    public static synchronized EventController getInstance() {
        if (sInstance == null) {
            sInstance = new EventController();
        }
        return sInstance;
    }

    public synchronized void addUIEventListener(int eventCode, UIEventListener listener) {
        List<UIEventListener> listeners = mListeners.get(eventCode);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(eventCode, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeUIEventListener(int eventCode, UIEventListener listener) {
        List<UIEventListener> listeners = mListeners.get(eventCode);
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            mListeners.remove(eventCode);
        }
    }

    @Override
    public void handleEvent(Message event) {
        List<UIEventListener> listeners;
        synchronized (this) {
            List<UIEventListener> registered = mListeners.get(event.what);
            if (registered == null) {
                return;
            }
            listeners = new ArrayList<>(registered);
        }
        for (UIEventListener listener : listeners) {
            listener.handleUIEvent(event);
        }
    }
}
