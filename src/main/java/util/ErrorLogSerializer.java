package util;

import android.content.Context;

/**
 * Stores and reads back the error logger's lists under a file name.
 */
public interface ErrorLogSerializer {
    Object loadObject(Context context, String fileName);

    void saveObject(Context context, String fileName, Object object);
}
