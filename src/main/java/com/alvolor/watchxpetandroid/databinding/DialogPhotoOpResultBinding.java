/*
 * Gives typed access to the views of the dialog_photo_op_result layout: the photo image and its
 * frame, the tape image, the share, bonus, album and back-button parts, and the guidelines that
 * place them. inflate builds the tree from that layout and bind wraps a tree that already exists.
 * Both go through ViewDataBinding, which constructs the concrete subclass and supplies each view
 * to the constructor, where it is held in a public final field for callers to use directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract, so instances come only from a subclass that maps the layout's views and passes them
 * in. The fields are final, so swapping a view means creating a new binding.
 */
public abstract class DialogPhotoOpResultBinding extends ViewDataBinding {
  @NonNull
  public final KATextView albumText;

  @NonNull
  public final Guideline albumTextGuidelineBot;

  @NonNull
  public final Guideline albumTextGuidelineTop;

  @NonNull
  public final Guideline backButtonGuidelineBot;

  @NonNull
  public final Guideline backButtonGuidelineTop;

  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final ConstraintLayout backButtonLayout;

  @NonNull
  public final KATextView backButtonText;

  @NonNull
  public final ConstraintLayout bonusLayout;

  /**
   * Named layout, but as in DialogPhotoOpBinding it is a field separate from the root returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline photoFrameGuidelineBot;

  @NonNull
  public final Guideline photoFrameGuidelineTop;

  @NonNull
  public final ImageView photoFrameImage;

  @NonNull
  public final Guideline photoGuidelineBot;

  @NonNull
  public final Guideline photoGuidelineLeft;

  @NonNull
  public final Guideline photoGuidelineRight;

  @NonNull
  public final Guideline photoGuidelineTop;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final Guideline shareBonusGuidelineBot;

  @NonNull
  public final Guideline shareBonusGuidelineLeft;

  @NonNull
  public final Guideline shareBonusGuidelineRight;

  @NonNull
  public final Guideline shareBonusGuidelineTop;

  @NonNull
  public final KATextView shareBonusText;

  /**
   * An ImageView, not a Button, so any click behaviour has to be attached through a listener.
   */
  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Guideline shareButtonGuidelineBot;

  @NonNull
  public final Guideline shareButtonGuidelineTop;

  @NonNull
  public final KATextView shareButtonText;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Only top, bottom and right tape guidelines exist, so the tape image's left edge is placed by
   * something other than a guideline.
   */
  @NonNull
  public final Guideline tapeGuidelineBot;

  @NonNull
  public final Guideline tapeGuidelineRight;

  @NonNull
  public final Guideline tapeGuidelineTop;

  @NonNull
  public final ImageView tapeView;

  /**
   * Parameters follow alphabetical order of field name. A subclass must keep that order, because
   * swapping two Guideline or KATextView arguments still compiles but stores the wrong views.
   */
  public DialogPhotoOpResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KATextView albumText, Guideline albumTextGuidelineBot, Guideline albumTextGuidelineTop,
      Guideline backButtonGuidelineBot, Guideline backButtonGuidelineTop,
      ImageView backButtonImage, ConstraintLayout backButtonLayout, KATextView backButtonText,
      ConstraintLayout bonusLayout, ConstraintLayout layout, Guideline photoFrameGuidelineBot,
      Guideline photoFrameGuidelineTop, ImageView photoFrameImage, Guideline photoGuidelineBot,
      Guideline photoGuidelineLeft, Guideline photoGuidelineRight, Guideline photoGuidelineTop,
      ImageView photoImage, ConstraintLayout photoLayout, Guideline shareBonusGuidelineBot,
      Guideline shareBonusGuidelineLeft, Guideline shareBonusGuidelineRight,
      Guideline shareBonusGuidelineTop, KATextView shareBonusText, ImageView shareButton,
      Guideline shareButtonGuidelineBot, Guideline shareButtonGuidelineTop,
      KATextView shareButtonText, ConstraintLayout shareLayout, Guideline tapeGuidelineBot,
      Guideline tapeGuidelineRight, Guideline tapeGuidelineTop, ImageView tapeView) {
    // Must come first. It passes the root and the local field count to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumText = albumText;
    this.albumTextGuidelineBot = albumTextGuidelineBot;
    this.albumTextGuidelineTop = albumTextGuidelineTop;
    this.backButtonGuidelineBot = backButtonGuidelineBot;
    this.backButtonGuidelineTop = backButtonGuidelineTop;
    this.backButtonImage = backButtonImage;
    this.backButtonLayout = backButtonLayout;
    this.backButtonText = backButtonText;
    this.bonusLayout = bonusLayout;
    this.layout = layout;
    this.photoFrameGuidelineBot = photoFrameGuidelineBot;
    this.photoFrameGuidelineTop = photoFrameGuidelineTop;
    this.photoFrameImage = photoFrameImage;
    this.photoGuidelineBot = photoGuidelineBot;
    this.photoGuidelineLeft = photoGuidelineLeft;
    this.photoGuidelineRight = photoGuidelineRight;
    this.photoGuidelineTop = photoGuidelineTop;
    this.photoImage = photoImage;
    this.photoLayout = photoLayout;
    this.shareBonusGuidelineBot = shareBonusGuidelineBot;
    this.shareBonusGuidelineLeft = shareBonusGuidelineLeft;
    this.shareBonusGuidelineRight = shareBonusGuidelineRight;
    this.shareBonusGuidelineTop = shareBonusGuidelineTop;
    this.shareBonusText = shareBonusText;
    this.shareButton = shareButton;
    this.shareButtonGuidelineBot = shareButtonGuidelineBot;
    this.shareButtonGuidelineTop = shareButtonGuidelineTop;
    this.shareButtonText = shareButtonText;
    this.shareLayout = shareLayout;
    this.tapeGuidelineBot = tapeGuidelineBot;
    this.tapeGuidelineRight = tapeGuidelineRight;
    this.tapeGuidelineTop = tapeGuidelineTop;
    this.tapeView = tapeView;
  }

  @NonNull
  public static DialogPhotoOpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoOpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.dialog_photo_op_result. When attachToParent is true the root is added to
    // parent; otherwise parent only supplies layout params.
    return ViewDataBinding.<DialogPhotoOpResultBinding>inflateInternal(inflater, R.layout.dialog_photo_op_result, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPhotoOpResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not applied until the
    // caller adds it somewhere with params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoOpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoOpResultBinding>inflateInternal(inflater, R.layout.dialog_photo_op_result, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from dialog_photo_op_result.
   */
  public static DialogPhotoOpResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoOpResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the inherited helper returns to this type.
    return (DialogPhotoOpResultBinding)bind(component, view, R.layout.dialog_photo_op_result);
  }
}
