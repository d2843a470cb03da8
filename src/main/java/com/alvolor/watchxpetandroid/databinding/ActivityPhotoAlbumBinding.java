/*
 * Holds typed references to the views of the photo album screen's layout, plus the nested
 * commercial break binding, so callers can reach views without looking them up by id. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_photo_album, and
 * every bind overload ends in ViewDataBinding.bind with the same layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the references
 * it receives, and the concrete subclass decides which view goes into which field. All fields are
 * final, so each reference stays fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract because a layout-specific subclass does the wiring, while callers only hold this type.
 * Every field below is final and marked non-null, so code using the binding may skip null checks.
 */
public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
  /**
   * The ads-banner guideline pair only marks the top and bottom edges of a region. This binding
   * has no field for a banner view itself.
   */
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  @NonNull
  public final ImageButton albumButton;

  @NonNull
  public final Guideline albumButtonRightGuide;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBotGuide;

  @NonNull
  public final Guideline backButtonLeftGuide;

  @NonNull
  public final Guideline backButtonTopGuide;

  /**
   * Typed as plain View, so only View methods are available on these two fields without a cast.
   */
  @NonNull
  public final View coinAnimationView;

  @NonNull
  public final View coinPlaceHolder;

  @NonNull
  public final Guideline coinPlaceHolderBottomGuideline;

  @NonNull
  public final Guideline coinPlaceHolderLeftGuideline;

  @NonNull
  public final Guideline coinPlaceHolderRightGuideline;

  @NonNull
  public final Guideline coinsAnimationCenterGuideline;

  @NonNull
  public final ConstraintLayout coinsAnimationLayout;

  @NonNull
  public final Guideline coinsAnimationLayoutBottomGuideline;

  @NonNull
  public final Guideline coinsAnimationLayoutTopGuideline;

  @NonNull
  public final KATextView coinsAnimationText;

  /**
   * A nested binding rather than a view, so the included layout's own views are reached through
   * it. The subclass also registers it as a contained binding, so its changes can trigger a rebind
   * here.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  /**
   * A plain View that is separate from commercialBreak, even though both come from the same slot
   * table in the subclass.
   */
  @NonNull
  public final View include;

  @NonNull
  public final Guideline pageButtonBotGuide;

  @NonNull
  public final Guideline pageButtonTopGuide;

  @NonNull
  public final ImageButton pageLeftButton;

  @NonNull
  public final ConstraintLayout pageNavigationLayout;

  @NonNull
  public final Guideline pageNavigationLayoutBotGuide;

  @NonNull
  public final Guideline pageNavigationLayoutTopGuide;

  @NonNull
  public final ImageButton pageRightButton;

  @NonNull
  public final KATextView pageText;

  @NonNull
  public final ImageView photoAlbumBackgroundImageView;

  @NonNull
  public final ConstraintLayout photoAlbumParentConstraintLayout;

  @NonNull
  public final RecyclerView photoSelectionListRecyclerView;

  @NonNull
  public final Guideline selectionListRecyclerViewBotGuide;

  @NonNull
  public final Guideline selectionListRecyclerViewLeftGuide;

  @NonNull
  public final Guideline selectionListRecyclerViewRightGuide;

  @NonNull
  public final Guideline selectionListRecyclerViewTopGuide;

  @NonNull
  public final KATextView titleTextView;

  @NonNull
  public final Guideline titleTextViewBotGuide;

  @NonNull
  public final Guideline titleTextViewLeftGuide;

  @NonNull
  public final Guideline titleTextViewRightGuide;

  @NonNull
  public final Guideline titleTextViewTopGuide;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the subclass passes 1, for commercialBreak. The view parameters arrive in alphabetical order,
   * which is also the field order, so a caller must keep that order or views end up in the wrong
   * fields.
   */
  public ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline adsBannerViewFragmentBottomGuideline, Guideline adsBannerViewFragmentTopGuideline,
      ImageButton albumButton, Guideline albumButtonRightGuide, ImageButton backButton,
      Guideline backButtonBotGuide, Guideline backButtonLeftGuide, Guideline backButtonTopGuide,
      View coinAnimationView, View coinPlaceHolder, Guideline coinPlaceHolderBottomGuideline,
      Guideline coinPlaceHolderLeftGuideline, Guideline coinPlaceHolderRightGuideline,
      Guideline coinsAnimationCenterGuideline, ConstraintLayout coinsAnimationLayout,
      Guideline coinsAnimationLayoutBottomGuideline, Guideline coinsAnimationLayoutTopGuideline,
      KATextView coinsAnimationText, ReusableCommercialBreakBinding commercialBreak, View include,
      Guideline pageButtonBotGuide, Guideline pageButtonTopGuide, ImageButton pageLeftButton,
      ConstraintLayout pageNavigationLayout, Guideline pageNavigationLayoutBotGuide,
      Guideline pageNavigationLayoutTopGuide, ImageButton pageRightButton, KATextView pageText,
      ImageView photoAlbumBackgroundImageView, ConstraintLayout photoAlbumParentConstraintLayout,
      RecyclerView photoSelectionListRecyclerView, Guideline selectionListRecyclerViewBotGuide,
      Guideline selectionListRecyclerViewLeftGuide, Guideline selectionListRecyclerViewRightGuide,
      Guideline selectionListRecyclerViewTopGuide, KATextView titleTextView,
      Guideline titleTextViewBotGuide, Guideline titleTextViewLeftGuide,
      Guideline titleTextViewRightGuide, Guideline titleTextViewTopGuide) {
    // The base class gets the component and root first; the root is what getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.albumButton = albumButton;
    this.albumButtonRightGuide = albumButtonRightGuide;
    this.backButton = backButton;
    this.backButtonBotGuide = backButtonBotGuide;
    this.backButtonLeftGuide = backButtonLeftGuide;
    this.backButtonTopGuide = backButtonTopGuide;
    this.coinAnimationView = coinAnimationView;
    this.coinPlaceHolder = coinPlaceHolder;
    this.coinPlaceHolderBottomGuideline = coinPlaceHolderBottomGuideline;
    this.coinPlaceHolderLeftGuideline = coinPlaceHolderLeftGuideline;
    this.coinPlaceHolderRightGuideline = coinPlaceHolderRightGuideline;
    this.coinsAnimationCenterGuideline = coinsAnimationCenterGuideline;
    this.coinsAnimationLayout = coinsAnimationLayout;
    this.coinsAnimationLayoutBottomGuideline = coinsAnimationLayoutBottomGuideline;
    this.coinsAnimationLayoutTopGuideline = coinsAnimationLayoutTopGuideline;
    this.coinsAnimationText = coinsAnimationText;
    this.commercialBreak = commercialBreak;
    this.include = include;
    this.pageButtonBotGuide = pageButtonBotGuide;
    this.pageButtonTopGuide = pageButtonTopGuide;
    this.pageLeftButton = pageLeftButton;
    this.pageNavigationLayout = pageNavigationLayout;
    this.pageNavigationLayoutBotGuide = pageNavigationLayoutBotGuide;
    this.pageNavigationLayoutTopGuide = pageNavigationLayoutTopGuide;
    this.pageRightButton = pageRightButton;
    this.pageText = pageText;
    this.photoAlbumBackgroundImageView = photoAlbumBackgroundImageView;
    this.photoAlbumParentConstraintLayout = photoAlbumParentConstraintLayout;
    this.photoSelectionListRecyclerView = photoSelectionListRecyclerView;
    this.selectionListRecyclerViewBotGuide = selectionListRecyclerViewBotGuide;
    this.selectionListRecyclerViewLeftGuide = selectionListRecyclerViewLeftGuide;
    this.selectionListRecyclerViewRightGuide = selectionListRecyclerViewRightGuide;
    this.selectionListRecyclerViewTopGuide = selectionListRecyclerViewTopGuide;
    this.titleTextView = titleTextView;
    this.titleTextViewBotGuide = titleTextViewBotGuide;
    this.titleTextViewLeftGuide = titleTextViewLeftGuide;
    this.titleTextViewRightGuide = titleTextViewRightGuide;
    this.titleTextViewTopGuide = titleTextViewTopGuide;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false and a non-null root,
   * root only supplies layout parameters. Either way, the default component is used.
   */
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pick the component. The layout id is fixed here, so
   * the result always matches this class.
   */
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so no layout parameters from a parent are applied to the root
   * view.
   */
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a standalone tree, so the caller must place
    // getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityPhotoAlbumBinding>inflateInternal(inflater, R.layout.activity_photo_album, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from activity_photo_album, because the
   * layout id given below ties the binding to that layout.
   */
  public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The layout id chooses
    // which concrete binding the library builds.
    return (ActivityPhotoAlbumBinding)bind(component, view, R.layout.activity_photo_album);
  }
}
