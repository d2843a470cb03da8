/*
 * Maps Android layout resource ids and view tag strings to data binding classes for the
 * seventy-seven layouts listed here. A resource id is first turned into a dense internal id from 1
 * to 77 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder uses that internal id to pick one of two
 * switch methods, which check the root view's tag and construct the matching binding. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads variable names from InnerBrLookup. All three tables are static and
 * filled once in static initializers, and only read after that.
 */
package com.alvolor.watchxpetandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.databinding.ActivityFlappyPetBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityMeditationBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityMeditationSelectionBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityMenuBarBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityMinigameLoseBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityMinigameWinAltBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityNapMainBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityNapSetupBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityPetPassBasicBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityPetPassPremiumBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityPetSelectionBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityPhotoAlbumBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityPhotoAlbumSelectionBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityRewardBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivitySettingBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivitySplashBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityToySlapperBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityTreatCatcherBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityWalkingActivityBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityWalkingActivitySelectionBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityWidgetVideoBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityWildpawGameBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ActivityWildpawLoadingBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogAboutUsBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogAccessoryPopupBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogEggPopupLoveBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogFullMeterBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogGenericBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogIapFailedBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogIapSuccessAltBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogIapSuccessBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogLifestyleActivityLostRewardBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogLifestyleActivityQuitBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogLifestylePopupBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogMiniGameTutorialBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogNeedSuppliesBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPetEvolutionBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPetLevelUpAltBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPetNameBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPetSpineEvolutionBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPetSupplyBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPhotoOpBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPhotoOpResultBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPremiumDailyCoinGiftBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogPremiumHeartGuideBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogRateMeBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogResetBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogRestoreSelectPopupBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogSubscriptionExpiredBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogTrainerLevelUpBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogWalkingActivityPauseBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogWidgetReminderBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogWidgetVideoBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogWildcardBindingImpl;
import com.alvolor.watchxpetandroid.databinding.DialogWildpawEndGameBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentAccessoryShopTabBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentActionBarBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentActionLoveBarBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentActivitiesTabBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentActivitybarBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentCheatMenuBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentCoinsBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentInfoBarBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentLivesBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentMainPetTabBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentMenuBarBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentNappingBackgroundSetupBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentNappingTimePickerBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentOnboardingScreenBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentPetShopCoinTabBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentPetShopPetTabBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentPetSupplyChargeBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentSettingsItemBindingImpl;
import com.alvolor.watchxpetandroid.databinding.FragmentShopBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBindingImpl;
import com.alvolor.watchxpetandroid.databinding.ScrollingImageFlappyPetBindingImpl;
import com.alvolor.watchxpetandroid.databinding.TablecellMainmenuPetItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two internalGetViewDataBinding methods, and a
 * tag entry in InnerLayoutIdLookup. If one of them is missing, that layout fails in one direction
 * only. For example, without the lookup entry getDataBinder returns null for it, and without the
 * tag entry getLayoutId returns 0, even though the other path still works.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense, start at 1 and follow the layout names in alphabetical order. 0 is
   * never used, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0
   * as "not a layout of this mapper". Ids 1 to 23 are the activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYFLAPPYPET = 1;

  private static final int LAYOUT_ACTIVITYMEDITATION = 2;

  private static final int LAYOUT_ACTIVITYMEDITATIONSELECTION = 3;

  private static final int LAYOUT_ACTIVITYMENUBAR = 4;

  private static final int LAYOUT_ACTIVITYMINIGAMELOSE = 5;

  private static final int LAYOUT_ACTIVITYMINIGAMEWINALT = 6;

  private static final int LAYOUT_ACTIVITYNAPMAIN = 7;

  private static final int LAYOUT_ACTIVITYNAPSETUP = 8;

  private static final int LAYOUT_ACTIVITYPETPASSBASIC = 9;

  private static final int LAYOUT_ACTIVITYPETPASSPREMIUM = 10;

  private static final int LAYOUT_ACTIVITYPETSELECTION = 11;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 12;

  private static final int LAYOUT_ACTIVITYPHOTOALBUMSELECTION = 13;

  private static final int LAYOUT_ACTIVITYREWARD = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYTOYSLAPPER = 17;

  private static final int LAYOUT_ACTIVITYTREATCATCHER = 18;

  private static final int LAYOUT_ACTIVITYWALKINGACTIVITY = 19;

  private static final int LAYOUT_ACTIVITYWALKINGACTIVITYSELECTION = 20;

  private static final int LAYOUT_ACTIVITYWIDGETVIDEO = 21;

  private static final int LAYOUT_ACTIVITYWILDPAWGAME = 22;

  private static final int LAYOUT_ACTIVITYWILDPAWLOADING = 23;

  /**
   * Ids 24 to 55 cover the dialog_ layouts. This range straddles the split at 50, so dialog ids up
   * to 50 are built in internalGetViewDataBinding0 and ids 51 to 55 in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGABOUTUS = 24;

  private static final int LAYOUT_DIALOGACCESSORYPOPUP = 25;

  private static final int LAYOUT_DIALOGEGGPOPUPLOVE = 26;

  private static final int LAYOUT_DIALOGFULLMETER = 27;

  private static final int LAYOUT_DIALOGGENERIC = 28;

  private static final int LAYOUT_DIALOGIAPFAILED = 29;

  /**
   * The plain and the _alt IAP success layouts get neighbouring ids, 30 and 31. They stay separate
   * layouts with separate tags and separate binding classes.
   */
  private static final int LAYOUT_DIALOGIAPSUCCESS = 30;

  private static final int LAYOUT_DIALOGIAPSUCCESSALT = 31;

  private static final int LAYOUT_DIALOGLIFESTYLEACTIVITYLOSTREWARD = 32;

  private static final int LAYOUT_DIALOGLIFESTYLEACTIVITYQUIT = 33;

  private static final int LAYOUT_DIALOGLIFESTYLEPOPUP = 34;

  private static final int LAYOUT_DIALOGMINIGAMETUTORIAL = 35;

  private static final int LAYOUT_DIALOGNEEDSUPPLIES = 36;

  private static final int LAYOUT_DIALOGPETEVOLUTION = 37;

  private static final int LAYOUT_DIALOGPETLEVELUPALT = 38;

  private static final int LAYOUT_DIALOGPETNAME = 39;

  private static final int LAYOUT_DIALOGPETSPINEEVOLUTION = 40;

  private static final int LAYOUT_DIALOGPETSUPPLY = 41;

  private static final int LAYOUT_DIALOGPHOTOOP = 42;

  private static final int LAYOUT_DIALOGPHOTOOPRESULT = 43;

  private static final int LAYOUT_DIALOGPREMIUMDAILYCOINGIFT = 44;

  private static final int LAYOUT_DIALOGPREMIUMHEARTGUIDE = 45;

  private static final int LAYOUT_DIALOGRATEME = 46;

  private static final int LAYOUT_DIALOGRESET = 47;

  private static final int LAYOUT_DIALOGRESTORESELECTPOPUP = 48;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONEXPIRED = 49;

  /**
   * 50 is the last id that (id - 1) / 50 sends to method index 0. For example, (50 - 1) / 50 = 0,
   * while the next constant gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGTRAINERLEVELUP = 50;

  private static final int LAYOUT_DIALOGWALKINGACTIVITYPAUSE = 51;

  private static final int LAYOUT_DIALOGWIDGETREMINDER = 52;

  private static final int LAYOUT_DIALOGWIDGETVIDEO = 53;

  private static final int LAYOUT_DIALOGWILDCARD = 54;

  private static final int LAYOUT_DIALOGWILDPAWENDGAME = 55;

  /**
   * Ids 56 to 74 are the fragment_ layouts. All of them lie above 50, so all of them are handled
   * by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACCESSORYSHOPTAB = 56;

  private static final int LAYOUT_FRAGMENTACTIONBAR = 57;

  private static final int LAYOUT_FRAGMENTACTIONLOVEBAR = 58;

  private static final int LAYOUT_FRAGMENTACTIVITIESTAB = 59;

  private static final int LAYOUT_FRAGMENTACTIVITYBAR = 60;

  private static final int LAYOUT_FRAGMENTCHEATMENU = 61;

  private static final int LAYOUT_FRAGMENTCOINS = 62;

  private static final int LAYOUT_FRAGMENTINFOBAR = 63;

  private static final int LAYOUT_FRAGMENTLIVES = 64;

  private static final int LAYOUT_FRAGMENTMAINPETTAB = 65;

  private static final int LAYOUT_FRAGMENTMENUBAR = 66;

  private static final int LAYOUT_FRAGMENTNAPPINGBACKGROUNDSETUP = 67;

  private static final int LAYOUT_FRAGMENTNAPPINGTIMEPICKER = 68;

  private static final int LAYOUT_FRAGMENTONBOARDINGSCREEN = 69;

  private static final int LAYOUT_FRAGMENTPETSHOPCOINTAB = 70;

  private static final int LAYOUT_FRAGMENTPETSHOPPETTAB = 71;

  private static final int LAYOUT_FRAGMENTPETSUPPLYCHARGE = 72;

  private static final int LAYOUT_FRAGMENTSETTINGSITEM = 73;

  private static final int LAYOUT_FRAGMENTSHOP = 74;

  /**
   * The last three ids, 75 to 77, belong to layouts outside the activity, dialog and fragment
   * prefixes. 77 is the highest id and matches the table capacities of 77 used below.
   */
  private static final int LAYOUT_REUSABLECOMMERCIALBREAK = 75;

  private static final int LAYOUT_SCROLLINGIMAGEFLAPPYPET = 76;

  private static final int LAYOUT_TABLECELLMAINMENUPETITEM = 77;

  /**
   * Keyed by R.layout resource id, valued by internal id. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so lookups avoid boxing. The capacity of 77 equals the number of
   * put calls, so filling it does not grow the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Filled once when the class is initialized, which happens before getDataBinder can run.
    // Putting the same resource id twice would keep only the later internal id, so each R.layout
    // value appears here exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flappy_pet, LAYOUT_ACTIVITYFLAPPYPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation, LAYOUT_ACTIVITYMEDITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation_selection, LAYOUT_ACTIVITYMEDITATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_bar, LAYOUT_ACTIVITYMENUBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_minigame_lose, LAYOUT_ACTIVITYMINIGAMELOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_minigame_win_alt, LAYOUT_ACTIVITYMINIGAMEWINALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nap_main, LAYOUT_ACTIVITYNAPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nap_setup, LAYOUT_ACTIVITYNAPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_pass_basic, LAYOUT_ACTIVITYPETPASSBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_pass_premium, LAYOUT_ACTIVITYPETPASSPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_selection, LAYOUT_ACTIVITYPETSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album_selection, LAYOUT_ACTIVITYPHOTOALBUMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward, LAYOUT_ACTIVITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toy_slapper, LAYOUT_ACTIVITYTOYSLAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treat_catcher, LAYOUT_ACTIVITYTREATCATCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walking_activity, LAYOUT_ACTIVITYWALKINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walking_activity_selection, LAYOUT_ACTIVITYWALKINGACTIVITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_video, LAYOUT_ACTIVITYWIDGETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wildpaw_game, LAYOUT_ACTIVITYWILDPAWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wildpaw_loading, LAYOUT_ACTIVITYWILDPAWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_us, LAYOUT_DIALOGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accessory_popup, LAYOUT_DIALOGACCESSORYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_egg_popup_love, LAYOUT_DIALOGEGGPOPUPLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_meter, LAYOUT_DIALOGFULLMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic, LAYOUT_DIALOGGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_iap_failed, LAYOUT_DIALOGIAPFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_iap_success, LAYOUT_DIALOGIAPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_iap_success_alt, LAYOUT_DIALOGIAPSUCCESSALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lifestyle_activity_lost_reward, LAYOUT_DIALOGLIFESTYLEACTIVITYLOSTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lifestyle_activity_quit, LAYOUT_DIALOGLIFESTYLEACTIVITYQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lifestyle_popup, LAYOUT_DIALOGLIFESTYLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mini_game_tutorial, LAYOUT_DIALOGMINIGAMETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_need_supplies, LAYOUT_DIALOGNEEDSUPPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_evolution, LAYOUT_DIALOGPETEVOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_level_up_alt, LAYOUT_DIALOGPETLEVELUPALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_name, LAYOUT_DIALOGPETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_spine_evolution, LAYOUT_DIALOGPETSPINEEVOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_supply, LAYOUT_DIALOGPETSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_op, LAYOUT_DIALOGPHOTOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_op_result, LAYOUT_DIALOGPHOTOOPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_daily_coin_gift, LAYOUT_DIALOGPREMIUMDAILYCOINGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_heart_guide, LAYOUT_DIALOGPREMIUMHEARTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_me, LAYOUT_DIALOGRATEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset, LAYOUT_DIALOGRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restore_select_popup, LAYOUT_DIALOGRESTORESELECTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_expired, LAYOUT_DIALOGSUBSCRIPTIONEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trainer_level_up, LAYOUT_DIALOGTRAINERLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_walking_activity_pause, LAYOUT_DIALOGWALKINGACTIVITYPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_widget_reminder, LAYOUT_DIALOGWIDGETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_widget_video, LAYOUT_DIALOGWIDGETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wildcard, LAYOUT_DIALOGWILDCARD);
    // Last dialog entry, id 55. Together with the four entries before it, it lies above the 50
    // boundary and is served by the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wildpaw_end_game, LAYOUT_DIALOGWILDPAWENDGAME);
    // Fragment entries begin at id 56. From here to the end of the block, every internal id is
    // dispatched to method index 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessory_shop_tab, LAYOUT_FRAGMENTACCESSORYSHOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_bar, LAYOUT_FRAGMENTACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_love_bar, LAYOUT_FRAGMENTACTIONLOVEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities_tab, LAYOUT_FRAGMENTACTIVITIESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activitybar, LAYOUT_FRAGMENTACTIVITYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheat_menu, LAYOUT_FRAGMENTCHEATMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coins, LAYOUT_FRAGMENTCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_bar, LAYOUT_FRAGMENTINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lives, LAYOUT_FRAGMENTLIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_pet_tab, LAYOUT_FRAGMENTMAINPETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_bar, LAYOUT_FRAGMENTMENUBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_napping_background_setup, LAYOUT_FRAGMENTNAPPINGBACKGROUNDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_napping_time_picker, LAYOUT_FRAGMENTNAPPINGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_screen, LAYOUT_FRAGMENTONBOARDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pet_shop_coin_tab, LAYOUT_FRAGMENTPETSHOPCOINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pet_shop_pet_tab, LAYOUT_FRAGMENTPETSHOPPETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pet_supply_charge, LAYOUT_FRAGMENTPETSUPPLYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_item, LAYOUT_FRAGMENTSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reusable_commercial_break, LAYOUT_REUSABLECOMMERCIALBREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrolling_image_flappy_pet, LAYOUT_SCROLLINGIMAGEFLAPPYPET);
    // Adding a layout needs a put here, a new constant, a case in the method chosen by (id - 1) /
    // 50, and a tag in InnerLayoutIdLookup. Keeping the alphabetical numbering means renumbering
    // every later id. That renumbering can move an existing case across the 50 boundary and into
    // the other method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablecell_mainmenu_pet_item, LAYOUT_TABLECELLMAINMENUPETITEM);
  }

  /**
   * Resolves a single-root binding in three steps: resource id to internal id, a null check on the
   * root view's tag, then dispatch by (internalId - 1) / 50 to the switch method that compares the
   * tag and constructs the binding. A resource id not in the table gives internal id 0, and the
   * method returns null, meaning this mapper does not handle that layout. A known id with no tag
   * throws here; a known id with the wrong tag throws from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.dialog_reset yields 47. A resource id from outside this table
    // yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the only thing that separates this mapper's layouts from all others. That is
    // why no internal id is ever 0.
    if(localizedLayoutId > 0) {
      // The tag is read only from the passed root view, so it must already be set on that view
      // when this runs. The switch methods need it to confirm that the view belongs to the
      // requested layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any dispatch, so a view without a tag fails with this one message for
        // every layout. A tag that is present but does not match gets the per-layout
        // IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: internal id 47 gives (47 - 1) / 50 = 0 and goes to the first method. Internal id
      // 62 gives 61 / 50 = 1 and goes to the second. With 77 ids the index is only ever 0 or 1; an
      // id above 100 would give index 2, match neither test and fall through to null.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for resource ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP. Every internal id
    // from 1 to 77 either returns or throws inside one of the two branches above.
    return null;
  }

  /**
   * Runs the mapping in the opposite direction, from a root view's tag string to its R.layout id,
   * through InnerLayoutIdLookup. It returns 0 both for a null tag and for a tag missing from the
   * table, so a caller cannot tell those two cases apart from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer, or null for an unknown tag. The next line turns null
    // into 0 rather than unboxing it, because unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 23 have entries;
   * SparseArray.get returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding library should consult besides this one; here that is
   * only the base adapters mapper. A new list and a new mapper instance are built on every call,
   * so each caller gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Covers bindings that span several root views. This overload only validates its input: a null
   * or empty array gives null, and a known layout whose first view has no tag throws. Every other
   * path returns null without constructing a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a null array of views or an empty one.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload. An unknown id gives 0, which skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds bindings for internal ids 1 to 50: the activity layouts and the dialog layouts up to
   * dialog_trainer_level_up. Each case accepts exactly one tag string and constructs that layout's
   * binding from the given component and root view. Any other tag throws IllegalArgumentException
   * naming the layout and the tag that arrived. Callers must pass an id in this range and a
   * non-null tag; getDataBinder ensures both.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each case block ends by returning or throwing, so no case falls through into the next one.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYFLAPPYPET: {
        // The literal is on the left of equals, so the comparison works for any tag object. A
        // non-String tag, such as an Integer, simply compares unequal and reaches the throw below.
        if ("layout/activity_flappy_pet_0".equals(tag)) {
          // A new binding object is created on every call; this method keeps no reference to it.
          return new ActivityFlappyPetBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, which uses its string
        // form. A mismatch therefore reports what the view actually carried, not only what was
        // expected.
        throw new IllegalArgumentException("The tag for activity_flappy_pet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDITATION: {
        if ("layout/activity_meditation_0".equals(tag)) {
          return new ActivityMeditationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meditation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDITATIONSELECTION: {
        if ("layout/activity_meditation_selection_0".equals(tag)) {
          return new ActivityMeditationSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meditation_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENUBAR: {
        if ("layout/activity_menu_bar_0".equals(tag)) {
          return new ActivityMenuBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINIGAMELOSE: {
        if ("layout/activity_minigame_lose_0".equals(tag)) {
          return new ActivityMinigameLoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_minigame_lose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINIGAMEWINALT: {
        if ("layout/activity_minigame_win_alt_0".equals(tag)) {
          return new ActivityMinigameWinAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_minigame_win_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAPMAIN: {
        if ("layout/activity_nap_main_0".equals(tag)) {
          return new ActivityNapMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nap_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAPSETUP: {
        if ("layout/activity_nap_setup_0".equals(tag)) {
          return new ActivityNapSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nap_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETPASSBASIC: {
        if ("layout/activity_pet_pass_basic_0".equals(tag)) {
          return new ActivityPetPassBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_pass_basic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETPASSPREMIUM: {
        if ("layout/activity_pet_pass_premium_0".equals(tag)) {
          return new ActivityPetPassPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_pass_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETSELECTION: {
        if ("layout/activity_pet_selection_0".equals(tag)) {
          return new ActivityPetSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOALBUM: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOALBUMSELECTION: {
        if ("layout/activity_photo_album_selection_0".equals(tag)) {
          return new ActivityPhotoAlbumSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARD: {
        if ("layout/activity_reward_0".equals(tag)) {
          return new ActivityRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOYSLAPPER: {
        if ("layout/activity_toy_slapper_0".equals(tag)) {
          return new ActivityToySlapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toy_slapper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTREATCATCHER: {
        if ("layout/activity_treat_catcher_0".equals(tag)) {
          return new ActivityTreatCatcherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treat_catcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKINGACTIVITY: {
        if ("layout/activity_walking_activity_0".equals(tag)) {
          return new ActivityWalkingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walking_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKINGACTIVITYSELECTION: {
        if ("layout/activity_walking_activity_selection_0".equals(tag)) {
          return new ActivityWalkingActivitySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walking_activity_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIDGETVIDEO: {
        if ("layout/activity_widget_video_0".equals(tag)) {
          return new ActivityWidgetVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWILDPAWGAME: {
        if ("layout/activity_wildpaw_game_0".equals(tag)) {
          return new ActivityWildpawGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wildpaw_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWILDPAWLOADING: {
        if ("layout/activity_wildpaw_loading_0".equals(tag)) {
          return new ActivityWildpawLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wildpaw_loading is invalid. Received: " + tag);
      }
      // Dialog cases start here at id 24 and continue to id 50. The dialog ids above 50 are in the
      // second method.
      case  LAYOUT_DIALOGABOUTUS: {
        if ("layout/dialog_about_us_0".equals(tag)) {
          return new DialogAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCESSORYPOPUP: {
        if ("layout/dialog_accessory_popup_0".equals(tag)) {
          return new DialogAccessoryPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accessory_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEGGPOPUPLOVE: {
        if ("layout/dialog_egg_popup_love_0".equals(tag)) {
          return new DialogEggPopupLoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_egg_popup_love is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLMETER: {
        if ("layout/dialog_full_meter_0".equals(tag)) {
          return new DialogFullMeterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_meter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERIC: {
        if ("layout/dialog_generic_0".equals(tag)) {
          return new DialogGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIAPFAILED: {
        if ("layout/dialog_iap_failed_0".equals(tag)) {
          return new DialogIapFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_iap_failed is invalid. Received: " + tag);
      }
      // dialog_iap_success and dialog_iap_success_alt have separate cases, 30 and 31. One tag
      // never satisfies the other's case even though one name is a prefix of the other, because
      // equals compares the whole string.
      case  LAYOUT_DIALOGIAPSUCCESS: {
        if ("layout/dialog_iap_success_0".equals(tag)) {
          return new DialogIapSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_iap_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIAPSUCCESSALT: {
        if ("layout/dialog_iap_success_alt_0".equals(tag)) {
          return new DialogIapSuccessAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_iap_success_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIFESTYLEACTIVITYLOSTREWARD: {
        if ("layout/dialog_lifestyle_activity_lost_reward_0".equals(tag)) {
          return new DialogLifestyleActivityLostRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lifestyle_activity_lost_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIFESTYLEACTIVITYQUIT: {
        if ("layout/dialog_lifestyle_activity_quit_0".equals(tag)) {
          return new DialogLifestyleActivityQuitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lifestyle_activity_quit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIFESTYLEPOPUP: {
        if ("layout/dialog_lifestyle_popup_0".equals(tag)) {
          return new DialogLifestylePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lifestyle_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMINIGAMETUTORIAL: {
        if ("layout/dialog_mini_game_tutorial_0".equals(tag)) {
          return new DialogMiniGameTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mini_game_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEEDSUPPLIES: {
        if ("layout/dialog_need_supplies_0".equals(tag)) {
          return new DialogNeedSuppliesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_need_supplies is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPETEVOLUTION: {
        if ("layout/dialog_pet_evolution_0".equals(tag)) {
          return new DialogPetEvolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pet_evolution is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPETLEVELUPALT: {
        if ("layout/dialog_pet_level_up_alt_0".equals(tag)) {
          return new DialogPetLevelUpAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pet_level_up_alt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPETNAME: {
        if ("layout/dialog_pet_name_0".equals(tag)) {
          return new DialogPetNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pet_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPETSPINEEVOLUTION: {
        if ("layout/dialog_pet_spine_evolution_0".equals(tag)) {
          return new DialogPetSpineEvolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pet_spine_evolution is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPETSUPPLY: {
        if ("layout/dialog_pet_supply_0".equals(tag)) {
          return new DialogPetSupplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pet_supply is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOOP: {
        if ("layout/dialog_photo_op_0".equals(tag)) {
          return new DialogPhotoOpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_op is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOOPRESULT: {
        if ("layout/dialog_photo_op_result_0".equals(tag)) {
          return new DialogPhotoOpResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_op_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREMIUMDAILYCOINGIFT: {
        if ("layout/dialog_premium_daily_coin_gift_0".equals(tag)) {
          return new DialogPremiumDailyCoinGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_daily_coin_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREMIUMHEARTGUIDE: {
        if ("layout/dialog_premium_heart_guide_0".equals(tag)) {
          return new DialogPremiumHeartGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_heart_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEME: {
        if ("layout/dialog_rate_me_0".equals(tag)) {
          return new DialogRateMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_me is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESET: {
        if ("layout/dialog_reset_0".equals(tag)) {
          return new DialogResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESTORESELECTPOPUP: {
        if ("layout/dialog_restore_select_popup_0".equals(tag)) {
          return new DialogRestoreSelectPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_restore_select_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIPTIONEXPIRED: {
        if ("layout/dialog_subscription_expired_0".equals(tag)) {
          return new DialogSubscriptionExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_expired is invalid. Received: " + tag);
      }
      // Id 50, the last one this method handles. The next id, 51, is dispatched to
      // internalGetViewDataBinding1.
      case  LAYOUT_DIALOGTRAINERLEVELUP: {
        if ("layout/dialog_trainer_level_up_0".equals(tag)) {
          return new DialogTrainerLevelUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trainer_level_up is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder never produces such a call, because
    // it sends only ids 1 to 50 to this method.
    return null;
  }

  /**
   * Counterpart of the first switch method for internal ids 51 to 77: the last five dialog
   * layouts, the nineteen fragment layouts and the three remaining ones. Tag checks, construction
   * and the exception on a wrong tag follow the same pattern. A case moved between the two methods
   * must keep its constant, because dispatch depends only on the constant's value.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51 is the first value for which (id - 1) / 50 equals 1, so this case has to live in
      // this method rather than the first.
      case  LAYOUT_DIALOGWALKINGACTIVITYPAUSE: {
        if ("layout/dialog_walking_activity_pause_0".equals(tag)) {
          return new DialogWalkingActivityPauseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_walking_activity_pause is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIDGETREMINDER: {
        if ("layout/dialog_widget_reminder_0".equals(tag)) {
          return new DialogWidgetReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_widget_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIDGETVIDEO: {
        if ("layout/dialog_widget_video_0".equals(tag)) {
          return new DialogWidgetVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_widget_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWILDCARD: {
        if ("layout/dialog_wildcard_0".equals(tag)) {
          return new DialogWildcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wildcard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWILDPAWENDGAME: {
        if ("layout/dialog_wildpaw_end_game_0".equals(tag)) {
          return new DialogWildpawEndGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wildpaw_end_game is invalid. Received: " + tag);
      }
      // The fragment cases, ids 56 to 74, start here. None of them could be moved to the first
      // method, because all of their ids are above 50.
      case  LAYOUT_FRAGMENTACCESSORYSHOPTAB: {
        if ("layout/fragment_accessory_shop_tab_0".equals(tag)) {
          return new FragmentAccessoryShopTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accessory_shop_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIONBAR: {
        if ("layout/fragment_action_bar_0".equals(tag)) {
          return new FragmentActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIONLOVEBAR: {
        if ("layout/fragment_action_love_bar_0".equals(tag)) {
          return new FragmentActionLoveBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_love_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITIESTAB: {
        if ("layout/fragment_activities_tab_0".equals(tag)) {
          return new FragmentActivitiesTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYBAR: {
        if ("layout/fragment_activitybar_0".equals(tag)) {
          return new FragmentActivitybarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activitybar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHEATMENU: {
        if ("layout/fragment_cheat_menu_0".equals(tag)) {
          return new FragmentCheatMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cheat_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOINS: {
        if ("layout/fragment_coins_0".equals(tag)) {
          return new FragmentCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOBAR: {
        if ("layout/fragment_info_bar_0".equals(tag)) {
          return new FragmentInfoBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVES: {
        if ("layout/fragment_lives_0".equals(tag)) {
          return new FragmentLivesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lives is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINPETTAB: {
        if ("layout/fragment_main_pet_tab_0".equals(tag)) {
          return new FragmentMainPetTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_pet_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUBAR: {
        if ("layout/fragment_menu_bar_0".equals(tag)) {
          return new FragmentMenuBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAPPINGBACKGROUNDSETUP: {
        if ("layout/fragment_napping_background_setup_0".equals(tag)) {
          return new FragmentNappingBackgroundSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_napping_background_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAPPINGTIMEPICKER: {
        if ("layout/fragment_napping_time_picker_0".equals(tag)) {
          return new FragmentNappingTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_napping_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSCREEN: {
        if ("layout/fragment_onboarding_screen_0".equals(tag)) {
          return new FragmentOnboardingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPETSHOPCOINTAB: {
        if ("layout/fragment_pet_shop_coin_tab_0".equals(tag)) {
          return new FragmentPetShopCoinTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pet_shop_coin_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPETSHOPPETTAB: {
        if ("layout/fragment_pet_shop_pet_tab_0".equals(tag)) {
          return new FragmentPetShopPetTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pet_shop_pet_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPETSUPPLYCHARGE: {
        if ("layout/fragment_pet_supply_charge_0".equals(tag)) {
          return new FragmentPetSupplyChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pet_supply_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSITEM: {
        if ("layout/fragment_settings_item_0".equals(tag)) {
          return new FragmentSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      // The remaining three layouts, ids 75 to 77, follow the fragment cases and use the same
      // tag-then-construct pattern.
      case  LAYOUT_REUSABLECOMMERCIALBREAK: {
        if ("layout/reusable_commercial_break_0".equals(tag)) {
          return new ReusableCommercialBreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reusable_commercial_break is invalid. Received: " + tag);
      }
      case  LAYOUT_SCROLLINGIMAGEFLAPPYPET: {
        if ("layout/scrolling_image_flappy_pet_0".equals(tag)) {
          return new ScrollingImageFlappyPetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scrolling_image_flappy_pet is invalid. Received: " + tag);
      }
      // Id 77, the highest internal id. A layout added after it would take 78 and still belong in
      // this method, as would any id up to 100.
      case  LAYOUT_TABLECELLMAINMENUPETITEM: {
        if ("layout/tablecell_mainmenu_pet_item_0".equals(tag)) {
          return new TablecellMainmenuPetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablecell_mainmenu_pet_item is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is reached only for an id without a case, and getDataBinder
    // never sends such an id here.
    return null;
  }

  /**
   * Maps binding variable ids to names for convertBrIdToString. The table is public and static, so
   * every mapper instance shares it. It is filled once, when the nested class is first
   * initialized.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 24 matches the 24 entries, ids 0 to 23.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Entries are put in ascending id order. SparseArray keeps its keys sorted whatever the put
      // order, so lookups do not depend on this order.
      sKeys.put(1, "AboutUsDialog");
      sKeys.put(2, "ActionBarFragment");
      sKeys.put(3, "ActionBarLoveFragment");
      sKeys.put(4, "ActivityBarFragment");
      sKeys.put(5, "BaseActivity");
      sKeys.put(6, "CheatFragment");
      sKeys.put(7, "CoinsFragment");
      sKeys.put(8, "FragmentActivitiesTab");
      sKeys.put(9, "FragmentPetShopAccessory");
      sKeys.put(10, "FragmentPetShopPetSelect");
      sKeys.put(11, "InfoBarFragment");
      sKeys.put(12, "LivesFragment");
      sKeys.put(13, "MainPetTabFragment");
      sKeys.put(14, "MenuBarFragment");
      sKeys.put(15, "NappingBackgroundSetupFragment");
      sKeys.put(16, "NappingMainActivity");
      sKeys.put(17, "NappingTimerSetupFragment");
      sKeys.put(18, "OnboardingScreenFragment");
      sKeys.put(19, "PetSelectionActivity");
      sKeys.put(20, "PetSupplyChargeFragment");
      sKeys.put(21, "SettingsItemFragment");
      sKeys.put(22, "ShopFragment");
      sKeys.put(23, "WidgetVideoDialog");
      // Id 0 carries the name _all. Because SparseArray orders by key, adding it last still places
      // it first among the keys, and convertBrIdToString returns it for id 0 like any other entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId, from root tag strings to R.layout ids. Its values are the same
   * R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. A tag found here therefore yields a
   * resource id that getDataBinder can resolve.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The capacity of 77 equals the entry count. A tag put twice would silently replace the
     * earlier value, so each tag appears once.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // A tag listed here must be the same string its switch case compares against. Otherwise
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_flappy_pet_0", R.layout.activity_flappy_pet);
      sKeys.put("layout/activity_meditation_0", R.layout.activity_meditation);
      sKeys.put("layout/activity_meditation_selection_0", R.layout.activity_meditation_selection);
      sKeys.put("layout/activity_menu_bar_0", R.layout.activity_menu_bar);
      sKeys.put("layout/activity_minigame_lose_0", R.layout.activity_minigame_lose);
      sKeys.put("layout/activity_minigame_win_alt_0", R.layout.activity_minigame_win_alt);
      sKeys.put("layout/activity_nap_main_0", R.layout.activity_nap_main);
      sKeys.put("layout/activity_nap_setup_0", R.layout.activity_nap_setup);
      sKeys.put("layout/activity_pet_pass_basic_0", R.layout.activity_pet_pass_basic);
      sKeys.put("layout/activity_pet_pass_premium_0", R.layout.activity_pet_pass_premium);
      sKeys.put("layout/activity_pet_selection_0", R.layout.activity_pet_selection);
      sKeys.put("layout/activity_photo_album_0", R.layout.activity_photo_album);
      sKeys.put("layout/activity_photo_album_selection_0", R.layout.activity_photo_album_selection);
      sKeys.put("layout/activity_reward_0", R.layout.activity_reward);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_toy_slapper_0", R.layout.activity_toy_slapper);
      sKeys.put("layout/activity_treat_catcher_0", R.layout.activity_treat_catcher);
      sKeys.put("layout/activity_walking_activity_0", R.layout.activity_walking_activity);
      sKeys.put("layout/activity_walking_activity_selection_0", R.layout.activity_walking_activity_selection);
      sKeys.put("layout/activity_widget_video_0", R.layout.activity_widget_video);
      sKeys.put("layout/activity_wildpaw_game_0", R.layout.activity_wildpaw_game);
      sKeys.put("layout/activity_wildpaw_loading_0", R.layout.activity_wildpaw_loading);
      sKeys.put("layout/dialog_about_us_0", R.layout.dialog_about_us);
      sKeys.put("layout/dialog_accessory_popup_0", R.layout.dialog_accessory_popup);
      sKeys.put("layout/dialog_egg_popup_love_0", R.layout.dialog_egg_popup_love);
      sKeys.put("layout/dialog_full_meter_0", R.layout.dialog_full_meter);
      sKeys.put("layout/dialog_generic_0", R.layout.dialog_generic);
      sKeys.put("layout/dialog_iap_failed_0", R.layout.dialog_iap_failed);
      sKeys.put("layout/dialog_iap_success_0", R.layout.dialog_iap_success);
      sKeys.put("layout/dialog_iap_success_alt_0", R.layout.dialog_iap_success_alt);
      sKeys.put("layout/dialog_lifestyle_activity_lost_reward_0", R.layout.dialog_lifestyle_activity_lost_reward);
      sKeys.put("layout/dialog_lifestyle_activity_quit_0", R.layout.dialog_lifestyle_activity_quit);
      sKeys.put("layout/dialog_lifestyle_popup_0", R.layout.dialog_lifestyle_popup);
      sKeys.put("layout/dialog_mini_game_tutorial_0", R.layout.dialog_mini_game_tutorial);
      sKeys.put("layout/dialog_need_supplies_0", R.layout.dialog_need_supplies);
      sKeys.put("layout/dialog_pet_evolution_0", R.layout.dialog_pet_evolution);
      sKeys.put("layout/dialog_pet_level_up_alt_0", R.layout.dialog_pet_level_up_alt);
      sKeys.put("layout/dialog_pet_name_0", R.layout.dialog_pet_name);
      sKeys.put("layout/dialog_pet_spine_evolution_0", R.layout.dialog_pet_spine_evolution);
      sKeys.put("layout/dialog_pet_supply_0", R.layout.dialog_pet_supply);
      sKeys.put("layout/dialog_photo_op_0", R.layout.dialog_photo_op);
      sKeys.put("layout/dialog_photo_op_result_0", R.layout.dialog_photo_op_result);
      sKeys.put("layout/dialog_premium_daily_coin_gift_0", R.layout.dialog_premium_daily_coin_gift);
      sKeys.put("layout/dialog_premium_heart_guide_0", R.layout.dialog_premium_heart_guide);
      sKeys.put("layout/dialog_rate_me_0", R.layout.dialog_rate_me);
      sKeys.put("layout/dialog_reset_0", R.layout.dialog_reset);
      sKeys.put("layout/dialog_restore_select_popup_0", R.layout.dialog_restore_select_popup);
      sKeys.put("layout/dialog_subscription_expired_0", R.layout.dialog_subscription_expired);
      sKeys.put("layout/dialog_trainer_level_up_0", R.layout.dialog_trainer_level_up);
      // Unlike the switch methods, this table has no split at id 50. Lookups hash the whole tag
      // string, so the order of the puts has no effect on results.
      sKeys.put("layout/dialog_walking_activity_pause_0", R.layout.dialog_walking_activity_pause);
      sKeys.put("layout/dialog_widget_reminder_0", R.layout.dialog_widget_reminder);
      sKeys.put("layout/dialog_widget_video_0", R.layout.dialog_widget_video);
      sKeys.put("layout/dialog_wildcard_0", R.layout.dialog_wildcard);
      sKeys.put("layout/dialog_wildpaw_end_game_0", R.layout.dialog_wildpaw_end_game);
      sKeys.put("layout/fragment_accessory_shop_tab_0", R.layout.fragment_accessory_shop_tab);
      sKeys.put("layout/fragment_action_bar_0", R.layout.fragment_action_bar);
      sKeys.put("layout/fragment_action_love_bar_0", R.layout.fragment_action_love_bar);
      sKeys.put("layout/fragment_activities_tab_0", R.layout.fragment_activities_tab);
      sKeys.put("layout/fragment_activitybar_0", R.layout.fragment_activitybar);
      sKeys.put("layout/fragment_cheat_menu_0", R.layout.fragment_cheat_menu);
      sKeys.put("layout/fragment_coins_0", R.layout.fragment_coins);
      sKeys.put("layout/fragment_info_bar_0", R.layout.fragment_info_bar);
      sKeys.put("layout/fragment_lives_0", R.layout.fragment_lives);
      sKeys.put("layout/fragment_main_pet_tab_0", R.layout.fragment_main_pet_tab);
      sKeys.put("layout/fragment_menu_bar_0", R.layout.fragment_menu_bar);
      sKeys.put("layout/fragment_napping_background_setup_0", R.layout.fragment_napping_background_setup);
      sKeys.put("layout/fragment_napping_time_picker_0", R.layout.fragment_napping_time_picker);
      sKeys.put("layout/fragment_onboarding_screen_0", R.layout.fragment_onboarding_screen);
      sKeys.put("layout/fragment_pet_shop_coin_tab_0", R.layout.fragment_pet_shop_coin_tab);
      sKeys.put("layout/fragment_pet_shop_pet_tab_0", R.layout.fragment_pet_shop_pet_tab);
      sKeys.put("layout/fragment_pet_supply_charge_0", R.layout.fragment_pet_supply_charge);
      sKeys.put("layout/fragment_settings_item_0", R.layout.fragment_settings_item);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/reusable_commercial_break_0", R.layout.reusable_commercial_break);
      sKeys.put("layout/scrolling_image_flappy_pet_0", R.layout.scrolling_image_flappy_pet);
      // Last of the 77 entries. A new layout needs its tag added here as well as in
      // INTERNAL_LAYOUT_ID_LOOKUP, or getLayoutId returns 0 for it.
      sKeys.put("layout/tablecell_mainmenu_pet_item_0", R.layout.tablecell_mainmenu_pet_item);
    }
  }
}
