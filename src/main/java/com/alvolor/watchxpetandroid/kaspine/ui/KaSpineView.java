/*
 * Shows a Spine animation in a transparent TextureView by giving its surface to a
 * GLProducerThread, which does the drawing. The first setter that needs the thread creates it. The
 * surface is passed on by whichever arrives second, the thread or onSurfaceTextureAvailable, so
 * either order works. Pet and emote models, skins, the bone name and an FPS label are all
 * forwarded to that thread. destroy detaches the models and stops rendering, and the next setter
 * starts a fresh thread.
 */
package com.alvolor.watchxpetandroid.kaspine.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.models.GLProducerThread;
import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class KaSpineView extends TextureView implements TextureView.SurfaceTextureListener, SpineModel.SpineModelDataSource {

    /**
     * Kept so setSpineModel can ignore a model equal to the current one; destroy clears it.
     */
    protected @Nullable SpineModel mSpineModel;
    protected @Nullable SpineModel mEmoteSpineModel;
    /**
     * Null until a setter starts rendering and null again after destroy; setters check it before
     * forwarding anything.
     */
    public @Nullable GLProducerThread producerThread;
    /**
     * The last surface reported available and not yet destroyed, kept so a thread started later
     * can be handed it at once.
     */
    public SurfaceTexture surfaceTexture;

    public KaSpineView(@NonNull Context context) {
        super(context);
        setup();
    }

    public KaSpineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public KaSpineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public KaSpineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        setSurfaceTextureListener(this);
        // Non-opaque so the area around the animation shows the views behind it.
        setOpaque(false);
    }

    /**
     * Synchronized and idempotent: while a thread exists a second call returns early, so at most
     * one producer thread runs per view at a time.
     */
    public final synchronized void startProducerThread() {
        if (producerThread != null) {
            return;
        }

        producerThread = new GLProducerThread(new AtomicBoolean(true));
        producerThread.setDataSource(this);
        producerThread.start();
        // If the surface arrived before the thread, hand it over now; otherwise
        // onSurfaceTextureAvailable does it.
        if (surfaceTexture != null) {
            producerThread.setSurface(surfaceTexture);
        }

        Log.e("KaSpineView","SETUP PRODUCER THREAD " + producerThread);
    }


    /**
     * Returns at once when no thread is running, so a second call has no effect.
     */
    public void destroy() {

        if (producerThread == null) {
            return;
        }
        Log.e("KaSpineView","DESTROY : " + this);
        if (mSpineModel != null) {
            mSpineModel.removeListener();
            mSpineModel = null;
        }
        if (mEmoteSpineModel != null) {
            mEmoteSpineModel.removeListener();
            mEmoteSpineModel = null;
        }

        // The view stays usable after this because any later setter calls startProducerThread
        // again.
        producerThread.stopRender();

        producerThread = null;
    }
    
    public GLProducerThread getProducerThread(){
        return producerThread;
    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        setOpaque(false);
        // Forwarded only when a thread exists; the surface is stored either way for
        // startProducerThread.
        if (producerThread != null) {
            producerThread.setSurface(surface);
        }
        surfaceTexture = surface;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // The stored surface is cleared only if it is the one being destroyed, so a newer surface
        // is not dropped.
        if (surfaceTexture == surface) {
            surfaceTexture = null;
        }
        if (producerThread == null) {
            return false;
        }

        Log.e("KaSpineView","onSurfaceTextureDestroyed " + surface);

        // Returning true lets TextureView release the surface, and destroy stops the thread with
        // it; KaSpineRecyclerViewItem overrides this to keep the thread alive.
        destroy();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    public void setBoneName(String boneName) {
        if (boneName == null) {
            return;
        }
        startProducerThread();

        if (producerThread == null) {
            return;
        }

        producerThread.setBoneName(boneName);

    }

    public void setEmoteSkin(String skinName) {
        // Unlike the other setters there is no null check, so a null skin name is forwarded to the
        // thread.
        startProducerThread();

        if (producerThread == null) {
            return;
        }

        producerThread.setEmoteSkinName(skinName);
    }

    public void setEmoteSpineModel(SpineModel emoteSpineModel) {
        if (emoteSpineModel == null) {
            return;
        }

        // An equal model is ignored, so binding the same model again does not replace the emote
        // controller again.
        if (mEmoteSpineModel != null && mEmoteSpineModel.equals(emoteSpineModel)) {
            return;
        }

        mEmoteSpineModel = emoteSpineModel;
        mEmoteSpineModel.setDataSource(this);
        startProducerThread();

        if (producerThread == null) {
            return;
        }
        producerThread.replaceEmoteSpineController(mEmoteSpineModel);
    }

    /**
     * Synchronized like startProducerThread; a null label is ignored rather than clearing the
     * current one.
     */
    public synchronized void setFpsTextView(KATextView fpsTextView) {
        if (fpsTextView == null) {
            return;
        }
        startProducerThread();

        if (producerThread == null) {
            return;
        }
        producerThread.setFpsTextView(fpsTextView);
    }

    public void setSpineModel(SpineModel spineModel) {

        if (spineModel == null) {
            return;
        }

        if (mSpineModel != null && mSpineModel.equals(spineModel)) {
            return;
        }

        mSpineModel = spineModel;
        mSpineModel.setDataSource(this);

        startProducerThread();

        if (producerThread == null) {
            return;
        }
        producerThread.replacePetSpineController(mSpineModel);
    }

    /**
     * A null list is ignored; any other list, an empty one included, is forwarded as the pet's
     * skin names.
     */
    public void setSpineSkin(List<String> petSkinNames) {
        if (petSkinNames == null) {
            return;
        }

        startProducerThread();

        if (producerThread == null) {
            return;
        }
        producerThread.setPetSkinNames(petSkinNames);
    }

}
