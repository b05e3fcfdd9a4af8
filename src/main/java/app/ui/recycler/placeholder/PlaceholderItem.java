/*
 * Declares no fields or methods, so an instance holds no state.
 */
package app.ui.recycler.placeholder;

public class PlaceholderItem {
}
