/*
 * Exposes each view of the tablecell_mainmenu_pet_item layout as a final field, so callers reach
 * them without searching the view tree. The static inflate methods create the views from that
 * layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view already
 * inflated from it; the overloads without a component argument pass DataBindingUtil's default
 * component. The constructor only stores what it receives, so the concrete subclass must locate
 * the views and pass them in the declared parameter order. Twenty of the twenty-nine fields are
 * Guideline views; the rest are four ConstraintLayouts, an ImageView, two KATextViews, a plain
 * View and a KaSpineView.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

/**
 * Abstract because the views are assigned only through the constructor, which
 * TablecellMainmenuPetItemBindingImpl calls after it has mapped the inflated layout into an array
 * of views.
 */
public abstract class TablecellMainmenuPetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogBox;

  @NonNull
  public final ConstraintLayout dialogBoxLayout;

  @NonNull
  public final Guideline dialogBoxLayoutBottomGuideline;

  @NonNull
  public final Guideline dialogBoxLayoutTopGuideline;

  @NonNull
  public final Guideline dialogBoxLeftGuideline;

  @NonNull
  public final ConstraintLayout dialogBoxMainLayout;

  @NonNull
  public final Guideline dialogBoxRightGuideline;

  @NonNull
  public final KATextView dialogBoxText;

  @NonNull
  public final Guideline dialogBoxTextBottomGuideline;

  @NonNull
  public final Guideline dialogBoxTextLeftGuideline;

  @NonNull
  public final Guideline dialogBoxTextRightGuideline;

  @NonNull
  public final Guideline dialogBoxTextTopGuideline;

  /**
   * Typed as a plain View rather than an ImageView or text view, so only generic View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View emoticonPlaceholder;

  @NonNull
  public final Guideline emoticonPlaceholderBotGuide;

  @NonNull
  public final Guideline emoticonPlaceholderLeftGuide;

  @NonNull
  public final Guideline emoticonPlaceholderRightGuide;

  @NonNull
  public final Guideline emoticonPlaceholderTopGuide;

  @NonNull
  public final KATextView fpsTextView;

  @NonNull
  public final Guideline petConversationBotGuideline;

  @NonNull
  public final Guideline petConversationLeftGuideline;

  @NonNull
  public final Guideline petConversationRightGuideline;

  @NonNull
  public final Guideline petConversationTopGuideline;

  @NonNull
  public final ConstraintLayout petLayout;

  @NonNull
  public final KaSpineView petPlaceholder;

  @NonNull
  public final Guideline petPlaceholderBottomGuide;

  @NonNull
  public final Guideline petPlaceholderLeftGuide;

  @NonNull
  public final Guideline petPlaceholderRightGuide;

  @NonNull
  public final Guideline petPlaceholderTopGuide;

  /**
   * Despite its name this is a ConstraintLayout; the Impl fills it from slot 0 of the mapped
   * views, the slot that has no entry in its id table.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl passes 0.
   * Each view argument is stored as it is, so the argument order must match the slot order the
   * subclass casts from its mapped array; a mismatch either puts the wrong view in a field or
   * fails the cast in the subclass when two slots hold different view types.
   */
  public TablecellMainmenuPetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogBox, ConstraintLayout dialogBoxLayout, Guideline dialogBoxLayoutBottomGuideline,
      Guideline dialogBoxLayoutTopGuideline, Guideline dialogBoxLeftGuideline,
      ConstraintLayout dialogBoxMainLayout, Guideline dialogBoxRightGuideline, KATextView dialogBoxText,
      Guideline dialogBoxTextBottomGuideline, Guideline dialogBoxTextLeftGuideline,
      Guideline dialogBoxTextRightGuideline, Guideline dialogBoxTextTopGuideline, View emoticonPlaceholder,
      Guideline emoticonPlaceholderBotGuide, Guideline emoticonPlaceholderLeftGuide,
      Guideline emoticonPlaceholderRightGuide, Guideline emoticonPlaceholderTopGuide, KATextView fpsTextView,
      Guideline petConversationBotGuideline, Guideline petConversationLeftGuideline,
      Guideline petConversationRightGuideline, Guideline petConversationTopGuideline,
      ConstraintLayout petLayout, KaSpineView petPlaceholder, Guideline petPlaceholderBottomGuide,
      Guideline petPlaceholderLeftGuide, Guideline petPlaceholderRightGuide,
      Guideline petPlaceholderTopGuide, ConstraintLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBox = dialogBox;
    this.dialogBoxLayout = dialogBoxLayout;
    this.dialogBoxLayoutBottomGuideline = dialogBoxLayoutBottomGuideline;
    this.dialogBoxLayoutTopGuideline = dialogBoxLayoutTopGuideline;
    this.dialogBoxLeftGuideline = dialogBoxLeftGuideline;
    this.dialogBoxMainLayout = dialogBoxMainLayout;
    this.dialogBoxRightGuideline = dialogBoxRightGuideline;
    this.dialogBoxText = dialogBoxText;
    this.dialogBoxTextBottomGuideline = dialogBoxTextBottomGuideline;
    this.dialogBoxTextLeftGuideline = dialogBoxTextLeftGuideline;
    this.dialogBoxTextRightGuideline = dialogBoxTextRightGuideline;
    this.dialogBoxTextTopGuideline = dialogBoxTextTopGuideline;
    this.emoticonPlaceholder = emoticonPlaceholder;
    this.emoticonPlaceholderBotGuide = emoticonPlaceholderBotGuide;
    this.emoticonPlaceholderLeftGuide = emoticonPlaceholderLeftGuide;
    this.emoticonPlaceholderRightGuide = emoticonPlaceholderRightGuide;
    this.emoticonPlaceholderTopGuide = emoticonPlaceholderTopGuide;
    this.fpsTextView = fpsTextView;
    this.petConversationBotGuideline = petConversationBotGuideline;
    this.petConversationLeftGuideline = petConversationLeftGuideline;
    this.petConversationRightGuideline = petConversationRightGuideline;
    this.petConversationTopGuideline = petConversationTopGuideline;
    this.petLayout = petLayout;
    this.petPlaceholder = petPlaceholder;
    this.petPlaceholderBottomGuide = petPlaceholderBottomGuide;
    this.petPlaceholderLeftGuide = petPlaceholderLeftGuide;
    this.petPlaceholderRightGuide = petPlaceholderRightGuide;
    this.petPlaceholderTopGuide = petPlaceholderTopGuide;
    this.relativeLayout = relativeLayout;
  }

  /**
   * root, when given, supplies layout parameters for the new views and becomes their parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static TablecellMainmenuPetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by way of the deprecated overload that takes a
   * component.
   */
  @NonNull
  public static TablecellMainmenuPetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TablecellMainmenuPetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding built for it;
    // the explicit type argument fixes the return type so no cast is needed here.
    return ViewDataBinding.<TablecellMainmenuPetItemBinding>inflateInternal(inflater, R.layout.tablecell_mainmenu_pet_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TablecellMainmenuPetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the returned root view detached, so the caller must add
    // it to a parent itself.
    return ViewDataBinding.<TablecellMainmenuPetItemBinding>inflateInternal(inflater, R.layout.tablecell_mainmenu_pet_item, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is used.
   */
  public static TablecellMainmenuPetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TablecellMainmenuPetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
    // tells it which binding class to build for the view.
    return (TablecellMainmenuPetItemBinding)bind(component, view, R.layout.tablecell_mainmenu_pet_item);
  }
}
