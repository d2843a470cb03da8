package callbacks;

import com.alvolor.sharedlibs.cloudtest.KaServerError;
import com.alvolor.sharedlibs.cloudtest.RemoteDataManager;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.kaPlatformUser.KaPlatformUser;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;

/**
 * End of a Google link request. On success the linked player takes the Google account's name and
 * is stored again; either way the result goes on to next.
 */
public final class GoogleLinkCompletion implements ServerAuthenticationManager.CompletionHandler {
    public final RemoteDataManager manager;
    public final GoogleAccountData accountData;
    public final ServerAuthenticationManager.CompletionHandler next;

    public GoogleLinkCompletion(RemoteDataManager manager, GoogleAccountData accountData, ServerAuthenticationManager.CompletionHandler next) {
        this.manager = manager;
        this.accountData = accountData;
        this.next = next;
    }

    @Override
    public void onCompletion(KaServerError error) {
        KaPlatformUser linkedPlayer = manager.getLinkedPlayer();
        if (error == null && linkedPlayer != null && accountData != null) {
            linkedPlayer.name = accountData.name;
            manager.playerName = accountData.name;
            manager.zenvaDexManager.linkPlayer(linkedPlayer);
            manager.serverAuthManager.linkPlayer(linkedPlayer);
        }
        next.onCompletion(error);
    }
}
