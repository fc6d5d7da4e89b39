/*
 * A list container that inflates a layout holding a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout, and forwards paging and pull-to-refresh to a LoadDataListener.
 * setLayoutManager does the wiring: it installs an endless-scroll listener for that layout manager
 * and the refresh callback, and both call the listener. setLoadDataListener must run before the
 * user can scroll or pull, because both callbacks use the listener without a null check.
 */
package com.tellevik.tech.batterycare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.ui.listener.EndlessScrollListener;

public class SuperRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView.OnScrollListener scrollListener;
    private LoadDataListener loadDataListener;

    public SuperRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as parent, but not attached, lets the root's layout_ attributes
        // resolve before addView adds it.
        View rootView = inflater.inflate(R.layout.super_recyclerview, this, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        addView(rootView);
    }


    public void showLoading() {
        // Over-scroll effects are turned off while the progress bar shows. Nothing here hides the
        // bar again, so callers use getProgressBar for that.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        progressBar.setVisibility(VISIBLE);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
        // Every call adds another scroll listener without removing earlier ones.
        scrollListener = new EndlessScrollListener(layout) {
            @Override
            public void onLoadMore(int page) {
                showLoading();
                loadDataListener.loadMore(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner stays on until a caller passes false to setRefreshing.
            setRefreshing(true);
            loadDataListener.loadData();
        });
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    public void setRefreshing(boolean isRefresh) {
        refreshLayout.setRefreshing(isRefresh);
    }

    public interface LoadDataListener {
        void loadData();

        void loadMore(int page);
    }

}
