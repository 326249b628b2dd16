/*
 * Stand-in for the Auto Image Slider library (com.smarteist:autoimageslider is not served): a
 * ViewPager showing the pages of a SliderViewAdapter, a row of indicator dots (selected dot in the
 * selected colour) and optional auto cycling every scroll time, to the right, to the left or back
 * and forth.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    public final ViewPager viewPager;
    public final Indicator indicator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SliderViewAdapter<?> adapter;
    public boolean autoCycle;
    public boolean cycling;
    public int scrollTimeInSec = 2;
    public int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    public boolean goingBack;
    public IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.NONE;
    public SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (24 * getResources().getDisplayMetrics().density), Gravity.BOTTOM);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        indicator.invalidate();
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentPagePosition(int position) {
        viewPager.setCurrentItem(position, true);
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = Math.max(1, seconds);
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
        viewPager.setPageTransformer(false, animation == SliderAnimations.FADETRANSFORMATION
                ? new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
            }
        } : null);
    }

    public void setIndicatorSelectedColor(int color) {
        indicator.selectedColor = color;
        indicator.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicator.unselectedColor = color;
        indicator.invalidate();
    }

    public void setIndicatorVisibility(boolean visible) {
        indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIndicatorRadius(int radiusDp) {
        indicator.radius = radiusDp * getResources().getDisplayMetrics().density;
        indicator.invalidate();
    }

    /** Starts moving to the next page every scroll time. */
    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(this);
        cycling = true;
        handler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(this);
    }

    /** Moves one page in the cycle direction and schedules the next move. */
    @Override
    public void run() {
        if (!cycling) return;
        int count = adapter != null ? adapter.getCount() : 0;
        if (count > 1) {
            int current = viewPager.getCurrentItem();
            int next;
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                next = current == 0 ? count - 1 : current - 1;
            } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (current == count - 1) goingBack = true;
                else if (current == 0) goingBack = false;
                next = goingBack ? current - 1 : current + 1;
            } else {
                next = (current + 1) % count;
            }
            viewPager.setCurrentItem(next, true);
        }
        handler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle && !cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }

    /** One dot a page, the current one in the selected colour. */
    public class Indicator extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int selectedColor = Color.WHITE;
        public int unselectedColor = Color.GRAY;
        public float radius = 3 * getResources().getDisplayMetrics().density;

        public Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter != null ? adapter.getCount() : 0;
            if (count < 2) return;
            float gap = radius * 3;
            float width = (count - 1) * gap;
            float x = (getWidth() - width) / 2f;
            float y = getHeight() / 2f;
            int current = viewPager.getCurrentItem();
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? selectedColor : unselectedColor);
                canvas.drawCircle(x + i * gap, y, radius, paint);
            }
        }
    }
}
