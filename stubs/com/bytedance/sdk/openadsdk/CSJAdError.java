/*
 * Stand-in for the ad SDK (not rebuilt here): init succeeds, a load answers through the real
 * listener calls, and an ad shows a plain placeholder view that closes on tap.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public final int code;
    public final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
