/*
 * Stand-in for the device-id (OAID) service's result listener.
 */
package app.oaid;

public interface OaidResultListener {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception exception);
}
