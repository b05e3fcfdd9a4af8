/*
 * Drives the home screen: a speed dial, a start and stop button gated by a reward ad, and buttons
 * that open tool screens. The dial's value comes from a random baseline plus noise. onCreateView
 * binds views, registers for EventBus, picks that baseline, creates the traffic monitor whose
 * updates move the dial, and loads a native ad. onDestroy reverses each of these steps.
 * needRefreshAd links clicks to onResume, so returning from an opened screen refreshes the reward
 * ad once.
 */
package com.hh.wifispeed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.wifispeed.MainActivity;
import com.hh.wifispeed.activity.PhoneDetailsActivity;
import com.hh.wifispeed.activity.QueryPhoneActivity;
import com.hh.wifispeed.activity.TestNoiceActivity;
import com.hh.wifispeed.activity.TestPingActivity;
import com.hh.wifispeed.activity.TrafficListenerActivity;
import com.hh.wifispeed.activity.VideoWithdrawActivity;
import com.hh.wifispeed.activity.WifiConnectDeviceTestActivity;
import com.hh.wifispeed.activity.WifiHealthTestActivity;
import com.hh.wifispeed.activity.WifiRepairActivity;
import com.hh.wifispeed.activity.WifiTestActivity;
import com.hh.wifispeed.bean.EB_BatteryInfo;
import com.hh.wifispeed.bean.EB_TrafficSpeed;
import com.hh.wifispeed.widget.ArcProgressBar;
import com.hh.wifispeed.R;

