package com.hh.wifispeed.adUtils.bus.event;

import com.hh.wifispeed.adUtils.bus.BusEvent;

/**
 * The content SDK has started, or failed to.
 */
public class ReadyEvent extends BusEvent {
    public final boolean ready;

    public ReadyEvent(boolean ready) {
        this.ready = ready;
    }
}
