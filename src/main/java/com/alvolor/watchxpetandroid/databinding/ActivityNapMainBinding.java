/*
 * Declares typed, final references to the views of R.layout.activity_nap_main, plus a bindable
 * NappingMainActivity reference. A concrete subclass must supply all views to the constructor in
 * its exact order and implement the setter for that reference. The static factories either inflate
 * the layout or attach to an already inflated view. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to the ViewDataBinding helpers. commercialBreak is itself a binding for an included
 * layout, while include is kept as a plain View.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.activities.NappingMainActivity;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

public abstract class ActivityNapMainBinding extends ViewDataBinding {
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final Guideline alarmTimeGuidelineBot;

  @NonNull
  public final Guideline alarmTimeGuidelineTop;

  @NonNull
  public final ImageView alarmTimeIcon;

  @NonNull
  public final Guideline alarmTimeIconRight;

  @NonNull
  public final ConstraintLayout alarmTimeLayout;

  @NonNull
  public final Guideline alarmTimeTextLeft;

  @NonNull
  public final KATextView alarmTimeTextView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBottomGuideline;

  @NonNull
  public final Guideline backButtonLeftGuideline;

  @NonNull
  public final Guideline backButtonTopGuideline;

  @NonNull
  public final Guideline cloudGuidelineBot;

  @NonNull
  public final Guideline cloudGuidelineTop;

  @NonNull
  public final ImageView cloudImageView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references
   * at once. The same holds for sleepingPetGroup, sleepingTest and wakeUpPetGroup.
   */
  @NonNull
  public final Group cloudSleeping;

  @NonNull
  public final Guideline cloudSleepingPetGuidelineBot;

  @NonNull
  public final Guideline cloudSleepingPetGuidelineTop;

  @NonNull
  public final KaSpineView cloudSleepingPetView;

  /**
   * Typed as a nested binding, so the included layout's views are reached through its own fields
   * rather than through fields of this class.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final Guideline headerTextViewBottomGuideline;

  @NonNull
  public final Guideline headerTextViewLeftGuideline;

  @NonNull
  public final Guideline headerTextViewRightGuideline;

  @NonNull
  public final Guideline headerTextViewTopGuideline;

  /**
   * Held as a plain View with no binding of its own. Unlike commercialBreak, its inner views are
   * not exposed as fields here.
   */
  @NonNull
  public final View include;

  @NonNull
  public final KATextView nappingActivityTextView;

  @NonNull
  public final ConstraintLayout nappingMainActivityLayout;

  @NonNull
  public final ConstraintLayout petDialogLayout;

  @NonNull
  public final KATextView petDialogText;

  @NonNull
  public final Guideline playingPetGuidelineBot;

  @NonNull
  public final Guideline playingPetGuidelineTop;

  @NonNull
  public final KaSpineView playingPetView;

  @NonNull
  public final Group sleepingPetGroup;

  @NonNull
  public final Guideline sleepingPetGuidelineBot;

  @NonNull
  public final Guideline sleepingPetGuidelineTop;

  @NonNull
  public final KaSpineView sleepingPetView;

  @NonNull
  public final Group sleepingTest;

  @NonNull
  public final ImageView textBubbleImageView;

  @NonNull
  public final Guideline textboxGuidelineBot;

  @NonNull
  public final Guideline textboxGuidelineLeft;

  @NonNull
  public final Guideline textboxGuidelineRight;

  @NonNull
  public final Guideline textboxGuidelineTop;

  @NonNull
  public final Guideline timerGuidelineBot;

  @NonNull
  public final Guideline timerGuidelineTop;

  @NonNull
  public final KATextView timerTextView;

  @NonNull
  public final ImageButton wakeButton;

  @NonNull
  public final KATextView wakeText;

  @NonNull
  public final Guideline wakeUpButtonGuidelineBot;

  @NonNull
  public final Guideline wakeUpButtonGuidelineTop;

  @NonNull
  public final Group wakeUpPetGroup;

  /**
   * Holds the activity set through the subclass's setNappingMainActivity. It stays null until that
   * call, and the getter below returns it unchanged.
   */
  @Bindable
  protected NappingMainActivity mNappingMainActivity;

  /**
   * Every view must be passed in this parameter order; each argument is assigned to the field of
   * the same name. _localFieldCount tells the parent how many observable objects the subclass will
   * track.
   */
  public ActivityNapMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      Guideline alarmTimeGuidelineBot, Guideline alarmTimeGuidelineTop, ImageView alarmTimeIcon,
      Guideline alarmTimeIconRight, ConstraintLayout alarmTimeLayout,
      Guideline alarmTimeTextLeft, KATextView alarmTimeTextView, ImageButton backButton,
      Guideline backButtonBottomGuideline, Guideline backButtonLeftGuideline,
      Guideline backButtonTopGuideline, Guideline cloudGuidelineBot, Guideline cloudGuidelineTop,
      ImageView cloudImageView, Group cloudSleeping, Guideline cloudSleepingPetGuidelineBot,
      Guideline cloudSleepingPetGuidelineTop, KaSpineView cloudSleepingPetView,
      ReusableCommercialBreakBinding commercialBreak,
      Guideline headerTextViewBottomGuideline, Guideline headerTextViewLeftGuideline,
      Guideline headerTextViewRightGuideline, Guideline headerTextViewTopGuideline,
      View include, KATextView nappingActivityTextView, ConstraintLayout nappingMainActivityLayout,
      ConstraintLayout petDialogLayout, KATextView petDialogText,
      Guideline playingPetGuidelineBot, Guideline playingPetGuidelineTop,
      KaSpineView playingPetView, Group sleepingPetGroup, Guideline sleepingPetGuidelineBot,
      Guideline sleepingPetGuidelineTop, KaSpineView sleepingPetView, Group sleepingTest,
      ImageView textBubbleImageView, Guideline textboxGuidelineBot, Guideline textboxGuidelineLeft,
      Guideline textboxGuidelineRight, Guideline textboxGuidelineTop,
      Guideline timerGuidelineBot, Guideline timerGuidelineTop, KATextView timerTextView,
      ImageButton wakeButton, KATextView wakeText, Guideline wakeUpButtonGuidelineBot,
      Guideline wakeUpButtonGuidelineTop, Group wakeUpPetGroup) {
    // The parent is initialised with the root and component before any view field is assigned, as
    // Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.alarmTimeGuidelineBot = alarmTimeGuidelineBot;
    this.alarmTimeGuidelineTop = alarmTimeGuidelineTop;
    this.alarmTimeIcon = alarmTimeIcon;
    this.alarmTimeIconRight = alarmTimeIconRight;
    this.alarmTimeLayout = alarmTimeLayout;
    this.alarmTimeTextLeft = alarmTimeTextLeft;
    this.alarmTimeTextView = alarmTimeTextView;
    this.backButton = backButton;
    this.backButtonBottomGuideline = backButtonBottomGuideline;
    this.backButtonLeftGuideline = backButtonLeftGuideline;
    this.backButtonTopGuideline = backButtonTopGuideline;
    this.cloudGuidelineBot = cloudGuidelineBot;
    this.cloudGuidelineTop = cloudGuidelineTop;
    this.cloudImageView = cloudImageView;
    this.cloudSleeping = cloudSleeping;
    this.cloudSleepingPetGuidelineBot = cloudSleepingPetGuidelineBot;
    this.cloudSleepingPetGuidelineTop = cloudSleepingPetGuidelineTop;
    this.cloudSleepingPetView = cloudSleepingPetView;
    this.commercialBreak = commercialBreak;
    this.headerTextViewBottomGuideline = headerTextViewBottomGuideline;
    this.headerTextViewLeftGuideline = headerTextViewLeftGuideline;
    this.headerTextViewRightGuideline = headerTextViewRightGuideline;
    this.headerTextViewTopGuideline = headerTextViewTopGuideline;
    this.include = include;
    this.nappingActivityTextView = nappingActivityTextView;
    this.nappingMainActivityLayout = nappingMainActivityLayout;
    this.petDialogLayout = petDialogLayout;
    this.petDialogText = petDialogText;
    this.playingPetGuidelineBot = playingPetGuidelineBot;
    this.playingPetGuidelineTop = playingPetGuidelineTop;
    this.playingPetView = playingPetView;
    this.sleepingPetGroup = sleepingPetGroup;
    this.sleepingPetGuidelineBot = sleepingPetGuidelineBot;
    this.sleepingPetGuidelineTop = sleepingPetGuidelineTop;
    this.sleepingPetView = sleepingPetView;
    this.sleepingTest = sleepingTest;
    this.textBubbleImageView = textBubbleImageView;
    this.textboxGuidelineBot = textboxGuidelineBot;
    this.textboxGuidelineLeft = textboxGuidelineLeft;
    this.textboxGuidelineRight = textboxGuidelineRight;
    this.textboxGuidelineTop = textboxGuidelineTop;
    this.timerGuidelineBot = timerGuidelineBot;
    this.timerGuidelineTop = timerGuidelineTop;
    this.timerTextView = timerTextView;
    this.wakeButton = wakeButton;
    this.wakeText = wakeText;
    this.wakeUpButtonGuidelineBot = wakeUpButtonGuidelineBot;
    this.wakeUpButtonGuidelineTop = wakeUpButtonGuidelineTop;
    this.wakeUpPetGroup = wakeUpPetGroup;
  }

  /**
   * Implemented by the subclass, which decides how the activity is stored in mNappingMainActivity
   * and whether a rebind follows.
   */
  public abstract void setNappingMainActivity(@Nullable NappingMainActivity nappingMainActivity);

  /**
   * Returns null until setNappingMainActivity has been called.
   */
  @Nullable
  public NappingMainActivity getNappingMainActivity() {
    return mNappingMainActivity;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument overload, which
   * passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static ActivityNapMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the two-argument overload.
   */
  @NonNull
  public static ActivityNapMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned tree is detached. Its root
    // gets no layout params from a parent.
    return ViewDataBinding.<ActivityNapMainBinding>inflateInternal(inflater, R.layout.activity_nap_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only to
    // create the layout params.
    return ViewDataBinding.<ActivityNapMainBinding>inflateInternal(inflater, R.layout.activity_nap_main, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated from this layout; uses the default component, as the
   * non-deprecated inflate overloads do.
   */
  public static ActivityNapMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNapMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is an ActivityNapMainBinding; a
    // view from another layout gives no such guarantee.
    return (ActivityNapMainBinding)bind(component, view, R.layout.activity_nap_main);
  }
}
