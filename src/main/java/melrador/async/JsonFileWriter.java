/*
 * Callable that writes value as JSON to fileName through FileSystem.tryWriteJson, returning TRUE
 * when that call returns and FALSE when it throws anything.
 */
package melrador.async;

import com.cynovik.FileSystem;

import java.util.concurrent.Callable;

public final class JsonFileWriter implements Callable {
    public final String fileName;
    public final Object value;

    public JsonFileWriter(String fileName, Object value) {
        this.fileName = fileName;
        this.value = value;
    }

    @Override
    public final Object call() {
        try {
            FileSystem.tryWriteJson(fileName, value);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
