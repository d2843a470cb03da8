/*
 * Feeds an effectively endless RecyclerView strip that repeats a fixed list of image resources in
 * reverse order. A modulo maps each large adapter position back into the list.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;

import java.util.List;

public class ScrollingImageAdapter extends RecyclerView.Adapter<ScrollingImageAdapter.ScrollingImageViewHolder> {

    private List<Integer> imageResources;

    public ScrollingImageAdapter(List<Integer> imageResources) {
        this.imageResources = imageResources;
    }

    @Override
    public int getItemCount() {
        // Return a very large number to simulate infinite scrolling
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollingImageViewHolder holder, int position) {
        // The absolute position can be NO_POSITION (-1) while the holder is not tied to an item,
        // so the guard skips binding then.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        if (adapterPosition >= 0) {
            int listSize = imageResources.size();
            // With 3 images, position 0 maps to index 2, position 1 to index 1 and position 4 to
            // index 1; an empty list makes the modulo throw ArithmeticException.
            int mappedPosition = listSize - 1 - (adapterPosition % listSize); // Reversed order
            int imageResId = imageResources.get(mappedPosition);

            holder.imageView.setImageResource(imageResId);            
        }
    }

    @Override
    public void onViewRecycled(@NonNull ScrollingImageViewHolder holder) {
        super.onViewRecycled(holder);
        // Resource id 0 clears the image, so a recycled view holds no drawable.
        holder.imageView.setImageResource(0);
    }

    @NonNull
    @Override
    public ScrollingImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scrolling_image_flappy_pet, parent, false);
        return new ScrollingImageViewHolder(view);
    }

    public static final class ScrollingImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ScrollingImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
