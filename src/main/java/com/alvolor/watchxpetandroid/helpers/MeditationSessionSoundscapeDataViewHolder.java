/*
 * Holds the root, label and image of one soundscape row, found once by id when the RecyclerView
 * creates the holder, so binding can set text and image directly.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class MeditationSessionSoundscapeDataViewHolder extends RecyclerView.ViewHolder
{
    public View rootView;
    public KATextView soundscapeText;
    public ImageView soundscapeImage;

    public MeditationSessionSoundscapeDataViewHolder(@NonNull View itemView)
    {
        super(itemView);

        rootView = itemView.findViewById(R.id.rootView);
        soundscapeText = itemView.findViewById(R.id.soundscapeText);
        soundscapeImage = itemView.findViewById(R.id.soundscapeImage);
    }
}
