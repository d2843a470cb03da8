/*
 * Turns the outcome of a Play Games sign-in check into one shared GoogleSignInResult that is
 * passed to GoogleManagerV2.handleAuthResult. When not signed in, both loaded flags are set at
 * once. When signed in, the player lookup and the server-side access request are both started
 * without waiting for each other. Each one fills its part of the result and sets its own flag
 * before calling handleAuthResult, so that method is called twice, and whichever request finishes
 * second calls it with both flags set.
 */
package googlesignin;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.R;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;
import com.alvolor.sharedlibs.cloudtest.google.GoogleManagerV2;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the Play Games sign-in state. When signed in it loads the player and a server auth
 * code; otherwise it reports an account with no auth code, which counts as logged out.
 */
public final class AuthenticatedCompleteListener implements OnCompleteListener<AuthenticationResult> {
    public final Activity activity;
    public final GoogleLoginListener listener;

    public AuthenticatedCompleteListener(Activity activity, GoogleLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull Task<AuthenticationResult> task) {
        final GoogleSignInResult result = new GoogleSignInResult();
        // A failed task and an unauthenticated result are handled alike: both flags are set with
        // no id, name or auth filled in, so handleAuthResult is called once.
        if (!task.isSuccessful() || !task.getResult().isAuthenticated()) {
            result.playerLoaded = true;
            result.authCodeLoaded = true;
            GoogleManagerV2.handleAuthResult(result, listener);
            return;
        }
        PlayGames.getPlayersClient(activity).getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() {
            @Override
            public void onComplete(@NonNull Task<Player> playerTask) {
                if (playerTask.isSuccessful()) {
                    result.accountData.id = playerTask.getResult().getPlayerId();
                    result.accountData.name = playerTask.getResult().getDisplayName();
                }
                // The flag is set even when the lookup fails, so a failed player request does not
                // leave the result waiting.
                result.playerLoaded = true;
                GoogleManagerV2.handleAuthResult(result, listener);
            }
        });
        PlayGames.getGamesSignInClient(activity).requestServerSideAccess(activity.getString(R.string.default_web_client_id), false).addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> codeTask) {
                if (codeTask.isSuccessful()) {
                    result.accountData.auth = codeTask.getResult();
                }
                // Set on failure too, so a refused code request leaves auth unset but still
                // completes the result.
                result.authCodeLoaded = true;
                GoogleManagerV2.handleAuthResult(result, listener);
            }
        });
    }
}
