/*
 * Describes one banner ad entry read from JSON and gives the download URL and storage paths for
 * its asset. KADealsConfigs builds this class for the "bannerad" array, so every entry that
 * survives filtering has a setId equal to the app name. Paths sit in a "bannerad" folder under the
 * internal root, and assets are staged in the shared "temp" folder.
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

public class KaDealsBannerAdsConfig extends KADealsConfig implements KADealsDownloadable {

    public static final String KADEALS_BANNER_IMAGE_NAME = "bannerImageName";

    public String setId;
    public String bundleId;
    public String appLink;
    public String fileName;
    public int order;

    public KaFileManager fileManager;

    //--------------------------------------------------------------------------------------------------//
    // KADealsDownloadable
    //--------------------------------------------------------------------------------------------------//
    @Override
    public String downloadableURL() {
        String urlString = null;
        try {
            // A null dataLink maps to an empty URL instead of a NullPointerException from decode.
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
        final String dirName =this.downloadablekey();
        String directory = rootPath + File.separator + dirName;
        // For example, root R and fileName banner.png give R/bannerad/banner.png.
        File file = new File(directory, fileName);
        return file.getPath();
    }

    @Override
    public String downloadableTempDestination(Context activityContext) {
        String rootPath = fileManager.getInternalRootDir(activityContext);
        String directory = rootPath + File.separator + "temp";
        File file = new File(directory, fileName);
        return file.getPath();
    }

    @Override
    public String downloadableUnZippedFolderDestination(Context activityContext) {
        String zipPath = downloadableDestination(activityContext);
        int lastIndex = zipPath.lastIndexOf(".");
        // Strips from the last dot of the path, so R/bannerad/b.zip becomes R/bannerad/b; a path
        // without a dot makes substring throw.
        return zipPath.substring(0, lastIndex);
    }

    @Override
    public String downloadablekey() {
        // Matches the "bannerad" key KADealsConfigs uses, so the folder name and the config type
        // name are the same string.
        return "bannerad";
    }
    //--------------------------------------------------------------------------------------------------//

    @Override
    public void initWithData(JSONObject object) {
        super.initWithData(object);
        // Created here rather than at declaration, so the path methods need initWithData to have
        // run first.
        fileManager = new KaFileManager();
        if (object != null) {
            try {
                // A missing or mistyped key throws, so KADealsConfigs leaves the entry out of
                // its list. fileName relies on dataLink being read first.
                setId = object.getString("setID");
                bundleId = object.getString("bundleid");
                appLink = object.getString("appLink");
                dataLink = object.getString("dataLink");
                // order is read as an int, so a non-numeric value throws just as a missing key
                // does.
                order = object.getInt("order");
                fileName = getFileName();
            } catch (JSONException e) {
                Log.printStackTrace(e);
                throw new IllegalArgumentException(e);
            }
        }
    }
}
