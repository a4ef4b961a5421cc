// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout around its list with refresh and load-more callbacks.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its list; a pull (autoRefresh / autoLoadMore, as the gestures end) calls the listener once until the
 * caller finishes it. There is no pull animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    /** Starts a refresh as a pull down would; false while one or a load-more runs. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loadingMore) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more as a pull up would; false when disabled or while one or a refresh runs. */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loadingMore) return false;
        loadingMore = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }
}
