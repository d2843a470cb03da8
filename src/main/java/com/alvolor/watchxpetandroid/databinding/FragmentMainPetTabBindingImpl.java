/*
 * Concrete binding for fragment_main_pet_tab. The public constructor walks the inflated tree once
 * with mapBindings to collect 39 views into an array indexed by the numbers in sViewsWithIds. The
 * private constructor then hands those array slots to the base constructor, clears the root tag,
 * stores this binding on the root and marks itself dirty. mDirtyFlags is the only mutable state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. executeBindings updates no view, and the fragment setter only
 * stores the reference, so setting the variable changes nothing on screen.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.fragments.MainPetTabFragment;

public class FragmentMainPetTabBindingImpl extends FragmentMainPetTabBinding {

  /**
   * Null means there are no included layouts with their own bindings for mapBindings to handle.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. The root is not listed because it always
   * takes slot 0, so slots 1 to 38 plus the root make the 39 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number must be unique and below 39, since it is used as an index into the array
    // that mapBindings returns. Adding a view here means raising that count too.
    sViewsWithIds.put(R.id.menuBarTop, 1);
    sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 2);
    sViewsWithIds.put(R.id.backgroundImage, 3);
    sViewsWithIds.put(R.id.waterBG, 4);
    sViewsWithIds.put(R.id.waterBGTop, 5);
    sViewsWithIds.put(R.id.heartsSpineView, 6);
    sViewsWithIds.put(R.id.pettingImageViewGuidelineTop, 7);
    sViewsWithIds.put(R.id.pettingImageViewGuidelineBottom, 8);
    sViewsWithIds.put(R.id.pettingImageView, 9);
    sViewsWithIds.put(R.id.petGreetingViewTopGuideline, 10);
    sViewsWithIds.put(R.id.petGreetingViewBottomGuideline, 11);
    sViewsWithIds.put(R.id.petGreetingView, 12);
    sViewsWithIds.put(R.id.petSwipeTouchArea, 13);
    sViewsWithIds.put(R.id.coinGuidelineTop, 14);
    sViewsWithIds.put(R.id.coinGuidelineBot, 15);
    sViewsWithIds.put(R.id.settingsButtonRight, 16);
    sViewsWithIds.put(R.id.settingsButtonTop, 17);
    sViewsWithIds.put(R.id.settingsButton, 18);
    sViewsWithIds.put(R.id.infoBarTop, 19);
    sViewsWithIds.put(R.id.infoBarBottom, 20);
    sViewsWithIds.put(R.id.actionBarTop, 21);
    sViewsWithIds.put(R.id.actionBarBottom, 22);
    sViewsWithIds.put(R.id.activityBarContainer, 23);
    sViewsWithIds.put(R.id.onboardingScreenContainer, 24);
    sViewsWithIds.put(R.id.cheatMenuContainer, 25);
    sViewsWithIds.put(R.id.xpGainText, 26);
    sViewsWithIds.put(R.id.heartGuidelineTop, 27);
    sViewsWithIds.put(R.id.heartGuidelineBot, 28);
    sViewsWithIds.put(R.id.coinPlaceHolderLeftGuideline, 29);
    sViewsWithIds.put(R.id.coinPlaceHolderRightGuideline, 30);
    sViewsWithIds.put(R.id.coinPlaceHolderBottomGuideline, 31);
    sViewsWithIds.put(R.id.coinPlaceHolder, 32);
    sViewsWithIds.put(R.id.coinsAnimationLayoutTopGuideline, 33);
    sViewsWithIds.put(R.id.coinsAnimationLayoutBottomGuideline, 34);
    sViewsWithIds.put(R.id.coinsAnimationLayout, 35);
    sViewsWithIds.put(R.id.coinAnimationView, 36);
    sViewsWithIds.put(R.id.coinsAnimationCenterGuideline, 37);
    sViewsWithIds.put(R.id.coinsAnimationText, 38);
  }

  /**
   * All bits set, so the binding counts as pending from creation onward. Each method shown reads
   * or writes the field under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public FragmentMainPetTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the 39-slot array, which is then handed to the private constructor so
    // the base fields can be filled in one super call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private FragmentMainPetTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every argument is cast from the slot that sViewsWithIds gives its id. For example,
    // actionBarBottom is registered as 22, so it takes bindings[22], and the root layout takes
    // bindings[0]. The 0 passed first means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        , (android.widget.FrameLayout) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[25]
        , (android.view.View) bindings[36]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (android.view.View) bindings[32]
        , (androidx.constraintlayout.widget.Guideline) bindings[31]
        , (androidx.constraintlayout.widget.Guideline) bindings[29]
        , (androidx.constraintlayout.widget.Guideline) bindings[30]
        , (androidx.constraintlayout.widget.Guideline) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.Guideline) bindings[34]
        , (androidx.constraintlayout.widget.Guideline) bindings[33]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[38]
        , (androidx.constraintlayout.widget.Guideline) bindings[28]
        , (androidx.constraintlayout.widget.Guideline) bindings[27]
        , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.FrameLayout) bindings[24]
        , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[18]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
        );
    // Clears the root layout's tag; setRootTag then stores this binding on the root view.
    this.mainPetFragmentLayout.setTag(null);
    setRootTag(root);
    // Forces the first pass. invalidateAll resets the flags to a nonzero value and asks for a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings next runs.
      mDirtyFlags = 2L;
    }
    // Called outside the lock. The base class schedules executeBindings rather than running it on
    // this stack.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // 13 is the generated id of the mainPetTabFragment variable
    if (13 == variableId) {
      // The cast throws ClassCastException for an object of another type, while null passes
      // through and clears the variable.
      setMainPetTabFragment((MainPetTabFragment) variable);
      variableSet = true;
    } else {
      // False tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainPetTabFragment(@Nullable MainPetTabFragment mainPetTabFragment) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so nothing is
    // redrawn.
    this.mMainPetTabFragment = mainPetTabFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass consists only of clearing the flags, which ends the pending state without
      // touching any view.
      mDirtyFlags = 0L;
    }
  }
}
