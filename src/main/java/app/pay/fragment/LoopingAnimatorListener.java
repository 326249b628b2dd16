/*
 * Restarts the held AnimatorSet whenever an animation it is registered on ends; registered on the
 * set itself, this plays the set in an endless loop.
 */
package app.pay.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public class LoopingAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;

    public LoopingAnimatorListener(SplashFragment splashFragment, AnimatorSet animatorSet) {
        super();
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // No stop condition is checked, so every end restarts the set.
        animatorSet.start();
    }
}
