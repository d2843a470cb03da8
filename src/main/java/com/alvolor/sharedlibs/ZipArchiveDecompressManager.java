/*
 * Queues zip extractions keyed by archive path and runs them through one ZipArchiveDecompressor,
 * whose success and failure callbacks both finish the current item and start the next. When both a
 * context and an ObjectSerializer are set, the queue is saved to
 * "ZipArchiveDecompressManagerQueued.sav" after each change. It is reloaded by whichever setter
 * supplies the second of the two, so pending extractions resume after a restart.
 */
package com.alvolor.sharedlibs;

import android.content.Context;

import com.alvolor.sharedlibs.utils.ObjectSerializer;

import java.io.File;
import java.util.HashMap;

public class ZipArchiveDecompressManager implements ZipArchiveDecompressor.ZipArchiveDecompressorListener
{
    /**
     * Created lazily by getSharedInstance() without locking.
     */
    public static ZipArchiveDecompressManager sharedInstance = null;
    public ZipArchiveDecompressor decompressor;

    public Context context;
    public ObjectSerializer serializer;

    public boolean busy;
    /**
     * Maps each archive path to a map holding zipArchivePath, destinationPath and
     * deleteAfterDecompress, all stored as strings.
     */
    public HashMap<String, HashMap<String, String>> queue;

    public ZipArchiveDecompressManager()
    {
        context = null;
        serializer = null;

        decompressor = null;

        busy = false;
        queue = new HashMap<String, HashMap<String, String>>();

        decompressor = new ZipArchiveDecompressor();
        decompressor.listener = this;
    }

    public static ZipArchiveDecompressManager getSharedInstance()
    {
        if(sharedInstance == null)
        {
            sharedInstance = new ZipArchiveDecompressManager();
        }
        return sharedInstance;
    }

    public final void decompressNext()
    {
        if(busy)
        {
            return;
        }

        if(queue.size() < 1)
        {
            return;
        }

        HashMap<String, String> item;
        String zipArchivePath;
        String destinationPath;

        busy = true;

        // HashMap order is unspecified, so any queued entry may be picked, not necessarily the
        // oldest.
        item = queue.values().iterator().next();

        zipArchivePath = item.get("zipArchivePath");
        destinationPath = item.get("destinationPath");

        decompressor.decompress(zipArchivePath, destinationPath);
    }

    public final void onArchiveFinished(String archivePath)
    {
        boolean deleteAfterDecompress;
        HashMap<String, String> item = queue.get(archivePath);

        // Callbacks for paths not in the queue return here, leaving busy unchanged.
        if(item == null)
        {
            return;
        }


        // Parsed from the "true" or "false" text written in decompress(); a missing entry parses
        // as false.
        deleteAfterDecompress = Boolean.valueOf(item.get("deleteAfterDecompress"));
        if(deleteAfterDecompress)
        {
            File zip = new File(archivePath);
            zip.delete();
        }

        queue.remove(archivePath);
        if((context != null) && (serializer != null))
        {
            serializer.serialize(context, "ZipArchiveDecompressManagerQueued.sav", queue);
        }
        busy = false;
        decompressNext();
    }

    public final void restoreQueue()
    {
        if((context == null) || (serializer == null))
        {
            return;
        }

        Object queued = serializer.deserialize(context, "ZipArchiveDecompressManagerQueued.sav");
        if((queued == null) || !(queued instanceof HashMap))
        {
            return;
        }

        HashMap casted = (HashMap)queued;
        // The restored map replaces the in-memory queue only if it is non-empty and its first
        // value is itself a HashMap.
        if((casted.size() < 1) || !(casted.values().iterator().next() instanceof HashMap))
        {
            return;
        }

        queue = casted;
        decompressNext();
    }

    public boolean decompress(String zipArchivePath, String destinationPath, Boolean deleteAfterDecompress)
    {
        // A path already queued is not added again, but the decompressor is still called for it;
        // the call does not check busy and returns the decompressor's result.
        if(!queue.containsKey(zipArchivePath))
        {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("zipArchivePath", zipArchivePath);
            item.put("destinationPath", destinationPath);
            item.put("deleteAfterDecompress", deleteAfterDecompress.toString());
            queue.put(zipArchivePath, item);
            if((context != null) && (serializer != null))
            {
                serializer.serialize(context, "ZipArchiveDecompressManagerQueued.sav", queue);
            }
        }
        return decompressor.decompress(zipArchivePath, destinationPath);
    }

    public void setContext(Context newContext)
    {
        context = newContext;
        restoreQueue();
    }
    public void setSerializer(ObjectSerializer newSerializer)
    {
        serializer = newSerializer;
        restoreQueue();
    }

    @Override
    public void zipArchiveDecompressorDidDecompress(String zipArchivePath, String destinationPath)
    {
        onArchiveFinished(zipArchivePath);
    }

    /**
     * Failure is handled like success: the entry leaves the queue and, if requested, the zip is
     * deleted.
     */
    @Override
    public void zipArchiveDecompressorDidFailToDecompress(String zipArchivePath, String destinationPath)
    {
        onArchiveFinished(zipArchivePath);
    }
}
