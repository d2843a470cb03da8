/*
 * Concrete binding for fragment_shop. It maps the inflated view tree into a 30-slot array and
 * passes the slots to the abstract parent as typed fields. It also runs a dirty-flag cycle that
 * drives the nested commercial-break binding as well. The constructor registers the nested
 * binding, marks this binding dirty and requests a rebind; executeBindings then clears the flags
 * and flushes the nested binding. Changes reported by the nested binding arrive through
 * onFieldChange as local field 0 and set bit 0x1. setShopFragment only stores the fragment, and
 * executeBindings does not read it.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvolor.watchxpetandroid.R;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    /**
     * Describes one include placed under slot 0, the root: the reusable_commercial_break layout
     * goes into slot 1, so mapBindings builds its nested binding there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count: the root takes slot 0, the include takes slot 1, and the 28
        // views with ids take slots 2 through 29. The same count must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"reusable_commercial_break"},
            new int[] {1},
            new int[] {R.layout.reusable_commercial_break});
        // Maps each view id to its slot in the bindings array. The constructor reads these same
        // indices, so renumbering an entry here needs the matching cast changed as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuBarTop, 2);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 3);
        sViewsWithIds.put(R.id.petShopParentLayoutBotGuide, 4);
        sViewsWithIds.put(R.id.petShopBG, 5);
        sViewsWithIds.put(R.id.contentLeftGuide, 6);
        sViewsWithIds.put(R.id.contentRightGuide, 7);
        sViewsWithIds.put(R.id.backButtonLeftGuide, 8);
        sViewsWithIds.put(R.id.backButtonTopGuide, 9);
        sViewsWithIds.put(R.id.backButtonBottomGuide, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.currenciesGuidelineTop, 12);
        sViewsWithIds.put(R.id.currenciesGuidelineBot, 13);
        sViewsWithIds.put(R.id.currenciesTextGuidelineTop, 14);
        sViewsWithIds.put(R.id.currenciesTextGuidelineBot, 15);
        sViewsWithIds.put(R.id.coinTextViewPetShop, 16);
        sViewsWithIds.put(R.id.coinIconShop, 17);
        sViewsWithIds.put(R.id.premiumHeartTextView, 18);
        sViewsWithIds.put(R.id.premiumHeartIcon, 19);
        sViewsWithIds.put(R.id.iconViewTopGuide, 20);
        sViewsWithIds.put(R.id.iconViewBottomGuide, 21);
        sViewsWithIds.put(R.id.petIcon, 22);
        sViewsWithIds.put(R.id.accessoryIcon, 23);
        sViewsWithIds.put(R.id.shopIcon, 24);
        sViewsWithIds.put(R.id.underlineTopGuide, 25);
        sViewsWithIds.put(R.id.underlineBottomGuide, 26);
        sViewsWithIds.put(R.id.iconUnderline, 27);
        sViewsWithIds.put(R.id.activeShopTabContainer, 28);
        sViewsWithIds.put(R.id.underlineBotGuide, 29);
    }

    /**
     * Maps every view first, then passes the filled array to the private constructor.
     */
    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the nested commercialBreak binding.
        // Each cast picks its slot by index: bindings[23] is accessoryIcon because sViewsWithIds
        // maps R.id.accessoryIcon to 23, and bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[23]
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[16]
            , (com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            );
        // Registers the nested binding so that its change notifications come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.commercialBreak);
        // Clears the root's tag now that mapping is done; setRootTag then links this binding to
        // the root view so bind can find it later.
        this.petShopLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, because hasPendingBindings only compares
                // with zero and executeBindings resets to zero. 0x4 is a different bit from the
                // 0x1 change bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so both are refreshed on the next pass.
        commercialBreak.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's flags under the lock, then asks the nested binding outside the
        // lock. Pending work in either one makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commercialBreak.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 22 is accepted and passed to setShopFragment, and any other id
            // returns false. A non-null value that is not a ShopFragment throws ClassCastException
            // at the cast.
            if (22 == variableId) {
            setShopFragment((com.alvolor.watchxpetandroid.fragments.ShopFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopFragment(@Nullable com.alvolor.watchxpetandroid.fragments.ShopFragment ShopFragment) {
        // Only stores the reference; it sets no dirty bit and so does not schedule a rebind on its
        // own.
        this.mShopFragment = ShopFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the nested binding, so both bindings observe one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commercialBreak.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the commercialBreak binding registered in the constructor. Any other id
        // returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommercialBreak((com.alvolor.watchxpetandroid.databinding.ReusableCommercialBreakBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommercialBreak(ReusableCommercialBreakBinding CommercialBreak, int fieldId) {
        // Only fieldId 0 counts: it sets bit 0x1 and returns true so a rebind is requested. Any
        // other fieldId returns false and leaves the flags unchanged.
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
            // Clears the flags under the lock before any binding work, so a change that arrives
            // during the pass leaves a fresh bit set; the pass then flushes the nested binding's
            // pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commercialBreak);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
