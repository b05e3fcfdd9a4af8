/*
 * Stand-in for the chart library's LineChart (not served): a plain view that holds the lines of
 * points given to it and draws each as a polyline scaled to the view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.chart.core.data.entry.ChartEntry;

public class LineChart extends View {
    public final List<List<ChartEntry>> lines = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    public void clear() {
        lines.clear();
        colors.clear();
        invalidate();
    }

    public void addLine(List<ChartEntry> entries, int color) {
        lines.add(entries);
        colors.add(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Scales each axis from zero to the largest value (at least 1) and draws no axes, grid,
        // legend or no-data text, unlike the library's LineChart, which fits axes to the data and
        // draws these.
        float maxX = 1;
        float maxY = 1;
        for (List<ChartEntry> line : lines) {
            for (ChartEntry entry : line) {
                maxX = Math.max(maxX, entry.x);
                maxY = Math.max(maxY, entry.y);
            }
        }
        for (int i = 0; i < lines.size(); i++) {
            paint.setColor(colors.get(i));
            List<ChartEntry> line = lines.get(i);
            for (int j = 1; j < line.size(); j++) {
                canvas.drawLine(x(line.get(j - 1), maxX), y(line.get(j - 1), maxY), x(line.get(j), maxX), y(line.get(j), maxY), paint);
            }
        }
    }

    public float x(ChartEntry entry, float maxX) {
        return entry.x / maxX * getWidth();
    }

    public float y(ChartEntry entry, float maxY) {
        return getHeight() - entry.y / maxY * getHeight();
    }
}
