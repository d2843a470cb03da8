package googlesignin;

import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;

/**
 * Result of one Google account check, filled in two steps (player, then server auth code).
 * GoogleManagerV2.handleAuthResult reports it once both steps are done.
 */
public final class GoogleSignInResult {
    public final GoogleAccountData accountData = new GoogleAccountData();
    public boolean playerLoaded;
    public boolean authCodeLoaded;
}
