/*
 * Declares the view references for the fragment_napping_time_picker layout: two CustomNumberPicker
 * fields, several KATextView labels, a pause ImageButton, an ImageView, nested ConstraintLayout
 * containers and many Guideline anchors, plus one bindable NappingTimerSetupFragment. To get an
 * instance, inflate the layout through the inflate overloads or wrap an existing view with bind.
 * Each entry point ends in ViewDataBinding with the fixed layout id. The default-component
 * overloads delegate to the deprecated ones that take a component. All view fields are final and
 * are assigned once by the constructor, which the concrete subclass calls with views it has mapped
 * from the inflated hierarchy.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.CustomNumberPicker;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.NappingTimerSetupFragment;

public abstract class FragmentNappingTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout heartContainer;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final KATextView heartTextView;

  /**
   * The hour and minute values live in two separate pickers; no code in these classes reads or
   * sets a picker value.
   */
  @NonNull
  public final CustomNumberPicker hourNumberPicker;

  /**
   * Guideline fields are invisible ConstraintLayout anchors. They are exposed with the rest but
   * only serve to position other views.
   */
  @NonNull
  public final Guideline hourNumberPickerGuidelineLeft;

  @NonNull
  public final Guideline hourNumberPickerGuidelineRight;

  @NonNull
  public final Guideline hourTextGuidelineLeft;

  @NonNull
  public final Guideline hourTextGuidelineRight;

  @NonNull
  public final KATextView hourTextView;

  @NonNull
  public final Guideline midline;

  @NonNull
  public final Guideline minNumberPickerGuidelineLeft;

  @NonNull
  public final Guideline minNumberPickerGuidelineRight;

  @NonNull
  public final Guideline minTextGuidelineLeft;

  @NonNull
  public final Guideline minTextGuidelineRight;

  @NonNull
  public final KATextView minTextView;

  @NonNull
  public final CustomNumberPicker minuteNumberPicker;

  /**
   * napLayout is the root of the layout; the subclass passes the view from mapping slot 0 here.
   */
  @NonNull
  public final ConstraintLayout napLayout;

  @NonNull
  public final KATextView nappingSubtitleTextView;

  @NonNull
  public final Guideline numberPickerGuidelineBot;

  @NonNull
  public final Guideline numberPickerGuidelineTop;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final Guideline pauseButtonGuidelineBot;

  @NonNull
  public final Guideline pauseButtonGuidelineTop;

  /**
   * rewardsContainer, heartContainer and xpContainer are separate ConstraintLayout fields, so
   * callers can address each group as one view.
   */
  @NonNull
  public final ConstraintLayout rewardsContainer;

  @NonNull
  public final Guideline rewardsContainerGuidelineBot;

  @NonNull
  public final Guideline rewardsContainerGuidelineTop;

  @NonNull
  public final KATextView rewardsTextView;

  @NonNull
  public final Guideline sessionLengthTextGuidelineBot;

  @NonNull
  public final Guideline sessionLengthTextGuidelineTop;

  @NonNull
  public final KATextView startText;

  @NonNull
  public final KATextView timerReminderText;

  @NonNull
  public final Guideline timerReminderTextGuidelineBot;

  @NonNull
  public final Guideline timerReminderTextGuidelineTop;

  @NonNull
  public final KATextView timerText;

  @NonNull
  public final Guideline timerTextGuidelineBot;

  @NonNull
  public final Guideline timerTextGuidelineTop;

  @NonNull
  public final ConstraintLayout xpContainer;

  @NonNull
  public final KATextView xpRewardTextView;

  @NonNull
  public final KATextView xpTextView;

  /**
   * Starts as null. Only the subclass setter assigns it, and no view in this layout is updated
   * from it.
   */
  @Bindable
  protected NappingTimerSetupFragment mNappingTimerSetupFragment;

  /**
   * Parameters arrive in alphabetical field order, not in layout order. The subclass must pass
   * each mapped view in exactly this sequence, since most parameters share the Guideline or
   * KATextView type and a swap would still compile.
   */
  public FragmentNappingTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout heartContainer, ImageView heartImage,
      KATextView heartTextView, CustomNumberPicker hourNumberPicker,
      Guideline hourNumberPickerGuidelineLeft, Guideline hourNumberPickerGuidelineRight,
      Guideline hourTextGuidelineLeft, Guideline hourTextGuidelineRight, KATextView hourTextView,
      Guideline midline, Guideline minNumberPickerGuidelineLeft,
      Guideline minNumberPickerGuidelineRight, Guideline minTextGuidelineLeft,
      Guideline minTextGuidelineRight, KATextView minTextView,
      CustomNumberPicker minuteNumberPicker, ConstraintLayout napLayout,
      KATextView nappingSubtitleTextView, Guideline numberPickerGuidelineBot,
      Guideline numberPickerGuidelineTop, ImageButton pauseButton,
      Guideline pauseButtonGuidelineBot, Guideline pauseButtonGuidelineTop,
      ConstraintLayout rewardsContainer, Guideline rewardsContainerGuidelineBot,
      Guideline rewardsContainerGuidelineTop, KATextView rewardsTextView,
      Guideline sessionLengthTextGuidelineBot, Guideline sessionLengthTextGuidelineTop,
      KATextView startText, KATextView timerReminderText,
      Guideline timerReminderTextGuidelineBot, Guideline timerReminderTextGuidelineTop,
      KATextView timerText, Guideline timerTextGuidelineBot,
      Guideline timerTextGuidelineTop, ConstraintLayout xpContainer,
      KATextView xpRewardTextView, KATextView xpTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartContainer = heartContainer;
    this.heartImage = heartImage;
    this.heartTextView = heartTextView;
    this.hourNumberPicker = hourNumberPicker;
    this.hourNumberPickerGuidelineLeft = hourNumberPickerGuidelineLeft;
    this.hourNumberPickerGuidelineRight = hourNumberPickerGuidelineRight;
    this.hourTextGuidelineLeft = hourTextGuidelineLeft;
    this.hourTextGuidelineRight = hourTextGuidelineRight;
    this.hourTextView = hourTextView;
    this.midline = midline;
    this.minNumberPickerGuidelineLeft = minNumberPickerGuidelineLeft;
    this.minNumberPickerGuidelineRight = minNumberPickerGuidelineRight;
    this.minTextGuidelineLeft = minTextGuidelineLeft;
    this.minTextGuidelineRight = minTextGuidelineRight;
    this.minTextView = minTextView;
    this.minuteNumberPicker = minuteNumberPicker;
    this.napLayout = napLayout;
    this.nappingSubtitleTextView = nappingSubtitleTextView;
    this.numberPickerGuidelineBot = numberPickerGuidelineBot;
    this.numberPickerGuidelineTop = numberPickerGuidelineTop;
    this.pauseButton = pauseButton;
    this.pauseButtonGuidelineBot = pauseButtonGuidelineBot;
    this.pauseButtonGuidelineTop = pauseButtonGuidelineTop;
    this.rewardsContainer = rewardsContainer;
    this.rewardsContainerGuidelineBot = rewardsContainerGuidelineBot;
    this.rewardsContainerGuidelineTop = rewardsContainerGuidelineTop;
    this.rewardsTextView = rewardsTextView;
    this.sessionLengthTextGuidelineBot = sessionLengthTextGuidelineBot;
    this.sessionLengthTextGuidelineTop = sessionLengthTextGuidelineTop;
    this.startText = startText;
    this.timerReminderText = timerReminderText;
    this.timerReminderTextGuidelineBot = timerReminderTextGuidelineBot;
    this.timerReminderTextGuidelineTop = timerReminderTextGuidelineTop;
    this.timerText = timerText;
    this.timerTextGuidelineBot = timerTextGuidelineBot;
    this.timerTextGuidelineTop = timerTextGuidelineTop;
    this.xpContainer = xpContainer;
    this.xpRewardTextView = xpRewardTextView;
    this.xpTextView = xpTextView;
  }

  /**
   * The subclass implements this and only stores the reference, without triggering a rebind.
   */
  public abstract void setNappingTimerSetupFragment(
      @Nullable NappingTimerSetupFragment nappingTimerSetupFragment);

  /**
   * Returns whatever was last set, null if nothing was set or null was set.
   */
  @Nullable
  public NappingTimerSetupFragment getNappingTimerSetupFragment() {
    return mNappingTimerSetupFragment;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the caller adds the view.
   */
  @NonNull
  public static FragmentNappingTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNappingTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, which pass the fixed layout id to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentNappingTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNappingTimePickerBinding>inflateInternal(inflater, R.layout.fragment_napping_time_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNappingTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument version with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentNappingTimePickerBinding>inflateInternal(inflater, R.layout.fragment_napping_time_picker, null, false, component);
  }

  /**
   * Wraps an already inflated time picker view with the default component.
   */
  public static FragmentNappingTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNappingTimePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentNappingTimePickerBinding)bind(component, view, R.layout.fragment_napping_time_picker);
  }
}
