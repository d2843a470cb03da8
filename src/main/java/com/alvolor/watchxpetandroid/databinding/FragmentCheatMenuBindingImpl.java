/*
 * Concrete binding for the cheat-menu layout. A static table gives every view that has an id a
 * slot. The public constructor has mapBindings walk the view tree into a 35-slot array, and the
 * private constructor casts those slots into the fields of FragmentCheatMenuBinding. mDirtyFlags,
 * guarded by synchronizing on this, records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it. No expression is bound, so executeBindings
 * updates no view, and storing the fragment variable changes nothing on screen.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class FragmentCheatMenuBindingImpl extends FragmentCheatMenuBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, which this table leaves out. Every
        // slot must stay below 35, the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cheatMain, 1);
        sViewsWithIds.put(R.id.cheatMainBottomGuide, 2);
        sViewsWithIds.put(R.id.cheatLayoutBottomGuide, 3);
        sViewsWithIds.put(R.id.cheatLayout, 4);
        sViewsWithIds.put(R.id.cheatConstraintLayout, 5);
        sViewsWithIds.put(R.id.cheatSetLevel, 6);
        sViewsWithIds.put(R.id.cheatSetExp, 7);
        sViewsWithIds.put(R.id.cheatShowPopup, 8);
        sViewsWithIds.put(R.id.cheatAddCoins, 9);
        sViewsWithIds.put(R.id.cheatAddTrainerLevel, 10);
        sViewsWithIds.put(R.id.cheatSetTrainerLevel, 11);
        sViewsWithIds.put(R.id.cheatDrainAllStatus, 12);
        sViewsWithIds.put(R.id.cheatSetHungerLevel, 13);
        sViewsWithIds.put(R.id.cheatAddFoodCharge, 14);
        sViewsWithIds.put(R.id.cheatSetThirstLevel, 15);
        sViewsWithIds.put(R.id.cheatAddWaterCharge, 16);
        sViewsWithIds.put(R.id.cheatSetFunLevel, 17);
        sViewsWithIds.put(R.id.cheatAddPlayCharge, 18);
        sViewsWithIds.put(R.id.cheatNoAds, 19);
        sViewsWithIds.put(R.id.cheatHardReset, 20);
        sViewsWithIds.put(R.id.cheatSyncConfig, 21);
        sViewsWithIds.put(R.id.cheatRefreshCharges, 22);
        sViewsWithIds.put(R.id.cheatAddCharges, 23);
        sViewsWithIds.put(R.id.cheatBannerStatus, 24);
        sViewsWithIds.put(R.id.cheatInterstitialStatus, 25);
        sViewsWithIds.put(R.id.cheatRVStatus, 26);
        sViewsWithIds.put(R.id.cheatConsumeIAP, 27);
        sViewsWithIds.put(R.id.cheatChangePetState, 28);
        sViewsWithIds.put(R.id.cheatNextBackground, 29);
        sViewsWithIds.put(R.id.cheatAddPremiumHearts, 30);
        sViewsWithIds.put(R.id.cheatResetPettingCount, 31);
        sViewsWithIds.put(R.id.cheatReduceLifestyleCooldowns, 32);
        sViewsWithIds.put(R.id.cheatSelectPet, 33);
        sViewsWithIds.put(R.id.cheatNotification, 34);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start; invalidateAll in
     * the constructor then replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheatMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentCheatMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds. For example, R.id.cheatAddCharges maps to 23, so the
        // first argument is bindings[23], and the root is bindings[0]. The zero is the count of
        // observed local fields, which is why onFieldChange handles none. Each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[25]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[21]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.cheatMenuParentConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag this class uses. Any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules a rebind rather than running executeBindings at once.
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
        // Variable id 6 is the one this layout routes to setCheatFragment. Any other id returns
        // false, telling the caller the variable does not belong to this layout. A value of the
        // wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setCheatFragment((com.alvolor.watchxpetandroid.fragments.CheatMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheatFragment(@Nullable com.alvolor.watchxpetandroid.fragments.CheatMenuFragment CheatFragment) {
        // Only stores the reference and neither sets dirty flags nor requests a rebind, since no
        // view reads it.
        this.mCheatFragment = CheatFragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is never a change to react to, so no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, because nothing in the layout is bound to a
            // value.
            mDirtyFlags = 0;
        }
    }
}
