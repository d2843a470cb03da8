/*
 * Builds a reusable popup with an optional title, message, inline message icon and up to three
 * buttons (positive, neutral, negative) whose labels come from strings or string resource ids.
 * Callers set the text, listener, cancelable flag and large-width flag before showing, because
 * onCreate and onCreateView read them once. Views whose text is null are hidden along with their
 * button, and the visible buttons share a width percentage that depends on how many there are.
 * Each click goes from a lambda through a static handle method to an instance handler, which
 * notifies the listener and then dismisses with state loss allowed. If the fragment is recreated,
 * it dismisses itself instead of redrawing.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogGenericBinding;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.helpers.UIScaler;

public class GenericDialog extends QueuedDialogFragment
{
    /**
     * Base widths in unscaled units. setup picks the larger one when setShouldUseLargeLayout(true)
     * was called, then passes it through UIScaler.
     */
    private static final int POPUP_BASE_WIDTH = 310;
    private static final int POPUP_BASE_WIDTH_LARGE = 340;

    private static final int TITLE_TEXT_SIZE = 20;
    private static final int DESCRIPTION_TEXT_SIZE = 14;
    private static final int BUTTON_TEXT_SIZE = 15;
    /**
     * Passed to setImage as both the width and the height of the inline message icon.
     */
    private static final int MESSAGE_ICON_SIZE = 16;

    private DialogGenericBinding mBinding;
    private GenericDialogListener mListener;
    /**
     * Drawable and string are set together by setMessageIcon and used only when a message is also
     * set.
     */
    private int mMessageImageReplacement;
    @Nullable
    String mMessageImageReplacementString;
    private String mMessageString;
    @Nullable
    private String mNegativeButtonString;
    @Nullable
    private String mNeutralButtonString;
    @Nullable
    private String mPositiveButtonString;
    @Nullable
    private String mTitleString;

    private int mWidth = POPUP_BASE_WIDTH;
    /**
     * Read in onCreate by setCancelable and in updateViews to hide the close button, so
     * setShouldCancel must be called before the fragment is created.
     */
    private boolean mCancelable = true;
    /**
     * Overwritten by getButtonWidthPercent in updateViews before any button is sized.
     */
    private float mButtonWidthPercent = 0.9f;
    private boolean mShouldUseLargeLayout;

    // Static entry points that forward a click to the matching button handler
    @SuppressWarnings("unused")
    public static void handleCloseClick(GenericDialog thisObject, View buttonClicked) {
        thisObject.onCloseButtonPressed(buttonClicked);
    }

    @SuppressWarnings("unused")
    public static void handlePositiveClick(GenericDialog thisObject, View buttonClicked) {
        thisObject.onPositiveButtonPressed(buttonClicked);
    }

    @SuppressWarnings("unused")
    public static void handleNegativeClick(GenericDialog thisObject, View buttonClicked) {
        thisObject.onNegativeButtonPressed(buttonClicked);
    }

    @SuppressWarnings("unused")
    public static void handleNeutralClick(GenericDialog thisObject, View buttonClicked) {
        thisObject.onNeutralButtonPressed(buttonClicked);
    }

    /**
     * Counts the non-null button labels. Zero or one button gives 0.5, two give 0.8 / 2 = 0.4
     * each, and three give 0.8 / 3 ≈ 0.267 each, so the visible buttons together never exceed 80%
     * of the width.
     */
    private float getButtonWidthPercent()
    {
        float buttonWidthPercent = 0.5f;

        int numButtons = 0;

        if (mPositiveButtonString != null)
        {
            numButtons += 1;
        }

        if (mNeutralButtonString != null)
        {
            numButtons += 1;
        }

        if (mNegativeButtonString != null)
        {
            numButtons += 1;
        }

        if (numButtons >= 2)
        {
            buttonWidthPercent = 0.8f / ((float)numButtons);
        }

        return buttonWidthPercent;
    }

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_generic;
    }

    @Override
    public String getPopupName() {
        return "DIALOG_GENERIC";
    }

    private void onNegativeButtonPressed(View view)
    {
        if (mListener != null)
        {
            mListener.onNegativeButtonClicked();
        }

        // The listener runs first, then dismissAllowingStateLoss. This lets the dismissal go
        // through even if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    private void onPositiveButtonPressed(View view)
    {
        if (mListener != null)
        {
            mListener.onPositiveButtonClicked();
        }

        dismissAllowingStateLoss();
    }

    private void onNeutralButtonPressed(View view)
    {
        if (mListener != null)
        {
            mListener.onNeutralButtonClicked();
        }

        dismissAllowingStateLoss();
    }

    private void onCloseButtonPressed(View view)
    {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        // Applies the flag from setShouldCancel. When it is false, back presses and outside
        // touches do not close the popup.
        setCancelable(mCancelable);

        // If this is being recreated, dismiss
        if (savedInstanceState != null)
        {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout binding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_generic, container, false);

        // Needs mBinding, so it runs right after inflation. It fills text, then sets the width,
        // then attaches listeners.
        setup();

        return mBinding.getRoot();
    }

    private void setup()
    {
        /*
        * Setup the views
         */
        updateViews();

        /*
        * Setup the size
         */
        mWidth = POPUP_BASE_WIDTH;
        if (mShouldUseLargeLayout)
        {
            mWidth = POPUP_BASE_WIDTH_LARGE;
        }

        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize(mWidth);

        /*
        * Setup the listeners
         */
        setupListeners();
    }

    /**
     * The cast assumes the button's parent is a ConstraintLayout. setLayoutParams is called again
     * so the new percent width takes effect.
     */
    private void setupButtonSize(View view)
    {
        ConstraintLayout.LayoutParams layoutParamsButton = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        layoutParamsButton.matchConstraintPercentWidth = mButtonWidthPercent;
        view.setLayoutParams(layoutParamsButton);
    }

    /**
     * Setup the listeners for the views
     */
    private void setupListeners()
    {
        mBinding.positiveButton.setOnClickListener(view -> {
            handlePositiveClick(this, view);
        });
        mBinding.neutralButton.setOnClickListener(view -> {
            handleNeutralClick(this, view);
        });
        mBinding.negativeButton.setOnClickListener(view -> {
            handleNegativeClick(this, view);
        });
        mBinding.dialogCloseButton.setOnClickListener(view -> {
            handleCloseClick(this, view);
        });
    }

    private void setupMessageIcon()
    {
        // Applied only when both a message and an icon replacement string are set. Otherwise the
        // description shows plain text.
        if ((mMessageString != null) && (mMessageImageReplacementString != null))
        {
            mBinding.dialogDescription.setImage(mMessageImageReplacement, mMessageImageReplacementString, MESSAGE_ICON_SIZE, MESSAGE_ICON_SIZE);
        }
    }

    /**
     * A null string hides the text view, and also the button passed in, if any. Otherwise the text
     * gets a fixed pixel size and is then made auto-resizing.
     */
    private void setupTextView(KATextView textView, String string, int textSize, @Nullable View button)
    {
        if (string != null)
        {
            textView.setText(string);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setAsAutoResizingTextView();
        }
        else
        {
            textView.setVisibility(View.GONE);

            if (button != null)
            {
                button.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(GenericDialogListener listener)
    {
        mListener = listener;
    }

    public void setMessageIcon(@NonNull String messageImageReplacementString, @DrawableRes int messageImageReplacement)
    {
        mMessageImageReplacementString = messageImageReplacementString;
        mMessageImageReplacement = messageImageReplacement;
    }

    public void setMessageText(@NonNull String text)
    {
        mMessageString = text;
    }

    public void setNegativeButtonText(@NonNull String text)
    {
        mNegativeButtonString = text;
    }

    public void setNeutralButtonText(@NonNull String text)
    {
        mNeutralButtonString = text;
    }

    public void setPositiveButtonText(@NonNull String text)
    {
        mPositiveButtonString = text;
    }

    public void setShouldCancel(boolean cancelable)
    {
        mCancelable = cancelable;
    }

    public void setShouldUseLargeLayout(boolean shouldUseLargeLayout)
    {
        mShouldUseLargeLayout = shouldUseLargeLayout;
    }

    public void setTitleText(@NonNull String text)
    {
        mTitleString = text;
    }

    /**
     * The resource-id overloads resolve the string right away through StringResourceHelper and
     * store it like the String overloads.
     */
    public void setMessageText(@StringRes int stringId)
    {
        mMessageString = StringResourceHelper.getString(stringId);
    }

    public void setNegativeButtonText(@StringRes int stringId)
    {
        mNegativeButtonString = StringResourceHelper.getString(stringId);
    }

    public void setNeutralButtonText(@StringRes int stringId)
    {
        mNeutralButtonString = StringResourceHelper.getString(stringId);
    }

    public void setPositiveButtonText(@StringRes int StringId)
    {
        mPositiveButtonString = StringResourceHelper.getString(StringId);
    }

    public void setTitleText(@StringRes int stringId)
    {
        mTitleString = StringResourceHelper.getString(stringId);
    }

    private void updateViews()
    {
        setupTextView(mBinding.dialogTitle, mTitleString, TITLE_TEXT_SIZE, null);
        setupTextView(mBinding.dialogDescription, mMessageString, DESCRIPTION_TEXT_SIZE, null);
        setupTextView(mBinding.positiveButtonText, mPositiveButtonString, BUTTON_TEXT_SIZE, mBinding.positiveButton);
        setupTextView(mBinding.neutralButtonText, mNeutralButtonString, BUTTON_TEXT_SIZE, mBinding.neutralButton);
        setupTextView(mBinding.negativeButtonText, mNegativeButtonString, BUTTON_TEXT_SIZE, mBinding.negativeButton);

        // Don't show close button if this is a non-cancelable popup (cancelable is the default, but can be
        // changed via setShouldCancel())
        if (!mCancelable)
        {
            mBinding.dialogCloseButton.setVisibility(View.GONE);
        }

        // Update the button sizes
        // The width is determined by whether 1, 2, or 3 buttons are shown
        mButtonWidthPercent = getButtonWidthPercent();
        // All three buttons get the same percentage, including hidden ones, which is harmless
        // because GONE views take no space.
        setupButtonSize(mBinding.positiveButton);
        setupButtonSize(mBinding.negativeButton);
        setupButtonSize(mBinding.neutralButton);

        setupMessageIcon();
    }

    /**
     * Empty default methods let a listener override only the buttons it uses.
     */
    public interface GenericDialogListener
    {
        default void onNegativeButtonClicked() {
        }
        default void onNeutralButtonClicked() {
        }
        default void onPositiveButtonClicked() {
        }
    }
}
