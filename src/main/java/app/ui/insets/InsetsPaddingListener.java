/*
 * Window-insets listener that adds the system window insets to a view's bottom, start and end
 * padding, then returns the insets unchanged. The top inset is not applied.
 */
package app.ui.insets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class InsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(View v, @NonNull WindowInsetsCompat insets,
            @NonNull ViewUtils.RelativePadding padding) {
        padding.bottom += insets.getSystemWindowInsetBottom();

        boolean isRtl = ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
        int systemWindowInsetRight = insets.getSystemWindowInsetRight();
        // Start and end follow layout direction. With a left inset of 10 and a right inset of 30,
        // RTL adds 30 to start and 10 to end; LTR does the reverse.
        padding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        padding.end += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        padding.applyToView(v);
        return insets;
    }
}
