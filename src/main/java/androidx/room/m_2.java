package androidx.room;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solrino.core.SolriNoManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment$XPGainedListener;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.MinigameType;
import com.alvolor.watchxpetandroid.models.events.XPGainedEvent;

import java.util.Locale;

import futures.TaskFuture;
import futures.TaskFuture$CompleterImpl;

/**
 * Runs one of seven actions chosen by c on d, with e as its argument. Any code other than 0 to 5
 * unloads minigame sounds.
 */
public final class m_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public m_2(int i, Object target, Object extra) {
        this.c = i;
        this.d = target;
        this.e = extra;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object extra = this.e;
        Object target = this.d;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) target, (String) extra);
                return;
            case 1:
                com.applovin.exoplayer2.m.n.a_2.h((com.applovin.exoplayer2.m.n.a_2) target, (com.applovin.exoplayer2.m.o_2) extra);
                return;
            case 2:
                // A thrown Exception fails the future through the completer.
                Runnable runnable = (Runnable) target;
                TaskFuture.Completer completer = (TaskFuture.Completer) extra;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((TaskFuture$CompleterImpl) completer).this$0.setException(e);
                    return;
                }
            case 3:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
                // getClass() throws at once if the instance is null.
                firebaseMessaging.getClass();
                try {
                    // The task source ends with a null result on success, or with the Exception on
                    // failure.
                    firebaseMessaging.b.deleteToken(com.google.firebase.messaging.o_2.c(firebaseMessaging.a), "FCM");
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 4:
                ((SolriNoManager) target).viewLimitTracker.setContext((Context) extra);
                return;
            case 5:
                MainPetTabFragment mainPetTabFragment = ((MainPetTabFragment$XPGainedListener) target).this$0;
                // The event value is formatted with %d in the default locale, so 25 shows as "+25
                // XP". The text is set before the animation starts.
                mainPetTabFragment.mBinding.xpGainText.setText(String.format(Locale.getDefault(), "+%d XP", ((XPGainedEvent) extra).getUserInfo()));
                mainPetTabFragment.animateXPGainText();
                return;
            default:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) target;
                MinigameType minigameType = (MinigameType) extra;
                watchPetSoundManager.getClass();
                try {
                    // This unloads what the matching load case sets: the minigame-specific sound,
                    // then the shared coin and hazard sounds. A null type throws inside the try
                    // and is logged.
                    switch (minigameType) {
                        case TREAT_CATCHER:
                            watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.treatEatSound);
                            break;
                        case SLAP_N_CHASE:
                            watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.toyCatchSound);
                            break;
                        default:
                            break;
                    }
                    watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.coinsEarnedSound);
                    watchPetSoundManager.soundManager.unloadSound(watchPetSoundManager.hazardHitSound);
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
