package com.alvolor.sharedlibs;

import android.content.Context;
import android.os.Environment;

import com.alvolor.sharedlibs.utils.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * @Description: KaFileManager allow the developper to access to all the store files (internal / external Files) to save (text and binary)
 */
public class
KaFileManager
{
    public enum FilePermission
    {
        /**
         * Private resolves to the app's external files directory, Public to the shared external
         * storage root.
         */
        Private,
        Public
    }

    public enum FileStorage
    {
        Internal,
        External
    }
    /**
     * Check if external file system is available (writing).
     * @return True when the external storage is mounted
     */
    public boolean isExternalStorageWritable()
    {
        // Only MEDIA_MOUNTED counts as writable; a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }

    /**
     * Check if external file system is available (reading).
     * @return True when the external storage is mounted, read-only or not
     */
    public boolean isExternalStorageReadable()
    {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        {
            return true;
        }
        return false;
    }

    /**
     * return the root directory where the file can be stores.
     *
     * @param context       Application context.
     * @param permission    Sets the permission for the write files (Public / Private)
     * @return              Root directory
     */
    public String getExternalRootDir(Context context, FilePermission permission)
    {
        String root = null;
        // Returns null when external storage is not writable, so callers must check before
        // appending a subpath.
        if(isExternalStorageWritable() == false)
        {
            return null;
        }

        if(permission == FilePermission.Private)
        {
            root = context.getExternalFilesDir(null).toString();
        }
        else if(permission == FilePermission.Public)
        {
            root = Environment.getExternalStorageDirectory().toString();
        }

        return root;
    }

    /**
     * return the root directory where the file can be stores.
     *
     * @param context       Application context.
     * @return              Root directory
     */
    public String getInternalRootDir(Context context)
    {
        return context.getFilesDir().toString();
    }


    /**
     * Get the available storage dir for the App.
     * @param context   The application context.
     * @param permission    The permissions to the users (Public / Private)
     * @return      The File object with the directory
     */
    public File getAvailableStorageDir(Context context, FilePermission permission)
    {
        // Falls back to the internal files directory when external storage is not writable or the
        // private external directory is null. Public never falls back once external storage is
        // writable.
        File dir;
        if(isExternalStorageWritable())
        {
            if(permission == FilePermission.Private)
            {
                dir = context.getExternalFilesDir(null);
                if(dir != null) return dir;
            }
            else if (permission == FilePermission.Public)
            {
                dir = Environment.getExternalStorageDirectory();
                return dir;
            }
        }

        dir = context.getFilesDir();
        return dir;
    }


    /**
     * Create a given byte buffer and writes to a specific file
     * @param   data        The data to write on the file
     * @param   directory   The directory where the file will be stored
     * @param   filename    The name of the file to write on
     * @return              True when the file has been written
     */
    public boolean write(byte[] data, String directory, String filename)
    {
        File directoryHandle;
        FileOutputStream fileOutputStream = null;
        Exception exception = null;
        File file ;
        boolean result;

        if ((directory == null) || (filename == null))
        {
            return false;
        }
        directoryHandle = new File(directory);

        // Missing directories, parents included, are created; if creation fails, false is returned
        // before anything is written.
        if (!directoryHandle.exists() && !directoryHandle.mkdirs())
        {
            return false;
        }

        file = new File(directoryHandle, filename);
        // The old file is removed before writing, so if the write then fails the previous contents
        // are gone.
        if (file.exists())
        {
            file.delete();
        }

        try
        {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
        }
        catch (Exception e)
        {
            exception = e;
        }
        finally
        {
            if(fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                }
                catch (Exception e)
                {
                    // A close failure also counts as failure and replaces any earlier write
                    // exception. The result is true only when neither step threw.
                    exception = e;
                }
            }
        }

        result = exception == null;
        return result;
    }

    /**
     * Reads a given file as a sequence of bytes
     * @param   directory   The directory where the file will be stored
     * @param   filename    The name of the file to write on
     * @return  The byte array bytes loaded.
     */
    public byte[] read(String directory, String filename)
    {
        byte[] bytes = null;
        File file = new File(directory, filename);
        if (!file.exists())
        {
            return null;
        }

        try
        {
            // The whole file is read into one array sized by its current length.
            bytes = new byte[(int)file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file)))
            {
                in.readFully(bytes);
            }
        }
        catch (Exception e)
        {
            // On a read error the already allocated array is still returned, not null. Null means
            // only that the file did not exist.
            com.alvolor.sharedlibs.utils.Log.printStackTrace(e);
        }

        return bytes;
    }

    /**
     * Create a given byte buffer and writes to a specific file
     * @param   contextApp  The Activity context
     * @param   data        The data to write on the file
     * @param   subpath     The sub-directory where the file will be stored (Could be null for the root)
     * @param   perimission Set file permissions (Public / Private)
     * @param   filename    The name of the file to write on
     * @return              True when the file has been written
     */
    public boolean writeOnExternal(Context contextApp, byte[] data, String subpath, FilePermission perimission,  String filename)
    {
        if (isExternalStorageWritable() == false)
        {
            return false;
        }

        String path = getExternalRootDir(contextApp, perimission);
        if(subpath != null)
        {
            // A null subpath means the root directory itself; otherwise it is joined with the
            // platform separator.
            path += File.separator + subpath;
        }

        return write(data, path, filename);
    }

    /**
     * Reads a given file as a sequence of bytes
     * @param   subpath     The sub-directory where the file will be stored (Could be null for the root)
     * @param   perimission Set file permissions (Public / Private)
     * @return  The byte array bytes loaded.
     */
    public byte[] readFromExternal(Context contextApp, String subpath, FilePermission perimission,  String filename)
    {
        // Reading also requires the writable state, so a read-only mount returns null.
        if (isExternalStorageWritable() == false)
        {
            return null;
        }

        String path = getExternalRootDir(contextApp, perimission);
        if(subpath != null)
        {
            path += File.separator + subpath;
        }

        return read(path, filename);
    }

    public boolean deleteFromExternal(Context contextApp, String subpath, FilePermission perimission,  String filename)
    {
        if (isExternalStorageWritable() == false)
        {
            return false;
        }

        String path = getExternalRootDir(contextApp, perimission);
        if(subpath != null)
        {
            path += File.separator + subpath;
        }

        return delete(path, filename);
    }

    /**
     * Create a given byte buffer and writes to a specific file
     * @param   contextApp  The Activity context
     * @param   data        The data to write on the file
     * @param   subpath     The sub-directory where the file will be stored (Could be null for the root)
     * @param   filename    The name of the file to write on
     * @return              True when the file has been written
     */
    public boolean writeOnInternal(Context contextApp, byte[] data, String subpath, String filename)
    {
        File internalFiles = contextApp.getFilesDir();
        String path = internalFiles.toString().toString();
        if(subpath != null)
        {
            // Same layout as readFromInternal and deleteFromInternal, so a file written here is
            // found by those with the same subpath and filename.
            path = internalFiles.toString() + File.separator + subpath;
        }

        return write(data, path, filename);
    }

    /**
     * Reads a given file as a sequence of bytes
     * @param   subpath     The sub-directory where the file will be stored (Could be null for the root)
     * @return  The byte array bytes loaded.
     */
    public byte[] readFromInternal(Context contextApp, String subpath,  String filename)
    {
        String path = contextApp.getFilesDir ().toString();
        if(subpath != null)
        {
            path += File.separator + subpath;
        }

        return read(path, filename);
    }

    /**
     * Deletes a specific file
     * @param   directory   The directory where the file is stored
     * @param   filename    The name of the file to delete
     * @return  True when the file was deleted.
     */
    public boolean delete(String directory, String filename)
    {
        File file = new File(directory, filename);
        if (file.exists())
        {
            // False covers both an absent file and a failed deletion.
            return file.delete();
        }

        return false;
    }

    /**
     * Deletes a specific file
     * @param   contextApp  The Activity context
     * @param   subpath     The sub-directory where the file is stored (Could be null for the root)
     * @param   filename    The name of the file to delete
     * @return  True when the file was deleted.
     */
    public boolean deleteFromInternal(Context contextApp, String subpath,  String filename)
    {
        String path = contextApp.getFilesDir ().toString();
        if(subpath != null)
        {
            path += File.separator + subpath;
        }

        return delete(path, filename);
    }

    /**
     * Copies every byte of from into to, truncating to first; from is left in place.
     */
    public void move(File from, File to) throws IOException
    {
        try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to))
        {
            FileChannel iC = in.getChannel(), oC = out.getChannel();
            iC.transferTo(0, iC.size(), oC);
        }
    }
    /**
     * Missing parent directories are created; an existing target is removed only when its parent
     * already existed. Returns true only if open, write and close all succeed, and any failure is
     * logged.
     */
    public boolean write(byte[] data, File file)
    {
        if (file.getParentFile().exists())
        {
            if(file.exists())
            {
                file.delete();
            }
        }
        else
        {
            file.getParentFile().mkdirs();
        }

        try
        {
            try (OutputStream outputStream = new FileOutputStream(file))
            {
                outputStream.write(data);
            }

            return true;
        }
        catch (Exception e)
        {
            Log.v("kaFileManager", "Error writing file", e);
            return false;
        }

    }
}
