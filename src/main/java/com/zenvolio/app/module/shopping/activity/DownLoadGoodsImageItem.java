/*
 * One goods-image row: its path, a local-file flag, its selection state, and the index shown in
 * download-failure toasts.
 */
package com.zenvolio.app.module.shopping.activity;

class DownLoadGoodsImageItem {

    final DownLoadGoodsImageActivity activity;
    String path;
    boolean local;
    boolean selected;
    int index;

    DownLoadGoodsImageItem(DownLoadGoodsImageActivity activity) {
        this.activity = activity;
    }
}
