/*
 * Copies one link of a sent video message to the clipboard when its context-menu item is picked.
 * position indexes the holder's links list at click time, and returning true marks the click
 * handled.
 */
package app.privilin.listeners;

import android.view.MenuItem;

import com.alvolor.privilin.MessageAdapter;

import privilin.image.Utilities;

public final class SentVideoCopyLinkListener implements MenuItem.OnMenuItemClickListener {
    public final MessageAdapter.SentVideoViewHolder holder;
    public final int position;

    public SentVideoCopyLinkListener(MessageAdapter.SentVideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Utilities.getInstance().copyToClipboard(holder.links.get(this.position));
        return true;
    }
}
