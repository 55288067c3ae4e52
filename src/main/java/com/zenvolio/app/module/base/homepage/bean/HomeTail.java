/*
 * Groups the action, description text and display type of a section's tail, as stored in
 * HomeTypeContent's tail field; values pass through plain getters and setters, and showType is
 * zero until set.
 */
package com.zenvolio.app.module.base.homepage.bean;

import com.zenvolio.app.bean.OperateAction;

/**
 * 将查看更多封装成一个数据结构
 */

public class HomeTail{
    private OperateAction action;
    private String desc;
    private int showType;

    public OperateAction getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public int getShowType() {
        return showType;
    }

    public void setAction(OperateAction action) {
        this.action = action;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
