/*
 * Handles the server reply to the upload sent by DeleteUploadTask, which replaces the cloud save
 * with a packet that carries no save data. On error it only passes the error to the task's
 * listener. On success, and only while saving is enabled, it records VERSION and the packet hash
 * on the manager, persists local state and reports a null error to the listener.
 */
package com.alvolor.sharedlibs.cloudtest;

import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;

import org.json.JSONObject;

public final class DeleteUploadListener implements KaMultiplayer.kaMultiplayerListener {

    public final DeleteUploadTask task;

    /**
     * Hash of the compressed empty packet; it is stored as lastUploadHash so that an identical
     * later delete is skipped by the task.
     */
    public final String uploadHash;

    public DeleteUploadListener(final DeleteUploadTask task,
                                final String uploadHash){
        this.task = task;

        this.uploadHash = uploadHash;
    }

    @Override
    public final void onFinish(final JSONObject jsonObj,
                               final JSONObject requestResults,
                               final KaServerError error){

        if (error != null) {
            final ZenvaDexManager.CloudManagerUpdateDataListener listener = this.task.listener;

            if(listener != null) {
                listener.didUpdateSaveData(error);
            }
        }
        else {
            final ZenvaDexManager zenvaDexManager = this.task.zenvaDexManager;

            if (zenvaDexManager.isSaveEnabled) {
                zenvaDexManager.lastUploadPacketVersionName = ZenvaDexManager.VERSION;

                if (error == null) {
                    zenvaDexManager.lastUploadHash = uploadHash;
                }

                zenvaDexManager.persistLocalState();

                final ZenvaDexManager.CloudManagerUpdateDataListener listener = this.task.listener;

                if (listener != null) {
                    listener.didUpdateSaveData(null);
                }
            }
        }
    }
}
