package androidx.room;

import android.os.Process;

import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.kaErrorLog.KaErrorLog;
import com.alvolor.sharedlibs.utils.KaObjectSerializer;
import com.alvolor.watchxpetandroid.core.GameHandler;

/**
 * Runs the action chosen by kind on target. Kind 5 has its own case. The build tool's library
 * cases are cut, and so are the unselected ones, such as the flappy game end, which FlappyPetManager
 * now runs as its own lambda.
 */
public final class ErrorLogSetupTask implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorLogSetupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                GameHandler gameHandler = (GameHandler) this.target;
                gameHandler.getClass();
                // This is higher than the THREAD_PRIORITY_DISPLAY that ManagerSetupLogRequeueTask
                // and ProgressAdsPetSoundTask set for their setup tasks.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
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
        }
    }
}
