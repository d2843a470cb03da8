/*
 * Feeds a RecyclerView with one cell per entry of the meditation session length array taken from
 * the GameHandler shared instance's config. If the config or the array is absent, an empty array
 * is used instead, so the list shows no items rather than failing. Each bind reads the entry's
 * sessionId, length, XP and hearts rewards and enabled flag through JSONHelper with defaults, then
 * fills a MeditationSessionLengthDataViewHolder. Only enabled sessions get a click handler, which
 * forwards the row position to the listener registered with setListener; until one is set, taps do
 * nothing.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.helpers.JSONHelper;
import com.alvolor.watchxpetandroid.helpers.MeditationSessionLengthDataViewHolder;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;
import com.alvolor.watchxpetandroid.helpers.StringResourceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeditationSessionLengthDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MeditationSessionLengthDataAdapterListener mListener;

    private JSONArray sessionLengthConfig;
    public static final int NUMBER_TEXT_SIZE = 16;
    public static final int COMING_SOON_TEXT_SIZE = 26;

    /**
     * The array reference is read once here, and getItemCount measures that same reference.
     */
    public MeditationSessionLengthDataAdapter() {
        if (GameHandler.sharedInstance().getConfig() == null) {
            this.sessionLengthConfig = new JSONArray();
            return;
        }
        this.sessionLengthConfig = GameHandler.sharedInstance().getConfig().meditationLengthConfig;
        if (this.sessionLengthConfig == null) {
            this.sessionLengthConfig = new JSONArray();
        }
    }

    /**
     * The size is applied in raw pixels (COMPLEX_UNIT_PX), not scaled units, before the view is
     * limited to one line and switched to auto-resizing.
     */
    private void scaleTextView(KATextView textView, int scaleText) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleText);
        textView.setLines(1);
        textView.setAsAutoResizingTextView();
    }

    @Override
    public int getItemCount() {
        return this.sessionLengthConfig.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MeditationSessionLengthDataViewHolder holder = (MeditationSessionLengthDataViewHolder) viewHolder;
        try {
            // Every field below is read with an explicit default: an empty string for text and 0
            // for rewards.
            JSONObject configJson = JSONHelper.getJsonObjectWithJsonArrayOrDefaultValue(this.sessionLengthConfig, i, new JSONObject());
            String sessionIdJSONValue = JSONHelper.getStringWithJsonObjectOrDefaultValue(configJson, "sessionId", "");
            // The drawable name is built from the session id, for example sessionId "3" gives
            // "session3_image_drawable".
            int imageResourceId = ResourceIDHelper.getDrawableResID(String.format("session%s_image_drawable", sessionIdJSONValue));
            // The "##" placeholder in the string resource is replaced with the configured length,
            // so a resource reading "## min" with sessionLength "10" shows "10 min".
            String lengthText = StringResourceHelper.getString(R.string.sessionLengthText).replace("##", JSONHelper.getStringWithJsonObjectOrDefaultValue(configJson, "sessionLength", ""));
            // Rewards are shown with a plus sign, for example 50 becomes "+50" and a missing value
            // becomes "+0".
            String xpReward = String.format("+%d", JSONHelper.getIntWithJsonObjectOrDefaultValue(configJson, "sessionXPReward", 0));
            String coinsReward = String.format("+%d", JSONHelper.getIntWithJsonObjectOrDefaultValue(configJson, "sessionHeartsReward", 0));
            holder.sessionImage.setImageResource(imageResourceId);
            holder.sessionLength.setText(lengthText);
            holder.sessionXPReward.setText(xpReward);
            holder.sessionHeartsReward.setText(coinsReward);

            scaleTextView(holder.sessionLength, NUMBER_TEXT_SIZE);
            scaleTextView(holder.sessionXPReward, NUMBER_TEXT_SIZE);
            scaleTextView(holder.sessionHeartsReward, NUMBER_TEXT_SIZE);

            String sessionEnabledString = JSONHelper.getStringWithJsonObjectOrDefaultValue(configJson, "sessionEnabled", "");
            // Only the exact string "1" enables a session; any other value, including the empty
            // default, counts as disabled.
            boolean isSessionEnabled = sessionEnabledString.equals("1");

            if (isSessionEnabled) {
                holder.sessionEnabledGroup.setVisibility(View.VISIBLE);
                holder.sessionDisabledGroup.setVisibility(View.GONE);
                // The listener receives the holder's current adapter position at tap time, not the
                // bind-time index, so it stays correct after items move.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.didClickItem(viewHolder.getAdapterPosition());
                        }
                    }
                });
            }
            else {
                // Both groups stay visible for a disabled session. The click listener is cleared
                // so a recycled holder that was bound to an enabled row stops forwarding taps.
                scaleTextView(holder.sessionComingSoon, COMING_SOON_TEXT_SIZE);
                holder.sessionEnabledGroup.setVisibility(View.VISIBLE);
                holder.sessionDisabledGroup.setVisibility(View.VISIBLE);
                holder.rootView.setOnClickListener(null);
            }
        } catch (Exception e) {
            // After a failure the holder keeps whatever the earlier steps or a previous binding
            // set on it.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating viewType directly works only because getItemViewType returns a layout resource
        // id.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new MeditationSessionLengthDataViewHolder(view);
    }

    public void setListener(MeditationSessionLengthDataAdapterListener listener) {
        mListener = listener;
    }

    /**
     * The single layout id is used as the view type, so onCreateViewHolder can inflate it without
     * a lookup.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.meditation_selection_session_length;
    }


    public interface MeditationSessionLengthDataAdapterListener {
        void didClickItem(int position);
    }

}
