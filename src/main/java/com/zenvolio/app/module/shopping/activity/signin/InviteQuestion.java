/*
 * Holds one row of the invite list. The title decides the row kind, since InviteItemAdapter treats
 * an empty title as a question. The number is shown as the numerator of "n/total", and selected
 * drives an answer's check icon.
 */
package com.zenvolio.app.module.shopping.activity.signin;

class InviteQuestion {

    private String content;
    private String title;
    private boolean selected;
    private int number;

    /**
     * The title can only be set here.
     */
    InviteQuestion(String title) {
        this.title = title;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
