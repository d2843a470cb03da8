/*
 * Shows a grid of pet gender choices. Each string maps to an icon, and any value outside none,
 * male and female gets the "other" icon. A single selected index is tracked, and its cell's
 * selectedIcon is shown. The currently visible highlight view is remembered so that the next tap
 * can hide it before showing the new one. Cells are square, sized from mGridHeight when each
 * holder is constructed, so setGridHeight must come before holders are created to take effect.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;

import java.util.List;

public class PetGenderItemAdapter extends RecyclerView.Adapter {

    public static final String GENDER_NONE = "GENDER_NONE";
    public static final String GENDER_MALE = "GENDER_MALE";
    public static final String GENDER_FEMALE = "GENDER_FEMALE";
    public static final String GENDER_OTHER = "GENDER_OTHER";

    /**
     * Replaced by setData; getItemCount and onBindViewHolder read whichever list is current.
     */
    private List<String> mGenderList;
    private int mGridHeight;
    private int mSelectedIndex;
    /**
     * Holds the one highlight icon currently shown, so that a selection change can hide it.
     */
    private ImageView mSelectedHighlightPictureImageView;

    public PetGenderItemAdapter(List<String> genders, int selectedIndex) {
        mGenderList = genders;
        mSelectedIndex = selectedIndex;
    }
    private PetGenderItemsAdapterListener mListener;


    /**
     * Hides the remembered highlight, then shows and remembers the new one, so at most one
     * highlight tracked here is visible.
     */
    private void updateHighlightedItem(ImageView selectedHighlightPictureImageView) {
        if (mSelectedHighlightPictureImageView != null) {
            mSelectedHighlightPictureImageView.setVisibility(View.GONE);
        }
        selectedHighlightPictureImageView.setVisibility(View.VISIBLE);
        mSelectedHighlightPictureImageView = selectedHighlightPictureImageView;
    }

    @Override
    public int getItemCount() {
        return mGenderList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PetGenderItemsHolder genderHolder = (PetGenderItemsHolder) holder;
        String gender = mGenderList.get(position);


        if (gender.equals(GENDER_NONE)) {
            genderHolder.genderIcon.setImageResource(R.drawable.none_drawable);
        }
        else if (gender.equals(GENDER_MALE)) {
            genderHolder.genderIcon.setImageResource(R.drawable.male_drawable);
        }
        else if (gender.equals(GENDER_FEMALE)) {
            genderHolder.genderIcon.setImageResource(R.drawable.female_drawable);
        }
        else {
            // Covers GENDER_OTHER and any unrecognized string.
            genderHolder.genderIcon.setImageResource(R.drawable.other_drawable);
        }

        // Re-recording the selected cell's icon on bind keeps the remembered highlight pointing at
        // a live view after recycling.
        if (position == mSelectedIndex) {
            genderHolder.selectedIcon.setVisibility(View.VISIBLE);
            mSelectedHighlightPictureImageView = genderHolder.selectedIcon;
        } else {
            // Hiding is needed because a recycled holder may still show a highlight from an
            // earlier position.
            genderHolder.selectedIcon.setVisibility(View.GONE);
        }

        // The tap uses the bind-time position. The listener is notified first, then the highlight
        // moves, for example from index 0 to 2 with mSelectedIndex becoming 2. With no listener
        // set, a tap changes nothing.
        genderHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.didSelectItemIndex(position);
                    updateHighlightedItem(genderHolder.selectedIcon);
                    mSelectedIndex = position;
                }
            }
        });
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tablecell_pet_gender_item, viewGroup, false);
        return new PetGenderItemsHolder(view);
    }

    /**
     * Only swaps the list reference; cells pick up the new list when they are next counted and
     * bound.
     */
    public void setData(List<String> genderList) {
        mGenderList = genderList;
    }

    /**
     * Read only by holder constructors, so holders that already exist keep their earlier size.
     */
    public void setGridHeight(int height) {
        mGridHeight = height;
    }

    public void setListener(PetGenderItemsAdapterListener listener) {
        mListener = listener;
    }


    /**
     * Declared as an inner class so the constructor can read the adapter's mGridHeight.
     */
    public class PetGenderItemsHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mainLayout;
        public ImageView genderIcon;
        public ImageView selectedIcon;


        public PetGenderItemsHolder(View view) {
            super(view);

            mainLayout = view.findViewById(R.id.genderLayout);
            genderIcon = view.findViewById(R.id.genderIcon);
            selectedIcon = view.findViewById(R.id.selectedIcon);

            // Width and height both come from mGridHeight, which is 0 until setGridHeight is
            // called.
            mainLayout.getLayoutParams().width = mGridHeight;
            mainLayout.getLayoutParams().height = mGridHeight;
        }
    }

    public interface PetGenderItemsAdapterListener {
        void didSelectItemIndex(int index);
    }
}
