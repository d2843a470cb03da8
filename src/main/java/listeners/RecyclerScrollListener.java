package listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.privilin.PrivilinActivity;

/**
 * Loads the next page of archived messages when the list is scrolled to its top.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final PrivilinActivity activity;

    public RecyclerScrollListener(PrivilinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!recyclerView.canScrollVertically(-1)) {
            activity.loadMoreMessages();
        }
    }
}
