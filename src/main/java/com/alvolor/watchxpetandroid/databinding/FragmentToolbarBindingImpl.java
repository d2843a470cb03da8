/*
 * Concrete binding for the toolbar fragment's layout that maps the inflated view tree into the
 * twenty-five view fields of FragmentToolbarBinding and keeps dirty flags for the data binding
 * scheduler. mapBindings uses the static id table to fill a 26-slot array. The private constructor
 * casts each slot in the base constructor's parameter order, then tags the root and requests the
 * first rebind. The only variable it accepts is the toolbar fragment, which is stored without
 * updating any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentToolbarBindingImpl extends FragmentToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Values cover 1 to 25, with slot 0 left for the root. Each index must line up with the
        // cast applied to it in the constructor.
        sViewsWithIds.put(2131297435, 1);
        sViewsWithIds.put(2131297436, 2);
        sViewsWithIds.put(2131297148, 3);
        sViewsWithIds.put(2131297124, 4);
        sViewsWithIds.put(2131296858, 5);
        sViewsWithIds.put(2131296859, 6);
        sViewsWithIds.put(2131296863, 7);
        sViewsWithIds.put(2131296862, 8);
        sViewsWithIds.put(2131296864, 9);
        sViewsWithIds.put(2131297129, 10);
        sViewsWithIds.put(2131297106, 11);
        sViewsWithIds.put(2131297192, 12);
        sViewsWithIds.put(2131297191, 13);
        sViewsWithIds.put(2131297190, 14);
        sViewsWithIds.put(2131296800, 15);
        sViewsWithIds.put(2131296802, 16);
        sViewsWithIds.put(2131296767, 17);
        sViewsWithIds.put(2131297189, 18);
        sViewsWithIds.put(2131297295, 19);
        sViewsWithIds.put(2131296737, 20);
        sViewsWithIds.put(2131296732, 21);
        sViewsWithIds.put(2131297433, 22);
        sViewsWithIds.put(2131296981, 23);
        sViewsWithIds.put(2131297434, 24);
        sViewsWithIds.put(2131296982, 25);
    }
    /**
     * The value -1 makes the binding report pending work from the moment the object exists;
     * invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 26 slots: the root in slot 0 plus the 25 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the base parameter at the same position; for example, bindings[21]
        // becomes genderBottom and bindings[1] becomes toolBarLeftGuideline. The 0 is the local
        // field count, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // setRootTag lets DataBindingUtil.getBinding find this binding from the root view.
        // invalidateAll comes last so the first rebind sees fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a flag value set on another thread is
        // seen whole.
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
        // Id 10 selects the toolbar fragment; any other id leaves state untouched and returns
        // false.
        if (10 == variableId) {
            setToolBarFragment((com.alvolor.watchxpetandroid.fragments.ToolBarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolBarFragment(@Nullable com.alvolor.watchxpetandroid.fragments.ToolBarFragment ToolBarFragment) {
        // Stores the reference only; getToolBarFragment returns it, but no flag is set and no
        // rebind is requested.
        this.mToolBarFragment = ToolBarFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags and binds nothing to views, so after one pass hasPendingBindings is
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
