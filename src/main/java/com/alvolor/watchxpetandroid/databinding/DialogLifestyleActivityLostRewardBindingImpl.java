/*
 * Concrete binding for dialog_lifestyle_activity_lost_reward: it looks each view up once, passes
 * them to the abstract parent, and runs a binding cycle with nothing to bind. The static table
 * maps 28 view ids to slots 1 to 28 of the array that mapBindings fills while walking the tree,
 * and slot 0 receives the root. Because the parent exposes the root as
 * lostRewardPopupDialogParentLayout, no private root field is kept. After wiring, the root is
 * tagged with this binding and a rebind is requested, and the dirty-flag methods track whether
 * that pass is still pending.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;

public class DialogLifestyleActivityLostRewardBindingImpl extends DialogLifestyleActivityLostRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id table drives the view lookup.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1; slot 0 stays free for the root, hence the 29 slots requested
        // below.
        sViewsWithIds.put(R.id.lostRewardLayout, 1);
        sViewsWithIds.put(R.id.contentLeftGuide, 2);
        sViewsWithIds.put(R.id.contentRightGuide, 3);
        sViewsWithIds.put(R.id.headerTopGuide, 4);
        sViewsWithIds.put(R.id.headerBotGuide, 5);
        sViewsWithIds.put(R.id.headerText1, 6);
        sViewsWithIds.put(R.id.headerText2, 7);
        sViewsWithIds.put(R.id.lostRewardsTopGuide, 8);
        sViewsWithIds.put(R.id.lostRewardsBotGuide, 9);
        sViewsWithIds.put(R.id.lostRewardContentLayout, 10);
        sViewsWithIds.put(R.id.lostHeartRightGuide, 11);
        sViewsWithIds.put(R.id.lostRewardHeartIcon, 12);
        sViewsWithIds.put(R.id.lostHeartText, 13);
        sViewsWithIds.put(R.id.lostXPLeftGuide, 14);
        sViewsWithIds.put(R.id.xpText, 15);
        sViewsWithIds.put(R.id.lostXpText, 16);
        sViewsWithIds.put(R.id.petImageTopGuide, 17);
        sViewsWithIds.put(R.id.petImageBotGuide, 18);
        sViewsWithIds.put(R.id.petImage, 19);
        sViewsWithIds.put(R.id.descriptionTopGuide, 20);
        sViewsWithIds.put(R.id.descriptionBotGuide, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.buttonTopGuide, 23);
        sViewsWithIds.put(R.id.buttonBotGuide, 24);
        sViewsWithIds.put(R.id.buttonLeftGuide, 25);
        sViewsWithIds.put(R.id.buttonRightGuide, 26);
        sViewsWithIds.put(R.id.okayButton, 27);
        sViewsWithIds.put(R.id.okayButtonText, 28);
    }

    public DialogLifestyleActivityLostRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example the view with R.id.okayButton ends up in slot 27, and the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogLifestyleActivityLostRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order:
        // buttonBotGuide is slot 24 and buttonTopGuide slot 23, while slot 0 goes to
        // lostRewardPopupDialogParentLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[6]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (android.widget.ImageButton) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            );
        // Reads the root through the parent's field, which the super call has just assigned, and
        // clears any tag on it before setRootTag stores this binding there for later bind calls on
        // the same view.
        this.lostRewardPopupDialogParentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which other binding methods also read and write under the
        // same monitor.
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions in the layout, the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
