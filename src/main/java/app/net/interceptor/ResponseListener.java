/*
 * Result callback used by JsonResponseCallback and TypedResponseCallback: onSuccess receives the
 * decoded content or null, and onError receives the code as text, the message and any raw content,
 * using empty strings when there is none.
 */
package app.net.interceptor;

public interface ResponseListener {
    void onSuccess(Object obj);

    void onError(String code, String message, String content);
}
