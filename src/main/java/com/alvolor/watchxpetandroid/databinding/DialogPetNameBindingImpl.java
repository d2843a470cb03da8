/*
 * Concrete binding for the pet name dialog. It finds each id-bearing view once, passes the views
 * into the parent's final fields, and then runs a dirty-flag cycle with no expressions to
 * evaluate. The static table sViewsWithIds decides which slot of the bindings array each view goes
 * into. The public constructor fills that array through mapBindings, and the private constructor
 * casts each slot to the type its field needs. invalidateAll, hasPendingBindings and
 * executeBindings all share mDirtyFlags under a lock on this.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogPetNameBindingImpl extends DialogPetNameBinding  {

    /**
     * Left null, so mapBindings is given no included layouts to walk for this dialog.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is not listed because the
     * private constructor reads the outer layout from it. For example, R.id.petImage maps to 10,
     * so bindings[10] becomes the petImage field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indices run from 1 to 40 with no gaps. A new view needs index 41, and the array size
        // given to mapBindings must be raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.petNameLayout, 1);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.backgroundTopGuide, 4);
        sViewsWithIds.put(R.id.contentTopGuide, 5);
        sViewsWithIds.put(R.id.contentBottomGuide, 6);
        sViewsWithIds.put(R.id.contentLeftGuide, 7);
        sViewsWithIds.put(R.id.contentRightGuide, 8);
        sViewsWithIds.put(R.id.continueButton, 9);
        sViewsWithIds.put(R.id.petImage, 10);
        sViewsWithIds.put(R.id.inputNameLayout, 11);
        sViewsWithIds.put(R.id.enterNameButtonText, 12);
        sViewsWithIds.put(R.id.enterNameButtonBottomGuide, 13);
        sViewsWithIds.put(R.id.nameYourPerTextBottomGuide, 14);
        sViewsWithIds.put(R.id.nameYourPerText, 15);
        sViewsWithIds.put(R.id.inputGenderLayout, 16);
        sViewsWithIds.put(R.id.selectGenderTextBottomGuide, 17);
        sViewsWithIds.put(R.id.selectGenderListView, 18);
        sViewsWithIds.put(R.id.selectGenderText, 19);
        sViewsWithIds.put(R.id.selectGenderTextTopGuide, 20);
        sViewsWithIds.put(R.id.selectGenderTextLeftGuide, 21);
        sViewsWithIds.put(R.id.selectGenderTextRightGuide, 22);
        sViewsWithIds.put(R.id.titleBottomGuide, 23);
        sViewsWithIds.put(R.id.petImageTopGuide, 24);
        sViewsWithIds.put(R.id.petImageBottomGuide, 25);
        sViewsWithIds.put(R.id.optionsTopGuide, 26);
        sViewsWithIds.put(R.id.optionsBottomGuide, 27);
        sViewsWithIds.put(R.id.continueButtonTopGuide, 28);
        sViewsWithIds.put(R.id.continueButtonBotGuide, 29);
        sViewsWithIds.put(R.id.petNameTitle, 30);
        sViewsWithIds.put(R.id.petNameTitleTopGuide, 31);
        sViewsWithIds.put(R.id.petNameTitleLeftGuide, 32);
        sViewsWithIds.put(R.id.petNameTitleRightGuide, 33);
        sViewsWithIds.put(R.id.characterLimitText, 34);
        sViewsWithIds.put(R.id.continueTextLayout, 35);
        sViewsWithIds.put(R.id.continueButtonText, 36);
        sViewsWithIds.put(R.id.continueTextTop, 37);
        sViewsWithIds.put(R.id.continueTextBottom, 38);
        sViewsWithIds.put(R.id.continueTextLeft, 39);
        sViewsWithIds.put(R.id.continueTextRight, 40);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 41 is the array length: index 0 plus the 40 indices in the table. mapBindings fills each
     * index with the view it finds for that id, and an index stays null if no view carries the id.
     */
    public DialogPetNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array entry to the type the parent constructor expects, so an entry holding a
     * different view class fails here with a ClassCastException. For example, the first view
     * argument, backgroundTopGuide, takes bindings[4], which is the index R.id.backgroundTopGuide
     * was given.
     */
    private DialogPetNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding observes no fields, which is consistent
        // with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            );
        // Index 0 holds the outer ConstraintLayout. It is kept in a private field here, while the
        // parent exposes the other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already used this view's tag to place it at index 0, so the tag is
        // cleared afterwards.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later bind call on that view can return this
        // instance rather than build a new one.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested. It comes after every field is
        // assigned, because requestRebind may lead to executeBindings.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with all bits set, but the constructor's call here replaces that with
     * 0x1L, the only bit this class sets. The flag is set under the lock, and requestRebind runs
     * after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag. Reading under the same
     * lock keeps the answer consistent with writes made on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing, so a call here never changes the dirty
     * flag or schedules a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, so field updates cannot trigger a rebind of this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag under the lock. There are no expressions to evaluate, so the
     * views stay as the layout inflated them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
