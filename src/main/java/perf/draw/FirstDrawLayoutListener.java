/*
 * On a global layout callback, unregisters the stored FirstDrawDoneListener from the view's tree
 * observer as an on-draw listener.
 */
package perf.draw;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class FirstDrawLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener drawDoneListener;
    public final View view;

    public FirstDrawLayoutListener(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.drawDoneListener = firstDrawDoneListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // The observer is read from the view at call time rather than kept, because a view's
        // ViewTreeObserver can be replaced after it is attached.
        this.view.getViewTreeObserver().removeOnDrawListener(this.drawDoneListener);
    }
}
