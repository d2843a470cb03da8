/*
 * Concrete binding for fragment_menu_bar. The public constructor collects 8 views into an array
 * using the slot numbers in sViewsWithIds, with the root at slot 0. The private constructor passes
 * them to the base, clears the root tag, stores this binding on the root and marks itself dirty.
 * mDirtyFlags tracks pending work: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it. Setting the MenuBarFragment only stores the reference and never
 * requests a rebind.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.fragments.MenuBarFragment;

public class FragmentMenuBarBindingImpl extends FragmentMenuBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 7 plus the root at 0 give the 8 passed to mapBindings. Any new entry must stay
   * below that count.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.menuBarIconTop, 1);
    sViewsWithIds.put(R.id.menuBarIconBottom, 2);
    sViewsWithIds.put(R.id.menuBarBG, 3);
    sViewsWithIds.put(R.id.menuBarPlayIcon, 4);
    sViewsWithIds.put(R.id.menuBarHomeIcon, 5);
    sViewsWithIds.put(R.id.menuBarPetsIcon, 6);
    sViewsWithIds.put(R.id.menuBarStoreIcon, 7);
  }

  /**
   * All bits set, so the binding counts as pending before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentMenuBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMenuBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument comes from the slot registered for its id. For example, menuBarBG is 3 and
    // menuBarLayout is the root at 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        );
    // Clears the root's tag, then setRootTag stores this binding on the root view.
    this.menuBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Nonzero, so the binding reports pending work until executeBindings runs.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // 14 is the generated id of the menuBarFragment variable
    if (14 == variableId) {
      // A non-MenuBarFragment object throws ClassCastException, while null clears the variable.
      setMenuBarFragment((MenuBarFragment) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenuBarFragment(@Nullable MenuBarFragment menuBarFragment) {
    // Stores only, with no dirty bit and no rebind request.
    this.mMenuBarFragment = menuBarFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the pass does; no view is updated.
      mDirtyFlags = 0L;
    }
  }
}
