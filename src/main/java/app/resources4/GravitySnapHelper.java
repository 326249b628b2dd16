/*
 * Picks a child view of a LinearLayoutManager list by a gravity edge (START, END, TOP or BOTTOM),
 * computes an x/y offset for it, and can report a position to a SnapPositionListener once
 * scrolling is idle. The constructor fixes the gravity. a(RecyclerView) records right-to-left
 * layout for the horizontal gravities and registers the scroll listener before calling super. d
 * chooses the view through findStartView or findEndView, and b turns a view into the two offsets
 * through distanceToStart and distanceToEnd.
 */
package app.resources4;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Registered in a(RecyclerView) only when a SnapPositionListener was given.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 2: settling
            if (newState == 2) {
                scrollInProgress = false;
            }
            // 0: idle
            if (newState == 0 && snapListener != null) {
                // START and TOP read h1(), while END and BOTTOM read m1(). A result of -1, or a
                // layout manager that is not a LinearLayoutManager, means nothing is reported.
                int snapPosition = -1;
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (gravity == Gravity.START || gravity == Gravity.TOP) {
                        snapPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                        snapPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    }
                }
                if (snapPosition != -1) {
                    snapListener.onSnapPositionChanged(snapPosition);
                }
                scrollInProgress = false;
            }
        }
    };
    public int gravity;
    public OrientationHelper verticalHelper, horizontalHelper;
    public SnapPositionListener snapListener;
    public boolean scrollInProgress;
    /**
     * Set only for START or END, from the layout direction at attach time. It stays false for TOP
     * and BOTTOM, and a later change of direction is not picked up.
     */
    public boolean isRtl;

    public GravitySnapHelper(int gravity, SnapPositionListener snapListener) {
        // Any other value is rejected, including combined flags such as START | TOP.
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM && gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.gravity = gravity;
        this.snapListener = snapListener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null && (gravity == Gravity.START || gravity == Gravity.END)) {
            isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        if (recyclerView != null && snapListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Each helper is created on first use and then reused: r for START and END, s for TOP and
        // BOTTOM. Layout managers that are not a LinearLayoutManager get null.
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findStartView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findEndView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findEndView(layoutManager, verticalHelper);
            }
        }
        return null;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        // An axis gets an offset only when e() or f() on the layout manager is true, otherwise 0.
        // In left-to-right layout, START uses e(view) - k() of the helper and other gravities use
        // b(view) - g(). On the second axis, TOP and the rest split the same way.
        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0]=0;
        }

        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        }else {
            out[1]=0;
        }

        return out;
    }

    public final int distanceToStart(View targetView, OrientationHelper helper, boolean forceStartFlag) {
        int start = 0;
        // When isRtl is set and the flag is false, the call hops once to distanceToEnd with the
        // flag true, which takes its direct branch, so recursion stops after one step. Example in
        // LTR: b(view) = 120 and g() = 16 give 104.
        if (isRtl && !forceStartFlag) {
            start = distanceToEnd(targetView, helper, true);
        } else {
            start = helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
        return start;
    }

    public final int distanceToEnd(View targetView, OrientationHelper helper, boolean forceEndFlag) {
        int end = 0;
        if (isRtl && !forceEndFlag) {
            end = distanceToStart(targetView, helper, true);
        } else {
            end = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return end;
    }

    /**
     * Checks child o1(). visiblePart is l() - e(view) in LTR or b(view) in RTL, divided by c(view)
     * in float, so a zero size throws no exception. 60 of 100 gives 0.6, above 0.5, so that child
     * is returned. At 0.4 the child o1() - 1 is returned instead. Whenever h1() is 0, the result
     * is always null.
     */
    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        boolean isEmpty = false;
        if (layoutManager instanceof LinearLayoutManager) {
            int lastChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (lastChild == -1) {
                return null;
            }
            View lastChildView = layoutManager.findViewByPosition(lastChild);
            int visiblePart = isRtl ? helper.getDecoratedEnd(lastChildView) : helper.getTotalSpace() - helper.getDecoratedStart(lastChildView);
            float visibleRatio = (float) visiblePart / helper.getDecoratedMeasurement(lastChildView);
            isEmpty = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;

            boolean pastHalfAndNotEmpty = (visibleRatio > 0.5f && !isEmpty);
            if (pastHalfAndNotEmpty) {
                return lastChildView;
            } else if (isEmpty) {
                return null;
            } else {
                return layoutManager.findViewByPosition(lastChild - 1);
            }
        }
        return null;
    }

    /**
     * Mirrors findEndView. It checks child l1(), with visiblePart b(view) in LTR or l() - e(view)
     * in RTL. A ratio of 0.6 returns that child and 0.4 returns child l1() + 1. The result is
     * always null when m1() equals I() - 1.
     */
    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        boolean isEmpty = false;
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (firstChild == -1) {
                return null;
            }
            View firstChildView = layoutManager.findViewByPosition(firstChild);
            int visiblePart = isRtl ? helper.getTotalSpace() - helper.getDecoratedStart(firstChildView) : helper.getDecoratedEnd(firstChildView);
            float visibleRatio = (float) visiblePart / helper.getDecoratedMeasurement(firstChildView);
            isEmpty = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            boolean pastHalfAndNotEmpty = (visibleRatio > 0.5f && !isEmpty);
            if (pastHalfAndNotEmpty) {
                return firstChildView;
            } else if (isEmpty) {
                return null;
            } else {
                return layoutManager.findViewByPosition(firstChild + 1);
            }
        }
        return null;
    }

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }
}
