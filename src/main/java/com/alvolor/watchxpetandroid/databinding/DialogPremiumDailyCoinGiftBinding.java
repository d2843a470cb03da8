/*
 * Declares typed, non-null handles to the views of the premium daily coin gift dialog, plus static
 * factories that inflate or bind that layout. Callers get an instance from inflate, for freshly
 * created views, or from bind, for a view already inflated from
 * R.layout.dialog_premium_daily_coin_gift. Both paths go through ViewDataBinding, which constructs
 * the concrete subclass that fills these fields through the constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * do the actual work.
 */
package com.alvolor.watchxpetandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

/**
 * Holds the view references only. A subclass supplies them through the constructor and implements
 * the rebinding methods.
 */
public abstract class DialogPremiumDailyCoinGiftBinding extends ViewDataBinding {
    /**
     * Fields are listed in alphabetical order by name, the same order the constructor takes its
     * view parameters.
     */
    @NonNull
    public final Guideline bgTopGuide;
    @NonNull
    public final ImageView blueBG;
    @NonNull
    public final Guideline bottomButtonTopGuide;
    /**
     * Typed as ImageView, not ImageButton like collectButton, so only the plain View click API is
     * available through this field.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final Guideline closeButtonTopGuide;
    @NonNull
    public final ImageButton collectButton;
    @NonNull
    public final KATextView collectButtonText;
    @NonNull
    public final Guideline contentBottomGuide;
    @NonNull
    public final Guideline contentLeftGuide;
    @NonNull
    public final Guideline contentRightGuide;
    @NonNull
    public final Guideline contentTopGuide;
    @NonNull
    public final ImageView dailyFreeCoinDialogBackground;
    @NonNull
    public final ConstraintLayout dailyFreeCoinDialogContentLayout;
    /**
     * The concrete binding fills this from slot 0, so it is the root view of the dialog layout.
     */
    @NonNull
    public final ConstraintLayout dailyFreeCoinDialogParentLayout;
    @NonNull
    public final KATextView decriptionText;
    @NonNull
    public final Guideline descriptionBottomGuide;
    @NonNull
    public final Guideline descriptionTopGuide;
    @NonNull
    public final ImageView freeCoinImageView;
    @NonNull
    public final ImageView giftBox;
    @NonNull
    public final Guideline giftLeftGuide;
    @NonNull
    public final Guideline giftTopGuide;
    @NonNull
    public final Guideline imageBottomGuide;
    @NonNull
    public final Guideline imageTopGuide;
    @NonNull
    public final Guideline petBottomGuide;
    @NonNull
    public final ImageView petImage;
    @NonNull
    public final Guideline petLeftGuide;
    @NonNull
    public final Guideline petRightGuide;
    @NonNull
    public final Guideline petTopGuide;
    /**
     * Filled from slot 1, the first view below the root in the concrete binding's slot table.
     */
    @NonNull
    public final ConstraintLayout popupLayout;
    @NonNull
    public final Guideline subContentLeftGuide;
    @NonNull
    public final Guideline subContentRightGuide;
    @NonNull
    public final Guideline titleBottomGuide;
    @NonNull
    public final KATextView titleText;
    /**
     * _localFieldCount is how many observable fields the subclass watches, and the subclass passes
     * 0. Views are matched purely by position, so any reordering must be mirrored in the
     * subclass's super call or handles of the same type swap silently.
     */
    public DialogPremiumDailyCoinGiftBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, Guideline bgTopGuide, ImageView blueBG, Guideline bottomButtonTopGuide,
                                                ImageView closeButton, Guideline closeButtonTopGuide, ImageButton collectButton,
                                                KATextView collectButtonText, Guideline contentBottomGuide, Guideline contentLeftGuide,
                                                Guideline contentRightGuide, Guideline contentTopGuide,
                                                ImageView dailyFreeCoinDialogBackground, ConstraintLayout dailyFreeCoinDialogContentLayout,
                                                ConstraintLayout dailyFreeCoinDialogParentLayout, KATextView decriptionText,
                                                Guideline descriptionBottomGuide, Guideline descriptionTopGuide, ImageView freeCoinImageView,
                                                ImageView giftBox, Guideline giftLeftGuide, Guideline giftTopGuide,
                                                Guideline imageBottomGuide, Guideline imageTopGuide,
                                                Guideline petBottomGuide, ImageView petImage, Guideline petLeftGuide,
                                                Guideline petRightGuide, Guideline petTopGuide, ConstraintLayout popupLayout,
                                                Guideline subContentLeftGuide, Guideline subContentRightGuide,
                                                Guideline titleBottomGuide, KATextView titleText) {
        // Must run first, as Java requires, before the final fields below can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTopGuide = bgTopGuide;
        this.blueBG = blueBG;
        this.bottomButtonTopGuide = bottomButtonTopGuide;
        this.closeButton = closeButton;
        this.closeButtonTopGuide = closeButtonTopGuide;
        this.collectButton = collectButton;
        this.collectButtonText = collectButtonText;
        this.contentBottomGuide = contentBottomGuide;
        this.contentLeftGuide = contentLeftGuide;
        this.contentRightGuide = contentRightGuide;
        this.contentTopGuide = contentTopGuide;
        this.dailyFreeCoinDialogBackground = dailyFreeCoinDialogBackground;
        this.dailyFreeCoinDialogContentLayout = dailyFreeCoinDialogContentLayout;
        this.dailyFreeCoinDialogParentLayout = dailyFreeCoinDialogParentLayout;
        this.decriptionText = decriptionText;
        this.descriptionBottomGuide = descriptionBottomGuide;
        this.descriptionTopGuide = descriptionTopGuide;
        this.freeCoinImageView = freeCoinImageView;
        this.giftBox = giftBox;
        this.giftLeftGuide = giftLeftGuide;
        this.giftTopGuide = giftTopGuide;
        this.imageBottomGuide = imageBottomGuide;
        this.imageTopGuide = imageTopGuide;
        this.petBottomGuide = petBottomGuide;
        this.petImage = petImage;
        this.petLeftGuide = petLeftGuide;
        this.petRightGuide = petRightGuide;
        this.petTopGuide = petTopGuide;
        this.popupLayout = popupLayout;
        this.subContentLeftGuide = subContentLeftGuide;
        this.subContentRightGuide = subContentRightGuide;
        this.titleBottomGuide = titleBottomGuide;
        this.titleText = titleText;
    }
    /**
     * For a view already inflated from this layout, using the app-wide default binding component.
     */
    public static DialogPremiumDailyCoinGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPremiumDailyCoinGiftBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding class registered for this layout id, and the cast
        // narrows the result to this type.
        return (DialogPremiumDailyCoinGiftBinding)bind(bindingComponent, view, R.layout.dialog_premium_daily_coin_gift);
    }
    @NonNull
    public static DialogPremiumDailyCoinGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Delegates with the default component, keeping the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPremiumDailyCoinGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root supplies layout parameters for the new view. When attachToRoot is true, the
        // view is also added to root, as with LayoutInflater.
        return (DialogPremiumDailyCoinGiftBinding)inflateInternal(inflater, R.layout.dialog_premium_daily_coin_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPremiumDailyCoinGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPremiumDailyCoinGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        // Passes a null root and false, so the new view is not attached and gets no parent layout
        // parameters. The caller must place getRoot() itself, for example as a dialog's content.
        return (DialogPremiumDailyCoinGiftBinding)inflateInternal(inflater, R.layout.dialog_premium_daily_coin_gift, null, false, bindingComponent);
    }
}
