/*
 * Holds typed, final references to the views of the about-us dialog layout
 * (R.layout.dialog_about_us) and one bindable AboutUsDialog variable. The static inflate and bind
 * methods go through ViewDataBinding, which builds the concrete binding for that layout. The
 * subclass constructor then fills each field once, passing the views in the order of this class's
 * constructor parameters. Callers get the binding from inflate or bind and reach views through its
 * fields. They may also hand it the dialog with setAboutUsDialog, which getAboutUsDialog then
 * returns until it is replaced.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.dialogs.AboutUsDialog;

/**
 * Abstract so that the view fields and static factories live here while variable handling lives in
 * the subclass. Every field is final and set only in the constructor, so a view reference never
 * changes for the life of the binding.
 */
public abstract class DialogAboutUsBinding extends ViewDataBinding {
  /**
   * Guideline fields such as this one hold ConstraintLayout guidelines, invisible markers that
   * other views in the layout are constrained to. They are exposed like any other view that has an
   * id.
   */
  @NonNull
  public final Guideline PrivacyCenterGuideline;

  @NonNull
  public final Guideline TermsCenterGuideline;

  /**
   * Each numbered KATextView field is a separate view with its own id, not an element of an array
   * or list. Adding another entry therefore takes a new field, a new constructor parameter and a
   * new id mapping in the subclass.
   */
  @NonNull
  public final KATextView aboutUsArtist1;

  @NonNull
  public final KATextView aboutUsArtist2;

  @NonNull
  public final KATextView aboutUsArtist3;

  @NonNull
  public final KATextView aboutUsArtist4;

  @NonNull
  public final KATextView aboutUsArtist5;

  @NonNull
  public final KATextView aboutUsArtist6;

  @NonNull
  public final KATextView aboutUsArtist7;

  @NonNull
  public final KATextView aboutUsArtist8;

  @NonNull
  public final KATextView aboutUsArtists;

  @NonNull
  public final LinearLayout aboutUsArtistsLinearLayout;

  @NonNull
  public final Guideline aboutUsFooterBottom;

  @NonNull
  public final Guideline aboutUsFooterMid;

  @NonNull
  public final Guideline aboutUsFooterPHRight;

  @NonNull
  public final Guideline aboutUsFooterTop;

  @NonNull
  public final Guideline aboutUsFooterUSARight;

  @NonNull
  public final KATextView aboutUsHeader;

  /**
   * Inner layout that the subclass takes from slot 1 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout aboutUsLayout;

  @NonNull
  public final Guideline aboutUsMiddleVertical;

  /**
   * Root view of the inflated layout. The subclass reads it from slot 0 of the mapped views, which
   * is the slot for the root.
   */
  @NonNull
  public final ConstraintLayout aboutUsParentConstraintLayout;

  @NonNull
  public final KATextView aboutUsProducers;

  @NonNull
  public final LinearLayout aboutUsProducersLinearLayout;

  @NonNull
  public final KATextView aboutUsProgrammer1;

  @NonNull
  public final KATextView aboutUsProgrammer2;

  @NonNull
  public final KATextView aboutUsProgrammer3;

  @NonNull
  public final KATextView aboutUsProgrammer4;

  @NonNull
  public final KATextView aboutUsProgrammer5;

  @NonNull
  public final KATextView aboutUsProgrammer6;

  @NonNull
  public final KATextView aboutUsProgrammer7;

  @NonNull
  public final KATextView aboutUsProgrammer8;

  @NonNull
  public final KATextView aboutUsProgrammer9;

  @NonNull
  public final KATextView aboutUsProgrammers;

  @NonNull
  public final LinearLayout aboutUsProgrammersLinearLayout;

  @NonNull
  public final KATextView aboutUsPrroducer1;

  @NonNull
  public final KATextView aboutUsPrroducer2;

  @NonNull
  public final KATextView aboutUsPrroducer3;

  @NonNull
  public final KATextView aboutUsPrroducer4;

  @NonNull
  public final KATextView aboutUsPrroducer5;

  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final Button buttonPrivacyPolicy;

  @NonNull
  public final Button buttonTermsOfService;

