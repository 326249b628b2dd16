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

import w.u.d.p;
import w.u.d.r;
import w.u.d.s;
import w.u.d.t_2;

public class GravitySnapHelper extends p {

    /**
     * Registered in a(RecyclerView) only when a SnapPositionListener was given.
     */
    public RecyclerView.r scrollListener = new RecyclerView.r() {
        @Override
        public void a(RecyclerView recyclerView, int newState) {
            // 2: settling
            if (newState == 2) {
                scrollInProgress = false;
            }
            // 0: idle
            if (newState == 0 && snapListener != null) {
                // START and TOP read h1(), while END and BOTTOM read m1(). A result of -1, or a
                // layout manager that is not a LinearLayoutManager, means nothing is reported.
                int snapPosition = -1;
                final RecyclerView.m layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (gravity == Gravity.START || gravity == Gravity.TOP) {
                        snapPosition = ((LinearLayoutManager) layoutManager).h1();
                    } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                        snapPosition = ((LinearLayoutManager) layoutManager).m1();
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
    public t_2 verticalHelper, horizontalHelper;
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
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        if (gravity == Gravity.START || gravity == Gravity.END) {
            isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        if (snapListener != null) {
            recyclerView.i(scrollListener);
        }
        super.a(recyclerView);
    }

    @Override
    public View d(RecyclerView.m layoutManager) {
        // Each helper is created on first use and then reused: r for START and END, s for TOP and
        // BOTTOM. Layout managers that are not a LinearLayoutManager get null.
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = new r(layoutManager);
                }
                return findStartView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null) {
                    horizontalHelper = new r(layoutManager);
                }
                return findEndView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = new s(layoutManager);
                }
                return findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null) {
                    verticalHelper = new s(layoutManager);
                }
                return findEndView(layoutManager, verticalHelper);
            }
        }
        return null;
    }

    @Override
    public int[] b(RecyclerView.m layoutManager, View targetView) {
        int[] out = new int[2];

        // An axis gets an offset only when e() or f() on the layout manager is true, otherwise 0.
        // In left-to-right layout, START uses e(view) - k() of the helper and other gravities use
        // b(view) - g(). On the second axis, TOP and the rest split the same way.
        if (layoutManager.e()) {
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = new r(layoutManager);
                }
                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = new r(layoutManager);
                }
                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0]=0;
        }

        if (layoutManager.f()) {
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = new s(layoutManager);
                }
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = new s(layoutManager);
                }
                out[1] = distanceToStart(targetView, verticalHelper, false);
            }
        }else {
            out[1]=0;
        }

        return out;
    }

    public final int distanceToStart(View targetView, t_2 helper, boolean forceStartFlag) {
        int start = 0;
        // When isRtl is set and the flag is false, the call hops once to distanceToEnd with the
        // flag true, which takes its direct branch, so recursion stops after one step. Example in
        // LTR: b(view) = 120 and g() = 16 give 104.
        if (isRtl && !forceStartFlag) {
            start = distanceToEnd(targetView, helper, true);
        } else {
            start = helper.b(targetView) - helper.g();
        }
        return start;
    }

    public final int distanceToEnd(View targetView, t_2 helper, boolean forceEndFlag) {
        int end = 0;
        if (isRtl && !forceEndFlag) {
            end = distanceToStart(targetView, helper, true);
        } else {
            end = helper.e(targetView) - helper.k();
        }
        return end;
    }

    /**
     * Checks child o1(). visiblePart is l() - e(view) in LTR or b(view) in RTL, divided by c(view)
     * in float, so a zero size throws no exception. 60 of 100 gives 0.6, above 0.5, so that child
     * is returned. At 0.4 the child o1() - 1 is returned instead. Whenever h1() is 0, the result
     * is always null.
     */
    public final View findEndView(RecyclerView.m layoutManager, t_2 helper) {
        boolean isEmpty = false;
        if (layoutManager instanceof LinearLayoutManager) {
            int lastChild = ((LinearLayoutManager) layoutManager).o1();
            if (lastChild == -1) {
                return null;
            }
            View lastChildView = layoutManager.t(lastChild);
            int visiblePart = isRtl ? helper.b(lastChildView) : helper.l() - helper.e(lastChildView);
            float visibleRatio = (float) visiblePart / helper.c(lastChildView);
            isEmpty = ((LinearLayoutManager) layoutManager).h1() == 0;

            boolean pastHalfAndNotEmpty = (visibleRatio > 0.5f && !isEmpty);
            if (pastHalfAndNotEmpty) {
                return lastChildView;
            } else if (isEmpty) {
                return null;
            } else {
                return layoutManager.t(lastChild - 1);
            }
        }
        return null;
    }

    /**
     * Mirrors findEndView. It checks child l1(), with visiblePart b(view) in LTR or l() - e(view)
     * in RTL. A ratio of 0.6 returns that child and 0.4 returns child l1() + 1. The result is
     * always null when m1() equals I() - 1.
     */
    public final View findStartView(RecyclerView.m layoutManager, t_2 helper) {
        boolean isEmpty = false;
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).l1();
            if (firstChild == -1) {
                return null;
            }
            View firstChildView = layoutManager.t(firstChild);
            int visiblePart = isRtl ? helper.l() - helper.e(firstChildView) : helper.b(firstChildView);
            float visibleRatio = (float) visiblePart / helper.c(firstChildView);
            isEmpty = ((LinearLayoutManager) layoutManager).m1() == layoutManager.I() - 1;
            boolean pastHalfAndNotEmpty = (visibleRatio > 0.5f && !isEmpty);
            if (pastHalfAndNotEmpty) {
                return firstChildView;
            } else if (isEmpty) {
                return null;
            } else {
                return layoutManager.t(firstChild + 1);
            }
        }
        return null;
    }

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }
}
