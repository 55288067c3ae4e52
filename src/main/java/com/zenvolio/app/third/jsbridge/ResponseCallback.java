/*
 * Single-string callback used alike for page replies, queue results and handler answers.
 */
package com.zenvolio.app.third.jsbridge;

public interface ResponseCallback {
	void onResponse(String data);
}
