/*
 * Holds typed references to the views of the dialog_egg_popup_love layout, so dialog code reaches
 * them through fields. There are two ways to get an instance: inflate the layout with one of the
 * inflate overloads, or call bind on a view that is already inflated. Each non-deprecated overload
 * adds DataBindingUtil's default component and forwards to its deprecated sibling. That sibling
 * calls into ViewDataBinding to do the work. The fields are assigned only in the constructor, in
 * the order they are declared, and the concrete subclass decides which view goes into each one.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * ViewDataBinding owns the root view and the rebind machinery. This level adds only the view
 * fields and the factory methods, and DialogEggPopupLoveBindingImpl maps layout ids onto the
 * fields.
 */
public abstract class DialogEggPopupLoveBinding extends ViewDataBinding {
  /**
   * Guideline fields like this one are ConstraintLayout helpers that other views are constrained
   * to. They draw nothing, so moving one moves the views attached to it. The non-null annotation
   * holds only while the layout contains each id, because the subclass passes whatever its id
   * lookup found.
   */
  @NonNull
  public final Guideline backgroundBotGuide;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final Guideline contentBotGuideline;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final ConstraintLayout eggFooterLayout;

  @NonNull
  public final Guideline eggFooterLayoutBot;

  @NonNull
  public final Guideline eggImageRight;

  @NonNull
  public final ImageView eggImageView;

  /**
   * An inner layout, separate from eggPopupDialogParentLayout. The subclass fills it from the slot
   * it maps to R.id.eggPopupDialogLayout.
   */
  @NonNull
  public final ConstraintLayout eggPopupDialogLayout;

  /**
   * Filled by the subclass from slot 0 of its bindings array, which is the layout's root. The
   * subclass clears this view's tag after construction.
   */
  @NonNull
  public final ConstraintLayout eggPopupDialogParentLayout;

  /**
   * This binding never sets the bar's range or value, so the code that shows progress must set
   * them directly.
   */
  @NonNull
  public final ProgressBar eggProgressBar;

  @NonNull
  public final Guideline eggProgressBarBot;

  @NonNull
  public final Guideline eggProgressBarLeft;

  @NonNull
  public final Guideline eggProgressBarRight;

  /**
   * Typed as KATextView. If the layout puts a different view type under this id, the subclass's
   * cast fails with a ClassCastException when the binding is built.
   */
  @NonNull
  public final KATextView eggProgressBarText;

  @NonNull
  public final ConstraintLayout eggProgressBarTextLayout;

  @NonNull
  public final Guideline eggProgressBarTextLeft;

  @NonNull
  public final Guideline eggProgressBarTextRight;

  @NonNull
  public final Guideline eggProgressBarTop;

  @NonNull
  public final ConstraintLayout eggProgressLayout;

  @NonNull
  public final Guideline eggProgressLayoutBot;

  @NonNull
  public final Guideline eggProgressLayoutTop;

  /**
   * No click listener is wired here or on subscribeButton; the code that uses the binding must
   * attach them.
   */
  @NonNull
  public final Button greenButton;

  @NonNull
  public final KATextView greenButtonInstantHatchText;

  @NonNull
  public final KATextView greenButtonText;

  @NonNull
  public final Guideline greenButtonTextBot;

  @NonNull
  public final ConstraintLayout greenButtonTextLayout;

  @NonNull
  public final Guideline greenButtonTextRight;

  @NonNull
  public final Guideline greenButtonTextTop;

  @NonNull
  public final Guideline greenButtonTop;

  @NonNull
  public final ImageView greenButtonWatchAdImage;

  @NonNull
  public final Guideline greenButtonWatchAdLeft;

  @NonNull
  public final Guideline greenButtonWatchAdRight;

  @NonNull
  public final KATextView hatchText;

  @NonNull
  public final Guideline hatchTextTop;

  @NonNull
  public final Guideline loveLayoutTop;

  @NonNull
  public final ConstraintLayout needLayout;

  @NonNull
  public final Guideline needLayoutBot;

  @NonNull
  public final Guideline needLayoutTop;

  @NonNull
  public final KATextView needText;

  @NonNull
  public final Guideline needTextBot;

  @NonNull
  public final KATextView petHatchText;

  @NonNull
  public final Guideline petHatchTextBot;

