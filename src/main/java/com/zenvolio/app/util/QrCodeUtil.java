package com.zenvolio.app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * QR code images for share cards.
 */
public class QrCodeUtil {

    /** A size x size QR code of content, or null when it cannot be encoded. */
    public static Bitmap createQrCode(String content, int size) {
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
