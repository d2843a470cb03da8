/*
 * Writes a list of strings to a private app file using Java object serialization, replacing any
 * earlier file, and returns true only if no IOException occurs.
 */
package com.alvolor.sharedlibs.kaErrorLog;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class KaErrorLogSerializer {
    // Return true on success.
    public static boolean serialize(Context context, String filename, ArrayList<String> errorLogs) {
        boolean isSuccess = false;

        try {
            // Deleting first means a failed write leaves no earlier list in place.
            context.deleteFile(filename);

            // Try-with-resources closes the file stream even if the write throws.
            try (FileOutputStream fileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)) {

                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);

                objectOutputStream.writeObject(errorLogs);
                objectOutputStream.flush();
                objectOutputStream.close();
            }

            isSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }
}
