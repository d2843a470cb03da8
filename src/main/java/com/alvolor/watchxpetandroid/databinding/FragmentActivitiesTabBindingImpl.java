/*
 * Wraps an inflated activities-tab layout. A static table gives 17 view ids the slots 1 to 17, and
 * the public constructor collects those views into an array through ViewDataBinding.mapBindings.
 * The private constructor then hands them to the superclass in that class's parameter order. A
 * dirty-flag field, read and written under this object's lock, ties invalidateAll,
 * hasPendingBindings and executeBindings together: invalidating marks work as pending, and
 * executing clears it without touching any view. Only one variable, an ActivityListFragment, can
 * be set by id.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class FragmentActivitiesTabBindingImpl extends FragmentActivitiesTabBinding {

    /**
     * Stays null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing from the table because mapBindings puts the root view there. For
        // example, R.id.backButton lands in bindings[17], which the private constructor casts to
        // Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuBarTop, 1);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 2);
        sViewsWithIds.put(R.id.lifestyleSelectionBackground, 3);
        sViewsWithIds.put(R.id.headerTextViewBottomGuideline, 4);
        sViewsWithIds.put(R.id.headerTextViewTopGuideline, 5);
        sViewsWithIds.put(R.id.headerTextViewLeftGuideline, 6);
        sViewsWithIds.put(R.id.headerTextViewRightGuideline, 7);
        sViewsWithIds.put(R.id.backButtonLeftGuideline, 8);
        sViewsWithIds.put(R.id.backButtonRightGuideline, 9);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 10);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 11);
        sViewsWithIds.put(R.id.activityListRecyclerViewTop, 12);
        sViewsWithIds.put(R.id.activityListRecyclerView, 13);
        sViewsWithIds.put(R.id.selectionMenuOverlay, 14);
        sViewsWithIds.put(R.id.selectionMenuOverlayBotGuideline, 15);
        sViewsWithIds.put(R.id.lifestyleTitleTextView, 16);
        sViewsWithIds.put(R.id.backButton, 17);
    }

    public FragmentActivitiesTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the highest table index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentActivitiesTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must agree with sViewsWithIds, and its cast must agree with the
        // view's real type, or construction fails with ClassCastException. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            );
        // Clears the tag that mapBindings used to find this view, then tags the root with this
        // binding. Everything is marked dirty last, so a first rebind is requested only after all
        // fields are set.
        this.lifestyleSelectionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, so the caller knows nothing
        // was applied, and a non-null value of the wrong type fails the cast.
        if (8 == variableId) {
            setFragmentActivitiesTab((com.alvolor.watchxpetandroid.fragments.ActivityListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentActivitiesTab(@Nullable com.alvolor.watchxpetandroid.fragments.ActivityListFragment FragmentActivitiesTab) {
        // Only stores the reference: no dirty flag is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mFragmentActivitiesTab = FragmentActivitiesTab;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression writes to a view, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
