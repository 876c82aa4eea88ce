// Stands in for SmartRefreshLayout: wraps one content view; pulling down at its top refreshes, pulling up at its bottom loads more where load-more is on.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    // as the library, load-more is off until the app sets a load-more listener or turns it on itself
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, scrollWhenRefreshed = true, refreshing, loading;
    private float downY;
    private int drag; // 1 pulling down, -1 pulling up
    private final int slop, trigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener l) { refreshListener = l; }
    public void setOnLoadMoreListener(OnLoadMoreListener l) { loadMoreListener = l; enableLoadMore |= !manualLoadMore && l != null; }
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { refreshListener = l; setOnLoadMoreListener(l); }
    public void setEnableRefresh(boolean b) { enableRefresh = b; }
    public void setEnableLoadMore(boolean b) { enableLoadMore = b; manualLoadMore = true; }
    /** Whether the content may still be scrolled while a refresh or load runs. */
    public void setEnableScrollContentWhenRefreshed(boolean b) { scrollWhenRefreshed = b; }
    public boolean isRefreshing() { return refreshing; }

    /** Starts a refresh as if the user had pulled down; does nothing while a refresh or load runs. */
    public void autoRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        // The listener runs on a later turn of the message loop. The library first animates its
        // header open; this stub has no header to animate.
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    /**
     * Only the flag is cleared. No header is shown, so nothing closes with an animation as it does
     * in the library.
     */
    @Override
    public void finishRefresh() { refreshing = false; }

    @Override
    public void finishLoadMore() { loading = false; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return busy() || track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean busy() { return (refreshing || loading) && !scrollWhenRefreshed; }

    private boolean track(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0 && content != null) {
                    if (dy > slop && enableRefresh && !refreshing && !content.canScrollVertically(-1)) drag = 1;
                    else if (dy < -slop && enableLoadMore && !loading && !content.canScrollVertically(1)) drag = -1;
                }
                // Only the content moves, by half the drag distance; this stub draws no header or
                // footer.
                if (drag != 0) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag == 0) break;
                // The content snaps back even when a refresh starts. The library keeps its header
                // open until finishRefresh.
                content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= trigger) {
                    if (drag > 0) {
                        refreshing = true;
                        if (refreshListener != null) refreshListener.onRefresh(this);
                    } else {
                        loading = true;
                        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                    }
                }
                drag = 0;
                return true;
        }
        return drag != 0;
    }
}
