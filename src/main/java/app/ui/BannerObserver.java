/*
 * Shows or hides the home fragment's footer image slider from banner data emitted by a LiveData. A
 * Banner with at least one image gets a fresh ImageSliderAdapter and starts auto-cycling. A Banner
 * with no images, or any other emitted value such as an error, hides the slider. Each branch
 * returns early when the fragment's footerSlider is null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.adapter.ImageSliderAdapter;

import com.prilefen.marketplace.model.homeheader.Banner;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

public final class BannerObserver implements Observer<Object> {
    public final HomeFragment homeFragment;

    public BannerObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChanged(final Object t) {
        if (t instanceof Banner) {
            if (((Banner) t).getImages().size() > 0) {

                Context context = homeFragment.getContext();
                assert context != null;
                // A new adapter is built on every non-empty emission and replaces the previous one
                // on the slider; the 214 is passed through unchanged.
                ImageSliderAdapter adapter = new ImageSliderAdapter(context, ((Banner) t).getImages(),
                        214);
                if (homeFragment.footerSlider == null) return;
                homeFragment.footerSlider.setVisibility(View.VISIBLE);
                homeFragment.footerSlider.setSliderAdapter(adapter);
                homeFragment.footerSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                homeFragment.footerSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                homeFragment.footerSlider.setIndicatorRadius(3);
                homeFragment.footerSlider.startAutoCycle();

            } else {
                if (homeFragment.footerSlider == null) return;
                // GONE rather than INVISIBLE, so an empty banner takes no layout space.
                homeFragment.footerSlider.setVisibility(View.GONE);

            }

        } else {
            if (homeFragment.footerSlider == null) return;
            homeFragment.footerSlider.setVisibility(View.GONE);

        }
    }
}
