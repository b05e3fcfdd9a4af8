/*
 * Adapts `BaseObserver` to `ApiResponse` results by sending each result to `onSuccess` when
 * `isSuccess()` holds, otherwise to `onError` with the response's code and message.
 */
package com.hh.wifispeed.net;

import com.hh.wifispeed.net.utils.BaseObserver;

import app.net.ApiResponse;

public abstract class ApiObserver<R> extends BaseObserver<ApiResponse<R>> {
    public abstract void onSuccess(ApiResponse<R> result);

    public abstract void onError(int code, String responseMsg);

    @Override
    public void onResult(ApiResponse<R> result) {
        if (result.isSuccess()) {
            onSuccess(result);
        } else {
            onError(result.getCode(), result.getMessage());
        }
    }

}
