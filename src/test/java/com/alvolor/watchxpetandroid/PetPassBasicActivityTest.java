package com.alvolor.watchxpetandroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolor.watchxpetandroid.managers.SubscriptionManager;

import org.junit.Test;

/** The Pet Pass screen asks the store to subscribe; an unpaid store leaves the pass off. */
public class PetPassBasicActivityTest extends ScreenTestBase {

    @Test
    public void subscribeWithoutPaymentKeepsThePassOffAndCloseLeaves() throws Exception {
        PetPassBasicActivity pass = open(PetPassBasicActivity.class, new Intent().putExtra(PetPassBasicActivity.PET_PASS_BASIC_TYPE, 1));
        tap(pass, R.id.startSubscriptionButton);
        assertFalse(SubscriptionManager.getInstance().hasActiveSubscription());
        assertFalse(pass.isFinishing());
        tap(pass, R.id.closeButton);
        assertTrue(pass.isFinishing());
    }
}
