/*
 * Caches the views of one row of the goods image list. The constructor looks the views up and
 * hides the progress bar, the failure icon and the layout container. That leaves the image, the
 * select button and the selection overlay to vary per row. Only imageView, selectBtn and
 * overlayView are package-visible, for use by the adapter and the select listener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenvolio.app3013.R;

class DownLoadGoodsImageHolder {

    final DownLoadGoodsImageActivity activity;
    ImageView imageView;
    private ProgressBar progressBar;
    private RelativeLayout layout;
    private ImageView uploadFailView;
    ImageView selectBtn;
    View overlayView;

    public DownLoadGoodsImageHolder(DownLoadGoodsImageActivity activity, View view) {
        this.activity = activity;
        imageView = (ImageView) view.findViewById(R.id.imageView);
        selectBtn = (ImageView) view.findViewById(R.id.selectBtn);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_rate);
        progressBar.setVisibility(View.GONE);
        layout = (RelativeLayout) view.findViewById(R.id.layout);
        uploadFailView = (ImageView) view.findViewById(R.id.upload_fail);
        uploadFailView.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        overlayView = view.findViewById(R.id.view);
    }
}
