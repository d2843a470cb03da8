/*
 * Lists meditation soundscape choices from the soundscape array in the GameHandler shared config,
 * using an empty array when the config or the array is missing. Each row shows a box image derived
 * from the entry's soundscapeAssetName. Its label is the raw configured name when LocaleHelper
 * reports no localization, and otherwise comes from a string resource keyed by the asset name.
 * Every bound row forwards taps to the listener given by setListener, using the adapter position
 * at tap time.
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
import com.alvolor.watchxpetandroid.helpers.LocaleHelper;
import com.alvolor.watchxpetandroid.helpers.MeditationSessionSoundscapeDataViewHolder;
import com.alvolor.watchxpetandroid.helpers.ResourceIDHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeditationSessionSoundscapeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int NUMBER_TEXT_SIZE = 16;
    private MeditationSessionSoundscapeDataAdapterListener mListener;
    /**
     * The keys and format templates below combine with soundscapeAssetName to name the config
     * fields, drawables and string resources.
     */
    private final String SOUNDSCAPE_ASSET_NAME = "soundscapeAssetName";
    private final String SOUNDSCAPE_BOX_DRAWABLE = "%s_box_drawable";
    private final String SOUNDSCAPE_NAME = "soundscapeName";
    private final String MEDITATION_SOUNDSCAPE_NAME = "sessionSoundscapeName_%s";
    JSONArray soundscapeConfig;

    public MeditationSessionSoundscapeDataAdapter() {
        if (GameHandler.sharedInstance().getConfig() == null) {
            this.soundscapeConfig = new JSONArray();
            return;
        }
        // If the config lacks the soundscape array, the empty array leaves the list with zero
        // items.
        this.soundscapeConfig = GameHandler.sharedInstance().getConfig().meditationSoundscapeConfig;
        if (this.soundscapeConfig == null) {
            this.soundscapeConfig = new JSONArray();
        }
    }

    @Override
    public int getItemCount() {
        return this.soundscapeConfig.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        MeditationSessionSoundscapeDataViewHolder holder = (MeditationSessionSoundscapeDataViewHolder) viewHolder;

        try {
            // Plain JSONObject getters throw JSONException when the index or a key is missing.
            // That skips the image and label, but the sizing and click wiring after the try block
            // still run.
            JSONObject configJson = soundscapeConfig.getJSONObject(i);
            String soundscapeAssetName = configJson.getString(SOUNDSCAPE_ASSET_NAME);
            // For example, the asset name "rain" gives the drawable name "rain_box_drawable".
            int imageResourceId = ResourceIDHelper.getDrawableResID(String.format(SOUNDSCAPE_BOX_DRAWABLE, soundscapeAssetName));

            holder.soundscapeImage.setImageResource(imageResourceId);

            if (!LocaleHelper.isLocalized()) {
                holder.soundscapeText.setText(configJson.getString(SOUNDSCAPE_NAME));
            }
            else {
                // The id looked up for "sessionSoundscapeName_<asset>" is passed to setText as a
                // string resource id, so the TextView resolves the localized text itself.
                holder.soundscapeText.setText(ResourceIDHelper.getStringResID(String.format(MEDITATION_SOUNDSCAPE_NAME, soundscapeAssetName)));
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // The size is in raw pixels, the same handling as the session length cells.
        holder.soundscapeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NUMBER_TEXT_SIZE);
        holder.soundscapeText.setLines(1);
        holder.soundscapeText.setAsAutoResizingTextView();
        // The click listener is attached on every bind, even when the JSON lookup failed.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.didClickItem(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new MeditationSessionSoundscapeDataViewHolder(view);
    }

    public void setListener(MeditationSessionSoundscapeDataAdapterListener listener) {
        mListener = listener;
    }

    /**
     * The layout resource id doubles as the view type that onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.meditation_selection_session_soundscape;
    }

    public interface MeditationSessionSoundscapeDataAdapterListener {
        void didClickItem(int position);
    }
}
