/*
 * Keeps one shared list of listeners and calls each one in registration order on the posting
 * thread.
 */
package com.hh.wifispeed.adUtils.bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each posted event to every registered listener, on the poster's thread.
 */
public class BusManager {
    public static final BusManager INSTANCE = new BusManager();
    /**
     * This is a plain list, so registering a listener twice makes it receive each event twice.
     * unregister removes one copy at a time.
     */
    public final List<BusListener> listeners = new ArrayList<>();

    public static BusManager getInstance() {
        return INSTANCE;
    }

    public void register(BusListener listener) {
        listeners.add(listener);
    }

    public void unregister(BusListener listener) {
        listeners.remove(listener);
    }

    public void post(BusEvent event) {
        // Iterating a copy lets a listener register or unregister during post without a
        // ConcurrentModificationException. A change made during a post only affects later posts.
        for (BusListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
