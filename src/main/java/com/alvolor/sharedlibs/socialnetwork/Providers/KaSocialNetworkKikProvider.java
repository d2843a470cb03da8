/*
 * Sends a photo through the Kik client library. It loads the shared image as a Bitmap, passes it
 * through BitmapHelper.addBlankSpaceAndCenter, wraps it in a KikPhotoMessage and hands it to the
 * KikClient singleton. This provider has no activity-result step, so it reports the upload to the
 * listener as soon as the send call returns.
 */
package com.alvolor.sharedlibs.socialnetwork.Providers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenterex.kikapi.KikClient;
import com.fenterex.kikapi.KikPhotoMessage;
import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActionInterface;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;
import com.alvolor.sharedlibs.utils.BitmapHelper;

import java.util.HashMap;

public class KaSocialNetworkKikProvider extends KaSocialNetworkProvider implements KaSocialNetworkActionInterface {

    public KaSocialNetworkActionResultInterfaceListener actionListener;

    @Override
    public String getProviderName() {
        return "Kik";
    }

    @Override
    public boolean isAvailable() {
        return hasProviderInstalled(mContext, "kik.android");
    }

    @Override
    public String providerUnavailableMessage() {
        return getUnavailableMessageFromResourceId(R.string.ka_socialnetwork_kik_unavailable);
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public void updateStatus(HashMap parameters) {

    }

    @Override
    public void like(HashMap parameters) {

    }

    @Override
    public boolean uploadPhoto(ShareParameters parameters) {

        Uri uri = getPhoto(parameters);
        // With no image there is nothing to send, so the method returns false without notifying
        // the listener.
        if (uri == null) {
            return false;
        }

        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri );
            bitmap = BitmapHelper.addBlankSpaceAndCenter(bitmap);
            KikPhotoMessage photoMessage = new KikPhotoMessage(getActivity(), bitmap);
            KikClient.getInstance().sendKikMessage(getActivity(), photoMessage);
            // The listener is optional here. Success means sendKikMessage returned without
            // throwing, not that the message was delivered.
            if (actionListener != null) {
                actionListener.didUploadPhoto(this, true, "");
            }
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public void setListener(KaSocialNetworkActionResultInterfaceListener listener) {
        this.actionListener = listener;
    }

}
