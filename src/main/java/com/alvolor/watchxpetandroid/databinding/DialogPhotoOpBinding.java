/*
 * Gives typed access to the views of the dialog_photo_op layout through the data binding library.
 * The static inflate overloads build the view tree from that layout, and the bind overloads wrap a
 * tree that already exists. Both paths end in ViewDataBinding, which creates the concrete subclass
 * and passes each view to the constructor, where it is stored in a public final field. Callers
 * then reach the snap button, the texts, the camera images, the flash view and the guidelines
 * through these fields instead of looking views up by id.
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
 * Abstract, so instances come from DialogPhotoOpBindingImpl, which fills each field from the view
 * slot it mapped. The fields are final, so each keeps the view it was given at construction for
 * the life of the binding.
 */
public abstract class DialogPhotoOpBinding extends ViewDataBinding {
  @NonNull
  public final Guideline cameraGuidelineBot;

  @NonNull
  public final Guideline cameraGuidelineTop;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final Guideline cameraIconGuidelineBot;

  @NonNull
  public final Guideline cameraIconGuidelineTop;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final ImageView cameraPetView;

  @NonNull
  public final Guideline cameraPetViewGuidelineBot;

  @NonNull
  public final Guideline cameraPetViewGuidelineLeft;

  @NonNull
  public final Guideline cameraPetViewGuidelineRight;

  @NonNull
  public final Guideline cameraPetViewGuidelineTop;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final Guideline cameraViewGuidelineBot;

  @NonNull
  public final Guideline cameraViewGuidelineLeft;

  @NonNull
  public final Guideline cameraViewGuidelineRight;

  @NonNull
  public final Guideline cameraViewGuidelineTop;

  @NonNull
  public final KATextView cuteText;

  @NonNull
  public final Guideline cuteTextGuidelineBot;

  @NonNull
  public final Guideline cuteTextGuidelineTop;

  /**
   * Typed as a plain View, so only View members such as visibility, alpha and background are
   * reachable without a cast.
   */
  @NonNull
  public final View flashView;

  /**
   * This is not the root view: the Impl takes it from slot 1, while the root ConstraintLayout in
   * slot 0 is kept privately there, so use getRoot() for the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline noThanksButtonGuidelineBot;

  @NonNull
  public final Guideline noThanksButtonGuidelineTop;

  @NonNull
  public final KATextView noThanksTextView;

  @NonNull
  public final Guideline quickGuidelineBot;

  @NonNull
  public final Guideline quickGuidelineTop;

  @NonNull
  public final KATextView quickText;

  @NonNull
  public final ConstraintLayout snapButton;

  @NonNull
  public final Guideline snapButtonGuidelineBot;

  @NonNull
  public final Guideline snapButtonGuidelineTop;

  @NonNull
  public final ImageView snapButtonImage;

  @NonNull
  public final KATextView snapTextView;

  /**
   * Views are taken in alphabetical order of field name, not in layout order. Most parameters
   * share the Guideline type, so passing two of them in swapped positions still compiles but wires
   * the wrong view to each field.
   */
  public DialogPhotoOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline cameraGuidelineBot, Guideline cameraGuidelineTop, ImageView cameraIcon,
      Guideline cameraIconGuidelineBot, Guideline cameraIconGuidelineTop, ImageView cameraImage,
      ConstraintLayout cameraLayout, ImageView cameraPetView, Guideline cameraPetViewGuidelineBot,
      Guideline cameraPetViewGuidelineLeft, Guideline cameraPetViewGuidelineRight,
      Guideline cameraPetViewGuidelineTop, ImageView cameraView,
      Guideline cameraViewGuidelineBot, Guideline cameraViewGuidelineLeft,
      Guideline cameraViewGuidelineRight, Guideline cameraViewGuidelineTop, KATextView cuteText,
      Guideline cuteTextGuidelineBot, Guideline cuteTextGuidelineTop, View flashView,
      ConstraintLayout layout, Guideline noThanksButtonGuidelineBot,
      Guideline noThanksButtonGuidelineTop, KATextView noThanksTextView,
      Guideline quickGuidelineBot, Guideline quickGuidelineTop, KATextView quickText,
      ConstraintLayout snapButton, Guideline snapButtonGuidelineBot,
      Guideline snapButtonGuidelineTop, ImageView snapButtonImage, KATextView snapTextView) {
    // Java requires the superclass call first. The Impl passes 0 as the local field count because
    // this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraGuidelineBot = cameraGuidelineBot;
    this.cameraGuidelineTop = cameraGuidelineTop;
    this.cameraIcon = cameraIcon;
    this.cameraIconGuidelineBot = cameraIconGuidelineBot;
    this.cameraIconGuidelineTop = cameraIconGuidelineTop;
    this.cameraImage = cameraImage;
    this.cameraLayout = cameraLayout;
    this.cameraPetView = cameraPetView;
    this.cameraPetViewGuidelineBot = cameraPetViewGuidelineBot;
    this.cameraPetViewGuidelineLeft = cameraPetViewGuidelineLeft;
    this.cameraPetViewGuidelineRight = cameraPetViewGuidelineRight;
    this.cameraPetViewGuidelineTop = cameraPetViewGuidelineTop;
    this.cameraView = cameraView;
    this.cameraViewGuidelineBot = cameraViewGuidelineBot;
    this.cameraViewGuidelineLeft = cameraViewGuidelineLeft;
    this.cameraViewGuidelineRight = cameraViewGuidelineRight;
    this.cameraViewGuidelineTop = cameraViewGuidelineTop;
    this.cuteText = cuteText;
    this.cuteTextGuidelineBot = cuteTextGuidelineBot;
    this.cuteTextGuidelineTop = cuteTextGuidelineTop;
    this.flashView = flashView;
    this.layout = layout;
    this.noThanksButtonGuidelineBot = noThanksButtonGuidelineBot;
    this.noThanksButtonGuidelineTop = noThanksButtonGuidelineTop;
    this.noThanksTextView = noThanksTextView;
    this.quickGuidelineBot = quickGuidelineBot;
    this.quickGuidelineTop = quickGuidelineTop;
    this.quickText = quickText;
    this.snapButton = snapButton;
    this.snapButtonGuidelineBot = snapButtonGuidelineBot;
    this.snapButtonGuidelineTop = snapButtonGuidelineTop;
    this.snapButtonImage = snapButtonImage;
    this.snapTextView = snapTextView;
  }

  @NonNull
  public static DialogPhotoOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component set through DataBindingUtil, which is null unless
    // one has been installed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_photo_op. When attachToParent is true the root is
    // added to parent; when false, LayoutInflater uses parent only to build the root's layout
    // params and leaves it detached.
    return ViewDataBinding.<DialogPhotoOpBinding>inflateInternal(inflater, R.layout.dialog_photo_op, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPhotoOpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout attributes, so set layout
    // params when the view is added, for example as dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPhotoOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoOpBinding>inflateInternal(inflater, R.layout.dialog_photo_op, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree already inflated from dialog_photo_op.
   */
  public static DialogPhotoOpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoOpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind helper returns the general ViewDataBinding
    // type.
    return (DialogPhotoOpBinding)bind(component, view, R.layout.dialog_photo_op);
  }
}
