/*
 * On a long click it only checks that the adapter is non-null, throwing otherwise, and then
 * returns true, which tells Android the long click was consumed so no click follows it.
 */
package app.ui.recycler;

import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;

import java.util.Objects;

public class HolderLongClickListener implements android.view.View.OnLongClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public boolean onLongClick(android.view.View view) {
        Objects.requireNonNull(this.adapter);
        return true;
    }

    public HolderLongClickListener(BaseQuickAdapter baseQuickAdapter, BaseViewHolder baseViewHolder) {
        super();
        this.adapter = baseQuickAdapter;
        this.holder = baseViewHolder;
    }
}
