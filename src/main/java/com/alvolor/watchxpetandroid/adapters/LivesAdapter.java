/*
 * Shows a fixed row of max life icons, dimming and crossing out the ones already lost.
 * onCreateViewHolder puts the given image on each holder, and onBindViewHolder compares each
 * position with currentLifeCount, which starts at 3 and changes through setLifeCount.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;

public class LivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int currentLifeCount = 3;
    private int max, image;

    public LivesAdapter(int max, int image) {
        this.max = max;
        this.image = image;
    }

    @Override
    public int getItemCount() {
        return max;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LifeViewHolder lifeHolder = (LifeViewHolder) holder;
        // The first max minus currentLifeCount positions are lost lives. Example: max 5 and count
        // 3 dim and cross positions 0 and 1; a count of 0 crosses all, and a count above max
        // crosses none.
        if (position < max - currentLifeCount) {
            lifeHolder.lifeIcon.setAlpha((float) 0.5);
            lifeHolder.crossIcon.setVisibility(View.VISIBLE);
        } else {
            lifeHolder.lifeIcon.setAlpha((float) 1.0);
            lifeHolder.crossIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This layout ID is the only view type, and onCreateViewHolder inflates it directly.
        return R.layout.lives_view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        LifeViewHolder vh = new LifeViewHolder(v);
        vh.lifeIcon.setImageResource(image);
        return vh;
    }

    public final class LifeViewHolder extends RecyclerView.ViewHolder {

        public final ImageView lifeIcon, crossIcon;

        public LifeViewHolder(@NonNull View itemView) {
            super(itemView);

            lifeIcon = itemView.findViewById(R.id.imageView);
            crossIcon = itemView.findViewById(R.id.xImageView);
        }
    }

    public void setLifeCount (int count) {
        currentLifeCount = count;
    }


}
