/*
 * Concrete binding for the about-us dialog layout. It maps each view id in the inflated tree to a
 * fixed slot, casts the slots into the parent's typed fields and keeps the single AboutUsDialog
 * variable. mapBindings fills a 75-slot array from the tree using sViewsWithIds. The private
 * constructor then hands the slots to the parent, tags the root with this binding and schedules a
 * first rebind. Rebinding only clears the dirty flags, because no view takes a value from the
 * variable, so setting the variable stores it and changes nothing on screen.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

public class DialogAboutUsBindingImpl extends DialogAboutUsBinding  {

    /**
     * No include tags in this layout, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slots 1 to 74 are listed;
        // slot 0 is the root, which mapBindings fills without an entry here. Example:
        // R.id.closeButton maps to 4, so bindings[4] is cast to ImageView and becomes the
        // closeButton field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aboutUsLayout, 1);
        sViewsWithIds.put(R.id.closeButtonTopGuide, 2);
        sViewsWithIds.put(R.id.closeButtonBottomGuide, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.backgroundTopGuide, 5);
        sViewsWithIds.put(R.id.test, 6);
        sViewsWithIds.put(R.id.roundedWhitePopupBGImageView, 7);
        sViewsWithIds.put(R.id.contentTopGuide, 8);
        sViewsWithIds.put(R.id.contentBottomGuide, 9);
        sViewsWithIds.put(R.id.versionCodeBottomGuide, 10);
        sViewsWithIds.put(R.id.contentLeftGuide, 11);
        sViewsWithIds.put(R.id.contentRightGuide, 12);
        sViewsWithIds.put(R.id.contentConstraintLayout, 13);
        sViewsWithIds.put(R.id.aboutUsHeader, 14);
        sViewsWithIds.put(R.id.titleBottomGuide, 15);
        sViewsWithIds.put(R.id.programmersTopGuide, 16);
        sViewsWithIds.put(R.id.aboutUsMiddleVertical, 17);
        sViewsWithIds.put(R.id.programmersRightGuide, 18);
        sViewsWithIds.put(R.id.programmersBottomGuide, 19);
        sViewsWithIds.put(R.id.aboutUsProgrammersLinearLayout, 20);
        sViewsWithIds.put(R.id.aboutUsProgrammers, 21);
        sViewsWithIds.put(R.id.aboutUsProgrammer1, 22);
        sViewsWithIds.put(R.id.aboutUsProgrammer2, 23);
        sViewsWithIds.put(R.id.aboutUsProgrammer3, 24);
        sViewsWithIds.put(R.id.aboutUsProgrammer4, 25);
        sViewsWithIds.put(R.id.aboutUsProgrammer5, 26);
        sViewsWithIds.put(R.id.aboutUsProgrammer6, 27);
        sViewsWithIds.put(R.id.aboutUsProgrammer7, 28);
        sViewsWithIds.put(R.id.aboutUsProgrammer8, 29);
        sViewsWithIds.put(R.id.aboutUsProgrammer9, 30);
        sViewsWithIds.put(R.id.producerTopGuide, 31);
        sViewsWithIds.put(R.id.producerBottomGuide, 32);
        sViewsWithIds.put(R.id.aboutUsProducersLinearLayout, 33);
        sViewsWithIds.put(R.id.aboutUsProducers, 34);
        sViewsWithIds.put(R.id.aboutUsPrroducer1, 35);
        sViewsWithIds.put(R.id.aboutUsPrroducer2, 36);
        sViewsWithIds.put(R.id.aboutUsPrroducer3, 37);
        sViewsWithIds.put(R.id.aboutUsPrroducer4, 38);
        sViewsWithIds.put(R.id.aboutUsPrroducer5, 39);
        sViewsWithIds.put(R.id.aboutUsArtistsLinearLayout, 40);
        sViewsWithIds.put(R.id.aboutUsArtists, 41);
        sViewsWithIds.put(R.id.aboutUsArtist1, 42);
        sViewsWithIds.put(R.id.aboutUsArtist2, 43);
        sViewsWithIds.put(R.id.aboutUsArtist3, 44);
        sViewsWithIds.put(R.id.aboutUsArtist4, 45);
        sViewsWithIds.put(R.id.aboutUsArtist5, 46);
        sViewsWithIds.put(R.id.aboutUsArtist6, 47);
        sViewsWithIds.put(R.id.aboutUsArtist7, 48);
        sViewsWithIds.put(R.id.aboutUsArtist8, 49);
        sViewsWithIds.put(R.id.alvolorLogoBottomGuide, 50);
        sViewsWithIds.put(R.id.alvolorLogo, 51);
        sViewsWithIds.put(R.id.alvolorText, 52);
        sViewsWithIds.put(R.id.aboutUsFooterTop, 53);
        sViewsWithIds.put(R.id.aboutUsFooterBottom, 54);
        sViewsWithIds.put(R.id.aboutUsFooterMid, 55);
        sViewsWithIds.put(R.id.aboutUsFooterUSARight, 56);
        sViewsWithIds.put(R.id.aboutUsFooterPHRight, 57);
        sViewsWithIds.put(R.id.usaFlagImage, 58);
        sViewsWithIds.put(R.id.usaText, 59);
        sViewsWithIds.put(R.id.phFlagImage, 60);
        sViewsWithIds.put(R.id.phText, 61);
        sViewsWithIds.put(R.id.versionCode, 62);
        sViewsWithIds.put(R.id.layoutAlvolor, 63);
        sViewsWithIds.put(R.id.termsBotGuideline, 64);
        sViewsWithIds.put(R.id.buttonTermsOfService, 65);
        sViewsWithIds.put(R.id.termsLeft, 66);
        sViewsWithIds.put(R.id.termsRight, 67);
        sViewsWithIds.put(R.id.termsOfServiceText, 68);
        sViewsWithIds.put(R.id.TermsCenterGuideline, 69);
        sViewsWithIds.put(R.id.PrivacyCenterGuideline, 70);
        sViewsWithIds.put(R.id.buttonPrivacyPolicy, 71);
        sViewsWithIds.put(R.id.privacyLeft, 72);
        sViewsWithIds.put(R.id.privacyRight, 73);
        sViewsWithIds.put(R.id.privacyPolicyText, 74);
    }

    /**
     * 75 is one slot for the root plus 74 for the ids above. The count must grow with the map, or
     * a new slot index would fall outside the array that mapBindings fills.
     */
    public DialogAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume each id sits on a view of the stated type; if the layout disagrees,
     * building the binding throws ClassCastException. Slots are passed in the parent constructor's
     * parameter order, so slot 70 lands in PrivacyCenterGuideline and slot 69 in
     * TermsCenterGuideline. The 0 says no observable fields are tracked.
     */
    private DialogAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[42]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[43]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[44]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[45]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[46]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[47]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[48]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[49]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[22]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[23]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[24]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[25]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[26]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[27]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[28]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[29]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[30]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[35]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[36]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[37]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[38]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.Button) bindings[71]
            , (android.widget.Button) bindings[65]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.ImageView) bindings[60]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[74]
            , (androidx.constraintlayout.widget.Guideline) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[58]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[59]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view, so a later lookup from that view returns this object.
        this.aboutUsParentConstraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with invalidateAll and hasPendingBindings, which also
        // touch mDirtyFlags under the same lock. There are no bound expressions, so clearing the
        // flags is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The value is only compared against zero elsewhere. This call from the constructor
        // replaces the all-ones initial value of the field.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the scheduled executeBindings clears the flags; false
        // afterwards, since nothing else sets them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the only id this binding accepts, and it routes to setAboutUsDialog. A non-null
        // object of another type throws ClassCastException at the cast, while null clears the
        // variable. Any other id returns false, telling the caller the layout has no such
        // variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setAboutUsDialog((com.alvolor.watchxpetandroid.dialogs.AboutUsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutUsDialog(@Nullable com.alvolor.watchxpetandroid.dialogs.AboutUsDialog AboutUsDialog) {
        // Only stores the reference. It neither marks the binding dirty nor requests a rebind, and
        // executeBindings reads nothing from it.
        this.mAboutUsDialog = AboutUsDialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change is expected here.
        // Returning false means no rebind is triggered.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
