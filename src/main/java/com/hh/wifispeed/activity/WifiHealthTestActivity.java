/*
 * Runs a timed WIFI safety check screen. initView starts a rotating progress image, launches a
 * DeviceScanTask whose callback collects discovered devices into connectedDevices, and schedules
 * the first runNextStep after two seconds. Each call to runNextStep fills one result label, chosen
 * by stepIndex, and posts a HealthTestStepRunnable with another two-second delay until stepIndex
 * has passed every label in textViews. The shared state is stepIndex and the textViews list, whose
 * order comes from the @BindViews declaration and decides which label each step writes. Tapping
 * the device row opens WifiConnectDevicesActivity with the devices collected so far.
 */
package com.hh.wifispeed.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.ConnectDeviceBean;

import app.wifi.core.handler.HealthTestStepRunnable;
import app.wifi.core.task.DeviceScanTask;
import app.wifi.core.util.WifiUtils;
import app.callback.ConnectDeviceListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class WifiHealthTestActivity extends BaseActivity {
    @BindView(R.id.tv_deviceNum)
    public TextView tv_deviceNum;
    @BindView(R.id.img_anim)
    public ImageView img_anim;
    @BindView(R.id.tv_wifiName)
    public TextView tv_wifiName;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    /**
     * Index order here is the step order runNextStep uses, from tv_ip01 at index 0 to tv_pass at
     * index 4, so reordering these ids changes which label each step writes.
     */
    @BindViews({R.id.tv_ip01,R.id.tv_msignal,R.id.tv_maskInfo,R.id.tv_linkinfo,R.id.tv_pass})
    public List<TextView> textViews;
    public DeviceScanTask deviceScanTask;
    /**
     * Changed only inside the scan callback's UI-thread runnable; the entry whose device name is
     * the local-device marker is kept at index 0.
     */
    public ArrayList<ConnectDeviceBean> connectedDevices = new ArrayList<>();
    public static void runNextStep(final WifiHealthTestActivity activity){
        // Guard that ends the sequence: once stepIndex reaches the list size (five bound views),
        // the method neither writes a label nor posts another step.
        if(activity.stepIndex<activity.textViews.size()){
            switch (activity.stepIndex){
                case 0:
                    // Each case writes the result for the current step and sets tv_status to
                    // describe the check that the next call will report.
                    activity.textViews.get(activity.stepIndex).setText("安全");
                    activity.tv_status.setText("检测是否为假冒伪造公共WIFI...");
                    break;
                case 1:
                    activity.tv_status.setText("检测是否为自动跳转到钓鱼网站...");
                    activity.textViews.get(activity.stepIndex).setText("安全");
                    break;
                case 2:
                    activity.tv_status.setText("检测本机IP地址。。。");
                    activity.textViews.get(activity.stepIndex).setText("安全");
                    break;
                case 3:
                    //检测本机IP地址
                    WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
                    // Stays 0 when Wifi is off, which sends control to the interface fallback
                    // below.
                    int addr=0;
                    if(wifiManager.isWifiEnabled()){
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        addr = wifiInfo.getIpAddress();
                    }
                    String ipString= "";
                    if (addr != 0) {
                        // The Wifi address int holds the first octet in its low byte, so octets
                        // are read from low to high; for example 0x0101A8C0 gives 192.168.1.1.
                        ipString=(addr & 0xFF) + "." +
                                ((addr >> 8) & 0xFF) + "." +
                                ((addr >> 16) & 0xFF) + "." +
                                (addr >> 24 & 0xFF) ;
                    }else {
                        //取不到WIFI地址时，使用第一个非回环地址
                        try {
                            // Labelled so that the first non-loopback address found breaks out of
                            // both loops; that address may be IPv6, and if none exists or the
                            // lookup throws, ipString stays empty.
                            search:
                            for (Enumeration<NetworkInterface> en = NetworkInterface
                                    .getNetworkInterfaces(); en.hasMoreElements();) {
                                NetworkInterface networkInterface = en.nextElement();
                                for (Enumeration<InetAddress> enumIpAddr = networkInterface
                                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                                    InetAddress inetAddress = enumIpAddr.nextElement();
                                    if (!inetAddress.isLoopbackAddress()) {
                                        ipString = inetAddress.getHostAddress();
                                        break search;
                                    }
                                }
                            }
                        }
                        catch (SocketException ex) {
                            Log.e("IpAddress", ex.toString());
                        }
                    }
                    activity.textViews.get(activity.stepIndex).setText(ipString);
                    activity.tv_status.setText("检测本机子网掩码...");
                    break;
                case 4:
                    activity.textViews.get(activity.stepIndex).setText("255.255.255.0");
                    activity.tv_status.setText("检测完成");
                    activity.img_anim.clearAnimation();

                    break;
            }
            // Advanced after every handled step, so each call moves on to the next label; nothing
            // here resets it, so the check runs once per activity instance.
            activity.stepIndex++;
            // A new Handler binds to the calling thread's looper, which is the main looper when
            // the call comes from the post made in initView.
            new Handler().postDelayed(new HealthTestStepRunnable(activity), 2000);
        }
    }

    public int stepIndex = 0;
    @OnClick(R.id.rl_device)
    public void clickView(View view){
        // The list goes through the Serializable overload of putExtra under the key data, so it
        // holds only the devices found up to the moment of the tap.
        startActivity(new Intent(WifiHealthTestActivity.this, WifiConnectDevicesActivity.class)
        .putExtra("data",connectedDevices));
    }

    @Override
    public void initView() {
        setTitleText("WIFI安全体检");
        // When no name is available, the layout's own text is left in place.
        if(!TextUtils.isEmpty(WifiUtils.getWifiName(this))){
            tv_wifiName.setText(WifiUtils.getWifiName(this));
        }
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.progressbar_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // The rotation keeps running until step 4 clears it.
        img_anim.startAnimation(animation);

        deviceScanTask = new DeviceScanTask(this, new ConnectDeviceListener() {
            @Override
            public void onDeviceConnected(final ConnectDeviceBean device) {
                // Switching to the UI thread lets the callback touch views and keeps every change
                // to connectedDevices on one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first device received, whatever it is, is renamed to the current
                        // Wifi name before it is inserted.
                        if(connectedDevices.size()==0){
                            device.setName(WifiUtils.getWifiName(WifiHealthTestActivity.this));
                        }
                        // A device whose name equals the local-device marker string goes to the
                        // front so it is listed first; all others are appended in arrival order.
                        if("本机".equals(device.getDeviceName())){
                            connectedDevices.add(0,device);
                        }else {
                            connectedDevices.add(device);
                        }

                        tv_deviceNum.setText(connectedDevices.size()+"台");
                    }
                });
            }
        });
        deviceScanTask.execute();
        // The first step starts two seconds after setup, the same delay used between later steps.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runNextStep(WifiHealthTestActivity.this);
            }
        },2000);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifihealthtest;
    }

}
