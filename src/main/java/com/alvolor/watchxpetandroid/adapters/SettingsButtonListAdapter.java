/*
 * Builds a grid of settings buttons from a list of items, each drawn as an image button with a
 * two-line label. Items whose id is the dummy marker or not positive leave an empty slot. A tap on
 * a real button reports that item's id through the optional listener. setGridHeight must be called
 * before the RecyclerView creates holders, because each holder fixes its row height from
 * mGridHeight once, when it is built.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;
import com.alvolor.watchxpetandroid.models.SettingsButtonListItem;

import java.util.List;

public class SettingsButtonListAdapter extends RecyclerView.Adapter{

    public interface SettingsButtonListAdapterListener {
        void didSelectItemIndex(int index);
    }

    /**
     * Label size in raw pixels (COMPLEX_UNIT_PX).
     */
    private static final int BUTTON_TEXT_SIZE = 10;

    /**
     * Used for inflating in onCreateViewHolder in place of the parent's context.
     */
    private Context mContext;
    private List<SettingsButtonListItem> mButtonList;

    /**
     * Row height in pixels read by each new holder; it stays 0 until setGridHeight is called.
     */
    private int mGridHeight;

    private SettingsButtonListAdapterListener mListener;

    public SettingsButtonListAdapter(Context context, List<SettingsButtonListItem> list) {
        this.mContext = context;
        this.mButtonList = list;
    }

    @Override
    public int getItemCount() {
        return mButtonList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingsButtonItemsHolder settingsButtonItemsHolder = (SettingsButtonItemsHolder) holder;
        final SettingsButtonListItem buttonItem = mButtonList.get(position);

        // INVISIBLE, unlike GONE, keeps the slot's space, so placeholder items hold their place in
        // the grid.
        if (buttonItem.getId() == SettingsButtonListItem.DUMMY_BUTTON || buttonItem.getId() <= 0){
            settingsButtonItemsHolder.settingButton.setVisibility(View.INVISIBLE);
            settingsButtonItemsHolder.settingButtonText.setVisibility(View.INVISIBLE);
        } else {
            // Every shown field is set again here because holders are reused across items.
            settingsButtonItemsHolder.settingButton.setVisibility(View.VISIBLE);
            settingsButtonItemsHolder.settingButtonText.setVisibility(View.VISIBLE);
            settingsButtonItemsHolder.settingButton.setBackgroundResource(buttonItem.getResourceId());
            settingsButtonItemsHolder.settingButtonText.setLocalizedText(buttonItem.getText());
            settingsButtonItemsHolder.settingButtonText.setLines(2);
            settingsButtonItemsHolder.settingButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_TEXT_SIZE);
            settingsButtonItemsHolder.settingButtonText.setAsAutoResizingTextViewNoLimit();
            // The listener receives the item's id rather than its adapter position.
            settingsButtonItemsHolder.settingButton.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.didSelectItemIndex(buttonItem.getId());
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_item = LayoutInflater.from(mContext).inflate(R.layout.tablecell_setting_button_item, parent, false);
        return new SettingsButtonItemsHolder(view_item);
    }

    /**
     * Affects only holders created after this call; existing rows keep the height they were given.
     */
    public void setGridHeight(int gridHeight) {
        mGridHeight = gridHeight;
    }
    public void setListener(SettingsButtonListAdapterListener listener){
        mListener = listener;
    }

    public class SettingsButtonItemsHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout buttonLayout;
        public ImageButton settingButton;
        public KATextView settingButtonText;

        public SettingsButtonItemsHolder(View itemView) {
            super(itemView);
            this.buttonLayout = itemView.findViewById(R.id.buttonLayout);
            this.settingButton = itemView.findViewById(R.id.settingButton);
            this.settingButtonText = itemView.findViewById(R.id.settingButtonText);
            // The height is fixed once here, and later binds never change it.
            buttonLayout.getLayoutParams().height = mGridHeight;
        }
    }
}
