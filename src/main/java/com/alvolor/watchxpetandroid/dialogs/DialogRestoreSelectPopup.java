/*
 * Shows a popup where the player chooses whether to restore save data from the cloud or keep the
 * copy on the device, listing level, pet count, coins, hearts and a timestamp for each side. The
 * RestoreDataSelectionData arrives in the argument bundle built by newInstance, is read back in
 * onCreate, and is written into the views in onCreateView after sizing and click wiring. A button
 * tap clears the listener, dismisses, logs the choice and then notifies the listener; any other
 * dismissal reaches onDismiss with the listener still set and reports onChooseLater. The listener
 * lives only in a field, so a fragment rebuilt by the system through the empty constructor has
 * none until setListener is called again.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.DialogRestoreSelectPopupBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.AnalyticsManager;
import com.alvolor.watchxpetandroid.models.RestoreDataSelectionData;

public class DialogRestoreSelectPopup extends QueuedDialogFragment {

    /**
     * Popup name passed to every analytics call made here, for the show, cloud and device events
     * alike.
     */
    private static final String DIALOG_NAME = "Cloud Save";

    /**
     * A showing that ends by a button tap reports that button; a showing closed any other way
     * reports onChooseLater from onDismiss.
     */
    public interface DialogRestoreDataSelectionListener {
        void onClickCloudButton();
        void onClickDeviceButton();
        void onChooseLater();
    }

    /**
     * Bundle key under which newInstance stores the selection data and onCreate reads it back from
     * the arguments or saved state.
     */
    private static final String RESTORE_DATA_KEY = "restoreDataKey";

    /**
     * Base width in unscaled units; scaleViews passes it through UIScaler for the layout width,
     * and onCreateDialog hands it to the base class.
     */
    private static final int POPUP_BASE_WIDTH = 350;
    /**
     * The text sizes below are applied with COMPLEX_UNIT_PX in scaleViews, so they are raw pixel
     * values that are not passed through UIScaler.
     */
    private static final int POPUP_HEADER_TEXT_SIZE = 38;
    private static final int POPUP_DESCRIPTION_TEXT_SIZE = 18;
    private static final int POPUP_TIME_STAMP_TEXT_SIZE = 9;
    private static final int POPUP_BOLD_TEXT_SIZE = 13;
    private static final int POPUP_TIP_TEXT_SIZE = 14;
    private static final int POPUP_BUTTON_TEXT_SIZE = 24;
    private static final int POPUP_BUTTON_PADDING_SIZE = 8;

    /**
     * Null until onCreateView inflates the layout; each view helper returns early while it is
     * null.
     */
    @Nullable private DialogRestoreSelectPopupBinding mPopupRestoreDataSelectionBinding;
    /**
     * Stays null when neither saved state nor arguments carry it, in which case updateViews leaves
     * every stat field unfilled.
     */
    @Nullable private RestoreDataSelectionData mRestoreDataSelectionData;
    private DialogRestoreDataSelectionListener mListener;

    /**
     * dismissAllowingStateLoss avoids the exception that dismiss throws once the host state has
     * been saved, so a late tap still closes the popup.
     */
    private void closeDialogRestoreDataSelection() {
        dismissAllowingStateLoss();
    }

    private void cloudButtonPressed() {
        // The listener is called last, after the dismiss and the analytics log have already run.
        DialogRestoreDataSelectionListener listener = this.mListener;
        // Clearing the listener before dismissing means onDismiss skips
        // onChooseLater, so one tap never reports two outcomes.
        this.mListener = null;
        closeDialogRestoreDataSelection();

        AnalyticsManager.getInstance().logInteractWithPopup(DIALOG_NAME, "cloud", getActivityName());

        if (listener != null) {
            listener.onClickCloudButton();
        }
    }

    /**
     * Same order as cloudButtonPressed: capture the listener, clear it, dismiss, log "device",
     * then notify.
     */
    private void deviceButtonPressed() {
        DialogRestoreDataSelectionListener listener = this.mListener;
        this.mListener = null;
        closeDialogRestoreDataSelection();

        AnalyticsManager.getInstance().logInteractWithPopup(DIALOG_NAME, "device", getActivityName());

        if (listener != null) {
            listener.onClickDeviceButton();
        }
    }
    
    /**
     * Adapters with the View.OnClickListener signature so they can be passed as method references;
     * the clicked view is ignored.
     */
    private void onCloudButtonClick(View parentView) {
        this.cloudButtonPressed();
    }

    private void onDeviceButtonClick(View parentView) {
        this.deviceButtonPressed();
    }

    public DialogRestoreSelectPopup() {
    }

    /**
     * The data goes into the arguments so it outlives recreation of the fragment, while the
     * listener is only set on this instance.
     */
    public static DialogRestoreSelectPopup newInstance(RestoreDataSelectionData data, DialogRestoreDataSelectionListener inListener) {
        Bundle args = new Bundle();
        args.putParcelable(RESTORE_DATA_KEY, data);
        DialogRestoreSelectPopup fragment = new DialogRestoreSelectPopup();
        fragment.setArguments(args);
        fragment.setListener(inListener);
        return fragment;
    }

    private void scaleViews() {
        if (this.mPopupRestoreDataSelectionBinding == null) {
            return;
        }


        // The layout width becomes the scaled pixel value for 350 units; the new params take
        // effect at the next layout pass.
        this.mPopupRestoreDataSelectionBinding.restoreDataSelectionLayout.getLayoutParams().width = UIScaler.getScaledSize((float) POPUP_BASE_WIDTH);
        this.mPopupRestoreDataSelectionBinding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_HEADER_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, POPUP_DESCRIPTION_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.deviceTimeStampText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_TIME_STAMP_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.deviceLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, POPUP_BOLD_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.deviceCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_BOLD_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.deviceTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_TIP_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.deviceButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_BUTTON_TEXT_SIZE);

        this.mPopupRestoreDataSelectionBinding.cloudTimeStampText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_TIME_STAMP_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.cloudLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_BOLD_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.cloudCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_BOLD_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.cloudTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_TIP_TEXT_SIZE);
        this.mPopupRestoreDataSelectionBinding.cloudButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX , POPUP_BUTTON_TEXT_SIZE);
    }

    private void setButtonListeners() {
        if (this.mPopupRestoreDataSelectionBinding == null) {
            return;
        }

        this.mPopupRestoreDataSelectionBinding.deviceButton.setOnClickListener(this::onDeviceButtonClick);
        this.mPopupRestoreDataSelectionBinding.cloudButton.setOnClickListener(this::onCloudButtonClick);
    }

    private void updateViews() {
        if (this.mPopupRestoreDataSelectionBinding == null) {
            return;
        }

        // Header, description, tips and button titles are set before the data null check, so they
        // appear even when no selection data exists.
        this.mPopupRestoreDataSelectionBinding.headerText.setLocalizedText(R.string.popup_restore_header, 0.8f);
        this.mPopupRestoreDataSelectionBinding.descriptionText.setLocalizedText(StringResourceHelper.getString(R.string.popup_restore_description), 3);
        this.mPopupRestoreDataSelectionBinding.deviceTipText.setLocalizedText(StringResourceHelper.getString(R.string.popup_restore_device_tip), 2);
        this.mPopupRestoreDataSelectionBinding.deviceButtonText.setLocalizedText(R.string.popup_restore_device_button_title, 0.7f);
        this.mPopupRestoreDataSelectionBinding.cloudTipText.setLocalizedText(StringResourceHelper.getString(R.string.popup_restore_cloud_tip), 2);
        this.mPopupRestoreDataSelectionBinding.cloudButtonText.setLocalizedText(R.string.popup_restore_cloud_button_title, 0.7f);

        if (this.mRestoreDataSelectionData == null) {
            return;
        }

        this.mPopupRestoreDataSelectionBinding.deviceTimeStampText.setText(this.mRestoreDataSelectionData.deviceDateString());
        this.mPopupRestoreDataSelectionBinding.deviceLevelText.setText(this.mRestoreDataSelectionData.deviceLevelString());
        // The pet line joins the count string, a space and the localized pets word; a count string
        // of "3" gives "3 " followed by that word.
        this.mPopupRestoreDataSelectionBinding.devicePetsCountText.setText(this.mRestoreDataSelectionData.devicePetCountString() + " " + getResources().getString(R.string.petsText));
        this.mPopupRestoreDataSelectionBinding.deviceCoinsText.setText(this.mRestoreDataSelectionData.deviceCoinsString());
        this.mPopupRestoreDataSelectionBinding.deviceHeartsText.setText(this.mRestoreDataSelectionData.deviceHearts());

        this.mPopupRestoreDataSelectionBinding.cloudTimeStampText.setText(this.mRestoreDataSelectionData.cloudDateString());
        this.mPopupRestoreDataSelectionBinding.cloudLevelText.setText(this.mRestoreDataSelectionData.cloudLevelString());
        this.mPopupRestoreDataSelectionBinding.cloudPetsCountText.setText(this.mRestoreDataSelectionData.cloudPetCountString() + " " + getResources().getString(R.string.petsText));
        this.mPopupRestoreDataSelectionBinding.cloudCoinsText.setText(this.mRestoreDataSelectionData.cloudCoinsString());
        this.mPopupRestoreDataSelectionBinding.cloudHeartsText.setText(this.mRestoreDataSelectionData.cloudHearts());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments; the arguments are read only on the first
        // creation.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }
        if (bundle != null) {
            this.mRestoreDataSelectionData = bundle.getParcelable(RESTORE_DATA_KEY);
        }

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Unlike the button handlers, this call checks that the analytics instance exists before
        // logging the show event.
        if (AnalyticsManager.getInstance() != null) {
            AnalyticsManager.getInstance().logInteractWithPopup(DIALOG_NAME, "show", getActivityName());
        }
    }

    @Override
    public int getConstraintLayoutId() {
        return R.id.restoreDataSelectionLayout;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super.onCreateDialog so the base class builds the dialog with this popup's
        // width.
        mPopupBaseWidth = POPUP_BASE_WIDTH;

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToParent false because the dialog fragment attaches the returned
        // root itself.
        this.mPopupRestoreDataSelectionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_restore_select_popup, container, false);

        // Sizing, click wiring and text filling all need the binding that was just created, so
        // they run only after inflation.
        this.scaleViews();
        this.setButtonListeners();
        this.updateViews();

        return mPopupRestoreDataSelectionBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.mListener != null) {
            this.mListener.onChooseLater();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(getResources().getString(R.string.popup_restore_data_key), this.mRestoreDataSelectionData);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    /**
     * Held by a strong reference and replaced outright; passing null silences all three callbacks.
     */
    public void setListener(DialogRestoreDataSelectionListener listener) {
        this.mListener = listener;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_RESTORE_DATA_SELECTION";
    }
}
