/*
 * Shows a popup where the user types a pet name and picks one of four gender entries, then reports
 * the outcome to a PetNameDialogListener. onCreateView inflates the layout, installs the input
 * filters, fills the name and image, scales the text and wires the gender list and buttons.
 * Continue checks the name, sets mIsContinuePressed and dismisses, so onDismiss reports a plain
 * close only when Continue did not succeed. The image id, typed name and gender index are saved
 * across recreation and read back in onCreate before the views are rebuilt.
 */
package com.alvolor.watchxpetandroid.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.PetGenderItemAdapter;
import com.alvolor.watchxpetandroid.databinding.DialogPetNameBinding;
import com.alvolor.watchxpetandroid.helpers.UIScaler;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.managers.WatchPetSoundManager;

import java.util.ArrayList;

public class PetNameDialog extends QueuedDialogFragment {
	public static final int POPUP_BASE_WIDTH = 330;
	private static final String PET_IMAGE_ID = "PET_IMAGE_ID";
	private static final String PET_NAME = "PET_NAME";
	private static final String PET_GENDER_ID = "PET_GENDER_ID";
	private static final int HEADER_TEXT_SIZE = 23;
	private static final int DESCRIPTION_TEXT_SIZE = 18;
	private static final int BUTTON_TEXT_SIZE = 21;
	private static final int EDITTEXT_TEXT_SIZE = 30;
	private static final int MAX_ALLOWED_CHARACTER = 12;
	private DialogPetNameBinding mBinding;
	private int mPetImageId;
	private String mPetName;
	private PetNameDialogListener mListener;
	/**
	 * Index into the four-entry gender list built in setupGenderSelection; it starts at 0
	 * ("GENDER_NONE") unless restored from saved state, and is then updated by the adapter's
	 * selection callback.
	 */
	private int mSelectedGenderIndex;
	/**
	 * Set just before dismiss() on a valid Continue so that onDismiss skips onPetNameDialogClosed;
	 * the close button never sets it.
	 */
	private boolean mIsContinuePressed;

	private InputFilter filter = new PetNameInputFilter();

	public static CharSequence filterCharacters(
			CharSequence source,
			int start,
			int end,
			Spanned dest,
			int dstart,
			int dend) {
		// Follows the InputFilter.filter contract by passing the same arguments straight through,
		// so callers get "" to reject the inserted text or null to accept it unchanged.
		return findDisallowedCharacter(source, start, end, dest, dstart, dend);
	}

	/**
	 * A name counts as valid once it holds at least one non-space character: "   " gives false,
	 * while " Rex" gives true at 'R'.
	 */
	private boolean isNameValid(String name) {
		for (char c : name.toCharArray()) {
			if (!Character.isSpaceChar(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only source[start, end) is inspected; dest, dstart and dend are ignored. A single surrogate,
	 * other-symbol or control character rejects the whole inserted chunk, so pasting "ab" followed
	 * by an emoji (a UTF-16 surrogate pair) inserts nothing at all.
	 */
	private static CharSequence findDisallowedCharacter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		for (int i = start; i < end; i++) {
			int type = Character.getType(source.charAt(i));
			if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || type == Character.CONTROL) {
				return "";
			}
		}
		return null;
	}

	/**
	 * Empty or whitespace-only input leaves the dialog open and only calls onInvalidNameInput.
	 * Otherwise the flag is set before dismiss(), so the dismiss callback does not also report a
	 * close, and only then is the listener given the text and gender index.
	 */
	private void onContinueButtonPressed() {
		if (mBinding.enterNameButtonText.getText().toString().isEmpty() || mBinding.enterNameButtonText.getText() == null ||
				!isNameValid(mBinding.enterNameButtonText.getText().toString())) {
			if (null != mListener) {
				mListener.onInvalidNameInput();
			}
		}
		else {
			mIsContinuePressed = true;
			dismiss();
			if (null != mListener) {
				mListener.onContinueButtonPressed(mBinding.enterNameButtonText.getText().toString(), mSelectedGenderIndex);
			}
		}
	}
	/*
	Setups the view and manual scales
     */
	private void scaleViews() {

		// The popup width is derived from the base width of 330 through UIScaler, while the text
		// sizes below are applied in pixel units.
		mBinding.petNameLayout.getLayoutParams().width = UIScaler.getScaledSize(POPUP_BASE_WIDTH);
		// header text
		mBinding.petNameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, HEADER_TEXT_SIZE);
		mBinding.petNameTitle.setLocalizedText(R.string.yourNewPetIsExcited, 2);
		// description text
		mBinding.nameYourPerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
		mBinding.nameYourPerText.setLocalizedText(R.string.letsNameYourPet, 1);
		// title text
		mBinding.enterNameButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, EDITTEXT_TEXT_SIZE);
		// select gender title
		mBinding.selectGenderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DESCRIPTION_TEXT_SIZE);
		mBinding.selectGenderText.setLocalizedText(R.string.selectGender, 1);

		// buttons text
		mBinding.continueButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
		mBinding.continueButtonText.setLocalizedText(R.string.onboardingContinuetText, 1);

