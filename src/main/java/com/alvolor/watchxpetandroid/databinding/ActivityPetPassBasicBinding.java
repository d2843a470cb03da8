/*
 * Gives typed, final references to the views of the activity_pet_pass_basic layout, so callers can
 * reach each view without looking it up by id. A caller gets an instance through one of the static
 * inflate or bind methods. The non-deprecated forms fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * ViewDataBinding then yields an instance of a concrete subclass whose constructor fills every
 * field once, in the declared parameter order. No field is reassigned afterwards, so each holds
 * the same view for the life of the binding.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract, so instances come from a subclass. It declares no binding variables or setters, only
 * view fields that the constructor assigns once.
 */
public abstract class ActivityPetPassBasicBinding extends ViewDataBinding {
  /**
   * Guideline views draw nothing; holding both banner guidelines here lets code read or change
   * their positions at run time.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ConstraintLayout annualDiscountLayout;

  @NonNull
  public final KATextView annualDiscountNewPriceText;

  @NonNull
  public final KATextView annualDiscountOldPriceText;

  @NonNull
  public final KATextView annualDiscountText;

  /**
   * The six icons pair with the six benefitText fields by number. For example, benefitIcon3 and
   * benefitText3 take the adjacent slots 24 and 25 in the implementation's id map.
   */
  @NonNull
  public final ImageView benefitIcon1;

  @NonNull
  public final ImageView benefitIcon2;

  @NonNull
  public final ImageView benefitIcon3;

  @NonNull
  public final ImageView benefitIcon4;

  @NonNull
  public final ImageView benefitIcon5;

  @NonNull
  public final ImageView benefitIcon6;

  @NonNull
  public final ConstraintLayout benefitLayout;

  @NonNull
  public final KATextView benefitText1;

  @NonNull
  public final KATextView benefitText2;

  @NonNull
  public final KATextView benefitText3;

  @NonNull
  public final KATextView benefitText4;

  @NonNull
  public final KATextView benefitText5;

  @NonNull
  public final KATextView benefitText6;

  @NonNull
  public final Guideline benefitsIconLeftGuide;

  @NonNull
  public final Guideline benefitsIconRightGuide;

  @NonNull
  public final Guideline benefitsTextLeftGuide;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline closeButtonLeftGuide;

  @NonNull
  public final Guideline closeButtonRightGuide;

  @NonNull
  public final Guideline closeButtonTopGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final ImageView discountImage2;

  @NonNull
  public final Guideline discountImageBottomGuide;

  /**
   * The spelling matches R.id.discountImageLefttGuide, which the implementation's id map uses for
   * this view.
   */
  @NonNull
  public final Guideline discountImageLefttGuide;

  @NonNull
  public final KATextView discountText;

  @NonNull
  public final KATextView discountText2;

  @NonNull
  public final KATextView freeTrialText;

  @NonNull
  public final KATextView headerText;

  /**
   * Typed as a plain View, matching the null sIncludes in the implementation, so no nested binding
   * is built for it. Views inside it must be found through this reference.
   */
  @NonNull
  public final View include;

  @NonNull
  public final KATextView legalText;

  @NonNull
  public final Guideline percentOffBottomGuide2;

  @NonNull
  public final Guideline percentOffLeftGuide2;

  @NonNull
  public final ImageView percentOffLineImageView;

  @NonNull
  public final ConstraintLayout petPassBasicInnerConstraintLayout;