  @NonNull
  public final Guideline petHatchTextLeft;

  @NonNull
  public final Guideline petHatchTextRight;

  @NonNull
  public final ImageView petImageIcon;

  @NonNull
  public final Guideline petImageIconBot;

  @NonNull
  public final ConstraintLayout popupContentLayout;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final Guideline subscribeButtonBot;

  @NonNull
  public final ConstraintLayout subscribeButtonLayout;

  @NonNull
  public final Guideline subscribeButtonLeft;

  @NonNull
  public final Guideline subscribeButtonRight;

  @NonNull
  public final Guideline subscribeButtonTextBot;

  @NonNull
  public final ConstraintLayout subscribeButtonTextLayout;

  @NonNull
  public final Guideline subscribeButtonTextLeft;

  @NonNull
  public final Guideline subscribeButtonTextRight;

  @NonNull
  public final Guideline subscribeButtonTextTop;

  @NonNull
  public final Guideline subscribeButtonTop;

  @NonNull
  public final KATextView subscribeInstantHatch;

  @NonNull
  public final KATextView subscribeText;

  /**
   * Parameters follow the field order, not the layout order, so each view must go to its matching
   * position. Many neighbouring parameters share the Guideline type, so swapping two of them still
   * compiles but misplaces the references.
   */
  public DialogEggPopupLoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundBotGuide, ImageView backgroundImage, Guideline backgroundTopGuide,
      Guideline contentBotGuideline, Guideline contentLeftGuideline,
      Guideline contentRightGuideline, Guideline contentTopGuideline,
      ConstraintLayout eggFooterLayout, Guideline eggFooterLayoutBot, Guideline eggImageRight,
      ImageView eggImageView, ConstraintLayout eggPopupDialogLayout,
      ConstraintLayout eggPopupDialogParentLayout, ProgressBar eggProgressBar,
      Guideline eggProgressBarBot, Guideline eggProgressBarLeft, Guideline eggProgressBarRight,
      KATextView eggProgressBarText, ConstraintLayout eggProgressBarTextLayout,
      Guideline eggProgressBarTextLeft, Guideline eggProgressBarTextRight,
      Guideline eggProgressBarTop, ConstraintLayout eggProgressLayout,
      Guideline eggProgressLayoutBot, Guideline eggProgressLayoutTop, Button greenButton,
      KATextView greenButtonInstantHatchText, KATextView greenButtonText,
      Guideline greenButtonTextBot, ConstraintLayout greenButtonTextLayout,
      Guideline greenButtonTextRight, Guideline greenButtonTextTop, Guideline greenButtonTop,
      ImageView greenButtonWatchAdImage, Guideline greenButtonWatchAdLeft,
      Guideline greenButtonWatchAdRight, KATextView hatchText, Guideline hatchTextTop,
      Guideline loveLayoutTop, ConstraintLayout needLayout, Guideline needLayoutBot,
      Guideline needLayoutTop, KATextView needText, Guideline needTextBot, KATextView petHatchText,
      Guideline petHatchTextBot, Guideline petHatchTextLeft, Guideline petHatchTextRight,
      ImageView petImageIcon, Guideline petImageIconBot, ConstraintLayout popupContentLayout,
      Button subscribeButton, Guideline subscribeButtonBot, ConstraintLayout subscribeButtonLayout,
      Guideline subscribeButtonLeft, Guideline subscribeButtonRight,
      Guideline subscribeButtonTextBot, ConstraintLayout subscribeButtonTextLayout,
      Guideline subscribeButtonTextLeft, Guideline subscribeButtonTextRight,
      Guideline subscribeButtonTextTop, Guideline subscribeButtonTop,
      KATextView subscribeInstantHatch, KATextView subscribeText) {
    // Passes the component, the root view and the count of observable local fields to
    // ViewDataBinding before any field is set. The subclass passes 0 because this layout observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBotGuide = backgroundBotGuide;
    this.backgroundImage = backgroundImage;
    this.backgroundTopGuide = backgroundTopGuide;
    this.contentBotGuideline = contentBotGuideline;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.eggFooterLayout = eggFooterLayout;
    this.eggFooterLayoutBot = eggFooterLayoutBot;
    this.eggImageRight = eggImageRight;
    this.eggImageView = eggImageView;
    this.eggPopupDialogLayout = eggPopupDialogLayout;
    this.eggPopupDialogParentLayout = eggPopupDialogParentLayout;
    this.eggProgressBar = eggProgressBar;
    this.eggProgressBarBot = eggProgressBarBot;
    this.eggProgressBarLeft = eggProgressBarLeft;
    this.eggProgressBarRight = eggProgressBarRight;
    this.eggProgressBarText = eggProgressBarText;
    this.eggProgressBarTextLayout = eggProgressBarTextLayout;
    this.eggProgressBarTextLeft = eggProgressBarTextLeft;
    this.eggProgressBarTextRight = eggProgressBarTextRight;
    this.eggProgressBarTop = eggProgressBarTop;
    this.eggProgressLayout = eggProgressLayout;
    this.eggProgressLayoutBot = eggProgressLayoutBot;
    this.eggProgressLayoutTop = eggProgressLayoutTop;
    this.greenButton = greenButton;
    this.greenButtonInstantHatchText = greenButtonInstantHatchText;
    this.greenButtonText = greenButtonText;
    this.greenButtonTextBot = greenButtonTextBot;
    this.greenButtonTextLayout = greenButtonTextLayout;
    this.greenButtonTextRight = greenButtonTextRight;
    this.greenButtonTextTop = greenButtonTextTop;
    this.greenButtonTop = greenButtonTop;
    this.greenButtonWatchAdImage = greenButtonWatchAdImage;
    this.greenButtonWatchAdLeft = greenButtonWatchAdLeft;
    this.greenButtonWatchAdRight = greenButtonWatchAdRight;
    this.hatchText = hatchText;
    this.hatchTextTop = hatchTextTop;
    this.loveLayoutTop = loveLayoutTop;
    this.needLayout = needLayout;
    this.needLayoutBot = needLayoutBot;
    this.needLayoutTop = needLayoutTop;
    this.needText = needText;
    this.needTextBot = needTextBot;
    this.petHatchText = petHatchText;
    this.petHatchTextBot = petHatchTextBot;
    this.petHatchTextLeft = petHatchTextLeft;
    this.petHatchTextRight = petHatchTextRight;
    this.petImageIcon = petImageIcon;
    this.petImageIconBot = petImageIconBot;
    this.popupContentLayout = popupContentLayout;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonBot = subscribeButtonBot;
    this.subscribeButtonLayout = subscribeButtonLayout;
    this.subscribeButtonLeft = subscribeButtonLeft;
    this.subscribeButtonRight = subscribeButtonRight;
    this.subscribeButtonTextBot = subscribeButtonTextBot;
    this.subscribeButtonTextLayout = subscribeButtonTextLayout;
    this.subscribeButtonTextLeft = subscribeButtonTextLeft;
    this.subscribeButtonTextRight = subscribeButtonTextRight;
    this.subscribeButtonTextTop = subscribeButtonTextTop;
    this.subscribeButtonTop = subscribeButtonTop;
    this.subscribeInstantHatch = subscribeInstantHatch;
    this.subscribeText = subscribeText;
  }

  /**
   * Inflates a fresh view tree and returns its binding. As with LayoutInflater.inflate, root
   * supplies layout params for the new root, and attachToRoot decides whether the new view is also
   * added to root.
   */
  @NonNull
  public static DialogEggPopupLoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component is registered app-wide with DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_egg_popup_love, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DialogEggPopupLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_egg_popup_love with the given inflater and returns
    // the binding tied to that layout. The downcast holds only while that layout stays tied to
    // this class.
    return (DialogEggPopupLoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_egg_popup_love, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view in
   * a container or dialog.
   */
  @NonNull
  public static DialogEggPopupLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_egg_popup_love, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DialogEggPopupLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload with root null and attachToRoot false. With no parent, the
    // root element's layout_ attributes cannot be turned into layout params at inflate time.
    return (DialogEggPopupLoveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_egg_popup_love, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one. Unlike inflate,
   * the result carries no non-null annotation.
   */
  public static DialogEggPopupLoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogEggPopupLoveBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id to build the binding for the view.
    // The cast relies on that id being tied to this class.
    return (DialogEggPopupLoveBinding)bind(component, view, R.layout.dialog_egg_popup_love);
  }
}
