package com.alvolor.sharedlibs.kaDeals;

import android.content.Context;

/**
 * A deal asset that can be downloaded as a zip archive and unpacked to a folder.
 */
public interface KADealsDownloadable {
    String downloadableURL();

    String downloadableDestination(Context activityContext);

    String downloadableTempDestination(Context activityContext);

    String downloadableUnZippedFolderDestination(Context activityContext);

    String downloadablekey();
}
