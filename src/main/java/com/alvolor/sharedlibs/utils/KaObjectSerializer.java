/*
 * Each method resolves the filename against context.getFilesDir() and goes through AtomicFile, so
 * a write lands whole or not at all, and a read sees the last finished write. The one shared
 * instance is created lazily, and both methods synchronize on it, so within that instance only one
 * serialize or deserialize runs at a time.
 */
package com.alvolor.sharedlibs.utils;

import android.content.Context;

import androidx.core.util.AtomicFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization to files under the app's files directory, written atomically. Failures are
 * logged; a file that is missing or can't be read gives null.
 */
public class KaObjectSerializer implements ObjectSerializer {
    private static KaObjectSerializer sharedInstance;

    /**
     * Lazy creation under the class lock gives concurrent first callers the same instance.
     */
    public static synchronized KaObjectSerializer getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new KaObjectSerializer();
        }
        return sharedInstance;
    }

    @Override
    public synchronized void serialize(Context context, String filename, Object object) {
        AtomicFile file = new AtomicFile(new File(context.getFilesDir(), filename));
        FileOutputStream stream = null;
        try {
            stream = file.startWrite();
            ObjectOutputStream out = new ObjectOutputStream(stream);
            out.writeObject(object);
            out.flush();
            // Commits the write; until here the existing file is left as it was.
            file.finishWrite(stream);
        } catch (Exception e) {
            // The stream is null when startWrite itself threw, and then there is no pending write
            // to roll back.
            if (stream != null) {
                file.failWrite(stream);
            }
            Log.e("KaObjectSerializer", "Serializing " + filename, e);
        }
    }

    @Override
    public synchronized Object deserialize(Context context, String filename) {
        AtomicFile file = new AtomicFile(new File(context.getFilesDir(), filename));
        // A missing file gives null without logging, unlike a read that fails.
        if (!file.getBaseFile().exists()) {
            return null;
        }
        // The whole file is read into memory first; corrupt data or a changed class ends in the
        // catch below and gives null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(file.readFully()))) {
            return in.readObject();
        } catch (Exception e) {
            Log.e("KaObjectSerializer", "Deserializing " + filename, e);
            return null;
        }
    }
}
