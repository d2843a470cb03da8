/*
 * Shows a popup inviting the player to start a meditation, nap or walk, with an image and a
 * description that names the active pet and the activity's minimum time. The caller sets a
 * PetCareType and a listener before showing, and the type is saved to and restored from the
 * instance bundle. onCreateView builds the views from the type, wires the three buttons and tells
 * LifestyleManager the dialog was shown. Only the yes button calls the listener; all three log a
 * distinct analytics action, play a sound and dismiss.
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
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.databinding.DialogLifestylePopupBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.managers.LifestyleManager;
import com.alvolor.watchxpetandroid.managers.MeditationManager;
import com.alvolor.watchxpetandroid.managers.NapManager;
import com.alvolor.watchxpetandroid.managers.WalkActivityManager;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;
import com.alvolor.watchxpetandroid.models.PetCareType;
import com.alvolor.watchxpetandroid.models.pet.Pet;

public class LifestylePopupDialog extends QueuedDialogFragment
{
    private static final String POPUP_TYPE_KEY = "popupTypeKey";
    /**
     * Base width of the popup's root layout, passed through UIScaler.getScaledSize before use.
     */
    public static final int POPUP_BASE_WIDTH = 310;
    private static final int HEADER_TEXT_SIZE = 30;
    private static final int DESCRIPTION_TEXT_SIZE = 14;
    private static final int YES_BUTTON_TEXT_SIZE = 22;
    private static final int NO_BUTTON_TEXT_SIZE = 18;

    private DialogLifestylePopupBinding mBinding;

    /**
     * May be null, in which case setupViews shows the generic text and getFormattedText fills in
     * only the pet name.
     */
    private PetCareType mPopupType;

    /**
     * Held strongly and not saved in the bundle. After recreation it stays null until setListener
     * is called again, so the yes button then only logs, plays the sound and dismisses.
     */
    private ActivityPopupDialogListener mListener;

    private LifestyleManager mLifestyleManager;

    public interface ActivityPopupDialogListener
    {
        void onActivityContinue(PetCareType popupType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return super.onCreateDialog(savedInstanceState);
    }

    public void setListener(ActivityPopupDialogListener listener)
    {
        this.mListener = listener;
    }

    public void setPopupType(PetCareType popupType)
    {
        this.mPopupType = popupType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_lifestyle_popup, container, false);

        // Restored here because setupViews and getFormattedText read the type next. The key is
        // absent when the type was null at save time, which leaves the field null.
        if (savedInstanceState != null && savedInstanceState.containsKey(POPUP_TYPE_KEY))
        {
            this.mPopupType = PetCareType.fromValue(savedInstanceState.getInt(POPUP_TYPE_KEY));
        }

        this.setupViews();
        this.setupButtons();

        this.mLifestyleManager = LifestyleManager.getInstance();
        // Called on every view creation, including after recreation, with a type that may be null.
        this.mLifestyleManager.onShowActivityDialog(this.mPopupType);

        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

    }

    private void setupButtons()
    {
        // The listener receives the popup type before the dialog closes. Each button logs its own
        // action: "continue" here, then "later" and "close" below.
        this.mBinding.yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("lifestylePopup", "continue", "mainScreen");
                if (mListener != null)
                {
                    mListener.onActivityContinue(mPopupType);
                }

                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });

        // The later and close buttons only log, play the sound and dismiss; neither reaches the
        // listener.
        this.mBinding.noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("lifestylePopup", "later", "mainScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });

        this.mBinding.closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GameHandler.sharedInstance().getAnalyticsManager().logInteractWithPopup("lifestylePopup", "close", "mainScreen");
                WatchPetSoundManager.getInstance().playGeneric();
                dismissAllowingStateLoss();
            }
        });
    }

    private void setupViews()
    {
        // Replaces the layout's width with the scaled base width by changing the existing params
        // object in place.
        ViewGroup.LayoutParams params = mBinding.lifestylePopupLayout.getLayoutParams();
        int width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
        params.width = width;

        String desc = "";
        // Each known type sets its own description and image; a null or unlisted type gets the
        // generic text with the walking image.
        if (this.mPopupType != null)
        {
            switch (this.mPopupType)
            {
                case MEDITATION:
                {
                    desc = StringResourceHelper.getString(R.string.lifestylePopupMeditationText);
                    this.mBinding.lifestylePopupImage.setImageResource(R.drawable.meditation_activity_image);

                    break;
                }
                case NAPPING:
                {
                    desc = StringResourceHelper.getString(R.string.lifestylePopupNappingText);
                    this.mBinding.lifestylePopupImage.setImageResource(R.drawable.napping_activity_image);

                    break;
                }
                case WALKING:
                {
                    desc = StringResourceHelper.getString(R.string.lifestylePopupWalkingText);
                    this.mBinding.lifestylePopupImage.setImageResource(R.drawable.walking_activity_image);

                    break;
                }
                case BATHTIME:
                {
                    // TODO: Do bathtime 
                    this.mBinding.lifestylePopupImage.setImageResource(R.drawable.bathtime_activity);
                    break;
                }
                default:
                {
                    desc = StringResourceHelper.getString(R.string.lifestylePopupGenericText); 
                    this.mBinding.lifestylePopupImage.setImageResource(R.drawable.walking_activity_image); // TODO: set image
                    break;
                }
            }
        }
        else
        {
            desc = StringResourceHelper.getString(R.string.lifestylePopupGenericText);
            this.mBinding.lifestylePopupImage.setImageResource(R.drawable.walking_activity_image); // TODO: set image
        }

        // Placeholders are filled before the text reaches the view, so the raw template is never
        // shown.
        desc = this.getFormattedText(desc);
        this.mBinding.lifestylePopupText.setText(desc);

        this.mBinding.yesButtonText.setLocalizedText(R.string.letsGoText);
        this.mBinding.noButtonText.setLocalizedText(R.string.later);

        // Styling
        this.mBinding.lifestylePopupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
        // The title is fixed at one line and the description at four.
        this.mBinding.lifestylePopupTitle.setLines(1);

        this.mBinding.lifestylePopupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
        this.mBinding.lifestylePopupText.setLines(4);
        this.mBinding.yesButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, YES_BUTTON_TEXT_SIZE);
        this.mBinding.yesButtonText.setAsAutoResizingTextView();
        this.mBinding.noButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NO_BUTTON_TEXT_SIZE);
        this.mBinding.noButtonText.setAsAutoResizingTextView();
    }

    /**
     * Replaces every "#PET_NAME#" with the pet's given name, then every "#MINIMUM_TIME#" with the
     * shortest duration from the type's manager. For example, "Take #PET_NAME# out for
     * #MINIMUM_TIME#" with name "Bo" and a shortest walk of 10 gives "Take Bo out for 10".
     */
    private String getFormattedText(String text)
    {
        String result = text;

        Pet pet = ActivePetManager.getInstance().getActivePet();
        String petName = pet.getGivenName();
        result = result.replace("#PET_NAME#", petName);

        NapManager napManager;
        MeditationManager meditationManager;
        WalkActivityManager walkActivityManager;
        // With no type, only the pet name is filled in, and any time placeholder stays as written.
        if (this.mPopupType == null)
        {
            return result;
        }
        switch (this.mPopupType)
        {
            case NAPPING:
            {
                napManager = NapManager.getInstance();
                int napTime = napManager.getMinimumNapTime();
                result = result.replace("#MINIMUM_TIME#", Integer.toString(napTime));
                break;
            }
            case MEDITATION:
            {
                meditationManager = MeditationManager.getInstance();
                int minTime = meditationManager.getShortestDuration();
                result = result.replace("#MINIMUM_TIME#", Integer.toString(minTime));
                break;
            }
            case WALKING:
            {
                walkActivityManager = WalkActivityManager.getInstance();
                int minTime = walkActivityManager.getShortestDuration();
                result = result.replace("#MINIMUM_TIME#", Integer.toString(minTime));
            }
            default:
            {
                break;
            }
        }

        return result;
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_accessory_popup;
    }

    @Override
    public String getPopupName()
    {
        return "DIALOG_ACCESSORIES_POPUP";
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Nothing is written for a null type, which matches the containsKey check in onCreateView.
        if (this.mPopupType != null)
        {
            outState.putInt(POPUP_TYPE_KEY, this.mPopupType.getValue());
        }
    }
}
