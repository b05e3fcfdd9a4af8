/*
 * RewardAdHelper calls onClose after a shown video, and success when none shows.
 */
package app.wifi.core.listener;

public interface AdCallback {
    void onClose();

    void success();
}
