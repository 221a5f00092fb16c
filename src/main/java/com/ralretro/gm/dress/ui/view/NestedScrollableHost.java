/*
 * A FrameLayout wrapper that sits inside a ViewPager2 and decides, on each intercepted touch
 * event, whether its first child or the pager should get the gesture. On a down event it records
 * the position and stops the parents from intercepting. On a move past the touch slop, it gives
 * the gesture back to the parents when the drag runs across the pager's axis or the child can't
 * scroll that way. handleTouch does nothing when there is no ViewPager2 ancestor or when the child
 * can't scroll either way along the pager's axis.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

// Lets the scrollable child keep the gesture while it can still scroll in the
// parent ViewPager2's orientation.
public class NestedScrollableHost extends FrameLayout {
    /**
     * The scaled touch slop in pixels; a scaled move must exceed it before any decision is made.
     */
    public int touchSlop;
    /**
     * The down position, used to measure the drag distance on later move events.
     */
    public float lastX;
    public float lastY;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent v;
        // Walks up the parent chain until it reaches a ViewPager2 or a parent that is not a View;
        // the latter case returns null.
        for(v = this.getParent(); v instanceof View && !(v instanceof ViewPager2); v = v.getParent()) {
            ;
        }
        return v instanceof ViewPager2?(ViewPager2)v:null;
    }

    public final boolean canScrollInDirection(int orientation, float direction) {
        // Finger movement and content scroll run opposite ways: a direction of 12.5 gives signum 1
        // and scrollDirection -1, asking whether the child can scroll back toward its start.
        int scrollDirection = -((int)Math.signum(direction));
        boolean canScroll = false;
        // 0 is ViewPager2's horizontal orientation and 1 its vertical one; any other value returns
        // false.
        switch(orientation) {
        case 0: {
            View child = this.getChild();
            if(child != null) {
                canScroll = child.canScrollHorizontally(scrollDirection);
            }
            break;
        }
        case 1: {
            View child = this.getChild();
            if(child != null) {
                canScroll = child.canScrollVertically(scrollDirection);
            }
        }
        }
        return canScroll;
    }

    public final void handleTouch(MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if(parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            if(this.canScrollInDirection(orientation, -1.0F) || this.canScrollInDirection(orientation, 1.0F)) {
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions are ignored.
                if(e.getAction() == 0) {
                    this.lastX = e.getX();
                    this.lastY = e.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if(e.getAction() == 2) {
                    float dX = e.getX() - this.lastX;
                    float dY = e.getY() - this.lastY;
                    boolean isVpHorizontal = orientation == 0;
                    // Movement along the pager's axis is halved, so it needs twice the distance to
                    // win. For a horizontal pager, dX 30 and dY 20 give scaledDx 15 and scaledDy
                    // 20, so the drag counts as vertical and the parent may intercept.
                    float scaledDx = Math.abs(dX) * (isVpHorizontal?0.5F:1.0F);
                    float scaledDy = Math.abs(dY) * (isVpHorizontal?1.0F:0.5F);
                    if((double)scaledDx > (double)this.touchSlop || (double)scaledDy > (double)this.touchSlop) {
                        // True when the larger scaled movement is across the pager's axis, so the
                        // parent may take the gesture.
                        if(isVpHorizontal == scaledDy > scaledDx) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if(this.canScrollInDirection(orientation, isVpHorizontal?dX:dY)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        this.handleTouch(e);
        return super.onInterceptTouchEvent(e);
    }
}
