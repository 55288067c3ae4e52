/*
 * States of an upload item; LiveUploadItem starts each item at WAITING.
 */
package com.zenvolio.app.module.base.video.live.upload;

enum UploadState {
    UPLOADING, WAITING, UPLOADED
}
