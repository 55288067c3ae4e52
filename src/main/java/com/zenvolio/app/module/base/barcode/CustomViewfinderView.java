/*
 * Replaces the scanner library's viewfinder with one whose drawing does nothing and which drops
 * candidate result points, so this view paints nothing over the camera preview.
 */
package com.zenvolio.app.module.base.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

public class CustomViewfinderView extends ViewfinderView {

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void addPossibleResultPoint(ResultPoint resultPoint) {

    }
}
