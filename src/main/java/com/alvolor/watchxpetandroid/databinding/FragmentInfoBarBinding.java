/*
 * Declares the typed binding for the fragment_info_bar layout. It holds one final field for each
 * view in that layout that has an id: the ConstraintLayout containers, the image and text views,
 * the two AnimatedProgressBar bars and the Guideline anchors. It also holds one bindable
 * InfoBarFragment variable. A concrete subclass supplies every view through the constructor and
 * implements setInfoBarFragment. Callers get an instance from the static inflate overloads, which
 * inflate R.layout.fragment_info_bar, or from bind, which wraps a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component.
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
import com.alvolor.watchxpetandroid.customviews.AnimatedProgressBar;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.InfoBarFragment;

public abstract class FragmentInfoBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final KATextView coinsText;

  @NonNull
  public final Guideline currencyBottom;

  @NonNull
  public final ConstraintLayout currencyLayout;

  @NonNull
  public final Guideline currencyLeft;

  @NonNull
  public final Guideline currencyLeft2;

  @NonNull
  public final Guideline currencyLeft3;

  @NonNull
  public final Guideline currencyMiddle;

  @NonNull
  public final Guideline currencyRight;

  @NonNull
  public final Guideline currencyTop;

  @NonNull
  public final Guideline currencyTop2;

  @NonNull
  public final Guideline currencyTop3;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final KATextView heartsText;

  @NonNull
  public final ImageView infoBarBG;

  @NonNull
  public final Guideline infoBarDivider;

  /**
   * Root container of the layout; the subclass passes the root view here, taken from slot 0 of its
   * mapped view array rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout infoBarLayout;

  @NonNull
  public final Guideline levelTextRight;

  @NonNull
  public final Guideline menuHeadBot;

  @NonNull
  public final ImageView menuHeadImage;

  @NonNull
  public final Guideline menuHeadRight;

  @NonNull
  public final Guideline menuHeadTop;

  @NonNull
  public final AnimatedProgressBar petExpBar;

  @NonNull
  public final KATextView petLevelTextView;

  @NonNull
  public final KATextView petTextView;

  @NonNull
  public final Guideline progressBarBottom;

  @NonNull
  public final Guideline progressBarLeft2;

  @NonNull
  public final Guideline progressBarMiddle;

  @NonNull
  public final Guideline progressBarRight;

  @NonNull
  public final Guideline progressBarRight2;

  @NonNull
  public final Guideline progressBarTop;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AnimatedProgressBar trainerExpBar;

  @NonNull
  public final KATextView trainerLevelTextView;

  @NonNull
  public final KATextView trainerTextView;

  /**
   * Fragment variable used by this layout; it stays null until setInfoBarFragment or setVariable
   * stores a value.
   */
  @Bindable
  protected InfoBarFragment mInfoBarFragment;

  /**
   * Parameters are positional and the subclass passes its casts in exactly this order. Many
   * neighbours share the Guideline type, so reordering them here would compile but silently swap
   * which guideline each field holds.
   */
  public FragmentInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coinImage, KATextView coinsText, Guideline currencyBottom,
      ConstraintLayout currencyLayout, Guideline currencyLeft, Guideline currencyLeft2,
      Guideline currencyLeft3, Guideline currencyMiddle, Guideline currencyRight,
      Guideline currencyTop, Guideline currencyTop2, Guideline currencyTop3, ImageView heartImage,
      KATextView heartsText, ImageView infoBarBG, Guideline infoBarDivider,
      ConstraintLayout infoBarLayout, Guideline levelTextRight, Guideline menuHeadBot,
      ImageView menuHeadImage, Guideline menuHeadRight, Guideline menuHeadTop,
      AnimatedProgressBar petExpBar, KATextView petLevelTextView, KATextView petTextView,
      Guideline progressBarBottom, Guideline progressBarLeft2, Guideline progressBarMiddle,
      Guideline progressBarRight, Guideline progressBarRight2, Guideline progressBarTop,
      ConstraintLayout progressLayout, AnimatedProgressBar trainerExpBar,
      KATextView trainerLevelTextView, KATextView trainerTextView) {
    // The subclass passes 0 as the local field count, which matches its onFieldChange that
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImage = coinImage;
    this.coinsText = coinsText;
    this.currencyBottom = currencyBottom;
    this.currencyLayout = currencyLayout;
    this.currencyLeft = currencyLeft;
    this.currencyLeft2 = currencyLeft2;
    this.currencyLeft3 = currencyLeft3;
    this.currencyMiddle = currencyMiddle;
    this.currencyRight = currencyRight;
    this.currencyTop = currencyTop;
    this.currencyTop2 = currencyTop2;
    this.currencyTop3 = currencyTop3;
    this.heartImage = heartImage;
    this.heartsText = heartsText;
    this.infoBarBG = infoBarBG;
    this.infoBarDivider = infoBarDivider;
    this.infoBarLayout = infoBarLayout;
    this.levelTextRight = levelTextRight;
    this.menuHeadBot = menuHeadBot;
    this.menuHeadImage = menuHeadImage;
    this.menuHeadRight = menuHeadRight;
    this.menuHeadTop = menuHeadTop;
    this.petExpBar = petExpBar;
    this.petLevelTextView = petLevelTextView;
    this.petTextView = petTextView;
    this.progressBarBottom = progressBarBottom;
    this.progressBarLeft2 = progressBarLeft2;
    this.progressBarMiddle = progressBarMiddle;
    this.progressBarRight = progressBarRight;
    this.progressBarRight2 = progressBarRight2;
    this.progressBarTop = progressBarTop;
    this.progressLayout = progressLayout;
    this.trainerExpBar = trainerExpBar;
    this.trainerLevelTextView = trainerLevelTextView;
    this.trainerTextView = trainerTextView;
  }

  /**
   * Declared abstract so the concrete binding decides how storing the fragment relates to its
   * dirty flags.
   */
  public abstract void setInfoBarFragment(@Nullable InfoBarFragment infoBarFragment);

  @Nullable
  public InfoBarFragment getInfoBarFragment() {
    // Returns null until a fragment has been set.
    return mInfoBarFragment;
  }

  @NonNull
  public static FragmentInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view is returned detached.
    return ViewDataBinding.<FragmentInfoBarBinding>inflateInternal(inflater, R.layout.fragment_info_bar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root as well as being bound.
    return ViewDataBinding.<FragmentInfoBarBinding>inflateInternal(inflater, R.layout.fragment_info_bar, root, attachToRoot, component);
  }

  public static FragmentInfoBarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_info_bar, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is made for R.layout.fragment_info_bar, the layout this
    // class describes.
    return (FragmentInfoBarBinding)bind(component, view, R.layout.fragment_info_bar);
  }
}
