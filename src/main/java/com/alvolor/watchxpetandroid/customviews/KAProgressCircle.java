/*
 * Custom view that draws a filled circle in the resource white color and, over it, a pie wedge
 * whose angle follows a 0–100 progress value. onSizeChanged fits a square bounds rect centered in
 * the view. setProgress turns progress into the wedge's sweep and a red-to-yellow-to-green color,
 * then invalidates. onDraw paints both shapes from that shared state.
 */
package com.alvolor.watchxpetandroid.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvolor.watchxpetandroid.R;

public class KAProgressCircle extends View {

    public int progress;

    public Paint backgroundPaint, progressPaint;
    public RectF bounds;

    public float startAngle, sweepAngle;

    public final int colorResId = R.color.white;

    public KAProgressCircle(Context context) {
        super(context);
        initialize();
    }

    public KAProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public KAProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(colorResId));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();

        // -90 degrees starts the wedge at the top of the circle, since Canvas angles run clockwise
        // from the 3 o'clock position.
        startAngle = -90;
        sweepAngle = 0;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, backgroundPaint);
        canvas.drawArc(bounds, startAngle, sweepAngle, true, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float x = w * 0.5f;
        float y = h * 0.5f;
        // Radius is half the shorter side, so bounds is a centered square; a 200x100 view gives
        // x=100, y=50, radius 50 and rect (50,0,150,100).
        float radius = Math.min(w, h) * 0.5f;

        bounds.set(x - radius, y - radius, x + radius, y + radius);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Maps 0–100 onto 0–360 degrees; progress 25 gives a 90-degree sweep.
        sweepAngle = (float)((360.0 * ((double)progress / 100.0)));

        int redColorValue = 255;
        if (progress > 50) {
            // Above 50, red falls as progress rises: 75 gives 26*255/50 = 132 after truncation,
            // and 100 gives 5.
            redColorValue = (int)((101 - progress) * 255/ 50.0);
        }

        int greenColorValue = 255;
        if (progress < 50) {
            // Below 50, green rises from 0, so 25 gives 127. At exactly 50 both channels stay 255,
            // which gives yellow.
            greenColorValue = (int)(progress * 255 / 50.0);
        }

        progressPaint.setColor(Color.rgb(redColorValue, greenColorValue, 0));

        invalidate();
    }

    /**
     * This color is replaced by the next setProgress call, and this method does not invalidate the
     * view.
     */
    public void setProgressColor(int progressColor) {
        progressPaint.setColor(progressColor);
    }
}
