/*
 * Downloads one URL into a file and can unzip it, reporting a KaDownloadRequestState to a
 * listener. Every request posts its work onto one shared KaHandlerThread, which issues an HTTP
 * GET. The success handler writes the bytes to downloadFile through KaFileManager and, when
 * willUnzip is set, hands that file to the shared ZipArchiveDecompressManager. Set willUnzip and
 * the listener before start(), because the callbacks read those fields when the response arrives.
 */
package com.alvolor.sharedlibs;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.networking.HttpRequest;
import com.alvolor.sharedlibs.networking.HttpResponse;
import com.alvolor.sharedlibs.networking.HttpResponseHandler;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;

import java.io.File;

public class KaDownloadRequest {

    /**
     * onWriteFinished receives every outcome of a response that arrived, failures included; onFail
     * is used only when the request itself fails, always with code 0.
     */
    public interface KaDownloadRequestResultListener {
        void onWriteFinished(KaDownloadRequestState state);
        void onFail(int code, KaDownloadRequestState state);
    }

    public enum KaDownloadRequestState {
        Idle,
        Running,
        DownloadOK,
        DownloadFailed,
        WriteFailed,
        ZipFailed,
    }

    /**
     * Created by the first constructor call and shared by all later requests, so the start() work
     * of every request is queued on the same thread.
     */
    public static KaHandlerThread handlerThread;

    public final KaFileManager fileManager = new KaFileManager();
    public final String url;
    public final File targetFile;
    public final File downloadFile;
    public boolean willUnzip;
    public KaDownloadRequestResultListener resultListener;
    /**
     * Stays null until a response callback assigns it; it is set before the listener is called, so
     * the listener and getState() agree.
     */
    public KaDownloadRequestState state;

    public KaDownloadRequest(String url, File targetFile, File downloadFile) {
        if (handlerThread == null) {
            handlerThread = new KaHandlerThread("KaDownloadRequestThread");
        }
        this.url = url;
        this.targetFile = targetFile;
        this.downloadFile = downloadFile;
    }

    /**
     * Returns null before any response has been handled.
     */
    public KaDownloadRequestState getState() { return this.state; }
    public boolean isWillUnzip() { return willUnzip; }

    public void setDownloadRequestListener(KaDownloadRequestResultListener listener) {
        this.resultListener = listener;
    }

    public void setWillUnzip(boolean unzip) { this.willUnzip = unzip; }

    public void start() {
        handlerThread.doRunnable(new Runnable() {
            @Override
            public void run() {
                HttpRequest.get(url, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse response) {
                        // The three flags record how far the work got; each step runs only if the
                        // previous one passed, and the branches below map them to a single state.
                        boolean downloadPass = false;
                        boolean writePass = false;
                        boolean unzipPass = false;
                        byte[] data = response.responseData;
                        // A null or empty body counts as a failed download even though the HTTP
                        // request succeeded.
                        if (data != null && data.length > 0) {
                            downloadPass = true;

                            // KaFileManager.write(byte[], File) creates missing parent directories
                            // and replaces an existing file; it returns false if writing throws.
                            if (KaDownloadRequest.this.fileManager.write(data, KaDownloadRequest.this.downloadFile)) {
                                writePass = true;

                                if (KaDownloadRequest.this.willUnzip) {
                                    // Extracts into the directory that holds targetFile, not into
                                    // targetFile itself; the final true asks the manager to delete
                                    // the downloaded archive afterwards. Only the boolean returned
                                    // here decides unzipPass.
                                    if (ZipArchiveDecompressManager.getSharedInstance().decompress(KaDownloadRequest.this.downloadFile.getAbsolutePath(), KaDownloadRequest.this.targetFile.getParentFile().getAbsolutePath(), true)) {
                                        unzipPass = true;
                                    }
                                }
                            }
                        }

                        // Example: willUnzip true, the write succeeded and decompress returned
                        // false gives ZipFailed; with willUnzip false, a successful write alone
                        // gives DownloadOK.
                        if (downloadPass) {
                            if (writePass) {
                                if (KaDownloadRequest.this.willUnzip) {
                                    if (unzipPass) {
                                        KaDownloadRequest.this.state = KaDownloadRequestState.DownloadOK;
                                        if (KaDownloadRequest.this.resultListener != null) {
                                            KaDownloadRequest.this.resultListener.onWriteFinished(KaDownloadRequest.this.state);
                                        }
                                    }
                                    else {
                                        KaDownloadRequest.this.state = KaDownloadRequestState.ZipFailed;
                                        if (KaDownloadRequest.this.resultListener != null) {
                                            KaDownloadRequest.this.resultListener.onWriteFinished(KaDownloadRequest.this.state);
                                        }
                                    }
                                }
                                else {
                                    KaDownloadRequest.this.state = KaDownloadRequestState.DownloadOK;
                                    if (KaDownloadRequest.this.resultListener != null) {
                                        KaDownloadRequest.this.resultListener.onWriteFinished(KaDownloadRequest.this.state);
                                    }
                                }
                            }
                            else {
                                KaDownloadRequest.this.state = KaDownloadRequestState.WriteFailed;
                                if (KaDownloadRequest.this.resultListener != null) {
                                    KaDownloadRequest.this.resultListener.onWriteFinished(KaDownloadRequest.this.state);
                                }
                            }
                        }
                        else {
                            KaDownloadRequest.this.state = KaDownloadRequestState.DownloadFailed;
                            if (KaDownloadRequest.this.resultListener != null) {
                                KaDownloadRequest.this.resultListener.onWriteFinished(KaDownloadRequest.this.state);
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull HttpResponse response, Throwable exception) {
                        // A transport failure is logged and reported as DownloadFailed through
                        // onFail, with no status code.
                        Log.e("Download", exception.getMessage());
                        KaDownloadRequest.this.state = KaDownloadRequestState.DownloadFailed;
                        if (KaDownloadRequest.this.resultListener != null) {
                            KaDownloadRequest.this.resultListener.onFail(0, KaDownloadRequest.this.state);
                        }
                    }
                });
            }
        });
    }
}
