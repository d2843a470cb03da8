package com.cynovik;

import androidx.core.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * <p>Helper class for performing atomic operations on a file by creating a
 * backup file until a write has successfully completed. If the write fails
 * the backup file is restored over the original file.</p>
 */

public class AtomicFileHelper extends AtomicFile {

    private final File file;
    private final File backupFile;
    /**
     * Creates a new instance.
     *
     * @param baseName The file to write data to; the backup file is this
     *            plus ".bak".
     */
    public AtomicFileHelper(File baseName) {
        super(baseName);
        this.file = baseName;
        // The backup path is the base path plus ".bak", so "save.dat" gets "save.dat.bak".
        // startWrite, finishWrite and failWrite all depend on this name.
        this.backupFile = new File(baseName.getPath() + ".bak");
    }

    /**
     * Returns true both for a null stream and after a successful sync. It returns false only when
     * syncing the descriptor throws.
     */
    public static boolean sync(FileOutputStream stream) {
        if (stream != null) {
            try {
                stream.getFD().sync();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Call when you have failed for some reason at writing to the stream
     * returned by {@link #startWrite()}.  This syncs and closes the stream,
     * deletes the partly written file and restores the backup file over it.
     */
    @Override
    public void failWrite(FileOutputStream stream) {
        if (stream!=null) {
            // The stream is synced before it is closed so the written bytes reach storage first.
            sync(stream);
            try {
                stream.close();
                // Deleting and then renaming puts the backup back at the original path. When no
                // backup exists, the rename does nothing and the file stays deleted.
                file.delete();
                backupFile.renameTo(file);
            } catch (IOException ignored) {
              //Ignored
            }
        }
    }

    /**
     * Call when you have successfully finished writing to the stream
     * returned by {@link #startWrite()}.  This syncs and closes the stream
     * and deletes the backup file, committing the new data.
     */
    @Override
    public void finishWrite(FileOutputStream stream) {
        if (stream != null) {
            sync(stream);
            try {
                stream.close();
                // The backup is removed only after the stream has closed without error. From then
                // on the new file is the only copy.
                backupFile.delete();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Open the file for writing.  An existing file is first moved to the
     * backup file, or deleted when a backup file already exists.  Missing
     * parent directories are created.
     * <p>
     * Pass the returned stream to {@link #finishWrite(FileOutputStream)} or
     * {@link #failWrite(FileOutputStream)} when writing is done.
     *
     * @return Returns a {@link FileOutputStream} to which you can
     * write data to the file.
     *
     * @exception IOException Throws an IOException if the file can't be open.
     */
    @Override
    public FileOutputStream startWrite() throws IOException {
        // An existing backup is kept and the current file is dropped. This way the backup is
        // always the copy that failWrite restores.
        if (file.exists()) {
            if (!backupFile.exists()) {
                if (!file.renameTo(backupFile)) {
                    Objects.toString(file);
                    Objects.toString(backupFile);
                }
            } else {
                file.delete();
            }
        }

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // The first open fails when the parent directory is missing. Directories are created
            // and the open is tried once more.
            File parent = file.getParentFile();
            if (!parent.mkdirs()) {
                throw new IOException("Couldn't create directory " + file);
            }
            try {
                stream = new FileOutputStream(file);
            } catch (FileNotFoundException e2) {
                throw new IOException("Couldn't create " + file);
            }
        }
        return stream;
    }

}
