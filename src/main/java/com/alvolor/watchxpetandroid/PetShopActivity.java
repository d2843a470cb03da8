/*
 * Runs a shop screen with a pets tab and a coins tab, which take turns in one fragment container.
 * On creation it builds the list of pets whose b.f is true, restores the selected index and the
 * tab from saved state, creates both fragments, shows the tab and subscribes a coin listener that
 * onDestroy removes. The pet tab calls trySelectPet, which leads to one of four outcomes: the
 * naming dialog, continuing, the PetPassBasicActivity screen, or a not-enough-coins alert. The
 * dialog calls back onContinueButtonPressed, which deducts coins when flagged, sets the name and
 * breed, and calls selectPet. Leaving goes through didClickContinueButton, which either shows an
 * interstitial or finishes the activity.
 */
package com.alvolor.watchxpetandroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivityPetShopBinding;
import com.alvolor.watchxpetandroid.dialogs.PetNameDialog;
import com.alvolor.watchxpetandroid.fragments.CoinTabFragment;
import com.alvolor.watchxpetandroid.fragments.PetTabFragment;

import d.j.b.g_2;
import d.k.b.j.b_2;
import d.k.b.j.d_2;
import d.k.c.c0.f_2;
import d.k.c.c0.h0;
import d.k.c.c0.n0;
import d.k.c.c0.r;
import d.k.c.c0.t0;
import d.k.c.c0.w0;
import d.k.c.c0.y;
import d.k.c.d0.k;
import d.k.c.d0.n.a_2;
import d.k.c.u.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PetShopActivity extends WatchPetActivity implements PetTabFragment.d_2, CoinTabFragment.c_2 {

    private static final String SELECTED_PET_INDEX = "SELECTED_PET_INDEX";
    /**
     * showShopType treats any value other than COIN_SHOP_TYPE as the pets tab, so a restored 0 or
     * -1 still shows pets.
     */
    private static final int PET_SHOP_TYPE = 1;
    private static final int COIN_SHOP_TYPE = 2;

    private static final String SCREEN_NAME = "pet_shop_screen";
    /**
     * Passed only to startActivityForResult when the PetPassBasicActivity screen is opened.
     */
    private static final int PET_PASS_BASIC_REQUEST_CODE = 1236;
    private static final String SHOP_TYPE = "SHOP_TYPE";

    public ActivityPetShopBinding activityPetShopBinding;
    public PetTabFragment petTabFragment;
    public CoinTabFragment coinTabFragment;

    private int mPetShopType = -1;
    /**
     * Holds only the pets whose b.f is true, so tab indices from PetPassBasicActivity's sibling
     * pet tab index into this filtered list, not into h0.a.d_5.
     */
    private List<a_2> mPetList = new ArrayList<a_2>();
    /**
     * Read from f_2.a.b in updatePetList; null makes trySelectPet take the first-selection path.
     */
    private a_2 mActivePet = null;

    /**
     * A pending choice shared between trySelectPet and the naming dialog's callback; selectPet
     * clears it but leaves mSelectedPetIndex as is.
     */
    private a_2 mSelectedPet = null;
    private int mSelectedPetIndex = -1;

    private boolean mShouldResetPetData;
    /**
     * Set by trySelectPet when the balance covers the price; the deduction itself waits until the
     * name is confirmed in onContinueButtonPressed.
     */
    private boolean mShouldDeductCoins;
    private boolean mIsOpenFromMainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The base class may already have decided to finish, and returning here skips all view
        // binding and listener registration.
        if (isFinishing()) {
            return;
        }

        // Pet shop binding
        activityPetShopBinding = DataBindingUtil.setContentView(this, 2131492899);
        prepareBannerViews();

        // Pet list and active pet data
        updatePetList();

        // Default states
        mSelectedPetIndex = -1;
        mPetShopType = PET_SHOP_TYPE;

        // Recover saved instance states
        if (savedInstanceState != null) {
            mSelectedPetIndex = savedInstanceState.getInt(SELECTED_PET_INDEX);
            mPetShopType = savedInstanceState.getInt(SHOP_TYPE);

            // Guards against a saved index that no longer fits, e.g. index 5 with only 3 pets
            // leaves mSelectedPet null.
            if (mSelectedPetIndex >= 0 && mSelectedPetIndex <= mPetList.size() - 1) {
                mSelectedPet = mPetList.get(mSelectedPetIndex);
            }
        }

        // Prepare pet and coin tab fragments
        prepareFragments();

        // Show pets tab or coin tab
        showShopType();

        // Set button click event listeners
        bindButtons();

        // Coins listener to update coin text label
        updateCoinsView();
        // The label is filled first so it is correct before any event arrives; the same key is
        // used to unregister in onDestroy.
        d.k.b.j.a_2.a(2131820696, mCoinsListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d.k.b.j.a_2.c(2131820696, mCoinsListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the hearts views match t0.a.e() after returning from
        // another screen such as the pet pass screen.
        updatePremiumHeartsView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_PET_INDEX, mSelectedPetIndex);
        outState.putInt(SHOP_TYPE, mPetShopType);
    }

    @Override
    @Nullable
    public ConstraintLayout commercialLayout() {
        return activityPetShopBinding.commercialBreak.commercialLayout;
    }

    @Override
    @Nullable
    public ImageView commercialPetView() {
        return activityPetShopBinding.commercialBreak.commercialPetView;
    }

    @Override
    @Nullable
    public KATextView commercialTextView() {
        return activityPetShopBinding.commercialBreak.commercialText;
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void displayAlertView(d.k.b.e.a.b.a_2 alertDialog) {
        alertDialog.c();
    }

    @Override
    public void didFailToPresentInterstitialAd(d.k.c.d0.l.b_2 watchxpetAd) {
        // Both ad outcomes call w0.a().d(); a failed ad finishes at once, while a dismissed ad
        // first runs the timed commercial break.
        w0.a().d();

        gotoMainActivity();
    }

    @Override
    public void didDismissInterstitialAdFromProvider(g_2 provider, d.k.c.d0.l.b_2 watchxpetAd) {
        w0.a().d();

        commercialBreakAndTransitionToMain();
    }

    @Override
    public void trySelectPet(int petTabIndex) {
        // The index is not range-checked, so an index outside mPetList throws from get.
        a_2 selectedPet = mPetList.get(petTabIndex);
        mSelectedPet = selectedPet;
        mSelectedPetIndex = petTabIndex;

        // No active pet, first pet selection
        if (mActivePet == null) {
            // Reset pet data
            resetData();

            // Trigger pet naming dialog for first time set
            showPetNameDialog(selectedPet);

            return;
        }

        // No selection changes just continue
        if (selectedPet == mActivePet) {
            didClickContinueButton();

            return;
        }

        // Without a pet pass, offer the pet pass screen
        t0 petPass = t0.a;
        if (!petPass.e()) {
            showPetPassActivity();
            return;
        }

        // Already bought, free, or premium
        boolean isPetBought;
        if (petPass.g()) {
            isPetBought = true;
        } else if (!petPass.e() && f_2.a.b != selectedPet) {
            isPetBought = false;
        } else {
            isPetBought = selectedPet.c.e;
        }

        if (isPetBought) {
            selectPet(selectedPet);

            return;
        }

        // Show not enough dialog / purchase set confirm
        int requiredCoins = selectedPet.e.b;
        k currencyStatHolder = k.a;
        if (currencyStatHolder.A >= requiredCoins) {
            mShouldDeductCoins = true;
            selectPet(selectedPet);

            d.k.c.c0.g_2.a.p(currencyStatHolder.A, selectedPet.a,
                selectedPet.b.b, 1, 1,
                requiredCoins);
        } else {
            showNotEnoughCoins();

            d.k.c.c0.g_2.a.p(currencyStatHolder.A, selectedPet.a,
                selectedPet.b.b, 1, 3,
                requiredCoins);
        }
    }

    public void didClickContinueButton() {
        // When r.b().d() is true, leaving waits for the interstitial callbacks above; otherwise
        // the activity finishes now.
        if (r.b().d()) {
            showInterstitialAd(screenName());
        } else {
            gotoMainActivity();
        }
    }

    @Override
    public void onContinueButtonPressed(String petName, int petBreedId) {
        if (mShouldResetPetData) {
            resetData();
        }

        // Reduce coin from bank
        if (mShouldDeductCoins) {
            // The balance is checked again because it may have changed while the dialog was open;
            // the flag is cleared only when the deduction runs.
            int reducedOffset =  mSelectedPet.e.b;

            k currencyStatHolder = k.a;
            int amount = currencyStatHolder.A;
            if (amount >= reducedOffset) {
                mShouldDeductCoins = false;

                // A balance of 120 with a price of 100 leaves 20.
                currencyStatHolder.A += -reducedOffset;
                currencyStatHolder.c();

                // Announce update
                currencyStatHolder.c();
                // The posted event carries the negative amount; mCoinsListener reacts by
                // re-reading the balance.
                d.k.b.j.a_2.b(new d.k.c.d0.m.e_2(null, -reducedOffset));

                // Track coins spending
                d.k.c.c0.g_2.a.p(currencyStatHolder.A, mSelectedPet.a,
                    mSelectedPet.b.b, 1, 1,
                    reducedOffset);
            }
        }

        // Set custom pet name and breed immediately on shop purchased pet
        mSelectedPet.c.a = petName;

        d.k.c.d0.n.e_2 breed = d.k.c.d0.n.e_2.a(petBreedId);
        mSelectedPet.c.b = breed;

        h0.a.a(mSelectedPet);

        selectPet(mSelectedPet);
    }

    private void selectPet(a_2 selectedPet) {
        // While c.c() is false the dialog is shown, and its callback comes back here after setting
        // the name and breed.
        if (!selectedPet.c.c()) {
            showPetNameDialog(selectedPet);
        } else {
            // No need to continue selecting name, pet already set with name and breed
            h0.a.f(selectedPet, mShouldResetPetData);

            // Clear the current selection
            mSelectedPet = null;

            didClickContinueButton();
        }
    }

    /**
     * Ignores the event's contents and re-reads k.a.A through updateCoinsView.
     */
    public d_2<d.k.c.d0.m.e_2> mCoinsListener = new d_2() {
        @Override
        public void onEvent(@NonNull b_2 event) {
            updateCoinsView();
        }
    };

    private void updatePetList() {
        List<a_2> allPetList = h0.a.d_5;
        mPetList = new ArrayList<a_2>();

        for (a_2 petObject : allPetList) {
            if (petObject.b.f) {
                mPetList.add(petObject);
            }
        }

        mActivePet = f_2.a.b;
        mShouldDeductCoins = false;
    }

    public void showPetNameDialog(@NonNull a_2 petObject) {
        Resources res = getResources();
        // getIdentifier returns 0 when no drawable has this name, e.g. b.d of "cat" looks up
        // "cat_normal_small".
        String drawableName = petObject.b.d + "_normal_small";

        PetNameDialog nameDialog = new PetNameDialog();
        nameDialog.setListener(PetShopActivity.this);
        nameDialog.setPetImage(res.getIdentifier(drawableName, "drawable", getPackageName()));

        // The dialog is shown only through the base class's queue; if mPopupQueuer is null,
        // nothing appears.
        if (mPopupQueuer != null) {
            mPopupQueuer.a(nameDialog);
            mPopupQueuer.f();
        }
    }

    private void updateCoinsView() {
        activityPetShopBinding.coinTextViewPetShop.setText(k.a.A + "");
    }

    private void updatePremiumHeartsView() {
        // When e() is false both heart views are hidden and n0.d() is not read.
        if (t0.a.e() == false) {
            activityPetShopBinding.premiumHeartIcon.setVisibility(View.GONE);
            activityPetShopBinding.premiumHeartTextView.setVisibility(View.GONE);
            return;
        }

        activityPetShopBinding.premiumHeartIcon.setVisibility(View.VISIBLE);
        activityPetShopBinding.premiumHeartTextView.setVisibility(View.VISIBLE);

        int heartsCount = n0.d();
        // Locale.US keeps the count in ASCII digits whatever the device locale.
        activityPetShopBinding.premiumHeartTextView.setText(String.format(Locale.US, "%d", heartsCount));
    }

    /**
     * Both fragments are created once per activity instance; showPetsTab pushes fresh pet data
     * each time it runs.
     */
    private void prepareFragments() {
        petTabFragment = PetTabFragment.newInstance(this, this);
        petTabFragment.setListener(this);
        petTabFragment.setPetTabData(mPetList, mActivePet);

        coinTabFragment = new CoinTabFragment(this, this);
        coinTabFragment.setListener(this);
    }

    /**
     * Show the pet shop type
     */
    private void showShopType() {
        if (mPetShopType != COIN_SHOP_TYPE) {
            showPetsTab();
        } else {
            showCoinsTab();
        }
    }

    private void bindButtons() {
        activityPetShopBinding.petIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab already shown is ignored, so the fragment is not replaced
                // needlessly.
                if (mPetShopType == PET_SHOP_TYPE) return;

                showPetsTab();
            }
        });

        activityPetShopBinding.petIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPetShopType == COIN_SHOP_TYPE) return;

                showCoinsTab();
            }
        });

        activityPetShopBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMainActivity();
            }
        });
    }

    private void showPetsTab() {
        // The current list and active pet are pushed before the fragment is shown, so the tab
        // reflects any change since creation.
        petTabFragment.setPetTabData(mPetList, mActivePet);
        petTabFragment.updateData();

        mPetShopType = PET_SHOP_TYPE;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The icon images and underlines are swapped to mark the pets tab as current; showCoinsTab
        // does the reverse.
        activityPetShopBinding.petIcon.setImageResource(2131231921);
        activityPetShopBinding.petIconUnderline.setVisibility(View.VISIBLE);
        activityPetShopBinding.petIcon2.setImageResource(2131230914);
        activityPetShopBinding.petIcon2Underline.setVisibility(View.GONE);

        // replace removes whatever fragment the container holds, so only one tab is attached at a
        // time.
        transaction.replace(R.id.fragmentContainer, petTabFragment, "PetTabFragment");
        transaction.show(petTabFragment);
        transaction.commit();
    }

    private void showCoinsTab() {
        mPetShopType = COIN_SHOP_TYPE;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        activityPetShopBinding.petIcon.setImageResource(2131231920);
        activityPetShopBinding.petIconUnderline.setVisibility(View.GONE);
        activityPetShopBinding.petIcon2.setImageResource(2131230915);
        activityPetShopBinding.petIcon2Underline.setVisibility(View.VISIBLE);

        transaction.replace(R.id.fragmentContainer, coinTabFragment, "CoinTabFragment");
        transaction.show(coinTabFragment);
        transaction.commit();
    }

    private void showNotEnoughCoins() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(2131820973);
        builder.setPositiveButton(2131820991, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showPetPassActivity() {
        // The screen receives k from t0.a.c() as its type extra.
        int petPassType = t0.a.c().k;
        Intent intent = new Intent(getApplicationContext(), PetPassBasicActivity.class);
        intent.putExtra("pet_pass_basic_type", petPassType);
        startActivityForResult(intent, PET_PASS_BASIC_REQUEST_CODE);
    }

    /**
     * The delay comes from the config key and falls back to 1000 ms when the key is missing or not
     * a number, e.g. a value of 2500 waits 2.5 s before leaving.
     */
    private void commercialBreakAndTransitionToMain() {
        showCommercialBackToGame();

        long durationMillis = 1000;
        JSONObject commonGoodsConfig = m.a.i.d_5;
        try {
            durationMillis = commonGoodsConfig.getLong("commercialBreakDurationMillis");
        } catch (JSONException e) {
            durationMillis = 1000;
        }

        // Delay to finish the commercial break properly
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hideCommercialLayout();

                gotoMainActivity();
            }
        }, durationMillis);
    }

    private void gotoMainActivity() {
        // Every exit path logs this event via m.a.d().k before finishing.
        m.a.d().k("PetNamingScreen", "continue");

        // Finish and go back
        finish();
    }

    public void didClickBackButton() {
        gotoMainActivity();
    }

    /**
     * Calls h0.a.h() then y.a.i(); it is used on a first selection and when mShouldResetPetData is
     * set.
     */
    public void resetData() {
        h0.a.h();
        
        y.a.i();
    }
}
