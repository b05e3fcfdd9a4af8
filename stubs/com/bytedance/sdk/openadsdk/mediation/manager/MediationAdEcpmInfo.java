/*
 * Stand-in for the ad SDK (not rebuilt here): init succeeds, a load answers through the real
 * listener calls, and an ad shows a plain placeholder view that closes on tap.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String ecpm;
}
