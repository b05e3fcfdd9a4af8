package app.ui.recycler;

import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Click handler for the load-more row. It acts only while the helper's mode is 3.
 */
public class LoadMoreClickListener implements android.view.View.OnClickListener {

    public final BaseQuickAdapter adapter;

    @Override
    public void onClick(android.view.View view) {
        // only state 3 is reset to state 1, then the load-more item is redrawn
        if (adapter.loadMoreHelper.mode != 3) {
            return;
        }
        adapter.loadMoreHelper.mode = 1;
        // The redrawn position is the item count, so with three items, item 3 is notified.
        adapter.notifyItemChanged(adapter.data.size());
    }

    public LoadMoreClickListener(BaseQuickAdapter baseQuickAdapter) {
        super();
        this.adapter = baseQuickAdapter;
    }
}
