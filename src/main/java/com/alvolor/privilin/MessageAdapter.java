/*
 * Shows a list of Message objects in a RecyclerView, with one of nine row layouts per message.
 * getItemViewType turns each message into a numeric type code, onCreateViewHolder inflates the
 * layout mapped to that code and wraps it in the matching holder, and onBindViewHolder fills the
 * holder from the message and attaches click listeners. Sent image and sent video holders are also
 * cached in a map keyed by message, so updateStatus can later rewrite their time text without a
 * full rebind. updateStatus and updateMessage share one refresh timestamp to throttle UI work, and
 * both post that work to the UI thread. Text and video rows build a context menu with one copy
 * item per link found in the message.
 */
package com.alvolor.privilin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.privilin.listeners.AppRatingClickListener;
import app.privilin.listeners.ChatSurveyClickListener;
import app.privilin.listeners.ChatSurveyImageClickListener;
import app.privilin.listeners.PhotoOrBackgroundClickListener;
import app.privilin.listeners.RatingClickListener;
import app.privilin.listeners.RatingDismissClickListener;
import app.privilin.listeners.ReceivedMessageCopyLinkListener;
import app.privilin.listeners.ReceivedVideoCopyLinkListener;
import app.privilin.listeners.SentMessageCopyLinkListener;
import app.privilin.listeners.SentVideoCopyLinkListener;
import app.privilin.listeners.VideoClickListener;
import app.privilin.listeners.VideoOrActivityClickListener;
import privilin.image.ImageUtilities;
import privilin.image.Utilities;

/**
 * Keeps the list reference it is given rather than a copy, so changes the caller makes to that
 * list appear in getItemCount and binding once the adapter is notified.
 */
public class MessageAdapter extends RecyclerView.Adapter
{
    /**
     * Positions passed in by RecyclerView index directly into this list.
     */
    private List<Message> items;
    private PrivilinActivity activity;

    private Context context;
    /**
     * Only sent image and sent video binds write here, so setProcessingText can find only those
     * two kinds of rows.
     */
    private Map<Message, RecyclerView.ViewHolder> viewHolders;
    /**
     * Codes in the 10s are sent rows, codes in the 20s are received rows, and the single digits
     * are special rows. Keys here must match the codes returned by getItemViewType and the cases
     * in both switches.
     */
    private Map<Integer, Integer> layoutIds;
    /**
     * Milliseconds from SystemClock.elapsedRealtime, shared by updateStatus (1000 ms gap) and
     * updateMessage (500 ms gap), so a refresh by either one also delays the other.
     */
    private long lastRefreshTime;

