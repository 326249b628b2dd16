/*
 * Shows the finish card only while the paper onboarding is on its final slide. This is judged by
 * comparing the second page index with the size of the activity's slide list. Any other index
 * hides the card.
 */
package app.checkout.payment;

import android.widget.FrameLayout;

import com.prilefen.marketplace.activity.WalkthroughActivity;

import com.ramotion.paperonboarding.PaperOnboardingPage;
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnChangeListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughPageListener implements PaperOnboardingOnChangeListener {
    public final WalkthroughActivity activity;

    public WalkthroughPageListener(WalkthroughActivity walkthroughActivity) {
        this.activity = walkthroughActivity;
    }

    @Override
    public void onPageChanged(int i, int i2) {
        ArrayList<PaperOnboardingPage> arrayList = this.activity.slides;
        Integer valueOf = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
        // This throws when the activity has no slide list, because the last index cannot be worked
        // out.
        Intrinsics.checkNotNull(valueOf);
        // With 4 slides, i2 equal to 3 reveals the card and any other value hides it. 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (i2 == valueOf.intValue() - 1) {
            FrameLayout frameLayout = this.activity.finishCard;
            if (frameLayout != null) {
                frameLayout.setVisibility(0);
                return;
            } else {
                // A null finishCard throws Kotlin's uninitialized-property error naming
                // cardWalkThroughFinish instead of skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("cardWalkThroughFinish");
                throw null;
            }
        } else {
            FrameLayout frameLayout2 = this.activity.finishCard;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cardWalkThroughFinish");
                throw null;
            }
        }
    }
}
