/*
 * Extends the title-bar binding with the traffic screen's views. It stores two plain divider
 * views, two line charts, a list, six value texts and four tab texts in the activity, and routes
 * taps on the four tabs to the activity's clickView. Unbinding clears all of these and then hands
 * off to the base binding for the title bar.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

/**
 * Binds TrafficListenerActivity's views and its four tab clicks.
 */
public class TrafficListenerActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TrafficListenerActivity target;
    public View[] tabViews;

    @UiThread
    public TrafficListenerActivity_ViewBinding(final TrafficListenerActivity target, View source) {
        // The base binding runs first, so the title bar fields and their clicks are set before
        // this screen's views.
        super(target, source);
        this.target = target;
        // dayLine and monthLine are stored as plain Views without a type check. The typed lookups
        // below fail if the layout's view has a different class.
        target.dayLine = Utils.findRequiredView(source, R.id.dayLine, "field 'dayLine'");
        target.monthLine = Utils.findRequiredView(source, R.id.monthLine, "field 'monthLine'");
        target.lineChartOfDay = Utils.findRequiredViewAsType(source, R.id.lineChartOfDay, "field 'lineChartOfDay'", LineChart.class);
        target.lineChartOfMonth = Utils.findRequiredViewAsType(source, R.id.lineChartOfMonth, "field 'lineChartOfMonth'", LineChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_currentTraffic = Utils.findRequiredViewAsType(source, R.id.tv_currentTraffic, "field 'tv_currentTraffic'", TextView.class);
        target.tv_downloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_downloadSpeed, "field 'tv_downloadSpeed'", TextView.class);
        target.tv_uploadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_uploadSpeed, "field 'tv_uploadSpeed'", TextView.class);
        target.tv_mobileNum = Utils.findRequiredViewAsType(source, R.id.tv_mobileNum, "field 'tv_mobileNum'", TextView.class);
        target.tv_wifiNum = Utils.findRequiredViewAsType(source, R.id.tv_wifiNum, "field 'tv_wifiNum'", TextView.class);
        // The four tabs are both fields and click targets, so each is looked up once and the
        // stored field is reused in tabViews.
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day' and method 'clickView'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month' and method 'clickView'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile' and method 'clickView'", TextView.class);
        target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi' and method 'clickView'", TextView.class);
        // The tab order here does not matter, because clickView receives the tapped view itself.
        tabViews = new View[]{target.tv_day, target.tv_month, target.tv_mobile, target.tv_wifi};
        for (View view : tabViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The local copy keeps the fields reachable after this.target is cleared. A second call
        // then finds null and throws.
        TrafficListenerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed before the fields are nulled, while tabViews still holds the
        // views.
        for (View view : tabViews) {
            view.setOnClickListener(null);
        }
        target.dayLine = null;
        target.monthLine = null;
        target.lineChartOfDay = null;
        target.lineChartOfMonth = null;
        target.recyclerView = null;
        target.tv_currentTraffic = null;
        target.tv_downloadSpeed = null;
        target.tv_uploadSpeed = null;
        target.tv_mobileNum = null;
        target.tv_wifiNum = null;
        target.tv_day = null;
        target.tv_month = null;
        target.tv_mobile = null;
        target.tv_wifi = null;
        // This must run last, because it clears the title bar fields and the base binding's own
        // reference to the activity.
        super.unbind();
    }
}
