/*
 * Advances the guide pager one page per click and, on the last page, opens MainActivity and
 * finishes the guide, so the guide is left only from its final page.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hh.wifispeed.MainActivity;
import com.hh.wifispeed.activity.GuideActivity;

import java.util.List;
import java.util.Objects;

public final class GuideNextClickListener implements View.OnClickListener {
    public final GuideActivity guideActivity;
    public final ViewPager viewPager;
    public final List pages;

    @Override
    public final void onClick(View view) {
        GuideActivity activity = this.guideActivity;
        // Fails fast with a NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        int i = this.viewPager.getCurrentItem();
        // Worked case: with 3 pages, index 1 moves to 2, and index 2 launches MainActivity; with
        // an empty list, size − 1 is −1, so index 0 also launches.
        if (i < this.pages.size() - 1) {
            this.viewPager.setCurrentItem(i + 1);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the guide from the back stack, so Back from MainActivity does not
            // return to it.
            activity.finish();
        }
    }

    public GuideNextClickListener(GuideActivity guideActivity, ViewPager viewPager, List pages) {
        this.guideActivity = guideActivity;
        this.viewPager = viewPager;
        this.pages = pages;
    }
}
