/*
 * Holds typed references to the views of the album selection layout, plus the nested commercial
 * break binding. Its inflate and bind overloads follow the same pattern as the photo album binding
 * but target R.layout.activity_photo_album_selection. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores what it is given, and a
 * layout-specific subclass decides which view fills each final field.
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
 * Abstract, so a concrete subclass maps the inflated views into these fields. Callers only use
 * this type.
 */
public abstract class ActivityPhotoAlbumSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline adsBannerViewFragmentBottomGuideline;

  @NonNull
  public final Guideline adsBannerViewFragmentTopGuideline;

  /**
   * The one list on this screen. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView albumSelectionListRecyclerView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline backButtonBotGuide;

  @NonNull
  public final Guideline backButtonLeftGuide;

  @NonNull
  public final Guideline backButtonTopGuide;

  /**
   * A nested binding; the included layout's views are reached through it, not through fields here.
   */
  @NonNull
  public final ReusableCommercialBreakBinding commercialBreak;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView photoAlbumSelectionBackgroundImageView;

  @NonNull
  public final ConstraintLayout photoAlbumSelectionParentConstraintLayout;

  @NonNull
  public final Guideline selectionListRecyclerViewBotGuide;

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
   * The parameters follow alphabetical field order after the three base-class arguments. A caller
   * must keep that order, because views of the same type, such as the many guidelines, would
   * otherwise swap silently.
   */
  public ActivityPhotoAlbumSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline adsBannerViewFragmentBottomGuideline,
      Guideline adsBannerViewFragmentTopGuideline, RecyclerView albumSelectionListRecyclerView,
      ImageButton backButton, Guideline backButtonBotGuide, Guideline backButtonLeftGuide,
      Guideline backButtonTopGuide, ReusableCommercialBreakBinding commercialBreak, View include,
      ImageView photoAlbumSelectionBackgroundImageView,
      ConstraintLayout photoAlbumSelectionParentConstraintLayout,
      Guideline selectionListRecyclerViewBotGuide, Guideline selectionListRecyclerViewTopGuide,
      KATextView titleTextView, Guideline titleTextViewBotGuide,
      Guideline titleTextViewLeftGuide, Guideline titleTextViewRightGuide,
      Guideline titleTextViewTopGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBannerViewFragmentBottomGuideline = adsBannerViewFragmentBottomGuideline;
    this.adsBannerViewFragmentTopGuideline = adsBannerViewFragmentTopGuideline;
    this.albumSelectionListRecyclerView = albumSelectionListRecyclerView;
    this.backButton = backButton;
    this.backButtonBotGuide = backButtonBotGuide;
    this.backButtonLeftGuide = backButtonLeftGuide;
    this.backButtonTopGuide = backButtonTopGuide;
    this.commercialBreak = commercialBreak;
    this.include = include;
    this.photoAlbumSelectionBackgroundImageView = photoAlbumSelectionBackgroundImageView;
    this.photoAlbumSelectionParentConstraintLayout = photoAlbumSelectionParentConstraintLayout;
    this.selectionListRecyclerViewBotGuide = selectionListRecyclerViewBotGuide;
    this.selectionListRecyclerViewTopGuide = selectionListRecyclerViewTopGuide;
    this.titleTextView = titleTextView;
    this.titleTextViewBotGuide = titleTextViewBotGuide;
    this.titleTextViewLeftGuide = titleTextViewLeftGuide;
    this.titleTextViewRightGuide = titleTextViewRightGuide;
    this.titleTextViewTopGuide = titleTextViewTopGuide;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters for the
   * inflated tree.
   */
  @NonNull
  public static ActivityPhotoAlbumSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds the selection layout.
    return ViewDataBinding.<ActivityPhotoAlbumSelectionBinding>inflateInternal(inflater, R.layout.activity_photo_album_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoAlbumSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, through the null-root overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityPhotoAlbumSelectionBinding>inflateInternal(inflater, R.layout.activity_photo_album_selection, null, false, component);
  }

  /**
   * The view must be the root of an activity_photo_album_selection tree that is already inflated.
   */
  public static ActivityPhotoAlbumSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAlbumSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result. The layout id decides which concrete
    // binding is created.
    return (ActivityPhotoAlbumSelectionBinding)bind(component, view, R.layout.activity_photo_album_selection);
  }
}
