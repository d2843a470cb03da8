/*
 * Declares the pet shop screen's views as final fields that the constructor fills once, plus a
 * bindable PetShopActivity reference reached through an abstract setter and a getter. The static
 * inflate and bind methods are the entry points: the short forms pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads hand a layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass's constructor passes the mapped views here in
 * parameter order.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.alvolor.watchxpetandroid.PetShopActivity;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public abstract class ActivityPetShopBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once, in the constructor.
   */
  @NonNull
  public final FragmentContainerView activePetShopTabContainer;

  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline backButtonLeftGuide;

  @NonNull
  public final Guideline backButtonTopGuide;

  @NonNull
  public final View bannerInvisibleView;

  @NonNull
  public final View bottomInvisibleView;

  @NonNull
  public final ImageView coinIconShop;

  @NonNull
  public final Guideline coinTextGuidelineRight;

  @NonNull
  public final KATextView coinTextViewPetShop;

  /**
   * Holds the binding of the included commercial-break layout rather than a view, so callers reach
   * its views through this object.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline floorTopGuide;

  @NonNull
  public final Guideline heartIconGuidelineLeft;

  @NonNull
  public final Guideline iconViewBottomGuide;

  @NonNull
  public final Guideline iconViewTopGuide;

  /**
   * Typed as a plain View, so class-specific use needs a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView petIcon;

  @NonNull
  public final ImageView petIcon2;

  @NonNull
  public final ImageView petIcon2Underline;

  @NonNull
  public final ImageView petIconUnderline;

  @NonNull
  public final ImageView petShopOverlay;

  @NonNull
  public final ImageView premiumHeartIcon;

  @NonNull
  public final KATextView premiumHeartTextView;

  @NonNull
  public final Guideline underlineBottomGuide;

  @NonNull
  public final Guideline underlineTopGuide;

  @Bindable
  public PetShopActivity mMainActivity;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed local fields; every
   * other argument is stored unchanged in the field of the same name, so callers must keep this
   * exact parameter order.
   */
  public ActivityPetShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView activePetShopTabContainer,
      Guideline adsBannerViewFragmentBottomGuideline, ImageView backButton,
      Guideline backButtonLeftGuide, Guideline backButtonTopGuide, View bannerInvisibleView,
      View bottomInvisibleView, ImageView coinIconShop, Guideline coinTextGuidelineRight,
      KATextView coinTextViewPetShop, ReusableCommercialBreakBinding commercialBreak,
      Guideline contentLeftGuide, Guideline contentRightGuide, Guideline floorTopGuide,
      Guideline heartIconGuidelineLeft, Guideline iconViewBottomGuide, Guideline iconViewTopGuide,
      View include, ImageView petIcon, ImageView petIcon2, ImageView petIcon2Underline,
      ImageView petIconUnderline, ImageView petShopOverlay, ImageView premiumHeartIcon,
      KATextView premiumHeartTextView, Guideline underlineBottomGuide,
      Guideline underlineTopGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activePetShopTabContainer = activePetShopTabContainer;
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.backButton = backButton;
    this.backButtonLeftGuide = backButtonLeftGuide;
    this.backButtonTopGuide = backButtonTopGuide;
    this.bannerInvisibleView = bannerInvisibleView;
    this.bottomInvisibleView = bottomInvisibleView;
    this.coinIconShop = coinIconShop;
    this.coinTextGuidelineRight = coinTextGuidelineRight;
    this.coinTextViewPetShop = coinTextViewPetShop;
    this.commercialBreak = commercialBreak;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.floorTopGuide = floorTopGuide;
    this.heartIconGuidelineLeft = heartIconGuidelineLeft;
    this.iconViewBottomGuide = iconViewBottomGuide;
    this.iconViewTopGuide = iconViewTopGuide;
    this.include = include;
    this.petIcon = petIcon;
    this.petIcon2 = petIcon2;
    this.petIcon2Underline = petIcon2Underline;
    this.petIconUnderline = petIconUnderline;
    this.petShopOverlay = petShopOverlay;
    this.premiumHeartIcon = premiumHeartIcon;
    this.premiumHeartTextView = premiumHeartTextView;
    this.underlineBottomGuide = underlineBottomGuide;
    this.underlineTopGuide = underlineTopGuide;
  }

  /**
   * Implemented by the subclass, which owns the dirty flags.
   */
  public abstract void setMainActivity(@Nullable PetShopActivity mainActivity);

  @Nullable
  public PetShopActivity getMainActivity() {
    // Returns whatever was last stored, which may be null.
    return mMainActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it, per LayoutInflater's rules.
   */
  @NonNull
  public static ActivityPetShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated copy of this layout; the binding is built from the views
   * beneath it.
   */
  public static ActivityPetShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the numeric argument is the layout id, and component may be
    // null.
    return ViewDataBinding.<ActivityPetShopBinding>inflateInternal(inflater, 2131492899, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityPetShopBinding>inflateInternal(inflater, 2131492899, null, false, component);
  }

  @Deprecated
  public static ActivityPetShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding creates for this layout id is a subclass
    // of this type.
    return (ActivityPetShopBinding)bind(component, view, 2131492899);
  }
}
