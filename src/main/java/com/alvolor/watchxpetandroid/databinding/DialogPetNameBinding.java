/*
 * Holds typed references to the id-bearing views of the dialog_pet_name layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory passes R.layout.dialog_pet_name to ViewDataBinding, and an implementation class such as
 * DialogPetNameBindingImpl finds the views and hands them to the constructor here, which stores
 * them in final fields. Callers then use those fields directly instead of calling findViewById.
 * The class declares no binding variables or observable state of its own.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract because finding the views is left to the subclass. Every field is final and annotated
 * NonNull, so callers can skip null checks only as long as the subclass passes a real view for
 * each parameter.
 */
public abstract class DialogPetNameBinding extends ViewDataBinding {
  /**
   * Guideline fields like this one only anchor other views inside a ConstraintLayout and draw
   * nothing. From code they matter only when a guide's percent or offset is changed at runtime.
   */
  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final KATextView characterLimitText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  /**
   * The continue action is made up of this button, continueButtonText and continueTextLayout.
   * Nothing in this class attaches a click listener, so the button does nothing until other code
   * sets one.
   */
  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final Guideline continueButtonBotGuide;

  @NonNull
  public final KATextView continueButtonText;

  @NonNull
  public final Guideline continueButtonTopGuide;

  @NonNull
  public final Guideline continueTextBottom;

  @NonNull
  public final ConstraintLayout continueTextLayout;

  @NonNull
  public final Guideline continueTextLeft;

  @NonNull
  public final Guideline continueTextRight;

  @NonNull
  public final Guideline continueTextTop;

  @NonNull
  public final Guideline enterNameButtonBottomGuide;

  /**
   * This is an EditText, the only input field among these views, so any text the user types is
   * held in this view.
   */
  @NonNull
  public final EditText enterNameButtonText;

  /**
   * The gender and name inputs sit in separate ConstraintLayouts, so each group's visibility can
   * be switched as a whole.
   */
  @NonNull
  public final ConstraintLayout inputGenderLayout;

  @NonNull
  public final ConstraintLayout inputNameLayout;

  @NonNull
  public final KATextView nameYourPerText;

  @NonNull
  public final Guideline nameYourPerTextBottomGuide;

  @NonNull
  public final Guideline optionsBottomGuide;

  @NonNull
  public final Guideline optionsTopGuide;

  /**
   * No drawable is set in this class; the image shown is whatever the layout or other code
   * supplies.
   */
  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBottomGuide;

  @NonNull
  public final Guideline petImageTopGuide;

  @NonNull
  public final ConstraintLayout petNameLayout;

  @NonNull
  public final KATextView petNameTitle;

  @NonNull
  public final Guideline petNameTitleLeftGuide;

  @NonNull
  public final Guideline petNameTitleRightGuide;

  @NonNull
  public final Guideline petNameTitleTopGuide;

  /**
   * Nothing here sets an adapter or layout manager, and a RecyclerView shows no items until both
   * are supplied.
   */
  @NonNull
  public final RecyclerView selectGenderListView;

  @NonNull
  public final KATextView selectGenderText;

  @NonNull
  public final Guideline selectGenderTextBottomGuide;

  @NonNull
  public final Guideline selectGenderTextLeftGuide;

  @NonNull
  public final Guideline selectGenderTextRightGuide;

  @NonNull
  public final Guideline selectGenderTextTopGuide;

  @NonNull
  public final Guideline titleBottomGuide;

