/*
 * Holds typed references to every view of the restore-selection popup layout,
 * R.layout.dialog_restore_select_popup, and offers static ways to inflate that layout or attach to
 * a view already inflated from it. Most fields come in pairs prefixed cloud and device, covering a
 * button with its text, coin and heart icons with their texts, an icon, and level, pet count, time
 * stamp and tip texts; the rest are a header, a description, a background image, a container
 * layout, and many Guidelines that only position these views. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to one that takes it, and
 * those call ViewDataBinding's inflateInternal or bind with the layout id. The abstract
 * constructor stores each view it receives in a final field, so a caller reads the views from the
 * fields once it holds a binding.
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

public abstract class DialogRestoreSelectPopupBinding extends ViewDataBinding {
  /**
   * One of three value guidelines, along with topValueGuideline and middleValueGuideline; like
   * every Guideline it draws nothing and only anchors other views.
   */
  @NonNull
  public final Guideline bottomValueGuideline;

  @NonNull
  public final Guideline buttonsBottomGuideline;

  /**
   * Cloud and device fields share suffixes (Button, ButtonText, CoinIcon, CoinsText, HeartIcon,
   * HeartsText, Icon, LevelText, PetsCountText, TimeStampText, TipText), so code that fills one
   * side can mirror the other by name.
   */
  @NonNull
  public final ImageButton cloudButton;

  /**
   * An ImageButton has no text of its own, so the label for cloudButton lives in this separate
   * text view.
   */
  @NonNull
  public final KATextView cloudButtonText;

  @NonNull
  public final ImageView cloudCoinIcon;

  @NonNull
  public final KATextView cloudCoinsText;

  @NonNull
  public final ImageView cloudHeartIcon;

  @NonNull
  public final KATextView cloudHeartsText;

  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final KATextView cloudLevelText;

  @NonNull
  public final KATextView cloudPetsCountText;

  @NonNull
  public final KATextView cloudTimeStampText;

  /**
   * The cloud time stamp has a left guide while the device one has a right guide,
   * deviceTimeStampTextRightGuide, so the two columns do not mirror each other exactly in their
   * guide fields.
   */
  @NonNull
  public final Guideline cloudTimeStampTextLeftGuide;

  @NonNull
  public final KATextView cloudTipText;

  /**
   * contentBot, contentLeft, contentRight and contentTop are separate guidelines from the
   * restoreDataSelectionContentLeftGuideline and restoreDataSelectionContentRightGuideline pair
   * further down.
   */
  @NonNull
  public final Guideline contentBot;

  @NonNull
  public final Guideline contentLeft;

  @NonNull
  public final Guideline contentRight;

  @NonNull
  public final Guideline contentTop;

  /**
   * Like headerText, this view has its own top, bottom, left and right guideline fields.
   */
  @NonNull
  public final KATextView descriptionText;

  @NonNull
  public final Guideline descriptionTextBottomGuideline;

  @NonNull
  public final Guideline descriptionTextLeftGuideline;

  @NonNull
  public final Guideline descriptionTextRightGuideline;

  @NonNull
  public final Guideline descriptionTextTopGuideline;

  @NonNull
  public final ImageButton deviceButton;

  @NonNull
  public final KATextView deviceButtonText;

  @NonNull
  public final ImageView deviceCoinIcon;

  @NonNull
  public final KATextView deviceCoinsText;

  @NonNull
  public final ImageView deviceHeartIcon;

  @NonNull
  public final KATextView deviceHeartsText;

  @NonNull
  public final ImageView deviceIcon;

  /**
   * Only the device column has an icon top guide field; there is no cloud counterpart among these
   * fields.
   */
  @NonNull
  public final Guideline deviceIconTopGuide;

  @NonNull
  public final KATextView deviceLevelText;

  @NonNull
  public final KATextView devicePetsCountText;

  @NonNull
  public final KATextView deviceTimeStampText;

  @NonNull
  public final Guideline deviceTimeStampTextRightGuide;

  /**
   * Ends in Guideline where nearby fields end in Guide; both suffixes name the same Guideline
   * type.
   */
  @NonNull
  public final Guideline deviceTimeStampTextTopGuideline;

  @NonNull
  public final KATextView deviceTipText;

  @NonNull
  public final Guideline headerBottomGuide;

  @NonNull
  public final Guideline headerLeftGuide;

  @NonNull
  public final Guideline headerRightGuide;

  @NonNull
  public final KATextView headerText;

  @NonNull
  public final Guideline headerTopGuide;

  /**
   * heartBotGuide and heartTopGuide form one pair with no cloud or device prefix, unlike the heart
   * icons and texts.
   */
  @NonNull
  public final Guideline heartBotGuide;

  @NonNull
  public final Guideline heartTopGuide;

  @NonNull
  public final Guideline iconsBottomGuideline;

  @NonNull
  public final Guideline levelTextBotGuideline;

  @NonNull
  public final Guideline middleValueGuideline;

  /**
   * An ImageView, distinct from restoreDataSelectionLayout, which is the ConstraintLayout field.
   */
  @NonNull
  public final ImageView restoreDataSelectionBackground;

  @NonNull
  public final Guideline restoreDataSelectionCenterGuideline;

  @NonNull
  public final Guideline restoreDataSelectionContentLeftGuideline;

  @NonNull
  public final Guideline restoreDataSelectionContentRightGuideline;

  @NonNull
  public final ConstraintLayout restoreDataSelectionLayout;

  @NonNull
  public final Guideline timeStampTextsBottomGuideline;

  @NonNull
  public final Guideline tipTextsBottomGuideline;

  @NonNull
  public final Guideline topValueGuideline;

  /**
   * Takes the 55 view fields as parameters in the same order as the fields, sorted alphabetically
   * by name. The caller must pass views in exactly this order, because many neighbouring
   * parameters share a type, and a swap would still compile but store the wrong view.
   */
  public DialogRestoreSelectPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomValueGuideline, Guideline buttonsBottomGuideline,
      ImageButton cloudButton, KATextView cloudButtonText, ImageView cloudCoinIcon,
      KATextView cloudCoinsText, ImageView cloudHeartIcon, KATextView cloudHeartsText,
      ImageView cloudIcon, KATextView cloudLevelText, KATextView cloudPetsCountText,
      KATextView cloudTimeStampText, Guideline cloudTimeStampTextLeftGuide,
      KATextView cloudTipText, Guideline contentBot, Guideline contentLeft,
      Guideline contentRight, Guideline contentTop, KATextView descriptionText,
      Guideline descriptionTextBottomGuideline, Guideline descriptionTextLeftGuideline,
      Guideline descriptionTextRightGuideline, Guideline descriptionTextTopGuideline,
      ImageButton deviceButton, KATextView deviceButtonText, ImageView deviceCoinIcon,
      KATextView deviceCoinsText, ImageView deviceHeartIcon, KATextView deviceHeartsText,
      ImageView deviceIcon, Guideline deviceIconTopGuide, KATextView deviceLevelText,
      KATextView devicePetsCountText, KATextView deviceTimeStampText,
      Guideline deviceTimeStampTextRightGuide, Guideline deviceTimeStampTextTopGuideline,
      KATextView deviceTipText, Guideline headerBottomGuide, Guideline headerLeftGuide,
      Guideline headerRightGuide, KATextView headerText, Guideline headerTopGuide,
      Guideline heartBotGuide, Guideline heartTopGuide, Guideline iconsBottomGuideline,
      Guideline levelTextBotGuideline, Guideline middleValueGuideline,
      ImageView restoreDataSelectionBackground,
      Guideline restoreDataSelectionCenterGuideline,
      Guideline restoreDataSelectionContentLeftGuideline,
      Guideline restoreDataSelectionContentRightGuideline,
      ConstraintLayout restoreDataSelectionLayout, Guideline timeStampTextsBottomGuideline,
      Guideline tipTextsBottomGuideline, Guideline topValueGuideline) {
    // _localFieldCount goes to ViewDataBinding unchanged; this class keeps no copy of it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, and the @NonNull marks hold only if the caller
    // passes a non-null view for every parameter.
    this.bottomValueGuideline = bottomValueGuideline;
    this.buttonsBottomGuideline = buttonsBottomGuideline;
    this.cloudButton = cloudButton;
    this.cloudButtonText = cloudButtonText;
    this.cloudCoinIcon = cloudCoinIcon;
    this.cloudCoinsText = cloudCoinsText;
    this.cloudHeartIcon = cloudHeartIcon;
    this.cloudHeartsText = cloudHeartsText;
    this.cloudIcon = cloudIcon;
    this.cloudLevelText = cloudLevelText;
    this.cloudPetsCountText = cloudPetsCountText;
    this.cloudTimeStampText = cloudTimeStampText;
    this.cloudTimeStampTextLeftGuide = cloudTimeStampTextLeftGuide;
    this.cloudTipText = cloudTipText;
    this.contentBot = contentBot;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.contentTop = contentTop;
    this.descriptionText = descriptionText;
    this.descriptionTextBottomGuideline = descriptionTextBottomGuideline;
    this.descriptionTextLeftGuideline = descriptionTextLeftGuideline;
    this.descriptionTextRightGuideline = descriptionTextRightGuideline;
    this.descriptionTextTopGuideline = descriptionTextTopGuideline;
    this.deviceButton = deviceButton;
    this.deviceButtonText = deviceButtonText;
    this.deviceCoinIcon = deviceCoinIcon;
    this.deviceCoinsText = deviceCoinsText;
    this.deviceHeartIcon = deviceHeartIcon;
    this.deviceHeartsText = deviceHeartsText;
    this.deviceIcon = deviceIcon;
    this.deviceIconTopGuide = deviceIconTopGuide;
    this.deviceLevelText = deviceLevelText;
    this.devicePetsCountText = devicePetsCountText;
    this.deviceTimeStampText = deviceTimeStampText;
    this.deviceTimeStampTextRightGuide = deviceTimeStampTextRightGuide;
    this.deviceTimeStampTextTopGuideline = deviceTimeStampTextTopGuideline;
    this.deviceTipText = deviceTipText;
    this.headerBottomGuide = headerBottomGuide;
    this.headerLeftGuide = headerLeftGuide;
    this.headerRightGuide = headerRightGuide;
    this.headerText = headerText;
    this.headerTopGuide = headerTopGuide;
    this.heartBotGuide = heartBotGuide;
    this.heartTopGuide = heartTopGuide;
    this.iconsBottomGuideline = iconsBottomGuideline;
    this.levelTextBotGuideline = levelTextBotGuideline;
    this.middleValueGuideline = middleValueGuideline;
    this.restoreDataSelectionBackground = restoreDataSelectionBackground;
    this.restoreDataSelectionCenterGuideline = restoreDataSelectionCenterGuideline;
    this.restoreDataSelectionContentLeftGuideline = restoreDataSelectionContentLeftGuideline;
    this.restoreDataSelectionContentRightGuideline = restoreDataSelectionContentRightGuideline;
    this.restoreDataSelectionLayout = restoreDataSelectionLayout;
    this.timeStampTextsBottomGuideline = timeStampTextsBottomGuideline;
    this.tipTextsBottomGuideline = tipTextsBottomGuideline;
    this.topValueGuideline = topValueGuideline;
  }

  @NonNull
  public static DialogRestoreSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // dialog or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRestoreSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestoreSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or in the two-argument form below, and both pass the
    // same layout id.
    return ViewDataBinding.<DialogRestoreSelectPopupBinding>inflateInternal(inflater, R.layout.dialog_restore_select_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRestoreSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogRestoreSelectPopupBinding>inflateInternal(inflater, R.layout.dialog_restore_select_popup, null, false, component);
  }

  public static DialogRestoreSelectPopupBinding bind(@NonNull View view) {
    // The view must come from R.layout.dialog_restore_select_popup, because that id is what the
    // call passes to ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestoreSelectPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast, and takes the component before
    // the view.
    return (DialogRestoreSelectPopupBinding)bind(component, view, R.layout.dialog_restore_select_popup);
  }
}
