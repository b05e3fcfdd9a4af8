/*
 * Callback interface with two no-argument notifications, success and onError, carrying no data.
 */
package app.callback;

public interface ActionCallback {
    void onError();

    void success();
}
