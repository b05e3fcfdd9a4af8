package app.common.core.init;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

/**
 * Tells from a config whether ads are on: the ad SDK has started and the config's combined switch
 * is on.
 */
public class ConfigHelper {

    /** Runs whenOn or whenOff, either may be null, and returns whether ads are on. */
    public static boolean apply(MyAppServerConfigInfo config, Runnable whenOn, Runnable whenOff) {
        boolean on = TTAdSdk.isInitSuccess() && config != null && config.getValue() == 0;
        Runnable action = on ? whenOn : whenOff;
        if (action != null) {
            action.run();
        }
        return on;
    }
}
