/*
 * Holds the item list and the click listener that subclasses use when binding rows; setItems
 * replaces the list and redraws every row.
 */
package com.tellevik.tech.batterycare.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with an item-click listener for its rows.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected OnItemClickListener<T> onItemClickListener;
    /**
     * setItems stores the caller's list itself, not a copy, so later changes to that list show up
     * here only after a notify call.
     */
    private List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * A position outside the list throws from the list's own get.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClicked(T item, int position);
    }
}
