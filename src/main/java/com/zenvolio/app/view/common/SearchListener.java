package com.zenvolio.app.view.common;

/**
 * @Description: 搜索框监听
 */
public interface SearchListener {
    /**
     * 当搜索框的值变化且不为空时
     * @param query 当前输入内容
     */
    public void onQueryChanged(String query);

    /**
     * 当搜索框被清空时
     */
    public void onQueryCleared();
}
