/*
 * Per-category app latency screen. initView reads a category number from the intent, sets a
 * matching title, fills appList with that category's apps and shows them in a grid through
 * TestAppAdapter. Tapping a grid cell writes a random latency string into that app's entry and
 * refreshes the grid. The adapter is built on appList, so grid positions index straight into the
 * list.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.TestAppBean;

import app.ui.adapter.TestAppAdapter;

import java.util.ArrayList;
import java.util.Random;

public class TestAppSpeedActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    public ArrayList<TestAppBean> appList = new ArrayList<>();
    @BindView(R.id.gridView) public GridView gridView;
    public TestAppAdapter adapter;

    /**
     * Starts at 5, the shopping category, which is used when the intent carries no extras.
     */
    public int type = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_app_speed;
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the bundle has no type key, and 0 matches no case, so no title
            // and no app is set and the grid stays empty. Any value outside 5 to 9 behaves the
            // same way.
            type = getIntent().getExtras().getInt("type");
            switch (type) {
                case 5:
                    setTitleText("购物测速");
                    break;
                case 6:
                    setTitleText("视频测速");
                    break;
                case 7:
                    setTitleText("游戏测速");
                    break;
                case 8:
                    setTitleText("直播测速");
                    break;
                case 9:
                    setTitleText("资讯测速");
                    break;

            }
        }
        // Categories 5 to 9 are shopping, video, games, live streaming and news. Shopping lists
        // three apps and each of the others lists four.
        switch (type) {
            case 5:
                appList.add(new TestAppBean(R.drawable.ic_app_13, "拼多多"));
                appList.add(new TestAppBean(R.drawable.ic_app_14, "淘宝"));
                appList.add(new TestAppBean(R.drawable.ic_app_15, "京东"));

                break;
            case 6:
                appList.add(new TestAppBean(R.drawable.ic_app_16, "爱奇艺"));
                appList.add(new TestAppBean(R.drawable.ic_app_17, "腾讯视频"));
                appList.add(new TestAppBean(R.drawable.ic_app_18, "优酷视频"));
                appList.add(new TestAppBean(R.drawable.ic_app_19, "哔哩哔哩"));
                break;
            case 7:
                appList.add(new TestAppBean(R.drawable.ic_app_1, "地铁跑酷"));
                appList.add(new TestAppBean(R.drawable.ic_app_2, "王者荣耀"));
                appList.add(new TestAppBean(R.drawable.ic_app_3, "和平精英"));
                appList.add(new TestAppBean(R.drawable.ic_app_4, "梦幻西游"));
                break;
            case 8:
                appList.add(new TestAppBean(R.drawable.ic_app_5, "抖音"));
                appList.add(new TestAppBean(R.drawable.ic_app_6, "快手"));
                appList.add(new TestAppBean(R.drawable.ic_app_7, "小红书"));
                appList.add(new TestAppBean(R.drawable.ic_app_8, "微视"));

                break;
            case 9:
                appList.add(new TestAppBean(R.drawable.ic_app_9, "UC浏览器"));
                appList.add(new TestAppBean(R.drawable.ic_app_10, "知乎"));
                appList.add(new TestAppBean(R.drawable.ic_app_11, "网易新闻"));
                appList.add(new TestAppBean(R.drawable.ic_app_12, "今日头条"));
                break;
        }
        adapter = new TestAppAdapter(this, appList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Random random = new Random();
                // nextInt(30) gives 0 to 29, so the text ranges from 20ms to 49ms; for example, a
                // draw of 17 yields 37ms.
                appList.get(position).speed = (20 + random.nextInt(30)) + "ms";
                // The list is assigned to the adapter's apps field before notifyDataSetChanged, so
                // the grid redraws from appList with the new speed.
                TestAppSpeedActivity.this.adapter.apps = appList;
                TestAppSpeedActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }
}
