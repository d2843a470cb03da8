/*
 * Shows lives as pet-head icons in a grid and keeps the number of lives to display.
 * setupLivesAdapter builds the adapter and grid once the view exists. setLife only stores a count,
 * which reaches the adapter when update is called, so update does nothing before
 * setupLivesAdapter. Until setLife is called the stored count is 3.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.LivesAdapter;
import com.alvolor.watchxpetandroid.databinding.FragmentLivesBinding;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.managers.ActivePetManager;
import com.alvolor.watchxpetandroid.models.pet.Pet;

public class LivesFragment extends Fragment {

    private int mCurrentLife = 3;
    private FragmentLivesBinding mBinding;
    private LivesAdapter mAdapter;

    @DrawableRes
    private int getPetHeadDrawableID(){
        // Used when there is no active pet.
        int drawableId = R.drawable.shorthair_head;

        Pet pet = ActivePetManager.getInstance().getActivePet();
        if (pet != null) {
            String headPrefix = "_head";
            // Pets whose identifier is "8" use a longer suffix: for an asset prefix "abc" the name
            // is "abc_head", or "abc_head_treat_catcher" for that pet.
            if (pet.getIdentifier().equals("8")) {
                headPrefix += "_treat_catcher";
            }
            drawableId = ResourceIDHelper.getDrawableResID(String.format("%s%s",pet.getAssetPrefix(),headPrefix));
        }
        return drawableId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_lives, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setLife(int num){
        mCurrentLife = num;
    }

    public void setupLivesAdapter(int livesCount){
        // The head drawable is resolved at this call, so a later change of active pet needs
        // another call.
        mAdapter = new LivesAdapter(livesCount, getPetHeadDrawableID());

        // The span count equals livesCount, so each row holds livesCount items; GridLayoutManager
        // rejects a span count below 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), livesCount, GridLayoutManager.VERTICAL, false);
        mBinding.livesView.setLayoutManager(manager);
        mBinding.livesView.setAdapter(mAdapter);
    }

    public void update(){
        if (mAdapter != null){
            mAdapter.setLifeCount(mCurrentLife);
            mAdapter.notifyDataSetChanged();
        }
    }
}
