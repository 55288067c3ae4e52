/*
 * Callback invoked with the content of a clicked home page item.
 */
package com.zenvolio.app.view.common;

import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

public interface HomeItemCallback {
    void onItemClick(HomeItemContent content);
}
