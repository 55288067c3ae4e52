/*
 * Holds a fixed array of texts and the text size, colour and row height they are drawn with.
 * Setting any of these notifies the registered DataSetObservers.
 */
package com.zenvolio.app.view.wheels.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;

/**
 * The texts a wheel shows, one an item, with their size, colour and row height.
 */
public class WheelTextAdapter {

    private final String[] items;
    private final DataSetObservable observable = new DataSetObservable();
    private float textSize;
    private int itemHeight;
    private int textColor = Color.BLACK;

    public WheelTextAdapter(Context context, String[] items) {
        this.items = items;
        float density = context.getResources().getDisplayMetrics().density;
        // The defaults scale with screen density: at density 2 the text is 36 px and a row is 80
        // px.
        this.textSize = 18 * density;
        this.itemHeight = (int) (40 * density);
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        // An index outside the array gives an empty string rather than an exception, so callers
        // can ask for rows past either end.
        return index >= 0 && index < items.length ? items[index] : "";
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        observable.notifyChanged();
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Row height in pixels.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        // Unlike the size and colour setters, this sends an invalidation rather than a change.
        observable.notifyInvalidated();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        observable.notifyChanged();
    }

    public int getTextColor() {
        return textColor;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
