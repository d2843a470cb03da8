/*
 * Registers itself as the listener of a shared credits checker, runs checks on a background
 * handler thread, and applies each redeemed credit by type. Charges go to a pet meter and coins go
 * to the coin manager. Pet passes and pet experience are parsed from JSON metadata. No-ads changes
 * user flags, and opt-out changes consent state. After the switch, a success event is dispatched
 * even for unknown types or failed metadata parsing.
 */
package com.alvolor.watchxpetandroid.handlers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditResult;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditType;
import com.alvolor.sharedlibs.redeemcreditsv2.RedeemCreditsChecker;
import com.alvolor.sharedlibs.userConsent.KaUserConsentManager;
import com.alvolor.sharedlibs.utils.KaHandlerThread;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.helpers.PrivilinHelper;
import com.alvolor.watchxpetandroid.helpers.SubscriptionRedeemCreditsHelper;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.RedeemSuccessEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies redeemed credits to the user and dispatches a RedeemSuccessEvent.
 */
public class RedeemCreditsHandler implements RedeemCreditsChecker.RedeemCreditsListener {

    public final RedeemCreditsChecker creditsChecker;
    public final User user;

    ////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////

    public RedeemCreditsHandler(@NonNull Context context, @NonNull User user) {
        // The checker is a shared instance, so constructing another handler replaces the checker's
        // context and listener with this one's.
        creditsChecker = RedeemCreditsChecker.sharedInstance();
        creditsChecker.setContext(context);
        creditsChecker.setListener(this);
        this.user = user;
    }

    ////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////

    public void checkRedeemCredits() {
        if (creditsChecker != null) {
            // Each call creates a new handler thread, and the check runs there instead of on the
            // caller's thread.
            KaHandlerThread kaHandlerThread = new KaHandlerThread("RedeemCreditsThread-checkRedeemCredits");
            kaHandlerThread.doRunnable(new Runnable() {
                @Override
                public void run() {
                    creditsChecker.check();
                }
            });
        }
    }

    @Override
    public void receivedCredits(RedeemCreditResult redeemCreditResult) {
        RedeemCreditType creditType = redeemCreditResult.creditType;
        int credit = redeemCreditResult.credit;
        switch (creditType) {
            case NO_ADS:
                // Both flags are changed before saving, so the saved user has ads turned off.
                user.setHasNoAds(true);
                user.setAdsEnabled(false);
                user.saveData();
                break;
            case WATER_CHARGES:
                // Here credit is the number of charges to add; for example, a credit of 3 adds
                // three thirst charges.
                PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_THIRST, credit);
                break;
            case FEED_CHARGES:
                PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_HUNGER, credit);
                break;
            case PLAY_CHARGES:
                PetActionChargeManager.getInstance().addChargesForMeter(PetMeterType.PET_METER_TYPE_FUN, credit);
                break;
            case OPT_OUT:
                KaUserConsentManager.permanentlyOptOutUser();
                break;
            case COIN:
                CoinsManager.addCoins(credit);
                break;
            case PET_PASS:
                try {
                    JSONObject jsonObjectSub = new JSONObject(redeemCreditResult.metaData);
                    int days = jsonObjectSub.getInt("days");
                    String type = jsonObjectSub.getString("type");

                    // Any type other than basic (compared case-insensitively), including unknown
                    // values, becomes premium, so the initial basic value is always overwritten.
                    SubscriptionManager.SubscriptionType subType = SubscriptionManager.SubscriptionType.SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS;
                    if (type.equalsIgnoreCase("basic")) {
                        subType = SubscriptionManager.SubscriptionType.SUBSCRIPTION_TYPE_BASIC_REDEEM_CREDITS;
                    } else {
                        subType = SubscriptionManager.SubscriptionType.SUBSCRIPTION_TYPE_PREMIUM_REDEEM_CREDITS;
                    }

                    SubscriptionRedeemCreditsHelper.userRedeemedSubscription(subType, days);
                } catch (JSONException e) {
                    Log.e("RedeemCreditsHandler", "receivedCredits():" + Log.getStackTraceString(e));
                }
                // The VIP status update runs even when the metadata failed to parse.
                PrivilinHelper.updateVipStatus();
                break;
            case PET_EXP:
                try {
                    JSONObject jsonObjectPetExp = new JSONObject(redeemCreditResult.metaData);
                    String petId = jsonObjectPetExp.getString("petID");
                    int exp = jsonObjectPetExp.getInt("petExp");

                    Pet pet = user.getPetWithID(petId);
                    // An unknown pet id skips the update, and nothing is saved.
                    if (pet != null) {
                        // For this type, credit holds the target level rather than an amount; for
                        // example, a credit of 120 with a maximum level of 100 sets level 100.
                        int level = credit;
                        int maxLevel = PetLevelManager.instance.getMaxPetLevel();
                        level = Math.min(level, maxLevel);
                        pet.getPetInfo().getPetLevel().setLevel(level);

                        // The cap is looked up after the level change, using the pet's current
                        // level.
                        long requiredExp = PetLevelManager.getRequiredExperienceForNextLevel(pet.getIdentifier(), pet.getLevel());
                        long newExp = exp;
                        // Experience is capped at the requirement: a petExp of 500 with 300
                        // required stores 300, while a lower value is stored as given.
                        if (exp > requiredExp) {
                            newExp = requiredExp;
                        }

                        pet.getPetInfo().getPetLevel().setExperience((int) newExp);
                        user.saveData();
                    }
                } catch (JSONException e) {
                    Log.e("RedeemCreditsHandler", "receivedCredits():" + Log.getStackTraceString(e));
                }
                break;
            default:
                break;
        }
        // Dispatched with a null first argument after every case, including unhandled types and
        // caught JSON errors.
        EagerEventDispatcher.dispatch(new RedeemSuccessEvent(null, redeemCreditResult));
    }
}
