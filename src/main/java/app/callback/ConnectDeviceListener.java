/*
 * Single-method callback interface that receives a ConnectDeviceBean.
 */
package app.callback;

import com.hh.wifispeed.bean.ConnectDeviceBean;

public interface ConnectDeviceListener {
    void onDeviceConnected(ConnectDeviceBean bean);
}