  /**
   * Parameters follow alphabetical order of the field names, not the order of views in the layout.
   * Two Guideline arguments swapped by a subclass would still compile but would attach the wrong
   * guides, so positions must match exactly.
   */
  public DialogPetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundTopGuide, KATextView characterLimitText, ImageButton closeButton,
      Guideline closeButtonBottomGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageButton continueButton,
      Guideline continueButtonBotGuide, KATextView continueButtonText,
      Guideline continueButtonTopGuide, Guideline continueTextBottom,
      ConstraintLayout continueTextLayout, Guideline continueTextLeft, Guideline continueTextRight,
      Guideline continueTextTop, Guideline enterNameButtonBottomGuide, EditText enterNameButtonText,
      ConstraintLayout inputGenderLayout, ConstraintLayout inputNameLayout,
      KATextView nameYourPerText, Guideline nameYourPerTextBottomGuide,
      Guideline optionsBottomGuide, Guideline optionsTopGuide, ImageView petImage,
      Guideline petImageBottomGuide, Guideline petImageTopGuide, ConstraintLayout petNameLayout,
      KATextView petNameTitle, Guideline petNameTitleLeftGuide, Guideline petNameTitleRightGuide,
      Guideline petNameTitleTopGuide, RecyclerView selectGenderListView,
      KATextView selectGenderText, Guideline selectGenderTextBottomGuide,
      Guideline selectGenderTextLeftGuide, Guideline selectGenderTextRightGuide,
      Guideline selectGenderTextTopGuide, Guideline titleBottomGuide) {
    // This must run first. ViewDataBinding keeps the root view and sets up tracking for
    // _localFieldCount observable fields; DialogPetNameBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain copies with no checks or view setup, so a null argument would be stored
    // unchanged despite the NonNull annotation.
    this.backgroundTopGuide = backgroundTopGuide;
    this.characterLimitText = characterLimitText;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.continueButton = continueButton;
    this.continueButtonBotGuide = continueButtonBotGuide;
    this.continueButtonText = continueButtonText;
    this.continueButtonTopGuide = continueButtonTopGuide;
    this.continueTextBottom = continueTextBottom;
    this.continueTextLayout = continueTextLayout;
    this.continueTextLeft = continueTextLeft;
    this.continueTextRight = continueTextRight;
    this.continueTextTop = continueTextTop;
    this.enterNameButtonBottomGuide = enterNameButtonBottomGuide;
    this.enterNameButtonText = enterNameButtonText;
    this.inputGenderLayout = inputGenderLayout;
    this.inputNameLayout = inputNameLayout;
    this.nameYourPerText = nameYourPerText;
    this.nameYourPerTextBottomGuide = nameYourPerTextBottomGuide;
    this.optionsBottomGuide = optionsBottomGuide;
    this.optionsTopGuide = optionsTopGuide;
    this.petImage = petImage;
    this.petImageBottomGuide = petImageBottomGuide;
    this.petImageTopGuide = petImageTopGuide;
    this.petNameLayout = petNameLayout;
    this.petNameTitle = petNameTitle;
    this.petNameTitleLeftGuide = petNameTitleLeftGuide;
    this.petNameTitleRightGuide = petNameTitleRightGuide;
    this.petNameTitleTopGuide = petNameTitleTopGuide;
    this.selectGenderListView = selectGenderListView;
    this.selectGenderText = selectGenderText;
    this.selectGenderTextBottomGuide = selectGenderTextBottomGuide;
    this.selectGenderTextLeftGuide = selectGenderTextLeftGuide;
    this.selectGenderTextRightGuide = selectGenderTextRightGuide;
    this.selectGenderTextTopGuide = selectGenderTextTopGuide;
    this.titleBottomGuide = titleBottomGuide;
  }

  /**
   * This is the usual entry point. When attachToRoot is true the inflated dialog is added to root,
   * and a non-null root also lets LayoutInflater resolve the layout params of the XML's outer
   * view.
   */
  @NonNull
  public static DialogPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with this dialog's layout id. The component argument may be null and is
   * handed on to the binding for any custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPetNameBinding>inflateInternal(inflater, R.layout.dialog_pet_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its outer layout params are not
   * resolved against any container.
   */
  @NonNull
  public static DialogPetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless form, but the caller chooses the component; root is fixed at null and
   * attachToRoot at false.
   */
  @NonNull
  @Deprecated
  public static DialogPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPetNameBinding>inflateInternal(inflater, R.layout.dialog_pet_name, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_pet_name instead of inflating a new copy.
   */
  public static DialogPetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind receives the layout id so it can choose the matching binding class, and
   * its result is cast to this type.
   */
  @Deprecated
  public static DialogPetNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPetNameBinding)bind(component, view, R.layout.dialog_pet_name);
  }
}
