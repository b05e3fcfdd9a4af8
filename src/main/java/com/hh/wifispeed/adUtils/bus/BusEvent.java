package com.hh.wifispeed.adUtils.bus;

/**
 * An event on the app's ad bus.
 */
public class BusEvent {
}
