/*
 * Binds a list of PetData to RecyclerView items that each show a pet's frame animation, where only
 * the item at the selected index may animate and show a status emoji and a speech bubble. The
 * constructor runs setup, and setters then supply the pet list, the list of animation resource
 * ids, the selected index and the current activity string. setPetDisplay and setCanPlayAnimation
 * also force a full rebind. When the selected item is bound, the pet's stats pick an emoji through
 * PetStatusCalculator, and the activity string picks a random line from PetConversations,
 * optionally localized, placed using a matching DialogueLayoutConfig entry.
 */
package com.alvolor.watchxpetandroid.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.customviews.KATextView;

import d.k.b.a0.LocalizationHelper;
import d.k.b.o.Logger;
import d.k.c.a0.LocalizationSettings;
import d.k.c.c0.DialogueLayoutConfig;
import d.k.c.c0.PetConversations;
import d.k.c.c0.PetStatusCalculator;
import d.k.c.d0.Conversation;
import d.k.c.d0.DialogueLayoutEntry;
import d.k.c.d0.PetEmojiState;
import d.k.c.d0.n.PetData;
import d.k.c.d0.n.PetState;
import d.k.c.u.GameManager;

import java.util.List;
import java.util.Random;

public class MainmenuPetItemDataAdapter extends RecyclerView.Adapter {

    /**
     * Dialogue text sizes are applied with COMPLEX_UNIT_PX, so they are raw pixels, not sp; the
     * phone size is 13 and the tablet size is 10.
     */
    private static final int DIALOGUE_TEXT_SIZE = 13;
    private static final int DIALOGUE_TABLET_TEXT_SIZE = 10;

    private Context mContext;
    private List<PetData> mPetList;
    private int mSelectedPetIndex;
    /**
     * Animation resource ids indexed in step with mPetList; updatePetDisplayData must set it
     * before the first bind, since onBindViewHolder reads it by position.
     */
    private List<Integer> mPetResourceIdList;
    private int mGridHeight;
    private boolean mIsTablet;
    /**
     * Current activity string shared by emoji, conversation and layout lookup; null makes the
     * emoji code treat it as "normal" and makes the bubble hidden.
     */
    private String mLastPetActivity;
    /**
     * Optional override animation for the selected item; the initial -1, or any value <= 0, makes
     * the bind fall back to mPetResourceIdList.
     */
    private int mResourceId = -1;
    private boolean mCanPlayAnimation;
    /**
     * Inner, not static, because its constructor reads the adapter's mGridHeight.
     */
    public class PetItemsHolder extends RecyclerView.ViewHolder {

        public View itemLayout;
        public ConstraintLayout mainLayout;
        public ImageView petPlaceholder;
        public ImageView emojiPlaceHolder;
        public Guideline emojiPlaceholderLeftGuideline;
        public Guideline emojiPlaceholderRightGuideline;
        public Guideline emojiPlaceholderTopGuideline;
        public Guideline emojiPlaceholderBotGuideline;
        public ConstraintLayout dialogueBoxLayout;
        public KATextView dialogueBoxText;
        public ImageView dialogueBox, dialogueArrow;
        public Guideline dialogueBoxLayoutTopGuideline, dialogueBoxLayoutBottomGuideline, dialogueArrowLeftGuideline;

