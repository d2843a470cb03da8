/*
 * Holds one image load for a target, with its cache and network policies, error fallback, key and
 * tag, which subclasses finish through complete or error. The target is held weakly and enqueued
 * on Picasso's reference queue, so a collected target can be traced back to its action. Calling
 * cancel only sets a flag that other code must check.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class Action<T>
{

    public final Picasso picasso;
    public final Request request;
    public final TargetReference targetReference;
    public final int memoryPolicy;
    public final int networkPolicy;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final String key;
    public final Object tag;
    public final boolean noFade;

    public boolean cancelled;
    public boolean retry;

    public Action(Picasso picasso, T target, Request request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade)
    {
        this.picasso = picasso;
        this.request = request;
        // A null target gets no reference, so getTarget returns null from the start.
        this.targetReference = target == null ? null : new TargetReference<T>(this, target, picasso.referenceQueue);
        this.memoryPolicy = memoryPolicy;
        this.networkPolicy = networkPolicy;
        this.noFade = noFade;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // Without a tag the action itself serves as the tag, so each untagged action forms its own
        // group.
        this.tag = (tag != null ? tag : this);
    }

    public abstract void complete(Bitmap result, Picasso.LoadedFrom from);

    public abstract void error();

    public void cancel()
    {
        cancelled = true;
    }

    public T getTarget()
    {
        // This can also return null once the garbage collector has cleared the target.
        return targetReference == null ? null : (T)targetReference.get();
    }

    public static final class TargetReference<M> extends WeakReference<M>
    {

        public final Action action;

        public TargetReference(Action action, M referent, ReferenceQueue<? super M> q)
        {
            super(referent, q);

            this.action = action;
        }
    }
}
