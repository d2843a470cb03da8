package com.alvolor.sharedlibs.socialnetwork.Core;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * A provider whose share comes back through onActivityResult. Returns true when the request code
 * was its own.
 */
public interface KaSocialNetworkActivityResultInterface {
    boolean respondToActivityResult(FragmentActivity fragmentActivity, int requestCode, int resultCode, Intent data);
}
