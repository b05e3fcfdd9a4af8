package app.callback;

/**
 * Generic single-method consumer that accepts one value of type T.
 */
public interface ListenerTag<T> {
    void acceptTag(T tag);
}
