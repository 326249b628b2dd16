/*
 * A ViewPager whose swiping can be switched off through swipeLocked, while page changes made in
 * code still work.
 */
package com.prilefen.marketplace.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Boxed, so it must not be set to null: both touch methods unbox it and would throw.
     */
    public Boolean swipeLocked = false;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false while locked stops the pager from claiming drags, so touches pass
        // through to its children instead.
        return !this.swipeLocked.booleanValue() && super.onInterceptTouchEvent(motionEvent);
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return !this.swipeLocked.booleanValue() && super.onTouchEvent(motionEvent);
    }
}
