/*
 * Gives typed access to every view that carries an id in the dialog_pet_supply layout, so callers
 * can skip repeated findViewById lookups. Each view is held in a public final field that the
 * constructor sets once and never reassigns. The static bind and inflate factories hand the layout
 * id to the data binding library, which builds the concrete subclass and returns it cast to this
 * type. The concrete subclass matches each view to its constructor argument. The views fall into a
 * title area, a pet display, three parallel blocks for food, water and play, and a collect button,
 * each positioned by its own Guideline fields.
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
import com.alvolor.watchxpetandroid.kaspine.ui.KaSpineView;

/**
 * Abstract, so instances come only from the factories below. The food, water and play blocks each
 * repeat the same pattern: an icon, a count text, a name text, and top, bottom and right icon
 * guides plus count-left, count-right and name-left guides. A change to one block usually needs
 * the matching change in the other two.
 */
public abstract class DialogPetSupplyBinding extends ViewDataBinding {
  @NonNull
  public final Guideline backgroundTopGuide;

  @NonNull
  public final Guideline bottomGuidelineForSpineCenterReference;

  @NonNull
  public final ConstraintLayout chargesContainer;

  @NonNull
  public final Guideline chargesContainerLeftGuide;

  @NonNull
  public final Guideline chargesContainerRightGuide;

  /**
   * This is the only ImageButton among the fields. An ImageButton is an ImageView and has no text
   * of its own, so any label shown with it comes from a separate view such as collectButtonText.
   */
  @NonNull
  public final ImageButton collectButton;

  @NonNull
  public final Guideline collectButtonBotGuide;

  @NonNull
  public final KATextView collectButtonText;

  @NonNull
  public final Guideline collectButtonTopGuide;

  @NonNull
  public final Guideline contentBottomGuide;

  @NonNull
  public final Guideline contentLeftGuide;

  @NonNull
  public final Guideline contentRightGuide;

  @NonNull
  public final Guideline contentTopGuide;

  @NonNull
  public final ImageView dialogBG;

  @NonNull
  public final Guideline foodChargeCountLeftGuide;

  @NonNull
  public final Guideline foodChargeCountRightGuide;

  @NonNull
  public final KATextView foodChargeCountText;

  @NonNull
  public final ImageView foodChargeIcon;

  @NonNull
  public final Guideline foodChargeNameLeftGuide;

  @NonNull
  public final KATextView foodChargeNameText;

  @NonNull
  public final Guideline foodIconBottomGuide;

  @NonNull
  public final Guideline foodIconRightGuide;

  @NonNull
  public final Guideline foodIconTopGuide;

  @NonNull
  public final ImageView petBG;

  @NonNull
  public final Guideline petBGBottomGuideline;

  @NonNull
  public final Guideline petBGTopGuideline;

  @NonNull
  public final ImageView petBag;

  @NonNull
  public final Guideline petBagLeftGuideLine;

  @NonNull
  public final Guideline petBagRightGuideLine;

  /**
   * This is the only field of type KaSpineView. The subclass fills it from the highest mapped
   * slot, 65.
   */
  @NonNull
  public final KaSpineView petDisplayPlaceHolder;

  @NonNull
  public final Guideline petDisplayPlaceHolderBottomGuideline;

  @NonNull
  public final Guideline petDisplayPlaceHolderLeftGuideline;

  @NonNull
  public final Guideline petDisplayPlaceHolderTopGuideline;

  @NonNull
  public final KATextView petFoundText;

  @NonNull
  public final Guideline petFoundTextBottomGuide;

  @NonNull
  public final Guideline petFoundTextTopGuide;

  @NonNull
  public final Guideline petImageLeftGuideLine;

  @NonNull
  public final ConstraintLayout petSupplyDialogInnerLayout;

  @NonNull
  public final ConstraintLayout petSupplyDialogLayout;

  /**
   * This is the root of the inflated layout. The subclass fills it from slot 0, the slot the
   * binding library reserves for the root view, and clears this view's tag before tagging the root
   * with the binding.
   */
  @NonNull
  public final ConstraintLayout petSupplyDialogParentLayout;

  /**
   * This field is typed as ConstraintLayout, so it is a plain view group inside the dialog and not
   * a Fragment object. The same holds for the water and play containers below.
   */
  @NonNull
  public final ConstraintLayout petSupplyFoodChargeFragment;

  @NonNull
  public final ConstraintLayout petSupplyPlayChargeFragment;

  @NonNull
  public final KATextView petSupplyTitle;

  @NonNull
  public final ConstraintLayout petSupplyWaterChargeFragment;

  @NonNull
  public final Guideline playChargeCountLeftGuide;

  @NonNull
  public final Guideline playChargeCountRightGuide;

  @NonNull
  public final KATextView playChargeCountText;

  @NonNull
  public final ImageView playChargeIcon;

  @NonNull
  public final Guideline playChargeNameLeftGuide;

  @NonNull
  public final KATextView playChargeNameText;

  @NonNull
  public final Guideline playIconBottomGuide;

