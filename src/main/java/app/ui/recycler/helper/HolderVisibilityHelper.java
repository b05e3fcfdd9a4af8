package app.ui.recycler.helper;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;

/**
 * mode starts at 1, and LoadMoreClickListener sets it back to 1 from 3. Each setter passes one
 * fixed view id to holder.setVisible.
 */
public final class HolderVisibilityHelper {

    public int mode = 1;

    public final void setHeaderVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.loading_view, visible);
    }

    public final void setFooterVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.fetch_view, visible);
    }

    public final void setEmptyVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.error_view, visible);
    }
}
