/*
 * Concrete binding for the activity-quit dialog: it finds each view once, passes the views to the
 * abstract parent, and has no data to keep in sync afterwards. The static block gives each view id
 * a slot from 1 to 33 in the array that mapBindings fills; slot 0 is the outermost view. The
 * private constructor reads those slots back out in the parent's parameter order. The layout
 * declares no variables or observable fields, so setVariable stores nothing, onFieldChange reports
 * no change, and executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogLifestyleActivityQuitBindingImpl extends DialogLifestyleActivityQuitBinding {

  /**
   * Null tells mapBindings there are no included layouts to bind.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must agree with the indices the private constructor reads. For example,
    // R.id.description goes to slot 14, and bindings[14] is passed as the description argument. A
    // new view with an id needs a new slot here, a larger count for mapBindings and a new
    // constructor argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.activityQuitLayout, 1);
    sViewsWithIds.put(R.id.contentLeftGuide, 2);
    sViewsWithIds.put(R.id.contentRightGuide, 3);
    sViewsWithIds.put(R.id.petImageTop, 4);
    sViewsWithIds.put(R.id.petImageBottom, 5);
    sViewsWithIds.put(R.id.petImageLeft, 6);
    sViewsWithIds.put(R.id.petImageRight, 7);
    sViewsWithIds.put(R.id.petImage, 8);
    sViewsWithIds.put(R.id.headerTextTop, 9);
    sViewsWithIds.put(R.id.headerTextBottom, 10);
    sViewsWithIds.put(R.id.headerText, 11);
    sViewsWithIds.put(R.id.descriptionTextTop, 12);
    sViewsWithIds.put(R.id.descriptionTextBottom, 13);
    sViewsWithIds.put(R.id.description, 14);
    sViewsWithIds.put(R.id.remainingTimeTop, 15);
    sViewsWithIds.put(R.id.remainingTimeBottom, 16);
    sViewsWithIds.put(R.id.remainingTimeText, 17);
    sViewsWithIds.put(R.id.pausedButtonsLeft, 18);
    sViewsWithIds.put(R.id.pausedButtonsRight, 19);
    sViewsWithIds.put(R.id.resumeButtonTop, 20);
    sViewsWithIds.put(R.id.resumeButtonBottom, 21);
    sViewsWithIds.put(R.id.resumeButtonLayout, 22);
    sViewsWithIds.put(R.id.resumeButton, 23);
    sViewsWithIds.put(R.id.resumeButtonTextLeft, 24);
    sViewsWithIds.put(R.id.resumeButtonTextRight, 25);
    sViewsWithIds.put(R.id.resumeButtonText, 26);
    sViewsWithIds.put(R.id.exitButtonTop, 27);
    sViewsWithIds.put(R.id.exitButtonBottom, 28);
    sViewsWithIds.put(R.id.exitButtonLayout, 29);
    sViewsWithIds.put(R.id.exitButton, 30);
    sViewsWithIds.put(R.id.exitButtonTextLeft, 31);
    sViewsWithIds.put(R.id.exitButtonTextRight, 32);
    sViewsWithIds.put(R.id.exitButtonText, 33);
  }
  /**
   * Slot 0 is the outermost ConstraintLayout; it has no id entry above, so it is kept here rather
   * than as a parent field.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogLifestyleActivityQuitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 is the array size: slot 0 plus the 33 id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private DialogLifestyleActivityQuitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageButton) bindings[30]
        , (androidx.constraintlayout.widget.Guideline) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[33]
        , (androidx.constraintlayout.widget.Guideline) bindings[31]
        , (androidx.constraintlayout.widget.Guideline) bindings[32]
        , (androidx.constraintlayout.widget.Guideline) bindings[27]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageButton) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
        , (androidx.constraintlayout.widget.Guideline) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root view. setRootTag then stores this
    // binding on root, so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag set, so hasPendingBindings returns true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used because there are no variables; this replaces the field's all-ones
        // start value.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it inside this
    // call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so any id is reported as set while nothing is stored or
    // rebound.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions to evaluate, so binding only clears the flags, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  /**
   * Guarded by synchronized(this); starts as all ones until the constructor's invalidateAll
   * narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
