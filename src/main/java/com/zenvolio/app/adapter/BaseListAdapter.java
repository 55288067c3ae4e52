package com.zenvolio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items that subclasses draw in getView. The setters only change
 * the list: the caller calls notifyDataSetChanged.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * The list shown; the one handed in, not a copy.
     */
    private List<T> items;

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setItems(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The item at position, or null outside the list (a row looks at the one before the first).
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> getData() {
        return items;
    }

    /**
     * Shows the given list instead of the current one; null shows an empty list.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    /**
     * Appends a page of items; null appends nothing.
     */
    public void addItems(List<T> more) {
        if (more != null) {
            items.addAll(more);
        }
    }

    public void addData(List<T> more) {
        addItems(more);
    }

    public void addAll(List<T> more) {
        addItems(more);
    }

    public void appendItems(List<T> more) {
        addItems(more);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public boolean containsItem(T item) {
        return contains(item);
    }

    public void clear() {
        items.clear();
    }
}
