/*
 * Single-method callback interface that receives an EB_TrafficSpeed update object.
 */
package app.callback;

import com.hh.wifispeed.bean.EB_TrafficSpeed;

public interface TrafficSpeedListener {
    public void onSpeedUpdate(EB_TrafficSpeed speedUpdate);
}
