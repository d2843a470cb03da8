package com.alvolor.watchxpetandroid.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part for a TextureView (a shadow the start's tests use, see robolectric.properties here): Android's
 * renderer gives a laid-out TextureView a SurfaceTexture of its size at its first draw and calls its listener, and
 * shows what is posted on it; Robolectric does neither. Here the texture comes once the layout pass is over, and the
 * screen image shows the last frame posted on it (see StartSurface). Its release on detach stays the view's own.
 */
@Implements(TextureView.class)
public class StartTextureView extends ShadowTextureView {
    @RealObject private TextureView view;

    /** The SurfaceTexture of the view's size, with the buffer drawn on and the last frame posted (StartSurface). */
    static class Texture extends SurfaceTexture {
        final TextureView view;
        final int width, height;
        Bitmap buffer;
        volatile Bitmap frame;
        volatile long posted; // the clock's uptime at the last post

        Texture(TextureView view) {
            super(false);
            this.view = view;
            this.width = view.getWidth();
            this.height = view.getHeight();
        }
    }

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, view).onSizeChanged(width, height, oldWidth, oldHeight);
        view.post(() -> { // after the layout pass, as at the first draw
            if (view.getSurfaceTexture() == null && view.getSurfaceTextureListener() != null && view.getWidth() > 0) {
                Texture texture = new Texture(view);
                view.setSurfaceTexture(texture);
                view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, texture.width, texture.height);
            }
        });
    }

    /** Drawn in place on the screen image's software canvas, not through a layer (a TextureView's is hardware). */
    @Implementation
    protected int getLayerType() {
        return View.LAYER_TYPE_NONE;
    }

    @Implementation
    protected void draw(Canvas canvas) {
        SurfaceTexture texture = view.getSurfaceTexture();
        if (texture instanceof Texture && ((Texture) texture).frame != null) {
            canvas.drawBitmap(((Texture) texture).frame, null, new Rect(0, 0, view.getWidth(), view.getHeight()), null);
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }
}
