/*
 * Tests the load-more pieces of the base adapter without a RecyclerView. A click on the load-more
 * row resets a failed state and asks for that row to be redrawn, and a helper toggles the three
 * load-more views of a row holder.
 */
package app.ui.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerPartsTest {

    /**
     * Layout id 0 and an empty convert are enough because no views are bound; the adapter serves
     * only for its load-more state and change notifications.
     */
    public static BaseQuickAdapter adapter(List<String> items) {
        return new BaseQuickAdapter(0, items) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
            }
        };
    }

    @Test
    public void loadMoreClickResetsFailedStateAndRedrawsItsRow() {
        BaseQuickAdapter adapter = adapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        List<Integer> redrawn = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // The three-argument overload receives every range-change notification, with or
            // without a payload, so each redraw's start position is recorded.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                redrawn.add(positionStart);
            }
        });
        LoadMoreClickListener listener = new LoadMoreClickListener(adapter);
        // In the starting mode the click changes nothing and sends no redraw.
        listener.onClick(null);
        assertTrue(redrawn.isEmpty());
        // With mode 3 the click sets mode 1 and redraws position 3, one past the last of the three
        // items.
        adapter.loadMoreHelper.mode = 3;
        listener.onClick(null);
        assertEquals(1, adapter.loadMoreHelper.mode);
        assertEquals(Arrays.asList(3), redrawn);
    }

    @Test
    public void visibilityHelperShowsAndHidesTheLoadMoreViews() {
        FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
        int[] ids = {R.id.loading_view, R.id.fetch_view, R.id.error_view};
        for (int id : ids) {
            View view = new View(row.getContext());
            view.setId(id);
            row.addView(view);
        }
        BaseViewHolder holder = new BaseViewHolder(row);
        // A null item list is accepted here, since only the helper is used.
        BaseQuickAdapter adapter = adapter(null);
        // The assertions expect the header, footer and empty setters to drive the loading, fetch
        // and error views in that order.
        adapter.loadMoreHelper.setHeaderVisible(holder, false);
        adapter.loadMoreHelper.setFooterVisible(holder, true);
        adapter.loadMoreHelper.setEmptyVisible(holder, false);
        assertEquals(View.GONE, row.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fetch_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.error_view).getVisibility());
    }
}
