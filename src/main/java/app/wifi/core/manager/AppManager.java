package app.wifi.core.manager;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

import app.ui.util.ConfigStore;

/**
 * Gives the app's current ad switches.
 */
public class AppManager {
    public static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** The stored server config, or null before the first start saved one. */
    public MyAppServerConfigInfo getConfig() {
        return ConfigStore.getServerConfig(MyApplication.getInstance());
    }
}
