package lib.wifi.app.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

import lib.chart.core.data.entry.ChartEntry;

/**
 * Puts the mobile and WiFi traffic series on a line chart.
 */
public class TrafficChartHelper {
    public static final int MOBILE_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    public static final int WIFI_COLOR = Color.rgb(0x43, 0xA0, 0x47);
    public LineChart chart;

    public void bindChart(LineChart chart) {
        this.chart = chart;
    }

    /** isDay tells a day's chart (x in hours) from a month's (x in days). */
    public void setData(Context context, boolean isDay, ArrayList<ChartEntry> mobile, ArrayList<ChartEntry> wifi) {
        chart.clear();
        chart.addLine(mobile, MOBILE_COLOR);
        chart.addLine(wifi, WIFI_COLOR);
        chart.setContentDescription(isDay ? "今日流量" : "本月流量");
    }
}
