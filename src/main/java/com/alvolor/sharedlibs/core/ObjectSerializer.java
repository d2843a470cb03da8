/*
 * Lets code store an object under a file name through the shared KaObjectSerializer instance.
 */
package com.alvolor.sharedlibs.core;

import android.content.Context;

import com.alvolor.sharedlibs.utils.KaObjectSerializer;

/**
 * Static form of KaObjectSerializer.serialize.
 */
public final class ObjectSerializer {
    public static void serialize(Context context, Object object, String filename) {
        // The shared serializer takes the filename before the object, the reverse of this method's
        // parameter order.
        KaObjectSerializer.getSharedInstance().serialize(context, filename, object);
    }
}
