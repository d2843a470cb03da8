/*
 * Plays a coin-collect effect: coin images fly from a placeholder's center to a target view's
 * center, a text counter counts up to the total, and an overlay layout scales up. The views come
 * in through the weak-reference setters before startCoinCollectAnimation is called, and that call
 * does nothing if any reference has been cleared. The start and end points are computed on the
 * first call and cached for later calls. A countdown timer is started with this manager, the
 * parent and the placeholder, and spawnCoin places and animates one coin using the cached points.
 */
package com.alvolor.watchxpetandroid.managers;

import android.animation.Animator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.fragments.CoinsAnimatorListener;
import com.alvolor.watchxpetandroid.helpers.ViewAnimationHelper;
import com.alvolor.watchxpetandroid.helpers.ViewPropertyHelper;
import com.alvolor.watchxpetandroid.models.User;

import java.lang.ref.WeakReference;

public class CoinCollectAnimationManager {

    /**
     * Serves as the flight time of each coin and the timer interval, is passed to the text
     * animation, and is the scale animation's start delay.
     */
    public final long durationMs = 500;
    public final float travelDistance = 500.0f;
    /**
     * Passed to getScaleUpToView as the overlay's scale target.
     */
    public final float scaleFactor = 1.5f;
    /**
     * Added to the total effect length so the counter and overlay run a little past the last coin.
     */
    public final float extraDurationMs = 200.0f;

    /**
     * Each view is held weakly so the manager does not keep it alive. An empty reference returns
     * null from get(), which makes startCoinCollectAnimation return early.
     */
    @NonNull
    public WeakReference<ViewGroup> parentWeakRef = new WeakReference<>(null);
    @NonNull
    public WeakReference<ViewGroup> coinsAnimationLayout = new WeakReference<>(null);
    @NonNull
    public WeakReference<View> coinPlaceHolderView = new WeakReference<>(null);
    @NonNull
    public WeakReference<View> coinAnimationView = new WeakReference<>(null);
    @NonNull
    public WeakReference<TextView> coinsAnimationTextView = new WeakReference<>(null);

    /**
     * Filled lazily on the first start call and reused afterwards. Nothing in this class resets
     * them, so later layout changes are not picked up.
     */
    public Point startPoint;
    public Point endPoint;

    public void setParentWeakReference(@NonNull WeakReference<ViewGroup> parentWeakRef) {
        this.parentWeakRef = parentWeakRef;
    }

    public void setCoinsAnimationLayoutWeakReference(@NonNull WeakReference<ViewGroup> coinsAnimationLayout) {
        this.coinsAnimationLayout = coinsAnimationLayout;
    }

    public void setCoinPlaceHolderViewWeakReference(@NonNull WeakReference<View> coinPlaceHolderView) {
        this.coinPlaceHolderView = coinPlaceHolderView;
    }

    public void setCoinAnimationViewWeakReference(@NonNull WeakReference<View> coinAnimationView) {
        this.coinAnimationView = coinAnimationView;
    }

    public void setCoinsAnimationTextViewWeakReference(@NonNull WeakReference<TextView> coinsAnimationTextView) {
        this.coinsAnimationTextView = coinsAnimationTextView;
    }

    /**
     * @param numberOfCoins Number of coins animation showing
     * @param totalAmount total additional numbers of coins
     */
    public void startCoinCollectAnimation(final int numberOfCoins, final int totalAmount) {

        final ViewGroup parent = parentWeakRef.get();
        if (parent == null) return;

        final ViewGroup coins_animation_layout = coinsAnimationLayout.get();
        if (coins_animation_layout == null) return;

        final View coin_place_holder = coinPlaceHolderView.get();
        if (coin_place_holder == null) return;

        final TextView coins_animation_text = coinsAnimationTextView.get();
        if (coins_animation_text == null) return;

        final View coin_animation_view = coinAnimationView.get();
        if (coin_animation_view == null) return;

        if (startPoint == null) {
            startPoint = ViewPropertyHelper.viewCenterPoint(coin_place_holder);
        }

        if (endPoint == null) {
            Point point = ViewPropertyHelper.viewCenterPointInWindow(coin_animation_view);
            endPoint = new Point(point.x, point.y);
        }

        // Raises the overlay above its siblings in its parent's drawing order.
        coins_animation_layout.bringToFront();

        //animate coins
        EmptyCoinCollectProgressListener coinsCountListener = new EmptyCoinCollectProgressListener();

        //create timer to spawn coins
        if (numberOfCoins > 0) {
            // A one-element array gives the timer a count it can change. The timer length is
            // durationMs × coins, so 3 coins gives 1500 ms with a 500 ms interval.
            int [] coinCount = {numberOfCoins};
            new CoinCollectCountDownTimer(this, durationMs * (long) coinCount[0], durationMs, parent, coin_place_holder, coinCount, coinsCountListener).start();
        }

        // For example, 3 coins gives 1500 + 200 = 1700 ms, and 0 coins gives just 200 ms.
        float coinAnimationDuration = (int) (numberOfCoins * durationMs) + extraDurationMs;

        //animate text
        ViewAnimationHelper.animateNumberOfTextView(coins_animation_text, 0, totalAmount, (long) coinAnimationDuration, durationMs);

        //animate gold view
        CoinViewFadeListener viewFadeListener = new CoinViewFadeListener(this, coins_animation_layout);
        Animator animator = ViewAnimationHelper.getScaleUpToView(coins_animation_layout, (int) coinAnimationDuration, scaleFactor, viewFadeListener);
        // The delay lets the first coin's flight begin before the overlay scales.
        animator.setStartDelay(durationMs);
        // Once the animation stops, the coins it showed are no longer pending.
        animator.addListener(new CoinsAnimatorListener());
        animator.start();
    }

    /**
     * Passes 0 coins, so no coins fly and only the counter and overlay animate up to the pending
     * total.
     */
    public void startPendingCoinCollectAnimation() {
        User user = User.instance;

        startCoinCollectAnimation(0, user.getPendingCoins());
        // Reset only after the pending amount has been read. Resetting first would make the
        // counter animate to 0.
        user.resetPendingCoins();
    }

    /**
     * Creates a new coin image at the start point, inserts it into the parent view, then animates
     * it from start to end; the listener handles its removal once the animation ends.
     *
     * @param manager - Coin animation counterpart
     * @param parent - Parent that holds all views
     * @param place_holder - The coin place holder view, used for context and coin size
     */
    public static void spawnCoin(final CoinCollectAnimationManager manager, final ViewGroup parent, final View place_holder) {
        // Needs startPoint and endPoint, which only startCoinCollectAnimation sets; if they are
        // still null, the coordinate reads below throw.
        Point start = manager.startPoint;

        ImageView imageView = new ImageView(place_holder.getContext());
        // Uses the height for both sides, so every coin is square.
        int viewSize = place_holder.getMeasuredHeight();
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(viewSize, viewSize));
        imageView.setBackgroundResource(R.drawable.currency);
        // Shifts by half the placeholder size so the coin's center sits on the start point.
        imageView.setX(start.x - (place_holder.getMeasuredWidth() / 2));
        imageView.setY(start.y - (place_holder.getMeasuredHeight() / 2));

        parent.addView(imageView);

        CoinImageRemoveListener removeListener = new CoinImageRemoveListener(parent, imageView);
        ViewAnimationHelper.animateViewInTwoPoints(imageView, manager.startPoint, manager.endPoint, (int) manager.durationMs, removeListener)
                .setInterpolator(new EaseInOutQuadInterpolator());
    }
}
