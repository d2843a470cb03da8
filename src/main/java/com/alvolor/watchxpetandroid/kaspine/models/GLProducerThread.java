// Stand-in for the Spine renderer (the Spine runtime's drawing thread is not served here), in the
// package the game's code names: kaspine.models.
package com.alvolor.watchxpetandroid.kaspine.models;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Spine renderer thread, which is not part of this build: each frame it runs the
 * pet and emote models' animations and draws one plain oval per model on the view's surface
 * (colour by model file, size from the skeleton and scale), with no Spine art.
 */
public class GLProducerThread extends Thread {

    private static final String TAG = "GLProducerThread";
    /**
     * The thread sleeps this long after each frame's work, so frames come at most about 30 times a
     * second.
     */
    private static final long FRAME_MILLIS = 33;

    /**
     * Shared with whoever created the thread. The loop checks it before each frame, and stopRender
     * clears it.
     */
    private final AtomicBoolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpineModel.SpineModelDataSource dataSource;
    /**
     * The texture the view supplies. draw wraps it in surface lazily.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Created in draw on the first frame after a texture arrives, and released when the texture
     * changes or the loop ends.
     */
    private Surface surface;
    private SpineModel petModel;
    private SpineModel emoteModel;
    private String boneName;
    private String emoteSkinName;
    private List<String> petSkinNames = new ArrayList<>();
    private KATextView fpsTextView;

    public GLProducerThread(AtomicBoolean running) {
        super(TAG);
        this.running = running;
    }

    public synchronized void setDataSource(SpineModel.SpineModelDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Only a different texture releases the old Surface, so the next frame builds one on the new
     * texture. Passing null stops drawing, but the models still update.
     */
    public synchronized void setSurface(SurfaceTexture surfaceTexture) {
        if (this.surfaceTexture != surfaceTexture) {
            releaseSurface();
            this.surfaceTexture = surfaceTexture;
        }
    }

    /**
     * Swapped under the thread's lock. The loop picks up the new model on its next frame.
     */
    public synchronized void replacePetSpineController(SpineModel model) {
        petModel = model;
    }

    public synchronized void replaceEmoteSpineController(SpineModel model) {
        emoteModel = model;
    }

    public synchronized void setBoneName(String boneName) {
        this.boneName = boneName;
    }

    public synchronized void setEmoteSkinName(String emoteSkinName) {
        this.emoteSkinName = emoteSkinName;
    }

    public synchronized void setPetSkinNames(List<String> petSkinNames) {
        this.petSkinNames = new ArrayList<>(petSkinNames);
    }

    public synchronized void setFpsTextView(KATextView fpsTextView) {
        this.fpsTextView = fpsTextView;
    }

    /**
     * The interrupt wakes the sleep, so the loop ends at once rather than after up to 33 ms.
     */
    public void stopRender() {
        running.set(false);
        interrupt();
    }

    @Override
    public void run() {
        // The delta comes from the wall clock; for example, a 33 ms sleep plus 5 ms of work gives
        // 0.038 s.
        long last = System.currentTimeMillis();
        long fpsStart = last;
        int frames = 0;
        while (running.get()) {
            long now = System.currentTimeMillis();
            float delta = (now - last) / 1000f;
            last = now;
            SpineModel pet;
            SpineModel emote;
            // Both models are read, and the emote is reattached, under one lock, so a setter
            // cannot swap a model halfway. Reattaching every frame keeps the emote on the current
            // pet after the pet is replaced.
            synchronized (this) {
                pet = petModel;
                emote = emoteModel;
                if (emote instanceof SpineAttachableModel) {
                    ((SpineAttachableModel) emote).attachTo(pet, boneName);
                }
            }
            // Updates run outside the lock because they may call animation listeners. The pet
            // moves first, so the emote's onUpdate places it on the pet's new position before the
            // emote itself updates.
            if (pet != null) {
                pet.update(delta);
            }
            if (emote != null) {
                if (emote instanceof SpineAttachableModel) {
                    ((SpineAttachableModel) emote).onUpdate();
                }
                emote.update(delta);
            }
            draw(pet, emote);
            frames++;
            // Counts the frames since the last report; for example, 30 frames in 1.01 s shows
            // "FPS: 30".
            if (now - fpsStart >= 1000) {
                showFps(frames);
                frames = 0;
                fpsStart = now;
            }
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                // An interrupt from stopRender ends the loop immediately.
                break;
            }
        }
        // Held so that a concurrent setSurface cannot release the same Surface.
        synchronized (this) {
            releaseSurface();
        }
    }

    private void draw(SpineModel pet, SpineModel emote) {
        Surface target;
        boolean showEmote;
        synchronized (this) {
            // With no texture the frame is skipped, but the animations have already advanced.
            if (surfaceTexture == null) {
                return;
            }
            if (surface == null) {
                surface = new Surface(surfaceTexture);
            }
            target = surface;
            // The emote is updated every frame but drawn only when a skin other than "default" is
            // set.
            showEmote = emoteSkinName != null && !emoteSkinName.equals("default");
        }
        try {
            Canvas canvas = target.lockCanvas(null);
            // Clears the previous frame, so ovals from earlier positions don't remain on the
            // surface.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawModel(canvas, pet);
            if (showEmote) {
                drawModel(canvas, emote);
            }
            target.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            Log.e(TAG, "Can't draw: " + e);
        }
    }

    private void drawModel(Canvas canvas, SpineModel model) {
        // Destroyed models are kept out of the picture even while the loop still holds them.
        if (model == null || model.isDestroyed()) {
            return;
        }
        // Models are placed and scaled on the screen's size (ResolutionHelper); the surface shows
        // that screen at its own size.
        float sx = canvas.getWidth() / (float) ResolutionHelper.getWidth();
        // For example, a 1080-pixel-wide canvas over a 540-wide screen size gives sx = 2.
        float sy = canvas.getHeight() / (float) ResolutionHelper.getHeight();
        float width = model.getWidth() * sx;
        float height = model.getHeight() * sy;
        // Width and height are 0 until the model file is read, so unread models are not drawn.
        if (width <= 0 || height <= 0) {
            return;
        }
        // hashCode % 360 lies between -359 and 359, and abs brings it into 0..359 as a hue. The
        // same file always gets the same colour.
        float[] hsv = {Math.abs(model.getJsonPath().hashCode() % 360), 0.6f, 0.9f};
        paint.setColor(Color.HSVToColor(hsv));
        // The model's position is the centre of its feet.
        float x = model.getX() * sx, y = model.getY() * sy;
        // For example, x=100, y=300, width=50 and height=80 give the rectangle (75, 220, 125,
        // 300).
        canvas.drawOval(new RectF(x - width / 2, y - height, x + width / 2, y), paint);
    }

    private void showFps(final int frames) {
        final KATextView textView;
        synchronized (this) {
            textView = fpsTextView;
        }
        if (textView != null) {
            // Posted because the text view can only be changed on its own UI thread.
            textView.post(() -> textView.setText("FPS: " + frames));
        }
    }

    /**
     * Callers hold the thread's lock.
     */
    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
