/*
 * Hosts the Flappy Pet minigame on the shared render loop. On each drawn frame the render thread
 * calls the manager's update and then its onDraw, and a tap-down is passed on as onTap. The view
 * registers itself with the manager once its surface exists. On surface teardown the manager is
 * cleaned before the base class stops and joins the render thread.
 */
package com.alvolor.watchxpetandroid.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager;

public class FlappyPetTextureView extends MinigameTextureView {

    public final FlappyPetManager flappyPetManager;

    public FlappyPetTextureView(Context context) {
        super(context);
        flappyPetManager = FlappyPetManager.getInstance();
    }

    public FlappyPetTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flappyPetManager = FlappyPetManager.getInstance();
    }

    @Override
    public void drawFrame(Canvas canvas) {
        super.drawFrame(canvas);
        flappyPetManager.update();
        flappyPetManager.onDraw(canvas);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        flappyPetManager.setFlappyPetView(this);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        flappyPetManager.cleanFlappyPetManager();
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
            case MotionEvent.ACTION_DOWN:
                flappyPetManager.onTap();
                break;
        }

        return true;
    }

    @Override
    public String getViewTag() {
        return "FlappyPetTextureView";
    }
}
