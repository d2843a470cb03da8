/*
 * Copies one link of a received text message to the clipboard when its context-menu item is
 * picked. position indexes the holder's links list at click time, and returning true marks the
 * click as handled.
 */
package app.privilin.listeners;

import android.view.MenuItem;

import com.alvolor.privilin.MessageAdapter;

import privilin.image.Utilities;

public final class ReceivedMessageCopyLinkListener implements MenuItem.OnMenuItemClickListener {
    public final MessageAdapter.ReceivedMessageViewHolder holder;
    public final int position;

    public ReceivedMessageCopyLinkListener(MessageAdapter.ReceivedMessageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Utilities.getInstance().copyToClipboard(holder.links.get(this.position));
        return true;
    }
}
