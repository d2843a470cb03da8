package androidx.room;

import android.content.Context;

import com.google.firebase.perf.config.DeviceCacheManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.MinigameType;

import java.util.concurrent.Callable;

import futures.TaskFuture;
import futures.TaskFuture$CompleterImpl;

/**
 * Runs one of four actions chosen by c on d, with e as its argument. Any code other than 0 to 2 is
 * treated as a minigame sound load.
 */
public final class j_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public j_2(int i, Object target, Object extra) {
        this.c = i;
        this.d = target;
        this.e = extra;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) this.d, (String) this.e);
                return;
            case 1:
                Callable callable = (Callable) this.d;
                TaskFuture.Completer completer = (TaskFuture.Completer) this.e;
                // The callable's return value, or any Exception it throws, completes the future
                // through the completer.
                try {
                    Object result = callable.call();
                    ((TaskFuture$CompleterImpl) completer).this$0.set(result);
                    return;
                } catch (Exception e) {
                    ((TaskFuture$CompleterImpl) completer).this$0.setException(e);
                    return;
                }
            case 2:
                DeviceCacheManager deviceCacheManager = (DeviceCacheManager) this.d;
                Context context = (Context) this.e;
                // The preferences are opened only once. This is skipped when they are already
                // cached or when no context was given.
                if (deviceCacheManager.a != null || context == null) {
                    return;
                }
                // Mode 0 is Context.MODE_PRIVATE.
                deviceCacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                return;
            default:
                WatchPetSoundManager watchPetSoundManager = (WatchPetSoundManager) this.d;
                MinigameType minigameType = (MinigameType) this.e;
                try {
                    // Only these two minigames load an extra sound, and every type then gets the
                    // shared coin and hazard sounds. A null type throws inside the try and is
                    // logged like a load failure.
                    switch (minigameType) {
                        case TREAT_CATCHER:
                            watchPetSoundManager.treatEatSound = watchPetSoundManager.soundManager.loadSound(R.raw.treat_eat, 1);
                            break;
                        case SLAP_N_CHASE:
                            watchPetSoundManager.toyCatchSound = watchPetSoundManager.soundManager.loadSound(R.raw.toy_catch, 1);
                            break;
                        default:
                            break;
                    }
                    watchPetSoundManager.coinsEarnedSound = watchPetSoundManager.soundManager.loadSound(R.raw.ui_coins_earned, 1);
                    watchPetSoundManager.hazardHitSound = watchPetSoundManager.soundManager.loadSound(R.raw.hazard_hit, 1);
                    return;
                } catch (Exception e) {
                    Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
                    return;
                }
        }
    }
}
