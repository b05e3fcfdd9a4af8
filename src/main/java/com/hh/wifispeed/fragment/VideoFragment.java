/*
 * Hosts a scrolling video feed widget from the DP SDK inside `fl_container` and hides extra
 * overlay views inside it. The widget is created at most once, by `requestDraw`. That call comes
 * either from `onViewCreated`, when the SDK has already initialized, or later from a `ReadyEvent`
 * on the bus once the view exists. The `viewCreated` and `drawRequested` flags coordinate these
 * two paths. After creation, the widget's page-change callback walks the widget fragment's view
 * tree and hides the second child of `FrameLayout`s, until one has been hidden. Show/hide and
 * user-visibility changes are passed down to the widget's fragment, because it lives in this
 * fragment's child `FragmentManager`.
 */
package com.hh.wifispeed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.hh.wifispeed.R;
import com.hh.wifispeed.adUtils.DrawWidgetFactory;
import com.hh.wifispeed.adUtils.bus.BusEvent;
import com.hh.wifispeed.adUtils.bus.BusListener;
import com.hh.wifispeed.adUtils.bus.BusManager;
import com.hh.wifispeed.adUtils.bus.event.ReadyEvent;

import java.util.Map;

public class VideoFragment extends Fragment {
    /**
     * Set true in `onViewCreated`; until then bus events and visibility calls are ignored, so
     * nothing is added to `fl_container` before it exists.
     */
    public boolean viewCreated = false;
    /**
     * Latch checked by `requestDraw`, so that if both the `onViewCreated` path and the
     * `ReadyEvent` path fire, the widget is still built only once.
     */
    public boolean drawRequested = false;
    /**
     * Null until `createDrawWidget` runs; the visibility forwarders check for null, while
     * `hideAdViewsInRoot` relies on being reached only from this widget's own listener.
     */
    public IDPWidget drawWidget;
    public Unbinder butterKnifeUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, null);
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        // Registered before the view is created, so an early `ReadyEvent` can arrive first;
        // `busListener` therefore also requires `viewCreated`. The matching unregister is in
        // `onDestroy`.
        BusManager.getInstance().register(busListener);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // If the SDK is not ready yet, creation is deferred until a `ReadyEvent` with `ready` true
        // reaches `busListener`.
        if (DPSdk.isInitSuccess()) {
            System.out.println("DPSDK 初始化成功");
            requestDraw();
        } else {
            System.out.println("DPSDK 初始化失败");
        }
    }

    public BusListener busListener = new BusListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof ReadyEvent) {
                // Both conditions are needed: `ready` false is ignored, and `ready` true before
                // `onViewCreated` is dropped, leaving creation to the `onViewCreated` check.
                if (((ReadyEvent) event).ready && viewCreated) {
                    triggerStartDraw(VideoFragment.this);
                }
            }
        }
    };

    /**
     * Static helpers that only delegate; the anonymous listener classes call them with
     * `VideoFragment.this`.
     */
    public static void triggerStartDraw(VideoFragment videoFragment) {
        videoFragment.requestDraw();
    }

    public static void triggerHideAdViews(VideoFragment videoFragment) {
        videoFragment.hideAdViewsInRoot();
    }

    /**
     * Once true, `onDPPageChange` stops walking the view tree, so the walk repeats on each page
     * change only until some overlay has been hidden.
     */
    public boolean childViewHidden = false;

    /**
     * Depth-first walk. Example: a root whose child is a `FrameLayout` with children [player,
     * overlay] gets the overlay set to `GONE`, then the walk recurses into that `FrameLayout`.
     * `ViewPager` children are skipped together with their whole subtree.
     */
    public final void hideFrameAdChildren(ViewGroup viewGroup ) {
        if (viewGroup == null) {
            return;
        }
        if (viewGroup.getChildCount() == 0) {
            return;
        }
        for (int i=0;i<viewGroup.getChildCount();i++) {
            try {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof ViewPager) {
                    continue;
                }
                if (childView instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) childView;
                    // Only frames with at least two children qualify; index 1 is the second child.
                    if (frameLayout.getChildCount() > 1) {
                        // 隐藏第二个子 View
                        View adView = frameLayout.getChildAt(1);
                        adView.setVisibility(View.GONE);
                        childViewHidden = true;
                    }
                }
                // A child that is not a `ViewGroup` makes this cast throw; the catch below prints
                // it and the loop moves on to the next child.
                ViewGroup childViewGroup = (ViewGroup) viewGroup.getChildAt(i);
                if (childViewGroup.getChildCount() > 0) {
                    hideFrameAdChildren(childViewGroup);
                }
            } catch (Exception e) {
                System.out.println("id=====" + e);
            }
        }
    }

    /**
     * Requires `drawWidget` to be set and its fragment to have a view; the cast assumes that root
     * view is a `ViewGroup`.
     */
    public final void hideAdViewsInRoot() {
        ViewGroup rootView = (ViewGroup) drawWidget.getFragment().getView();
        hideFrameAdChildren(rootView);
    }

    public final void requestDraw() {
        if (drawRequested) {
            return;
        }
        drawRequested = true;
        createDrawWidget();
    }

    /**
     * Builds the draw parameters, creates the widget through `DrawWidgetFactory` and attaches its
     * fragment under `fl_container`. The numeric options are passed as they stand.
     */
    public final void createDrawWidget() {
        DPWidgetDrawParams builder = DPWidgetDrawParams.obtain()
                .liveAdCodeId("947474066")
                .liveNativeAdCodeId("947474068")
                .adOffset(1)
                .drawChannelType(2)
                .hideClose(true, null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPPageChange(int position, Map<String, Object> extraMap) {
                        super.onDPPageChange(position, extraMap);
                        System.out.println("切换视频" + position);
                        // Skips the tree walk once an overlay has been hidden; before that, every
                        // page change retries, since the overlay may not exist on the first pages.
                        if (!childViewHidden) {
                            triggerHideAdViews(VideoFragment.this);
                        }

                    }

                    @Override
                    public void onDPRefreshFinish() {
                        super.onDPRefreshFinish();
                        System.out.println("切换视频" + "onDPRefreshFinish");
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraMap) {
                        super.onDPVideoPlay(extraMap);
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> extraMap) {
                        super.onDPVideoPause(extraMap);

                    }
                });
        // Set on the built params object after the fluent chain, along with the two `hide` flags
        // below.
        builder.mSearchLayoutTopMargin = -50;
        builder.hideFollow(true);
        builder.hideChannelName(true);
        drawWidget = DrawWidgetFactory.getInstance().create(builder);
        // The `isAdded` check avoids adding the same fragment twice. `commit` schedules the
        // transaction, so the widget's view only exists after it runs.
        if (!drawWidget.getFragment().isAdded()) {
            getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, drawWidget.getFragment(), drawWidget.getFragment().getClass().getSimpleName()).commit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (drawWidget != null && viewCreated) {
            drawWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (drawWidget != null && viewCreated) {
            drawWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        butterKnifeUnbinder.unbind();
        BusManager.getInstance().unregister(busListener);
    }
}
