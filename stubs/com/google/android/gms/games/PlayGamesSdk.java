// Stand-in for Play Games Services v2 (com.google.android.gms:play-services-games-v2), which is not
// served here. Sign-in service: it signs in one local player, so the code after a login runs.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
