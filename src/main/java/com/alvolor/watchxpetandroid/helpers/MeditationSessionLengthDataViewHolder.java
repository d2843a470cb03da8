/*
 * Caches the views of one meditation session-length row, so a RecyclerView adapter can bind the
 * length text, hearts and XP rewards, an image, and enabled or coming-soon states without repeated
 * lookups. Each field is found once by id in the item layout; findViewById returns null for an id
 * the layout lacks.
 */
package com.alvolor.watchxpetandroid.helpers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

public class MeditationSessionLengthDataViewHolder extends RecyclerView.ViewHolder
{
    public  View rootView;

    public  KATextView sessionLength;
    public  KATextView sessionHeartsReward;
    public  KATextView sessionXPReward;

    public  ImageView sessionImage;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call can
     * show or hide a whole set.
     */
    public  Group sessionEnabledGroup;

    public  KATextView sessionComingSoon;

    public  Group sessionDisabledGroup;

    public MeditationSessionLengthDataViewHolder(@NonNull View itemView)
    {
        super(itemView);

        rootView = itemView.findViewById(R.id.rootView);
        sessionLength = itemView.findViewById(R.id.sessionLengthText);

        sessionHeartsReward = itemView.findViewById(R.id.heartsRewardText);
        sessionXPReward = itemView.findViewById(R.id.xpRewardText);

        sessionImage = itemView.findViewById(R.id.sessionImage);

        sessionEnabledGroup = itemView.findViewById(R.id.enabledGroup);

        sessionComingSoon = itemView.findViewById(R.id.sessionComingSoon);

        sessionDisabledGroup = itemView.findViewById(R.id.disabledGroup);
    }
}
