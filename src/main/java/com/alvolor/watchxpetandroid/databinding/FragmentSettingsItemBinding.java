/*
 * Declares the view fields and fragment variable for the settings item layout. The layout holds an
 * icon, an option label, and separate off and on buttons, each with a slider image, a label and
 * guidelines. A concrete subclass passes every view through the constructor. The static inflate
 * and bind overloads obtain that subclass for fragment_settings_item through the library, using
 * the default component when none is given. The subclass's setter fills the fragment field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.SettingsItemFragment;

public abstract class FragmentSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline iconBottomGuide;

  @NonNull
  public final Guideline iconRightGuide;

  @NonNull
  public final Guideline iconTopGuide;

  @NonNull
  public final ConstraintLayout offButton;

  @NonNull
  public final ImageView offButtonSliderImageView;

  @NonNull
  public final KATextView offText;

  @NonNull
  public final Guideline offTextRightGuide;

  @NonNull
  public final Guideline offToggleLeftGuide;

  @NonNull
  public final Guideline offToggleRightGuide;

  @NonNull
  public final ConstraintLayout onButton;

  @NonNull
  public final ImageView onButtonSliderImageView;

  @NonNull
  public final KATextView onText;

  @NonNull
  public final Guideline onTextLeftGuide;

  @NonNull
  public final Guideline onToggleLeftGuide;

  @NonNull
  public final Guideline onToggleRightGuide;

  @NonNull
  public final KATextView optionItemText;

  @NonNull
  public final Guideline optionItemTextLeftGuide;

  @NonNull
  public final Guideline optionItemTextRightGuide;

  @NonNull
  public final ConstraintLayout settingsItemFragmentParentConstraintLayout;

  /**
   * Null until setSettingsItemFragment runs in the subclass; getSettingsItemFragment returns
   * whatever was last stored.
   */
  @Bindable
  protected SettingsItemFragment mSettingsItemFragment;

  /**
   * Parameters are stored one to one in the final fields. The subclass passes all 20 views in
   * exactly this order, with the root layout last.
   */
  public FragmentSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Guideline iconBottomGuide, Guideline iconRightGuide, Guideline iconTopGuide,
      ConstraintLayout offButton, ImageView offButtonSliderImageView, KATextView offText,
      Guideline offTextRightGuide, Guideline offToggleLeftGuide, Guideline offToggleRightGuide,
      ConstraintLayout onButton, ImageView onButtonSliderImageView, KATextView onText,
      Guideline onTextLeftGuide, Guideline onToggleLeftGuide, Guideline onToggleRightGuide,
      KATextView optionItemText, Guideline optionItemTextLeftGuide,
      Guideline optionItemTextRightGuide,
      ConstraintLayout settingsItemFragmentParentConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconBottomGuide = iconBottomGuide;
    this.iconRightGuide = iconRightGuide;
    this.iconTopGuide = iconTopGuide;
    this.offButton = offButton;
    this.offButtonSliderImageView = offButtonSliderImageView;
    this.offText = offText;
    this.offTextRightGuide = offTextRightGuide;
    this.offToggleLeftGuide = offToggleLeftGuide;
    this.offToggleRightGuide = offToggleRightGuide;
    this.onButton = onButton;
    this.onButtonSliderImageView = onButtonSliderImageView;
    this.onText = onText;
    this.onTextLeftGuide = onTextLeftGuide;
    this.onToggleLeftGuide = onToggleLeftGuide;
    this.onToggleRightGuide = onToggleRightGuide;
    this.optionItemText = optionItemText;
    this.optionItemTextLeftGuide = optionItemTextLeftGuide;
    this.optionItemTextRightGuide = optionItemTextRightGuide;
    this.settingsItemFragmentParentConstraintLayout = settingsItemFragmentParentConstraintLayout;
  }

  /**
   * The subclass stores the argument in mSettingsItemFragment.
   */
  public abstract void setSettingsItemFragment(@Nullable SettingsItemFragment settingsItemFragment);

  @Nullable
  public SettingsItemFragment getSettingsItemFragment() {
    return mSettingsItemFragment;
  }

  @NonNull
  public static FragmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true, the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. inflateInternal inflates fragment_settings_item and returns
    // its binding, typed by the explicit type argument.
    return ViewDataBinding.<FragmentSettingsItemBinding>inflateInternal(inflater, R.layout.fragment_settings_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsItemBinding>inflateInternal(inflater, R.layout.fragment_settings_item, null, false, component);
  }

  /**
   * Binds an already inflated fragment_settings_item tree instead of inflating a new one.
   */
  public static FragmentSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is looked up by layout id and returns a general binding, hence the cast.
    return (FragmentSettingsItemBinding)bind(component, view, R.layout.fragment_settings_item);
  }
}
