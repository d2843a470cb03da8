/*
 * Runs the settings screen. It wires three toggle fragments (sound, vibration, notifications)
 * whose on/off state is re-read from the user and managers on every resume, and it builds a
 * three-column grid of action buttons once the grid has been laid out. Grid taps go through
 * selectButtonIndex to handlers that log analytics and then open dialogs through the inherited
 * popup queuer, start other activities, or call StoreManager. Consume success and failure events
 * registered in onCreate and removed in onDestroy show purchase result popups. A saved flag
 * records a trip to the system notification settings, so the next resume logs the resulting state
 * once.
 */
package com.alvolor.watchxpetandroid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvolor.privilin.Privilin;
import com.alvolor.privilin.PrivilinActivity;
import com.alvolor.sharedlibs.android.lib.alertview.AlertView;
import com.alvolor.sharedlibs.android.lib.appinfo.AppInfo;
import com.alvolor.sharedlibs.billing.ConsumeFailedEvent;
import com.alvolor.sharedlibs.cloudtest.google.GoogleAccountData;
import com.alvolor.sharedlibs.cloudtest.google.GoogleLoginListener;
import com.alvolor.sharedlibs.event.EagerEventDispatcher;
import com.alvolor.sharedlibs.event.EventListener;
import com.alvolor.watchxpetandroid.activities.WatchPetActivity;
import com.alvolor.watchxpetandroid.adapters.SettingsButtonListAdapter;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.ActivitySettingBinding;
import com.alvolor.watchxpetandroid.dialogs.AboutUsDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialog;
import com.alvolor.watchxpetandroid.dialogs.GenericDialogUtils;
import com.alvolor.watchxpetandroid.dialogs.IAPFailedDialog;
import com.alvolor.watchxpetandroid.dialogs.IAPSuccessDialog;
import com.alvolor.watchxpetandroid.dialogs.ResetDialog;
import com.alvolor.watchxpetandroid.enums.DevicePerformanceFeatures;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;
import com.alvolor.watchxpetandroid.fragments.SettingsItemFragment;
import com.alvolor.watchxpetandroid.helpers.AdAvailabilityHelper;
import com.alvolor.watchxpetandroid.helpers.AlvoLorSupport;
import com.alvolor.watchxpetandroid.helpers.NotificationSettingsHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.managers.DevicePerformanceManager;
import com.alvolor.watchxpetandroid.managers.FeatureManager;
import com.alvolor.watchxpetandroid.managers.NotificationManager;
import com.alvolor.watchxpetandroid.managers.PetActionChargeManager;
import com.alvolor.watchxpetandroid.managers.PetActionRechargeManager;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.PopupQueuer;
import com.alvolor.watchxpetandroid.managers.RateMeManager;
import com.alvolor.watchxpetandroid.managers.VibrateManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.managers.store.Product;
import com.alvolor.watchxpetandroid.managers.store.StoreManager;
import com.alvolor.watchxpetandroid.models.SettingsButtonListItem;
import com.alvolor.watchxpetandroid.models.SimpleUser;
import com.alvolor.watchxpetandroid.models.User;
import com.alvolor.watchxpetandroid.models.events.ConsumeSuccessEvent;
import com.alvolor.watchxpetandroid.models.events.NotificationSettingUpdatedEvent;
import com.alvolor.watchxpetandroid.models.pet.Pet;

import java.util.ArrayList;

public class SettingsActivity extends WatchPetActivity implements SettingsItemFragment.SettingsItemFragmentListener, ResetDialog.ResetDialogListener, GoogleLoginListener {
    /**
     * Request code for the pet selection screen opened after a reset.
     */
    private static final int PET_SELECT_REQUEST_CODE = 1237;
    
    /**
     * Starting text sizes in pixels, passed to scaleTextView before the views resize themselves.
     */
    private static final int HEADER_TEXT_SIZE = 45;
    private static final int BUTTON_TEXT_SIZE = 12;
    private static final int VERSION_TEXT_SIZE = 10;

    /**
     * Opened in an external view activity by goToMoreGamesLink.
     */
    private static final String MORE_GAMES_LINK = "https://api.moregames.example/moreGames2/moregames.php?appName=com.example.lite&device=android";

    /**
     * Bundle key that carries mAppInfoOpenedSettings across activity recreation while the user is
     * in the system settings.
     */
    private static final String APP_INFO_OPENED_SETTINGS = "appInfoOpenedSettings";

