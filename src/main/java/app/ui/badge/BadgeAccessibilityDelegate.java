/*
 * Accessibility delegate that wraps an existing View.AccessibilityDelegate and replaces the node's
 * content description with the badge's own.
 */
package app.ui.badge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.badge.BadgeDrawable;

public final class BadgeAccessibilityDelegate extends AccessibilityDelegateCompat {
    @NonNull
    public final BadgeDrawable badge;

    public BadgeAccessibilityDelegate(@NonNull View.AccessibilityDelegate delegate, @NonNull BadgeDrawable badge) {
        super(delegate);
        this.badge = badge;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
        // The wrapped delegate fills the node first, so the badge description set next overrides
        // whatever it wrote.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(badge.getContentDescription());
    }
}
