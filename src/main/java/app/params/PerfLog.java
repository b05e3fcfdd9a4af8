/*
 * Collects timings and text in one JSONObject under string keys. Each key holds either a single
 * value, which every non-append call overwrites, or a JSONArray that append calls create on first
 * use and then grow. Every method synchronizes on the instance, so several threads can record into
 * one log.
 */
package app.params;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//以JSON记录耗时及文本信息
public class PerfLog {
    public JSONObject values = new JSONObject();
    public long startTime = 0;
    public long lastTime = 0;

    /**
     * The time is measured from startTime, which should first be set from
     * SystemClock.elapsedRealtime(). Left at 0, the recorded value is the time since boot.
     */
    public synchronized void recordElapsed(String key) {
        addTime(key, SystemClock.elapsedRealtime() - startTime, false);
    }

    public synchronized void addTime(String key, long time, boolean append) {
        if (TextUtils.isEmpty(key))
            return;
        try {
            if (!append) {
                values.put(key, time);
            } else {
                // If the key already holds a non-array value, optJSONArray returns null and a new
                // array replaces that value.
                JSONArray list = values.optJSONArray(key);
                if (null == list) {
                    list = new JSONArray();
                    values.put(key, list);
                }
                list.put(time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void addText(String key, String value, boolean append) {
        // Text entries are skipped when the key or the value is empty.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            return;
        try {
            if (!append) {
                values.put(key, value);
            } else {
                JSONArray list = values.optJSONArray(key);
                if (null == list) {
                    list = new JSONArray();
                    values.put(key, list);
                }
                list.put(value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
