// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which is not served here: a
// small RelativeLayout around one scrolling child. Dragging down when the child is at its top
// starts a refresh (the header view shows), dragging up when it is at its end starts a load-more;
// each runs until the code finishes it with finishRefreshing or finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private RefreshListenerAdapter listener;
    private IHeaderView header;
    private View content;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(IHeaderView header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        View view = header.getView();
        view.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        addView(view, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && enableRefresh && !canScroll(-1)) {
                startRefresh();
            } else if (dy < -touchSlop && enableLoadmore && !canScroll(1)) {
                loading = true;
                if (listener != null) {
                    listener.onLoadMore(this);
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            // The header only appears above the content here, with no pull distance and no move of
            // the content, whereas the library drags the content down with the finger.
            header.getView().setVisibility(VISIBLE);
            header.startAnim(getHeight(), header.getView().getHeight());
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** finishRefreshing */
    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.reset();
            header.getView().setVisibility(GONE);
        }
    }

    /** finishLoadmore */
    public void finishLoadmore() {
        // Only clears the flag here: there is no footer view, unlike the library, which shows and
        // hides its bottom view for a load-more.
        loading = false;
    }
}
