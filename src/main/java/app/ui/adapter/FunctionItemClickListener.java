/*
 * Click handler for one row of Functions1Adapter: on a click it reads the adapter's current
 * listener and, when one is set, passes it the id of the item at the position fixed when this
 * handler was built.
 */
package app.ui.adapter;

import com.hh.wifispeed.adapter.Functions1Adapter;

public final class FunctionItemClickListener implements android.view.View.OnClickListener {

    public final Functions1Adapter adapter;
    public final int position;

    @Override
    public final void onClick(android.view.View view) {
        // Read at click time, so a listener set after the row was bound is still used; with none
        // set the click is ignored.
        Functions1Adapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            // A null id throws on unboxing.
            int functionId = adapter.items.get(position).id.intValue();
            listener.onItemClick(functionId);
        }
    }

    public FunctionItemClickListener(Functions1Adapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
