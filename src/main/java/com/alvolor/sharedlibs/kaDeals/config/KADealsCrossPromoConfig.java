/*
 * Describes one cross-promotion entry read from JSON and tells the downloader where its asset
 * comes from and where it is stored. initWithData must run before the path methods, since it
 * creates fileManager and sets fileName from dataLink. Files land in a "crosspromo" folder under
 * the internal root and are staged first in a "temp" folder.
 */
package com.alvolor.sharedlibs.kaDeals.config;

import android.content.Context;

import com.alvolor.sharedlibs.KaFileManager;
import com.alvolor.sharedlibs.kaDeals.KADealsDownloadable;
import com.alvolor.sharedlibs.utils.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class KADealsCrossPromoConfig extends KADealsConfig implements KADealsDownloadable {

    public String appName;
    /**
     * This is the flag that availableCrossPromo and availablePopupCrossPromos in KADealsConfigs
     * filter on.
     */
    public boolean enablePopup;
    public boolean enableNative;
    public boolean enableForIAP;
    public int reward;
    public int minLevel;
    public boolean verifyDL;
    public String keyword;
    public String bundleId;
    public String appLink;
    public String iconLink;
    public String fileName;
    public KaFileManager fileManager;
    public int maxCompletePerDay;

    public boolean canShow = false;

    //--------------------------------------------------------------------------------------------------//
    // KADealsDownloadable
    //--------------------------------------------------------------------------------------------------//
    @Override
    public String downloadableURL() {
        String urlString = null;
        try {
            // A null dataLink gives an empty string; otherwise percent-escapes are decoded, so %20
            // becomes a space.
            urlString = dataLink == null ? "" : URLDecoder.decode(dataLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.printStackTrace(e);
            urlString = "";
        }
        return urlString;
    }

    @Override
    public String downloadableDestination(Context activityContext) {
        String rootPath = fileManager.getInternalRootDir(activityContext);
        final String dirName = downloadablekey();
        // For example, root R and fileName pack.zip give R/crosspromo/pack.zip.
        String directory = rootPath + File.separator + dirName;
        File file = new File(directory, fileName);
        return file.getPath();
    }

    @Override
    public String downloadableTempDestination(Context activityContext) {
        String rootPath = fileManager.getInternalRootDir(activityContext);
        // The temp folder is shared by every config type, so same-named files from different types
        // land on the same temp path.
        String directory = rootPath + File.separator + "temp";
        File file = new File(directory, this.fileName);
        return file.getPath();
    }

    @Override
    public String downloadablekey() {
        return "crosspromo";
    }

    @Override
    public String downloadableUnZippedFolderDestination(Context activityContext) {
        String zipPath = downloadableDestination(activityContext);
        int lastIndex = zipPath.lastIndexOf(".");
        // Cuts at the last dot of the full path, so R/crosspromo/pack.zip becomes
        // R/crosspromo/pack; a path with no dot makes lastIndexOf return -1 and substring throw.
        return zipPath.substring(0, lastIndex);
    }
    //--------------------------------------------------------------------------------------------------//

    @Override
    public void initWithData(JSONObject object) {
        super.initWithData(object);
        // fileManager is created even for a null object, which leaves every JSON-backed field at
        // its default.
        fileManager = new KaFileManager();
        if (object != null) {
            // Int flags are true only when they equal 1. A missing or mistyped key throws, so
            // the entry is left out of use, as KADealsConfigs leaves it out of its list.
            try {
                appName = object.getString("appName");
                enableForIAP = object.getInt("enableForIAP") == 1;
                enablePopup = object.getInt("enablePopup") == 1;
                enableNative = object.getInt("enableNative") == 1;
                reward = object.getInt("reward");
                minLevel = object.getInt("minLevel");
                verifyDL = object.getInt("verifyDL") == 1;
                keyword = object.getString("keyword");
                // The JSON key is lowercase "bundleid" while the field is bundleId;
                // configWithBundleId compares against this value.
                bundleId = object.getString("bundleid");
                appLink = object.getString("appLink");
                iconLink = object.getString("iconLink");
                dataLink = object.getString("dataLink");
                maxCompletePerDay = object.getInt("maxCompletePerDay");
                // Must follow the dataLink read, since getFileName parses dataLink.
                fileName = getFileName();
            } catch (JSONException e) {
                Log.printStackTrace(e);
                throw new IllegalArgumentException(e);
            }
        }
    }
}