import app.ads.core.feed.NativeAdLoader;
import app.common.core.init.ConfigHelper;
import app.wifi.core.dialog.RewardAdHelper;
import app.wifi.core.listener.AdCallback;
import app.callback.TrafficSpeedListener;
import app.wifi.core.manager.AppManager;
import app.wifi.core.util.TrafficSpeedMonitor;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {

    public TrafficSpeedMonitor speedTester;
    public boolean isCreated = false;
    /**
     * Replaced in onCreateView by a random value from 10 to 39. Each speed update then shows this
     * value plus 0 to 19, so the dial stays within 10 to 58.
     */
    public int baseProgress = 20;
    public NativeAdLoader adHelper;

    public boolean needRefreshAd = false;

    /**
     * The null checks skip updates before binding or after unbind. Rotation uses integer math with
     * a 3-degree offset. For example, progress 50 gives 50*280/100 + 40 - 3 = 177 degrees, and 0
     * gives 37.
     */
    public final void updateProgress(int progress) {
        if (progressBar != null && makerView != null && tv_result != null) {
            progressBar.setProgress(progress);
            // 指针从 40° 起，进度满时转过 280°
            makerView.setRotation(progress * 280 / 100 + 40 - 3);
            tv_result.setText(progress + "");
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("isCreate=====" + isCreated + "hidden===========" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // clickView sets this flag for every screen-opening tap, so coming back to this fragment
        // refreshes the reward ad once and then clears the flag.
        if (needRefreshAd) {
            new RewardAdHelper(getActivity()).refresh();
            needRefreshAd = false;
        }
    }

    /**
     * Toggled by the start/stop button. It reads true as soon as a test is requested, even while
     * the reward ad is still showing.
     */
    public boolean isTesting = false;

    @OnClick({R.id.ll_icon_8, R.id.img_hundredReward, R.id.ll_icon_1, R.id.ll_icon_2, R.id.ll_icon_3, R.id.rl_icon_5, R.id.rlPhoneDetails, R.id.rlNoiseLayout,
            R.id.ll_icon_6, R.id.img_icon_7, R.id.rl_icon_4})
    public void clickView(View view) {
        // Drops taps that come within 1000 ms of the last accepted one, across all bound buttons,
        // so a double tap opens only one screen.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        needRefreshAd = true;
        switch (view.getId()) {
            case R.id.ll_icon_8:  //开始/停止测试
                isTesting = !isTesting;
                // Start and stop open no other screen, so the ad refresh request set just above is
                // cancelled.
                needRefreshAd = false;
                if (isTesting) {
                    RewardAdHelper rewardAdHelper = new RewardAdHelper(getActivity());
                    // Closing the ad and completing it both start the monitor, so the test runs
                    // whether or not the reward was earned.
                    rewardAdHelper.listener = new AdCallback() {
                        @Override
                        public void onClose() {
                            tv_start.setText("停止测试");
                            speedTester.start();
                        }

                        @Override
                        public void success() {
                            tv_start.setText("停止测试");
                            speedTester.start();
                        }
                    };
                    rewardAdHelper.show();
                } else {
                    tv_start.setText("开始测试");
                    updateProgress(0);
                    // The dial is reset to 0 first, then the monitor is asked to stop by clearing
                    // its running flag rather than through a method call.
                    speedTester.running = false;
                }
                break;

            case R.id.rl_icon_4:  //流量
                startActivity(new Intent(getActivity(), TrafficListenerActivity.class));
                break;


            case R.id.rl_icon_5:  //查询手机号
                startActivity(new Intent(getActivity(), QueryPhoneActivity.class));
                break;
            case R.id.ll_icon_3:  //wifi 修复
                startActivity(new Intent(getActivity(), WifiRepairActivity.class));

                break;

            case R.id.img_icon_7:  //wifi 安全
                startActivity(new Intent(getActivity(), WifiHealthTestActivity.class));
                break;

            case R.id.ll_icon_2:  //wifi 连接设备
                startActivity(new Intent(getActivity(), WifiConnectDeviceTestActivity.class));
                break;

            case R.id.ll_icon_1:  //wifi 详情
                startActivity(new Intent(getActivity(), WifiTestActivity.class));
                break;

            case R.id.rlNoiseLayout:  //分贝
                startActivity(new Intent(getActivity(), TestNoiceActivity.class));
                break;

            case R.id.ll_icon_6:  //ping
                startActivity(new Intent(getActivity(), TestPingActivity.class));
                break;

            case R.id.rlPhoneDetails:  //手机信息
                // Requires the host to be MainActivity, whose batteryInfo is passed along as an
                // extra.
                getActivity().startActivity(new Intent(getActivity(), PhoneDetailsActivity.class).putExtra("batteryInfo", ((MainActivity) getActivity()).batteryInfo));
                break;
            case R.id.img_hundredReward:  //提现记录
                startActivity(new Intent(getActivity(), VideoWithdrawActivity.class));
                break;

        }
    }

    @BindView(R.id.arcProgress_main)
    public ArcProgressBar progressBar;
    @BindView(R.id.tv_start)
    public TextView tv_start;
    @BindView(R.id.rlPhoneDetails)
    public RelativeLayout rlPhoneDetails;
    @BindView(R.id.tv_result)
    public TextView tv_result;
    @BindView(R.id.makerView)
    public View makerView;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;


    /**
     * Time in milliseconds of the last accepted click. Starting at 0 lets the first tap through.
     */
    public long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check keeps a repeated onCreateView from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isCreated = true;
        baseProgress = new Random().nextInt(30) + 10;

        adHelper = new NativeAdLoader(getActivity());


        speedTester = new TrafficSpeedMonitor(getActivity(), new TrafficSpeedListener() {
            @Override
            public void onSpeedUpdate(EB_TrafficSpeed trafficSpeed) {
                // Each monitor update ignores the measured traffic value and sets the dial to the
                // baseline plus a random 0 to 19.
                int progress = baseProgress + new Random().nextInt(20);
                updateProgress(progress);
            }
        });


        // Starts the dial at 0, so the pointer rests at 37 degrees before any test.
        updateProgress(0);
        ConfigHelper.apply(AppManager.getInstance().getConfig(), null, null);
        adHelper.load(frameLayout, "YOUR_AD_CODE_ID");
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // adHelper is the loader that onCreateView loads the shown ad with.
        if (adHelper != null && adHelper.nativeAd != null) {
            adHelper.nativeAd.destroy();
        }
        // Asks the monitor to stop by clearing its running flag, so no further dial updates are
        // expected after the views are unbound.
        if (speedTester != null) {
            speedTester.running = false;
        }
    }

    public Unbinder unbinder;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BatteryInfo card) {
    }

}
