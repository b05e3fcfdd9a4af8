/*
 * On a click it only runs Objects.requireNonNull on the adapter, which throws NullPointerException
 * when the adapter is null; beyond that check the click has no effect.
 */
package app.ui.recycler;

import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;

import java.util.Objects;

public class HolderClickListener implements android.view.View.OnClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public void onClick(android.view.View view) {
        Objects.requireNonNull(this.adapter);
    }

    public HolderClickListener(BaseQuickAdapter baseQuickAdapter, BaseViewHolder baseViewHolder) {
        super();
        this.adapter = baseQuickAdapter;
        this.holder = baseViewHolder;
    }
}
