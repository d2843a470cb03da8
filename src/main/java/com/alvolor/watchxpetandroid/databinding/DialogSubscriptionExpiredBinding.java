/*
 * Declares typed, non-null handles to the views of the subscription-expired dialog layout, plus
 * static entry points that create or attach that layout. The constructor only stores the views it
 * is handed; DialogSubscriptionExpiredBindingImpl locates them in the tree and passes them in this
 * parameter order. Callers either inflate a new tree from R.layout.dialog_subscription_expired or
 * bind a tree that already exists, then read the public fields.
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

public abstract class DialogSubscriptionExpiredBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomButtonBotGuide;

  @NonNull
  public final Guideline bottomButtonTopGuide;

  @NonNull
  public final Guideline bottonTextBottomGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final KATextView decriptionText;

  @NonNull
  public final Guideline descriptionBottomGuide;

  @NonNull
  public final Guideline descriptionTopGuide;

  @NonNull
  public final Guideline imageBottomGuide;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final Guideline imageTopGuide;

  @NonNull
  public final ImageButton pickAPetButton;

  @NonNull
  public final KATextView pickAPetButtonText;

  /**
   * In DialogSubscriptionExpiredBindingImpl this receives slot 1, the first view listed in its id
   * table.
   */
  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final Guideline subContentLeftGuide;

  @NonNull
  public final Guideline subContentRightGuide;

  @NonNull
  public final ImageButton subscribeButton;

  @NonNull
  public final KATextView subscribeButtonText;

  @NonNull
  public final ImageView subscriptionExpiredPopupDialogBackground;

  @NonNull
  public final ConstraintLayout subscriptionExpiredPopupDialogContentLayout;

  /**
   * In DialogSubscriptionExpiredBindingImpl this receives slot 0, the top view of the layout, and
   * is the view whose tag that class clears.
   */
  @NonNull
  public final ConstraintLayout subscriptionExpiredPopupDialogParentLayout;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final KATextView titleText;

  /**
   * Takes each view already cast and stores it in the matching final field. The argument order is
   * fixed and must line up with the casts in the subclass; many neighbouring parameters share the
   * Guideline type, so a swap would still compile but would attach the wrong guide to a field.
   */
  public DialogSubscriptionExpiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomButtonBotGuide, Guideline bottomButtonTopGuide,
      Guideline bottonTextBottomGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, KATextView decriptionText,
      Guideline descriptionBottomGuide, Guideline descriptionTopGuide, Guideline imageBottomGuide,
      ImageView imageIcon, Guideline imageTopGuide, ImageButton pickAPetButton,
      KATextView pickAPetButtonText, ConstraintLayout popupLayout, Guideline subContentLeftGuide,
      Guideline subContentRightGuide, ImageButton subscribeButton,
      KATextView subscribeButtonText, ImageView subscriptionExpiredPopupDialogBackground,
      ConstraintLayout subscriptionExpiredPopupDialogContentLayout,
      ConstraintLayout subscriptionExpiredPopupDialogParentLayout, Guideline titleBottomGuide,
      KATextView titleText) {
    // _localFieldCount tells the base class how many observable fields to track;
    // DialogSubscriptionExpiredBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonBotGuide = bottomButtonBotGuide;
    this.bottomButtonTopGuide = bottomButtonTopGuide;
    this.bottonTextBottomGuide = bottonTextBottomGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.decriptionText = decriptionText;
    this.descriptionBottomGuide = descriptionBottomGuide;
    this.descriptionTopGuide = descriptionTopGuide;
    this.imageBottomGuide = imageBottomGuide;
    this.imageIcon = imageIcon;
    this.imageTopGuide = imageTopGuide;
    this.pickAPetButton = pickAPetButton;
    this.pickAPetButtonText = pickAPetButtonText;
    this.popupLayout = popupLayout;
    this.subContentLeftGuide = subContentLeftGuide;
    this.subContentRightGuide = subContentRightGuide;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonText = subscribeButtonText;
    this.subscriptionExpiredPopupDialogBackground = subscriptionExpiredPopupDialogBackground;
    this.subscriptionExpiredPopupDialogContentLayout = subscriptionExpiredPopupDialogContentLayout;
    this.subscriptionExpiredPopupDialogParentLayout = subscriptionExpiredPopupDialogParentLayout;
    this.titleBottomGuide = titleBottomGuide;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component and no parent, so the returned tree is detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static DialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_subscription_expired through inflateInternal with a null parent and
   * attachToRoot false, and types the result as this class.
   */
  @Deprecated
  @NonNull
  public static DialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.dialog_subscription_expired, null, false, component);
  }

  /**
   * Lets the caller choose the parent. With attachToRoot true the new tree is added to root; with
   * false, root only supplies layout parameters for it.
   */
  @NonNull
  public static DialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the parent and attach flag unchanged to inflateInternal, together with the given
   * component.
   */
  @Deprecated
  @NonNull
  public static DialogSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.dialog_subscription_expired, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, using the default component.
   */
  public static DialogSubscriptionExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionExpiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can match the view to this layout, then narrows the
    // returned binding to this class.
    return (DialogSubscriptionExpiredBinding)bind(component, view, R.layout.dialog_subscription_expired);
  }
}
