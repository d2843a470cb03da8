/*
 * Runs either a startup step for GameHandler or a log requeue, chosen by kind. Kind 4 sets up
 * app-wide helpers and the sound manager, builds the popup queuer and then reports its finish to
 * the handler with a string resource. Every other kind treats target as a LogQueue and moves its
 * inFlight entries back onto queue, leaving inFlight empty and queue holding all entries.
 */
package androidx.room;

import android.os.Process;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.helpers.DayTrackingManager;
import com.alvolor.watchxpetandroid.helpers.InstallDateHelper;
import com.alvolor.watchxpetandroid.kaspine.helpers.ResolutionHelper;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.util.VersionMismatchChecker;
import com.cynovik.KoreHashMap;
import com.miterix.LogQueue;

import java.util.List;

/**
 * Runs the action chosen by kind on target. Kind 4 has its own case (the build tool's library
 * cases and unselected cases are cut); any other kind returns in-flight log entries to the queue.
 */
public final class ManagerSetupLogRequeueTask implements Runnable {
    public final int kind;
    public final Object target;

    public ManagerSetupLogRequeueTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                GameHandler gameHandler = (GameHandler) this.target;
                // A null target throws NullPointerException here, before the thread priority
                // changes.
                gameHandler.getClass();
                // This applies to the calling thread, so every setup call below runs at display
                // priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
                InstallDateHelper.getInstance().initialize();
                VersionMismatchChecker.initialize(gameHandler.application);
                InstallDateHelper.isFirstRun();
                ResolutionHelper.setup(gameHandler.application);
                gameHandler.popupQueuer = new PopupQueuer();
                // init comes before setMusic, so the music is set on a manager that is already set
                // up.
                WatchPetSoundManager.getInstance().init(gameHandler.context);
                WatchPetSoundManager.getInstance().setMusic(R.raw.bgm);
                DayTrackingManager.instance.initialize(gameHandler.context);
                // Reported last, once every manager above is set up.
                gameHandler.onInitTaskFinished(R.string.independent_managers_initialization);
                return;
            default:
                LogQueue logQueue = (LogQueue) this.target;
                // With nothing in flight there is nothing to restore, and queue is left as is.
                if (logQueue.inFlight.size() == 0) {
                    return;
                }
                // move the in-flight entries back into the queue
                if (logQueue.queue.size() == 0) {
                    // When queue is empty, swapping the two list references does the move without
                    // copying: queue takes the in-flight list and inFlight takes the empty one.
                    List<KoreHashMap<String, Object>> inFlight = logQueue.inFlight;
                    logQueue.inFlight = logQueue.queue;
                    logQueue.queue = inFlight;
                    return;
                }
                // Otherwise the in-flight entries go after the queued ones, e.g. queue [c] and
                // inFlight [a, b] give queue [c, a, b] and inFlight [].
                logQueue.queue.addAll(logQueue.inFlight);
                logQueue.inFlight.clear();
                return;
        }
    }
}
