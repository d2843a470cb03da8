package androidx.room;

import android.os.Process;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.KaObjectSerializer;
import com.alvolor.watchxpetandroid.MinigameLoseActivity;
import com.alvolor.watchxpetandroid.activities.WildpawLoadingActivity;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager;
import com.alvolor.watchxpetandroid.managers.minigames.FlappyPetManager$GameCallback;

import java.util.concurrent.CountDownLatch;

/**
 * Runs the action chosen by c on d. Any code other than 0 to 5 ends the flappy game.
 */
public final class o_2 implements Runnable {
    public final int c;
    public final Object d;

    public o_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorStatement.b((QueryInterceptorStatement) this.d);
                return;
            case 1:
                AppStartTrace.a((AppStartTrace) this.d);
                return;
            case 2:
                IronSourceThreadManager.c((CountDownLatch) this.d);
                return;
            case 3:
                MinigameLoseActivity.invokeProgressReset((MinigameLoseActivity) this.d);
                return;
            case 4:
                WildpawLoadingActivity.postLoadingTextUpdate((WildpawLoadingActivity) this.d);
                return;
            case 5:
                GameHandler gameHandler = (GameHandler) this.d;
                gameHandler.getClass();
                // -8 is Process.THREAD_PRIORITY_DISPLAY, which is higher than the -4 used by the
                // other setup tasks.
                Process.setThreadPriority(-8);
                // The error log gets its context, package, version and serializer before any
                // queued logs are sent.
                KaErrorLog.getSharedInstance().setContext(gameHandler.application);
                KaErrorLog.getSharedInstance().setAppPackageName(AppInfo.getPackageName());
                KaErrorLog.getSharedInstance().setAppVersionName(AppInfo.getBuildVersion());
                KaErrorLog.getSharedInstance().setSerializer(KaObjectSerializer.getSharedInstance());
                KaErrorLog.getSharedInstance().sendQueuedLogs();
                // The flag is set before the readiness check so that the check sees this part as
                // done.
                gameHandler.mainConfigReady = true;
                gameHandler.startInitializationIfReady();
                return;
            default:
                FlappyPetManager flappyPetManager = ((FlappyPetManager$GameCallback) this.d).this$0;
                // Game objects are cleaned up before endGame runs.
                flappyPetManager.objectManager.cleanFlappyPetObjectManager();
                flappyPetManager.endGame();
                return;
        }
    }
}
