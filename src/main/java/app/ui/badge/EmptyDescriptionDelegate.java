/*
 * Accessibility delegate that keeps the default node setup but then clears the content
 * description, so the host node carries none.
 */
package app.ui.badge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class EmptyDescriptionDelegate extends AccessibilityDelegateCompat {
    public EmptyDescriptionDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(null);
    }
}
