/*
 * Shows the nap background choices in a two-column grid and passes a chosen
 * NapManager.NappingBackgroundModel to a listener. The models come from the NapManager singleton;
 * BackgroundSpanSizeLookup gives each item its span from that list, while
 * NappingBackgroundSelectionAdapter receives the listener.
 */
package com.alvolor.watchxpetandroid.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.adapters.NappingBackgroundSelectionAdapter;
import com.alvolor.watchxpetandroid.databinding.FragmentNappingBackgroundSetupBinding;
import com.alvolor.watchxpetandroid.managers.NapManager;

import java.util.ArrayList;

public class NappingBackgroundSetupFragment extends Fragment {
    public static final String TAG = "NappingBackgroundSetupFragment";
    private static final int SUBTITLE_TEXT_SIZE = 20;
    private FragmentNappingBackgroundSetupBinding mBinding;
    /**
     * May stay null; setListener must run before the view is created, because setupView hands the
     * current value to the adapter and later changes to this field don't reach it.
     */
    @Nullable
    private NappingBackgroundSetupFragmentListener mListener;

    public interface NappingBackgroundSetupFragmentListener {
        void onSubmit(NapManager.NappingBackgroundModel nappingBackgroundModel);
    }

    public NappingBackgroundSetupFragment() {
        super(R.layout.fragment_napping_background_setup);
    }

    /**
     * The context argument is ignored; both constructors only set the layout.
     */
    public NappingBackgroundSetupFragment(Context context) {
        super(R.layout.fragment_napping_background_setup);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_napping_background_setup, container, false);
        setupView();
        return mBinding.getRoot();
    }

    private void setupView() {
        mBinding.nappingSubtitleTextView.setTextSizeAndAsAutoResizing(SUBTITLE_TEXT_SIZE);
        NappingBackgroundSelectionAdapter backgroundSelectionAdapter = new NappingBackgroundSelectionAdapter(this.mListener);
        mBinding.backgroundSetupRecyclerView.setAdapter(backgroundSelectionAdapter);

        // Two spans per row: a model whose span is 2 fills a whole row, while span 1 takes half of
        // it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        ArrayList<NapManager.NappingBackgroundModel> models = NapManager.getInstance().getNappingBackgroundModels();

        // The lookup reads positions from this list, so it must hold the same items, in the same
        // order, as the adapter shows.
        BackgroundSpanSizeLookup spanSizeLookup = new BackgroundSpanSizeLookup(models);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        mBinding.backgroundSetupRecyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setListener(NappingBackgroundSetupFragmentListener listener) {
        this.mListener = listener;
    }
}