        public PetItemsHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_layout);
            mainLayout = itemView.findViewById(R.id.layout_mainmenu_pet_item);
            petPlaceholder = itemView.findViewById(R.id.mainmenu_item_pet_placeholder);
            emojiPlaceHolder = itemView.findViewById(R.id.mainmenu_item_emoji);
            emojiPlaceholderLeftGuideline = itemView.findViewById(R.id.mainmenu_item_emoji_pet_placeholder_guideline_left);
            emojiPlaceholderRightGuideline = itemView.findViewById(R.id.mainmenu_item_emoji_pet_placeholder_guideline_right);
            emojiPlaceholderTopGuideline = itemView.findViewById(R.id.mainmenu_item_emoji_pet_placeholder_guideline_top);
            emojiPlaceholderBotGuideline = itemView.findViewById(R.id.mainmenu_item_emoji_pet_placeholder_guideline_bot);
            dialogueBoxLayout = itemView.findViewById(R.id.mainmenu_item_dialogue_layout);
            dialogueBoxText = itemView.findViewById(R.id.mainmenu_item_dialogue_text);
            dialogueBox = itemView.findViewById(R.id.mainmenu_item_dialogue_box);
            dialogueArrow = itemView.findViewById(R.id.mainmenu_item_dialogue_arrow);
            dialogueBoxLayoutTopGuideline = itemView.findViewById(R.id.mainmenu_item_dialogue_layout_top_guideline);
            dialogueBoxLayoutBottomGuideline = itemView.findViewById(R.id.mainmenu_item_dialogue_layout_bottom_guideline);
            dialogueArrowLeftGuideline = itemView.findViewById(R.id.mainmenu_item_dialogue_arrow_left_guideline);