  /**
   * An ImageView rather than a Button, and nothing in this class sets a click listener on it, so
   * any close handling has to be attached by whoever holds the binding.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline closeButtonTopGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageView alvolorLogo;

  @NonNull
  public final Guideline alvolorLogoBottomGuide;

  @NonNull
  public final KATextView alvolorText;

  @NonNull
  public final ConstraintLayout layoutAlvolor;

  @NonNull
  public final ImageView phFlagImage;

  @NonNull
  public final KATextView phText;

  @NonNull
  public final Guideline privacyLeft;

  @NonNull
  public final KATextView privacyPolicyText;

  @NonNull
  public final Guideline privacyRight;

  @NonNull
  public final Guideline producerBottomGuide;

  @NonNull
  public final Guideline producerTopGuide;

  @NonNull
  public final Guideline programmersBottomGuide;

  @NonNull
  public final Guideline programmersRightGuide;

  @NonNull
  public final Guideline programmersTopGuide;

  @NonNull
  public final ImageView roundedWhitePopupBGImageView;

  @NonNull
  public final Guideline termsBotGuideline;

  @NonNull
  public final Guideline termsLeft;

  @NonNull
  public final KATextView termsOfServiceText;

  @NonNull
  public final Guideline termsRight;

  @NonNull
  public final Guideline test;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final ImageView usaFlagImage;

  @NonNull
  public final KATextView usaText;

  /**
   * Nothing in this binding writes its text, so it shows whatever the layout or the caller
   * supplies.
   */
  @NonNull
  public final KATextView versionCode;

  @NonNull
  public final Guideline versionCodeBottomGuide;

  /**
   * Bindable variable of the layout. It stays null until setAboutUsDialog runs, and only the
   * subclass writes it.
   */
  @Bindable
  protected AboutUsDialog mAboutUsDialog;

