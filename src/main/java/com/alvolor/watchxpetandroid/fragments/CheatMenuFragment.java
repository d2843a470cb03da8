/*
 * Debug cheat panel shown as a fragment: onCreateView inflates a data-bound layout, bindButtons
 * attaches a listener to each cheat button, and the panel starts hidden until the main cheat
 * button toggles it. Each cheat either changes game state directly through shared singletons such
 * as GameHandler and the managers, or opens an AlertDialog that reads a number, clamps it and
 * applies it. Most actions then call the host back through CheatMenuFragmentListener so it can
 * redraw. Those actions check mListener first and do nothing at all while setListener has not been
 * called. Two counters cycle background and pet-state indices that are handed to the host as plain
 * numbers.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solrino.core.KooAdType;
import com.solrino.core.SolriNoProvider;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.FragmentCheatMenuBinding;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.CoinsManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetLevelManager;
import com.alvolor.watchxpetandroid.managers.PremiumHeartsManager;
import com.alvolor.watchxpetandroid.managers.RewardManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.models.events.PremiumHeartGainedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetMeterType;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Listener fields are created with the fragment, before any view exists. They only touch
 * cheatMenuBinding when clicked, which can happen only after bindButtons has attached them to
 * inflated views.
 */
public class CheatMenuFragment extends Fragment {
    public CheatMenuFragment() {
        super(R.layout.fragment_cheat_menu);
    }
    /**
     * Whether the cheat layout is shown; reset to false on every onCreateView and flipped by the
     * main cheat button.
     */
    private boolean mCheatMenuIsVisible;
    /**
     * Host callback; null until setListener is called, and most cheats skip their whole body while
     * it is null.
     */
    CheatMenuFragmentListener mListener;
    FragmentCheatMenuBinding cheatMenuBinding;
    /**
     * Both cycling counters start at 0 and are incremented before use, so the first click sends 1
     * to the host.
     */
    private int mBackgroundIndex = 0;
    private int mPetStateIndex = 0;
    /**
     * Cached no-ads state, refreshed by updateNoAdsTextColor; the no-ads toggle inverts this
     * cached value rather than reading the user again.
     */
    private boolean mHasNoAds;
    View.OnClickListener cheatMainListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips the flag, then reapplies visibility; showing the panel also refreshes the
            // no-ads colour and cached flag.
            mCheatMenuIsVisible = !mCheatMenuIsVisible;
            updateCheatsView();
        }
    };

    View.OnClickListener cheatNoAdsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Writes the opposite of the cached flag and saves the user, then recomputes flag and
            // colour from AdAvailabilityHelper so the next click inverts the new state.
            GameHandler.sharedInstance().getUser().setHasNoAds(!mHasNoAds);

            GameHandler.sharedInstance().getUser().saveData();

            updateNoAdsTextColor();
        }
    };

    View.OnClickListener cheatSetLevelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPetLevelDialog();
        }
    };

    View.OnClickListener cheatSetExperienceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPetExperienceDialog();
        }
    };

    View.OnClickListener cheatShowPopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPopups();
        }
    };

    View.OnClickListener cheatDrainAllStatusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Without a host nothing happens, and a missing active pet ends the click silently
            // without notifying the host.
            if (mListener != null) {
                Pet activePet = ActivePetManager.getInstance().getActivePet();

                if (activePet == null) return;

                // All four meters, including love which has no single-meter dialog here, drop to 0
                // before the host is told once.
                activePet.getPetStatus().getHungerMeter().setCurrentPercentage(0);
                activePet.getPetStatus().getThirstMeter().setCurrentPercentage(0);
                activePet.getPetStatus().getFunMeter().setCurrentPercentage(0);
                activePet.getPetStatus().getLoveMeter().setCurrentPercentage(0);

                mListener.didClickSetStatusLevel();
            }
        }
    };

    View.OnClickListener cheatSetHungerLevelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showStatusLevelDialog(PetMeterType.PET_METER_TYPE_HUNGER);
        }
    };

    View.OnClickListener cheatSetThirstLevelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showStatusLevelDialog(PetMeterType.PET_METER_TYPE_THIRST);
        }
    };

    View.OnClickListener cheatSetFunLevelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showStatusLevelDialog(PetMeterType.PET_METER_TYPE_FUN);
        }
    };

    View.OnClickListener cheatRefreshChargesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The refresh goes through the GameHandler-owned charge manager and is saved
                // before the host is notified.
                GameHandler.sharedInstance().getPetActionChargeManager().refreshCharges();
                GameHandler.sharedInstance().getPetActionChargeManager().saveData();

                mListener.didClickRefreshCharges();
            }
        }
    };

    View.OnClickListener cheatAddChargesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {

                // Adds one charge to each of the three meters, then saves once for all three.
                addChargesToPetMeter(PetMeterType.PET_METER_TYPE_HUNGER);
                addChargesToPetMeter(PetMeterType.PET_METER_TYPE_THIRST);
                addChargesToPetMeter(PetMeterType.PET_METER_TYPE_FUN);

                // Save the data
                GameHandler.sharedInstance().getPetActionChargeManager().saveData();

                mListener.didClickAddCharges();
            }
        }
    };

    View.OnClickListener cheatAddFoodListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                addChargesToPetMeter(PetMeterType.PET_METER_TYPE_HUNGER);

                // Save the data
                GameHandler.sharedInstance().getPetActionChargeManager().saveData();
                // Food, water and play cheats reuse the same host callback as the all-meters
                // cheat.
                mListener.didClickAddCharges();
            }
        }
    };

    View.OnClickListener cheatAddWaterListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {

                addChargesToPetMeter(PetMeterType.PET_METER_TYPE_THIRST);

                // Save the data
                GameHandler.sharedInstance().getPetActionChargeManager().saveData();
                mListener.didClickAddCharges();
            }
        }
    };

    View.OnClickListener cheatAddPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {

                addChargesToPetMeter(PetMeterType.PET_METER_TYPE_FUN);

                // Save the data
                GameHandler.sharedInstance().getPetActionChargeManager().saveData();
                mListener.didClickAddCharges();
            }

        }
    };

    View.OnClickListener cheatHardResetListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Order: reset the active pet, refresh and save charges, clear rewards, and only
                // then tell the host, so it redraws from the reset state.
                ActivePetManager.getInstance().resetPet();
                PetActionChargeManager.getInstance().refreshCharges();
                PetActionChargeManager.getInstance().saveData();
                RewardManager.getInstance().clearRewards();
                mListener.didClickHardReset();
            }
        }
    };

    View.OnClickListener cheatSyncConfigListener = new SyncConfigClickListener();

    View.OnClickListener cheatBannerStatusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAdStatusDialog(KooAdType.KooAdTypeBanner);
        }
    };

    View.OnClickListener cheatInterstitialStatusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAdStatusDialog(KooAdType.KooAdTypeInterstitial);
        }
    };

    View.OnClickListener cheatRVStatusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAdStatusDialog(KooAdType.KooAdTypeVideo);
        }
    };

    View.OnClickListener cheatNextBackgroundListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showNextBackground();
        }
    };

    View.OnClickListener cheatChangePetStateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            changePetState();
        }
    };

    View.OnClickListener cheatAddPremiumHearts = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reads the count through the static getter, adds 10 and writes it back through
                // the instance; for example 3 hearts becomes 13.
                PremiumHeartsManager.getInstance().setPremiumHeartsCount(PremiumHeartsManager.getPremiumHeartsCount() + 10);

                // The event carries no data
                EagerEventDispatcher.dispatch(new PremiumHeartGainedEvent());

                // The heart event goes out before the host callback.
                mListener.didClickAddHearts();
            }
        }
    };

    View.OnClickListener cheatReduceLifestyleCooldowns = new ReduceLifestyleCooldownsClickListener();

    View.OnClickListener cheatAddCoinsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // A fixed 500 coins; the same amount is passed to the host.
                int coinsToAdd = 500;
                CoinsManager.addCoins(coinsToAdd);
                mListener.didClickAddCoins(coinsToAdd);
            }
        }
    };

    View.OnClickListener cheatAddTrainerLevelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Adds one trainer level through the manager; the host gets the same callback as
                // the set-trainer-level dialog uses.
                TrainerLevelManager.getInstance().addTrainerLevel();
                mListener.didClickTrainerCheat();
            }
        }
    };

    View.OnClickListener cheatSetTrainerLevelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showTrainerLevelDialog();
        }
    };

    View.OnClickListener cheatSelectPetListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPetList();
        }
    };

    View.OnClickListener cheatNotificationListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the chosen position, not the text, is passed to cheatShowLocalNotification, so
            // reordering these strings changes which index each entry sends.
            String[] cheatNotifications = {
                    "Tap to give your pet free food!",
                    "Tap to give your pet water",
                    "Tap to play with your pet!",
                    "It's raining treats! Catch as many as you can!",
                    "Rats, they're at it again! Chase out those pesky mice!",
                    "Keep moving to get your full rewards!",
                    "WAKE UP"
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(true);
            builder.setTitle("Local Notifications");
            builder.setItems(cheatNotifications, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    // The toast repeats the picked text; unlike most cheats, this click runs
                    // without checking mListener.
                    String message = cheatNotifications[position] + "\nNotification has been set, please open your notif while the app is in background, close or active";
                    GameHandler.sharedInstance().getLocalNotificationManager().cheatShowLocalNotification(position);
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }
            });
            Dialog cheatsDialog = builder.create();
            // The dialog closes on back or on a touch outside the list.
            cheatsDialog.setCanceledOnTouchOutside(true);
            cheatsDialog.show();
        }
    };

    View.OnClickListener mResetPettingCountListener = new ResetPettingCountClickListener();

    private void addChargesToPetMeter(PetMeterType meterType) {
        // Always exactly one charge per call; callers save the charge manager afterwards.
        GameHandler.sharedInstance().getPetActionChargeManager().addChargesForMeter(meterType, 1);
    }

    public static CheatMenuFragment newInstance() {
        // No arguments bundle is set; all state comes from singletons at click time.
        CheatMenuFragment fragment = new CheatMenuFragment();
        return fragment;
    }

    private void updateCheatsView() {
        if (mCheatMenuIsVisible) {
            // Showing the panel also refreshes the no-ads colour, so the cached flag is current
            // before the no-ads button can be tapped.
            cheatMenuBinding.cheatLayout.setVisibility(View.VISIBLE);
            updateNoAdsTextColor();
        }
        else {
            // INVISIBLE hides the panel but keeps its layout space, unlike GONE.
            cheatMenuBinding.cheatLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void updateNoAdsTextColor() {
        // The cached flag is the inverse of isAdsEnabled: green when ads are disabled, red when
        // they are enabled.
        this.mHasNoAds = !AdAvailabilityHelper.isAdsEnabled();
        if (this.mHasNoAds) {
            cheatMenuBinding.cheatNoAds.setTextColor(Color.GREEN);
        }
        else {
            cheatMenuBinding.cheatNoAds.setTextColor(Color.RED);
        }
    }

    /**
     * Needs cheatMenuBinding to be inflated, so it runs from onCreateView. The consume-IAP button
     * gets a new listener object on each call, while the other buttons reuse their fields.
     */
    public void bindButtons() {
        cheatMenuBinding.cheatMain.setOnClickListener(cheatMainListener);
        cheatMenuBinding.cheatNoAds.setOnClickListener(cheatNoAdsListener);

        cheatMenuBinding.cheatSetLevel.setOnClickListener(cheatSetLevelListener);
        cheatMenuBinding.cheatSetExp.setOnClickListener(cheatSetExperienceListener);

        cheatMenuBinding.cheatShowPopup.setOnClickListener(cheatShowPopupListener);
        cheatMenuBinding.cheatDrainAllStatus.setOnClickListener(cheatDrainAllStatusListener);

        cheatMenuBinding.cheatSetHungerLevel.setOnClickListener(cheatSetHungerLevelListener);
        cheatMenuBinding.cheatSetThirstLevel.setOnClickListener(cheatSetThirstLevelListener);
        cheatMenuBinding.cheatSetFunLevel.setOnClickListener(cheatSetFunLevelListener);

        cheatMenuBinding.cheatAddFoodCharge.setOnClickListener(cheatAddFoodListener);
        cheatMenuBinding.cheatAddWaterCharge.setOnClickListener(cheatAddWaterListener);
        cheatMenuBinding.cheatAddPlayCharge.setOnClickListener(cheatAddPlayListener);

        cheatMenuBinding.cheatRefreshCharges.setOnClickListener(cheatRefreshChargesListener);
        cheatMenuBinding.cheatAddCharges.setOnClickListener(cheatAddChargesListener);

        cheatMenuBinding.cheatHardReset.setOnClickListener(cheatHardResetListener);
        cheatMenuBinding.cheatConsumeIAP.setOnClickListener(new ConsumeIapClickListener());
        cheatMenuBinding.cheatSyncConfig.setOnClickListener(cheatSyncConfigListener);

        cheatMenuBinding.cheatBannerStatus.setOnClickListener(cheatBannerStatusListener);
        cheatMenuBinding.cheatInterstitialStatus.setOnClickListener(cheatInterstitialStatusListener);
        cheatMenuBinding.cheatRVStatus.setOnClickListener(cheatRVStatusListener);
        cheatMenuBinding.cheatNextBackground.setOnClickListener(cheatNextBackgroundListener);
        cheatMenuBinding.cheatChangePetState.setOnClickListener(cheatChangePetStateListener);
        cheatMenuBinding.cheatAddPremiumHearts.setOnClickListener(cheatAddPremiumHearts);
        cheatMenuBinding.cheatAddCoins.setOnClickListener(cheatAddCoinsListener);
        cheatMenuBinding.cheatAddTrainerLevel.setOnClickListener(cheatAddTrainerLevelListener);
        cheatMenuBinding.cheatSetTrainerLevel.setOnClickListener(cheatSetTrainerLevelListener);

        cheatMenuBinding.cheatResetPettingCount.setOnClickListener(mResetPettingCountListener);

        cheatMenuBinding.cheatReduceLifestyleCooldowns.setOnClickListener(cheatReduceLifestyleCooldowns);
        cheatMenuBinding.cheatSelectPet.setOnClickListener(cheatSelectPetListener);
        cheatMenuBinding.cheatNotification.setOnClickListener(cheatNotificationListener);
    }

    public void changePetState(){
        if (mListener != null) {
            // Cycles 1 to 5: from 5 the increment gives 6, which wraps to 1. The counter only
            // moves while a host is set.
            mPetStateIndex++;
            if (mPetStateIndex > 5) {
                mPetStateIndex = 1;
            }
            mListener.setPetState(mPetStateIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is recreated with each view, and the visibility flag is reset with it, so a
        // rebuilt view always starts hidden.
        cheatMenuBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cheat_menu, container, false);
        mCheatMenuIsVisible = false;

        // Bind Listeners to the buttons
        bindButtons();

        // Applies the hidden state before the view is returned.
        updateCheatsView();

        return cheatMenuBinding.getRoot();
    }

    public void setListener(CheatMenuFragmentListener listener) {
        mListener = listener;
    }

    public void showAdStatusDialog(KooAdType kooAdType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title;
        // Maps the ad type to a title; any type not listed falls back to the banner title.
        switch (kooAdType) {

            case KooAdTypeBanner:
                title = "Banner Ads Status";
                break;

            case KooAdTypeOfferwall:
                title = "Offerwall Ads Status";
                break;

            case KooAdTypeInterstitial:
                title = "Insterstitial Ads Status";
                break;

            case KooAdTypeVideo:
                title = "Rewarded Video Ads Status";
                break;

            default:
                title = "Banner Ads Status";
                break;
        }

        builder.setTitle(title);

        // Go through the list of Ad Service Providers and then check if their
        // isReadyToPresentAd is true
        ArrayList<SolriNoProvider> allAdsProviders = GameHandler.sharedInstance().getAdsManager().allProviders();

        StringBuilder message = new StringBuilder();

        // A null provider list ends the method without showing anything; an empty list still shows
        // a dialog with an empty message.
        if (allAdsProviders == null) {
            return;
        }

        for (SolriNoProvider solriNoProvider: allAdsProviders) {
            // Only providers whose type equals the requested one produce a line.
            if (solriNoProvider.kooAdType().equals(kooAdType)) {

                // Checks run in order and the first match wins: disabled shows off, ready shows +,
                // then not initialized, then unable to request ads shows no fill, otherwise a bare
                // minus. For example, an enabled, initialized provider that is not ready and
                // cannot request ads prints "Name: - no fill".
                if (solriNoProvider.isEnabled()) {
                    if (solriNoProvider.isReadyToPresentAd()) {
                        message.append(String.format(Locale.getDefault(),"%s: +\n", solriNoProvider.name()));
                    }
                    else if (!solriNoProvider.isInitialized()) {
                        message.append(String.format(Locale.getDefault(),"%s: - not initialized\n", solriNoProvider.name()));
                    }
                    else if (!solriNoProvider.isCanRequestAds()) {
                        message.append(String.format(Locale.getDefault(),"%s: - no fill\n", solriNoProvider.name()));
                    }
                    else {
                        message.append(String.format(Locale.getDefault(),"%s: -\n", solriNoProvider.name()));
                    }
                }
                else {
                    message.append(String.format(Locale.getDefault(),"%s: off\n", solriNoProvider.name()));
                }
            }
        }
        // The StringBuilder is passed as a CharSequence, so the message is whatever was appended
        // by the loop.
        builder.setMessage(message);

        builder.setPositiveButton(R.string.okayText, new OkDialogDismissListener());
        builder.show();
    }

    public void showNextBackground() {
        if (mListener != null) {
            mBackgroundIndex++;
            // Cycles 1 to 6 the same way the pet-state counter cycles 1 to 5.
            if (mBackgroundIndex > 6) {
                mBackgroundIndex = 1;
            }
            mListener.cheatUpdateBackground(mBackgroundIndex);
        }
    }

    public void showPetExperienceDialog() {

        // The pet is captured here, so the Set button writes to this pet even if the active pet
        // changes while the dialog is open.
        final Pet currentPet = ActivePetManager.getInstance().getActivePet();

        if (currentPet == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Set Pet Experience");

        // The upper bound is the experience needed to pass the pet's current level.
        final long requiredExperience = PetLevelManager.getRequiredExperienceForNextLevel(currentPet.getIdentifier(), currentPet.getLevel());
        builder.setMessage(String.format(Locale.getDefault(),"Enter a number between 0 - %d", requiredExperience));

        final EditText input = new EditText(getActivity());
        // Plain number input without the signed flag, so the keyboard offers no minus sign.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    int parsedValue = 0;

                    try {
                        // Empty text, or a number too large for int, throws and leaves 0.
                        parsedValue = Integer.parseInt(input.getText().toString());
                    }
                    catch(NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }

                    // Only an upper cap: with 120 required, entering 500 stores 120 and entering
                    // 80 stores 80. The long is cast to int after the cap.
                    if (parsedValue > requiredExperience) {
                        parsedValue = (int) requiredExperience;
                    }

                    currentPet.getPetInfo().getPetLevel().setExperience(parsedValue);

                    mListener.didClickSetLevelOrExperience();
                }
            }
        });

        builder.show();
    }

    public void showPetLevelDialog() {

        Pet currentPet = ActivePetManager.getInstance().getActivePet();

        if (currentPet == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Set Pet Level");

        final int maxPetLevel = PetLevelManager.instance.getMaxPetLevel();
        // The level dialog's bounds are 0 and the manager's maximum pet level.
        final int minPetLevel = 0; // never make it negative
        builder.setMessage(String.format(Locale.getDefault(),"Enter a number between %d - %d", minPetLevel, maxPetLevel));

        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    int parsedValue = 0;

                    try {
                        parsedValue = Integer.parseInt(input.getText().toString());
                    }
                    catch(NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }

                    // Clamps into [0, max]; with a maximum of 30, entering 45 gives 30 and empty
                    // input gives 0.
                    parsedValue = Math.max(minPetLevel, Math.min(parsedValue, maxPetLevel));

                    // Reads the active pet again at click time instead of reusing currentPet.
                    ActivePetManager.getInstance().getActivePet().getPetInfo().getPetLevel().setLevel(parsedValue);

                    mListener.didClickSetLevelOrExperience();
                }
            }
        });

        builder.show();
    }

    public void showPetList() {
        ArrayList<String> pets = new ArrayList<>();
        pets.add("Labrador");
        pets.add("Ragdoll");
        pets.add("Shorthair");
        pets.add("Corgi");
        pets.add("Maltese");
        pets.add("Tabby");
        pets.add("Cockatiel");
        pets.add("Betta Fish");
        pets.add("Unicorn");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Pet List");
        // Only the position in this list reaches the host, so reordering the names changes which
        // index each one sends.
        builder.setItems(pets.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (mListener != null) {
                    mListener.didClickShowPetList(position);
                }
            }
        });

        builder.setNegativeButton("Cancel", new CancelDialogDismissListener());

        builder.show();
    }

    public void showPopups() {
        ArrayList<String> popups = new ArrayList<>();
        popups.add("Rate Me");
        popups.add("Accessories Reminder");
        popups.add("Subscription Expired");

        popups.add("Pet pass basic 1");
        popups.add("Pet pass basic 2");
        popups.add("Pet pass basic 3");

        popups.add("Pet pass premium 1");
        popups.add("Pet pass premium 2");
        popups.add("Pet pass premium 3");
        popups.add("Pet pass premium 4");
        popups.add("Premium Daily Free Coin");
        popups.add("Basic Pet Pass");

        popups.add("Meter Full");
        popups.add("Lifestyle Popup");
        popups.add("Pet Supply");
        popups.add("Widget Popup");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Popups");
        // The host receives the 0-based position among these 16 entries; for example "Meter Full"
        // sends 12.
        builder.setItems(popups.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (mListener != null) {
                    mListener.didClickShowPopup(position);
                }
            }
        });
        builder.show();
    }

    public void showStatusLevelDialog(final PetMeterType petMeterType) {
        final Pet activePet = ActivePetManager.getInstance().getActivePet();
        if (activePet == null) return;
        String meterName;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Any meter type other than hunger or thirst is labelled Fun here and writes the fun meter
        // below.
        switch (petMeterType) {
            case PET_METER_TYPE_HUNGER:
                meterName = "Hunger";
                break;
            case PET_METER_TYPE_THIRST:
                meterName = "Thirst";
                break;
            default:
                meterName = "Fun";
                break;
        }

        builder.setTitle(String.format("Set %s level", meterName));
        builder.setMessage("Enter a number between 0 - 100");

        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    int value = 0;
                    try {
                        value = Integer.parseInt(input.getText().toString());
                    }
                    catch(NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }

                    // Capped only above: 250 becomes 100, and empty input becomes 0.
                    value = Math.min(value, 100);

                    switch (petMeterType) {
                        case PET_METER_TYPE_HUNGER:
                            activePet.getPetStatus().getHungerMeter().setCurrentPercentage(value);
                            break;
                        case PET_METER_TYPE_THIRST:
                            activePet.getPetStatus().getThirstMeter().setCurrentPercentage(value);
                            break;
                        default:
                            activePet.getPetStatus().getFunMeter().setCurrentPercentage(value);
                            break;
                    }

                    mListener.didClickSetStatusLevel();
                }
            }
        });

        builder.show();
    }

    public void showTrainerLevelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Set Trainer Level");

        final int maxTrainerLevel = TrainerLevelManager.getInstance().getMaxTrainerLevel();
        // The trainer level's lower bound is 1, unlike the pet level's 0.
        final int minTrainerLevel = 1; // never make it zero
        builder.setMessage(String.format(Locale.getDefault(),"Enter a number between %d - %d", minTrainerLevel, maxTrainerLevel));

        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    int parsedValue = 0;

                    try {
                        parsedValue = Integer.parseInt(input.getText().toString());
                    }
                    catch(NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }

                    // Clamps into [1, max]; empty or unparsable input gives 0, which is raised to
                    // 1.
                    parsedValue = Math.max(minTrainerLevel, Math.min(parsedValue, maxTrainerLevel));

                    TrainerLevelManager.getInstance().setTrainerLevel(parsedValue);

                    mListener.didClickTrainerCheat();
                }
            }
        });

        builder.show();
    }

    /**
     * Host callbacks. Most fire after the fragment has already changed game state. The popup, pet
     * list, background and pet-state callbacks only pass an index for the host to act on.
     */
    public interface CheatMenuFragmentListener {
        void didClickSetLevelOrExperience();
        void didClickShowPopup(int popupIndex);
        void didClickAddHearts();
        void didClickAddCoins(int numberOfCoins);
        void didClickTrainerCheat();

        void didClickSetStatusLevel();

        void didClickRefreshCharges();
        void didClickAddCharges();
        void didClickHardReset();
        void didClickShowPetList(int index);

        void cheatUpdateBackground(int index);

        void setPetState(int index);
    }
}
