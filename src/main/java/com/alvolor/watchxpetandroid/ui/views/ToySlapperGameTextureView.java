/*
 * Hosts the toy slap minigame on the shared render loop. On each drawn frame the render thread
 * calls the manager's update and then its onDraw, and every touch-down is passed to touchAtPoint
 * as an integer point. The view registers itself with the manager after the base class has started
 * rendering, and cleans the manager before the base class stops and joins the render thread.
 */
package com.alvolor.watchxpetandroid.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.managers.minigames.ToySlapGameManager;

public class ToySlapperGameTextureView extends MinigameTextureView {

    public final ToySlapGameManager toySlapGameManager;

    public ToySlapperGameTextureView(Context context) {
        super(context);
        toySlapGameManager = ToySlapGameManager.getInstance();

    }

    public ToySlapperGameTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toySlapGameManager = ToySlapGameManager.getInstance();

    }

    @Override
    public void drawFrame(Canvas canvas) {
        super.drawFrame(canvas);
        toySlapGameManager.update();
        toySlapGameManager.onDraw(canvas);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        toySlapGameManager.setToySlapView(this);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        toySlapGameManager.cleanToySlapGameManager();
        // The manager is cleaned before super stops the render thread, and super's result decides
        // who releases the SurfaceTexture.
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

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN : {
                // getX and getY are view-relative floats, truncated toward zero here; the later
                // events of the gesture are consumed but ignored.
                Point touchPoint = new Point((int) event.getX(),(int) event.getY());
                toySlapGameManager.touchAtPoint(touchPoint);
                break;
            }
        }
        return true;
    }

    @Override
    public String getViewTag() {
        return "ToySlapperGameTextureView";
    }
}
