package com.alvolor.watchxpetandroid.kaspine.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KaSpineRecyclerViewItem extends KaSpineView {

    public KaSpineRecyclerViewItem(@NonNull Context context) {
        super(context);
    }

    public KaSpineRecyclerViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KaSpineRecyclerViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        // Returning true lets the view release the surface texture while the producer thread keeps
        // running; with no thread, false leaves releasing it to the caller.
        if (getProducerThread() != null) {
            // Unlike the parent view, the producer thread is not destroyed here. It lets go of the
            // surface and draws again once onSurfaceTextureAvailable hands it the next one.
            getProducerThread().setSurface(null);
            return true;
        } else {
            return false;
        }
    }
}
