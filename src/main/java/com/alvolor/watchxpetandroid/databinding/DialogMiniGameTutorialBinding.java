/*
 * Declares the typed view handle for the dialog_mini_game_tutorial layout, with one final public
 * field per identified view, filled once by the constructor and never reassigned. Callers obtain
 * an instance through the static bind and inflate methods. Each of these resolves to
 * ViewDataBinding's bind or inflateInternal with this layout's id and either the default or a
 * given component, then casts the binding the library builds to this type.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class DialogMiniGameTutorialBinding extends ViewDataBinding {
  /**
   * Fields are in ASCII order by name (miniGameDialogLayout sorts before minigameImage), and the
   * constructor takes them in that same order. A subclass must pass its views in exactly this
   * sequence, or views of the same type could silently land in the wrong fields.
   */
  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline coinsGainLayoutTopGuideLine;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final Guideline continueButtonBotGuide;

  @NonNull
  public final KATextView continueButtonText;

  @NonNull
  public final Guideline continueButtonTopGuide;

  @NonNull
  public final KATextView description;

  @NonNull
  public final ConstraintLayout miniGameDialogLayout;

  @NonNull
  public final ImageView minigameImage;

  @NonNull
  public final Guideline minigameImageBottomGuideLine;

  @NonNull
  public final Guideline minigameImageTopGuideLine;

  @NonNull
  public final KATextView title;

  @NonNull
  public final Guideline titleBottomGuide;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The concrete
   * subclass passes 0; the other 19 arguments are stored unchanged.
   */
  public DialogMiniGameTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundTopGuide, ImageButton closeButton, Guideline closeButtonBottomGuide,
      Guideline coinsGainLayoutTopGuideLine, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageButton continueButton,
      Guideline continueButtonBotGuide, KATextView continueButtonText, Guideline continueButtonTopGuide,
      KATextView description, ConstraintLayout miniGameDialogLayout, ImageView minigameImage,
      Guideline minigameImageBottomGuideLine, Guideline minigameImageTopGuideLine, KATextView title,
      Guideline titleBottomGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTopGuide = backgroundTopGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.coinsGainLayoutTopGuideLine = coinsGainLayoutTopGuideLine;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.continueButton = continueButton;
    this.continueButtonBotGuide = continueButtonBotGuide;
    this.continueButtonText = continueButtonText;
    this.continueButtonTopGuide = continueButtonTopGuide;
    this.description = description;
    this.miniGameDialogLayout = miniGameDialogLayout;
    this.minigameImage = minigameImage;
    this.minigameImageBottomGuideLine = minigameImageBottomGuideLine;
    this.minigameImageTopGuideLine = minigameImageTopGuideLine;
    this.title = title;
    this.titleBottomGuide = titleBottomGuide;
  }

  /**
   * Binds to a view already inflated from dialog_mini_game_tutorial, using the app-wide default
   * component.
   */
  public static DialogMiniGameTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout params for the root. The root is added to the parent only when
   * attachToParent is true.
   */
  @NonNull
  public static DialogMiniGameTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up through ViewDataBinding.bind with this layout's id. The component is
   * passed as a plain Object and may be null.
   */
  @Deprecated
  public static DialogMiniGameTutorialBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (DialogMiniGameTutorialBinding)bind(component, view, R.layout.dialog_mini_game_tutorial);
  }

  /**
   * Inflates through inflateInternal with the explicit component, keeping the same parent and
   * attach rules as the three-argument overload.
   */
  @Deprecated
  @NonNull
  public static DialogMiniGameTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMiniGameTutorialBinding)inflateInternal(inflater, R.layout.dialog_mini_game_tutorial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogMiniGameTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMiniGameTutorialBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attach, which matches the single-argument overload but
    // uses the given component.
    return (DialogMiniGameTutorialBinding)inflateInternal(inflater, R.layout.dialog_mini_game_tutorial, null, false, component);
  }
}