    public MessageAdapter(Context context, PrivilinActivity activity, List<Message> items)
    {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.lastRefreshTime = 0; // set to 0 so the first updateStatus will refresh ui

        // cache viewholders using messages as key.
        viewHolders = new HashMap<>();

        // layout ids for all viewholder types
        layoutIds = new HashMap<>();
        layoutIds.put(1, R.layout.item_date_title);
        layoutIds.put(2, R.layout.item_ask_rating);
        layoutIds.put(3, R.layout.item_chat_survey);
        layoutIds.put(10, R.layout.item_message_sent);
        layoutIds.put(11, R.layout.item_image_sent);
        layoutIds.put(12, R.layout.item_video_sent);
        layoutIds.put(20, R.layout.item_message_received);
        layoutIds.put(21, R.layout.item_image_received);
        layoutIds.put(22, R.layout.item_video_received);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Create a viewholder of the correct type, depending on the viewType
        RecyclerView.ViewHolder viewHolder = null;
        // Only the nine codes registered in the constructor get a layout inflated, so an unknown
        // type returns before inflate is ever reached.
        if (!layoutIds.containsKey(viewType))
            return null;

        // inflate a view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false);

        // Each case wraps the view inflated just above. The holder constructors look up their
        // child views by id, so each layout must contain the ids its holder expects.
        switch (viewType)
        {
            case 1: // date title
                viewHolder = new DateTitleViewHolder(itemView);
                break;
            case 2: // ask rating
                viewHolder = new AskRatingViewHolder(itemView);
                break;
            case 3: // chat survey
                SurveyViewHolder surveyViewHolder = new SurveyViewHolder(itemView);
                // The activity is assigned here and not in the holder constructor, so only survey
                // holders created through this method carry it.
                surveyViewHolder.activity = activity;
                viewHolder = surveyViewHolder;
                break;
            case 10: // sent message
                viewHolder = new SentMessageViewHolder(itemView);
                break;
            case 11: // sent image
                viewHolder = new SentImageViewHolder(itemView);
                break;
            case 12: // sent video
                viewHolder = new SentVideoViewHolder(itemView);
                break;
            case 20: // received message
                viewHolder = new ReceivedMessageViewHolder(itemView);
                break;
            case 21: // received image
                viewHolder = new ReceivedImageViewHolder(itemView);
                break;
            case 22: // received video
                viewHolder = new ReceivedVideoViewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    // Determine the viewType of a message
    @Override
    public int getItemViewType(int position)
    {
        // given item position, return viewType
        Message message = items.get(position);

        // The order of checks decides the type. A persisted message is always a date title, even
        // if it also has an image, a rating request or a survey, and the rating request is checked
        // before the survey.
        if (message.isPersisted())
            return 1; // date title
        else if (message.hasAskRating())
            return 2; // ask rating
        else if (message.hasChatSurvey())
            return 3; // chat survey
        else if (message.getSource() == Message.MessageSource.Client) // user sent message
        {
            // The image check comes first, so a client message that has both an image and a video
            // is shown as a sent image.
            if (message.hasImage())
                return 11; // sent image
            else if ((message.attachment != null && message.attachment.isVideo) || message.hasVideo())
                return 12; // sent video
            else
                return 10; // sent message
        }
        else // agent sent message
        {
            if (message.hasImage())
                return 21; // received image
            else if (message.hasVideo())
                return 22; // received video
            else
                return 20; // received message
        }
    }

    /**
     * Static accessor for the stored context. The bind code and the holders use it to reach
     * resources.
     */
    public static
    Context getContext(MessageAdapter adapter)
    {
        return adapter.context;
    }

    // data bind the viewholder fields with message values
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        Message message = items.get(position);
        String companyName = null;

        // RecyclerView tags each holder with the code that getItemViewType returned when it was
        // created. Switching on that code, rather than on the message, keeps every cast below in
        // step with the class built in onCreateViewHolder.
        switch (viewHolder.getItemViewType())
        {
            case 1: // date title
                DateTitleViewHolder dateTitleViewHolder = (DateTitleViewHolder)viewHolder;
                String createdAt = Utilities.getInstance().formatDate(message.getCreatedAt());
                dateTitleViewHolder.dateTitle.setText(createdAt);
                break;
            case 2: // ask rating
                AskRatingViewHolder askRatingViewHolder = (AskRatingViewHolder)viewHolder;

                String appName = Privilin.getInstance().getAppName();
                // Reads the text already in the view, which starts as the layout's text, and swaps
                // in the app name. Once the swap is done, later binds of the same holder find no
                // placeholder and keep the text as it is.
                String reviewMessageBody = askRatingViewHolder.messageBody.getText().toString();
                reviewMessageBody = reviewMessageBody.replace("{app_name}", appName);
                askRatingViewHolder.messageBody.setText(reviewMessageBody);

                Button reviewButton = askRatingViewHolder.reviewButton;
                // Only an ask-rating value of 1 gives the blue button. Any other value, including
                // 0, gives the gray one.
                int reviewButtonBackground = (message.getAskRating() == 1) ?
                        R.drawable.rounded_rectangle_blue_button : R.drawable.rounded_rectangle_gray_button;

                // The gray state uses the camera-icon color. The blue state restores the colors
                // captured when the holder was built, because a recycled holder may still carry
                // the gray-state color from an earlier message.
                if (reviewButtonBackground != R.drawable.rounded_rectangle_blue_button)
                    reviewButton.setTextColor(getContext(this).getResources().getColor(R.color.colorCameraIcon));
                else
                    reviewButton.setTextColor(askRatingViewHolder.defaultReviewTextColors);
                reviewButton.setBackgroundResource(reviewButtonBackground);

                // A new listener is made on each bind, so a recycled row never keeps a listener
                // bound to its previous message.
                reviewButton.setOnClickListener(new AppRatingClickListener(askRatingViewHolder, message));
                break;

            case 3: // chat survey
                // message text
                SurveyViewHolder surveyViewHolder = (SurveyViewHolder)viewHolder;

                String surveyAppName = Privilin.getInstance().getAppName();
                String surveyMessageBody = surveyViewHolder.messageBody.getText().toString();
                surveyMessageBody = surveyMessageBody.replace("{app_name}", surveyAppName);
                surveyViewHolder.messageBody.setText(surveyMessageBody);

                // The star rating comes from the message's visible flags. 8 means no rating is
                // shown and 1 to 5 are star counts. Any other value leaves the visibility of the
                // four views below as it was from the holder's last bind.
                int rating = message.getVisibleFlags();
                ArrayList<ImageButton> starButtons = surveyViewHolder.starButtons;
                Button feedbackButton = surveyViewHolder.feedbackButton;
                TextView starResult = surveyViewHolder.starResult;
                ConstraintLayout rateUsLayout = surveyViewHolder.rateUsLayout;
                Space space = surveyViewHolder.space;

                if (rating == 8)
                {
                    // With 8, every result and action view is hidden, so only the text and the
                    // empty stars remain.
                    starResult.setVisibility(View.GONE);
                    feedbackButton.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    rateUsLayout.setVisibility(View.GONE);
                }
                else if ((rating == 1) || (rating == 2))
                {
                    // A low rating of 1 or 2 shows the low-rating text, the feedback button and
                    // the spacer, and hides the rate-us block.
                    starResult.setVisibility(View.VISIBLE);
                    starResult.setText(Utilities.getInstance().getString(R.string.hc_chat_survey_star1_2));
                    feedbackButton.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                    rateUsLayout.setVisibility(View.GONE);
                }
                else if ((rating == 3) || (rating == 4) || (rating == 5))
                {
                    // For 3 to 5 the feedback button is hidden. Only a rating of 5 also shows the
                    // spacer and the rate-us block, so a rating of 4 shows the result text alone.
                    starResult.setVisibility(View.VISIBLE);
                    starResult.setText(Utilities.getInstance().getString(R.string.hc_chat_survey_star3_4_5));
                    feedbackButton.setVisibility(View.GONE);
                    if ((rating == 3) || (rating == 4))
                        space.setVisibility(View.GONE);
                    else // rating == 5
                        space.setVisibility(View.VISIBLE);
                    if (rating == 5)
                        rateUsLayout.setVisibility(View.VISIBLE);
                    else
                        rateUsLayout.setVisibility(View.GONE);
                }

                // rating
                if (rating == 8) rating = 0;

                // With 8 first mapped to 0, every star is drawn empty for the no-rating case. Star
                // i is filled when i is below the rating, so a rating of 3 fills stars 0, 1 and 2
                // and leaves 3 and 4 empty.
                for (int i = 0; i < 5; i++)
                {
                    int drawableId = i < rating ? R.drawable.star_rate_filled : R.drawable.star_rate_empty;
                    ImageButton starButton = starButtons.get(i);
                    starButton.setImageResource(drawableId);
                }

                // A flagged message draws its action buttons gray with the camera-icon text color.
                // An unflagged one draws them blue with the star color.
                boolean isWaitOn = message.isFlagged();
                int color = getContext(this).getResources().getColor(isWaitOn ? R.color.colorCameraIcon : R.color.colorStar);
                // The feedback button is restyled only for ratings 1 and 2, the only ratings that
                // make it visible.
                if ((rating == 1) || (rating == 2))
                {
                    feedbackButton.setTextColor(color);
                    feedbackButton.setBackgroundResource(isWaitOn ? R.drawable.rounded_rectangle_gray_button : R.drawable.rounded_rectangle_blue_button);
                }

                Button newConversationButton = surveyViewHolder.newConversationButton;
                newConversationButton.setTextColor(color);
                newConversationButton.setBackgroundResource(isWaitOn ? R.drawable.rounded_rectangle_gray_button : R.drawable.rounded_rectangle_blue_button);

                // star button click listeners
                for (int i = 0; i < 5; i++)
                {
                    ImageButton starButton = starButtons.get(i);
                    // Star index i reports rating i + 1, so the first button (index 0) rates 1 and
                    // the fifth rates 5.
                    starButton.setOnClickListener(new RatingClickListener(surveyViewHolder, message, i + 1));
                }

                Button rateUsButton = surveyViewHolder.rateUsButton;
                // One dismiss listener instance is shared by the feedback and new-conversation
                // buttons, so both act the same way for this message.
                View.OnClickListener dismissClickListener = new RatingDismissClickListener(surveyViewHolder, message);
                rateUsButton.setOnClickListener(new ChatSurveyClickListener(surveyViewHolder, message));
                feedbackButton.setOnClickListener(dismissClickListener);
                newConversationButton.setOnClickListener(dismissClickListener);
                break;

            // message row binding
            case 10: // sent message
            {
                SentMessageViewHolder messageViewHolder = (SentMessageViewHolder)viewHolder;

                String rawMessage = message.getMessage();
                // The linkified Spanned makes URLs clickable. It needs LinkMovementMethod, set
                // next, for taps on the spans to reach them.
                Spanned linkified = Utilities.getInstance().linkify(rawMessage);

                messageViewHolder.messageBody.setText(linkified);
                messageViewHolder.messageBody.setMovementMethod(LinkMovementMethod.getInstance());
                messageViewHolder.messageBody.setLinkTextColor(Color.WHITE);
                // A message that has not been sent yet gets the offline bubble and the resend
                // icon. Both are set on every bind, so a recycled row drops the state left by its
                // previous message.
                messageViewHolder.messageBody.setBackgroundResource(message.isLocal() ? R.drawable.rounded_rectangle_offline_sent : R.drawable.rounded_rectangle_sent);
                messageViewHolder.resendIcon.setVisibility(message.isLocal() ? View.VISIBLE : View.GONE);
                // The URLs are kept on the holder so its context menu can offer one copy item per
                // link.
                messageViewHolder.links = Utilities.getInstance().extractUrls(rawMessage);
                // Plain sent text rows are not cached, so their time text changes only when the
                // row is bound again.
                messageViewHolder.messageTime.setText(message.getDisplayProgress());
                break;
            }

            // image row binding
            case 11: // sent image
            {
                // Cached by message so updateStatus can reach this row's time text later. The key
                // relies on Message's equals and hashCode.
                viewHolders.values().remove(viewHolder);
                // The removal just before this drops the entry that a recycled holder had for its
                // previous message. Each holder therefore sits under at most one key, and
                // setProcessingText never writes into a row that now shows another message.
                viewHolders.put(message, viewHolder); // cache the viewHolder
                SentImageViewHolder imageViewHolder = (SentImageViewHolder)viewHolder;
                imageViewHolder.messageTime.setText(message.getDisplayProgress());

                // image with click listener that will show fullscreen image dialog
                ImageUtilities.getInstance().loadImageIntoButton(getContext(this), message, imageViewHolder.photoButton, 1);
                // The 0 is passed to the listener as given, together with the holder and the
                // message whose full-size image it opens.
                imageViewHolder.photoButton.setOnClickListener(new PhotoOrBackgroundClickListener(0, imageViewHolder, message));

                // Set on every bind, so the icon follows this message and not the row's previous
                // one.
                imageViewHolder.resendIcon.setVisibility(message.isLocal() ? View.VISIBLE : View.GONE);
                break;
            }
            case 12: // sent video
            {
                // Same cache step as the sent image case: the recycled holder's old key is dropped
                // before it is stored under this message.
                viewHolders.values().remove(viewHolder);
                viewHolders.put(message, viewHolder); // cache the viewHolder
                SentVideoViewHolder videoViewHolder = (SentVideoViewHolder)viewHolder;

                // message text body
                String videoMessage;
                List<String> links;

                // A local video has no URL to link yet. It shows the "(video)" placeholder on the
                // offline background, and its links list is emptied.
                if (message.isLocal())
                {
                    videoViewHolder.messageBody.setText("(video)");
                    videoViewHolder.messageBody.setBackgroundResource(R.drawable.rounded_rectangle_offline_sent);
                    // A new empty list, so the context menu adds no copy items while the video is
                    // still local.
                    videoViewHolder.links = new ArrayList<>();
                }
                else
                {
                    // raw message
                    String rawMessage = message.getMessage(); // could be "(video)" or videoUrl

                    // The body holds either the literal "(video)" or a link. For "(video)" the
                    // shown text and the links come from the video URL instead, so the row always
                    // shows something to open or copy.
                    if (rawMessage.equals("(video)"))
                    {
                        videoMessage = message.getVideoUrl();
                        Spanned linkifiedVideo = Utilities.getInstance().linkify(videoMessage);
                        links = Utilities.getInstance().extractUrls(message.getVideoUrl());
                        videoViewHolder.messageBody.setText(linkifiedVideo);
                    }
                    else
                    {
                        Spanned linkifiedVideo = Utilities.getInstance().linkify(rawMessage);
                        links = Utilities.getInstance().extractUrls(rawMessage);
                        videoViewHolder.messageBody.setText(linkifiedVideo);
                    }

                    videoViewHolder.links = links;
                    videoViewHolder.messageBody.setMovementMethod(LinkMovementMethod.getInstance());
                    videoViewHolder.messageBody.setLinkTextColor(Color.WHITE);
                    // The sent background is set again here because a recycled holder may still
                    // have the offline background from a local bind.
                    videoViewHolder.messageBody.setBackgroundResource(R.drawable.rounded_rectangle_sent);
                }

                // The time text is set here and can be changed later by setProcessingText through
                // the cache.
                videoViewHolder.messageTime.setText(message.getDisplayProgress());

                ImageButton videoButton = videoViewHolder.videoButton;

                // A local video gets the system upload icon on a dark background instead of a
                // thumbnail, and any earlier thumbnail task and click listener are cleared.
                if (message.isLocal())
                {
                    if (videoViewHolder.loadTask != null) videoViewHolder.loadTask.cancel(true);
                    videoButton.setOnClickListener(null);
                    // Any thumbnail left from a previous message is replaced by the upload icon on
                    // a dark background.
                    videoButton.setBackgroundColor(getContext(this).getResources().getColor(android.R.color.background_dark));
                    videoButton.setImageResource(android.R.drawable.stat_sys_upload);
                }
                else
                {
                    // load thumbnail and show video player dialog on click

                    if (videoViewHolder.loadTask != null) videoViewHolder.loadTask.cancel(true);
                    // Any earlier task for this holder is cancelled first, so its result cannot
                    // land on the button after it has been reused. The new task runs on the shared
                    // thread pool instead of AsyncTask's default serial executor, and it is stored
                    // so the next bind can cancel it.
                    videoViewHolder.loadTask = (MediaThumbnailTask)new MediaThumbnailTask(getContext(this), videoButton).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);
                    // Only non-local videos get a click listener. The local branch clears it, so
                    // tapping an upload placeholder does nothing.
                    videoButton.setOnClickListener(new VideoClickListener(videoViewHolder, message));
                }

                videoViewHolder.resendIcon.setVisibility(message.isLocal() ? View.VISIBLE : View.GONE);

                break;
            }

            case 20: // received message
            {
                ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder)viewHolder;

                String rawMessage = message.getMessage();
                Spanned linkified = Utilities.getInstance().linkify(rawMessage);

                receivedMessageViewHolder.messageBody.setText(linkified);
                receivedMessageViewHolder.messageBody.setMovementMethod(LinkMovementMethod.getInstance());
                // Received rows use blue links, while sent rows use white links on their colored
                // bubble.
                receivedMessageViewHolder.messageBody.setLinkTextColor(Color.BLUE);
                receivedMessageViewHolder.links = Utilities.getInstance().extractUrls(rawMessage);
                receivedMessageViewHolder.messageTime.setText(message.getDisplayProgress());

                companyName = Privilin.getInstance().getCompanyName();
                // Builds the header as sender, then a bar, then company name: a sender text of "A"
                // and a company name of "B" give "A | B".
                String messageName = String.format("%s | %s", message.getSender().getText(), companyName);
                receivedMessageViewHolder.messageName.setText(messageName);
                break;
            }

            case 21: // received image
            {
                ReceivedImageViewHolder imageViewHolder = (ReceivedImageViewHolder)viewHolder;
                imageViewHolder.messageTime.setText(message.getDisplayProgress());
                // The company name is looked up again on each bind, so a change to it shows the
                // next time the row is bound.
                companyName = Privilin.getInstance().getCompanyName();
                String messageName = String.format("%s | %s", message.getSender().getText(), companyName);
                imageViewHolder.messageName.setText(messageName);
                // image with click listener that will show fullscreen image dialog
                ImageUtilities.getInstance().loadImageIntoButton(getContext(this), message, imageViewHolder.photoButton, 1);
                // Received images use a different click listener from sent images. This row is not
                // cached, so updateStatus never changes its time text.
                imageViewHolder.photoButton.setOnClickListener(new ChatSurveyImageClickListener(imageViewHolder, message));
                break;
            }
            case 22: // received video
            {
                ReceivedVideoViewHolder videoViewHolder = (ReceivedVideoViewHolder)viewHolder;

                // message text body
                String rawMessage = message.getMessage(); // could be "(video)" or videoUrl
                List<String> links;

                // Same "(video)" rule as sent videos, but received videos have no local state, so
                // the body is always linkified.
                if (rawMessage.equals("(video)"))
                {
                    Spanned linkifiedVideo = Utilities.getInstance().linkify(message.getVideoUrl());
                    links = Utilities.getInstance().extractUrls(message.getVideoUrl());
                    videoViewHolder.messageBody.setText(linkifiedVideo);
                }
                else
                {
                    Spanned linkifiedVideo = Utilities.getInstance().linkify(rawMessage);
                    links = Utilities.getInstance().extractUrls(rawMessage);
                    videoViewHolder.messageBody.setText(linkifiedVideo);
                }

                videoViewHolder.links = links;
                videoViewHolder.messageBody.setMovementMethod(LinkMovementMethod.getInstance());
                videoViewHolder.messageBody.setLinkTextColor(Color.BLUE);
                videoViewHolder.messageTime.setText(message.getDisplayProgress());
                companyName = Privilin.getInstance().getCompanyName();
                String messageName = String.format("%s | %s", message.getSender().getText(), companyName);
                videoViewHolder.messageName.setText(messageName);

                ImageButton videoButton = videoViewHolder.videoButton;

                // load thumbnail and show video player dialog on click
                if (videoViewHolder.loadTask != null) videoViewHolder.loadTask.cancel(true);
                // As for sent videos, the previous task is cancelled before a new thumbnail load
                // starts on the thread pool.
                videoViewHolder.loadTask = (MediaThumbnailTask)new MediaThumbnailTask(getContext(this), videoButton).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, message);
                // As with the sent image listener, the 0 is passed through as given.
                videoButton.setOnClickListener(new VideoOrActivityClickListener(0, videoViewHolder, message));
                break;
            }
        }
    }

    /**
     * Updates the time text of one cached sent image or video row. It runs on the first call ever
     * (timestamp 0), on any call with sending true, or once 1000 ms have passed since the last
     * refresh. For example, with a last refresh at 10000 ms, a non-sending call at 10700 is
     * dropped and one at 11000 goes through.
     */
    public void updateStatus(Message message, boolean sending)
    {
        // avoid too much ui refresh!
        if ((this.lastRefreshTime == 0) || sending || (SystemClock.elapsedRealtime() - this.lastRefreshTime >= 1000)) {
            // The timestamp is set before posting, so calls arriving while the UI work is still
            // queued are already throttled.
            this.lastRefreshTime = SystemClock.elapsedRealtime();

            // Reaches the activity through its static instance, not through the activity passed to
            // the constructor.
            PrivilinActivity activity = PrivilinActivity.instance;
            // The holder's views must be changed on the UI thread, and callers may be on a
            // background thread.
            activity.runOnUiThread(() -> {
                setProcessingText(message, sending);
            });
        }
    }

    /**
     * Must run on the UI thread. Does nothing when no row for the message is cached, for example
     * when the message was never bound or is not a sent image or video.
     */
    private void setProcessingText(Message message, boolean sending) {
        // image
        if (message.hasImage())
        {
            // The branch order matches the client branch of getItemViewType, so an image message
            // finds the holder cached in the sent image case and the cast matches.
            SentImageViewHolder editViewHolder = (SentImageViewHolder) viewHolders.get(message);
            if (editViewHolder != null)
            {
                // While sending, the processing string replaces the progress text. The next
                // non-sending update puts the message's own progress text back.
                if (sending)
                    editViewHolder.messageTime.setText(R.string.hc_processing_text);
                else
                    editViewHolder.messageTime.setText(message.getDisplayProgress());
            }
        } // video
        else if ((message.attachment != null && message.attachment.isVideo) || message.hasVideo())
        {
            // Uses the same video test as getItemViewType's client branch, so the holder found is
            // the one cached in the sent video case.
            SentVideoViewHolder editViewHolder = (SentVideoViewHolder) viewHolders.get(message);
            if (editViewHolder != null)
            {
                if (sending)
                    editViewHolder.messageTime.setText(R.string.hc_processing_text);
                else
                    editViewHolder.messageTime.setText(message.getDisplayProgress());
            }
        }
    }

    /**
     * Redraws the list on the UI thread for a message whose send state changed. Progress updates
     * redraw at most every 500 ms; the last one always does.
     */
    public void updateMessage(Message message, boolean done)
    {
        long now = SystemClock.elapsedRealtime();
        // A call with done true always passes. Otherwise, for example, with a last refresh at
        // 10000 ms, a call at 10400 is dropped and one at 10500 passes.
        if (!done && now - lastRefreshTime < 500) {
            return;
        }
        lastRefreshTime = now;
        // notifyDataSetChanged rebinds every visible row. That rewrites all their views and
        // re-keys the holder cache for image and video rows.
        activity.runOnUiThread(this::notifyDataSetChanged);
    }

    @Override
    public int getItemCount()
    {
        // RecyclerView asks for positions only below this size, and getItemViewType and
        // onBindViewHolder use those positions to index the list.
        return items.size();
    }

    /**
     * Holds the one text view that shows the formatted creation date of a date-title row.
     */
    public final class DateTitleViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView dateTitle;

        public DateTitleViewHolder(View itemView)
        {
            super(itemView);
            dateTitle = itemView.findViewById(R.id.text_date_title);
        }
    }

    /**
     * Holder for the rating request row. Its bind code reads and changes both views and sets the
     * button's colors.
     */
    public final class AskRatingViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Gives code that holds only this holder a way back to the adapter, such as the click
         * listener built at bind time.
         */
        public final MessageAdapter messageAdapter = MessageAdapter.this;
        public final TextView messageBody;
        public final Button reviewButton;
        private final ColorStateList defaultReviewTextColors;

        public AskRatingViewHolder(View itemView)
        {
            super(itemView);
            messageBody = itemView.findViewById(R.id.text_message_body);
            reviewButton = itemView.findViewById(R.id.button_review);
            // Captured before any bind changes the button, so the blue state can always return to
            // the layout's own text colors.
            defaultReviewTextColors = reviewButton.getTextColors();
        }
    }

    /**
     * Holder for the survey row. The bind code toggles visibility on most of its views according
     * to the rating.
     */
    public final class SurveyViewHolder extends RecyclerView.ViewHolder
    {
        public final MessageAdapter messageAdapter = MessageAdapter.this;
        public PrivilinActivity activity;
        public final TextView messageBody;
        /**
         * Filled in order from star1 to star5, so list index i matches the rating i + 1 used by
         * the star listeners.
         */
        public final ArrayList<ImageButton> starButtons;
        public final TextView starResult;
        public final Button feedbackButton;
        public final ConstraintLayout rateUsLayout;
        public final Button rateUsButton;
        public final Button newConversationButton;
        public final Space space;

        public SurveyViewHolder(View itemView)
        {
            super(itemView);
            messageBody = itemView.findViewById(R.id.text_message_body);
            starButtons = new ArrayList<>();
            starButtons.add(itemView.findViewById(R.id.button_star1));
            starButtons.add(itemView.findViewById(R.id.button_star2));
            starButtons.add(itemView.findViewById(R.id.button_star3));
            starButtons.add(itemView.findViewById(R.id.button_star4));
            starButtons.add(itemView.findViewById(R.id.button_star5));
            starResult = itemView.findViewById(R.id.text_star_result);
            feedbackButton = itemView.findViewById(R.id.button_feedback);
            space = itemView.findViewById(R.id.space_conversation);
            rateUsLayout = itemView.findViewById(R.id.layout_rate_us);
            rateUsButton = itemView.findViewById(R.id.button_rate_us);
            newConversationButton = itemView.findViewById(R.id.button_new_conversation);
        }
    }

    /**
     * Holder for sent text rows. The bind code refreshes links, and it also acts as the
     * context-menu listener for its own row.
     */
    public final class SentMessageViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener
    {
        public final TextView messageBody;
        public final TextView messageTime;
        public final ImageView resendIcon;
        public List<String> links = new ArrayList<>();

        public SentMessageViewHolder(View itemView)
        {
            super(itemView);
            messageBody = itemView.findViewById(R.id.text_message_body);
            messageTime = itemView.findViewById(R.id.text_message_time);
            resendIcon = itemView.findViewById(R.id.image_view_resend);
            // Registering the holder on its item view makes a long press on the row call
            // onCreateContextMenu below.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
        {
            // Adds one item per stored link. With no links no item is added, which is the case for
            // local videos, whose links list is empty.
            for (int count = 0; count < links.size(); count++)
            {
                String mimeTitle;

                // A single link uses the plain copy title. With several links, count + 1 numbers
                // them from 1, so three links give items 1, 2 and 3.
                if (links.size() == 1) mimeTitle = Utilities.getInstance().getString(R.string.hc_message_list_copy_link);
                else mimeTitle = String.format(Utilities.getInstance().getString(R.string.hc_message_list_copy_link_n), count + 1);

                // Add a menu item to copy the link
                MenuItem item = menu.add(Menu.NONE, view.getId(), 0, mimeTitle);
                // The listener gets the 0-based index, so it picks the same entry in links that
                // the item's number refers to.
                item.setOnMenuItemClickListener(new SentMessageCopyLinkListener(this, count));
            }
        }
    }

    /**
     * This holder is static, unlike the others, so it has no reference to the adapter.
     */
    public static final class ReceivedMessageViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener
    {
        public final TextView messageBody;
        public final TextView messageTime;
        public final TextView messageName;
        public List<String> links = new ArrayList<>();

        public ReceivedMessageViewHolder(View itemView)
        {
            super(itemView);
            messageBody = itemView.findViewById(R.id.text_message_body);
            messageTime = itemView.findViewById(R.id.text_message_time);
            messageName = itemView.findViewById(R.id.text_message_name);
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
        {
            for (int count = 0; count < links.size(); count++)
            {
                String mimeTitle;

                if (links.size() == 1) mimeTitle = Utilities.getInstance().getString(R.string.hc_message_list_copy_link);
                else mimeTitle = String.format(Utilities.getInstance().getString(R.string.hc_message_list_copy_link_n), count + 1);

                // Add a menu item to copy the link
                MenuItem item = menu.add(Menu.NONE, view.getId(), 0, mimeTitle);
                // Same scheme as for sent text: the 0-based index selects which of this holder's
                // links gets copied.
                item.setOnMenuItemClickListener(new ReceivedMessageCopyLinkListener(this, count));
            }
        }
    }

    /**
     * Holder for sent image rows. It is also the value type in the adapter's holder cache for
     * image messages.
     */
    public final class SentImageViewHolder extends RecyclerView.ViewHolder
    {
        public final MessageAdapter messageAdapter = MessageAdapter.this;
        public final TextView messageTime;
        public final ImageButton photoButton;
        public final ImageView resendIcon;

        public SentImageViewHolder(View itemView)
        {
            super(itemView);
            messageTime = itemView.findViewById(R.id.text_message_time);
            photoButton = itemView.findViewById(R.id.image_message_photo);
            resendIcon = itemView.findViewById(R.id.image_view_resend);
        }
    }

    /**
     * Holder for received image rows. It is never cached, so only a rebind changes its time text.
     */
    public final class ReceivedImageViewHolder extends RecyclerView.ViewHolder
    {
        public final MessageAdapter messageAdapter = MessageAdapter.this;
        public final TextView messageTime;
        public final TextView messageName;
        public final ImageButton photoButton;

        public ReceivedImageViewHolder(View itemView)
        {
            super(itemView);
            messageTime = itemView.findViewById(R.id.text_message_time);
            messageName  = itemView.findViewById(R.id.text_message_name);
            photoButton = itemView.findViewById(R.id.image_message_photo);
        }
    }

    /**
     * Holder for sent video rows. It is cached by message, and it also keeps its running thumbnail
     * task.
     */
    public final class SentVideoViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener
    {
        public final MessageAdapter messageAdapter = MessageAdapter.this;
        public final TextView messageBody;
        public final TextView messageTime;
        public final ImageButton videoButton;
        public final ImageView resendIcon;
        public List<String> links = new ArrayList<>();
        /**
         * The most recent thumbnail task started for this holder. It stays null until the first
         * non-local bind, and the bind code checks for null before cancelling.
         */
        public MediaThumbnailTask loadTask;

        public SentVideoViewHolder(View itemView)
        {
            super(itemView);
            messageBody = itemView.findViewById(R.id.text_message_body);
            messageTime = itemView.findViewById(R.id.text_message_time);
            videoButton = itemView.findViewById(R.id.image_message_video);
            resendIcon = itemView.findViewById(R.id.image_view_resend);
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
        {
            for (int count = 0; count < links.size(); count++)
            {
                String mimeTitle;

                if (links.size() == 1) mimeTitle = Utilities.getInstance().getString(R.string.hc_message_list_copy_link);
                else mimeTitle = String.format(Utilities.getInstance().getString(R.string.hc_message_list_copy_link_n), count + 1);

                // Add a menu item to copy the link
                MenuItem item = menu.add(Menu.NONE, view.getId(), 0, mimeTitle);
                // Copies the link at this index from the holder's links, which for a "(video)"
                // body come from the video URL.
                item.setOnMenuItemClickListener(new SentVideoCopyLinkListener(this, count));
            }
        }
    }

    /**
     * Holder for received video rows. It has a sender header and its own thumbnail task, but no
     * resend icon.
     */
    public final class ReceivedVideoViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener
    {
        public final MessageAdapter messageAdapter = MessageAdapter.this;
        public final TextView messageBody;
        public final TextView messageTime;
        public final TextView messageName;
        public final ImageButton videoButton;
        public List<String> links = new ArrayList<>();
        /**
         * Set on every bind of this row, since received videos have no local branch, and cancelled
         * before the next load replaces it.
         */
        public MediaThumbnailTask loadTask;

        public ReceivedVideoViewHolder(View itemView)
        {
            super(itemView);
            messageBody = itemView.findViewById(R.id.text_message_body);
            messageTime = itemView.findViewById(R.id.text_message_time);
            messageName  = itemView.findViewById(R.id.text_message_name);
            videoButton = itemView.findViewById(R.id.image_message_video);
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
        {
            for (int count = 0; count < links.size(); count++)
            {
                String mimeTitle;

                if (links.size() == 1) mimeTitle = Utilities.getInstance().getString(R.string.hc_message_list_copy_link);
                else mimeTitle = String.format(Utilities.getInstance().getString(R.string.hc_message_list_copy_link_n), count + 1);

                // Add a menu item to copy the link
                MenuItem item = menu.add(Menu.NONE, view.getId(), 0, mimeTitle);
                // As for sent videos, the index selects which of this row's extracted links gets
                // copied.
                item.setOnMenuItemClickListener(new ReceivedVideoCopyLinkListener(this, count));
            }
        }
    }
}
