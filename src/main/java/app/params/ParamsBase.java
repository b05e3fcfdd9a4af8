/*
 * Keeps a session's string parameters in a PropertyMap that starts with a default server_url. get
 * reads one key or, for the key "params", the whole table as text. set adds, replaces or removes
 * single entries, or for "params" replaces the whole table.
 */
package app.params;

import android.text.TextUtils;

import props.PropertyMap;

/**
 * 用于设置Session通用的参数
 */

public abstract class ParamsBase {
    public static final Object LOCK = new Object();
    // Session配置参数表
    public PropertyMap params;

    public ParamsBase() {
        // 设置默认参数
        (params = new PropertyMap()).put("server_url", "https://open.xf-yun.com/msp.do", true);
    }

    public String get(String key) {
        if ("params".equals(key))
            return params.toString();
        return params.values.get(key);
    }

    public boolean set(String key, String value) {
        if (TextUtils.isEmpty(key))
            return false;

        // The key "params" acts on the whole table: an empty value resets it to only the default
        // server_url, otherwise the value goes to parseEntries.
        if (key.equals("params")) {
            if (TextUtils.isEmpty(value)) {
                // 清除参数重置默认值
                params.values.clear();
                params.put("server_url", "https://open.xf-yun.com/msp.do", true);
            } else {
                params.parseEntries(value);
            }
            return true;
        }

        // An empty value removes the key, and the result is false if the key was absent.
        if (TextUtils.isEmpty(value)) {
            return null != params.values.remove(key);
        }
        params.put(key, value, true);
        return true;
    }

    public enum EngineType {
        MSC
    }
}
