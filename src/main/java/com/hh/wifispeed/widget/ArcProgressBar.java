/*
 * Custom view that draws a gauge. onDraw strokes a grey 240 degree background arc and over it a
 * blue arc whose sweep is progress percent of that span. setProgress clamps the value and calls
 * invalidate so the view redraws.
 */
package com.hh.wifispeed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge: a 240 degree arc, filled in proportion to a progress of 0 to 100.
 */
public class ArcProgressBar extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 150 and sweeping 240 ends at 390,
     * which is 30 degrees; the gap sits at the bottom.
     */
    public static final float START_ANGLE = 150;
    public static final float SWEEP_ANGLE = 240;
    public int progress = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a sixteenth of the width; insetting the bounds by it keeps the thick
        // round-capped stroke inside the view.
        float stroke = getWidth() / 16f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, paint);
    }
}
