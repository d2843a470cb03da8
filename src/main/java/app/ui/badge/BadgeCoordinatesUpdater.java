/*
 * Runnable that recomputes a badge's position against its anchor view and optional FrameLayout
 * container when run. This lets the update be deferred, for example by posting it to a view.
 */
package app.ui.badge;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;

public final class BadgeCoordinatesUpdater implements Runnable {
    @NonNull public final BadgeDrawable badge;
    @NonNull public final View anchor;
    /**
     * May be null; it is passed unchanged to updateBadgeCoordinates.
     */
    @Nullable public final FrameLayout container;

    public BadgeCoordinatesUpdater(@NonNull BadgeDrawable badge, @NonNull View anchor, @Nullable FrameLayout container) {
        this.badge = badge;
        this.anchor = anchor;
        this.container = container;
    }

    @Override
    public final void run() {
        badge.updateBadgeCoordinates(anchor, container);
    }
}
