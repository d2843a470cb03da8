/*
 * Holds typed references to the views of the dialog_lifestyle_activity_lost_reward layout and
 * offers static factories that either inflate that layout or attach to a view tree already built
 * from it. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in ViewDataBinding.bind, with the short forms filling in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the view instances to the
 * constructor, which stores each in a final field once. Unlike the IAP dialog binding, the layout
 * root is exposed here as a public field.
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

/**
 * Abstract, so instances come only from a subclass such as
 * DialogLifestyleActivityLostRewardBindingImpl, which callers reach through inflate or bind.
 */
public abstract class DialogLifestyleActivityLostRewardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline buttonBotGuide;

  @NonNull
  public final Guideline buttonLeftGuide;

  @NonNull
  public final Guideline buttonRightGuide;

  @NonNull
  public final Guideline buttonTopGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final KATextView description;

  @NonNull
  public final Guideline descriptionBotGuide;

  @NonNull
  public final Guideline descriptionTopGuide;

  @NonNull
  public final Guideline headerBotGuide;

  @NonNull
  public final KATextView headerText1;

  @NonNull
  public final KATextView headerText2;

  @NonNull
  public final Guideline headerTopGuide;

  @NonNull
  public final Guideline lostHeartRightGuide;

  @NonNull
  public final KATextView lostHeartText;

  /**
   * Filled from slot 10 of the subclass's mapped array.
   */
  @NonNull
  public final ConstraintLayout lostRewardContentLayout;

  @NonNull
  public final ImageView lostRewardHeartIcon;

  /**
   * Filled from slot 1, the first id in the subclass's table.
   */
  @NonNull
  public final ConstraintLayout lostRewardLayout;

  /**
   * The layout root itself: the subclass takes it from slot 0 of the mapped array rather than
   * through the id table, and clears its tag after construction.
   */
  @NonNull
  public final ConstraintLayout lostRewardPopupDialogParentLayout;

  @NonNull
  public final Guideline lostRewardsBotGuide;

  @NonNull
  public final Guideline lostRewardsTopGuide;

  @NonNull
  public final Guideline lostXPLeftGuide;

  @NonNull
  public final KATextView lostXpText;

  /**
   * Filled from slot 27; its label okayButtonText comes from slot 28.
   */
  @NonNull
  public final ImageButton okayButton;

  @NonNull
  public final KATextView okayButtonText;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBotGuide;

  @NonNull
  public final Guideline petImageTopGuide;

  @NonNull
  public final KATextView xpText;

  /**
   * Parameters after _localFieldCount follow alphabetical field order, not layout order, so a
   * subclass must pass each view in its matching slot. Most parameters are Guidelines or
   * KATextViews that share a type, so a swapped pair would still compile and only show up as wrong
   * layout or text at run time.
   */
  public DialogLifestyleActivityLostRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline buttonBotGuide, Guideline buttonLeftGuide,
      Guideline buttonRightGuide, Guideline buttonTopGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, KATextView description, Guideline descriptionBotGuide,
      Guideline descriptionTopGuide, Guideline headerBotGuide, KATextView headerText1,
      KATextView headerText2, Guideline headerTopGuide, Guideline lostHeartRightGuide,
      KATextView lostHeartText, ConstraintLayout lostRewardContentLayout,
      ImageView lostRewardHeartIcon, ConstraintLayout lostRewardLayout,
      ConstraintLayout lostRewardPopupDialogParentLayout, Guideline lostRewardsBotGuide,
      Guideline lostRewardsTopGuide, Guideline lostXPLeftGuide, KATextView lostXpText,
      ImageButton okayButton, KATextView okayButtonText, ImageView petImage,
      Guideline petImageBotGuide, Guideline petImageTopGuide, KATextView xpText) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBotGuide = buttonBotGuide;
    this.buttonLeftGuide = buttonLeftGuide;
    this.buttonRightGuide = buttonRightGuide;
    this.buttonTopGuide = buttonTopGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.description = description;
    this.descriptionBotGuide = descriptionBotGuide;
    this.descriptionTopGuide = descriptionTopGuide;
    this.headerBotGuide = headerBotGuide;
    this.headerText1 = headerText1;
    this.headerText2 = headerText2;
    this.headerTopGuide = headerTopGuide;
    this.lostHeartRightGuide = lostHeartRightGuide;
    this.lostHeartText = lostHeartText;
    this.lostRewardContentLayout = lostRewardContentLayout;
    this.lostRewardHeartIcon = lostRewardHeartIcon;
    this.lostRewardLayout = lostRewardLayout;
    this.lostRewardPopupDialogParentLayout = lostRewardPopupDialogParentLayout;
    this.lostRewardsBotGuide = lostRewardsBotGuide;
    this.lostRewardsTopGuide = lostRewardsTopGuide;
    this.lostXPLeftGuide = lostXPLeftGuide;
    this.lostXpText = lostXpText;
    this.okayButton = okayButton;
    this.okayButtonText = okayButtonText;
    this.petImage = petImage;
    this.petImageBotGuide = petImageBotGuide;
    this.petImageTopGuide = petImageTopGuide;
    this.xpText = xpText;
  }

  /**
   * Shortest form: inflated with no parent and attached nowhere, using the default component.
   */
  @NonNull
  public static DialogLifestyleActivityLostRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets the inflated root resolve its layout params against that parent; with
   * attachToRoot true the view is also added to root at once, with false adding it is left to the
   * caller.
   */
  @NonNull
  public static DialogLifestyleActivityLostRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the other inflate overloads end either here or in the one below.
   */
  @NonNull
  @Deprecated
  public static DialogLifestyleActivityLostRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogLifestyleActivityLostRewardBinding>inflateInternal(inflater, R.layout.dialog_lifestyle_activity_lost_reward, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the overload above with root null and attachToRoot false, so the returned view has no
   * parent.
   */
  @NonNull
  @Deprecated
  public static DialogLifestyleActivityLostRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogLifestyleActivityLostRewardBinding>inflateInternal(inflater, R.layout.dialog_lifestyle_activity_lost_reward, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static DialogLifestyleActivityLostRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLifestyleActivityLostRewardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base lookup is keyed by the layout id, and the cast assumes view was built from
    // dialog_lifestyle_activity_lost_reward.
    return (DialogLifestyleActivityLostRewardBinding)bind(bindingComponent, view, R.layout.dialog_lifestyle_activity_lost_reward);
  }
}
