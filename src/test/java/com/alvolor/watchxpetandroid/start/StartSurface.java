package com.alvolor.watchxpetandroid.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;

import com.alvolor.watchxpetandroid.ui.views.MinigameTextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part for a Surface made on a TextureView's SurfaceTexture (a shadow the start's tests use): Android
 * backs it with buffers of the view's size that its compositor shows; Robolectric gives it none. Here each lock
 * draws on a new buffer of the texture's size, and each post hands it to the texture (see StartTextureView).
 */
@Implements(value = Surface.class, callNativeMethodsByDefault = true)
public class StartSurface extends ShadowNativeSurface {
    /** The textures surfaces are made on; a surface's native object is its index + 1 (real ones are addresses). */
    private static final List<StartTextureView.Texture> textures = new CopyOnWriteArrayList<>();

    private static StartTextureView.Texture texture(long nativeObject) {
        return nativeObject > 0 && nativeObject <= textures.size() ? textures.get((int) nativeObject - 1) : null;
    }

    @Implementation
    protected static long nativeCreateFromSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (!(surfaceTexture instanceof StartTextureView.Texture)) {
            return ShadowNativeSurface.nativeCreateFromSurfaceTexture(surfaceTexture);
        }
        textures.add((StartTextureView.Texture) surfaceTexture);
        return textures.size();
    }

    @Implementation
    protected static boolean nativeIsValid(long nativeObject) {
        return texture(nativeObject) != null || ShadowNativeSurface.nativeIsValid(nativeObject);
    }

    @Implementation
    protected static long nativeLockCanvas(long nativeObject, Canvas canvas, Rect dirty) {
        StartTextureView.Texture texture = texture(nativeObject);
        if (texture == null) {
            return ShadowNativeSurface.nativeLockCanvas(nativeObject, canvas, dirty);
        }
        texture.buffer = Bitmap.createBitmap(texture.width, texture.height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(texture.buffer);
        return nativeObject;
    }

    @Implementation
    protected static void nativeUnlockCanvasAndPost(long nativeObject, Canvas canvas) {
        StartTextureView.Texture texture = texture(nativeObject);
        if (texture == null) {
            ShadowNativeSurface.nativeUnlockCanvasAndPost(nativeObject, canvas);
        } else {
            texture.frame = texture.buffer;
            texture.posted = SystemClock.uptimeMillis();
        }
    }

    /** Waits (about a second of real time at most) until each running game has posted its frame for the clock's time,
     *  as a display shows by then: a game's render thread draws a frame for each interval of the clock that it sees
     *  pass, and under load it would see less of the clock, so fewer frames than the time that passed. */
    static void awaitFrames() throws InterruptedException {
        for (StartTextureView.Texture texture : textures) {
            for (int wait = 0; wait < 1000 && due(texture); wait++) {
                Thread.sleep(1);
            }
        }
    }

    private static boolean due(StartTextureView.Texture texture) {
        if (!(texture.view instanceof MinigameTextureView)) {
            return false;
        }
        MinigameTextureView game = (MinigameTextureView) texture.view;
        Thread thread = game.renderThread;
        long interval = ReflectionHelpers.getField(game, "minigameFrameMillisInterval");
        return thread != null && thread.isAlive() && game.getSurfaceTexture() == texture
                && SystemClock.uptimeMillis() - texture.posted >= interval;
    }

    @Implementation
    protected static void nativeRelease(long nativeObject) {
        if (texture(nativeObject) == null) {
            ShadowNativeSurface.nativeRelease(nativeObject);
        }
    }
}
