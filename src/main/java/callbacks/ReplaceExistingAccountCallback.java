package callbacks;

import com.alvolor.sharedlibs.cloudtest.RemoteDataManager;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerPopupInterface;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;

/**
 * Choice on the popup shown when the signed-in account already belongs to another game account:
 * switch loads that account's cloud save; logout and later keep the current one.
 */
public final class ReplaceExistingAccountCallback implements RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener {
    public final RemoteDataManager manager;
    public final ServerAuthenticationManager.AuthenticationType authenticationType;

    public ReplaceExistingAccountCallback(RemoteDataManager manager, ServerAuthenticationManager.AuthenticationType authenticationType) {
        this.manager = manager;
        this.authenticationType = authenticationType;
    }

    @Override
    public void onChooseSwitch() {
        manager.onChooseCloud(authenticationType);
    }

    @Override
    public void onChooseLogout() {
        // The account is dropped, so signing in with it again asks once more.
        manager.googleAccount = null;
        manager.authenticating = false;
    }

    @Override
    public void onChooseLater() {
        manager.restorePostponed = true;
        manager.authenticating = false;
    }
}
