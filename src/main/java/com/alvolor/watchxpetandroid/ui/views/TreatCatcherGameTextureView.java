/*
 * Hosts the treat catcher minigame on the shared render loop, stepping the manager with update and
 * then onDraw on each drawn frame. Touches are thinned by horizontal distance: only events at
 * least 10 pixels away in x from the last accepted one reach onMove, so the manager follows the
 * finger in coarse steps.
 */
package com.alvolor.watchxpetandroid.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.managers.minigames.TreatCatcherManager;

public class TreatCatcherGameTextureView extends MinigameTextureView {

    public final TreatCatcherManager treatCatcherManager;
    /**
     * Only x is tracked and y is never stored. Because x starts at 0, a first touch with x below
     * 10 is ignored.
     */
    @NonNull
    public final Point lastTouchPoint = new Point(0, 0);

    public TreatCatcherGameTextureView(Context context) {
        super(context);
        treatCatcherManager = TreatCatcherManager.getInstance();
    }

    public TreatCatcherGameTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        treatCatcherManager = TreatCatcherManager.getInstance();
    }

    @Override
    public void drawFrame(Canvas canvas) {
        super.drawFrame(canvas);
        treatCatcherManager.update();
        treatCatcherManager.onDraw(canvas);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        treatCatcherManager.setTreatCatcherView(this);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        treatCatcherManager.cleanTreatCatcherManager();
        return super.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        super.onSurfaceTextureUpdated(surface);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //to avoid getting too many movement events from the same x value
        if(lastTouchPoint.x == (int)event.getX()){
            return true;
        }
        // This also covers the equality test above, and it applies to every action, down included.
        // For example, with a last x of 100, a touch at 108 is dropped and one at 112 goes
        // through.
        if(Math.abs(lastTouchPoint.x-(int)event.getX()) < 10){
            return true;
        }

        // This is updated before the action is checked, so an accepted up or cancel event also
        // moves the reference x.
        lastTouchPoint.x = (int)event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                Point touchPoint = new Point((int) event.getX(),(int) event.getY());

                treatCatcherManager.onMove(touchPoint);
                break;
        }
        return true;
    }

    @Override
    public String getViewTag() {
        return "TreatCatcherGameTextureView";
    }
}
