/*
 * Holds typed references to every view with an id in the dialog_lifestyle_activity_quit layout, so
 * callers reach them as fields instead of by lookup. Each field is final and is set once by the
 * constructor, which a concrete subclass calls with views it has already found. The static bind
 * and inflate overloads are the way in. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(), and the single-argument inflate also fills in a null
 * parent. The deprecated overloads pass R.layout.dialog_lifestyle_activity_quit to
 * ViewDataBinding's bind or inflateInternal and cast the result back to this type.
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
 * Abstract, so every instance comes from a subclass built during bind or inflate; callers only
 * ever see this type.
 */
public abstract class DialogLifestyleActivityQuitBinding extends ViewDataBinding {
  /**
   * An inner ConstraintLayout that has its own id; the layout's outermost view is kept by the
   * implementing class, not as a field here.
   */
  @NonNull
  public final ConstraintLayout activityQuitLayout;

  /**
   * The Guideline fields are invisible ConstraintLayout anchors, not content; moving one shifts
   * every view constrained to it.
   */
  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  /**
   * The header, description, remaining-time and button-label fields are all KATextView, so text
   * for this dialog is set through these fields.
   */
  @NonNull
  public final KATextView description;

  @NonNull
  public final Guideline descriptionTextBottom;

  @NonNull
  public final Guideline descriptionTextTop;

  /**
   * The exit and resume controls each use three fields: a ConstraintLayout, the ImageButton and a
   * KATextView label. Listeners and text must go on the matching one.
   */
  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final Guideline exitButtonBottom;

  @NonNull
  public final ConstraintLayout exitButtonLayout;

  @NonNull
  public final KATextView exitButtonText;

  @NonNull
  public final Guideline exitButtonTextLeft;

  @NonNull
  public final Guideline exitButtonTextRight;

  @NonNull
  public final Guideline exitButtonTop;

  @NonNull
  public final KATextView headerText;

  @NonNull
  public final Guideline headerTextBottom;

  @NonNull
  public final Guideline headerTextTop;

  @NonNull
  public final Guideline pausedButtonsLeft;

  @NonNull
  public final Guideline pausedButtonsRight;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final Guideline petImageBottom;

  @NonNull
  public final Guideline petImageLeft;

  @NonNull
  public final Guideline petImageRight;

  @NonNull
  public final Guideline petImageTop;

  @NonNull
  public final Guideline remainingTimeBottom;

  @NonNull
  public final KATextView remainingTimeText;

  @NonNull
  public final Guideline remainingTimeTop;

  @NonNull
  public final ImageButton resumeButton;

  @NonNull
  public final Guideline resumeButtonBottom;

  @NonNull
  public final ConstraintLayout resumeButtonLayout;

  @NonNull
  public final KATextView resumeButtonText;

  @NonNull
  public final Guideline resumeButtonTextLeft;

  @NonNull
  public final Guideline resumeButtonTextRight;

  @NonNull
  public final Guideline resumeButtonTop;

  /**
   * Parameters follow the alphabetical field order, not the order of the views in the layout. All
   * Guideline parameters share one type, so the compiler cannot catch a swapped argument, and the
   * caller must keep the positions exact. _localFieldCount goes straight to ViewDataBinding as the
   * number of observable fields tracked.
   */
  public DialogLifestyleActivityQuitBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ConstraintLayout activityQuitLayout, Guideline contentLeftGuide,
                                               Guideline contentRightGuide, KATextView description, Guideline descriptionTextBottom,
                                               Guideline descriptionTextTop, ImageButton exitButton, Guideline exitButtonBottom,
                                               ConstraintLayout exitButtonLayout, KATextView exitButtonText, Guideline exitButtonTextLeft,
                                               Guideline exitButtonTextRight, Guideline exitButtonTop, KATextView headerText,
                                               Guideline headerTextBottom, Guideline headerTextTop, Guideline pausedButtonsLeft,
                                               Guideline pausedButtonsRight, ImageView petImage, Guideline petImageBottom, Guideline petImageLeft,
                                               Guideline petImageRight, Guideline petImageTop, Guideline remainingTimeBottom,
                                               KATextView remainingTimeText, Guideline remainingTimeTop, ImageButton resumeButton,
                                               Guideline resumeButtonBottom, ConstraintLayout resumeButtonLayout, KATextView resumeButtonText,
                                               Guideline resumeButtonTextLeft, Guideline resumeButtonTextRight, Guideline resumeButtonTop) {
    // Java requires the super call first; the assignments that follow are the only writes each
    // final field ever gets.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityQuitLayout = activityQuitLayout;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.description = description;
    this.descriptionTextBottom = descriptionTextBottom;
    this.descriptionTextTop = descriptionTextTop;
    this.exitButton = exitButton;
    this.exitButtonBottom = exitButtonBottom;
    this.exitButtonLayout = exitButtonLayout;
    this.exitButtonText = exitButtonText;
    this.exitButtonTextLeft = exitButtonTextLeft;
    this.exitButtonTextRight = exitButtonTextRight;
    this.exitButtonTop = exitButtonTop;
    this.headerText = headerText;
    this.headerTextBottom = headerTextBottom;
    this.headerTextTop = headerTextTop;
    this.pausedButtonsLeft = pausedButtonsLeft;
    this.pausedButtonsRight = pausedButtonsRight;
    this.petImage = petImage;
    this.petImageBottom = petImageBottom;
    this.petImageLeft = petImageLeft;
    this.petImageRight = petImageRight;
    this.petImageTop = petImageTop;
    this.remainingTimeBottom = remainingTimeBottom;
    this.remainingTimeText = remainingTimeText;
    this.remainingTimeTop = remainingTimeTop;
    this.resumeButton = resumeButton;
    this.resumeButtonBottom = resumeButtonBottom;
    this.resumeButtonLayout = resumeButtonLayout;
    this.resumeButtonText = resumeButtonText;
    this.resumeButtonTextLeft = resumeButtonTextLeft;
    this.resumeButtonTextRight = resumeButtonTextRight;
    this.resumeButtonTop = resumeButtonTop;
  }

  /**
   * For a view tree that is already inflated: it delegates with the default component and returns
   * the binding that DataBindingUtil resolves for this layout.
   */
  public static DialogLifestyleActivityQuitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies LayoutParams for the inflated top view. attachToRoot adds the tree to root only
   * when root is non-null; with a null root the flag has no effect.
   */
  @NonNull
  public static DialogLifestyleActivityQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLifestyleActivityQuitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Downcasts the ViewDataBinding that ViewDataBinding.bind resolves for this layout id; the
    // cast relies on that lookup returning an instance of this class.
    return (DialogLifestyleActivityQuitBinding)bind(component, view, R.layout.dialog_lifestyle_activity_quit);
  }

  @Deprecated
  @NonNull
  public static DialogLifestyleActivityQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, passing the layout id so inflateInternal can build the tree and
    // its binding together.
    return (DialogLifestyleActivityQuitBinding)inflateInternal(inflater, R.layout.dialog_lifestyle_activity_quit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLifestyleActivityQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the top view's layout_ attributes, so whoever adds
    // the view later must give it LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLifestyleActivityQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned tree is detached and is not
    // attached here.
    return (DialogLifestyleActivityQuitBinding)inflateInternal(inflater, R.layout.dialog_lifestyle_activity_quit, null, false, component);
  }
}
