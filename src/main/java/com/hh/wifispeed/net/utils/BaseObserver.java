package com.hh.wifispeed.net.utils;

/**
 * Receives a request's result.
 */
public abstract class BaseObserver<T> {
    public abstract void onResult(T result);
}
