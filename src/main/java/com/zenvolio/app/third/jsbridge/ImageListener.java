/*
 * Receives the URL of an image tapped in the page, with the img: prefix already removed.
 */
package com.zenvolio.app.third.jsbridge;

public interface ImageListener {

    void onImageClick(String imageUrl);

}
