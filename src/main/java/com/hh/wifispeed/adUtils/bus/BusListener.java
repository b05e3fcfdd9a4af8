/*
 * Receives each event posted on the bus, on the thread that posted it.
 */
package com.hh.wifispeed.adUtils.bus;

public interface BusListener {
    void onEvent(BusEvent event);
}