		// Auto-resizing is switched on only after each view's text size and text are set.
		mBinding.petNameTitle.setAsAutoResizingTextViewNoLimit();
		mBinding.nameYourPerText.setAsAutoResizingTextViewNoLimit();
		mBinding.selectGenderText.setAsAutoResizingTextViewNoLimit();
		mBinding.continueButtonText.setAsAutoResizingTextViewNoLimit();
	}

	private void setupButtons() {
		// Closing leaves mIsContinuePressed false, so onDismiss reports onPetNameDialogClosed.
		mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WatchPetSoundManager.getInstance().playGeneric();
				dismiss();
			}
		});
		mBinding.continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WatchPetSoundManager.getInstance().playGeneric();
				onContinueButtonPressed();
			}
		});
	}

	private void setupGenderSelection() {
		ArrayList<String> genderStrings = new ArrayList<>();
		genderStrings.add("GENDER_NONE");
		genderStrings.add("GENDER_MALE");
		genderStrings.add("GENDER_FEMALE");
		genderStrings.add("GENDER_OTHER");
		// The adapter receives the current index, so a restored selection is shown again after
		// recreation.
		final PetGenderItemAdapter genderAdapter = new PetGenderItemAdapter(genderStrings, mSelectedGenderIndex);

		// since views are accessed before layout, i use a viewtreeobserver to access the grid sizes
		mBinding.selectGenderListView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself first so the setup runs only once, even
						// though global layout fires on every later layout pass.
						mBinding.selectGenderListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// pass the laid-out height of the list to the adapter
						int gridHeight = ViewPropertyHelper.viewHeight(mBinding.selectGenderListView);
						genderAdapter.setGridHeight(gridHeight);
						// A GridLayoutManager with one span and horizontal orientation lays the
						// gender items out in a single scrolling row.
						GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
						mBinding.selectGenderListView.setLayoutManager(layoutManager);
						// The adapter is attached only after its grid height is set, so items are
						// never bound before that height is known.
						mBinding.selectGenderListView.setAdapter(genderAdapter);
					}
				}
		);

		genderAdapter.setListener(new PetGenderItemAdapter.PetGenderItemsAdapterListener() {
			@Override
			public void didSelectItemIndex(int index) {
				mSelectedGenderIndex = index;
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// we use our custom popup style
		setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
		// if we are recreating the views, set the state from before
		if (null != savedInstanceState) {
			mPetImageId = savedInstanceState.getInt(PET_IMAGE_ID);
			mPetName = savedInstanceState.getString(PET_NAME);
			mSelectedGenderIndex = savedInstanceState.getInt(PET_GENDER_ID);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pet_name, container, false);

		// The character filter runs first and the length filter second, capping the name at 12
		// characters.
		mBinding.enterNameButtonText.setFilters(new InputFilter[] {filter, new InputFilter.LengthFilter(MAX_ALLOWED_CHARACTER)});
		// On a fresh dialog mPetName is null, which leaves the field empty.
		mBinding.enterNameButtonText.setText(mPetName);
		mBinding.petImage.setImageResource(mPetImageId);
		scaleViews();
		setupGenderSelection();
		setupButtons();

		return mBinding.getRoot();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// A successful Continue has already notified the listener, so only other dismissals, such
		// as the close button, report a close.
		if (mIsContinuePressed) {
			return;
		}
		if (null != mListener) {
			mListener.onPetNameDialogClosed();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// lets keep the state when we recreate the views
		if (mBinding.enterNameButtonText.getText() != null && !mBinding.enterNameButtonText.getText().toString().isEmpty()) {
			mPetName = mBinding.enterNameButtonText.getText().toString();
		}
		outState.putInt(PET_IMAGE_ID, mPetImageId);
		outState.putString(PET_NAME, mPetName);
		outState.putInt(PET_GENDER_ID, mSelectedGenderIndex);
	}

	/**
	 * Must be set again after recreation, since the listener is not part of the saved state and a
	 * null listener silently drops every callback.
	 */
	public void setListener(PetNameDialogListener listener) {
		mListener = listener;
	}

	/**
	 * Call before the view is created, because onCreateView reads the id once when it sets the
	 * image.
	 */
	public void setPetImage(int resId) {
		mPetImageId = resId;
	}

	@Override
	public int getConstraintLayoutId() {
		return R.layout.dialog_pet_name;
	}

	@Override
	public String getPopupName() {
		return "DIALOG_PET_NAME";
	}


	/**
	 * Exactly one of onContinueButtonPressed or onPetNameDialogClosed is called per dismissal,
	 * while onInvalidNameInput may fire any number of times before that.
	 */
	public interface PetNameDialogListener {
		void onInvalidNameInput();

		/*
			Callback for the dialog when continue button was pressed.
			@param petName The string the user gave as pet name
			@param selectedGenderIndex the integer returned by the gender item adapter which represents what kind of pet gender was selected
		 */
		void onContinueButtonPressed(String petName, int selectedGenderIndex);
		/*
			Callback for the popup closing without the continue button being pressed.
		 */
		void onPetNameDialogClosed();
	}
}
