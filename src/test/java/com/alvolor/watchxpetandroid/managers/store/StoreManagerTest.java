package com.alvolor.watchxpetandroid.managers.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alvolor.sharedlibs.billing.RestorePurchaseAttemptEvent;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * With no store on this machine, a purchase and a restore run their own code to an unpaid answer.
 */
public class StoreManagerTest extends GameTestBase {

    @Test
    public void purchaseAndRestoreAnswerUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StoreManager store = StoreManager.getInstance();
        store.purchaseProduct(activity, "com.alvolor.watchxpetandroid.removeads");
        assertFalse(game.getUser().hasNoAds);

        List<RestorePurchaseAttemptEvent> attempts = new ArrayList<>();
        EagerEventDispatcher.addListener(R.string.event_restore_purchase_attempt,
                event -> attempts.add((RestorePurchaseAttemptEvent) event));
        store.restorePurchase();
        waitFor(() -> !attempts.isEmpty());
        assertEquals(Boolean.FALSE, attempts.get(0).getUserInfo());
        assertFalse(game.getUser().hasNoAds);
    }
}
