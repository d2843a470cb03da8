/*
 * Saves and loads strings, optionally AES-encrypted, in the app's internal files directory, and
 * deletes files or folders there. Two on-disk formats exist: save with isMainSaveData writes
 * "<version>;;;;;;<data>" through AtomicFileHelper, while other saves write the bare data through
 * openFileOutput. loadDataAsString strips an optional version prefix and, when a key is given,
 * uses it to choose between AES.decryptNew and AES.decryptOld. Errors are reported to KaErrorLog
 * and turned into false or null instead of being thrown.
 */
package com.alvolor.sharedlibs;

import android.content.Context;

import androidx.core.util.AtomicFile;

import com.alvolor.sharedlibs.android.lib.aes.AES;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.cynovik.AtomicFileHelper;
import com.alvolor.sharedlibs.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveFileHelper {
    /**
     * Depth-first: children are deleted before their directory, because File.delete() only removes
     * empty directories.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public static void deleteFile(Context context, String filename) {
        try {
            File rootFolder = context.getFilesDir();
            File dataFile =  new File(rootFolder, filename);
            if (!dataFile.exists()) {
                return;
            }
            // Directories are removed with all their contents; a plain file goes through
            // AtomicFile so that any backup copy beside it is deleted too.
            if (dataFile.isDirectory()) {
                deleteRecursive(dataFile);
            } else {
                AtomicFile atomicFile = new AtomicFile(dataFile);
                atomicFile.delete();
            }

        } catch (Exception e) {
            KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Deleting file: " + filename, e);
        }
    }

    /**
     * Returns null when the file is missing, its content is blank, or it is not valid JSON; only
     * the JSON parse error is logged here.
     */
    public static JSONObject loadDataAsJSONObject(Context context, String filename) {
        JSONObject result = null;

        try {
            String savedString = loadDataAsString(context,filename);

            if (savedString == null || savedString.trim().isEmpty()) {
            } else {
                result = new JSONObject(savedString);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Loading json data: " + filename, e);
        }

        return result;
    }



    public static String loadDataAsString(Context context, String filename) {
        return loadDataAsString(context, filename, null);
    }

    public static boolean save(Context context, String filename, JSONObject jsonObject) {
        return save(context, filename, jsonObject.toString());
    }

    public static String loadDataAsString(Context context, String filename, String key) {
        String result = "";
        try {
            File rootFolder = context.getFilesDir();
            File dataFile = new File(rootFolder, filename);
            // If only the ".bak" copy exists, it is renamed to the data file name before reading;
            // the result of the rename is not checked.
            File backupDataFile = new File(dataFile.getPath() + ".bak");

            if (!dataFile.exists()) {
                if (!backupDataFile.exists()) {
                    return null;
                } else {
                    File fileToRenameTo = dataFile;
                    File fileToRenameFrom = backupDataFile;
                    //noinspection ResultOfMethodCallIgnored
                    fileToRenameFrom.renameTo(fileToRenameTo);

                }
            }

            AtomicFile atomicFile = new AtomicFile(dataFile);
            byte[] bytesSerialized = atomicFile.readFully();
            result = new String(bytesSerialized);
        } catch (IOException e){
            KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Loading string data: " + filename, e);
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            // Other exceptions are logged without returning; result is still "", which the final
            // check turns into null when no key is set.
            KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error(!IOException)", "Loading string data: " + filename, e);
            e.printStackTrace();
        }

        // An optional "<version>;;;;;;" prefix selects the decryption scheme
        long secretVersion = 0;
        // Example: "7;;;;;;abc" gives secretVersion 7 and result "abc". A prefix that is not a
        // number leaves secretVersion at 0 but is still stripped; adding 6 skips the separator's
        // length.
        int index = result.indexOf(";;;;;;");
        if (index >= 0) {
            try {
                String versionString = result.substring(0, index);
                secretVersion = Long.parseLong(versionString);
            } catch (Exception e) {
            }
            index += 6;

            result = result.substring(index);
        } else {
            secretVersion = 0;
        }

        // With a null key the stored text is returned as it is, so encrypted data comes back still
        // encrypted.
        if (key != null) {
            String secret = key;

            // A positive version, as written by main saves, selects decryptNew; data with no
            // prefix or with version 0, as written by the other save path, selects decryptOld.
            if (secretVersion > 0) {
                try {
                    result = AES.decryptNew(secret, result);
                } catch (Exception e) {
                    Log.e("SFH", "ERROR LOADING NEW", e);
                    KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Decrypting data: " + filename, e);
                    return null;
                }
            } else {
                try {
                    result = AES.decryptOld(secret, result);
                } catch (Exception e) {
                    Log.e("SFH", "ERROR LOADING OLD", e);
                    KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Decrypting data: " + filename, e);
                    return null;
                }
            }
        }
        // An empty file or an empty decrypted result is reported as null, the same as a missing
        // file.
        if ("".equals(result)) {
            return null;
        } else {
            return result;
        }
    }

    public static boolean save(Context context, String filename, String stringToSave) {
        return save(context, filename, stringToSave, null);
    }

    public static boolean save(Context context, String filename, String stringToSave, String secret) {
        return save(context, filename, stringToSave, secret, false);
    }

    /**
     * synchronized on the class, so concurrent saves of any file run one at a time; loads are not
     * synchronized.
     */
    static public synchronized boolean save(Context context, String filename, String stringToSave, String secret, boolean isMainSaveData) {
        if (filename == null) {
            return false;
        }

        if (stringToSave == null) {
            return false;
        }
        String header = ";;;;;;";
        String writeString = stringToSave;
        if (secret != null) {
            try {
                // The header below is written in plain text before the data, whether or not the
                // data was encrypted.
                writeString = AES.encrypt(secret, writeString);
            }
            catch (Exception e) {
                e.printStackTrace();
                KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Encrypting data: " + filename, e);
                return false;
            }
        }

        if (isMainSaveData) {
            File rootFolder = context.getFilesDir();
            File dataFile = new File(rootFolder, filename);

            AtomicFileHelper atomicFile = new AtomicFileHelper(dataFile);
            FileOutputStream stream = null;
            try {
                // Written as the version prefix; because it is greater than 0, loadDataAsString
                // uses decryptNew for this file.
                long secretVersion = 10600002;
                String fileContents = "" + secretVersion + header + writeString;
                stream = atomicFile.startWrite();
                stream.write(fileContents.getBytes());
                atomicFile.finishWrite(stream);
            } catch (IOException e) {
                // Both caught failures abandon the write through failWrite and return false, so
                // finishWrite only runs after all bytes were written.
                atomicFile.failWrite(stream);
                e.printStackTrace();
                KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "IOException during atomic saving: " + filename, e);
                return false;
            } catch (NullPointerException e) {
                atomicFile.failWrite(stream);
                e.printStackTrace();
                KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper Error", "Null pointer during atomic saving: " + filename, e);
                return false;
            }

        } else {

            // The old file is deleted first, so a failure between here and the write leaves no
            // file; this path writes no header and keeps no backup.
            context.deleteFile(filename);
            FileOutputStream stream = null;
            try {
                stream = context.openFileOutput(filename, Context.MODE_PRIVATE);
                stream.write(writeString.getBytes());
                stream.flush();
                stream.close();
            } catch (IOException e) {
                KaErrorLog.getSharedInstance().logExceptionStack("SaveFileHelper  Error", "not atomic error", e);
                e.printStackTrace();
                return false;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        return true;
    }

}
