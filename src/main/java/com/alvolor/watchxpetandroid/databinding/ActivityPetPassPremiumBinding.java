/*
 * Gives typed access to the views of the activity_pet_pass_premium layout through one abstract
 * AndroidX data binding class. Callers get an instance only through the static inflate or bind
 * factories. Each factory hands the layout id and a binding component to ViewDataBinding, which
 * builds a concrete subclass. That subclass passes every looked-up view into the constructor,
 * which stores each one in a public final field. After that, callers read or change the views
 * through those fields instead of looking them up by id. Every factory first resolves a binding
 * component, either the caller's or DataBindingUtil's default.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Abstract, so it can't be built directly. A concrete ViewDataBinding subclass is created by
 * inflateInternal or bind for the layout id used below. All fields are final and set once in the
 * constructor, so a binding's view references never change after creation.
 */
public abstract class ActivityPetPassPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLayout;

  /**
   * Guideline fields are views that siblings in a ConstraintLayout are constrained to. Holding
   * references lets code read or move a guideline at runtime without a lookup by id.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ConstraintLayout annualDiscountLayout;

  /**
   * The old price and new price are separate KATextView instances, so each can be given its own
   * text or styling. Neither depends on the other.
   */
  @NonNull
  public final KATextView annualDiscountNewPriceText;

  @NonNull
  public final KATextView annualDiscountOldPriceText;

  @NonNull
  public final KATextView annualDiscountText;

  /**
   * The four benefit icons are separate fields, not an array. Code that treats them alike must
   * name each one, and adding a fifth means a new field, a new constructor parameter and a new
   * assignment.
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
  public final ConstraintLayout benefitLayout;

  /**
   * These four texts mirror the four icons above by number, but nothing in this class ties a text
   * to its icon. The numbering is the only link.
   */
  @NonNull
  public final KATextView benefitText1;

  @NonNull
  public final KATextView benefitText2;

  @NonNull
  public final KATextView benefitText3;

  @NonNull
  public final KATextView benefitText4;

  /**
   * The left and right guidelines for the icons and the texts come in pairs. Moving one side of a
   * pair changes the width available between them.
   */
  @NonNull
  public final Guideline benefitsIconLeftGuide;

  @NonNull
  public final Guideline benefitsIconRightGuide;

  @NonNull
  public final Guideline benefitsTextLeftGuide;

  @NonNull
  public final Guideline benefitsTextRightGuide;

  /**
   * Typed as ImageView, not ImageButton like the premium and trial buttons. Any click handling
   * relies on the plain View click listener.
   */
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
  public final ConstraintLayout collectHeartsLayout;

  @NonNull
  public final KATextView collectHeartsToUnlockText;

  @NonNull
  public final Guideline collectHeartsToUnlockTextLeftGuide;

  @NonNull
  public final Guideline collectHeartsToUnlockTextRightGuide;

  @NonNull
  public final Guideline collectHeartsToUnlockTextTopGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final ImageView discountImage2;

  @NonNull
  public final Guideline discountImage2BottomGuide;

  @NonNull
  public final Guideline discountImage2TopGuide;

  @NonNull
  public final ImageView discountRibbon;

  @NonNull
  public final Guideline discountRibbonLeftGuide;

  @NonNull
  public final Guideline discountRibbonRightGuide;

  @NonNull
  public final KATextView discountRibbonText;

  @NonNull
  public final Guideline discountRibbonTextLeftGuide;

  @NonNull
  public final Guideline discountRibbonTextRightGuide;

  @NonNull
  public final Guideline discountRibbonTextTopGuide;

  @NonNull
  public final Guideline discountRibbonTopGuide;

  @NonNull
  public final KATextView discountText;

  @NonNull
  public final KATextView discountText2;

  @NonNull
  public final KATextView headerText;

  /**
   * A ProgressBar whose value is not set anywhere in this class. Code holding the binding must set
   * its progress and max, and the separate heartProgressbarText is not updated with it.
   */
  @NonNull
  public final ProgressBar heartProgressbar;

  @NonNull
  public final Guideline heartProgressbarIconLeftGuide;

  @NonNull
  public final Guideline heartProgressbarLeftGuide;

  @NonNull
  public final Guideline heartProgressbarRightGuide;

  @NonNull
  public final KATextView heartProgressbarText;

  /**
   * Exposed only as a plain View, so code that needs a more specific type or its child views must
   * cast it or look them up itself.
   */
  @NonNull
  public final View include;

  @NonNull
  public final KATextView legalText;

  @NonNull
  public final Guideline percentOffBottomGuide;

  @NonNull
  public final Guideline percentOffLeftGuide;

  @NonNull
  public final ImageView petPassPremiumHeart;

  @NonNull
  public final ConstraintLayout petPassPremiumInnerConstraintLayout;

  @NonNull
  public final ImageView petPassPremiumPercentOffLine;

  /**
   * The ScrollView is a separate field from the inner ConstraintLayout below. Code can scroll or
   * measure the container without touching the content it holds.
   */
  @NonNull
  public final ScrollView petPassPremiumScrollView;

  /**
   * Typed as a plain View with no text or image API. Only generic View properties such as
   * visibility, background or alpha can be changed through it.
   */
  @NonNull
  public final View petPassPremiumTextOverlayBox;

  @NonNull
  public final ImageView petpassImageView;

  @NonNull
  public final ConstraintLayout petpassImageViewLayout;

  /**
   * Each image button and the text shown for it are separate fields. Changing the label means
   * setting text on the matching KATextView, not on the ImageButton.
   */
  @NonNull
  public final ImageButton premiumPerWeekButton;

  @NonNull
  public final KATextView premiumPerWeekButtonText;

  @NonNull
  public final ImageButton premiumPerYearButton;

  @NonNull
  public final KATextView premiumPerYearButtonText;

  @NonNull
  public final ConstraintLayout priceTextLayout;

  /**
   * An ImageButton with no companion text field, unlike the two premium buttons above.
   */
  @NonNull
  public final ImageButton startTrialButton;

  @NonNull
  public final Guideline startTrialButtonBottomGuide;

  @NonNull
  public final Guideline startTrialButtonLeftGuide;

  @NonNull
  public final Guideline startTrialButtonRightGuide;

  @NonNull
  public final Guideline startTrialButtonTopGuide;

  @NonNull
  public final KATextView subscriptionText;

  @NonNull
  public final ConstraintLayout upgradeToAnnualButtonLayout;

  @NonNull
  public final KATextView upgradeToAnnualPassText;

  @NonNull
  public final Guideline upgradeToPremiumPetPassBGBottomGuide;

  @NonNull
  public final ConstraintLayout upgradeToPremiumPetPassLayout;

  @NonNull
  public final KATextView upgradeToPremiumPetPassText;

  /**
   * Parameters follow the same order as the field declarations, and many share a type such as
   * Guideline or KATextView. Passing two of the same type in swapped order still compiles but
   * binds each field to the wrong view, so callers must keep this exact order.
   */
  public ActivityPetPassPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityLayout, Guideline adsBannerViewFragmentBottomGuideline,
      Guideline adsBannerViewFragmentTopGuideline, ConstraintLayout annualDiscountLayout,
      KATextView annualDiscountNewPriceText, KATextView annualDiscountOldPriceText,
      KATextView annualDiscountText, ImageView benefitIcon1, ImageView benefitIcon2,
      ImageView benefitIcon3, ImageView benefitIcon4, ConstraintLayout benefitLayout,
      KATextView benefitText1, KATextView benefitText2, KATextView benefitText3,
      KATextView benefitText4, Guideline benefitsIconLeftGuide, Guideline benefitsIconRightGuide,
      Guideline benefitsTextLeftGuide, Guideline benefitsTextRightGuide, ImageView closeButton,
      Guideline closeButtonBottomGuide, Guideline closeButtonLeftGuide,
      Guideline closeButtonRightGuide, Guideline closeButtonTopGuide,
      ConstraintLayout collectHeartsLayout, KATextView collectHeartsToUnlockText,
      Guideline collectHeartsToUnlockTextLeftGuide, Guideline collectHeartsToUnlockTextRightGuide,
      Guideline collectHeartsToUnlockTextTopGuide, Guideline contentBottomGuide,
      Guideline contentTopGuide, ImageView discountImage, ImageView discountImage2,
      Guideline discountImage2BottomGuide, Guideline discountImage2TopGuide,
      ImageView discountRibbon, Guideline discountRibbonLeftGuide,
      Guideline discountRibbonRightGuide, KATextView discountRibbonText,
      Guideline discountRibbonTextLeftGuide, Guideline discountRibbonTextRightGuide,
      Guideline discountRibbonTextTopGuide, Guideline discountRibbonTopGuide,
      KATextView discountText, KATextView discountText2, KATextView headerText,
      ProgressBar heartProgressbar, Guideline heartProgressbarIconLeftGuide,
      Guideline heartProgressbarLeftGuide, Guideline heartProgressbarRightGuide,
      KATextView heartProgressbarText, View include, KATextView legalText,
      Guideline percentOffBottomGuide, Guideline percentOffLeftGuide, ImageView petPassPremiumHeart,
      ConstraintLayout petPassPremiumInnerConstraintLayout, ImageView petPassPremiumPercentOffLine,
      ScrollView petPassPremiumScrollView, View petPassPremiumTextOverlayBox,
      ImageView petpassImageView, ConstraintLayout petpassImageViewLayout,
      ImageButton premiumPerWeekButton, KATextView premiumPerWeekButtonText,
      ImageButton premiumPerYearButton, KATextView premiumPerYearButtonText,
      ConstraintLayout priceTextLayout, ImageButton startTrialButton,
      Guideline startTrialButtonBottomGuide, Guideline startTrialButtonLeftGuide,
      Guideline startTrialButtonRightGuide, Guideline startTrialButtonTopGuide,
      KATextView subscriptionText, ConstraintLayout upgradeToAnnualButtonLayout,
      KATextView upgradeToAnnualPassText, Guideline upgradeToPremiumPetPassBGBottomGuide,
      ConstraintLayout upgradeToPremiumPetPassLayout, KATextView upgradeToPremiumPetPassText) {
    // Hands the component, root view and local field count to ViewDataBinding. Its root and
    // observable-field tracking are set up before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // From here each parameter is copied one-to-one into the field of the same name. A field added
    // to the class needs both a new parameter and a line here, or the final field is left
    // unassigned and the class won't compile.
    this.activityLayout = activityLayout;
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
    this.benefitLayout = benefitLayout;
    this.benefitText1 = benefitText1;
    this.benefitText2 = benefitText2;
    this.benefitText3 = benefitText3;
    this.benefitText4 = benefitText4;
    this.benefitsIconLeftGuide = benefitsIconLeftGuide;
    this.benefitsIconRightGuide = benefitsIconRightGuide;
    this.benefitsTextLeftGuide = benefitsTextLeftGuide;
    this.benefitsTextRightGuide = benefitsTextRightGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.closeButtonLeftGuide = closeButtonLeftGuide;
    this.closeButtonRightGuide = closeButtonRightGuide;
    this.closeButtonTopGuide = closeButtonTopGuide;
    this.collectHeartsLayout = collectHeartsLayout;
    this.collectHeartsToUnlockText = collectHeartsToUnlockText;
    this.collectHeartsToUnlockTextLeftGuide = collectHeartsToUnlockTextLeftGuide;
    this.collectHeartsToUnlockTextRightGuide = collectHeartsToUnlockTextRightGuide;
    this.collectHeartsToUnlockTextTopGuide = collectHeartsToUnlockTextTopGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentTopGuide = contentTopGuide;
    this.discountImage = discountImage;
    this.discountImage2 = discountImage2;
    this.discountImage2BottomGuide = discountImage2BottomGuide;
    this.discountImage2TopGuide = discountImage2TopGuide;
    this.discountRibbon = discountRibbon;
    this.discountRibbonLeftGuide = discountRibbonLeftGuide;
    this.discountRibbonRightGuide = discountRibbonRightGuide;
    this.discountRibbonText = discountRibbonText;
    this.discountRibbonTextLeftGuide = discountRibbonTextLeftGuide;
    this.discountRibbonTextRightGuide = discountRibbonTextRightGuide;
    this.discountRibbonTextTopGuide = discountRibbonTextTopGuide;
    this.discountRibbonTopGuide = discountRibbonTopGuide;
    this.discountText = discountText;
    this.discountText2 = discountText2;
    this.headerText = headerText;
    this.heartProgressbar = heartProgressbar;
    this.heartProgressbarIconLeftGuide = heartProgressbarIconLeftGuide;
    this.heartProgressbarLeftGuide = heartProgressbarLeftGuide;
    this.heartProgressbarRightGuide = heartProgressbarRightGuide;
    this.heartProgressbarText = heartProgressbarText;
    this.include = include;
    this.legalText = legalText;
    this.percentOffBottomGuide = percentOffBottomGuide;
    this.percentOffLeftGuide = percentOffLeftGuide;
    this.petPassPremiumHeart = petPassPremiumHeart;
    this.petPassPremiumInnerConstraintLayout = petPassPremiumInnerConstraintLayout;
    this.petPassPremiumPercentOffLine = petPassPremiumPercentOffLine;
    this.petPassPremiumScrollView = petPassPremiumScrollView;
    this.petPassPremiumTextOverlayBox = petPassPremiumTextOverlayBox;
    this.petpassImageView = petpassImageView;
    this.petpassImageViewLayout = petpassImageViewLayout;
    this.premiumPerWeekButton = premiumPerWeekButton;
    this.premiumPerWeekButtonText = premiumPerWeekButtonText;
    this.premiumPerYearButton = premiumPerYearButton;
    this.premiumPerYearButtonText = premiumPerYearButtonText;
    this.priceTextLayout = priceTextLayout;
    this.startTrialButton = startTrialButton;
    this.startTrialButtonBottomGuide = startTrialButtonBottomGuide;
    this.startTrialButtonLeftGuide = startTrialButtonLeftGuide;
    this.startTrialButtonRightGuide = startTrialButtonRightGuide;
    this.startTrialButtonTopGuide = startTrialButtonTopGuide;
    this.subscriptionText = subscriptionText;
    this.upgradeToAnnualButtonLayout = upgradeToAnnualButtonLayout;
    this.upgradeToAnnualPassText = upgradeToAnnualPassText;
    this.upgradeToPremiumPetPassBGBottomGuide = upgradeToPremiumPetPassBGBottomGuide;
    this.upgradeToPremiumPetPassLayout = upgradeToPremiumPetPassLayout;
    this.upgradeToPremiumPetPassText = upgradeToPremiumPetPassText;
  }

  /**
   * Inflates the layout under an optional parent using the default binding component. If root is
   * null, no layout parameters come from a parent; with attachToRoot true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static ActivityPetPassPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component at call time. A component set later through
    // DataBindingUtil.setDefaultComponent applies to bindings made after that call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortest form: inflates with no parent and no attaching. The caller must add the root view
   * returned by getRoot to a parent or set it as the content view itself.
   */
  @NonNull
  public static ActivityPetPassPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload, which passes a null root and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component instead of the default. Both
   * non-deprecated inflate overloads end up here or in the overload below.
   */
  @NonNull
  @Deprecated
  public static ActivityPetPassPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pet_pass_premium and returns the binding for it.
    // The explicit type argument fixes the result type so no cast is needed here.
    return ViewDataBinding.<ActivityPetPassPremiumBinding>inflateInternal(inflater, R.layout.activity_pet_pass_premium, root, attachToRoot, component);
  }

  /**
   * Like the four-argument overload but always with no parent, so the inflated root's layout
   * parameters are not taken from any container.
   */
  @NonNull
  @Deprecated
  public static ActivityPetPassPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, so this path never adds the view to a
    // parent.
    return ViewDataBinding.<ActivityPetPassPremiumBinding>inflateInternal(inflater, R.layout.activity_pet_pass_premium, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component. The view must be the root of a
   * view tree inflated from activity_pet_pass_premium, since the layout id checked below is fixed.
   */
  public static ActivityPetPassPremiumBinding bind(@NonNull View view) {
    // The default component is looked up on each call, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind that takes an explicit binding component. The non-deprecated bind
   * overload delegates to it.
   */
  @Deprecated
  public static ActivityPetPassPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this class's layout id.
    // The result is cast to this type, so callers get the typed view fields directly.
    return (ActivityPetPassPremiumBinding)bind(component, view, R.layout.activity_pet_pass_premium);
  }
}
