/*
 * Shows the pet selection list with a header, the owned-pet count and the trainer level, and
 * passes taps and swipes to a weakly held host listener. The host supplies the pets and the active
 * pet through setPetTabData, and an optional scroll target through scrollToPetId. onViewCreated
 * reads both, so they only show up if called before the view is created. The adapter calls back
 * through its listener for the selection state, gender icon and level of the active pet.
 * updateData and onResume redraw the rows once the adapter exists.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.sharedlibs.android.lib.alertview.AlertView;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.PetSelectionListDataAdapter;
import com.alvolor.watchxpetandroid.databinding.FragmentPetShopPetTabBinding;
import com.alvolor.watchxpetandroid.helpers.ShopItemTouchHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;
import com.alvolor.watchxpetandroid.managers.PetsManager;
import com.alvolor.watchxpetandroid.managers.SubscriptionManager;
import com.alvolor.watchxpetandroid.managers.TrainerLevelManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;
import com.alvolor.watchxpetandroid.models.pet.PetGender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PetTabFragment extends Fragment {
    public static final String TAG = "PetTabFragment";
    private static final String SCREEN_NAME = "pet_selection_screen";

    public static final int TITLE_TEXT_SIZE = 28;
    public static final int SUBTITLE_TEXT_SIZE = 14;

    private WeakReference<PetTabListener> mListener;
    private FragmentPetShopPetTabBinding mBinding;
    PetSelectionListDataAdapter mDataAdapter;

    /**
     * Empty until setPetTabData replaces it; the adapter and the owned-pet text use whatever list
     * is here when onViewCreated runs.
     */
    private List<Pet> mPetList=new ArrayList<>();
    private Pet mActivePet=null;
    private boolean mIsOpenFromMainActivity;
    private boolean mShouldResetPetData;
    /**
     * Row index to scroll to when the view is created; starts at 0, the first row.
     */
    private int mScrollToPetID =0;

    public PetTabFragment() {
        // Passes the layout id to Fragment, but onCreateView below inflates the same layout
        // through data binding instead so that the binding is kept.
        super(R.layout.fragment_pet_shop_pet_tab);
    }

    private boolean isListenerNotNull(){
        return mListener !=null && mListener.get() != null;
    }


    /**
     * Builds the reset confirmation only when a host listener exists, because the host is what
     * displays it. Accepting dismisses the dialog and sets mShouldResetPetData; cancelling only
     * dismisses.
     */
    private void resetProgress() {
        if (isListenerNotNull()) {
            AlertView alertView = new AlertView(getContext());
            alertView.setTitle(R.string.resetAllProgressTitleText);
            alertView.setMessage(R.string.resetAllProgressMessageText);
            alertView.setAcceptButtonTitle(R.string.resetAllProgressYesButtonText, (dialog, which) -> {
                dialog.dismiss();
                mShouldResetPetData=true;
            });
            alertView.setCancelButtonTitle(R.string.resetAllProgressNoButtonText, new DismissDialogClickListener());
            mListener.get().displayAlertView(alertView);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pet_shop_pet_tab, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mDataAdapter is null until onViewCreated has run, so a resume before that redraws
        // nothing.
        if (mDataAdapter!=null){
            mDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TITLE_TEXT_SIZE);
        mBinding.headerTextView.setAsAutoResizingTextView();

        // Owned count over total listed: 3 owned pets out of 12 in mPetList fill the format with 3
        // and 12.
        String petOwnedText = String.format(getString(R.string.petsOwnedText), PetsManager.instance.getAllOwnedPets().size(), mPetList.size());
        mBinding.petsUnlockedTextView.setText(petOwnedText);
        mBinding.petsUnlockedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBTITLE_TEXT_SIZE);
        mBinding.petsUnlockedTextView.setAsAutoResizingTextView();

        // Appends %d to the localized label and puts in the level by text replacement, so level 7
        // gives the label followed by " 7"; any %d already in the label is replaced too.
        String textFormat = StringResourceHelper.getString(R.string.trainer_level)+ " %d";
        String text = textFormat.replace("%d", Integer.toString(TrainerLevelManager.getInstance().getCurrentLevel()));
        mBinding.totalPetLevel.setText(text);
        mBinding.totalPetLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, SUBTITLE_TEXT_SIZE);
        mBinding.totalPetLevel.setAsAutoResizingTextView();

        boolean hasActiveSubscription = SubscriptionManager.getInstance().hasActiveSubscription();
        // Adoption is offered exactly when there is no premium subscription, whatever
        // hasActiveSubscription returns.
        boolean canAdopt = !SubscriptionManager.getInstance().hasPremiumSubscription();

        mDataAdapter = new PetSelectionListDataAdapter(getActivity(), mPetList, canAdopt, hasActiveSubscription);
        mDataAdapter.setListener(new PetSelectionListDataAdapter.PetSelectionListDataAdapterListener() {
            @Override
            public void didClickItem(View v) {
                // getChildLayoutPosition returns -1 (RecyclerView.NO_POSITION) for a view that is
                // not laid out, so the range check drops such taps as well as any index past the
                // end of the list.
                int position = mBinding.petSelectionListRecyclerView.getChildLayoutPosition(v);
                if (position >= 0 && position <= mPetList.size() - 1) {
                    if (isListenerNotNull()) {
                        mListener.get().trySelectPet(position);
                    }
                }
            }

            @Override
            public int getGenderImageResourceId() {
                // Falls back to R.drawable.none here, and to level 0 below, when no active pet was
                // supplied.
                int genderIconResId = R.drawable.none;
                if (mActivePet!=null){
                    genderIconResId = PetGender.getImageResourceId(mActivePet.getPetGender());
                }
                return genderIconResId;
            }

            @Override
            public int getLevel() {
                int petLevel = 0;
                if (mActivePet!=null){
                    petLevel = mActivePet.getLevel();
                }
                return petLevel;
            }

            @Override
            public boolean isSelected(Pet pet) {
                // Rows match the active pet by identifier rather than by object identity, so a
                // different Pet instance with the same identifier still shows as selected.
                return mActivePet != null && mActivePet.getIdentifier().equals(pet.getIdentifier());
            }
        });
        mBinding.petSelectionListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.petSelectionListRecyclerView.setAdapter(mDataAdapter);

        // No dragging; left or right swipes go to the host listener if it is still alive, and
        // other directions are ignored.
        ShopItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ShopItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                switch (direction) {
                    case ItemTouchHelper.LEFT: {
                        if (isListenerNotNull()) {
                            mListener.get().onSwipeLeft();
                        }
                    }
                    break;
                    case ItemTouchHelper.RIGHT:
                        if (isListenerNotNull()) {
                            mListener.get().onSwipeRight();
                        }
                        break;
                }
            }
        };
        ShopItemTouchHelper itemTouchHelper = new ShopItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.petSelectionListRecyclerView);

        // Uses the index stored by scrollToPetId; a later call has no effect until the view is
        // created again.
        mBinding.petSelectionListRecyclerView.scrollToPosition(mScrollToPetID);
    }

    public void setPetTabData(List<Pet> pets, Pet activePet) {
        mPetList = pets;
        mActivePet = activePet;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData() {
        if (mDataAdapter!=null) mDataAdapter.notifyDataSetChanged();

    }

    /**
     * Stores the index of the last pet whose identifier equals petId; if none matches, the earlier
     * target (0 by default) stays. Reads mPetList, so call it after setPetTabData.
     */
    public void scrollToPetId(String petId) {
        for (int i = 0; i < mPetList.size(); i++) {
            if (mPetList.get(i).getIdentifier().equals(petId)){
                mScrollToPetID =i;
            }
        }
    }

    /**
     * Replaces any earlier listener; held weakly, so the host must keep its own reference.
     */
    public void setListener(PetTabListener petShopFragmentListener) {
        this.mListener = new WeakReference<>(petShopFragmentListener);
    }


    public interface PetTabListener {
        void displayAlertView(AlertView alertView);
        void trySelectPet(int position);

        void onSwipeLeft();

        void onSwipeRight();
    }

}
