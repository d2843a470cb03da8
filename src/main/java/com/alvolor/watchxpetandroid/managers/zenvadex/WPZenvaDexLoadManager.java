/*
 * After a cloud load, re-applies the stored active pet through GameHandler and then broadcasts
 * CloudDataLoadedEvent carrying the success flag.
 */
package com.alvolor.watchxpetandroid.managers.zenvadex;

import com.alvolor.sharedlibs.cloudtest.cloudManager.ZenvaDexLoadManager;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.CloudDataLoadedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;

public class WPZenvaDexLoadManager extends ZenvaDexLoadManager {

    @Override
    public void onDataLoadedFromCloud(boolean success) {
        String activePetId = User.instance.getPlayer().getActivePet();
        // This runs whether or not the load succeeded, and an id with no matching pet in
        // PetsManager is skipped silently.
        if (activePetId != null) {
            Pet pet = PetsManager.instance.getPet(activePetId);
            if (pet != null) {
                GameHandler.sharedInstance().setPetAsActivePet(pet);
            }
        }
        EagerEventDispatcher.dispatch(new CloudDataLoadedEvent(success));
    }
}
