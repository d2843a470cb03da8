/*
 * Gives typed, non-null access to the views of the cheat-menu layout, plus one nullable
 * CheatMenuFragment variable, so callers reach each button without looking views up by id. Every
 * static inflate and bind method ends in ViewDataBinding's inflate or bind helpers for
 * R.layout.fragment_cheat_menu, and they pass DataBindingUtil's default component when the caller
 * gives none. FragmentCheatMenuBindingImpl walks the inflated tree and hands the views it finds to
 * the constructor here. Callers inflate or bind first, then read the view fields, and may attach a
 * fragment through setCheatFragment, which getCheatFragment later returns.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.fragments.CheatMenuFragment;

public abstract class FragmentCheatMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button cheatAddCharges;

  @NonNull
  public final Button cheatAddCoins;

  @NonNull
  public final Button cheatAddFoodCharge;

  @NonNull
  public final Button cheatAddPlayCharge;

  @NonNull
  public final Button cheatAddPremiumHearts;

  @NonNull
  public final Button cheatAddTrainerLevel;

  @NonNull
  public final Button cheatAddWaterCharge;

  @NonNull
  public final Button cheatBannerStatus;

  @NonNull
  public final Button cheatChangePetState;

  /**
   * The inner ConstraintLayout that holds the buttons; the outer root is
   * cheatMenuParentConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cheatConstraintLayout;

  @NonNull
  public final Button cheatConsumeIAP;

  @NonNull
  public final Button cheatDrainAllStatus;

  @NonNull
  public final Button cheatHardReset;

  @NonNull
  public final Button cheatInterstitialStatus;

  /**
   * Despite its name this is the ScrollView of the layout, not a ConstraintLayout.
   */
  @NonNull
  public final ScrollView cheatLayout;

  @NonNull
  public final Guideline cheatLayoutBottomGuide;

  @NonNull
  public final Button cheatMain;

  @NonNull
  public final Guideline cheatMainBottomGuide;

  @NonNull
  public final ConstraintLayout cheatMenuParentConstraintLayout;

  @NonNull
  public final Button cheatNextBackground;

  @NonNull
  public final Button cheatNoAds;

  @NonNull
  public final Button cheatNotification;

  @NonNull
  public final Button cheatRVStatus;

  @NonNull
  public final Button cheatReduceLifestyleCooldowns;

  @NonNull
  public final Button cheatRefreshCharges;

  @NonNull
  public final Button cheatResetPettingCount;

  @NonNull
  public final Button cheatSelectPet;

  @NonNull
  public final Button cheatSetExp;

  @NonNull
  public final Button cheatSetFunLevel;

  @NonNull
  public final Button cheatSetHungerLevel;

  @NonNull
  public final Button cheatSetLevel;

  @NonNull
  public final Button cheatSetThirstLevel;

  @NonNull
  public final Button cheatSetTrainerLevel;

  @NonNull
  public final Button cheatShowPopup;

  @NonNull
  public final Button cheatSyncConfig;

  @Bindable
  protected CheatMenuFragment mCheatFragment;

  /**
   * The views arrive in alphabetical field order, not in layout order, and each is stored
   * unchecked into the field of the same name. A caller that swaps two arguments of the same type
   * silently binds the wrong button.
   */
  public FragmentCheatMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cheatAddCharges, Button cheatAddCoins, Button cheatAddFoodCharge, Button cheatAddPlayCharge,
      Button cheatAddPremiumHearts, Button cheatAddTrainerLevel, Button cheatAddWaterCharge,
      Button cheatBannerStatus, Button cheatChangePetState, ConstraintLayout cheatConstraintLayout,
      Button cheatConsumeIAP, Button cheatDrainAllStatus, Button cheatHardReset,
      Button cheatInterstitialStatus, ScrollView cheatLayout, Guideline cheatLayoutBottomGuide,
      Button cheatMain, Guideline cheatMainBottomGuide, ConstraintLayout cheatMenuParentConstraintLayout,
      Button cheatNextBackground, Button cheatNoAds, Button cheatNotification, Button cheatRVStatus,
      Button cheatReduceLifestyleCooldowns, Button cheatRefreshCharges, Button cheatResetPettingCount,
      Button cheatSelectPet, Button cheatSetExp, Button cheatSetFunLevel, Button cheatSetHungerLevel,
      Button cheatSetLevel, Button cheatSetThirstLevel, Button cheatSetTrainerLevel,
      Button cheatShowPopup, Button cheatSyncConfig) {
    // The local field count goes to ViewDataBinding, which uses it for observed fields;
    // FragmentCheatMenuBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.cheatAddCharges = cheatAddCharges;
    this.cheatAddCoins = cheatAddCoins;
    this.cheatAddFoodCharge = cheatAddFoodCharge;
    this.cheatAddPlayCharge = cheatAddPlayCharge;
    this.cheatAddPremiumHearts = cheatAddPremiumHearts;
    this.cheatAddTrainerLevel = cheatAddTrainerLevel;
    this.cheatAddWaterCharge = cheatAddWaterCharge;
    this.cheatBannerStatus = cheatBannerStatus;
    this.cheatChangePetState = cheatChangePetState;
    this.cheatConstraintLayout = cheatConstraintLayout;
    this.cheatConsumeIAP = cheatConsumeIAP;
    this.cheatDrainAllStatus = cheatDrainAllStatus;
    this.cheatHardReset = cheatHardReset;
    this.cheatInterstitialStatus = cheatInterstitialStatus;
    this.cheatLayout = cheatLayout;
    this.cheatLayoutBottomGuide = cheatLayoutBottomGuide;
    this.cheatMain = cheatMain;
    this.cheatMainBottomGuide = cheatMainBottomGuide;
    this.cheatMenuParentConstraintLayout = cheatMenuParentConstraintLayout;
    this.cheatNextBackground = cheatNextBackground;
    this.cheatNoAds = cheatNoAds;
    this.cheatNotification = cheatNotification;
    this.cheatRVStatus = cheatRVStatus;
    this.cheatReduceLifestyleCooldowns = cheatReduceLifestyleCooldowns;
    this.cheatRefreshCharges = cheatRefreshCharges;
    this.cheatResetPettingCount = cheatResetPettingCount;
    this.cheatSelectPet = cheatSelectPet;
    this.cheatSetExp = cheatSetExp;
    this.cheatSetFunLevel = cheatSetFunLevel;
    this.cheatSetHungerLevel = cheatSetHungerLevel;
    this.cheatSetLevel = cheatSetLevel;
    this.cheatSetThirstLevel = cheatSetThirstLevel;
    this.cheatSetTrainerLevel = cheatSetTrainerLevel;
    this.cheatShowPopup = cheatShowPopup;
    this.cheatSyncConfig = cheatSyncConfig;
  }

  /**
   * Abstract, so the concrete binding decides what storing the fragment does; in
   * FragmentCheatMenuBindingImpl it only assigns mCheatFragment.
   */
  public abstract void setCheatFragment(@Nullable CheatMenuFragment cheatFragment);

  /**
   * Returns whatever was last stored, including null.
   */
  @Nullable
  public CheatMenuFragment getCheatFragment() {
    return mCheatFragment;
  }

  /**
   * Inflates fragment_cheat_menu with the default component. When attachToRoot is false the new
   * view is not added to root, although root still supplies its layout parameters.
   */
  @NonNull
  public static FragmentCheatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentCheatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding over a view already inflated from this layout instead of inflating it again.
   */
  public static FragmentCheatMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads reach this one, which fixes the layout id to fragment_cheat_menu.
    return ViewDataBinding.<FragmentCheatMenuBinding>inflateInternal(inflater, R.layout.fragment_cheat_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCheatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<FragmentCheatMenuBinding>inflateInternal(inflater, R.layout.fragment_cheat_menu, null, false, component);
  }

  @Deprecated
  public static FragmentCheatMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentCheatMenuBinding)bind(component, view, R.layout.fragment_cheat_menu);
  }
}
