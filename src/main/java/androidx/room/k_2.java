package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivity;
import com.alvolor.watchxpetandroid.activities.WildpawGameActivityListener;
import com.alvolor.watchxpetandroid.core.Application;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

/**
 * Runs the action chosen by c on d. Any code other than 0 to 4 reloads only the hazard hit sound.
 */
public final class k_2 implements Runnable {
    public final int c;
    public final Object d;

    public k_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) obj);
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                Context context = firebaseMessaging.d;
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when it has no application context.
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Once this preference is true, nothing more is done.
                if (applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                androidx.privacysandbox.ads.adservices.adid.a_2 executor = new androidx.privacysandbox.ads.adservices.adid.a_2(1);
                // Delegation defaults to enabled. Only a manifest meta-data entry with this name
                // can change it, and a missing package keeps the default.
                boolean z = true;
                try {
                    Context appContext = context.getApplicationContext();
                    PackageManager packageManager = appContext.getPackageManager();
                    if (packageManager != null) {
                        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                        // filled in.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                        if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            z = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // keep the default when the package info can't be read
                }
                com.google.firebase.messaging.q_2.a(context, executor, z);
                return;
            case 2:
                PrivilinActivity privilinActivity = (PrivilinActivity) obj;
                // The list is refreshed before scrolling so the newest row is in place when the
                // scroll happens.
                privilinActivity.adapter.notifyDataSetChanged();
                privilinActivity.scrollToLatest();
                return;
            case 3:
                WildpawGameActivity wildpawGameActivity = ((WildpawGameActivityListener) obj).this$0;
                // Hiding comes first, then progress for steps 4 and 6. The index is checked again
                // after that, so a progress that moves it past 8 completes the tutorial in the
                // same pass.
                if (wildpawGameActivity.mTutorialEnabled) {
                    wildpawGameActivity.hideTutorial();
                    int i2 = wildpawGameActivity.mCurrentTutorialIndex;
                    if (i2 == 4 || i2 == 6) {
                        wildpawGameActivity.didProgressTutorial();
                    }
                    if (wildpawGameActivity.mCurrentTutorialIndex > 8) {
                        wildpawGameActivity.completeTutorial();
                    }
                }
                // The game views refresh on every run, whether or not the tutorial is on.
                wildpawGameActivity.updateSkipButton();
                wildpawGameActivity.updateActivePlayer();
                wildpawGameActivity.updateCardDeck();
                wildpawGameActivity.updatePlayableCards(true);
                return;
            case 4:
                Application.runPostLaunchSetup((Application) obj);
                return;
            default:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) obj;
                try {
                    watchPetSoundManager.hazardHitSound = watchPetSoundManager.soundManager.loadSound(R.raw.hazard_hit, 1);
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
