/*
 * Holds the settings of one tag for TagView to read when it builds the view. Nothing here checks
 * values, and a zero or unset field makes TagView fall back to a default.
 */
package com.zenvolio.app.view.tag;

/**
 * What one tag shows: its text, size, padding and background (a drawable, else a colour).
 */
public class TagItem {
    /**
     * Becomes the view id of the TagView built from this item.
     */
    private int id;
    /**
     * Shown as the TagView's selected state.
     */
    private boolean checked;
    private String title;
    /**
     * In sp. TagView applies it only when it is above 0, so 0 keeps the TextView's default size.
     */
    private float textSize;
    /**
     * When this is not 0, it takes priority over backgroundColor.
     */
    private int backgroundResId;
    /**
     * Used when no background drawable is set; 0 keeps the default background.
     */
    private int backgroundColor;
    /**
     * In pixels, as is rightPadding. A value of 0 or less makes TagView use the
     * tag_padding_horizontal dimension instead.
     */
    private int leftPadding;
    private int rightPadding;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads and writes the same field as getTitle and setTitle.
     */
    public String getText() {
        return title;
    }

    public void setText(String text) {
        this.title = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }
}
