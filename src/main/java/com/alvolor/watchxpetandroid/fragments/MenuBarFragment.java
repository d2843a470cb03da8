/*
 * Shows a bar of four icons (play, home, pets, store), passes each click to a
 * MenuBarFragmentListener and marks that tab selected only when the listener returns true. The
 * binding is created in onCreateView, so getUIAnimation, selectTab and setVisibility need the view
 * to exist first; isSetupFinished reports whether it does. getUIAnimation hides each icon and
 * builds one AnimatorSet of staggered scale-up animators, with a ScaleUpAnimatorListener on each
 * animator showing its icon again when that animation starts. Selection swaps each icon between
 * its selected and plain drawables, so after any selectTab call at most one icon shows as
 * selected.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.databinding.FragmentMenuBarBinding;
import com.alvolor.watchxpetandroid.helpers.AnimationHelper;

import java.util.ArrayList;

public class MenuBarFragment extends Fragment {
    public static final String MENU_BAR_BG_TRANSITION_NAME = "menuBG";
    public static final String MENU_BAR_TRANSITION_NAME = "menuBar";
    public static final String MENU_BAR_BANNER_AD = "menuBarBannerAd";
    public static final int NO_TAB = -1;
    public static final int PLAY_TAB = 0;
    public static final int HOME_TAB = 1;
    public static final int PETS_TAB = 2;
    public static final int STORE_TAB = 3;

    /**
     * Null until onCreateView; getUIAnimation, selectTab and setVisibility dereference it, so they
     * must not run before the view exists.
     */
    FragmentMenuBarBinding menuBarBinding;
    /**
     * While null, icon clicks are ignored and the selection does not change.
     */
    MenuBarFragmentListener mListener;
    /**
     * Counts the icons given an animator and sets their stagger. Each call to getUIAnimation
     * resets it to 0.
     */
    private int mAnimatedViewCount;

    public static MenuBarFragment newInstance() {
        return new MenuBarFragment();
    }

    /**
     * The base class gets the layout id, but onCreateView inflates the same layout through data
     * binding so that the binding is kept.
     */
    public MenuBarFragment() {
        super(R.layout.fragment_menu_bar);
    }

    /**
     * Each callback returns whether that tab should become selected; false leaves the current
     * selection as it is.
     */
    public interface MenuBarFragmentListener {
        boolean onPlayIconClick();
        boolean onHomeIconClick();
        boolean onPetsIconClick();
        boolean onStoreIconClick();
    }

    public boolean isSetupFinished() {
        return menuBarBinding != null;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root; bindButtons
        // needs the binding, so it runs after this.
        menuBarBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_menu_bar,
                container,
                false
        );
        bindButtons();
        return menuBarBinding.getRoot();
    }

    @NonNull
    public AnimatorSet getUIAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> listOfAnimators = new ArrayList<>();
        mAnimatedViewCount = 0;

        // Insertion order sets the stagger. On every call, play, home, pets and store get
        // offsets 0, 100, 200 and 300 ms.
        Animator playAnimator = setupAnimatorsForView(menuBarBinding.menuBarPlayIcon);
        listOfAnimators.add(playAnimator);
        // Incremented only after the view's animator is built, so setupAnimatorsForView reads that
        // view's zero-based index.
        mAnimatedViewCount++;

        Animator homeAnimator = setupAnimatorsForView(menuBarBinding.menuBarHomeIcon);
        listOfAnimators.add(homeAnimator);
        mAnimatedViewCount++;

        Animator petsAnimator = setupAnimatorsForView(menuBarBinding.menuBarPetsIcon);
        listOfAnimators.add(petsAnimator);
        mAnimatedViewCount++;

        Animator storeAnimator = setupAnimatorsForView(menuBarBinding.menuBarStoreIcon);
        listOfAnimators.add(storeAnimator);
        mAnimatedViewCount++;

        // All four start together; their staggered timing comes only from each animator's own
        // offset and delay.
        animatorSet.playTogether(listOfAnimators);
        return animatorSet;
    }

    private void bindButtons() {
        // Each handler asks the listener first, so a listener that returns false blocks the
        // drawable switch.
        menuBarBinding.menuBarPlayIcon.setOnClickListener(view -> {
            if(mListener != null) {
                if(mListener.onPlayIconClick()) {
                    selectTab(PLAY_TAB);
                }
            }
        });
        menuBarBinding.menuBarHomeIcon.setOnClickListener(view -> {
            if(mListener != null) {
                if(mListener.onHomeIconClick()) {
                    selectTab(HOME_TAB);
                }
            }
        });
        menuBarBinding.menuBarPetsIcon.setOnClickListener(view -> {
            if(mListener != null) {
                if(mListener.onPetsIconClick()) {
                    selectTab(PETS_TAB);
                }
            }
        });
        menuBarBinding.menuBarStoreIcon.setOnClickListener(view -> {
            if(mListener != null) {
                if(mListener.onStoreIconClick()) {
                    selectTab(STORE_TAB);
                }
            }
        });
    }

    /**
     * Only alpha changes, to 1 or 0; visibility, layout and click listeners stay as they are.
     */
    public void setVisibility(boolean visible) {
        float visibilityFloat;
        if(visible) {
            visibilityFloat = 1;
        } else {
            visibilityFloat = 0;
        }

        menuBarBinding.menuBarPlayIcon.setAlpha(visibilityFloat);
        menuBarBinding.menuBarHomeIcon.setAlpha(visibilityFloat);
        menuBarBinding.menuBarPetsIcon.setAlpha(visibilityFloat);
        menuBarBinding.menuBarStoreIcon.setAlpha(visibilityFloat);
    }

    private Animator setupAnimatorsForView(View view) {
        EasingInterpolator scaleAnimatorInterpolator = new EasingInterpolator(Ease.ELASTIC_IN_OUT);
        int animationDuration = 400;
        // For example, the third icon gets an offset of 2 * 100 = 200 ms.
        int animationStartOffset = mAnimatedViewCount * 100;

        Animator viewScaleAnimator = AnimationHelper.getScaleUpAnimator(
                view,
                animationDuration,
                animationStartOffset,
                scaleAnimatorInterpolator
        );
        // Alpha is zeroed when the animator is built, so the icon stays hidden through its offset
        // and delay until ScaleUpAnimatorListener sets it back to 1 on start.
        view.setAlpha(0f);
        viewScaleAnimator.addListener(new ScaleUpAnimatorListener(view));
        // Every icon gets the same 400 ms start delay, the duration value, set after the helper
        // has built the animator.
        viewScaleAnimator.setStartDelay(animationDuration);
        return viewScaleAnimator;
    }

    /**
     * Gives the chosen icon its selected drawable, then resets the others; NO_TAB resets all four
     * and any other value changes nothing. For example, selectTab(PETS_TAB) leaves only pets
     * selected.
     */
    public void selectTab(int tabToSelect) {
        switch (tabToSelect) {
            case NO_TAB: {
                deselectTabsExcept(NO_TAB);
                break;
            }
            case PLAY_TAB: {
                menuBarBinding.menuBarPlayIcon.setImageResource(R.drawable.menu_bar_play_selected_drawable);
                deselectTabsExcept(PLAY_TAB);
                break;
            }
            case HOME_TAB: {
                menuBarBinding.menuBarHomeIcon.setImageResource(R.drawable.menu_bar_home_selected_drawable);
                deselectTabsExcept(HOME_TAB);
                break;
            }
            case PETS_TAB: {
                menuBarBinding.menuBarPetsIcon.setImageResource(R.drawable.menu_bar_pets_selected_drawable);
                deselectTabsExcept(PETS_TAB);
                break;
            }
            case STORE_TAB: {
                menuBarBinding.menuBarStoreIcon.setImageResource(R.drawable.menu_bar_store_selected_drawable);
                deselectTabsExcept(STORE_TAB);
                break;
            }
        }
    }

    /**
     * NO_TAB (-1) equals none of the tab constants, so all four icons get their plain drawables.
     */
    private void deselectTabsExcept(int tabToExclude) {
        if(tabToExclude != PLAY_TAB) {
            menuBarBinding.menuBarPlayIcon.setImageResource(R.drawable.menu_bar_play_drawable);
        }
        if(tabToExclude != HOME_TAB) {
            menuBarBinding.menuBarHomeIcon.setImageResource(R.drawable.menu_bar_home_drawable);
        }
        if(tabToExclude != PETS_TAB) {
            menuBarBinding.menuBarPetsIcon.setImageResource(R.drawable.menu_bar_pets_drawable);
        }
        if(tabToExclude != STORE_TAB) {
            menuBarBinding.menuBarStoreIcon.setImageResource(R.drawable.menu_bar_store_drawable);
        }
    }

    public void setListener(MenuBarFragmentListener listener) {
        this.mListener = listener;
    }
}
