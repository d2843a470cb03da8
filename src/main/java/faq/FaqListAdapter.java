/*
 * Shows FAQs in a RecyclerView, one title per row. The adapter copies the filtered list from
 * FaqDataManager when it is attached and again on refresh, which also redraws every row. A tap
 * hands that row's JSON to FaqContentActivity through a static field and then starts the activity.
 */
package faq;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.privilin.R;
import com.alvolor.privilin.faq.FaqContentActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import data.FaqDataManager;

/**
 * Rows of the FAQ list: one title each, filtered by the search text; a tap opens the article.
 */
public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqViewHolder> {
    /**
     * Starts empty, so getItemCount is zero until attachment. The list is replaced rather than
     * edited, so changes in FaqDataManager reach the rows when refresh runs or the adapter is
     * attached again.
     */
    public List<JSONObject> items = new ArrayList<>();

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        JSONObject faq = items.get(position);
        holder.title.setText(faq.optString("title"));
        holder.itemView.setOnClickListener(view -> {
            // The static field is set before startActivity, so the tapped FAQ is in place by the
            // time the new activity starts.
            FaqContentActivity.faq = faq;
            view.getContext().startActivity(new Intent(view.getContext(), FaqContentActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        items = FaqDataManager.getInstance().getFilteredFaqs();
    }

    public void refresh() {
        items = FaqDataManager.getInstance().getFilteredFaqs();
        notifyDataSetChanged();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public FaqViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_faq_title);
        }
    }
}
