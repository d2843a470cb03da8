/*
 * Handles the server reply to an UploadSaveDataTask packet. An error is passed straight to the
 * task's listener with no state change. On success it records VERSION as the last uploaded packet
 * version and the packet's hash as lastUploadHash, persists local state and reports a null error.
 */
package com.alvolor.sharedlibs.cloudtest;

import com.alvolor.sharedlibs.cloudtest.kaMultiplayer.KaMultiplayer;

import org.json.JSONObject;

public final class UploadSaveDataListener implements KaMultiplayer.kaMultiplayerListener {

    public final UploadSaveDataTask handler;

    public final String uploadHash;

    public UploadSaveDataListener(final UploadSaveDataTask handler,
                                  final String uploadHash){
        this.handler = handler;

        this.uploadHash = uploadHash;
    }

    @Override
    public final void onFinish(final JSONObject jsonObj,
                               final JSONObject requestResults,
                               final KaServerError error){

        if (error != null) {
            final ZenvaDexManager.CloudManagerUpdateDataListener listener = this.handler.listener;

            if(listener != null) {
                listener.didUpdateSaveData(error);
            }
        }
        else {
            final ZenvaDexManager zenvaDexManager = this.handler.zenvaDexManager;

            // With saving disabled, a successful reply changes nothing and the listener is not
            // called.
            if (zenvaDexManager.isSaveEnabled == false) {
                return;
            }

            zenvaDexManager.lastUploadPacketVersionName = ZenvaDexManager.VERSION;

            if (error == null) {
                // Storing the hash lets UploadSaveDataTask skip the next upload if the compressed
                // data and ids are unchanged.
                zenvaDexManager.lastUploadHash = uploadHash;
            }

            zenvaDexManager.persistLocalState();

            final ZenvaDexManager.CloudManagerUpdateDataListener listener = this.handler.listener;

            if (listener != null) {
                listener.didUpdateSaveData(null);
            }
        }
    }
}
