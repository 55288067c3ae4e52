/*
 * Data holder for one tab: its index, title, selected and enabled flags, a count, and whether
 * opening it requires login. Classes in this package can also write the package-private fields
 * directly, and needLogin can only be set that way.
 */
package com.zenvolio.app.view.common;

public class TabState {
    private int index;
    String title;
    private boolean selected;
    boolean enabled;
    int count;
    /** True for a tab that only a logged-in user may open. */
    boolean needLogin;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return index;
    }

    public boolean needLogin() {
        return needLogin;
    }

    public String getTitle() {
        return title;
    }
}
