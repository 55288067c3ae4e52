/*
 * Receives compressed file paths alongside the original paths at matching indexes.
 */
package com.zenvolio.app.module.base.image.compress;

public interface CompressCallback {
    void onCompressed(String[] compressedPath,String[] originPath);
}