    /**
     * Returned by screenName() and used to dismiss this screen's popups before another activity is
     * started.
     */
    private static final String SCREEN_NAME = "settings_screen";

    private ActivitySettingBinding mBinding;

    private User mUser;
    private VibrateManager mVibrateManager;
    private NotificationManager mNotifManager;
    /**
     * Blocks repeated purchase starts from the No Ads button; cleared on every onResume, so the
     * button works again after returning from the purchase flow.
     */
    private boolean mHasPressedNoAds;
    /**
     * True from the moment the notification dialog sends the user to system settings until the
     * next checkAndUpdateNotificationSettings logs the result.
     */
    private boolean mAppInfoOpenedSettings;

    /**
     * Set on the first reset request and never cleared here, so a second OK press or reset tap
     * does nothing.
     */
    private boolean mIsResetPetInprogress;

    private AnalyticsManager mAnalyticsManager;

    /**
     * Found in the layout by setSettingsOption; refreshSettings dereferences them, so it depends
     * on onCreate having assigned them first.
     */
    private SettingsItemFragment mSoundFragment;
    private SettingsItemFragment mVibrationFragment;
    private SettingsItemFragment mNotificationFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the base onCreate already finished the activity, skip binding, view setup and event
        // registration.
        if (isFinishing())
            return;

        mAnalyticsManager = GameHandler.sharedInstance().getAnalyticsManager();

        // Inflates the layout through data binding; every later view access goes through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        prepareBannerViews();

        mUser = GameHandler.sharedInstance().getUser();
        mVibrateManager = VibrateManager.getInstance();
        mNotifManager = NotificationManager.getInstance();
        
        mAppInfoOpenedSettings = false;

        // Restores the flag so a return from system settings after recreation is still logged.
        if (savedInstanceState != null){
            mAppInfoOpenedSettings = savedInstanceState.getBoolean(APP_INFO_OPENED_SETTINGS);
        }

        // Fragments must be assigned here before onResume calls refreshSettings; setButtons only
        // defers the grid until the first layout.
        setSettingsOption();
        scaleViews();
        localizeViews();
        setButtons();
        setVersionCode();

        setupGoogleLoginButton();

        // The same listener objects are removed in onDestroy; they are field initializers, so they
        // already exist when onCreate runs.
        EagerEventDispatcher.addListener(R.string.event_consume_success, mConsumeSuccessEventListener);
        EagerEventDispatcher.addListener(R.string.event_consume_failed, mConsumeFailedEventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EagerEventDispatcher.removeListener(R.string.event_consume_success, mConsumeSuccessEventListener);
        EagerEventDispatcher.removeListener(R.string.event_consume_failed, mConsumeFailedEventListener);
    }

    /**
     * Called at setup and again on every Google account fetch, so both Google views stay hidden.
     */
    private void setupGoogleLoginButton() {
        mBinding.googleButtonText.setVisibility(View.GONE);
        mBinding.googleButton.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables the No Ads button each time the screen comes back, for example after the
        // purchase flow.
        mHasPressedNoAds = false;
        // Runs before refreshSettings so the notification toggle shows the system permission state
        // that was just stored in mNotifManager.
        checkAndUpdateNotificationSettings();
        refreshSettings();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(APP_INFO_OPENED_SETTINGS, mAppInfoOpenedSettings);
    }

    private void refreshSettings(){
        // Sound state comes from the user model, while vibration and notification state come from
        // their managers.
        mSoundFragment.toggleOnOff(mUser.isSoundEnabled());

        boolean isVibrationEnabled = mVibrateManager.isVibrateEnabled();
        mVibrationFragment.toggleOnOff(isVibrationEnabled);

        boolean isNotifEnabled = mNotifManager.isNotifEnabled();
        mNotificationFragment.toggleOnOff(isNotifEnabled);
    }

    private void scaleViews() {
        // Header Text
        scaleTextView(mBinding.settingsText, HEADER_TEXT_SIZE);

        // The Google label is scaled too, even though setupGoogleLoginButton hides it.
        scaleTextView(mBinding.googleButtonText, BUTTON_TEXT_SIZE);

        // Version Text
        scaleTextView(mBinding.versionText, VERSION_TEXT_SIZE);
    }

