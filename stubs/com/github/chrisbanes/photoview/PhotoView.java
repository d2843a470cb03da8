// Stand-in for PhotoView (com.github.chrisbanes:PhotoView is not served here): an ImageView that
// shows its image fitted to the view, zooms by pinch between the minimum and maximum scale, and
// reports taps.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Fits the image centred in the view and multiplies that fit by a pinch scale held between the
 * minimum and maximum. The matrix is rebuilt whenever the size, image or scale changes. Unlike
 * PhotoView, a pinch zooms about the view's centre rather than the fingers, and the image can't be
 * dragged or zoomed by a double tap.
 */
public class PhotoView extends ImageView {
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private OnViewTapListener onViewTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        setScale(scale);
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        setScale(scale);
    }

    public float getScale() {
        return scale;
    }

    /**
     * The scale is kept between the minimum and maximum, around the view's centre.
     */
    public void setScale(float newScale) {
        scale = Math.max(minimumScale, Math.min(maximumScale, newScale));
        updateMatrix();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float fit = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
        float total = fit * scale;
        Matrix matrix = new Matrix();
        matrix.postScale(total, total);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * total) / 2f, (getHeight() - drawable.getIntrinsicHeight() * total) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
