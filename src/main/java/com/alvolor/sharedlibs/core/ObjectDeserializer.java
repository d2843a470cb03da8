/*
 * Lets code restore a stored object by file name through the shared KaObjectSerializer instance,
 * with no serializer reference of its own.
 */
package com.alvolor.sharedlibs.core;

import android.content.Context;

import com.alvolor.sharedlibs.utils.KaObjectSerializer;

/**
 * Static form of KaObjectSerializer.deserialize.
 */
public final class ObjectDeserializer {
    public static Object deserialize(Context context, String filename) {
        return KaObjectSerializer.getSharedInstance().deserialize(context, filename);
    }
}
