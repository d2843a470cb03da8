/*
 * Concrete binding for the same layout: it finds every view once, hands them to the base
 * constructor, and keeps a dirty flag that the rebind cycle reads. sViewsWithIds maps each view id
 * to a slot in the array that mapBindings fills, and the private constructor casts those slots to
 * the field types in the base constructor's parameter order. The layout declares no variables and
 * no observed fields, so running the bindings only clears the flag.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class TablecellMainmenuPetItemBindingImpl extends TablecellMainmenuPetItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 28 are assigned here; slot 0 is absent because it is filled from the root
        // view's own tag. A number changed here must change in the cast list too: R.id.dialogBox
        // goes to slot 15, and bindings[15] is what is cast to the ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.petLayout, 1);
        sViewsWithIds.put(R.id.petPlaceholderLeftGuide, 2);
        sViewsWithIds.put(R.id.petPlaceholderRightGuide, 3);
        sViewsWithIds.put(R.id.petPlaceholderTopGuide, 4);
        sViewsWithIds.put(R.id.petPlaceholderBottomGuide, 5);
        sViewsWithIds.put(R.id.petConversationTopGuideline, 6);
        sViewsWithIds.put(R.id.petConversationBotGuideline, 7);
        sViewsWithIds.put(R.id.petConversationLeftGuideline, 8);
        sViewsWithIds.put(R.id.petConversationRightGuideline, 9);
        sViewsWithIds.put(R.id.dialogBoxMainLayout, 10);
        sViewsWithIds.put(R.id.dialogBoxLayoutTopGuideline, 11);
        sViewsWithIds.put(R.id.dialogBoxLayoutBottomGuideline, 12);
        sViewsWithIds.put(R.id.dialogBoxLeftGuideline, 13);
        sViewsWithIds.put(R.id.dialogBoxRightGuideline, 14);
        sViewsWithIds.put(R.id.dialogBox, 15);
        sViewsWithIds.put(R.id.dialogBoxLayout, 16);
        sViewsWithIds.put(R.id.dialogBoxTextLeftGuideline, 17);
        sViewsWithIds.put(R.id.dialogBoxTextRightGuideline, 18);
        sViewsWithIds.put(R.id.dialogBoxTextTopGuideline, 19);
        sViewsWithIds.put(R.id.dialogBoxTextBottomGuideline, 20);
        sViewsWithIds.put(R.id.dialogBoxText, 21);
        sViewsWithIds.put(R.id.emoticonPlaceholderTopGuide, 22);
        sViewsWithIds.put(R.id.emoticonPlaceholderBotGuide, 23);
        sViewsWithIds.put(R.id.emoticonPlaceholderLeftGuide, 24);
        sViewsWithIds.put(R.id.emoticonPlaceholderRightGuide, 25);
        sViewsWithIds.put(R.id.emoticonPlaceholder, 26);
        sViewsWithIds.put(R.id.petPlaceholder, 27);
        sViewsWithIds.put(R.id.fpsTextView, 28);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll; 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public TablecellMainmenuPetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: slot 0 plus the 28 ids in sViewsWithIds; anything smaller leaves
        // no room for index 28, the fpsTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private TablecellMainmenuPetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the layout gave the root view now that mapping has read it.
        this.relativeLayout.setTag(null);
        // Attaches this binding to the root view so the binding for that view can be found again
        // later.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, since nothing but a full rebind is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the argument is not stored and the result is true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to apply; returning false requests no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only clears the flag, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
