/*
 * Abstract generic type that declares no members; subclasses fix T.
 */
package app.ui.recycler.multitype;

public abstract class ItemWrapper<T> {
}
