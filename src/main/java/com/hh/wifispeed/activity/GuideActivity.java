/*
 * Builds one full-screen page for each guide title and shows the pages in a ViewPager. The pager's
 * adapter hands out those prebuilt views directly instead of inflating new ones. The next button's
 * listener receives this activity, the pager and the same page list.
 */
package com.hh.wifispeed.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hh.wifispeed.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.handler.GuideNextClickListener;

/**
 * The guide: its pages in a ViewPager; next moves on, and from the last page opens the main screen.
 */
public class GuideActivity extends AppCompatActivity {
    /**
     * TITLES and COLORS are read by the same index, so the page at index i gets TITLES[i] on
     * COLORS[i]. COLORS needs at least as many entries as TITLES.
     */
    public static final String[] TITLES = {"一键测速\n网速快慢一目了然", "WIFI安全体检\n蹭网设备无处可藏", "流量监控\n每个应用用了多少"};
    public static final int[] COLORS = {Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0xFB, 0x8C, 0x00)};
    public ViewPager viewPager;
    public List<View> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The pages are built once, before the adapter is set, because getCount and
        // instantiateItem read this list.
        for (int i = 0; i < TITLES.length; i++) {
            TextView page = new TextView(this);
            page.setText(TITLES[i]);
            page.setGravity(Gravity.CENTER);
            page.setTextColor(Color.WHITE);
            page.setTextSize(24);
            page.setBackgroundColor(COLORS[i]);
            pages.add(page);
        }
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // This works because instantiateItem returns the page view itself as the key
                // object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a single View instance that is reused. It must be out of the
                // container before it is added again, which destroyItem does.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The listener shares the pager and the page list with the adapter. It is set after
        // setAdapter.
        findViewById(R.id.tv_next).setOnClickListener(new GuideNextClickListener(this, viewPager, pages));
    }
}
