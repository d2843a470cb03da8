/*
 * Extracts every entry of a zip file under a destination folder, creating folders as needed. It
 * reports success or failure to an optional listener and also returns it. Any IOException,
 * including one for an entry that would land outside the folder, ends the extraction with false,
 * and files written before that point stay on disk.
 */
package com.alvolor.sharedlibs;

import com.alvolor.sharedlibs.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive into a folder and tells its listener how it went.
 */
public class ZipArchiveDecompressor {
    public interface ZipArchiveDecompressorListener {
        void zipArchiveDecompressorDidDecompress(String zipArchivePath, String destinationPath);

        void zipArchiveDecompressorDidFailToDecompress(String zipArchivePath, String destinationPath);
    }

    public ZipArchiveDecompressorListener listener;

    public boolean decompress(String zipArchivePath, String destinationPath) {
        boolean success = unzip(zipArchivePath, destinationPath);
        if (listener != null) {
            if (success) {
                listener.zipArchiveDecompressorDidDecompress(zipArchivePath, destinationPath);
            } else {
                listener.zipArchiveDecompressorDidFailToDecompress(zipArchivePath, destinationPath);
            }
        }
        return success;
    }

    private static boolean unzip(String zipArchivePath, String destinationPath) {
        File destination = new File(destinationPath);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipArchivePath))) {
            // The trailing separator makes the prefix test exact. With destination /data/out, an
            // entry resolving to /data/out2/a does not start with /data/out/ and is refused, and
            // so is an entry named ../a.
            String root = destination.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(destination, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A zip file can list a file without entries for its folders, so the parent
                // folders are made here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // read returns -1 at the end of the current entry, so each file gets only its
                    // own bytes, and the buffer is reused across entries.
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e("ZipArchiveDecompressor", "Unzipping " + zipArchivePath, e);
            return false;
        }
    }
}
