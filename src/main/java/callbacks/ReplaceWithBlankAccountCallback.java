package callbacks;

import com.alvolor.sharedlibs.cloudtest.RemoteDataManager;
import com.alvolor.sharedlibs.cloudtest.Interface.RemoteDataManagerPopupInterface;
import com.alvolor.sharedlibs.cloudtest.serverauthentication.ServerAuthenticationManager;

/**
 * Choice on the popup shown when the signed-in account has no cloud save yet: switch carries the
 * device data over to it; logout and later keep the current account.
 */
public final class ReplaceWithBlankAccountCallback implements RemoteDataManagerPopupInterface.RemoteDataManagerPopupListener {
    public final RemoteDataManager manager;
    public final ServerAuthenticationManager.AuthenticationType authenticationType;

    public ReplaceWithBlankAccountCallback(RemoteDataManager manager, ServerAuthenticationManager.AuthenticationType authenticationType) {
        this.manager = manager;
        this.authenticationType = authenticationType;
    }

    @Override
    public void onChooseSwitch() {
        manager.onChooseDevice(authenticationType);
    }

    @Override
    public void onChooseLogout() {
        manager.googleAccount = null;
        manager.authenticating = false;
    }

    @Override
    public void onChooseLater() {
        manager.restorePostponed = true;
        manager.authenticating = false;
    }
}
