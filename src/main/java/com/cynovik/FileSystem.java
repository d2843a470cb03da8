package com.cynovik;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes JSON files. Relative paths are taken from the app's files folder.
 */
public class FileSystem {
    public static Context context;

    public static void setContext(Context context) {
        FileSystem.context = context;
    }

    public static File resolve(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }

    /**
     * Files in the folder, or none when the folder does not exist.
     */
    public static File[] getFiles(String folder) {
        File[] files = resolve(folder).listFiles();
        return files != null ? files : new File[0];
    }

    public static boolean tryWriteJson(String path, Object value) {
        AtomicBoolean written = new AtomicBoolean();
        tryWriteObject(path, value, written, JsonAuthority.ENCODING);
        return written.get();
    }

    /**
     * Writes the value as JSON, replacing the file whole or not at all; written tells which.
     */
    public static void tryWriteObject(String path, Object value, AtomicBoolean written, Charset charset) {
        AtomicFileHelper file = new AtomicFileHelper(resolve(path));
        FileOutputStream stream = null;
        try {
            stream = file.startWrite();
            stream.write(GsonUtility.gson.toJson(value).getBytes(charset));
            file.finishWrite(stream);
            written.set(true);
        } catch (IOException e) {
            file.failWrite(stream);
            written.set(false);
        }
    }

    /**
     * The JSON in the file as the given type (plain lists and maps without one), or null when it
     * can't be read.
     */
    public static Object tryReadJSON(String path, Type type) {
        try {
            String json = new String(new AtomicFileHelper(resolve(path)).readFully(), JsonAuthority.ENCODING);
            return GsonUtility.gson.fromJson(json, type != null ? type : Object.class);
        } catch (Exception e) {
            return null;
        }
    }
}
