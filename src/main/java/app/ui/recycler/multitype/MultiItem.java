/*
 * Implementers report their int item type through getItemType.
 */
package app.ui.recycler.multitype;

public interface MultiItem {
    int getItemType();
}
