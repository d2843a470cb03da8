/*
 * Maps the pet selection view tree into the superclass fields and links the included commercial
 * break as a child binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle this binding and then forward to commercialBreak. A change
 * reported by the child marks this binding dirty through onFieldChange. The petSelectionActivity
 * variable is stored, but no binding pass here reads it.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class ActivityPetSelectionBindingImpl extends ActivityPetSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Sized to 19 to match the bindings array. The include entry says the root (slot 0) contains
    // the reusable_commercial_break layout, whose binding goes to slot 2, so slot 2 has no entry
    // in the id table below.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {2},
            new int[] {com.alvolor.watchxpetandroid.R.layout.reusable_commercial_break});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.headerTextViewBottomGuideline, 3);
    sViewsWithIds.put(R.id.headerTextViewTopGuideline, 4);
    sViewsWithIds.put(R.id.headerTextView, 5);
    sViewsWithIds.put(R.id.petsOwnedTextViewBottomGuideline, 6);
    sViewsWithIds.put(R.id.petsOwnedTextView, 7);
    sViewsWithIds.put(R.id.backButtonLeftGuideline, 8);
    sViewsWithIds.put(R.id.backButtonBottomGuideline, 9);
    sViewsWithIds.put(R.id.backButtonTopGuideline, 10);
    sViewsWithIds.put(R.id.backButton, 11);
    sViewsWithIds.put(R.id.petSelectionListRecyclerViewRightGuideline, 12);
    sViewsWithIds.put(R.id.petSelectionListRecyclerViewLeftGuideline, 13);
    sViewsWithIds.put(R.id.petSelectionListRecyclerViewBottomGuideline, 14);
    sViewsWithIds.put(R.id.petSelectionListRecyclerViewTopGuideline, 15);
    sViewsWithIds.put(R.id.petSelectionListRecyclerView, 16);
    sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 17);
    sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 18);
  }

  /**
   * All bits are set, so the binding counts as pending until its first pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityPetSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityPetSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for commercialBreak, and field 0 is the id that
    // onFieldChange switches on.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.Guideline) bindings[18]
      , (androidx.constraintlayout.widget.Guideline) bindings[17]
      , (android.widget.Button) bindings[11]
      , (androidx.constraintlayout.widget.Guideline) bindings[9]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[2]
      , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (android.view.View) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (androidx.constraintlayout.widget.Guideline) bindings[14]
      , (androidx.constraintlayout.widget.Guideline) bindings[13]
      , (androidx.constraintlayout.widget.Guideline) bindings[12]
      , (androidx.constraintlayout.widget.Guideline) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      );
    // Registers this binding as the child's container, so rebind requests from the child go
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.commercialBreak);
    this.petSelectionParentConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-invalidate bit 0x4, which is distinct from the 0x1 bit used for
        // commercialBreak changes. The child is invalidated too, so both run their passes again.
        mDirtyFlags = 0x4L;
    }
    commercialBreak.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports pending when only the child has work, so a caller checking this binding sees
    // the include's state as well.
    if (commercialBreak.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the generated variable id of petSelectionActivity
    if (19 == variableId) {
      // A value of any other type throws ClassCastException here, and any other id returns false.
      setPetSelectionActivity((com.alvolor.watchxpetandroid.PetSelectionActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPetSelectionActivity(@Nullable com.alvolor.watchxpetandroid.PetSelectionActivity PetSelectionActivity) {
    // Only stores the value: no flag is set and no rebind is requested.
    this.mPetSelectionActivity = PetSelectionActivity;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommercialBreak(com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
    // A fieldId of 0 means the whole child changed. That sets bit 0x1 and returns true so the
    // runtime schedules a rebind; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first, and then the child's pending bindings run in the same pass.
    executeBindingsOn(commercialBreak);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on to the child so the included layout observes with the same owner as this binding.
    this.commercialBreak.setLifecycleOwner(lifecycleOwner);
  }
}
