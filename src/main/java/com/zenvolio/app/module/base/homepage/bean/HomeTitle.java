/*
 * Holds a section heading for HomeTypeContent's title field: main text, sub text, a description,
 * an action and two int display codes. Values pass through plain getters and setters with no
 * checks, so unset strings are null.
 */
package com.zenvolio.app.module.base.homepage.bean;

import com.zenvolio.app.bean.OperateAction;

public class HomeTitle {
    private OperateAction action;
    private String desc;
    /**
     * Int codes with no meaning given in this class; both stay zero when the source omits them.
     */
    private int leftShow;
    private int showType;
    private String subText;
    private String text;

    public OperateAction getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public int getLeftShow() {
        return leftShow;
    }

    public int getShowType() {
        return showType;
    }

    public String getSubText() {
        return subText;
    }

    public String getText() {
        return text;
    }

    public void setAction(OperateAction action) {
        this.action = action;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLeftShow(int leftShow) {
        this.leftShow = leftShow;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setText(String text) {
        this.text = text;
    }
}