            // Sets the item width from mGridHeight, which setup has already stored because the
            // constructor calls it before any holder exists.
            ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
            layoutParams.width = mGridHeight;
        }
    }

    public MainmenuPetItemDataAdapter(Context context, List<PetData> petList, int selectedPetIndex, int gridHeight) {
        setup(context, petList, selectedPetIndex, gridHeight);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PetItemsHolder petHolder = (PetItemsHolder)viewHolder;
        PetData pet = mPetList.get(position);
        // Holders are reused across positions, so non-selected items must explicitly hide the
        // emoji and bubble a previous selected pet may have left visible.
        if(position != mSelectedPetIndex)
        {
            int resourceId = mPetResourceIdList.get(position);
            setupPetAnimation(petHolder.petPlaceholder, resourceId, false);

            petHolder.emojiPlaceHolder.setVisibility(View.GONE);
            petHolder.dialogueBoxLayout.setVisibility(View.GONE);
        }
        else
        {
            // Example: after setPetDisplay("hungry", someId) the selected item shows someId;
            // before any call mResourceId is -1 and the list entry is used.
            int resourceId = mResourceId;
            if(resourceId <= 0)
            {
                resourceId = mPetResourceIdList.get(position);
            }
            setupPetAnimation(petHolder.petPlaceholder, resourceId, mCanPlayAnimation);
            // When animation is disabled, the emoji and bubble are not touched, so they keep
            // whatever visibility this holder last had.
            if(mCanPlayAnimation)
            {
                updateStatusEmoji(pet, petHolder);
                updatePetConversation(petHolder, pet.petId, mLastPetActivity);
            }
        }
    }

    private void updateStatusEmoji(PetData pet, PetItemsHolder petHolder)
    {
        String petActivity = mLastPetActivity;
        if(petActivity == null){
            petActivity = "normal";
        }

        PetStatusCalculator calculator = GameManager.instance.petStatusCalculator;
        float thirst = pet.getThirst();
        float hunger = pet.getHunger();
        float fun = pet.getFun();
        float lowThreshold = calculator.lowStatThreshold;
        // the first stat below the threshold decides which emoji is shown
        PetEmojiState state;
        // Checked in order thirst, hunger, fun, so thirst wins ties; e.g. threshold 0.2, thirst
        // 0.5, hunger 0.1, fun 0.0 gives PET_STATE_HUNGRY.
        if(thirst < lowThreshold)
        {
            state = calculator.getEmojiState(pet, PetState.PET_STATE_THIRSTY, petActivity);
        }
        else if(hunger < lowThreshold)
        {
            state = calculator.getEmojiState(pet, PetState.PET_STATE_HUNGRY, petActivity);
        }
        else if(fun < lowThreshold)
        {
            state = calculator.getEmojiState(pet, PetState.PET_STATE_BORED, petActivity);
        }
        else
        {
            state = null;
        }
        // Null here covers both no low stat and a null result from getEmojiState.
        if(state == null)
        {
            petHolder.emojiPlaceHolder.setVisibility(View.GONE);
            return;
        }

        // Guidelines are fractions of the item, so the emoji box is 0.14 wide and tall around its
        // center; e.g. centerX 0.5 gives left 0.43 and right 0.57.
        float halfSize = 0.07f;
        petHolder.emojiPlaceholderLeftGuideline.setGuidelinePercent(state.centerX - halfSize);
        petHolder.emojiPlaceholderRightGuideline.setGuidelinePercent(state.centerX + halfSize);
        petHolder.emojiPlaceholderTopGuideline.setGuidelinePercent(state.centerY - halfSize);
        petHolder.emojiPlaceholderBotGuideline.setGuidelinePercent(state.centerY + halfSize);

        // Looks the drawable up by name at runtime; Resources.getIdentifier returns 0 when no
        // drawable has that name.
        int drawableIndex = mContext.getResources().getIdentifier(state.drawableName, "drawable", mContext.getPackageName());
        petHolder.emojiPlaceHolder.setImageResource(drawableIndex);
        // Scale is set on both branches because a recycled holder may still carry a mirrored scale
        // from another bind.
        if(state.flipped)
        {
            petHolder.emojiPlaceHolder.setScaleX(-1);
        }
        else
        {
            petHolder.emojiPlaceHolder.setScaleX(1);
        }
        petHolder.emojiPlaceHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mPetList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
        final View itemLayout = inflater.inflate(R.layout.mainmenu_pet_item_data, viewGroup, false);
        PetItemsHolder itemsHolder = new PetItemsHolder(itemLayout);
        return itemsHolder;
    }

    /**
     * Both values feed only the selected item, and notifyDataSetChanged rebinds every visible item
     * so the new animation and activity show.
     */
    public void setPetDisplay(String petStatus, int resourceId) {
        mLastPetActivity = petStatus;
        mResourceId = resourceId;
        notifyDataSetChanged();
    }

    /**
     * Unlike setPetDisplay, this does not rebind; the value is used on the next bind.
     */
    public void setDefaultPetActivity(String activity){
        mLastPetActivity = activity;
    }

    /**
     * setData, setSelectedPetIndex and updatePetDisplayData do not notify the RecyclerView, so the
     * caller must trigger a rebind, and the two lists must stay the same length.
     */
    public void setData(List<PetData> data) {
        mPetList = data;
    }

    public void setSelectedPetIndex(int selectedPetIndex) {
        mSelectedPetIndex = selectedPetIndex;
    }

    public void updatePetDisplayData(List<Integer> dataList) {
        mPetResourceIdList = dataList;
    }

    public void setup(Context context, List<PetData> petList, int selectedPetIndex, int gridHeight) {
        mContext = context;
        mPetList = petList;
        mSelectedPetIndex = selectedPetIndex;
        mGridHeight = gridHeight;
        // Reads the isTablet boolean resource once, which later picks the dialogue text size.
        mIsTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        mCanPlayAnimation = true;
    }

    private void setupPetAnimation(ImageView petPlaceholderView, int petResourceId, boolean playAnimation) {
        // Stops the old animation before replacing the drawable, so a recycled view does not keep
        // running a previous pet's frames.
        if (petPlaceholderView.getDrawable() != null && petPlaceholderView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) petPlaceholderView.getDrawable()).stop();
        }

        petPlaceholderView.setImageResource(petResourceId);

        // The resource must be an animation-list drawable, otherwise this cast throws
        // ClassCastException.
        AnimationDrawable petAnimation = (AnimationDrawable) petPlaceholderView.getDrawable();
        if (playAnimation) {
            petAnimation.start();
        }
    }

    public void setCanPlayAnimation(boolean canPlayAnimation){
        mCanPlayAnimation = canPlayAnimation;
        this.notifyDataSetChanged();
    }


    private void updatePetConversation(PetItemsHolder petItemHolder, String currentPetID, String petState) {
       // With no active pet the bubble is hidden even for the selected item.
       if (GameManager.instance.petManager.activePet == null) {
            petItemHolder.dialogueBoxLayout.setVisibility(View.GONE);
            return;
        }
        PetConversations petConversations = PetConversations.instance;
        // Check for current pet state and create a text
        String petSpeech = "";
        if (petState == null || petState.isEmpty()) {
            petItemHolder.dialogueBoxLayout.setVisibility(View.GONE);
            return;
        } else {

            // Any activity string other than the four listed keeps defaultConversations.
            List<Conversation> currentConversationList = petConversations.defaultConversations;
            switch (petState) {
                case "thirsty":
                    currentConversationList = petConversations.thirstyConversations;
                    break;
                case "hungry":
                    currentConversationList = petConversations.hungryConversations;
                    break;
                case "normal":
                    currentConversationList = petConversations.normalConversations;
                    break;
                case "bored":
                    currentConversationList = petConversations.boredConversations;
                    break;
            }
            // The chosen list must be non-empty, as Random.nextInt throws for a bound of 0; a new
            // line is picked on every rebind.
            int conversationIndex = new Random().nextInt(currentConversationList.size());
            Conversation conversation = currentConversationList.get(conversationIndex);
            petSpeech = conversation.text;

            // localize string
            if (LocalizationSettings.enabled) {
                // Localized text comes from a string resource named from the conversation key; a
                // failed lookup is logged and an empty result keeps conversation.text.
                String stringName = "pet_conversation_" + conversation.key;
                int identifier = LocalizationHelper.appContext.getResources().getIdentifier(stringName, "string", LocalizationHelper.appContext.getPackageName());
                String localizedString;
                try {
                    localizedString = LocalizationHelper.getString(identifier);
                } catch (Exception e) {
                    Logger.getInstance().logError("LocalizationStringsListHelper", "Exception", e);
                    localizedString = "";
                }
                if (!localizedString.isEmpty()) {
                    petSpeech = localizedString;
                }
            }

        }

        // move dialogue box
        DialogueLayoutConfig layoutStore = DialogueLayoutConfig.instance;
        DialogueLayoutEntry layoutEntry = null;
        // Finds the first entry matching both pet id and activity; resetting to null after each
        // miss means null after the loop signals no match.
        for(int i = 0 ; i < layoutStore.layouts.size(); ++i)
        {
            layoutEntry = layoutStore.layouts.get(i);
            if(currentPetID.equals(layoutEntry.petId) && petState.equals(layoutEntry.activity))
            {
                break;
            }
            layoutEntry = null;
        }

        // Without a layout entry or non-empty text the bubble stays hidden rather than being drawn
        // in a default spot.
        if(layoutEntry == null || petSpeech == null || petSpeech.isEmpty())
        {
            petItemHolder.dialogueBoxLayout.setVisibility(View.GONE);
            return;
        }

        petItemHolder.dialogueBoxLayout.setVisibility(View.VISIBLE);
        // The bubble spans from topPercent to topPercent + 0.3 of the item; e.g. topPercent 0.1
        // puts the top at 0.1 and the bottom at 0.4.
        float topPercent = (float)layoutEntry.topPercent + 0.0f; // top gap
        float middlePercent = (float)layoutEntry.topPercent + 0.3f; // height
        petItemHolder.dialogueBoxLayoutTopGuideline.setGuidelinePercent(topPercent);
        petItemHolder.dialogueBoxLayoutBottomGuideline.setGuidelinePercent(middlePercent);
        petItemHolder.dialogueArrowLeftGuideline.setGuidelinePercent((float) layoutEntry.arrowPercent);

        // set background image
        petItemHolder.dialogueBox.setBackgroundResource(R.drawable.dialogue_box);
        petItemHolder.dialogueArrow.setBackgroundResource(R.drawable.dialogue_arrow);

        // set text style
        petItemHolder.dialogueBoxText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        // Tablets get the smaller pixel size, 10 versus 13.
        if(mIsTablet)
        {
            petItemHolder.dialogueBoxText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOGUE_TABLET_TEXT_SIZE);
        }
        else
        {
            petItemHolder.dialogueBoxText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DIALOGUE_TEXT_SIZE);
        }
        // Style is refreshed before setting the text so the new color and size apply to it.
        petItemHolder.dialogueBoxText.refreshStyle();
        petItemHolder.dialogueBoxText.setText(petSpeech);
    }
}
