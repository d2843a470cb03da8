/*
 * Lists walking activity choices. Each row shows a duration text, experience and premium heart
 * rewards, and an image picked by the activity type. A tap anywhere on a row reports that row's
 * adapter position through the optional listener set by setListener. The list passed to the
 * constructor replaces the empty default and is used as is, without copying.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.models.WalkingActivitySelectionItem;

import java.util.ArrayList;

public class WalkingActivityListDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface WalkingActivityListAdapterListener {
        void didClickItem(int index);
    }

    /**
     * This empty default is replaced by the constructor argument.
     */
    private ArrayList<WalkingActivitySelectionItem> mWalkList = new ArrayList<WalkingActivitySelectionItem>();
    private WalkingActivityListAdapterListener mListener;
    /**
     * Sizes are in raw pixels (COMPLEX_UNIT_PX) and are applied before auto-resizing is turned on.
     */
    private static final int TIME_TEXT_SIZE = 16;
    private static final int REWARD_TEXT_SIZE = 16;

    public WalkingActivityListDataAdapter(ArrayList<WalkingActivitySelectionItem> list) {
        this.mWalkList = list;
    }

    @Override
    public int getItemCount() {
        return mWalkList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the layout id doubles as the view type
        return R.layout.walking_activity_selection_list_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final WalkingActivityListItemHolder listItemHolder = (WalkingActivityListItemHolder)holder;
        listItemHolder.timeText.setText(mWalkList.get(position).getTimeText());
        listItemHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TIME_TEXT_SIZE);
        listItemHolder.timeText.setAsAutoResizingTextView();
        // Adds a leading space and plus sign, so a reward of 50 shows as " +50"; the heart reward
        // uses the same format.
        String expRewardText = " +" + mWalkList.get(position).getExperienceReward();
        listItemHolder.expRewardText.setText(expRewardText);
        listItemHolder.expRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);
        listItemHolder.expRewardText.setAsAutoResizingTextView();
        String heartRewardText = " +" + mWalkList.get(position).getPremiumHeartReward();
        listItemHolder.heartRewardText.setText(heartRewardText);
        listItemHolder.heartRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, REWARD_TEXT_SIZE);
        listItemHolder.heartRewardText.setAsAutoResizingTextView();
        // Replaced on every bind, so a reused row never reports the index of an item it showed
        // before.
        listItemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.didClickItem(position);
                }
            }
        });

        // Only WALKING gets the walking image; every other type gets the jogging image.
        switch (mWalkList.get(position).getType()){
            case WALKING:
                listItemHolder.activityImageView.setImageResource(R.drawable.activity_walking_image);
                break;
            default:
                listItemHolder.activityImageView.setImageResource(R.drawable.activity_jogging_image);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType carries the layout id from getItemViewType, so it is inflated as is.
        View view_item = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new WalkingActivityListDataAdapter.WalkingActivityListItemHolder(view_item);
    }

    public void setListener(WalkingActivityListAdapterListener listener){
        mListener = listener;
    }

    public class WalkingActivityListItemHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout mainLayout;
        public ImageView activityImageView;
        public KATextView timeText;
        public KATextView heartRewardText;
        public KATextView expRewardText;
        public WalkingActivityListItemHolder(View itemView) {
            super(itemView);
            // The row's click target is the view with id buttonLayout, stored as mainLayout.
            this.mainLayout = itemView.findViewById(R.id.buttonLayout);
            this.activityImageView = itemView.findViewById(R.id.activityImageView);
            this.timeText = itemView.findViewById(R.id.timeText);
            this.heartRewardText = itemView.findViewById(R.id.heartRewardText);
            this.expRewardText = itemView.findViewById(R.id.expRewardText);
        }
    }
}
