/*
 * Shows the FAQ list in a RecyclerView and lets the reader search it, clear the search or go back.
 * onCreate binds the views, attaches listeners that receive this activity, resets the shared
 * search query and asks ServerApiHelper for FAQ data with a callback bound to this activity.
 * setSearchMode switches between the title bar and the search box, and updateFaqList redraws the
 * list through the adapter.
 */
package com.alvolor.privilin.faq;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.privilin.R;
import com.alvolor.privilin.ServerApiHelper;

import data.FaqDataManager;
import faq.FaqListAdapter;
import listeners.FaqInfoCallback;
import listeners.FaqMainBackListener;
import listeners.FaqMainClearListener;
import listeners.FaqMainHelpListener;
import listeners.FaqMainToggleListener;
import listeners.FaqSearchWatcher;
import listeners.SearchTouchListener;

/**
 * FAQ list, opened instead of the chat when the server has FAQs: search, clear, back and a button
 * to the chat.
 */
public class FaqMainActivity extends Activity {
    public static final int NO_OP = 0;

    public TextView titleText;
    public EditText searchEditText;
    public ImageButton searchButton;
    public ImageButton clearButton;
    /**
     * The adapter is created with the activity object rather than in onCreate, so updateFaqList
     * can reach it as soon as the activity exists.
     */
    public final FaqListAdapter adapter = new FaqListAdapter();

    /**
     * The adapter refresh is posted to the UI thread, so a caller on a background thread can use
     * this method.
     */
    public static void updateFaqList(FaqMainActivity activity) {
        activity.runOnUiThread(activity.adapter::refresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_main);
        titleText = findViewById(R.id.text_faq_title);
        searchEditText = findViewById(R.id.edittext_faq_search);
        searchButton = findViewById(R.id.button_faq_search);
        clearButton = findViewById(R.id.button_faq_clear);
        ImageButton backButton = findViewById(R.id.button_faq_back);

        RecyclerView list = findViewById(R.id.recycler_view_faq_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        backButton.setOnClickListener(new FaqMainBackListener(this, 0));
        backButton.setOnTouchListener(new SearchTouchListener(0, this, backButton));
        searchButton.setOnClickListener(new FaqMainToggleListener(this, 0));
        searchButton.setOnTouchListener(new SearchTouchListener(0, this, searchButton));
        clearButton.setOnClickListener(new FaqMainClearListener(this, 0));
        searchEditText.addTextChangedListener(new FaqSearchWatcher(this));
        findViewById(R.id.button_faq_contact).setOnClickListener(new FaqMainHelpListener());

        // Clears the query held by the FaqDataManager singleton, so a query left from an earlier
        // visit does not carry into this one.
        FaqDataManager.getInstance().searchQuery = "";
        // This call must come after the views are bound above. Its setText("") also reaches the
        // FaqSearchWatcher added earlier, because a TextWatcher is told of every text change.
        setSearchMode(false);
        ServerApiHelper.getInstance().getFaqInfo(new FaqInfoCallback(this));
    }

    /**
     * Search mode swaps the title for the search box; leaving it clears the search.
     */
    public void setSearchMode(boolean searching) {
        searchEditText.setVisibility(searching ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(searching ? View.VISIBLE : View.GONE);
        titleText.setVisibility(searching ? View.GONE : View.VISIBLE);
        searchButton.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (searching) {
            searchEditText.requestFocus();
        } else {
            searchEditText.setText("");
        }
    }
}
