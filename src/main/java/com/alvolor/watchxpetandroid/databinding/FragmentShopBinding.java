/*
 * Gives typed access to the views of the fragment_shop layout. Each view that has an id becomes a
 * final field, and the included commercial-break layout becomes a nested
 * ReusableCommercialBreakBinding. Callers get instances from the static inflate and bind methods.
 * These pass R.layout.fragment_shop to ViewDataBinding and cast the result to this type, and a
 * subclass fills the fields through the constructor. The single bindable variable, a ShopFragment,
 * is read with getShopFragment and written with the abstract setShopFragment that the subclass
 * implements.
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
import androidx.fragment.app.FragmentContainerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.fragments.ShopFragment;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessoryIcon;

  @NonNull
  public final FragmentContainerView activeShopTabContainer;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline backButtonBottomGuide;

  @NonNull
  public final Guideline backButtonLeftGuide;

  @NonNull
  public final Guideline backButtonTopGuide;

  @NonNull
  public final ImageView coinIconShop;

  @NonNull
  public final KATextView coinTextViewPetShop;

  /**
   * Holds the binding of the included commercial-break layout rather than a view, so the views
   * inside it are reached through this field, for example commercialBreak.commercialText.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline currenciesGuidelineBot;

  @NonNull
  public final Guideline currenciesGuidelineTop;

  @NonNull
  public final Guideline currenciesTextGuidelineBot;

  @NonNull
  public final Guideline currenciesTextGuidelineTop;

  @NonNull
  public final ImageView iconUnderline;

  @NonNull
  public final Guideline iconViewBottomGuide;

  @NonNull
  public final Guideline iconViewTopGuide;

  @NonNull
  public final Guideline menuBarTop;

  @NonNull
  public final ImageView petIcon;

  @NonNull
  public final ImageView petShopBG;

  @NonNull
  public final ConstraintLayout petShopLayout;

  @NonNull
  public final Guideline petShopParentLayoutBotGuide;

  @NonNull
  public final ImageView premiumHeartIcon;

  @NonNull
  public final KATextView premiumHeartTextView;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final Guideline underlineBotGuide;

  @NonNull
  public final Guideline underlineBottomGuide;

  @NonNull
  public final Guideline underlineTopGuide;

  /**
   * Stays null until setShopFragment is called; the subclass writes it and getShopFragment returns
   * it as is.
   */
  @Bindable
  protected ShopFragment mShopFragment;

  /**
   * Stores views that the subclass has already looked up. _localFieldCount tells the base class
   * how many observed fields to track, and here that is the nested binding. Many parameters share
   * the Guideline type, so two swapped arguments would still compile but would silently attach the
   * wrong views to these fields.
   */
  public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accessoryIcon, FragmentContainerView activeShopTabContainer,
      Guideline adsBannerViewFragmentTopGuideline, ImageView backButton,
      Guideline backButtonBottomGuide, Guideline backButtonLeftGuide,
      Guideline backButtonTopGuide, ImageView coinIconShop, KATextView coinTextViewPetShop,
      ReusableCommercialBreakBinding commercialBreak, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline currenciesGuidelineBot,
      Guideline currenciesGuidelineTop, Guideline currenciesTextGuidelineBot,
      Guideline currenciesTextGuidelineTop, ImageView iconUnderline,
      Guideline iconViewBottomGuide, Guideline iconViewTopGuide, Guideline menuBarTop,
      ImageView petIcon, ImageView petShopBG, ConstraintLayout petShopLayout,
      Guideline petShopParentLayoutBotGuide, ImageView premiumHeartIcon,
      KATextView premiumHeartTextView, ImageView shopIcon, Guideline underlineBotGuide,
      Guideline underlineBottomGuide, Guideline underlineTopGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryIcon = accessoryIcon;
    this.activeShopTabContainer = activeShopTabContainer;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.backButton = backButton;
    this.backButtonBottomGuide = backButtonBottomGuide;
    this.backButtonLeftGuide = backButtonLeftGuide;
    this.backButtonTopGuide = backButtonTopGuide;
    this.coinIconShop = coinIconShop;
    this.coinTextViewPetShop = coinTextViewPetShop;
    this.commercialBreak = commercialBreak;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.currenciesGuidelineBot = currenciesGuidelineBot;
    this.currenciesGuidelineTop = currenciesGuidelineTop;
    this.currenciesTextGuidelineBot = currenciesTextGuidelineBot;
    this.currenciesTextGuidelineTop = currenciesTextGuidelineTop;
    this.iconUnderline = iconUnderline;
    this.iconViewBottomGuide = iconViewBottomGuide;
    this.iconViewTopGuide = iconViewTopGuide;
    this.menuBarTop = menuBarTop;
    this.petIcon = petIcon;
    this.petShopBG = petShopBG;
    this.petShopLayout = petShopLayout;
    this.petShopParentLayoutBotGuide = petShopParentLayoutBotGuide;
    this.premiumHeartIcon = premiumHeartIcon;
    this.premiumHeartTextView = premiumHeartTextView;
    this.shopIcon = shopIcon;
    this.underlineBotGuide = underlineBotGuide;
    this.underlineBottomGuide = underlineBottomGuide;
    this.underlineTopGuide = underlineTopGuide;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * params and the caller must add the returned view itself.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ShopFragment getShopFragment() {
    return mShopFragment;
  }

  /**
   * The subclass implements this and stores the value in mShopFragment.
   */
  public abstract void setShopFragment(@Nullable ShopFragment shopFragment);

  /**
   * Performs the actual inflation of R.layout.fragment_shop through inflateInternal. The
   * three-argument inflate ends up here, and the two-argument form below calls inflateInternal in
   * the same way.
   */
  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload it calls passes a null root and attachToRoot false, so
   * the returned view gets no layout params from a container.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view is expected to
   * be the root of fragment_shop, because ViewDataBinding.bind is given that layout id and the
   * result is cast to this type.
   */
  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shop);
  }
}
