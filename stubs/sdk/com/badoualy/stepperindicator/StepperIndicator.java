/*
 * Stand-in for the StepperIndicator library (com.badoualy:stepper-indicator is not served): a row
 * of numbered step circles joined by lines, one step a page of the ViewPager it follows. Steps
 * before the current page are drawn done, the current one highlighted, later ones grey.
 */
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class StepperIndicator extends View {

    public ViewPager pager;
    public int stepCount;
    public int currentStep;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public int doneColor = Color.parseColor("#2E7D32");
    public int currentColor = Color.parseColor("#1565C0");
    public int todoColor = Color.parseColor("#BDBDBD");

    public StepperIndicator(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the XML attributes passed in attrs, so step count, colours and sizes
     * stay at the fixed fields above; the library instead sets them from its styled attributes,
     * such as stpi_stepCount and stpi_circleColor.
     */
    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    /** Follows pager: one step a page, the current step its current item. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        setStepCount(adapter != null ? adapter.getCount() : 0);
        setCurrentStep(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentStep(position);
            }
        });
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount <= 0) return;
        float radius = 10 * density;
        float left = getPaddingLeft() + radius * 2;
        float right = getWidth() - getPaddingRight() - radius * 2;
        float gap = stepCount > 1 ? (right - left) / (stepCount - 1) : 0;
        float y = getHeight() / 2f;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < stepCount - 1; i++) {
            paint.setColor(i < currentStep ? doneColor : todoColor);
            canvas.drawLine(left + i * gap + radius, y, left + (i + 1) * gap - radius, y, paint);
        }
        for (int i = 0; i < stepCount; i++) {
            float x = stepCount > 1 ? left + i * gap : getWidth() / 2f;
            paint.setColor(i < currentStep ? doneColor : i == currentStep ? currentColor : todoColor);
            canvas.drawCircle(x, y, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
