/*
 * Callable that writes value to fileName in the given charset through FileSystem.tryWriteObject,
 * returning TRUE when that call returns and FALSE when it throws.
 */
package melrador.async;

import com.cynovik.FileSystem;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObjectFileWriter implements Callable {
    public final String fileName;
    public final Object value;
    /**
     * Passed straight to tryWriteObject; this class neither reads nor sets it, so any result it
     * carries comes from that call.
     */
    public final AtomicBoolean writeSucceeded;
    public final Charset charset;

    public ObjectFileWriter(String fileName, Object value, AtomicBoolean writeSucceeded,
                            Charset charset) {
        this.fileName = fileName;
        this.value = value;
        this.writeSucceeded = writeSucceeded;
        this.charset = charset;
    }

    @Override
    public final Object call() {
        try {
            FileSystem.tryWriteObject(fileName, value, writeSucceeded, charset);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