  /**
   * The implementation fills this from slot 0 of the mapped bindings, which holds the root view
   * itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout petPassBasicParentConstraintLayout;

  @NonNull
  public final ScrollView petPassBasicScrollView;

  @NonNull
  public final ImageView petpassImageView;

  @NonNull
  public final ConstraintLayout priceTextLayout;

  @NonNull
  public final ConstraintLayout startFreeTrialButtonLayout1;

  @NonNull
  public final ConstraintLayout startFreeTrialButtonLayout2;

  @NonNull
  public final ImageButton startSubscriptionButton;

  @NonNull
  public final ConstraintLayout startSubscriptionLayout;

  @NonNull
  public final KATextView startSubscriptionText;

  @NonNull
  public final ImageButton startTrialButton;

  @NonNull
  public final ImageButton startTrialButton2;

  @NonNull
  public final Guideline startTrialButtonLeftGuide;

  @NonNull
  public final Guideline startTrialButtonRightGuide;

  @NonNull
  public final KATextView subscriptionText;

  @NonNull
  public final KATextView upgradeToAnnualPassText1;

  @NonNull
  public final KATextView upgradeToAnnualPassText2;

  @NonNull
  public final Guideline upgradeToAnnualPassText2BottomGuide;

  @NonNull
  public final Guideline upgradeToAnnualPassText2TopGuide;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly this sequence or a field ends up holding the wrong view. _localFieldCount is
   * the number of observable fields the base class should track.
   */
  public ActivityPetPassBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ConstraintLayout annualDiscountLayout, KATextView annualDiscountNewPriceText,
      KATextView annualDiscountOldPriceText, KATextView annualDiscountText, ImageView benefitIcon1,
      ImageView benefitIcon2, ImageView benefitIcon3, ImageView benefitIcon4,
      ImageView benefitIcon5, ImageView benefitIcon6, ConstraintLayout benefitLayout,
      KATextView benefitText1, KATextView benefitText2, KATextView benefitText3,
      KATextView benefitText4, KATextView benefitText5, KATextView benefitText6,
      Guideline benefitsIconLeftGuide, Guideline benefitsIconRightGuide,
      Guideline benefitsTextLeftGuide, ImageView closeButton, Guideline closeButtonBottomGuide,
      Guideline closeButtonLeftGuide, Guideline closeButtonRightGuide,
      Guideline closeButtonTopGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageView discountImage,
      ImageView discountImage2, Guideline discountImageBottomGuide,
      Guideline discountImageLefttGuide, KATextView discountText, KATextView discountText2,
      KATextView freeTrialText, KATextView headerText, View include, KATextView legalText,
      Guideline percentOffBottomGuide2, Guideline percentOffLeftGuide2,
      ImageView percentOffLineImageView, ConstraintLayout petPassBasicInnerConstraintLayout,
      ConstraintLayout petPassBasicParentConstraintLayout, ScrollView petPassBasicScrollView,
      ImageView petpassImageView, ConstraintLayout priceTextLayout,
      ConstraintLayout startFreeTrialButtonLayout1, ConstraintLayout startFreeTrialButtonLayout2,
      ImageButton startSubscriptionButton, ConstraintLayout startSubscriptionLayout,
      KATextView startSubscriptionText, ImageButton startTrialButton, ImageButton startTrialButton2,
      Guideline startTrialButtonLeftGuide, Guideline startTrialButtonRightGuide,
      KATextView subscriptionText, KATextView upgradeToAnnualPassText1,
      KATextView upgradeToAnnualPassText2, Guideline upgradeToAnnualPassText2BottomGuide,
      Guideline upgradeToAnnualPassText2TopGuide) {
    // The base class keeps the component and root, and sizes its table of watched observable
    // fields from _localFieldCount; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.annualDiscountLayout = annualDiscountLayout;
    this.annualDiscountNewPriceText = annualDiscountNewPriceText;
    this.annualDiscountOldPriceText = annualDiscountOldPriceText;
    this.annualDiscountText = annualDiscountText;
    this.benefitIcon1 = benefitIcon1;
    this.benefitIcon2 = benefitIcon2;
    this.benefitIcon3 = benefitIcon3;
    this.benefitIcon4 = benefitIcon4;
    this.benefitIcon5 = benefitIcon5;
    this.benefitIcon6 = benefitIcon6;
    this.benefitLayout = benefitLayout;
    this.benefitText1 = benefitText1;
    this.benefitText2 = benefitText2;
    this.benefitText3 = benefitText3;
    this.benefitText4 = benefitText4;
    this.benefitText5 = benefitText5;
    this.benefitText6 = benefitText6;
    this.benefitsIconLeftGuide = benefitsIconLeftGuide;
    this.benefitsIconRightGuide = benefitsIconRightGuide;
    this.benefitsTextLeftGuide = benefitsTextLeftGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.closeButtonLeftGuide = closeButtonLeftGuide;
    this.closeButtonRightGuide = closeButtonRightGuide;
    this.closeButtonTopGuide = closeButtonTopGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.discountImage = discountImage;
    this.discountImage2 = discountImage2;
    this.discountImageBottomGuide = discountImageBottomGuide;
    this.discountImageLefttGuide = discountImageLefttGuide;
    this.discountText = discountText;
    this.discountText2 = discountText2;
    this.freeTrialText = freeTrialText;
    this.headerText = headerText;
    this.include = include;
    this.legalText = legalText;
    this.percentOffBottomGuide2 = percentOffBottomGuide2;
    this.percentOffLeftGuide2 = percentOffLeftGuide2;
    this.percentOffLineImageView = percentOffLineImageView;
    this.petPassBasicInnerConstraintLayout = petPassBasicInnerConstraintLayout;
    this.petPassBasicParentConstraintLayout = petPassBasicParentConstraintLayout;
    this.petPassBasicScrollView = petPassBasicScrollView;
    this.petpassImageView = petpassImageView;
    this.priceTextLayout = priceTextLayout;
    this.startFreeTrialButtonLayout1 = startFreeTrialButtonLayout1;
    this.startFreeTrialButtonLayout2 = startFreeTrialButtonLayout2;
    this.startSubscriptionButton = startSubscriptionButton;
    this.startSubscriptionLayout = startSubscriptionLayout;
    this.startSubscriptionText = startSubscriptionText;
    this.startTrialButton = startTrialButton;
    this.startTrialButton2 = startTrialButton2;
    this.startTrialButtonLeftGuide = startTrialButtonLeftGuide;
    this.startTrialButtonRightGuide = startTrialButtonRightGuide;
    this.subscriptionText = subscriptionText;
    this.upgradeToAnnualPassText1 = upgradeToAnnualPassText1;
    this.upgradeToAnnualPassText2 = upgradeToAnnualPassText2;
    this.upgradeToAnnualPassText2BottomGuide = upgradeToAnnualPassText2BottomGuide;
    this.upgradeToAnnualPassText2TopGuide = upgradeToAnnualPassText2TopGuide;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component. As with
   * LayoutInflater, root supplies layout parameters, and the new views are added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityPetPassBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: the two-argument overload passes a null root and false, so no
   * parent layout parameters apply and the caller must attach the root view itself.
   */
  @NonNull
  public static ActivityPetPassBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPetPassBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in this overload or the next. The layout id passed to inflateInternal
   * is what ties this class to activity_pet_pass_basic.
   */
  @Deprecated
  @NonNull
  public static ActivityPetPassBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class through the
    // explicit type argument.
    return ViewDataBinding.<ActivityPetPassBasicBinding>inflateInternal(inflater, R.layout.activity_pet_pass_basic, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityPetPassBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetPassBasicBinding>inflateInternal(inflater, R.layout.activity_pet_pass_basic, null, false, component);
  }

  @Deprecated
  public static ActivityPetPassBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding for this layout id and view, so the cast is needed. It
    // throws ClassCastException if a binding of another type comes back.
    return (ActivityPetPassBasicBinding)bind(component, view, R.layout.activity_pet_pass_basic);
  }
}
