/*
 * Screen dimensions in pixels, kept abstract so cache sizing can take them from any source.
 */
package com.zenvolio.app.module.base.image.glide;

interface SizeProvider {
    int getWidth();

    int getHeight();
}
