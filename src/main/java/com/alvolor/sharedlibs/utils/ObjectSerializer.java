package com.alvolor.sharedlibs.utils;

import android.content.Context;

/**
 * Writes objects to and reads them back from files of the app's storage.
 */
public interface ObjectSerializer {
    void serialize(Context context, String filename, Object object);

    Object deserialize(Context context, String filename);
}
