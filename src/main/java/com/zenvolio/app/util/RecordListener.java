package com.zenvolio.app.util;

/**
 * Follows the upload and send of one chat video message (kept in CallbackRegistry by the
 * message's tempID): the upload progress in percent, then whether the message was sent.
 */
public interface RecordListener {

    void onSuccess();

    void onProgress(int percent);

    void onFailure();
}
