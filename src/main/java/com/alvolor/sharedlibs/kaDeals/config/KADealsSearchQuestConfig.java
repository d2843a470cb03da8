/*
 * Describes one search-quest entry read from JSON, with a quest title and an enableQuest flag, and
 * supplies the download source and local paths for its asset. The path methods rely on
 * initWithData having created fileManager and set fileName. Assets go in a "searchquest" folder
 * under the internal root and are staged in the shared "temp" folder.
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

public class KADealsSearchQuestConfig extends KADealsConfig implements KADealsDownloadable {
    public String appName;
    public String keyword;
    public boolean enableForIAP;
    public boolean enableQuest;
    public int reward;
    public int minLevel;
    public boolean verifyDL;
    public String bundleId;
    public String appLink;
    public String iconLink;
    public String questTitle;
    public int maxCompletePerDay;
    public String fileName;
    public KaFileManager fileManager;

    //--------------------------------------------------------------------------------------------------//
    // KADealsDownloadable
    //--------------------------------------------------------------------------------------------------//
    @Override
    public String downloadableURL() {
        String urlString = null;
        try {
            // Returns an empty string for a null dataLink; UTF-8 is always supported, so the catch
            // only guards the checked exception.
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
        // For example, root R and fileName quest.zip give R/searchquest/quest.zip.
        String directory = rootPath + File.separator + dirName;
        File file = new File(directory, fileName);
        return file.getPath();
    }

    @Override
    public String downloadableTempDestination(Context activityContext) {
        String rootPath = fileManager.getInternalRootDir(activityContext);
        // Unlike the final path, the temp path does not include the downloadablekey folder.
        String directory = rootPath + File.separator + "temp";
        File file = new File(directory, this.fileName);
        return file.getPath();
    }

    @Override
    public String downloadablekey() {
        return "searchquest";
    }

    @Override
    public String downloadableUnZippedFolderDestination(Context activityContext) {
        String zipPath = downloadableDestination(activityContext);
        int lastIndex = zipPath.lastIndexOf(".");
        // Drops everything from the last dot of the path, so R/searchquest/quest.zip becomes
        // R/searchquest/quest; with no dot at all substring gets -1 and throws.
        return zipPath.substring(0, lastIndex);
    }
    //--------------------------------------------------------------------------------------------------//

    @Override
    public void initWithData(JSONObject object) {
        super.initWithData(object);
        // A null object still gets a fileManager, but all quest fields keep their defaults: null
        // strings, zero ints and false flags.
        fileManager = new KaFileManager();
        if (object != null) {
            // Int flags count as true only when they equal 1. A missing or mistyped key throws,
            // so the entry is left out of use, as KADealsConfigs leaves it out of its list.
            try {
                appName = object.getString("appName");
                keyword = object.getString("keyword");
                enableForIAP = object.getInt("enableForIAP") == 1;
                enableQuest = object.getInt("enableQuest") == 1;
                reward = object.getInt("reward");
                minLevel = object.getInt("minLevel");
                verifyDL = object.getInt("verifyDL") == 1;
                // The key is lowercase "bundleid", unlike the camel-case keys around it.
                bundleId = object.getString("bundleid");
                appLink = object.getString("appLink");
                iconLink = object.getString("iconLink");
                dataLink = object.getString("dataLink");
                // Fields read before a failing key are already set when the exception leaves, so a
                // caught failure leaves a half-filled object.
                questTitle = object.getString("questTitle");
                maxCompletePerDay = object.getInt("maxCompletePerDay");
                // Placed last so dataLink is already set when getFileName parses it.
                fileName = getFileName();
            } catch (JSONException e) {
                Log.printStackTrace(e);
                throw new IllegalArgumentException(e);
            }
        }
    }
}
