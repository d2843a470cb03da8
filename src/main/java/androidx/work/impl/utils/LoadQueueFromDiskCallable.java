/*
 * Reads the log batches stored on disk for a queue and delivers each one back to that queue,
 * returning whether the file listing worked. Each file under the queue's name is read as a JSON
 * list. A readable batch is passed to receiveBatch through PhoenixThread.execute and its file is
 * then deleted. A file that reads as null is deleted without delivery.
 */
package androidx.work.impl.utils;

import com.cynovik.FileSystem;
import com.cynovik.Konsole;
import com.miterix.LogQueue;
import com.miterix.PhoenixThread;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of several unrelated tasks, chosen by the kind given at construction.
public final class LoadQueueFromDiskCallable implements Callable {
    /**
     * Selects the branch in call(); the build tool's library cases are cut, so every value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;

    public LoadQueueFromDiskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean loaded;
        switch (this.kind) {
            default:
                LogQueue logQueue = (LogQueue) this.target;
                // Throws NullPointerException for a null target; this happens outside the try, so
                // it is not turned into a false result.
                logQueue.getClass();
                try {
                    File[] files = FileSystem.getFiles(logQueue.queueName);
                    // Any exception from the listing or from this line is caught by the outer
                    // handler, and the result is false.
                    Konsole.d("LogQueue", "LOAD FROM DISK ROUTINE : files:" + files.length);
                    for (File file : files) {
                        try {
                            file.getName();
                            file.getName();
                            // The cast requires the stored JSON to read back as an ArrayList; any
                            // other type throws ClassCastException, which the per-file handler
                            // logs.
                            ArrayList batch = (ArrayList) FileSystem.tryReadJSON(file.getPath(), null);
                            if (batch == null) {
                                Konsole.d("LogQueue", "LOAD FROM DISK ROUTINE : NULL LIST");
                                file.delete();
                            } else {
                                PhoenixThread.execute(() -> logQueue.receiveBatch(batch));
                                // The file is deleted right after delivery is scheduled, so the
                                // batch cannot be reread from disk even if receiveBatch fails
                                // later.
                                file.delete();
                                batch.size();
                                file.getName();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            file.getName();
                            // A failing file is logged and the loop moves on to the next one; if
                            // the read itself failed, the file is not deleted.
                            Konsole.e("LogQueue", "load error : " + e.getMessage(), e);
                        }
                    }
                    // True means only that the listing succeeded, even when some files failed on
                    // their own.
                    loaded = true;
                } catch (Exception listError) {
                    listError.getMessage();
                    listError.getMessage();
                    loaded = false;
                }
                return Boolean.valueOf(loaded);
        }
    }
}
