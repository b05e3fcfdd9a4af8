/*
 * Runs the launch splash screen. On a cold start it shows the privacy dialog if needed and
 * requests permissions, and the permission result calls ensureLogin, which logs in or loads the
 * user profile. Relaunch paths go straight to full-screen splash ads from the ad SDK. A
 * self-reposting 30 ms runnable drives the progress bar and starts an ad load when the server
 * config and SDK allow it. loadSplashAd renders the ad into splashContainer and wires the close,
 * card and click-eye listeners, and ad close, used-up retries, render failure and a full bar all
 * lead into goToMain. The shared state is the public flags mHasLoaded, isShowAd, maxCount and
 * jumpedToMain.
 */
package com.hh.wifispeed.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.hh.wifispeed.MainActivity;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.EB_BackToFront;
import com.hh.wifispeed.bean.LoginInfo;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;
import com.calsalix.lib_trackx.AdChannel;
import com.calsalix.lib_trackx.TrackManager;

import app.common.AppHelper;
import app.callback.DualActionListener;
import app.ui.dialog.PrivacyDialog;
import app.ui.handler.UserInfoListener;
import app.ui.handler.SplashTrackCallback;
import com.app.wifi.handler.PermissionCallback;
import com.app.wifi.ui.SplashAdManager;
import com.app.wifi.ui.SplashCardManager;
import com.app.wifi.ui.CardAnimListener;
import app.net.WifiApiClient;
import app.net.MainApiClient;
import app.net.interceptor.ResponseListener;
import app.net.client.AppInfoUtils;
import app.ui.util.MessageUtils;
import app.ui.util.ConfigStore;
import com.permission.core.request.PermissionHelper;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String TAG = "Keyboard_"+HomeSplashActivity.class.getSimpleName();
    /**
     * Created anew on every loadSplashAd call.
     */
    public TTAdNative mTTAdNative;
    public FrameLayout splashContainer;
    /**
     * Holds the most recently rendered ad; the show and click callbacks read its mediation
     * manager.
     */
    public CSJSplashAd mSplashAd; //开屏广告实例
    public ProgressBar progressBar;
    /**
     * True from the start of loadSplashAd until goToMain clears it; while true the runnable starts
     * no new load and only creeps the bar up to a cap.
     */
    public boolean mHasLoaded = false;
    public CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    public SplashAdManager splashAdManager;
    /**
     * Set when an ad appears on screen; while true the progress runnable neither reposts itself
     * nor jumps, so ad callbacks drive what happens next.
     */
    public boolean isShowAd = false;
    /**
     * Number of splash ads allowed on this visit: 2 on a cold start, set to 1 on relaunch paths;
     * goToMain decrements it and loads another ad only while it stays at 1 or more.
     */
    public int maxCount = 2;
    /**
     * Server switches read in onCreate; when null, neither the runnable nor goToMain starts a
     * load.
     */
    public MyAppServerConfigInfo serverConfig;

    // 推进启动进度条，条件满足时加载开屏广告，进度满后跳转
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {


            // Each tick adds one percent while no ad is loading. Once a load has begun, the bar
            // stops at 30 when two ads are allowed and at 90 when one is. Example: on a cold start
            // the first tick moves to 1 and starts a load, then the bar climbs to 30 and holds.
            // With no ad at all, 100 ticks of about 30 ms fill it in roughly three seconds.
            if(progressBar.getProgress()!=100){
                if(!mHasLoaded){
                    progressBar.setProgress(progressBar.getProgress()+1);

                } else {
                    if(progressBar.getProgress()<30 && maxCount==2){
                        progressBar.setProgress(progressBar.getProgress()+1);
                    } else  if(progressBar.getProgress()<90 && maxCount==1){
                        progressBar.setProgress(progressBar.getProgress()+1);
                    }
                }
                // The load sets mHasLoaded, so this fires at most once per ad cycle until goToMain
                // resets the flag.
                if (serverConfig != null &&serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess() && !mHasLoaded && maxCount > 0) {
                    Log.d("zyz", "progress: ");
                    loadSplashAd();
                }


                Log.d("lzy","mHasLoaded "+mHasLoaded);
                Log.d("lzy","progress: "+progressBar.getProgress());
                    // Once an ad shows, the loop stops here and is restarted only from goToMain.
                    if(!isShowAd)
                          new Handler().postDelayed(this, 30);
            }else {
                Log.d("lzy","isShowAd "+isShowAd);
                Log.d("lzy","progress: "+progressBar.getProgress());
                // A full bar with no ad on screen ends the cycle like a closed ad, so goToMain
                // still decrements maxCount.
                if(!isShowAd)
                goToMain(HomeSplashActivity.this);
            }
        }
    };
    /**
     * Posted on the EventBus just before MainActivity is started on the cold-start path.
     */
    public Integer mainEventCode = 200;
    /**
     * Read from the "launcherType" extra; non-zero means the splash is laid over an app that is
     * already running, so leaving finishes and posts EB_BackToFront instead of opening
     * MainActivity.
     */
    public int launcherType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the layout under the status bar, which is made transparent below, so the ad can
        // fill the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.activity_splash_screen);
        splashContainer = findViewById(R.id.splash_container);
        progressBar = findViewById(R.id.progressBar);
        serverConfig = ConfigStore.getServerConfig(this);

        // Launcher relaunch of an existing task: show one ad if allowed, otherwise go straight to
        // MainActivity and skip the privacy and login flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            if(TTAdSdk.isInitSuccess() && serverConfig != null &&serverConfig.canShowScreenAD()){
                System.out.println("点击APP启动图标");
                maxCount = 1;
                new Handler().postDelayed(progressRunnable, 30);
            }else{
                startActivity(new Intent(this, MainActivity.class));
                finish();

            }

            return;
        }

        if(getIntent() == null) return;
        // Without extras, launcherType stays 0 and the cold-start path runs.
        if(getIntent().getExtras() != null)
        launcherType = getIntent().getIntExtra("launcherType", 0);
        System.out.println("launcherType=========home"+launcherType);
        if(launcherType != 0){
            // Read again so the ad decision uses the latest stored config.
            serverConfig = ConfigStore.getServerConfig(this);
            // With no ad to show, an overlay launch just closes and returns to whatever was
            // underneath.
            if(serverConfig == null || !serverConfig.canShowScreenAD() || !TTAdSdk.isInitSuccess()){
                finish();
                return;
            }
            maxCount = 1;
            new Handler().postDelayed(progressRunnable, 30);
        }else{
            // Permissions are requested only after privacy consent; the permission result then
            // calls ensureLogin.
            if(ConfigStore.isAgreed(this)){
               PermissionHelper.requestPermission(this, new PermissionCallback(HomeSplashActivity.this));
            } else {
                // 首次启动：同意隐私协议后再申请权限
                new PrivacyDialog(this, new DualActionListener() {
                    @Override
                    public void onStart() {
                        // Consent is stored before permissions are requested, so later launches
                        // skip the dialog.
                        ConfigStore.setAgreed(HomeSplashActivity.this);
                        PermissionHelper.requestPermission(HomeSplashActivity.this, new PermissionCallback(HomeSplashActivity.this));
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }

        }

    }

    /**
     * Initialises the tracking SDK with debug mode off, the application instance and a
     * SplashTrackCallback bound to the given activity.
     */
    public static void initTrackManager(HomeSplashActivity activity) {
            TrackManager.getInstance().setDebugMode(false);
            AdChannel channel = AdChannel.HUAWEI;
            channel = AdChannel.VIVO;
            TrackManager.getInstance().init(MyApplication.getInstance(), channel, new SplashTrackCallback(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ad view so the container no longer holds it once the activity is gone.
        splashContainer.removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        if(!ConfigStore.isAgreed(this)){

            super.onResume();
            return;
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取用户权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and both grant and denial call ensureLogin, so login
        // never waits on the permission being granted.
        switch (requestCode) {
            case 0:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ensureLogin();

                } else {
                    ensureLogin();
                }
                break;
        }
    }

    /**
     * With no stored token it logs in with device details, saves the returned authorization and
     * then fetches the profile. With a token it fetches the profile at once through
     * UserInfoListener.
     */
    public final void ensureLogin() {
        //先检查本地有没有token
        String token = ConfigStore.getToken(this);
        if (TextUtils.isEmpty(token)) {

            @SuppressLint("StaticFieldLeak")
            ResponseListener responseListener = new ResponseListener() {
                @Override
                public void onError(@NonNull String code, @NonNull String message,
                                    @Nullable String body) {
                    // A failed login only shows a toast; nothing further is scheduled from here.
                    MessageUtils.showToast(HomeSplashActivity.this, "请先检查网络");
                }

                @SuppressLint("CheckResult")
                @Override
                public void onSuccess(final Object data) {
                    HomeSplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String json = (String) data;
                            // Both API clients are reset before the token is saved, and they are
                            // reset even when the body is null.
                            MainApiClient.instance.reset();
                            WifiApiClient.instance.reset();
                            if (json != null) {
                                // The body is parsed from a raw JSON string because the request
                                // was enqueued with String.class.
                                LoginInfo bean = AppHelper.fromJson(json, LoginInfo.class);
                                Context context = MyApplication.getInstance();
                                String authorization = bean.getAuthorization();
                                SharedPreferences.Editor editor = ConfigStore.prefs(context).edit();
                                editor.putString("token", authorization);
                                // commit writes synchronously, so the token is stored before the
                                // profile request below starts.
                                editor.commit();
                                MyApplication.setUserId(bean.getUserId());
                                System.out.println("bean:" + bean.getUserId());
                                requestUserInfo(HomeSplashActivity.this);
                            }
                        }
                    });
                }
            };


            //执行登录
            HashMap<String, String> params = new HashMap<>();
            // channel and version come from AppInfoUtils; phoneNo and position are sent as empty
            // strings.
            params.put("channel", "" + AppInfoUtils.getChannelCode("vivo"));
            params.put("codeVersion", "" + AppInfoUtils.getVersionCode(MyApplication.getInstance()));
            params.put("deviceId", MessageUtils.getDeviceId(MyApplication.getInstance()));
            params.put("phoneNo", "");
            params.put("position", "");
            AppHelper.enqueue(WifiApiClient.getApi().wxLoginSecond(AppHelper.toRequestBody(params)), responseListener, String.class);

        } else {
            AppHelper.getUserInfo(ConfigStore.getUserId(this), new UserInfoListener(this));
        }
    }




    /**
     * Ends one ad cycle. Cold start with maxCount 2: the first close leaves 1 and resets
     * mHasLoaded, so a second ad loads; the second close leaves 0 and falls through to the jump.
     * Relaunch with maxCount 1: the first close leaves 0 and jumps.
     */
    public static void goToMain(HomeSplashActivity activity) {
        activity.maxCount--;
        // Clearing the container and mHasLoaded lets the next load start from an empty view.
        activity.splashContainer.removeAllViews();
        activity.mHasLoaded = false;
        Log.d("CSJSplashActivity", "maxCount " + activity.maxCount);
        Log.d("CSJSplashActivity", "canShowInnerAD " + ConfigStore.getServerConfig(activity).canShowInnerAD());
        Log.d("CSJSplashActivity", "获取值: " + AppHelper.toJson(ConfigStore.getServerConfig(activity)));
        // The stored config and the serverConfig field must both allow screen ads before another
        // ad can load.
        if (activity.maxCount >= 1 && ConfigStore.getServerConfig(activity).canShowScreenAD()) {
            if (activity.serverConfig != null && activity.serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess() && !activity.mHasLoaded && activity.maxCount > 0) {
                activity.loadSplashAd();
                return;
            } else if(activity.isShowAd){
                activity.isShowAd = false;
                new Handler().postDelayed(activity.progressRunnable, 30);
                return;
            }
        }
        Log.d("CSJSplashActivity", "goMain " + activity.jumpedToMain);
        // The jumpedToMain guard keeps the EventBus post and the activity change from running
        // twice when several callbacks arrive.
        if (!activity.jumpedToMain) {
            activity.jumpedToMain = true;
            System.out.println("launcherType"+activity.launcherType);
            if(activity.launcherType != 0){
                // Overlay exit: posts the launch type and finishes back to the screen below.
                EventBus.getDefault().post(new EB_BackToFront(activity.launcherType));

                activity.finish();
            }else {
                EventBus.getDefault().post(activity.mainEventCode);
                activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
            }

        }
    }

    /**
     * Load attempts left for the current ad; reset to 3 after a successful render.
     */
    public int loadRetries = 3;

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd() {
        // Set before the asynchronous request so the progress loop cannot start a second load
        // meanwhile.
        mHasLoaded = true;
        System.out.println("load splash start========= maxCount:" + maxCount);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Requests a full-screen ad: image size in pixels and express size in dp, both from the
        // screen width and AppHelper's screen height. The 3000 passed at the end is the load
        // timeout in milliseconds.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigStore.getAdConfig(this).getScreenId())
                .setImageAcceptedSize(this.getResources().getDisplayMetrics().widthPixels, AppHelper.getScreenHeight(this))
                .setExpressViewAcceptedSize(AppHelper.pxToDp(this,getResources().getDisplayMetrics().widthPixels),AppHelper.pxToDp(this,AppHelper.getScreenHeight(this)))
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // One listener per load; it handles close, show and click for the rendered ad.
        CSJSplashAd.SplashAdListener listener = new SplashAdCallback(HomeSplashActivity.this, false);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(TAG, "load splash ad error" + error.getCode() + "," + error.getMsg());
                // Because of the pre-decrement, three failures end the chain: 3→2 retries, 2→1
                // retries, 1→0 goes to main. That gives at most three attempts per ad, 500 ms
                // apart.
                if (--loadRetries > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("zyz", "lonSplashLoadFail " + loadRetries);
                            loadSplashAd();
                        }
                    }, 500);
                } else {
                    Log.d("zyz", "run: lonSplashLoadFail " + "goToMainActivity ");
                    goToMain(HomeSplashActivity.this);
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Reset so the next ad gets its full set of attempts.
                loadRetries = 3;
                mSplashAd = ad;
                mSplashAd.showSplashView(splashContainer);
                mSplashAd.setSplashAdListener(listener);
                if (ad.getInteractionType() == 4) {
                    // 设置下载类广告的下载监听
                    mSplashAd.setDownloadListener(new AppDownloadLogger());
                }


                SplashCardManager cardManager = SplashCardManager.getInstance();
                CSJSplashAd cardAd = mSplashAd;
                View cardSplashView = cardAd.getSplashView();
                SplashCardManager.CardCallback cardCallback = new SplashCardManager.CardCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onClose() {
                        goToMain(HomeSplashActivity.this);
                    }
                };
                // Clears card state left from an earlier ad before registering this one; the card
                // callback's onClose ends the cycle through goToMain.
                cardManager.cardShown = false;
                cardManager.cardContainer = null;
                if (cardSplashView != null) {
                    cardManager.splashAdRef = new SoftReference<>(cardAd);
                    cardManager.splashView = cardSplashView;
                    cardManager.callbackRef = new SoftReference<>(cardCallback);
                    cardManager.cardListener = new SplashCardManager.CardListener(HomeSplashActivity.this, cardAd, cardManager.callbackRef.get());
                    cardAd.setSplashCardListener(cardManager.cardListener);
                }

                CSJSplashAd clickEyeAd = mSplashAd;
                View clickEyeView = ad.getSplashView();
                if (clickEyeAd != null && clickEyeView != null) {
                    //设置点睛广告的监听器
                    mSplashClickEyeListener = new SplashClickEyeController(HomeSplashActivity.this, clickEyeAd, splashContainer, clickEyeView, false);
                    clickEyeAd.setSplashClickEyeListener(mSplashClickEyeListener);

                    // 记录开屏视图的位置和点睛窗口的尺寸
                    SplashAdManager manager = SplashAdManager.getInstance();
                    splashAdManager = manager;
                    View decorView = HomeSplashActivity.this.getWindow().getDecorView();
                    manager.splashAdRef = new SoftReference<>(clickEyeAd);
                    manager.splashView = clickEyeView;
                    // Records where the splash view sits and the window size; the animation later
                    // uses the window size when the container has not been measured.
                    clickEyeView.getLocationOnScreen(manager.splashViewLocation);
                    manager.decorViewWidth = decorView.getWidth();
                    manager.decorViewHeight = decorView.getHeight();
                    Context context = MyApplication.getInstance();
                    int min = Math.min(context.getResources().getDisplayMetrics().heightPixels,
                            context.getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> adRef = manager.splashAdRef;
                    // When the ad reports its click-eye size in dp it is converted to pixels.
                    // Otherwise the window is 30% of the shorter screen side with a 16:9 height,
                    // e.g. 1080 × 2340 gives 324 × 576 px.
                    if (adRef != null && adRef.get() != null && manager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        manager.clickEyeViewWidth = AppHelper.dpToPx(context, manager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        manager.clickEyeViewHeight = AppHelper.dpToPx(context, manager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        manager.clickEyeViewWidth = Math.round(min * 0.3F);
                        manager.clickEyeViewHeight = Math.round(manager.clickEyeViewWidth * 16 / 9.0F);
                    }
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure ends the cycle the same way a close does, which may load the
                // next ad.
                goToMain(HomeSplashActivity.this);
            }
        }, 3000);
    }

    public static void requestUserInfo(HomeSplashActivity activity) {
        AppHelper.getUserInfo(ConfigStore.getUserId(activity), new UserInfoListener(activity));
    }

    public boolean jumpedToMain = false;

    /**
     * Handles the small click-eye window for a rendered ad. When the window is ready it sets
     * detailState and, only with finishOnClose true, shrinks the splash view into a corner. On
     * close it may finish the activity, and it always clears the manager's ad reference. The
     * activity is held through a SoftReference.
     */
    public static class SplashClickEyeController implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<Activity> activityRef;
        public CSJSplashAd mSplashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Taken from the isExpress argument; HomeSplashActivity passes false.
         */
        public boolean finishOnClose = false;

        public SplashClickEyeController(Activity activity,CSJSplashAd ad, ViewGroup splashContainer, View clickEyeView, boolean isExpress) {
            activityRef = new SoftReference<Activity>(activity);
            mSplashAd = ad;
            container = splashContainer;
            splashView = clickEyeView;
            finishOnClose = isExpress;

        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashAdManager instance = SplashAdManager.getInstance();
            boolean isShowing = instance.detailState;
            // Finishes only when this controller was built with finishOnClose and the window had
            // reported ready.
            if (finishOnClose && isShowing && activityRef.get() != null) {
                activityRef.get().finish();
            }

            instance.splashAdRef = null;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            SplashAdManager.getInstance().detailState = true;
            if (activityRef.get() != null && container != null && finishOnClose) {
                SplashAdManager manager = SplashAdManager.getInstance();
                View view = splashView;
                ViewGroup parent = container;
                app.ui.handler.SplashAdCallback wrapper = new app.ui.handler.SplashAdCallback(this, ad);
                if (view != null && parent != null) {
                    // 将开屏视图缩放并移动到点睛窗口的位置
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Context context = parent.getContext();
                    int width = view.getWidth();
                    int height = view.getHeight();
                    int parentWidth = parent.getWidth();
                    int parentHeight = parent.getHeight();
                    // A parent with no measured size reports 0, so the decor size saved at render
                    // time is used instead.
                    int targetWidth = parentWidth == 0 ? manager.decorViewWidth : parentWidth;
                    int targetHeight = parentHeight == 0 ? manager.decorViewHeight : parentHeight;
                    int eyeWidth = manager.clickEyeViewWidth;
                    // The scale factors shrink the full view to the window size; e.g. 1080 × 2340
                    // into 324 × 576 gives 0.3 and about 0.246.
                    float scaleX = (float) eyeWidth / width;
                    int eyeHeight = manager.clickEyeViewHeight;
                    float scaleY = (float) eyeHeight / height;
                    // clickEyePosition 0 places the window at the left margin and any other value
                    // against the right edge; y sits above the bottom margin.
                    float targetX = manager.clickEyePosition == 0 ? manager.clickEyeMarginSide : targetWidth - manager.clickEyeMarginSide - eyeWidth;
                    float targetY = targetHeight - manager.clickEyeMarginBottom - eyeHeight;
                    // The view is re-added at its full size so the animation starts from its
                    // original dimensions.
                    AppHelper.removeFromParent(view);
                    parent.addView(view, new FrameLayout.LayoutParams(width, height));
                    FrameLayout clickEyeContainer = new FrameLayout(context);
                    // A top-left pivot makes the scaling and the x/y target refer to the same
                    // corner.
                    view.setPivotX(0.0F);
                    view.setPivotY(0.0F);
                    // An OvershootInterpolator with tension 0 moves without overshoot;
                    // CardAnimListener receives the animation's lifecycle.
                    view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0F))
                            .setDuration(manager.clickEyeAnimDuration)
                            .setListener(new CardAnimListener(manager, wrapper, view, parent, targetX, location, targetY, clickEyeContainer));
                }
            }
        }


    }


    /**
     * An inner class, so its callbacks reach the activity's flags and goToMain directly.
     */
    public class SplashAdCallback implements CSJSplashAd.SplashAdListener {
        private WeakReference<Activity> mContext;
        public SplashAdCallback(Activity activity, boolean isExpress) {
            mContext = new WeakReference<Activity>(activity);
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Every close, whatever closeType says, ends the cycle through goToMain.
            goToMain(HomeSplashActivity.this);

        }

        /**
         * 开屏广告点击回调
         *
         * @param ad 当前展示的开屏广告对象。
         */
        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");

            // The report reads eCPM from mSplashAd's mediation manager, and only when the clicked
            // ad has one; the show report differs only in its last argument.
            if (ad.getMediationManager() != null) {
                MessageUtils.reportEcpm(null, mSplashAd.getMediationManager().getShowEcpm(), 0, 1);
            }
        }

        /**
         * 开屏广告展示回调
         *
         * @param ad 当前展示的开屏广告对象。
         */
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            // Stops the progress loop from reposting or jumping while the ad is on screen.
            isShowAd = true;

            if (ad.getMediationManager() != null) {
                MessageUtils.reportEcpm(null, mSplashAd.getMediationManager().getShowEcpm(), 0, 0);
            }
        }


    }

    /**
     * Logs download progress for download-type ads; isInstaller limits the "downloading" line to
     * once per listener.
     */
    public static class AppDownloadLogger implements TTAppDownloadListener {


        public boolean isInstaller = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!isInstaller) {
                Log.d(TAG, "下载中...");
                isInstaller = true;
            }

        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {


            Log.d(TAG, "安装完成...");
        }


    }
}
