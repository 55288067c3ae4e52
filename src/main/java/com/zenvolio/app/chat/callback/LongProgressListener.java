/*
 * Callback reporting progress as a long value named percentage.
 */
package com.zenvolio.app.chat.callback;

public interface LongProgressListener {

	void onProgress(long percentage);
}
