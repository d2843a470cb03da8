/*
 * Shows one FAQ entry taken from the static faq object and records whether the reader found it
 * helpful. onCreate fills the title and body, keeps the vote views in fields and attaches
 * listeners that receive this activity. submitHelpfulVote then sends the vote to ServerApiHelper
 * and swaps the buttons for a reply text. faq must be set before the activity is created, because
 * onCreate reads it without a null check.
 */
package com.alvolor.privilin.faq;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvolor.privilin.R;
import com.alvolor.privilin.ServerApiHelper;

import org.json.JSONObject;

import listeners.ActivityClickListener;
import listeners.FaqContentBackListener;
import listeners.FaqContentClickListener;
import listeners.FaqContentHelpListener;

/**
 * One FAQ article, set in the static faq before start, with the "was this helpful" vote; after a
 * "no" the chat can be opened.
 */
public class FaqContentActivity extends Activity {
    public static final int NO_OP = 0;
    public static JSONObject faq;

    /**
     * 0 before a vote, 1 helpful, -1 not helpful.
     */
    public int helpfulState = 0;
    /**
     * These are filled in onCreate and used by submitHelpfulVote, so a vote can only be submitted
     * after onCreate has run.
     */
    public TextView voteText;
    public View yesButton;
    public View noButton;
    public View contactButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_content);
        ((TextView) findViewById(R.id.text_faq_title)).setText(faq.optString("title"));
        ((TextView) findViewById(R.id.text_faq_content)).setText(faq.optString("content"));
        voteText = findViewById(R.id.text_faq_vote);
        yesButton = findViewById(R.id.button_faq_yes);
        noButton = findViewById(R.id.button_faq_no);
        contactButton = findViewById(R.id.button_faq_contact);

        findViewById(R.id.button_faq_back).setOnClickListener(new ActivityClickListener(this, 0));
        yesButton.setOnClickListener(new FaqContentClickListener(this, 0));
        noButton.setOnClickListener(new FaqContentBackListener(this, 0));
        contactButton.setOnClickListener(new FaqContentHelpListener());
        // The contact button stays hidden until a vote other than 1 is submitted.
        contactButton.setVisibility(View.GONE);
    }

    public void submitHelpfulVote(int vote) {
        helpfulState = vote;
        // Only 1 counts as helpful, and any other value, such as -1, is sent as false. optInt
        // gives 0 when the entry has no appFaqId.
        ServerApiHelper.getInstance().addHelpfulVote(faq.optInt("appFaqId"), vote == 1, null);
        yesButton.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);
        voteText.setText(vote == 1 ? R.string.faq_vote_thanks : R.string.faq_vote_contact);
        contactButton.setVisibility(vote == 1 ? View.GONE : View.VISIBLE);
    }
}
