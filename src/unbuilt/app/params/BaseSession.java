/*
 * Session base that keeps the application context. While MscPrefs.instance is still null, it
 * creates that shared instance and runs Bootstrap and SdkInit setup under a class-level lock.
 */
package app.params;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import app.setup.Bootstrap;
import msc.util.MscPrefs;
import msc.util.SdkInit;

/**
 * 基础Session，包含基本的公共方法
 */
public abstract class BaseSession extends ParamsBase {
    public Object lock = new Object();
    public Context context = null;

    public volatile SessionHandler handler = null;
    public volatile HandlerThread thread = null;

    public BaseSession(Context ctx) {
        if (ctx != null) {
            Context appContext = ctx.getApplicationContext();
            // The unlocked check skips the lock once the instance exists. The inner check stops a
            // thread that waited on the lock from creating a second instance.
            if (null == MscPrefs.instance && appContext != null) {
                synchronized (MscPrefs.class) {
                    if (null == MscPrefs.instance) {
                        MscPrefs.instance = new MscPrefs(appContext);
                    }

                    Bootstrap.init(appContext);
                    SdkInit.init(appContext);
                }
            }
            // Only the application context is stored, so a short-lived context passed in is not
            // held by the session.
            context = ctx.getApplicationContext();
        } else {
            context = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        Log.d("MscSpeechLog", this.getClass().toString() + " finalize called");
        super.finalize();
    }
}
