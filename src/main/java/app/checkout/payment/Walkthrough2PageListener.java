/*
 * Updates the second walkthrough's controls as the ViewPager changes page. On the last fragment
 * the skip button hides and the finish card appears; on any other page the reverse happens. Scroll
 * state and scroll offset callbacks do nothing. Every page change also starts a delayed transition
 * on the walkthrough's container.
 */
package app.checkout.payment;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prilefen.marketplace.activity.walkthrought2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Walkthrough2PageListener implements ViewPager.OnPageChangeListener {
    public final walkthrought2 walkthrough;

    public Walkthrough2PageListener(walkthrought2 walkthrough2) {
        this.walkthrough = walkthrough2;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Integer num;
        ArrayList<Fragment> arrayList = this.walkthrough.fragments;
        if (arrayList != null) {
            num = Integer.valueOf(arrayList.size());
        } else {
            num = null;
        }
        // This throws if the activity has no fragment list, since the last index cannot be
        // computed without it.
        Intrinsics.checkNotNull(num);
        // Last-page test: with 3 fragments, position 2 shows the finish card, while positions 0
        // and 1 show skip.
        if (position == num.intValue() - 1) {
            TextView textView = this.walkthrough.skipButton;
            if (textView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                textView.setVisibility(8);
            }
            FrameLayout frameLayout2 = this.walkthrough.finishCard;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(0);
            }
        } else {
            TextView textView2 = this.walkthrough.skipButton;
            if (textView2 != null) {
                textView2.setVisibility(0);
            }
            FrameLayout frameLayout3 = this.walkthrough.finishCard;
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(8);
            }
        }
        RelativeLayout relativeLayout = this.walkthrough.container;
        Intrinsics.checkNotNull(relativeLayout);
        // Begins a default delayed transition on the container, which must be non-null here or the
        // Kotlin check throws.
        androidx.transition.TransitionManager.beginDelayedTransition(relativeLayout, null);
    }
}
