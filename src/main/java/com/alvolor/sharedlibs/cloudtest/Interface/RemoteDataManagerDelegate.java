/*
 * Lists what RemoteDataManager asks of the game: whether initialization is finished and whether
 * saving, uploading and UDID authentication are allowed. It also asks whether a cloud save should
 * replace or auto-restore local data, and it needs access to the activity and the save JSON.
 */
package com.alvolor.sharedlibs.cloudtest.Interface;

import android.app.Activity;

import com.alvolor.sharedlibs.cloudtest.ZenvaDexData;

import org.json.JSONObject;

/**
 * The game side of RemoteDataManager: readiness, the save gates and the save data itself.
 */
public interface RemoteDataManagerDelegate {
    boolean isGameHandlerFinishedInitializing();

    boolean isGameHandlerAndGameScreenFinishedInitializing();

    boolean canUploadZenvaDexData();

    boolean isAuthenticationEnabled();

    boolean isUdidAuthenticationEnabled();

    boolean isSaveDataValid();

    boolean isAboveUdidAuthenticationLevelRequirementWrite();

    boolean shouldAutoRestoreSaveDatA(ZenvaDexData zenvaDexData);

    boolean shouldReplaceZenvaDexData(ZenvaDexData zenvaDexData);

    void loadDataFromCloud(ZenvaDexData zenvaDexData);

    void willReplaceRemoteData(String reason);

    void onAuthenticationSucceeded();

    Activity getActivity();

    /**
     * CloudManager's implementation returns null when building the save JSON fails, so callers
     * must handle null.
     */
    JSONObject getSaveData();
}