    /**
     * Sets a pixel size and a single line, then switches the view to its auto-resizing mode so
     * long text fits on that line.
     */
    private void scaleTextView(KATextView textView, int fontSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setLines(1);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    /**
     * Looks each fragment up by its layout id and registers this activity as its listener with ids
     * 1, 2 and 3.
     */
    private void setSettingsOption(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        mSoundFragment = (SettingsItemFragment) fragmentManager.findFragmentById(R.id.soundFragment);
        mSoundFragment.setListener(this, 1);

        mVibrationFragment = (SettingsItemFragment) fragmentManager.findFragmentById(R.id.virationFragment);
        mVibrationFragment.setListener(this, 2);

        mNotificationFragment = (SettingsItemFragment) fragmentManager.findFragmentById(R.id.notificationFragment);
        mNotificationFragment.setListener(this, 3);
    }

    private void localizeViews(){
        mBinding.settingsText.setLocalizedText(R.string.settingsText);
        mBinding.googleButtonText.setLocalizedText(R.string.popup_account_login);
    }

    private void setButtons(){
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSetting();
            }
        });

        // Item ids are the cases handled in selectButtonIndex; DUMMY_BUTTON is an empty cell
        ArrayList<SettingsButtonListItem> items = new ArrayList<>();
        items.add(setSettingsButtonItem(SettingsButtonListItem.ABOUT_BUTTON, R.drawable.selector_about_button, R.string.aboutText));
        items.add(setSettingsButtonItem(SettingsButtonListItem.HELP_BUTTON, R.drawable.selector_help_button, R.string.helpText));
        items.add(setSettingsButtonItem(SettingsButtonListItem.RATE_US_BUTTON, R.drawable.selector_rate_us_button, R.string.rateUsText));
        items.add(setSettingsButtonItem(SettingsButtonListItem.RESTORE_PURCHASE_BUTTON, R.drawable.selector_restore_purchase_button, R.string.restorePurchaseText));

        // The No Ads cell appears only when ads are enabled, so the grid holds 7 or 8 cells; in
        // three columns that is rows of 3, 3 and 1 or of 3, 3 and 2.
        if (AdAvailabilityHelper.isAdsEnabled())
            items.add(setSettingsButtonItem(SettingsButtonListItem.NO_ADS_BUTTON, R.drawable.selector_no_ads_button, R.string.noAdsText));

        items.add(setSettingsButtonItem(SettingsButtonListItem.MORE_GAMES_BUTTON, R.drawable.selector_more_games_button, R.string.moreGamesText));
        items.add(setSettingsButtonItem(SettingsButtonListItem.ADD_WIDGET_TUTORIAL_BUTTON, R.drawable.selector_add_widget, R.string.addWidgetText));
        items.add(setSettingsButtonItem(SettingsButtonListItem.DUMMY_BUTTON, -1, -1));

        // Waits for the first layout so getHeight returns the measured height; the listener
        // removes itself so the adapter is built only once.
        mBinding.settingsRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBinding.settingsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        SettingsButtonListAdapter adapter = new SettingsButtonListAdapter(SettingsActivity.this, items);
                        // Each cell is a third of the view's height, so three rows fill it; for
                        // example, 900 px gives 300 px rows.
                        adapter.setGridHeight(mBinding.settingsRecyclerView.getHeight() / 3);
                        adapter.setListener(new SettingsButtonListAdapter.SettingsButtonListAdapterListener() {
                            @Override
                            public void didSelectItemIndex(int index) {
                                selectButtonIndex(index);
                            }
                        });

                        GridLayoutManager manager = new GridLayoutManager(SettingsActivity.this, 3, GridLayoutManager.VERTICAL, false);
                        mBinding.settingsRecyclerView.setLayoutManager(manager);

                        mBinding.settingsRecyclerView.setAdapter(adapter);
                    }
                });

        // The hidden Google button gets a click handler that does nothing.
        mBinding.googleButton.setOnClickListener(new NoOpClickListener());
    }

    /**
     * id is the value dispatched to selectButtonIndex, drawableId the drawable and textId the label
     * string. The filler cell uses DUMMY_BUTTON and -1 for both resources.
     */
    private SettingsButtonListItem setSettingsButtonItem(int id, int drawableId, int textId){
        SettingsButtonListItem item = new SettingsButtonListItem();
        item.setId(id);
        item.setResourceId(drawableId);
        item.setText(textId);

        return item;
    }

    private void setVersionCode(){
        // Builds "v <build version> (<config flight>)" from the app info and the loaded config.
        String version = "v " + AppInfo.getBuildVersion() + " (" + GameHandler.sharedInstance().getConfigHandler().getConfig().flight + ")";
        mBinding.versionText.setText(version);
    }

    /**
     * Only delegates to the base class; startActivityForResultAfterAdditionalCodes calls it before
     * leaving for another activity.
     */
    @Override
    public void removeListeners(){
        super.removeListeners();
    }

    /**
     * Both the back button and system back come here, so every exit logs "continue" and plays the
     * click sound before finishing.
     */
    private void closeSetting(){
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "continue");
        WatchPetSoundManager.getInstance().playGeneric();

        finish();
    }

    public void didClickRateUsButton() {
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "rateUs");
        // Records the rate-now action with the source "settings", then opens the store page.
        RateMeManager.getInstance().onRateNow("settings");
        RateMeManager.getInstance().launchPlayStore(this);
    }

    public void goToMoreGamesLink() {
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; when no
        // activity can handle the view intent, the exception is caught and the tap has no effect.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_LINK));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onBackPressed(){
        closeSetting();
    }

    /**
     * Resets the active pet, the pet list, user data and action recharge data in that order,
     * recomputes charges, then opens pet selection with openFromReset and closes settings.
     */
    @Override
    public void onResetDialogOKPressed(){
        // Guards against the OK callback running the reset twice.
        if (mIsResetPetInprogress)
            return;

        mIsResetPetInprogress = true;

        //Reset Game
        ActivePetManager.getInstance().resetActivePet();
        PetsManager.instance.softReset();
        SimpleUser.instance.resetData(this);
        PetActionRechargeManager.instance.resetAllActionRechargeData();
        PetActionChargeManager.getInstance().refreshCharges();

        Intent intent = new Intent(this, PetSelectionActivity.class);
        intent.putExtra("openFromReset", true);
        // Clears listeners and this screen's queued popups before starting pet selection.
        startActivityForResultAfterAdditionalCodes(intent, PET_SELECT_REQUEST_CODE);

        finish();
    }

    private void onHelpButtonPressed(){
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "help");
        // The Privilin help screen is used only when the feature flag is on, the device does not
        // disable it, and the library is initialized; otherwise support is reached by email.
        if (isPrivilinEnabled() && Privilin.getInstance().isInit()) {
            Intent privilinIntent = new Intent(this, PrivilinActivity.class);
            // Needed because the activity is started from the application context.
            privilinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(privilinIntent);
        }
        else {
            AlvoLorSupport.sendEmail(this);
        }
    }

    private boolean isPrivilinEnabled(){
        return FeatureManager.getInstance().isFeatureEnabled("privilin")
                && !DevicePerformanceManager.getInstance().isFeatureDisabled(DevicePerformanceFeatures.PRIVILIN);
    }

    private void onResetPressed() {
        if (mIsResetPetInprogress)
            return;

        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "resetPet");

        Pet activePet = ActivePetManager.getInstance().getActivePet();
        // Resolves a drawable named "<assetPrefix>_normal_small" by name; getIdentifier returns 0
        // when none exists.
        int imageId = getResources().getIdentifier(activePet.getAssetPrefix() + "_normal_small", "drawable", getPackageName());

        ResetDialog resetDialog = new ResetDialog();
        resetDialog.setPetImage(imageId);

        // The dialog is shown only when the base class supplied a popup queuer; otherwise the tap
        // shows nothing.
        if(mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(resetDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }
    private void onNoAdsPressed() {
        if (mHasPressedNoAds)
            return;

        // Set before the purchase call, so further taps are ignored until the next onResume.
        mHasPressedNoAds = true;

        StoreManager storeManager = StoreManager.getInstance();

        // The IAP source is set before the purchase starts so that the purchase is attributed to
        // this button.
        GameHandler.sharedInstance().getAnalyticsManager().setIapSource("settings_no_ads");
        storeManager.purchaseProduct(this, "com.alvolor.watchxpetandroid.removeads");

        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "noAds");
    }

    private void onMoreGamesPressed() {
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "moreGames");
        goToMoreGamesLink();
    }

    private void onAboutUsPressed(){
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "aboutUs");
        showAboutUs();
    }

    private void onRestorePurchasePressed() {
        AlertView restorePurchaseAlertView = new AlertView(SettingsActivity.this);
        restorePurchaseAlertView.setTitle(R.string.restore_purchase_alert_title);
        restorePurchaseAlertView.setMessage(R.string.restore_purchase_alert_message);
        
        // One listener serves both buttons; it dismisses the alert and restores only on the
        // positive button.
        DialogInterface.OnClickListener clickListener = new RestorePurchaseClickListener(restorePurchaseAlertView);
        
        restorePurchaseAlertView.setAcceptButtonTitle(R.string.confirm_text, clickListener);
        restorePurchaseAlertView.setCancelButtonTitle(R.string.cancel_text, clickListener);

        restorePurchaseAlertView.show();
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "restorePurchase");

        // These inventory and restore queries start as soon as the alert is shown, whatever the
        // user later chooses.
        StoreManager.getInstance().queryInAppInventory();
        StoreManager.getInstance().queryRestorablePurchases(true);
        StoreManager.getInstance().querySubscriptionInventory(false);
    }

    private void onAddWidgetTutorialPressed() {
        mAnalyticsManager.logInteractWithMenu("SettingsScreen", "addWidget");

        Intent intent = new Intent(this, WidgetVideoActivity.class);
        // The extra asks the widget tutorial to show its close buttons; the request code is shared
        // with MainPetTabFragment.
        intent.putExtra("enableWidgetTutorialCloseButtons", true);

        startActivityForResultAfterAdditionalCodes(intent, MainPetTabFragment.WIDGETVIDEO_REQUEST_CODE);
    }

    private void showAboutUs(){
        AboutUsDialog aboutUsDialog = new AboutUsDialog();

        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(aboutUsDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    /**
     * Despite the parameter name, this receives the Product taken from the consume success event.
     */
    private void showPurchaseCompletePopup(Product productId){
        IAPSuccessDialog completeDialog = new IAPSuccessDialog();
        completeDialog.setProduct(productId);

        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(completeDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    private void showPurchaseFailedPopup(){
        IAPFailedDialog failedDialog = new IAPFailedDialog();

        if (mPopupQueuer != null) {
            mPopupQueuer.addPopupToQueue(failedDialog);
            mPopupQueuer.startQueuedPopup();
        }
    }

    private void onClickOKNotification(){
        // Set before leaving so that the next onResume logs the notification state chosen in
        // system settings.
        mAppInfoOpenedSettings = true;
        try {
            // Tries the app's notification settings screen first and falls back to the general
            // settings screen when that activity is missing.
            NotificationSettingsHelper.openNotificationSetting(SettingsActivity.this);
        } catch (ActivityNotFoundException e){
            NotificationSettingsHelper.openSetting(SettingsActivity.this);
        }
    }

    /**
     * Logs only after a trip to system settings started from this screen, then clears the flag; on
     * every call it stores the current permission and broadcasts it to other listeners.
     */
    private void checkAndUpdateNotificationSettings(){
        Context appContext = this.getApplicationContext();
        boolean isNotifyEnabled = NotificationSettingsHelper.isNotificationEnabled(appContext);

        if (mAppInfoOpenedSettings){
            logInteractWithMenuNotificationSettings(isNotifyEnabled);
            mAppInfoOpenedSettings = false;
        }

        mNotifManager.setNotifEnabled(isNotifyEnabled);
        EagerEventDispatcher.dispatch(new NotificationSettingUpdatedEvent(this, isNotifyEnabled));
    }

    /**
     * Same as checkAndUpdateNotificationSettings, but it logs unconditionally and does not touch
     * the flag.
     */
    private void updateNotificationSettings(){
        Context appContext = this.getApplicationContext();
        boolean isNotifyEnabled = NotificationSettingsHelper.isNotificationEnabled(appContext);
        logInteractWithMenuNotificationSettings(isNotifyEnabled);

        mNotifManager.setNotifEnabled(isNotifyEnabled);
        EagerEventDispatcher.dispatch(new NotificationSettingUpdatedEvent(this, isNotifyEnabled));
    }

    /**
     * The index is a SettingsButtonListItem id; the click sound plays first, so a value with no
     * case, such as the filler cell, only plays the sound.
     */
    private void selectButtonIndex(int index){
        WatchPetSoundManager.getInstance().playGeneric();

        switch (index) {
            case SettingsButtonListItem.ABOUT_BUTTON:
                onAboutUsPressed();
                break;
            case SettingsButtonListItem.HELP_BUTTON:
                onHelpButtonPressed();
                break;
            case SettingsButtonListItem.RATE_US_BUTTON:
                didClickRateUsButton();
                break;
            case SettingsButtonListItem.RESTORE_PURCHASE_BUTTON:
                onRestorePurchasePressed();
                break;
            case SettingsButtonListItem.NO_ADS_BUTTON:
                onNoAdsPressed();
                break;
            case SettingsButtonListItem.MORE_GAMES_BUTTON:
                onMoreGamesPressed();
                break;
            case SettingsButtonListItem.RESET_BUTTON:
                onResetPressed();
                break;
            case SettingsButtonListItem.ADD_WIDGET_TUTORIAL_BUTTON:
                onAddWidgetTutorialPressed();
                break;
        }
    }

    /**
     * Maps the permission state to the "notificationOn" or "notificationOff" menu event.
     */
    private void logInteractWithMenuNotificationSettings(boolean isNotifyEnabled){
        if (isNotifyEnabled)
            mAnalyticsManager.logInteractWithMenu("SettingsScreen", "notificationOn");
        else
            mAnalyticsManager.logInteractWithMenu("SettingsScreen", "notificationOff");
    }

    /**
     * The event's user info is the purchased Product, which is shown in a success popup.
     */
    EventListener<ConsumeSuccessEvent> mConsumeSuccessEventListener = new EventListener<ConsumeSuccessEvent>() {
        @Override
        public void onEvent(@NonNull ConsumeSuccessEvent event) {
            Product productId = event.getUserInfo();
            showPurchaseCompletePopup(productId);
        }
    };

    EventListener<ConsumeFailedEvent> mConsumeFailedEventListener = new EventListener<ConsumeFailedEvent>() {
        @Override
        public void onEvent(@NonNull ConsumeFailedEvent event) {
            showPurchaseFailedPopup();
        }
    };

    /**
     * Two names are kept: this one returns the class name, while screenName() returns the id used
     * for popup dismissal.
     */
    @Override
    public String getScreenName() {
        return "SettingsActivity";
    }

    @Override
    public String screenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onSoundButtonClicked() {
        WatchPetSoundManager.getInstance().toggleSound();
        refreshSettings();
        WatchPetSoundManager.getInstance().playGeneric();
    }

    @Override
    public void onVibrationButtonClicked() {
        // The new value is the inverse of the current one; it is logged, stored, confirmed with a
        // vibration, and then shown by refreshSettings.
        boolean enableVibration = !mVibrateManager.isVibrateEnabled();
        if (enableVibration)
            mAnalyticsManager.logInteractWithMenu("SettingsScreen", "vibrationOn");
        else
            mAnalyticsManager.logInteractWithMenu("SettingsScreen", "vibrationOff");

        mVibrateManager.setVibrateEnabled(enableVibration);
        mVibrateManager.triggerVibrate();
        refreshSettings();
        WatchPetSoundManager.getInstance().playGeneric();
    }

    @Override
    public void onNotificationButtonClicked() {
        showNotifReminder();
        WatchPetSoundManager.getInstance().playGeneric();
    }

    public void showNotifReminder() {
        // Does nothing while other popups are queued, so the reminder never stacks on them.
        if(!mPopupQueuer.isPopupQueueEmpty()) {
            return;
        }

        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(R.string.notificationReminderTitle);
        dialog.setMessageText(R.string.enable_disable_push_notification);
        dialog.setPositiveButtonText(R.string.yesPleaseText);
        dialog.setNegativeButtonText(R.string.noThanksText);

        // The dialog is set not to cancel, so it closes through its buttons.
        dialog.setShouldCancel(false);
        
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                onClickOKNotification();
            }

            @Override
            public void onNegativeButtonClicked() {
                // Negative and neutral only detach the listener; only positive opens the settings.
                GenericDialogUtils.detachGenericListener(this);
            }

            @Override
            public void onNeutralButtonClicked() {
                GenericDialogUtils.detachGenericListener(this);
            }
        });

        addPopupToQueueAndStart(dialog);
    }

    @Override
    public void onGoogleAccountDataFetched(boolean isFinished, boolean hasAccountData, GoogleAccountData googleAccountData) {
        setupGoogleLoginButton();
    }

    /**
     * Removes listeners and dismisses any popups still queued for this screen before launching, so
     * none remain over the next activity.
     */
    public void startActivityForResultAfterAdditionalCodes(Intent intent, int requestCode) {
        removeListeners();

        if (mPopupQueuer != null && !mPopupQueuer.isPopupQueueEmpty())
            mPopupQueuer.dismissAllPopupsShownInActivity(screenName());

        startActivityForResult(intent, requestCode);
    }
}
