/*
 * Binds the views of one inflated layout to typed fields, so callers reach each view without
 * looking it up by id. A static table maps each view id to a slot in an array of 147 entries. The
 * public constructor has mapBindings fill that array from the view hierarchy, and the private
 * constructor casts each slot and hands it to the superclass. The layout has no variables or
 * observable fields, so the only binding state is the mDirtyFlags word, guarded by this object's
 * lock. The constructor marks that word dirty, and executeBindings clears it without writing to
 * any view.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvolor.watchxpetandroid.R;

/**
 * Supplies the id-to-slot table, the array walk and the dirty-flag handling behind the abstract
 * ViewDataBinding methods; the typed view fields themselves belong to the superclass it passes
 * them to.
 */
public class ActivityWildpawGameBindingImpl extends ActivityWildpawGameBinding  {

    /**
     * Null because no nested bindings are registered for included layouts. The view with id
     * include is reached through sViewsWithIds at slot 1 and is exposed only as a plain View, so
     * nothing inside it is bound here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared by every instance and filled once in the static block below; keys are view ids and
     * values are slots in the array that mapBindings fills and the private constructor reads. Slot
     * 0 never appears here, because the constructor reads it as the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A SparseIntArray holds int keys without boxing. A put for a key already present would
        // overwrite its slot, so each id below has a distinct name and gets a slot of its own.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast to android.view.View in the constructor, so any view type placed under
        // this id satisfies the cast.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.backgroundLeftGuide, 2);
        sViewsWithIds.put(R.id.backgroundRightGuide, 3);
        // Slot 4 is read back as the ImageView passed second to last to the superclass, which
        // shows that argument order does not follow slot order.
        sViewsWithIds.put(R.id.wildPawGameBackground, 4);
        sViewsWithIds.put(R.id.backButtonTopGuideline, 5);
        sViewsWithIds.put(R.id.backButtonBottomGuideline, 6);
        sViewsWithIds.put(R.id.wildPawTopLayout, 7);
        sViewsWithIds.put(R.id.backButtonLeftGuide, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.playerTurnLeftGuide, 10);
        sViewsWithIds.put(R.id.playerTurnRightGuide, 11);
        sViewsWithIds.put(R.id.playerTurnText, 12);
        sViewsWithIds.put(R.id.opponentsTurnText, 13);
        sViewsWithIds.put(R.id.gameLayoutTopGuide, 14);
        sViewsWithIds.put(R.id.gameLayoutBottomGuide, 15);
        // If the view inflated under an id does not match the type its slot is cast to, building
        // the binding throws ClassCastException. For example, gameLayout at slot 16 must stay a
        // ConstraintLayout.
        sViewsWithIds.put(R.id.gameLayout, 16);
        sViewsWithIds.put(R.id.aiPetTopGuide, 17);
        sViewsWithIds.put(R.id.aiPetBotGuide, 18);
        sViewsWithIds.put(R.id.pet1LeftGuide, 19);
        sViewsWithIds.put(R.id.pet1RightGuide, 20);
        // Each pet has the same trio of a dummy View, an image and a bettafish image: pet1 uses
        // slots 21 to 23, pet2 uses 28, 29 and 32, and pet3 uses 35 to 37.
        sViewsWithIds.put(R.id.pet1DummyView, 21);
        sViewsWithIds.put(R.id.pet1ImageView, 22);
        sViewsWithIds.put(R.id.pet1BettafishView, 23);
        sViewsWithIds.put(R.id.pet2TopGuide, 24);
        sViewsWithIds.put(R.id.pet2BotGuide, 25);
        sViewsWithIds.put(R.id.pet2LeftGuide, 26);
        sViewsWithIds.put(R.id.pet2RightGuide, 27);
        sViewsWithIds.put(R.id.pet2DummyView, 28);
        sViewsWithIds.put(R.id.pet2ImageView, 29);
        sViewsWithIds.put(R.id.pet2BettafishViewLeftGuide, 30);
        sViewsWithIds.put(R.id.pet2BettafishViewRightGuide, 31);
        sViewsWithIds.put(R.id.pet2BettafishView, 32);
        sViewsWithIds.put(R.id.pet3LeftGuide, 33);
        sViewsWithIds.put(R.id.pet3RightGuide, 34);
        sViewsWithIds.put(R.id.pet3DummyView, 35);
        sViewsWithIds.put(R.id.pet3ImageView, 36);
        sViewsWithIds.put(R.id.pet3BettafishView, 37);
        sViewsWithIds.put(R.id.tableGuidelineLeft, 38);
        sViewsWithIds.put(R.id.tableGuidelineRight, 39);
        sViewsWithIds.put(R.id.tableTopGuide, 40);
        // The card count and name texts of the three pets (slots 60 and 62, 73 and 75, 85 and 87)
        // are cast to KATextView below, so the layout must use that class under these ids.
        sViewsWithIds.put(R.id.tableBotGuide, 41);
        sViewsWithIds.put(R.id.tableMiddleGuide, 42);
        sViewsWithIds.put(R.id.tableImage, 43);
        sViewsWithIds.put(R.id.aiCardsLayoutTop, 44);
        sViewsWithIds.put(R.id.aiCardsLayoutBot, 45);
        sViewsWithIds.put(R.id.aiCardsLayout, 46);
        sViewsWithIds.put(R.id.lowerPetTop, 47);
        sViewsWithIds.put(R.id.upperPetBot, 48);
        sViewsWithIds.put(R.id.cardDividerLeft, 49);
        sViewsWithIds.put(R.id.cardDividerRight, 50);
        sViewsWithIds.put(R.id.pet1CardsLayout, 51);
        sViewsWithIds.put(R.id.pet1CardImageGuidelineTop, 52);
        sViewsWithIds.put(R.id.pet1CardImageGuidelineBot, 53);
        sViewsWithIds.put(R.id.pet1CardConstraintLayout, 54);
        sViewsWithIds.put(R.id.pet1CardImage, 55);
        sViewsWithIds.put(R.id.pet1CardCountTextGuidelineTop, 56);
        sViewsWithIds.put(R.id.pet1CardCountTextGuidelineBot, 57);
        sViewsWithIds.put(R.id.pet1CardCountTextGuidelineLeft, 58);
        sViewsWithIds.put(R.id.pet1CardCountTextGuidelineRight, 59);
        sViewsWithIds.put(R.id.pet1CardCountText, 60);
        sViewsWithIds.put(R.id.pet1NameTextGuidelineTop, 61);
        sViewsWithIds.put(R.id.pet1NameText, 62);
        sViewsWithIds.put(R.id.pet2CardsLayoutTopGuide, 63);
        sViewsWithIds.put(R.id.pet2CardsLayout, 64);
        sViewsWithIds.put(R.id.pet2CardImageGuidelineTop, 65);
        sViewsWithIds.put(R.id.pet2CardImageGuidelineBot, 66);
        sViewsWithIds.put(R.id.pet2CardConstraintLayout, 67);
        sViewsWithIds.put(R.id.pet2CardImage, 68);
        sViewsWithIds.put(R.id.pet2CardCountTextGuidelineTop, 69);
        sViewsWithIds.put(R.id.pet2CardCountTextGuidelineBot, 70);
        sViewsWithIds.put(R.id.pet2CardCountTextGuidelineLeft, 71);
        sViewsWithIds.put(R.id.pet2CardCountTextGuidelineRight, 72);
        sViewsWithIds.put(R.id.pet2CardCountText, 73);
        sViewsWithIds.put(R.id.pet2NameTextGuidelineTop, 74);
        sViewsWithIds.put(R.id.pet2NameText, 75);
        // deckPosition at 95 and discardPosition at 97 are both cast to ImageView, while their
        // guides at 94 and 96 are Guidelines.
        sViewsWithIds.put(R.id.pet3CardsLayout, 76);
        sViewsWithIds.put(R.id.pet3CardImageGuidelineTop, 77);
        sViewsWithIds.put(R.id.pet3CardImageGuidelineBot, 78);
        sViewsWithIds.put(R.id.pet3CardConstraintLayout, 79);
        sViewsWithIds.put(R.id.pet3CardImage, 80);
        sViewsWithIds.put(R.id.pet3CardCountTextGuidelineTop, 81);
        sViewsWithIds.put(R.id.pet3CardCountTextGuidelineBot, 82);
        sViewsWithIds.put(R.id.pet3CardCountTextGuidelineLeft, 83);
        sViewsWithIds.put(R.id.pet3CardCountTextGuidelineRight, 84);
        sViewsWithIds.put(R.id.pet3CardCountText, 85);
        sViewsWithIds.put(R.id.pet3NameTextGuidelineTop, 86);
        sViewsWithIds.put(R.id.pet3NameText, 87);
        sViewsWithIds.put(R.id.cardPileGuidelineTop, 88);
        sViewsWithIds.put(R.id.cardPileGuidelineBot, 89);
        sViewsWithIds.put(R.id.cardPileLayout, 90);
        sViewsWithIds.put(R.id.glowDeckImageView, 91);
        // skipButton is cast to ImageButton, like backButton at slot 9; its text at 114 is a
        // KATextView.
        sViewsWithIds.put(R.id.cardPileTopGuide, 92);
        sViewsWithIds.put(R.id.cardPileBotGuide, 93);
        sViewsWithIds.put(R.id.deckPositionLeftGuide, 94);
        sViewsWithIds.put(R.id.deckPosition, 95);
        sViewsWithIds.put(R.id.discardPositionRightGuide, 96);
        sViewsWithIds.put(R.id.discardPosition, 97);
        sViewsWithIds.put(R.id.tableBackgroundGuidelineTop, 98);
        sViewsWithIds.put(R.id.tableBackgroundImageView, 99);
        // playerPetIcon at 119 and playerPetFrame at 120 are both ImageViews, and playerPetName at
        // 125 is a KATextView.
        sViewsWithIds.put(R.id.glowViewGuidelineTop, 100);
        sViewsWithIds.put(R.id.glowViewGuidelineBot, 101);
        sViewsWithIds.put(R.id.glowViewTestCard, 102);
        sViewsWithIds.put(R.id.handCardGuidelineTop, 103);
        sViewsWithIds.put(R.id.handCardGuidelineBot, 104);
        sViewsWithIds.put(R.id.testCard, 105);
        sViewsWithIds.put(R.id.handCardContainer, 106);
        sViewsWithIds.put(R.id.skipButtonLeftGuideline, 107);
        sViewsWithIds.put(R.id.skipButtonTopGuideline, 108);
        sViewsWithIds.put(R.id.skipButtonBottomGuideline, 109);
        sViewsWithIds.put(R.id.skipButtonLayout, 110);
        sViewsWithIds.put(R.id.skipButton, 111);
        sViewsWithIds.put(R.id.skipButtonTextLeftGuideline, 112);
        sViewsWithIds.put(R.id.skipButtonTextRightGuideline, 113);
        sViewsWithIds.put(R.id.skipButtonText, 114);
        // tutorialDialogBox is an ImageView, whereas tutorialBoxLayout at 131 and tutorialLayout
        // at 128 are ConstraintLayouts.
        sViewsWithIds.put(R.id.playerPetGuidelineTop, 115);
        sViewsWithIds.put(R.id.playerPetGuidelineBot, 116);
        sViewsWithIds.put(R.id.playerPetGuidelineLeft, 117);
        sViewsWithIds.put(R.id.playerPetGuidelineRight, 118);
        sViewsWithIds.put(R.id.playerPetIcon, 119);
        sViewsWithIds.put(R.id.playerPetFrame, 120);
        sViewsWithIds.put(R.id.playerPetNameGuidelineTop, 121);
        sViewsWithIds.put(R.id.playerPetNameGuidelineBot, 122);
        sViewsWithIds.put(R.id.playerPetNameGuidelineLeft, 123);
        sViewsWithIds.put(R.id.playerPetNameGuidelineRight, 124);
        // The two ads banner guidelines at 144 and 145 are the first two view arguments to the
        // superclass, with 145 passed first.
        sViewsWithIds.put(R.id.playerPetName, 125);
        sViewsWithIds.put(R.id.tutorialLayoutTop, 126);
        sViewsWithIds.put(R.id.tutorialLayoutBot, 127);
        sViewsWithIds.put(R.id.tutorialLayout, 128);
        sViewsWithIds.put(R.id.tutorialBoxTop, 129);
        sViewsWithIds.put(R.id.tutorialBoxBot, 130);
        sViewsWithIds.put(R.id.tutorialBoxLayout, 131);
        sViewsWithIds.put(R.id.tutorialBoxLeft, 132);
        sViewsWithIds.put(R.id.tutorialBoxRight, 133);
        sViewsWithIds.put(R.id.tutorialDialogBox, 134);
        sViewsWithIds.put(R.id.tutorialTextTop, 135);
        sViewsWithIds.put(R.id.tutorialTextBot, 136);
        sViewsWithIds.put(R.id.tutorialTextLeft, 137);
        sViewsWithIds.put(R.id.tutorialTextRight, 138);
        sViewsWithIds.put(R.id.tutorialTextView, 139);
        sViewsWithIds.put(R.id.tutorialPetTop, 140);
        sViewsWithIds.put(R.id.tutorialPetLeft, 141);
        sViewsWithIds.put(R.id.tutorialPetDummyImage, 142);
        sViewsWithIds.put(R.id.tutorialPetImage, 143);
        sViewsWithIds.put(R.id.adsBannerViewFragmentTopGuideline, 144);
        sViewsWithIds.put(R.id.adsBannerViewFragmentBottomGuideline, 145);
        // Last entry. Slots run from 0 to 146, so the array given to mapBindings needs 147
        // entries; a new view id would take slot 147 and the count would have to rise to 148.
        sViewsWithIds.put(R.id.bannerBG, 146);
    }

    /**
     * mapBindings walks the hierarchy under root and stores each view whose id is in sViewsWithIds
     * at its slot. A slot for a view missing from the inflated layout stays null, and that null
     * passes through its cast into the superclass field.
     */
    public ActivityWildpawGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 147 is the slot count, one more than the highest slot (146) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 147, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array as a parameter because Java cannot keep a local variable before
     * calling this(...) or super(...). Routing through this constructor lets the array be indexed
     * many times in one super call.
     */
    private ActivityWildpawGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches the empty onFieldChange.
        // The view arguments follow the superclass constructor's parameter order, which runs by
        // field name (adsBanner first, wildPawTopLayout last), not by slot. When views are added
        // or removed, each cast must stay at the position of its parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[145]
            , (androidx.constraintlayout.widget.Guideline) bindings[144]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[146]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[93]
            , (androidx.constraintlayout.widget.Guideline) bindings[89]
            , (androidx.constraintlayout.widget.Guideline) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (androidx.constraintlayout.widget.Guideline) bindings[92]
            , (android.widget.ImageView) bindings[95]
            , (androidx.constraintlayout.widget.Guideline) bindings[94]
            , (android.widget.ImageView) bindings[97]
            , (androidx.constraintlayout.widget.Guideline) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[91]
            , (androidx.constraintlayout.widget.Guideline) bindings[101]
            , (androidx.constraintlayout.widget.Guideline) bindings[100]
            , (android.widget.ImageView) bindings[102]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[106]
            , (androidx.constraintlayout.widget.Guideline) bindings[104]
            , (androidx.constraintlayout.widget.Guideline) bindings[103]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[70]
            , (androidx.constraintlayout.widget.Guideline) bindings[71]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[69]
            , (android.widget.ImageView) bindings[68]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[75]
            , (androidx.constraintlayout.widget.Guideline) bindings[74]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[85]
            , (androidx.constraintlayout.widget.Guideline) bindings[82]
            , (androidx.constraintlayout.widget.Guideline) bindings[83]
            , (androidx.constraintlayout.widget.Guideline) bindings[84]
            , (androidx.constraintlayout.widget.Guideline) bindings[81]
            , (android.widget.ImageView) bindings[80]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (androidx.constraintlayout.widget.Guideline) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[87]
            , (androidx.constraintlayout.widget.Guideline) bindings[86]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.ImageView) bindings[120]
            , (androidx.constraintlayout.widget.Guideline) bindings[116]
            , (androidx.constraintlayout.widget.Guideline) bindings[117]
            , (androidx.constraintlayout.widget.Guideline) bindings[118]
            , (androidx.constraintlayout.widget.Guideline) bindings[115]
            , (android.widget.ImageView) bindings[119]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[125]
            , (androidx.constraintlayout.widget.Guideline) bindings[122]
            , (androidx.constraintlayout.widget.Guideline) bindings[123]
            , (androidx.constraintlayout.widget.Guideline) bindings[124]
            , (androidx.constraintlayout.widget.Guideline) bindings[121]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[12]
            , (android.widget.ImageButton) bindings[111]
            , (androidx.constraintlayout.widget.Guideline) bindings[109]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[110]
            , (androidx.constraintlayout.widget.Guideline) bindings[107]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[114]
            , (androidx.constraintlayout.widget.Guideline) bindings[112]
            , (androidx.constraintlayout.widget.Guideline) bindings[113]
            , (androidx.constraintlayout.widget.Guideline) bindings[108]
            , (androidx.constraintlayout.widget.Guideline) bindings[98]
            , (android.widget.ImageView) bindings[99]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.ImageView) bindings[105]
            , (androidx.constraintlayout.widget.Guideline) bindings[130]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[131]
            , (androidx.constraintlayout.widget.Guideline) bindings[132]
            , (androidx.constraintlayout.widget.Guideline) bindings[133]
            , (androidx.constraintlayout.widget.Guideline) bindings[129]
            , (android.widget.ImageView) bindings[134]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
            , (androidx.constraintlayout.widget.Guideline) bindings[127]
            , (androidx.constraintlayout.widget.Guideline) bindings[126]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[143]
            , (androidx.constraintlayout.widget.Guideline) bindings[141]
            , (androidx.constraintlayout.widget.Guideline) bindings[140]
            , (androidx.constraintlayout.widget.Guideline) bindings[136]
            , (androidx.constraintlayout.widget.Guideline) bindings[137]
            , (androidx.constraintlayout.widget.Guideline) bindings[138]
            , (androidx.constraintlayout.widget.Guideline) bindings[135]
            , (com.alvolor.watchxpetandroid.customviews.KATextView) bindings[139]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // baseLayout is bindings[0], the root ConstraintLayout. Its plain tag is cleared only
        // after mapBindings has finished walking the hierarchy.
        this.baseLayout.setTag(null);
        // Records this binding on root, so a later lookup starting from the view finds this
        // instance.
        setRootTag(root);
        // Runs after all fields are assigned. By this point the field initializer has set
        // mDirtyFlags to all ones; this call narrows it to 0x1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the dirty word to the single bit 0x1, the only flag this class uses, instead of OR-ing
     * it in, then schedules a binding pass through requestRebind.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings, so a write
        // here cannot interleave with a read or a clear there.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the scheduling call does not run while this
        // object's lock is held.
        requestRebind();
    }

    /**
     * Example: right after construction mDirtyFlags is 0x1, so this returns true; once
     * executeBindings sets it to 0, this returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; only executeBindings sets the word back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the word read 0 under the lock.
        return false;
    }

    /**
     * The layout declares no variables, so there is no id to match. Every call, with any id or
     * value including null, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so the switch has no cases and any
     * reported change returns false, which means no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass, and no view is written; each view keeps
     * whatever state the caller set on it.
     */
    @Override
    public void executeBindings() {
        // layout has no bound expressions; just clear the dirty state
        synchronized(this) {
            // Setting 0 ends the pending state that hasPendingBindings reports, and only the next
            // invalidateAll marks the binding dirty again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
