/*
 * Shows the user menu screen: it binds views with ButterKnife, opens other screens or web pages
 * from menu taps, and toggles a push flag kept in shared preferences. onCreateView reads the saved
 * flag, starts a native ad load into frameLayout and fetches user info. onResume and
 * onHiddenChanged fetch it again, so the stored user info is refreshed whenever the screen becomes
 * visible. The fragment stays registered with the default EventBus while alive; onDestroy releases
 * the bindings, the bus registration and any loaded ad.
 */
package com.hh.wifispeed.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.activity.AboutUsActivity;
import com.hh.wifispeed.activity.SuggestionActivity;
import com.hh.wifispeed.activity.WebViewActivity;
import com.hh.wifispeed.bean.HistoryInfo;
import com.hh.wifispeed.bean.UserInfo;
import com.hh.wifispeed.R;

import app.ads.core.feed.NativeAdLoader;
import app.net.interceptor.ResponseListener;
import app.ui.mine.OpenSecretSettingListener;
import app.ui.util.ConfigStore;
import app.common.AppHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment {
    public Unbinder unbinder;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    public NativeAdLoader adLoader;
    /**
     * Set once the view exists; onHiddenChanged checks it so a visibility change before
     * onCreateView does not start a fetch.
     */
    public boolean isCreated = false;

    public boolean pushEnabled = false;

    /**
     * Time of the last accepted menu tap in milliseconds; starting at 0 lets the first tap
     * through.
     */
    public long lastClickTime = 0;

    /**
     * Drops a tap that comes within 1500 ms of the last accepted one. With one accepted at 10000,
     * a tap at 11000 is ignored and one at 11600 is handled. Ignored taps do not move
     * lastClickTime, so steady tapping still gets through about every 1.5 s. This check runs on
     * top of the debouncing in the bound listeners.
     */
    @OnClick({R.id.menu_about_us, R.id.menu_webview_1, R.id.menu_webview_0, R.id.menu_push_switch, R.id.menu_suggestion})
    public void clickMenu(View btn) {
        if (System.currentTimeMillis() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (btn.getId()) {
            case R.id.menu_about_us: {
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.menu_webview_0: {
                WebViewActivity.openPage(getActivity(), 0);
            }
            break;
            case R.id.menu_webview_1: {
                WebViewActivity.openPage(getActivity(), 1);
            }
            break;
            case R.id.menu_push_switch: {
                // The flag, the switch's selected state and the saved preference are kept in step.
                // commit writes synchronously before the tap returns.
                pushEnabled = !pushEnabled;
                img_switch.setSelected(pushEnabled);
                SharedPreferences sharedPreferences = ConfigStore.prefs(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("pushStatus", pushEnabled);
                editor.commit();
            }
            break;
            case R.id.menu_suggestion: {
                Intent intent = new Intent(getActivity(), SuggestionActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HistoryInfo it) {
    }

    @BindView(R.id.img_switch)
    public ImageView img_switch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        isCreated = true;
        // EventBus rejects registering the same subscriber twice, so the guard covers the view
        // being created again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing preference counts as enabled, so the switch shows selected until the user
        // turns it off.
        pushEnabled = ConfigStore.prefs(getActivity()).getBoolean("pushStatus", true);
        img_switch.setSelected(pushEnabled);
        loadUserInfo();
        adLoader = new NativeAdLoader(getActivity());
        adLoader.load(frameLayout, "YOUR_AD_CODE_ID");
        View vTitle = view.findViewById(R.id.mine_menu_title);
        vTitle.setOnClickListener(new OpenSecretSettingListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // adLoader is only set in onCreateView and its nativeAd may be absent, so each is checked
        // before destroy is called.
        if (adLoader != null) {
            TTNativeAd nativeAd = adLoader.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("isCreate=====" + isCreated + "hidden===========" + hidden);
        if (isCreated && !hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Falls back to the user id saved through ConfigStore when the in-memory one is empty, then
     * requests user info asynchronously. A success stores the result in MyApplication. An error
     * callback does nothing, so the stored info stays as it was.
     */
    public final void loadUserInfo() {
        if (TextUtils.isEmpty(MyApplication.userId)) {
            MyApplication.userId = ConfigStore.getUserId(MyApplication.instance);
        }
        AppHelper.getUserInfo(MyApplication.userId, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The listener delivers an Object, so this cast expects a UserInfo; any other type
                // throws ClassCastException here.
                UserInfo userInfo = (UserInfo) response;
                MyApplication.setUserInfo(userInfo);
            }

            @Override
            public void onError(String code, String message, String content) {
            }
        });
    }
}
