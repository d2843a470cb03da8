/*
 * Maps 24 names to the fixed ints 0 to 23, one apart. _all holds 0, and the other names follow in
 * alphabetical order from 1. Each value is a compile-time constant, so code that reads it gets the
 * number inlined when it is compiled.
 */
package com.alvolor.watchxpetandroid;

public class BR {
  /**
   * _all takes 0, so each named entry below holds a distinct number from 1 to 23.
   */
  public static final int _all = 0;

  public static final int AboutUsDialog = 1;

  public static final int ActionBarFragment = 2;

  public static final int ActionBarLoveFragment = 3;

  public static final int ActivityBarFragment = 4;

  public static final int BaseActivity = 5;

  public static final int CheatFragment = 6;

  public static final int CoinsFragment = 7;

  public static final int FragmentActivitiesTab = 8;

  public static final int FragmentPetShopAccessory = 9;

  public static final int FragmentPetShopPetSelect = 10;

  public static final int InfoBarFragment = 11;

  public static final int LivesFragment = 12;

  public static final int MainPetTabFragment = 13;

  public static final int MenuBarFragment = 14;

  public static final int NappingBackgroundSetupFragment = 15;

  public static final int NappingMainActivity = 16;

  public static final int NappingTimerSetupFragment = 17;

  public static final int OnboardingScreenFragment = 18;

  public static final int PetSelectionActivity = 19;

  public static final int PetSupplyChargeFragment = 20;

  public static final int SettingsItemFragment = 21;

  public static final int ShopFragment = 22;

  public static final int WidgetVideoDialog = 23;
}