  /**
   * The parameter order is the contract with the subclass, which passes each cast view by
   * position. Swapping two parameters of the same type, such as two Guidelines, would still
   * compile but would wire the wrong view. _localFieldCount is the number of observable fields the
   * binding tracks, and the subclass passes 0.
   */
  public DialogAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline PrivacyCenterGuideline, Guideline TermsCenterGuideline,
      KATextView aboutUsArtist1, KATextView aboutUsArtist2, KATextView aboutUsArtist3,
      KATextView aboutUsArtist4, KATextView aboutUsArtist5, KATextView aboutUsArtist6,
      KATextView aboutUsArtist7, KATextView aboutUsArtist8, KATextView aboutUsArtists,
      LinearLayout aboutUsArtistsLinearLayout, Guideline aboutUsFooterBottom,
      Guideline aboutUsFooterMid, Guideline aboutUsFooterPHRight, Guideline aboutUsFooterTop,
      Guideline aboutUsFooterUSARight, KATextView aboutUsHeader, ConstraintLayout aboutUsLayout,
      Guideline aboutUsMiddleVertical, ConstraintLayout aboutUsParentConstraintLayout,
      KATextView aboutUsProducers, LinearLayout aboutUsProducersLinearLayout,
      KATextView aboutUsProgrammer1, KATextView aboutUsProgrammer2, KATextView aboutUsProgrammer3,
      KATextView aboutUsProgrammer4, KATextView aboutUsProgrammer5, KATextView aboutUsProgrammer6,
      KATextView aboutUsProgrammer7, KATextView aboutUsProgrammer8, KATextView aboutUsProgrammer9,
      KATextView aboutUsProgrammers, LinearLayout aboutUsProgrammersLinearLayout,
      KATextView aboutUsPrroducer1, KATextView aboutUsPrroducer2, KATextView aboutUsPrroducer3,
      KATextView aboutUsPrroducer4, KATextView aboutUsPrroducer5, Guideline backgroundTopGuide,
      Button buttonPrivacyPolicy, Button buttonTermsOfService, ImageView closeButton,
      Guideline closeButtonBottomGuide, Guideline closeButtonTopGuide, Guideline contentBottomGuide,
      ConstraintLayout contentConstraintLayout, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageView alvolorLogo,
      Guideline alvolorLogoBottomGuide, KATextView alvolorText, ConstraintLayout layoutAlvolor,
      ImageView phFlagImage, KATextView phText, Guideline privacyLeft,
      KATextView privacyPolicyText, Guideline privacyRight, Guideline producerBottomGuide,
      Guideline producerTopGuide, Guideline programmersBottomGuide,
      Guideline programmersRightGuide, Guideline programmersTopGuide,
      ImageView roundedWhitePopupBGImageView, Guideline termsBotGuideline, Guideline termsLeft,
      KATextView termsOfServiceText, Guideline termsRight, Guideline test,
      Guideline titleBottomGuide, ImageView usaFlagImage, KATextView usaText,
      KATextView versionCode, Guideline versionCodeBottomGuide) {
    // Must run first so that ViewDataBinding records the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores a reference to the live view. The field and the view tree share the
    // same object, so changes made through a field show on screen.
    this.PrivacyCenterGuideline = PrivacyCenterGuideline;
    this.TermsCenterGuideline = TermsCenterGuideline;
    this.aboutUsArtist1 = aboutUsArtist1;
    this.aboutUsArtist2 = aboutUsArtist2;
    this.aboutUsArtist3 = aboutUsArtist3;
    this.aboutUsArtist4 = aboutUsArtist4;
    this.aboutUsArtist5 = aboutUsArtist5;
    this.aboutUsArtist6 = aboutUsArtist6;
    this.aboutUsArtist7 = aboutUsArtist7;
    this.aboutUsArtist8 = aboutUsArtist8;
    this.aboutUsArtists = aboutUsArtists;
    this.aboutUsArtistsLinearLayout = aboutUsArtistsLinearLayout;
    this.aboutUsFooterBottom = aboutUsFooterBottom;
    this.aboutUsFooterMid = aboutUsFooterMid;
    this.aboutUsFooterPHRight = aboutUsFooterPHRight;
    this.aboutUsFooterTop = aboutUsFooterTop;
    this.aboutUsFooterUSARight = aboutUsFooterUSARight;
    this.aboutUsHeader = aboutUsHeader;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsMiddleVertical = aboutUsMiddleVertical;
    this.aboutUsParentConstraintLayout = aboutUsParentConstraintLayout;
    this.aboutUsProducers = aboutUsProducers;
    this.aboutUsProducersLinearLayout = aboutUsProducersLinearLayout;
    this.aboutUsProgrammer1 = aboutUsProgrammer1;
    this.aboutUsProgrammer2 = aboutUsProgrammer2;
    this.aboutUsProgrammer3 = aboutUsProgrammer3;
    this.aboutUsProgrammer4 = aboutUsProgrammer4;
    this.aboutUsProgrammer5 = aboutUsProgrammer5;
    this.aboutUsProgrammer6 = aboutUsProgrammer6;
    this.aboutUsProgrammer7 = aboutUsProgrammer7;
    this.aboutUsProgrammer8 = aboutUsProgrammer8;
    this.aboutUsProgrammer9 = aboutUsProgrammer9;
    this.aboutUsProgrammers = aboutUsProgrammers;
    this.aboutUsProgrammersLinearLayout = aboutUsProgrammersLinearLayout;
    this.aboutUsPrroducer1 = aboutUsPrroducer1;
    this.aboutUsPrroducer2 = aboutUsPrroducer2;
    this.aboutUsPrroducer3 = aboutUsPrroducer3;
    this.aboutUsPrroducer4 = aboutUsPrroducer4;
    this.aboutUsPrroducer5 = aboutUsPrroducer5;
    this.backgroundTopGuide = backgroundTopGuide;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonTermsOfService = buttonTermsOfService;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.closeButtonTopGuide = closeButtonTopGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentConstraintLayout = contentConstraintLayout;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.alvolorLogo = alvolorLogo;
    this.alvolorLogoBottomGuide = alvolorLogoBottomGuide;
    this.alvolorText = alvolorText;
    this.layoutAlvolor = layoutAlvolor;
    this.phFlagImage = phFlagImage;
    this.phText = phText;
    this.privacyLeft = privacyLeft;
    this.privacyPolicyText = privacyPolicyText;
    this.privacyRight = privacyRight;
    this.producerBottomGuide = producerBottomGuide;
    this.producerTopGuide = producerTopGuide;
    this.programmersBottomGuide = programmersBottomGuide;
    this.programmersRightGuide = programmersRightGuide;
    this.programmersTopGuide = programmersTopGuide;
    this.roundedWhitePopupBGImageView = roundedWhitePopupBGImageView;
    this.termsBotGuideline = termsBotGuideline;
    this.termsLeft = termsLeft;
    this.termsOfServiceText = termsOfServiceText;
    this.termsRight = termsRight;
    this.test = test;
    this.titleBottomGuide = titleBottomGuide;
    this.usaFlagImage = usaFlagImage;
    this.usaText = usaText;
    this.versionCode = versionCode;
    this.versionCodeBottomGuide = versionCodeBottomGuide;
  }

  /**
   * Implemented by the subclass. Passing null clears the variable.
   */
  public abstract void setAboutUsDialog(@Nullable AboutUsDialog aboutUsDialog);

  /**
   * Returns whatever was last set, or null if nothing has been set yet.
   */
  @Nullable
  public AboutUsDialog getAboutUsDialog() {
    return mAboutUsDialog;
  }

  /**
   * Uses the app-wide default binding component from DataBindingUtil, which is null unless one was
   * installed. With attachToRoot true the inflated view is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.dialog_about_us and returns the binding for it, passing the
   * parent and the attach flag through unchanged.
   */
  @NonNull
  @Deprecated
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAboutUsBinding>inflateInternal(inflater, R.layout.dialog_about_us, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAboutUsBinding>inflateInternal(inflater, R.layout.dialog_about_us, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated. The view must be the root of a dialog_about_us layout,
   * because the lookup is keyed by that layout id.
   */
  public static DialogAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind call returns a ViewDataBinding. The cast holds because the layout id selects
    // this binding type.
    return (DialogAboutUsBinding)bind(bindingComponent, view, R.layout.dialog_about_us);
  }
}
