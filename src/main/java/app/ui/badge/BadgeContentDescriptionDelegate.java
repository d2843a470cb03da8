/*
 * Accessibility delegate, with no wrapped delegate, that gives the host node the badge's content
 * description.
 */
package app.ui.badge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.badge.BadgeDrawable;

public final class BadgeContentDescriptionDelegate extends AccessibilityDelegateCompat {
    @NonNull
    public final BadgeDrawable badge;

    /**
     * The parameter named delegate is the badge itself; no View.AccessibilityDelegate is wrapped.
     */
    public BadgeContentDescriptionDelegate(@NonNull BadgeDrawable delegate) {
        super();
        this.badge = delegate;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
        // Default node setup runs first, so the badge description is the last value written.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(badge.getContentDescription());
    }
}
