/*
 * Button handler that turns on the shared store manager's force-consume flag, then runs its
 * in-app, restorable-purchase and subscription queries in that order.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.view.View;

import com.alvolor.watchxpetandroid.managers.store.StoreManager;

public final class ConsumeIapClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        StoreManager.getInstance().setForceConsume(true);
        StoreManager.getInstance().queryInAppInventory(false);
        StoreManager.getInstance().queryRestorablePurchases();
        StoreManager.getInstance().querySubscriptionInventory(true);
    }
}
