/*
 * Stand-in for the chart library's data point (the chart library is not served): one x, y pair.
 */
package lib.chart.core.data.entry;

public class ChartEntry {
    public final float x;
    public final float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
