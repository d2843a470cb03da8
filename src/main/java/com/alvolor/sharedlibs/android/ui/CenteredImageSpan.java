/*
 * Image span that lifts its drawable so most of it sits above the text baseline, while the line
 * height stays the one set by the text's font.
 */
package com.alvolor.sharedlibs.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    public WeakReference<Drawable> cachedDrawable;
    public float yOffset = 0;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, final Bitmap image) {
        super(context, image);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The top edge is placed 82% of the image height above the baseline, then shifted by
        // yOffset (positive moves it down). Example: height 40 and baseline 100 give 67.2, so the
        // image ends 7.2 below the baseline.
        float transY =  y - (drawable.getBounds().height() * 0.82f) + yOffset;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The drawable is held weakly so it may be collected; it is fetched again once the
        // reference is cleared.
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }

        Rect rect = drawable.getBounds();
        if (fm != null) {
            // Line metrics copy the paint's, so the image does not enlarge the line.
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            fm.ascent = paintMetrics.ascent;
            fm.descent = paintMetrics.descent;

            fm.top = paintMetrics.top;
            fm.bottom = paintMetrics.bottom;
        }
        // The reported width is the drawable's right bound.
        return rect.right;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