  @NonNull
  public final Guideline playIconRightGuide;

  @NonNull
  public final Guideline playIconTopGuide;

  @NonNull
  public final Guideline titleBottomGuide;

  @NonNull
  public final Guideline topGuidelineForSpineCenterReference;

  @NonNull
  public final ImageView waterBG;

  @NonNull
  public final Guideline waterBGBottom;

  @NonNull
  public final Guideline waterChargeCountLeftGuide;

  @NonNull
  public final Guideline waterChargeCountRightGuide;

  @NonNull
  public final KATextView waterChargeCountText;

  @NonNull
  public final ImageView waterChargeIcon;

  @NonNull
  public final Guideline waterChargeNameLeftGuide;

  @NonNull
  public final KATextView waterChargeNameText;

  @NonNull
  public final Guideline waterIconBottomGuide;

  @NonNull
  public final Guideline waterIconRightGuide;

  @NonNull
  public final Guideline waterIconTopGuide;

  /**
   * The parameters follow the alphabetical order of the field declarations. Most of them share the
   * type Guideline, so if a caller swaps two of them the code still compiles but binds the wrong
   * view to each field. When a field is added or renamed, this list and the argument list in the
   * subclass must keep the same order. _localFieldCount is the number of observable fields the
   * base class tracks, and the subclass passes 0.
   */
  public DialogPetSupplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backgroundTopGuide, Guideline bottomGuidelineForSpineCenterReference,
      ConstraintLayout chargesContainer, Guideline chargesContainerLeftGuide,
      Guideline chargesContainerRightGuide, ImageButton collectButton,
      Guideline collectButtonBotGuide, KATextView collectButtonText,
      Guideline collectButtonTopGuide, Guideline contentBottomGuide, Guideline contentLeftGuide,
      Guideline contentRightGuide, Guideline contentTopGuide, ImageView dialogBG,
      Guideline foodChargeCountLeftGuide, Guideline foodChargeCountRightGuide,
      KATextView foodChargeCountText, ImageView foodChargeIcon, Guideline foodChargeNameLeftGuide,
      KATextView foodChargeNameText, Guideline foodIconBottomGuide, Guideline foodIconRightGuide,
      Guideline foodIconTopGuide, ImageView petBG, Guideline petBGBottomGuideline,
      Guideline petBGTopGuideline, ImageView petBag, Guideline petBagLeftGuideLine,
      Guideline petBagRightGuideLine, KaSpineView petDisplayPlaceHolder,
      Guideline petDisplayPlaceHolderBottomGuideline,
      Guideline petDisplayPlaceHolderLeftGuideline, Guideline petDisplayPlaceHolderTopGuideline,
      KATextView petFoundText, Guideline petFoundTextBottomGuide, Guideline petFoundTextTopGuide,
      Guideline petImageLeftGuideLine, ConstraintLayout petSupplyDialogInnerLayout,
      ConstraintLayout petSupplyDialogLayout, ConstraintLayout petSupplyDialogParentLayout,
      ConstraintLayout petSupplyFoodChargeFragment, ConstraintLayout petSupplyPlayChargeFragment,
      KATextView petSupplyTitle, ConstraintLayout petSupplyWaterChargeFragment,
      Guideline playChargeCountLeftGuide, Guideline playChargeCountRightGuide,
      KATextView playChargeCountText, ImageView playChargeIcon,
      Guideline playChargeNameLeftGuide, KATextView playChargeNameText,
      Guideline playIconBottomGuide, Guideline playIconRightGuide, Guideline playIconTopGuide,
      Guideline titleBottomGuide, Guideline topGuidelineForSpineCenterReference, ImageView waterBG,
      Guideline waterBGBottom, Guideline waterChargeCountLeftGuide,
      Guideline waterChargeCountRightGuide, KATextView waterChargeCountText,
      ImageView waterChargeIcon, Guideline waterChargeNameLeftGuide,
      KATextView waterChargeNameText, Guideline waterIconBottomGuide,
      Guideline waterIconRightGuide, Guideline waterIconTopGuide) {
    // The base class keeps the root view and the binding component and owns the rebind scheduling.
    // It must be built first because the subclass later calls its setRootTag and requestRebind on
    // this same object.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores the reference it is given. @NonNull is an annotation here and is
    // not checked at runtime, so a view the layout lacks would arrive as null.
    this.backgroundTopGuide = backgroundTopGuide;
    this.bottomGuidelineForSpineCenterReference = bottomGuidelineForSpineCenterReference;
    this.chargesContainer = chargesContainer;
    this.chargesContainerLeftGuide = chargesContainerLeftGuide;
    this.chargesContainerRightGuide = chargesContainerRightGuide;
    this.collectButton = collectButton;
    this.collectButtonBotGuide = collectButtonBotGuide;
    this.collectButtonText = collectButtonText;
    this.collectButtonTopGuide = collectButtonTopGuide;
    this.contentBottomGuide = contentBottomGuide;
    this.contentLeftGuide = contentLeftGuide;
    this.contentRightGuide = contentRightGuide;
    this.contentTopGuide = contentTopGuide;
    this.dialogBG = dialogBG;
    this.foodChargeCountLeftGuide = foodChargeCountLeftGuide;
    this.foodChargeCountRightGuide = foodChargeCountRightGuide;
    this.foodChargeCountText = foodChargeCountText;
    this.foodChargeIcon = foodChargeIcon;
    this.foodChargeNameLeftGuide = foodChargeNameLeftGuide;
    this.foodChargeNameText = foodChargeNameText;
    this.foodIconBottomGuide = foodIconBottomGuide;
    this.foodIconRightGuide = foodIconRightGuide;
    this.foodIconTopGuide = foodIconTopGuide;
    this.petBG = petBG;
    this.petBGBottomGuideline = petBGBottomGuideline;
    this.petBGTopGuideline = petBGTopGuideline;
    this.petBag = petBag;
    this.petBagLeftGuideLine = petBagLeftGuideLine;
    this.petBagRightGuideLine = petBagRightGuideLine;
    this.petDisplayPlaceHolder = petDisplayPlaceHolder;
    this.petDisplayPlaceHolderBottomGuideline = petDisplayPlaceHolderBottomGuideline;
    this.petDisplayPlaceHolderLeftGuideline = petDisplayPlaceHolderLeftGuideline;
    this.petDisplayPlaceHolderTopGuideline = petDisplayPlaceHolderTopGuideline;
    this.petFoundText = petFoundText;
    this.petFoundTextBottomGuide = petFoundTextBottomGuide;
    this.petFoundTextTopGuide = petFoundTextTopGuide;
    this.petImageLeftGuideLine = petImageLeftGuideLine;
    this.petSupplyDialogInnerLayout = petSupplyDialogInnerLayout;
    this.petSupplyDialogLayout = petSupplyDialogLayout;
    this.petSupplyDialogParentLayout = petSupplyDialogParentLayout;
    this.petSupplyFoodChargeFragment = petSupplyFoodChargeFragment;
    this.petSupplyPlayChargeFragment = petSupplyPlayChargeFragment;
    this.petSupplyTitle = petSupplyTitle;
    this.petSupplyWaterChargeFragment = petSupplyWaterChargeFragment;
    this.playChargeCountLeftGuide = playChargeCountLeftGuide;
    this.playChargeCountRightGuide = playChargeCountRightGuide;
    this.playChargeCountText = playChargeCountText;
    this.playChargeIcon = playChargeIcon;
    this.playChargeNameLeftGuide = playChargeNameLeftGuide;
    this.playChargeNameText = playChargeNameText;
    this.playIconBottomGuide = playIconBottomGuide;
    this.playIconRightGuide = playIconRightGuide;
    this.playIconTopGuide = playIconTopGuide;
    this.titleBottomGuide = titleBottomGuide;
    this.topGuidelineForSpineCenterReference = topGuidelineForSpineCenterReference;
    this.waterBG = waterBG;
    this.waterBGBottom = waterBGBottom;
    this.waterChargeCountLeftGuide = waterChargeCountLeftGuide;
    this.waterChargeCountRightGuide = waterChargeCountRightGuide;
    this.waterChargeCountText = waterChargeCountText;
    this.waterChargeIcon = waterChargeIcon;
    this.waterChargeNameLeftGuide = waterChargeNameLeftGuide;
    this.waterChargeNameText = waterChargeNameText;
    this.waterIconBottomGuide = waterIconBottomGuide;
    this.waterIconRightGuide = waterIconRightGuide;
    this.waterIconTopGuide = waterIconTopGuide;
  }

  /**
   * This binds a view that has already been inflated, using the library's default component. The
   * view must be the root of a dialog_pet_supply inflation, because the layout id passed below
   * decides which binding class is built.
   */
  public static DialogPetSupplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflates dialog_pet_supply with the default component. A non-null root supplies layout
   * params for the dialog's root view. When attachToRoot is true, the new view is also added to
   * root.
   */
  @NonNull
  public static DialogPetSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPetSupplyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for R.layout.dialog_pet_supply and builds it
    // over the existing view tree. The cast is valid only because that lookup yields this type or
    // its subclass for this layout id.
    return (DialogPetSupplyBinding)bind(component, view, R.layout.dialog_pet_supply);
  }

  @Deprecated
  @NonNull
  public static DialogPetSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one call, so the caller receives the
    // finished binding. If attachToRoot is false, the caller must add getRoot() to a parent
    // itself.
    return (DialogPetSupplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pet_supply, root, attachToRoot, component);
  }

  /**
   * This overload takes no parent, so the layout is never attached to a parent here, and the
   * caller places the root view, for example as a dialog's content.
   */
  @NonNull
  public static DialogPetSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPetSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout params declared
    // on the XML root. Size rules that depend on those params take effect only when the caller
    // adds the view to a container that supplies its own params.
    return (DialogPetSupplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pet_supply, null, false, component);
  }
}
