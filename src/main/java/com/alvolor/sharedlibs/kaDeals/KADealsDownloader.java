/*
 * Starts one download for a KADealsDownloadable, taking the URL and the final and temporary file
 * paths from it, and asks for the result to be unzipped.
 */
package com.alvolor.sharedlibs.kaDeals;

import android.content.Context;

import com.alvolor.sharedlibs.KaDownloadRequest;

import java.io.File;

public class KADealsDownloader {

    public interface KaDealsDownloadResultListener {
        public void onAssetDownloaded(String assetClassName);
        public void onAssetFailed(String assetClassName);
    }

    public static void download(KADealsDownloadable data, Context activityContext, final KaDealsDownloadResultListener listener, final boolean notifyOnFailure, final String assetKey) {
        String url = data.downloadableURL();
        File dest = new File(data.downloadableDestination(activityContext));
        File tempDest = new File(data.downloadableTempDestination(activityContext));

        KaDownloadRequest request = new KaDownloadRequest(url, dest, tempDest);
        request.setDownloadRequestListener(new KaDownloadRequest.KaDownloadRequestResultListener() {
            @Override
            public void onWriteFinished(KaDownloadRequest.KaDownloadRequestState state) {
                // Success reports assetKey, not the URL or path, so callers match results by the
                // key they passed in.
                listener.onAssetDownloaded(assetKey);
            }

            @Override
            public void onFail(int code, KaDownloadRequest.KaDownloadRequestState state) {
                // When notifyOnFailure is false a failure is silent, and the failure code is never
                // passed on.
                if (notifyOnFailure) {
                    listener.onAssetFailed(assetKey);
                }
            }
        });
        request.setWillUnzip(true);
        request.start();
    }
}
