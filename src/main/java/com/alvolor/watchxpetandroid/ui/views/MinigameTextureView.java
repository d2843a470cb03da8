/*
 * Runs a minigame frame loop on its own thread and draws it onto a transparent TextureView. The
 * surface callbacks drive it: when the texture becomes available, resume starts the render thread
 * and a Surface is wrapped around the texture, and when it is destroyed, destroy clears the
 * running flag and joins the thread. Each FrameRenderer pass draws only once the frame interval
 * has elapsed. It then clears the canvas, lets the subclass paint through drawFrame, updates a
 * frames-per-second count and posts the frame.
 */
package com.alvolor.watchxpetandroid.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.managers.FPSManager;

public class MinigameTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public Paint paint;

    /**
     * Integer division gives 16 ms, so the cap is about 62 frames per second rather than exactly
     * 60.
     */
    protected long minigameFrameMillisInterval = 1000L /*millis in a second*/ / 60L /*desired fps*/;
    /**
     * Starting at -1 makes the first pass's elapsed time exceed any interval, so drawing begins at
     * once.
     */
    protected long minigameLastFrameMillis = -1L;

    public Thread renderThread;
    public Surface surface;

    public final FrameRenderer renderLoop = new FrameRenderer();

    protected boolean minigameIsRunning = false;

    public MinigameTextureView(@NonNull Context context) {
        super(context);
        setup();
    }

    public MinigameTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MinigameTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public MinigameTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    public final void setup() {
        setSurfaceTextureListener(this);
        setOpaque(false);

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(30);
    }

    public void setLowMemoryModeEnabled(boolean enabled) {

        if (enabled) {
            // 32 ms between frames caps the loop at about 31 frames per second.
            minigameFrameMillisInterval = 32L;
        } else {
            minigameFrameMillisInterval = 1000L /*millis in a second*/ / 60L /*desired fps*/;
        }
    }

    /**
     * Empty hook for subclasses to override; it is called on the render thread with a canvas
     * already cleared to transparent.
     */
    public void drawFrame(Canvas canvas) {

    }

    public String getViewTag() {
        return "MinigameTextureView";
    }

    public void destroy() {

        if (renderThread == null) {
            return;
        }

        Log.e("MinigameTextureView", "DESTROY : " + this);
        // Stopping is cooperative. The loop ends after its current pass, and the thread is joined
        // here, so no frame is drawn on the surface or the game state once this returns.
        minigameIsRunning = false;
        try {
            renderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        renderThread = null;
    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {

        setOpaque(false);

        // The thread starts before the Surface below is assigned, so passes in that gap see a null
        // surface, still use up their frame slot, and draw nothing.
        resume();
        this.surface = new Surface(surface);


        if (AppInfo.debuggable()) {
            Log.e(getViewTag(), "onSurfaceTextureAvailable: " + surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {

        // With no render thread this returns false, which under the TextureView contract leaves
        // releasing the SurfaceTexture to the app. Otherwise the thread is stopped first, so no
        // draw reaches the surface before true lets the view release it.
        if (renderThread == null) {
            return false;
        }

        if (AppInfo.debuggable()) {
            Log.e(getViewTag(), "onSurfaceTextureDestroyed: " + surface);
        }

        destroy();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

        if (AppInfo.debuggable()) {
            Log.e(getViewTag(), "onSurfaceTextureSizeChanged: " + surface);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    public void pause() {

        minigameIsRunning = false;

        try {
            renderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Cleared so that resume starts a new render thread.
        renderThread = null;
    }

    public void resume() {

        if (renderThread != null) {
            return;
        }

        minigameIsRunning = true;
        renderThread = new Thread(renderLoop, getViewTag());

        renderThread.start();
        Log.e("MinigameTextureView", "SETUP MINIGAME THREAD " + renderThread);
    }

    /**
     * frameCount counts the frames drawn in the current window. Once more than 1000 ms of uptime
     * have passed since fpsWindowStartMillis, that count becomes fps and a new window opens.
     */
    public int fps = 0;
    public int frameCount = 0;
    public long fpsWindowStartMillis = 0;

    class FrameRenderer implements Runnable {

        @Override
        public final void run() {

            while (minigameIsRunning) {

                final long currentFrameMillis = System.currentTimeMillis();
                // This is taken before minigameLastFrameMillis moves, so after a drawn frame it is
                // zero or less and the thread yields. With a 16 ms interval and a last frame at
                // 1000, a pass at 1010 sleeps 6 ms, and after a frame at 1016 a pass at 1017
                // sleeps 15 ms.
                final long millisToNextFrame = minigameLastFrameMillis + minigameFrameMillisInterval - currentFrameMillis;
                if (currentFrameMillis - minigameLastFrameMillis >= minigameFrameMillisInterval) {

                    minigameLastFrameMillis = currentFrameMillis;

                    if (surface != null && surface.isValid()) {

                        Canvas canvas = surface.lockCanvas(null);

                        if (canvas != null) {

                            // The view is not opaque, so the previous frame's pixels must be
                            // cleared to transparent before redrawing.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            drawFrame(canvas);

                            if (SystemClock.uptimeMillis() - fpsWindowStartMillis > 1000) {
                                fpsWindowStartMillis = SystemClock.uptimeMillis();
                                fps = frameCount;
                                frameCount = 0;
                            } else {
                                frameCount++;
                            }

                            // The latest per-second count is reported on every drawn frame, not
                            // once per window.
                            if (fps > 0) {
                                FPSManager.getInstance().addFrames(fps);
                            }

                            if (AppInfo.debuggable()) {
                                canvas.drawText("FPS: " + fps, 30, 30, paint);
                            }

                            surface.unlockCanvasAndPost(canvas);
                        }
                    }
                }

                try {
                    if (millisToNextFrame > 0) {

                        Thread.sleep(millisToNextFrame);
                    }
                    else {

                        Thread.yield();
                    }
                } catch (InterruptedException e) {

                }
            }
        }
    }

}
