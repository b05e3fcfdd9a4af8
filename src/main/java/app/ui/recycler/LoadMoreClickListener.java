package app.ui.recycler;

import app.ui.recycler.helper.HolderVisibilityHelper;

import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;

import java.util.Objects;

/**
 * Click handler for the load-more row. It acts only while the helper's mode is 3.
 */
public class LoadMoreClickListener implements android.view.View.OnClickListener {

    public final BaseQuickAdapter adapter;

    @Override
    public void onClick(android.view.View view) {
        BaseQuickAdapter quickAdapter = this.adapter;
        // only state 3 is reset to state 1, then the load-more item is redrawn
        if (quickAdapter.a.mode != 3) {
            return;
        }
        HolderVisibilityHelper helper = quickAdapter.a;
        helper.mode = 1;
        // The redrawn position is quickAdapter.k.size(), so with three entries in k, item 3 is
        // notified.
        int i = quickAdapter.k.size() + 0;
        Objects.requireNonNull(this.adapter);
        quickAdapter.notifyItemChanged(i + 0);
    }

    public LoadMoreClickListener(BaseQuickAdapter baseQuickAdapter) {
        super();
        this.adapter = baseQuickAdapter;
    }
}
