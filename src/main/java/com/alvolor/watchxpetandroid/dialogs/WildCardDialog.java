/*
 * Shows a queued popup where the player picks a card suit (red, green, blue or yellow) for a wild
 * card, then reports the choice through a listener and dismisses itself. The caller sets the
 * allowed suits and the listener before the view is created, because setupListeners reads the suit
 * list only once, during onCreateView. Suits are given as the one-letter codes "r", "g", "b" and
 * "y". A suit not in the list gets a gray background and no click handler, unless none of the four
 * is listed, in which case all four buttons work. The close button dismisses without notifying the
 * listener.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.databinding.DialogWildcardBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.models.minigames.wildpaw.card.CardSuit;

import java.util.ArrayList;

public class WildCardDialog extends QueuedDialogFragment {
    /**
     * Unscaled width, passed through UIScaler.getScaledSize in setup to set the dialog layout
     * width.
     */
    private static final int POPUP_BASE_WIDTH = 310;

    private DialogWildcardBinding mBinding;
    /**
     * Read only in onCreate and set nowhere in this class, so the dialog is non-cancelable and
     * closes only through its buttons.
     */
    private boolean mCancelable = false;
    /**
     * Starts empty, which by the rule in setupListeners enables all four buttons;
     * setAllowedCardSuits replaces this reference.
     */
    private ArrayList<String> mAllowedCardSuits = new ArrayList<>();
    private WildCardDialogListener mListener;

    // region Click entry points

    public static void onYellowButtonClick(WildCardDialog dialog, View view) {
        // Static entry point so an outside click listener, such as ClickActionListener with action
        // 0, can make the yellow choice on a given dialog.
        dialog.selectYellow(view);
    }

    public static void onRedButtonClick(WildCardDialog dialog, View view) {
        dialog.selectRed(view);
    }

    // endregion

    // region Private methods

    private void selectRed(View view) {
        if(mListener != null) {
            mListener.onColorButtonClicked(CardSuit.RED);
        }

        // The listener is optional; the dialog dismisses whether or not one is set, and
        // dismissAllowingStateLoss avoids an exception if the host state was already saved.
        dismissAllowingStateLoss();
    }

    private void selectGreen(View view) {
        if(mListener != null) {
            mListener.onColorButtonClicked(CardSuit.GREEN);
        }

        dismissAllowingStateLoss();
    }

    private void selectBlue(View view) {
        if(mListener != null) {
            mListener.onColorButtonClicked(CardSuit.BLUE);
        }

        dismissAllowingStateLoss();
    }

    private void selectYellow(View view) {
        if(mListener != null) {
            mListener.onColorButtonClicked(CardSuit.YELLOW);
        }

        dismissAllowingStateLoss();
    }

    private void closeDialog(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Used for initial setup
     */
    private void setup() {
        updateViews();
        // Runs after updateViews on the freshly inflated binding, so the layout params exist to
        // resize.
        mBinding.dialogLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
        setupListeners();
    }

    private void setupListeners() {
        // When none of the suits is listed, every button stays enabled
        boolean allCardsDenied = !mAllowedCardSuits.contains("r") &&
                !mAllowedCardSuits.contains("g") &&
                !mAllowedCardSuits.contains("b") &&
                !mAllowedCardSuits.contains("y");

        // Set specific functionality for red
        if(mAllowedCardSuits.contains("r") || allCardsDenied) {
            mBinding.dialogButtonRed.setOnClickListener(v -> selectRed(v));
        }
        else {
            // A disallowed suit only gets the gray shape and no listener, so taps on it do
            // nothing; e.g. with ["r","y"], red and yellow report their suits while green and blue
            // turn gray.
            mBinding.dialogButtonRed.setBackgroundResource(R.drawable.selector_gray_button_shape);
        }

        // Set specific functionality for green
        if(mAllowedCardSuits.contains("g") || allCardsDenied) {
            mBinding.dialogButtonGreen.setOnClickListener(v -> selectGreen(v));
        }
        else {
            mBinding.dialogButtonGreen.setBackgroundResource(R.drawable.selector_gray_button_shape);
        }

        // Set specific functionality for blue
        if(mAllowedCardSuits.contains("b") || allCardsDenied) {
            mBinding.dialogButtonBlue.setOnClickListener(v -> selectBlue(v));
        }
        else {
            mBinding.dialogButtonBlue.setBackgroundResource(R.drawable.selector_gray_button_shape);
        }

        // Set specific functionality for yellow
        if(mAllowedCardSuits.contains("y") || allCardsDenied) {
            mBinding.dialogButtonYellow.setOnClickListener(v -> selectYellow(v));
        }
        else {
            mBinding.dialogButtonYellow.setBackgroundResource(R.drawable.selector_gray_button_shape);
        }

        // Close dialog
        mBinding.dialogCloseButton.setOnClickListener(v -> closeDialog(v));
    }

    private void setupTextView(KATextView textView) {
        // Forces one line before the KATextView auto-resize setup is applied.
        textView.setLines(1);
        textView.setAsAutoResizingTextViewNoLimit();
    }

    /**
     * Used to update views only.  It should be called to update the views if any variables change.
     */
    private void updateViews() {
        setupTextView(mBinding.dialogTitle);
        setupTextView(mBinding.dialogButtonRedText);
        setupTextView(mBinding.dialogButtonGreenText);
        setupTextView(mBinding.dialogButtonBlueText);
        setupTextView(mBinding.dialogButtonYellowText);
    }

    // endregion

    // region Listeners

    public interface WildCardDialogListener {
        /**
         * The listener for when a color button is clicked, with the chosen suit.
         * This will get used for the wild card suits
         * @param cardSuit the chosen suit
         */
        void onColorButtonClicked(CardSuit cardSuit);
    }

    // endregion

    // region Lifecycle methods

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PopupDialog);
        setCancelable(mCancelable);

        // A non-null bundle means a recreated instance whose suits and listener were never set
        // through the setters, so it dismisses itself instead of showing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_wildcard, container, false);

        // setup reads mBinding, so it must follow the inflation.
        setup();

        return mBinding.getRoot();
    }

    // endregion

    // region Getters/Setters

    @Override
    public int getConstraintLayoutId() {
        return R.layout.dialog_wildcard;
    }

    @Override
    public String getPopupName() {
        // Fixed name identifying this popup to the queued dialog base class.
        return "DIALOG_WILDCARD";
    }

    public void setAllowedCardSuits(ArrayList<String> allowedCardSuits) {
        // Call before the view is created, since the list is read only once in setupListeners; a
        // null list throws NullPointerException there.
        mAllowedCardSuits = allowedCardSuits;
    }

    public void setListener(WildCardDialogListener listener) {
        // May stay null; suit buttons then just dismiss the dialog.
        mListener = listener;
    }

    // endregion
}
