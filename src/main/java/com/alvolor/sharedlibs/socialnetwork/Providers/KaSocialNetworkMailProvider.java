/*
 * Shares a photo by email. It asks the package manager for every activity that accepts an
 * image/jpeg ACTION_SEND and keeps those whose package or activity name contains "mail". For each
 * match it builds one pinned intent carrying an HTML body, a subject and the image. The first
 * intent becomes the chooser target and the rest are offered as initial intents, launched with
 * request code 6221, which respondToActivityResult matches to notify the listener.
 */
package com.alvolor.sharedlibs.socialnetwork.Providers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Html;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActionInterface;
import com.alvolor.sharedlibs.socialnetwork.Core.KaSocialNetworkActivityResultInterface;
import com.alvolor.sharedlibs.socialnetwork.ShareParameters;
import com.alvolor.sharedlibs.utils.Log;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Email client native feature.
 */
public class KaSocialNetworkMailProvider extends KaSocialNetworkProvider implements KaSocialNetworkActionInterface, KaSocialNetworkActivityResultInterface {

    public KaSocialNetworkActionResultInterfaceListener actionListener;

    @Override
    public String getProviderName() {
        return "Mail";
    }

    @Override
    public boolean isAvailable() {
        // Reported as available because uploadPhoto itself looks for mail apps and returns false
        // when none matches.
        return true;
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

        // The fields are remapped: the app store link fills the body, the share message becomes
        // the subject, and the hashtag is added to the body.
        String emailBody = parameters.getAppStoreLink();
        String emailSubject = parameters.getShareMessage();
        String message = parameters.getHashTag();

        Uri uri = getPhoto(parameters);

        if (uri == null) {
            Log.e("MailProvider", "uri null");
            return false;
        }

        ArrayList<Intent> intents = new ArrayList<>();
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("image/jpeg");
        List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities( emailIntent, 0);
        if (!resInfo.isEmpty()){
            for (ResolveInfo info : resInfo) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // Matching is a case-insensitive substring test on either the package name or the
                // activity class name. An activity named ComposeMailActivity therefore qualifies
                // even if its package lacks the word.
                if (info.activityInfo.packageName.toLowerCase().contains("mail") || info.activityInfo.name.toLowerCase().contains("mail")) {
                    // The format string receives three arguments: the link twice, then the
                    // hashtag. Html.fromHtml turns the resulting markup into styled text for the
                    // mail body.
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(String.format(mContext.getResources().getString(R.string.ka_social_network_mail_text), emailBody, emailBody, message)));
                    intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(info.activityInfo.packageName);
                    intents.add(intent);
                }
            }

            if (intents.size() > 0) {
                // createChooser needs one target intent, so the first match is removed from the
                // list and used. With three matches, one becomes the target and the other two go
                // into EXTRA_INITIAL_INTENTS.
                Intent chooserIntent = Intent.createChooser(intents.remove(0), mContext.getResources().getString(R.string.ka_socialnetwork_select_app_to_share));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));

                try {
                    safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(getActivity(), chooserIntent, 6221);
                } catch (ActivityNotFoundException ex) {
                    Log.printStackTrace(ex);
                    return false;
                }

                return true;
            }
        }

        // Reached when no activity accepts image/jpeg or none of them passed the mail-name filter.
        return false;
    }

    @Override
    public void setListener(KaSocialNetworkActionResultInterfaceListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean respondToActivityResult(FragmentActivity fragmentActivity, int requestCode, int resultCode, Intent data) {

        boolean isValidRequestCode = false;

        if (requestCode == 6221) {
            isValidRequestCode = true;
            // Success is reported whatever the resultCode, and the listener must already be set.
            actionListener.didUploadPhoto(this, true, "");
        }

        return isValidRequestCode;
    }

    /**
     * Logs the call at debug level and does nothing for a null intent; otherwise it starts the
     * activity for a result.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) return;
        componentActivity.startActivityForResult(intent, requestCode);
    }
}
