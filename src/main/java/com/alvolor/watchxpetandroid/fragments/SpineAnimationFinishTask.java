/*
 * Restores the fragment's spine model after an animation finishes. It replays the last animation,
 * with fidget turned into idle, and sets the model's y offset. It then notifies any registered
 * animation listener and finally removes the model's own listener.
 */
package com.alvolor.watchxpetandroid.fragments;

public final class SpineAnimationFinishTask implements Runnable {
    public final SpinePetViewFragment.SpineAnimationTask.SpineAnimationListener spineListener;
    public final int yOffset;

    public SpineAnimationFinishTask(SpinePetViewFragment.SpineAnimationTask.SpineAnimationListener spineListener, int yOffset) {
        this.spineListener = spineListener;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        SpinePetViewFragment.SpineAnimationTask.SpineAnimationListener listener = spineListener;
        // A fidget is not replayed, and the stored last animation is rewritten to idle so that
        // later runs also see idle.
        if (listener.outer.fragment.mLastAnimation.equals("fidget")) {
            listener.outer.fragment.mLastAnimation = "idle";
        }
        listener.outer.fragment.mCurrentSpineModel.setAnimation(listener.outer.fragment.mLastAnimation);
        listener.outer.fragment.mCurrentSpineModel.setY(yOffset);
        if (listener.outer.fragment.mSpineAnimationListener != null) {
            listener.outer.fragment.mSpineAnimationListener.onAnimationFinish();
        }
        listener.outer.fragment.mCurrentSpineModel.removeListener();
    }
}
