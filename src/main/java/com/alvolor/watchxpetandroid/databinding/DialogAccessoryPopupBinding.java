/*
 * Exposes each id-bearing view of the dialog_accessory_popup layout as a public final field: a
 * title, an image and a text view, a close image, yes and no image buttons each paired with its
 * own text view and layout, and many Guideline views. The static inflate overloads inflate that
 * layout, and the bind overloads wrap a view that has already been inflated. Both routes go
 * through the ViewDataBinding base class, which creates the implementing subclass and passes it
 * the views it found. The fields are final, so callers read views from them directly rather than
 * looking them up by id.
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

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Abstract so that the base class can build an implementing subclass; instances come from inflate
 * or bind, not from direct construction.
 */
public abstract class DialogAccessoryPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accPopupImage;

  @NonNull
  public final Guideline accPopupImageBottom;

  @NonNull
  public final Guideline accPopupImageTop;

  @NonNull
  public final ConstraintLayout accPopupLayout;

  @NonNull
  public final KATextView accPopupText;

  @NonNull
  public final Guideline accPopupTextBottom;

  @NonNull
  public final Guideline accPopupTextTop;

  @NonNull
  public final KATextView accPopupTitle;

  @NonNull
  public final ImageView accessoryPopupDialogBackground;

  @NonNull
  public final ConstraintLayout accessoryPopupDialogContentLayout;

  @NonNull
  public final ConstraintLayout accessoryPopupDialogParentLayout;

  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline closeButtonBottomGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageButton noButton;

  @NonNull
  public final Guideline noButtonBotGuide;

  @NonNull
  public final ConstraintLayout noButtonLayout;

  @NonNull
  public final KATextView noButtonText;

  @NonNull
  public final Guideline noButtonTextBottom;

  @NonNull
  public final Guideline noButtonTextLeft;

  @NonNull
  public final Guideline noButtonTextRight;

  @NonNull
  public final Guideline noButtonTextTop;

  @NonNull
  public final Guideline noButtonTopGuide;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final Guideline yesButtonBottomGuide;

  @NonNull
  public final ConstraintLayout yesButtonLayout;

  @NonNull
  public final KATextView yesButtonText;

  @NonNull
  public final Guideline yesButtonTextBottom;

  @NonNull
  public final Guideline yesButtonTextLeft;

  @NonNull
  public final Guideline yesButtonTextRight;

  @NonNull
  public final Guideline yesButtonTextTop;

  /**
   * Parameters follow the order in which the fields are declared, and a subclass fills them by
   * position. Several neighbouring parameters share a type, such as the runs of Guideline values.
   * Swapping two of them would still compile but would bind the wrong view to a field.
   */
  public DialogAccessoryPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accPopupImage, Guideline accPopupImageBottom, Guideline accPopupImageTop,
      ConstraintLayout accPopupLayout, KATextView accPopupText, Guideline accPopupTextBottom,
      Guideline accPopupTextTop, KATextView accPopupTitle, ImageView accessoryPopupDialogBackground,
      ConstraintLayout accessoryPopupDialogContentLayout,
      ConstraintLayout accessoryPopupDialogParentLayout, Guideline backgroundTopGuide,
      ImageView closeButton, Guideline closeButtonBottomGuide, Guideline contentBottomGuide,
      Guideline contentLeftGuide, Guideline contentRightGuide, Guideline contentTopGuide,
      ImageButton noButton, Guideline noButtonBotGuide, ConstraintLayout noButtonLayout,
      KATextView noButtonText, Guideline noButtonTextBottom, Guideline noButtonTextLeft,
      Guideline noButtonTextRight, Guideline noButtonTextTop, Guideline noButtonTopGuide,
      Guideline titleBottomGuide, ImageButton yesButton, Guideline yesButtonBottomGuide,
      ConstraintLayout yesButtonLayout, KATextView yesButtonText, Guideline yesButtonTextBottom,
      Guideline yesButtonTextLeft, Guideline yesButtonTextRight, Guideline yesButtonTextTop) {
    // _localFieldCount is the number of observable local fields the base class should track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accPopupImage = accPopupImage;
    this.accPopupImageBottom = accPopupImageBottom;
    this.accPopupImageTop = accPopupImageTop;
    this.accPopupLayout = accPopupLayout;
    this.accPopupText = accPopupText;
    this.accPopupTextBottom = accPopupTextBottom;
    this.accPopupTextTop = accPopupTextTop;
    this.accPopupTitle = accPopupTitle;
    this.accessoryPopupDialogBackground = accessoryPopupDialogBackground;
    this.accessoryPopupDialogContentLayout = accessoryPopupDialogContentLayout;
    this.accessoryPopupDialogParentLayout = accessoryPopupDialogParentLayout;
    this.backgroundTopGuide = backgroundTopGuide;
    this.closeButton = closeButton;
    this.closeButtonBottomGuide = closeButtonBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.noButton = noButton;
    this.noButtonBotGuide = noButtonBotGuide;
    this.noButtonLayout = noButtonLayout;
    this.noButtonText = noButtonText;
    this.noButtonTextBottom = noButtonTextBottom;
    this.noButtonTextLeft = noButtonTextLeft;
    this.noButtonTextRight = noButtonTextRight;
    this.noButtonTextTop = noButtonTextTop;
    this.noButtonTopGuide = noButtonTopGuide;
    this.titleBottomGuide = titleBottomGuide;
    this.yesButton = yesButton;
    this.yesButtonBottomGuide = yesButtonBottomGuide;
    this.yesButtonLayout = yesButtonLayout;
    this.yesButtonText = yesButtonText;
    this.yesButtonTextBottom = yesButtonTextBottom;
    this.yesButtonTextLeft = yesButtonTextLeft;
    this.yesButtonTextRight = yesButtonTextRight;
    this.yesButtonTextTop = yesButtonTextTop;
  }

  /**
   * Uses the process-wide default binding component, so callers that have no custom component can
   * use this overload.
   */
  @NonNull
  public static DialogAccessoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent (null, false), so the returned root is detached and no parent layout
   * params are applied to it. The caller must add the root view to a window or container itself.
   */
  @Deprecated
  @NonNull
  public static DialogAccessoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.dialog_accessory_popup and returns the binding created for
    // it, typed to this class.
    return ViewDataBinding.<DialogAccessoryPopupBinding>inflateInternal(inflater, R.layout.dialog_accessory_popup, null, false, _bindingComponent);
  }

  /**
   * Passing a parent with attachToRoot true adds the inflated root to that parent. Passing false
   * still lets the parent supply layout params.
   */
  @NonNull
  public static DialogAccessoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccessoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Same path as the parentless overload, but with the caller's parent and attach choice.
    return ViewDataBinding.<DialogAccessoryPopupBinding>inflateInternal(inflater, R.layout.dialog_accessory_popup, root, attachToRoot, _bindingComponent);
  }

  /**
   * For a view tree that was already inflated from this layout, such as a dialog's content view.
   */
  public static DialogAccessoryPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccessoryPopupBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view really is the root of dialog_accessory_popup; the layout id is
    // passed so the base class can check the view against it.
    return (DialogAccessoryPopupBinding)bind(_bindingComponent, view, R.layout.dialog_accessory_popup);
  }
}
